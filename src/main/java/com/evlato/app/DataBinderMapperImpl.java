/*
 * Turns a layout reference into the matching binding object and back, for every layout listed
 * here. A static table first maps each R.layout value to a small local number from 1 to 58. The
 * single-view getDataBinder switches on that number, checks that the root view's tag equals the
 * one expected string, and builds the matching binding class. Two more tables serve the reverse
 * lookups: getLayoutId goes from a tag string to an R.layout value, and convertBrIdToString goes
 * from a number to a name. Adding a layout means touching the constants, both tables and the
 * switch together, or lookups fall out of step.
 */
package com.evlato.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evlato.app.databinding.ActivityAddFuelBindingImpl;
import com.evlato.app.databinding.ActivityAddGeofenceBindingImpl;
import com.evlato.app.databinding.ActivityAddGeofencexBindingImpl;
import com.evlato.app.databinding.ActivityAllPointReportBindingImpl;
import com.evlato.app.databinding.ActivityAllPointReportMapBindingImpl;
import com.evlato.app.databinding.ActivityAreaInOutBindingImpl;
import com.evlato.app.databinding.ActivityAreaInOutReportBindingImpl;
import com.evlato.app.databinding.ActivityChartBindingImpl;
import com.evlato.app.databinding.ActivityCityInOutReportBindingImpl;
import com.evlato.app.databinding.ActivityCityInOutReportMapBindingImpl;
import com.evlato.app.databinding.ActivityDateSelectBindingImpl;
import com.evlato.app.databinding.ActivityDateTimeBindingImpl;
import com.evlato.app.databinding.ActivityForgotPasswordBindingImpl;
import com.evlato.app.databinding.ActivityFuelGraphBindingImpl;
import com.evlato.app.databinding.ActivityFuelRaisedReportBindingImpl;
import com.evlato.app.databinding.ActivityFuelRaisedReportMapBindingImpl;
import com.evlato.app.databinding.ActivityFuelRemovalReportBindingImpl;
import com.evlato.app.databinding.ActivityFuelRemovalReportMapBindingImpl;
import com.evlato.app.databinding.ActivityGeofenceBindingImpl;
import com.evlato.app.databinding.ActivityHistoryBindingImpl;
import com.evlato.app.databinding.ActivityInfoBindingImpl;
import com.evlato.app.databinding.ActivityKmsreportBindingImpl;
import com.evlato.app.databinding.ActivityLockUnlockBindingImpl;
import com.evlato.app.databinding.ActivityLoginBindingImpl;
import com.evlato.app.databinding.ActivityMainBindingImpl;
import com.evlato.app.databinding.ActivityMapBindingImpl;
import com.evlato.app.databinding.ActivityMarkerSelectBindingImpl;
import com.evlato.app.databinding.ActivityMessagesBindingImpl;
import com.evlato.app.databinding.ActivityNearByKmBindingImpl;
import com.evlato.app.databinding.ActivityNotificationMapBindingImpl;
import com.evlato.app.databinding.ActivityNotificationMessageBindingImpl;
import com.evlato.app.databinding.ActivityOverspeedReportBindingImpl;
import com.evlato.app.databinding.ActivityOverspeedReportMapBindingImpl;
import com.evlato.app.databinding.ActivityReportsBindingImpl;
import com.evlato.app.databinding.ActivityRunReportBindingImpl;
import com.evlato.app.databinding.ActivityRunReportMapBindingImpl;
import com.evlato.app.databinding.ActivitySensor1ReportBindingImpl;
import com.evlato.app.databinding.ActivitySensor1ReportMapBindingImpl;
import com.evlato.app.databinding.ActivitySensor2ReportBindingImpl;
import com.evlato.app.databinding.ActivitySensor2ReportMapBindingImpl;
import com.evlato.app.databinding.ActivitySpeedometerBindingImpl;
import com.evlato.app.databinding.ActivitySpeedometerDateSelectBindingImpl;
import com.evlato.app.databinding.ActivityStopReportBindingImpl;
import com.evlato.app.databinding.ActivityStopReportMapBindingImpl;
import com.evlato.app.databinding.ActivitySupportBindingImpl;
import com.evlato.app.databinding.ActivityVehicleDetailBindingImpl;
import com.evlato.app.databinding.FragmentDriverListBindingImpl;
import com.evlato.app.databinding.FragmentFuelBindingImpl;
import com.evlato.app.databinding.FragmentGeofenceListBindingImpl;
import com.evlato.app.databinding.FragmentGeofenceMapBindingImpl;
import com.evlato.app.databinding.FragmentInfoBindingImpl;
import com.evlato.app.databinding.FragmentKmsSummaryBindingImpl;
import com.evlato.app.databinding.FragmentMapBindingImpl;
import com.evlato.app.databinding.FragmentReminderBindingImpl;
import com.evlato.app.databinding.FragmentSettingBindingImpl;
import com.evlato.app.databinding.FragmentTyreBindingImpl;
import com.evlato.app.databinding.FragmentVehicleListBindingImpl;
import com.evlato.app.databinding.FragmentVehicleListNewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every lookup here reads static tables filled once when the class loads. None of these methods
 * changes any state afterwards, so instances hold no data of their own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local numbers start at 1 rather than 0 because SparseIntArray.get returns 0 for a key it
   * does not hold. A 0 from the lookup therefore means "not one of these layouts", and no real
   * entry may ever use 0.
   */
  private static final int LAYOUT_ACTIVITYADDFUEL = 1;

  private static final int LAYOUT_ACTIVITYADDGEOFENCE = 2;

  /**
   * The trailing x keeps this a separate layout with its own tag and binding class from the one
   * just above. Merging the two numbers would make one of the layouts unreachable in the switch.
   */
  private static final int LAYOUT_ACTIVITYADDGEOFENCEX = 3;

  private static final int LAYOUT_ACTIVITYALLPOINTREPORT = 4;

  /**
   * The report layouts come in pairs, a plain one and a _map one, each with its own number, tag
   * and binding class. A mistake in either half of a pair changes only that half.
   */
  private static final int LAYOUT_ACTIVITYALLPOINTREPORTMAP = 5;

  private static final int LAYOUT_ACTIVITYAREAINOUT = 6;

  private static final int LAYOUT_ACTIVITYAREAINOUTREPORT = 7;

  private static final int LAYOUT_ACTIVITYCHART = 8;

  private static final int LAYOUT_ACTIVITYCITYINOUTREPORT = 9;

  private static final int LAYOUT_ACTIVITYCITYINOUTREPORTMAP = 10;

  private static final int LAYOUT_ACTIVITYDATESELECT = 11;

  private static final int LAYOUT_ACTIVITYDATETIME = 12;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 13;

  private static final int LAYOUT_ACTIVITYFUELGRAPH = 14;

  private static final int LAYOUT_ACTIVITYFUELRAISEDREPORT = 15;

  private static final int LAYOUT_ACTIVITYFUELRAISEDREPORTMAP = 16;

  private static final int LAYOUT_ACTIVITYFUELREMOVALREPORT = 17;

  private static final int LAYOUT_ACTIVITYFUELREMOVALREPORTMAP = 18;

  private static final int LAYOUT_ACTIVITYGEOFENCE = 19;

  private static final int LAYOUT_ACTIVITYHISTORY = 20;

  private static final int LAYOUT_ACTIVITYINFO = 21;

  /**
   * The name matches activity_kmsreport, written as one word, so its tag and binding class are
   * spelled the same way below.
   */
  private static final int LAYOUT_ACTIVITYKMSREPORT = 22;

  private static final int LAYOUT_ACTIVITYLOCKUNLOCK = 23;

  private static final int LAYOUT_ACTIVITYLOGIN = 24;

  private static final int LAYOUT_ACTIVITYMAIN = 25;

  private static final int LAYOUT_ACTIVITYMAP = 26;

  private static final int LAYOUT_ACTIVITYMARKERSELECT = 27;

  private static final int LAYOUT_ACTIVITYMESSAGES = 28;

  private static final int LAYOUT_ACTIVITYNEARBYKM = 29;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONMAP = 30;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONMESSAGE = 31;

  private static final int LAYOUT_ACTIVITYOVERSPEEDREPORT = 32;

  private static final int LAYOUT_ACTIVITYOVERSPEEDREPORTMAP = 33;

  private static final int LAYOUT_ACTIVITYREPORTS = 34;

  private static final int LAYOUT_ACTIVITYRUNREPORT = 35;

  private static final int LAYOUT_ACTIVITYRUNREPORTMAP = 36;

  /**
   * The digit is part of the layout name, so sensor1 and sensor2 are four independent layouts
   * numbered 37 to 40.
   */
  private static final int LAYOUT_ACTIVITYSENSOR1REPORT = 37;

  private static final int LAYOUT_ACTIVITYSENSOR1REPORTMAP = 38;

  private static final int LAYOUT_ACTIVITYSENSOR2REPORT = 39;

  private static final int LAYOUT_ACTIVITYSENSOR2REPORTMAP = 40;

  private static final int LAYOUT_ACTIVITYSPEEDOMETER = 41;

  private static final int LAYOUT_ACTIVITYSPEEDOMETERDATESELECT = 42;

  private static final int LAYOUT_ACTIVITYSTOPREPORT = 43;

  private static final int LAYOUT_ACTIVITYSTOPREPORTMAP = 44;

  private static final int LAYOUT_ACTIVITYSUPPORT = 45;

  private static final int LAYOUT_ACTIVITYVEHICLEDETAIL = 46;

  /**
   * The fragment layouts continue the same sequence from 47 instead of restarting. Each value must
   * stay unique across activities and fragments because one switch handles them all.
   */
  private static final int LAYOUT_FRAGMENTDRIVERLIST = 47;

  private static final int LAYOUT_FRAGMENTFUEL = 48;

  private static final int LAYOUT_FRAGMENTGEOFENCELIST = 49;

  private static final int LAYOUT_FRAGMENTGEOFENCEMAP = 50;

  private static final int LAYOUT_FRAGMENTINFO = 51;

  private static final int LAYOUT_FRAGMENTKMSSUMMARY = 52;

  private static final int LAYOUT_FRAGMENTMAP = 53;

  private static final int LAYOUT_FRAGMENTREMINDER = 54;

  private static final int LAYOUT_FRAGMENTSETTING = 55;

  private static final int LAYOUT_FRAGMENTTYRE = 56;

  private static final int LAYOUT_FRAGMENTVEHICLELIST = 57;

  /**
   * 58 is the highest number, and it matches the initial capacity of both lookup tables. A new
   * layout would take 59 and should grow those capacities to match.
   */
  private static final int LAYOUT_FRAGMENTVEHICLELISTNEW = 58;

  /**
   * The key is an R.layout value and the value is the local number used by the switch. The initial
   * capacity of 58 leaves room for exactly the entries the static block inserts, so the array does
   * not have to grow while loading.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(58);

  static {
    // This block runs once, when the class is first initialised, before any method can read the
    // table. The order of the puts does not matter because each key is distinct. If two R.layout
    // values were ever equal, the later put would silently overwrite the earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_fuel, LAYOUT_ACTIVITYADDFUEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_geofence, LAYOUT_ACTIVITYADDGEOFENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_geofencex, LAYOUT_ACTIVITYADDGEOFENCEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_point_report, LAYOUT_ACTIVITYALLPOINTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_point_report_map, LAYOUT_ACTIVITYALLPOINTREPORTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_area_in_out, LAYOUT_ACTIVITYAREAINOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_area_in_out_report, LAYOUT_ACTIVITYAREAINOUTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chart, LAYOUT_ACTIVITYCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_city_in_out_report, LAYOUT_ACTIVITYCITYINOUTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_city_in_out_report_map, LAYOUT_ACTIVITYCITYINOUTREPORTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_date_select, LAYOUT_ACTIVITYDATESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_date_time, LAYOUT_ACTIVITYDATETIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fuel_graph, LAYOUT_ACTIVITYFUELGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fuel_raised_report, LAYOUT_ACTIVITYFUELRAISEDREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fuel_raised_report_map, LAYOUT_ACTIVITYFUELRAISEDREPORTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fuel_removal_report, LAYOUT_ACTIVITYFUELREMOVALREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fuel_removal_report_map, LAYOUT_ACTIVITYFUELREMOVALREPORTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_geofence, LAYOUT_ACTIVITYGEOFENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_info, LAYOUT_ACTIVITYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_kmsreport, LAYOUT_ACTIVITYKMSREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lock_unlock, LAYOUT_ACTIVITYLOCKUNLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_map, LAYOUT_ACTIVITYMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_marker_select, LAYOUT_ACTIVITYMARKERSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_messages, LAYOUT_ACTIVITYMESSAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_near_by_km, LAYOUT_ACTIVITYNEARBYKM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_map, LAYOUT_ACTIVITYNOTIFICATIONMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_message, LAYOUT_ACTIVITYNOTIFICATIONMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_overspeed_report, LAYOUT_ACTIVITYOVERSPEEDREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_overspeed_report_map, LAYOUT_ACTIVITYOVERSPEEDREPORTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reports, LAYOUT_ACTIVITYREPORTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_run_report, LAYOUT_ACTIVITYRUNREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_run_report_map, LAYOUT_ACTIVITYRUNREPORTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sensor1_report, LAYOUT_ACTIVITYSENSOR1REPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sensor1_report_map, LAYOUT_ACTIVITYSENSOR1REPORTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sensor2_report, LAYOUT_ACTIVITYSENSOR2REPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sensor2_report_map, LAYOUT_ACTIVITYSENSOR2REPORTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_speedometer, LAYOUT_ACTIVITYSPEEDOMETER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_speedometer_date_select, LAYOUT_ACTIVITYSPEEDOMETERDATESELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stop_report, LAYOUT_ACTIVITYSTOPREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stop_report_map, LAYOUT_ACTIVITYSTOPREPORTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_support, LAYOUT_ACTIVITYSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vehicle_detail, LAYOUT_ACTIVITYVEHICLEDETAIL);
    // The fragment layouts are registered the same way as the activity ones and share the same
    // table and switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_driver_list, LAYOUT_FRAGMENTDRIVERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fuel, LAYOUT_FRAGMENTFUEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_geofence_list, LAYOUT_FRAGMENTGEOFENCELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_geofence_map, LAYOUT_FRAGMENTGEOFENCEMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_info, LAYOUT_FRAGMENTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_kms_summary, LAYOUT_FRAGMENTKMSSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_map, LAYOUT_FRAGMENTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reminder, LAYOUT_FRAGMENTREMINDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tyre, LAYOUT_FRAGMENTTYRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vehicle_list, LAYOUT_FRAGMENTVEHICLELIST);
    // This is the last of the 58 entries. A layout missing here makes getDataBinder return null
    // for it even if the switch has a case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vehicle_list_new, LAYOUT_FRAGMENTVEHICLELISTNEW);
  }

  /**
   * Builds the binding for a single inflated root view. The work goes in three steps: the R.layout
   * value is turned into a local number, the root view must carry a tag, and the tag must equal
   * the exact string for that layout. An unknown layout gives null, a missing tag gives a
   * RuntimeException, and a wrong tag gives an IllegalArgumentException. The component argument is
   * passed through unchanged to the binding's constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_login yields 24 and R.layout.fragment_tyre yields 56. Any
    // layout not put into the table yields 0, and the code below then skips straight to returning
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only layouts this class knows about get the tag check. An unknown layout returns null
    // quietly instead of throwing.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of these. The binding class is
      // chosen by the layout number, and the tag only confirms that the view really came from that
      // layout.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag is treated as a hard error, not a miss.
      // Returning null here would look the same as "unknown layout" to the caller.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case either returns a new binding or throws. No case falls through or breaks, so
      // control reaches the return null at the end only when the layout number was 0.
      switch(localizedLayoutId) {
        // The pattern below repeats for every layout. The literal goes on the left of equals, so a
        // tag that is not a String, or a String that differs even by one character, simply
        // compares false and leads to the throw.
        case  LAYOUT_ACTIVITYADDFUEL: {
          if ("layout/activity_add_fuel_0".equals(tag)) {
            return new ActivityAddFuelBindingImpl(component, view);
          }
          // The message names the layout and includes the tag actually found, so a mismatch can be
          // traced to the wrong view or wrong layout being passed in.
          throw new IllegalArgumentException("The tag for activity_add_fuel is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDGEOFENCE: {
          if ("layout/activity_add_geofence_0".equals(tag)) {
            return new ActivityAddGeofenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_geofence is invalid. Received: " + tag);
        }
        // The expected tag contains geofencex with the x, matching the constant. It must not be
        // confused with the activity_add_geofence case above, which expects a different string.
        case  LAYOUT_ACTIVITYADDGEOFENCEX: {
          if ("layout/activity_add_geofencex_0".equals(tag)) {
            return new ActivityAddGeofencexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_geofencex is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYALLPOINTREPORT: {
          if ("layout/activity_all_point_report_0".equals(tag)) {
            return new ActivityAllPointReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_all_point_report is invalid. Received: " + tag);
        }
        // A _map layout has its own tag string ending in map_0, so passing the plain report's view
        // with this layout number fails the check.
        case  LAYOUT_ACTIVITYALLPOINTREPORTMAP: {
          if ("layout/activity_all_point_report_map_0".equals(tag)) {
            return new ActivityAllPointReportMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_all_point_report_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAREAINOUT: {
          if ("layout/activity_area_in_out_0".equals(tag)) {
            return new ActivityAreaInOutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_area_in_out is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAREAINOUTREPORT: {
          if ("layout/activity_area_in_out_report_0".equals(tag)) {
            return new ActivityAreaInOutReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_area_in_out_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHART: {
          if ("layout/activity_chart_0".equals(tag)) {
            return new ActivityChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCITYINOUTREPORT: {
          if ("layout/activity_city_in_out_report_0".equals(tag)) {
            return new ActivityCityInOutReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_city_in_out_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCITYINOUTREPORTMAP: {
          if ("layout/activity_city_in_out_report_map_0".equals(tag)) {
            return new ActivityCityInOutReportMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_city_in_out_report_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDATESELECT: {
          if ("layout/activity_date_select_0".equals(tag)) {
            return new ActivityDateSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_date_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDATETIME: {
          if ("layout/activity_date_time_0".equals(tag)) {
            return new ActivityDateTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_date_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
          if ("layout/activity_forgot_password_0".equals(tag)) {
            return new ActivityForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFUELGRAPH: {
          if ("layout/activity_fuel_graph_0".equals(tag)) {
            return new ActivityFuelGraphBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fuel_graph is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFUELRAISEDREPORT: {
          if ("layout/activity_fuel_raised_report_0".equals(tag)) {
            return new ActivityFuelRaisedReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fuel_raised_report is invalid. Received: " + tag);
        }
        // This pair follows the same plain and _map split as the other fuel and report screens.
        // Each half is checked and built on its own.
        case  LAYOUT_ACTIVITYFUELRAISEDREPORTMAP: {
          if ("layout/activity_fuel_raised_report_map_0".equals(tag)) {
            return new ActivityFuelRaisedReportMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fuel_raised_report_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFUELREMOVALREPORT: {
          if ("layout/activity_fuel_removal_report_0".equals(tag)) {
            return new ActivityFuelRemovalReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fuel_removal_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFUELREMOVALREPORTMAP: {
          if ("layout/activity_fuel_removal_report_map_0".equals(tag)) {
            return new ActivityFuelRemovalReportMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fuel_removal_report_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGEOFENCE: {
          if ("layout/activity_geofence_0".equals(tag)) {
            return new ActivityGeofenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_geofence is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORY: {
          if ("layout/activity_history_0".equals(tag)) {
            return new ActivityHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFO: {
          if ("layout/activity_info_0".equals(tag)) {
            return new ActivityInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_info is invalid. Received: " + tag);
        }
        // The tag string and binding class use the one-word kmsreport spelling. Changing the
        // spelling here without changing the table entries would make getLayoutId and this check
        // disagree.
        case  LAYOUT_ACTIVITYKMSREPORT: {
          if ("layout/activity_kmsreport_0".equals(tag)) {
            return new ActivityKmsreportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_kmsreport is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCKUNLOCK: {
          if ("layout/activity_lock_unlock_0".equals(tag)) {
            return new ActivityLockUnlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lock_unlock is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // This case is reached when the layout table maps R.layout.activity_main to 25, as set up
        // in the static block.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAP: {
          if ("layout/activity_map_0".equals(tag)) {
            return new ActivityMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMARKERSELECT: {
          if ("layout/activity_marker_select_0".equals(tag)) {
            return new ActivityMarkerSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_marker_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMESSAGES: {
          if ("layout/activity_messages_0".equals(tag)) {
            return new ActivityMessagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_messages is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEARBYKM: {
          if ("layout/activity_near_by_km_0".equals(tag)) {
            return new ActivityNearByKmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_near_by_km is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONMAP: {
          if ("layout/activity_notification_map_0".equals(tag)) {
            return new ActivityNotificationMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONMESSAGE: {
          if ("layout/activity_notification_message_0".equals(tag)) {
            return new ActivityNotificationMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOVERSPEEDREPORT: {
          if ("layout/activity_overspeed_report_0".equals(tag)) {
            return new ActivityOverspeedReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_overspeed_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOVERSPEEDREPORTMAP: {
          if ("layout/activity_overspeed_report_map_0".equals(tag)) {
            return new ActivityOverspeedReportMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_overspeed_report_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREPORTS: {
          if ("layout/activity_reports_0".equals(tag)) {
            return new ActivityReportsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reports is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRUNREPORT: {
          if ("layout/activity_run_report_0".equals(tag)) {
            return new ActivityRunReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_run_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRUNREPORTMAP: {
          if ("layout/activity_run_report_map_0".equals(tag)) {
            return new ActivityRunReportMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_run_report_map is invalid. Received: " + tag);
        }
        // The sensor cases differ only by the digit in the tag string, so a view from the sensor2
        // layout fails this sensor1 check.
        case  LAYOUT_ACTIVITYSENSOR1REPORT: {
          if ("layout/activity_sensor1_report_0".equals(tag)) {
            return new ActivitySensor1ReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sensor1_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSENSOR1REPORTMAP: {
          if ("layout/activity_sensor1_report_map_0".equals(tag)) {
            return new ActivitySensor1ReportMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sensor1_report_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSENSOR2REPORT: {
          if ("layout/activity_sensor2_report_0".equals(tag)) {
            return new ActivitySensor2ReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sensor2_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSENSOR2REPORTMAP: {
          if ("layout/activity_sensor2_report_map_0".equals(tag)) {
            return new ActivitySensor2ReportMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sensor2_report_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPEEDOMETER: {
          if ("layout/activity_speedometer_0".equals(tag)) {
            return new ActivitySpeedometerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_speedometer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPEEDOMETERDATESELECT: {
          if ("layout/activity_speedometer_date_select_0".equals(tag)) {
            return new ActivitySpeedometerDateSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_speedometer_date_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTOPREPORT: {
          if ("layout/activity_stop_report_0".equals(tag)) {
            return new ActivityStopReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_stop_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTOPREPORTMAP: {
          if ("layout/activity_stop_report_map_0".equals(tag)) {
            return new ActivityStopReportMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_stop_report_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUPPORT: {
          if ("layout/activity_support_0".equals(tag)) {
            return new ActivitySupportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_support is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVEHICLEDETAIL: {
          if ("layout/activity_vehicle_detail_0".equals(tag)) {
            return new ActivityVehicleDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vehicle_detail is invalid. Received: " + tag);
        }
        // From here on the cases cover fragment layouts. They are checked the same way as activity
        // layouts, with tags starting with layout/fragment_.
        case  LAYOUT_FRAGMENTDRIVERLIST: {
          if ("layout/fragment_driver_list_0".equals(tag)) {
            return new FragmentDriverListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_driver_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFUEL: {
          if ("layout/fragment_fuel_0".equals(tag)) {
            return new FragmentFuelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fuel is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGEOFENCELIST: {
          if ("layout/fragment_geofence_list_0".equals(tag)) {
            return new FragmentGeofenceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_geofence_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGEOFENCEMAP: {
          if ("layout/fragment_geofence_map_0".equals(tag)) {
            return new FragmentGeofenceMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_geofence_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINFO: {
          if ("layout/fragment_info_0".equals(tag)) {
            return new FragmentInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKMSSUMMARY: {
          if ("layout/fragment_kms_summary_0".equals(tag)) {
            return new FragmentKmsSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_kms_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAP: {
          if ("layout/fragment_map_0".equals(tag)) {
            return new FragmentMapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREMINDER: {
          if ("layout/fragment_reminder_0".equals(tag)) {
            return new FragmentReminderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reminder is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if ("layout/fragment_setting_0".equals(tag)) {
            return new FragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTYRE: {
          if ("layout/fragment_tyre_0".equals(tag)) {
            return new FragmentTyreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tyre is invalid. Received: " + tag);
        }
        // This case and the next one are separate layouts. The _new tag does not satisfy this
        // case's check, and the shorter tag does not satisfy the next one.
        case  LAYOUT_FRAGMENTVEHICLELIST: {
          if ("layout/fragment_vehicle_list_0".equals(tag)) {
            return new FragmentVehicleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vehicle_list is invalid. Received: " + tag);
        }
        // This is the last case, for number 58. A layout added with number 59 would be found in
        // the table but would reach no case, and the method would fall through to null.
        case  LAYOUT_FRAGMENTVEHICLELISTNEW: {
          if ("layout/fragment_vehicle_list_new_0".equals(tag)) {
            return new FragmentVehicleListNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vehicle_list_new is invalid. Received: " + tag);
        }
      }
    }
    // This is reached when the lookup gave 0, meaning the layout is not in the table. A known
    // layout never gets here, because its case always returns or throws.
    return null;
  }

  /**
   * The overload for layouts whose content is a set of root views. It validates its input, then
   * checks that the first view has a tag when the layout is known. It never constructs a binding:
   * every path that does not throw ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table is read. This also guards the views[0]
    // access below against an index error.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same table as the single-view method, with the same meaning for 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. Later elements of the array are not read at all.
      final Object tag = views[0].getTag();
      // As in the single-view method, a known layout with an untagged first view throws instead of
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for unknown layouts and for known layouts whose first view had a tag.
    return null;
  }

  /**
   * The reverse of the tag check in getDataBinder. It takes a tag string and returns the R.layout
   * value whose binding expects that tag, or 0 when none matches. It reads InnerLayoutIdLookup,
   * whose keys are the same strings compared in the switch.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 early, so the lookup below never receives null as a key.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/activity_main_0" yields R.layout.activity_main. A tag with any other
    // suffix, such as "layout/activity_main_1", is absent and yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before auto-unboxing. Returning tmpVal directly when the key is missing
    // would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a number into its name through InnerBrLookup. Only 0 is present, mapped to "_all". Any
   * other number returns null, because SparseArray.get gives null for keys it does not hold.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first use of InnerBrLookup here triggers its static initialiser, so the table is filled
    // before this read.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the other mappers this one lists as dependencies. The list holds a single mapper from
   * androidx.databinding.library.baseAdapters. A new list and a new mapper instance are created on
   * every call, so callers may keep or change the result without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the one add below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is needed because this class has the same simple name as the one
    // being created.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The table lives in a nested class so that it is built only the first time convertBrIdToString
   * touches it, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 1 matches the single entry added below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Key 0 is the only entry, so 0 is the only number convertBrIdToString can turn into a
      // non-null name.
      sKeys.put(0, "_all");
    }
  }

  /**
   * This table is kept in its own nested class so that it is built on the first getLayoutId call
   * rather than when the outer class loads. Its keys must match, character for character, the
   * strings compared in getDataBinder. Its values must be the same R.layout values registered in
   * INTERNAL_LAYOUT_ID_LOOKUP, or the two directions of lookup would disagree.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The map is keyed by the full tag string, prefix and suffix included. A partial name such as
     * "activity_main" is not a key.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(58);

    static {
      // Each entry pairs a tag with its layout, using the same 58 layouts in the same order as the
      // constants. The order only helps matching the lists by eye, since a HashMap does not depend
      // on insertion order.
      sKeys.put("layout/activity_add_fuel_0", com.evlato.app.R.layout.activity_add_fuel);
      sKeys.put("layout/activity_add_geofence_0", com.evlato.app.R.layout.activity_add_geofence);
      sKeys.put("layout/activity_add_geofencex_0", com.evlato.app.R.layout.activity_add_geofencex);
      sKeys.put("layout/activity_all_point_report_0", com.evlato.app.R.layout.activity_all_point_report);
      sKeys.put("layout/activity_all_point_report_map_0", com.evlato.app.R.layout.activity_all_point_report_map);
      sKeys.put("layout/activity_area_in_out_0", com.evlato.app.R.layout.activity_area_in_out);
      sKeys.put("layout/activity_area_in_out_report_0", com.evlato.app.R.layout.activity_area_in_out_report);
      sKeys.put("layout/activity_chart_0", com.evlato.app.R.layout.activity_chart);
      sKeys.put("layout/activity_city_in_out_report_0", com.evlato.app.R.layout.activity_city_in_out_report);
      sKeys.put("layout/activity_city_in_out_report_map_0", com.evlato.app.R.layout.activity_city_in_out_report_map);
      sKeys.put("layout/activity_date_select_0", com.evlato.app.R.layout.activity_date_select);
      sKeys.put("layout/activity_date_time_0", com.evlato.app.R.layout.activity_date_time);
      sKeys.put("layout/activity_forgot_password_0", com.evlato.app.R.layout.activity_forgot_password);
      sKeys.put("layout/activity_fuel_graph_0", com.evlato.app.R.layout.activity_fuel_graph);
      sKeys.put("layout/activity_fuel_raised_report_0", com.evlato.app.R.layout.activity_fuel_raised_report);
      sKeys.put("layout/activity_fuel_raised_report_map_0", com.evlato.app.R.layout.activity_fuel_raised_report_map);
      sKeys.put("layout/activity_fuel_removal_report_0", com.evlato.app.R.layout.activity_fuel_removal_report);
      sKeys.put("layout/activity_fuel_removal_report_map_0", com.evlato.app.R.layout.activity_fuel_removal_report_map);
      sKeys.put("layout/activity_geofence_0", com.evlato.app.R.layout.activity_geofence);
      sKeys.put("layout/activity_history_0", com.evlato.app.R.layout.activity_history);
      sKeys.put("layout/activity_info_0", com.evlato.app.R.layout.activity_info);
      sKeys.put("layout/activity_kmsreport_0", com.evlato.app.R.layout.activity_kmsreport);
      sKeys.put("layout/activity_lock_unlock_0", com.evlato.app.R.layout.activity_lock_unlock);
      sKeys.put("layout/activity_login_0", com.evlato.app.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.evlato.app.R.layout.activity_main);
      sKeys.put("layout/activity_map_0", com.evlato.app.R.layout.activity_map);
      sKeys.put("layout/activity_marker_select_0", com.evlato.app.R.layout.activity_marker_select);
      sKeys.put("layout/activity_messages_0", com.evlato.app.R.layout.activity_messages);
      sKeys.put("layout/activity_near_by_km_0", com.evlato.app.R.layout.activity_near_by_km);
      sKeys.put("layout/activity_notification_map_0", com.evlato.app.R.layout.activity_notification_map);
      sKeys.put("layout/activity_notification_message_0", com.evlato.app.R.layout.activity_notification_message);
      sKeys.put("layout/activity_overspeed_report_0", com.evlato.app.R.layout.activity_overspeed_report);
      sKeys.put("layout/activity_overspeed_report_map_0", com.evlato.app.R.layout.activity_overspeed_report_map);
      sKeys.put("layout/activity_reports_0", com.evlato.app.R.layout.activity_reports);
      sKeys.put("layout/activity_run_report_0", com.evlato.app.R.layout.activity_run_report);
      sKeys.put("layout/activity_run_report_map_0", com.evlato.app.R.layout.activity_run_report_map);
      sKeys.put("layout/activity_sensor1_report_0", com.evlato.app.R.layout.activity_sensor1_report);
      sKeys.put("layout/activity_sensor1_report_map_0", com.evlato.app.R.layout.activity_sensor1_report_map);
      sKeys.put("layout/activity_sensor2_report_0", com.evlato.app.R.layout.activity_sensor2_report);
      sKeys.put("layout/activity_sensor2_report_map_0", com.evlato.app.R.layout.activity_sensor2_report_map);
      sKeys.put("layout/activity_speedometer_0", com.evlato.app.R.layout.activity_speedometer);
      sKeys.put("layout/activity_speedometer_date_select_0", com.evlato.app.R.layout.activity_speedometer_date_select);
      sKeys.put("layout/activity_stop_report_0", com.evlato.app.R.layout.activity_stop_report);
      sKeys.put("layout/activity_stop_report_map_0", com.evlato.app.R.layout.activity_stop_report_map);
      sKeys.put("layout/activity_support_0", com.evlato.app.R.layout.activity_support);
      sKeys.put("layout/activity_vehicle_detail_0", com.evlato.app.R.layout.activity_vehicle_detail);
      // The fragment tags follow, in the same layout/fragment_ form that the switch checks.
      sKeys.put("layout/fragment_driver_list_0", com.evlato.app.R.layout.fragment_driver_list);
      sKeys.put("layout/fragment_fuel_0", com.evlato.app.R.layout.fragment_fuel);
      sKeys.put("layout/fragment_geofence_list_0", com.evlato.app.R.layout.fragment_geofence_list);
      sKeys.put("layout/fragment_geofence_map_0", com.evlato.app.R.layout.fragment_geofence_map);
      sKeys.put("layout/fragment_info_0", com.evlato.app.R.layout.fragment_info);
      sKeys.put("layout/fragment_kms_summary_0", com.evlato.app.R.layout.fragment_kms_summary);
      sKeys.put("layout/fragment_map_0", com.evlato.app.R.layout.fragment_map);
      sKeys.put("layout/fragment_reminder_0", com.evlato.app.R.layout.fragment_reminder);
      sKeys.put("layout/fragment_setting_0", com.evlato.app.R.layout.fragment_setting);
      sKeys.put("layout/fragment_tyre_0", com.evlato.app.R.layout.fragment_tyre);
      sKeys.put("layout/fragment_vehicle_list_0", com.evlato.app.R.layout.fragment_vehicle_list);
      // This last entry completes the 58 that mirror the layout table. A layout added elsewhere
      // but not here would make getLayoutId return 0 for its tag.
      sKeys.put("layout/fragment_vehicle_list_new_0", com.evlato.app.R.layout.fragment_vehicle_list_new);
    }
  }
}
