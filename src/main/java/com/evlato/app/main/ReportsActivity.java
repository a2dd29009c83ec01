/*
 * Collects a date range, a report kind and any threshold that kind needs, then opens the matching
 * report screen in either map or grid form. The start and end buttons open a date picker whose
 * result leads into a time picker, so each date field ends up holding "year-month-day hour:minute"
 * text. The view-report click reads those fields, the checked radio button and reportType, which
 * the map and grid toggle buttons set. It passes them as extras together with the asset position
 * received from the caller. A small map shows that asset's stored location with its marker icon
 * once the map becomes ready.
 */
package com.evlato.app.main;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.libraries.maps.CameraUpdateFactory;
import com.google.android.libraries.maps.GoogleMap;
import com.google.android.libraries.maps.OnMapReadyCallback;
import com.google.android.libraries.maps.SupportMapFragment;
import com.google.android.libraries.maps.model.BitmapDescriptorFactory;
import com.google.android.libraries.maps.model.CameraPosition;
import com.google.android.libraries.maps.model.LatLng;
import com.google.android.libraries.maps.model.MarkerOptions;
import com.evlato.app.R;
import com.evlato.app.controls.CTextView;
import com.evlato.app.database.TableHelper;
import com.evlato.app.databinding.ActivityReportsBinding;
import com.evlato.app.main.gridViewReport.AllPointReportActivity;
import com.evlato.app.main.gridViewReport.AreaInOutReportActivity;
import com.evlato.app.main.gridViewReport.CityInOutReportActivity;
import com.evlato.app.main.gridViewReport.FuelRaisedReportActivity;
import com.evlato.app.main.gridViewReport.FuelRemovalReportActivity;
import com.evlato.app.main.gridViewReport.OverspeedReportActivity;
import com.evlato.app.main.gridViewReport.RunReportActivity;
import com.evlato.app.main.gridViewReport.Sensor1ReportActivity;
import com.evlato.app.main.gridViewReport.Sensor2ReportActivity;
import com.evlato.app.main.gridViewReport.StopReportActivity;
import com.evlato.app.utils.Constants;
import com.evlato.app.utils.LogTag;
import com.evlato.app.utils.StoreUserData;
import com.evlato.app.utils.Utils;

import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ReportsActivity extends AppCompatActivity implements View.OnClickListener, OnMapReadyCallback {

    /**
     * Holds this activity, used as the Context for dialogs, alerts, intents and stored user data.
     */
    Activity activity;
    ActivityReportsBinding binding;
    /**
     * Index into Constants._assets that is forwarded to every report screen; stays -1 when the
     * caller sends no "position" extra.
     */
    int position = -1;
    /**
     * 0 selects the map-view report classes and any other value selects the grid-view ones; it
     * starts at 1, so grid is used until the map toggle is pressed.
     */
    int reportType = 1;
    GoogleMap googleMap;
    Handler handler = new Handler();
    Runnable runnable;
    StoreUserData storeUserData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        storeUserData = new StoreUserData(activity);
        Utils.setTheme(activity);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_reports);
        position = getIntent().getIntExtra("position", -1);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map arrives later through onMapReady, so the marker and camera are set up there
        // rather than here.
        mapFragment.getMapAsync(this);

        // Each of the four listeners enables its own input only while its button is checked and
        // disables it again when unchecked. The value is validated only when that report kind is
        // chosen on view-report.
        binding.cbStopReport.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    binding.edMinutes.setEnabled(true);
                else
                    binding.edMinutes.setEnabled(false);
            }
        });

        binding.cbOverspeedReport.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    binding.edSpeed.setEnabled(true);
                else
                    binding.edSpeed.setEnabled(false);
            }
        });

        binding.cbFuelRaisedReport.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    binding.edRaisedVolts.setEnabled(true);
                else
                    binding.edRaisedVolts.setEnabled(false);
            }
        });

        binding.cbFuelRemovalReport.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    binding.edRemovalVolts.setEnabled(true);
                else
                    binding.edRemovalVolts.setEnabled(false);
            }
        });

        // Labels use the names stored under "senser1" and "senser2"; a stored name X is shown as
        // "X Report".
        binding.cbSensor1.setText(String.format("%s Report", storeUserData.getString("senser1")));
        binding.cbSensor2.setText(String.format("%s Report", storeUserData.getString("senser2")));

        LogTag.e("senser1 : " + storeUserData.getString("senser1") + " senser2 : " + storeUserData.getString("senser2"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posts runnable ten seconds after each resume; onPause removes it, so each resume starts
        // a fresh ten-second wait.
        handler.postDelayed(runnable, 10 * 1000);

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (handler != null && runnable != null)
            handler.removeCallbacks(runnable);
    }

    void selectDate(final CTextView btnDate) {

        // The dialog opens on today's date. Picking a date replaces the field's whole text, so
        // choosing again starts over instead of appending to an earlier value.
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based, so index 0 is written as 1; none of the numbers are
                // zero-padded.
                btnDate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, monthOfYear);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // Opens the time picker right away, so a date is always followed by a chance to
                // add its time.
                selectTime(btnDate);

            }
        }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DATE));

        datePickerDialog.show();

    }

    void selectTime(final CTextView btnTime) {
        // The start date's picker opens at 0:00, and the end date's picker opens at 23:59.
        int hour = 0;
        int min = 0;

        // the end date defaults to the last minute of the day
        if (btnTime.getId() == binding.tvEndDate.getId()) {
            hour = 23;
            min = 59;
        }

        final TimePickerDialog timePickerDialog = new TimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // Appends " hour:minute" to the date text written by selectDate, unpadded and in
                // 24-hour form, so 9 and 5 give " 9:5". Cancelling this dialog leaves the date
                // without a time.
                btnTime.setText(btnTime.getText().toString() + " " + hourOfDay + ":" + minute);
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);

            }
        }, hour, min, true);

        timePickerDialog.show();
    }


    @Override
    public void onClick(View view) {
        // Views are matched by identity against the bound buttons, one branch per button.
        if (view == binding.btnBack)
            finish();

        else if (view == binding.btnStartDate)
            selectDate(binding.tvStartDate);

        else if (view == binding.btnEndDate)
            selectDate(binding.tvEndDate);

        else if (view == binding.btnViewReport) {
            // Connectivity is checked before any field, so offline only the internet alert shows,
            // even when fields are empty.
            if (!Utils.isOnline(activity)) {
                Utils.internetAlert(activity);
                return;
            }

            // Checks run in order: start date, end date, then report kind. Only the first failing
            // check shows its alert.
            if (Utils.isEmpty(binding.tvStartDate))
                Utils.showAlert(activity, getString(R.string.enter_start_date));

            else if (Utils.isEmpty(binding.tvEndDate))
                Utils.showAlert(activity, getString(R.string.enter_end_date));

            else if (binding.radio.getCheckedRadioButtonId() == -1)
                Utils.showAlert(activity, getString(R.string.enter_report_type));

            else
                switch (binding.radio.getCheckedRadioButtonId()) {

                    // Every case picks the map-view class when reportType is 0 and the grid-view
                    // class otherwise. Each case sends position and both date texts exactly as
                    // displayed.
                    case R.id.cb_all_point_report:
                        startActivity(new Intent(activity, reportType == 0 ? com.evlato.app.main.mapViewReport.AllPointReportActivity.class : AllPointReportActivity.class)
                                .putExtra("position", position)
                                .putExtra("startDate", binding.tvStartDate.getText().toString())
                                .putExtra("endDate", binding.tvEndDate.getText().toString()));
                        break;

                    case R.id.cb_run_report:
                        startActivity(new Intent(activity, reportType == 0 ? com.evlato.app.main.mapViewReport.RunReportActivity.class : RunReportActivity.class)
                                .putExtra("position", position)
                                .putExtra("startDate", binding.tvStartDate.getText().toString())
                                .putExtra("endDate", binding.tvEndDate.getText().toString()));
                        break;

                    case R.id.cb_stop_report:
                        // Minutes are required only for this kind; returning here leaves the
                        // screen as it is without launching anything.
                        if (Utils.isEmpty(binding.edMinutes)) {
                            Utils.showAlert(activity, getString(R.string.enter_minutes));
                            return;
                        }

                        // Minutes are sent as raw text; no number parsing happens on this screen.
                        startActivity(new Intent(activity, reportType == 0 ? com.evlato.app.main.mapViewReport.StopReportActivity.class : StopReportActivity.class)
                                .putExtra("position", position)
                                .putExtra("startDate", binding.tvStartDate.getText().toString())
                                .putExtra("endDate", binding.tvEndDate.getText().toString())
                                .putExtra("minutes", binding.edMinutes.getText().toString()));
                        break;

                    case R.id.cb_overspeed_report:
                        if (Utils.isEmpty(binding.edSpeed)) {
                            Utils.showAlert(activity, getString(R.string.enter_speed));
                            return;
                        }

                        // Speed is sent as raw text under the "speed" key.
                        startActivity(new Intent(activity, reportType == 0 ? com.evlato.app.main.mapViewReport.OverspeedReportActivity.class : OverspeedReportActivity.class)
                                .putExtra("position", position)
                                .putExtra("startDate", binding.tvStartDate.getText().toString())
                                .putExtra("endDate", binding.tvEndDate.getText().toString())
                                .putExtra("speed", binding.edSpeed.getText().toString()));
                        break;

                    case R.id.cb_fuel_raised_report:
                        if (Utils.isEmpty(binding.edRaisedVolts)) {
                            Utils.showAlert(activity, getString(R.string.enter_volts));
                            return;
                        }

                        // Both fuel reports send their threshold under the same "volt" key, each
                        // taken from its own field.
                        startActivity(new Intent(activity, reportType == 0 ? com.evlato.app.main.mapViewReport.FuelRaisedReportActivity.class : FuelRaisedReportActivity.class)
                                .putExtra("position", position)
                                .putExtra("startDate", binding.tvStartDate.getText().toString())
                                .putExtra("endDate", binding.tvEndDate.getText().toString())
                                .putExtra("volt", binding.edRaisedVolts.getText().toString()));
                        break;

                    case R.id.cb_fuel_removal_report:
                        if (Utils.isEmpty(binding.edRemovalVolts)) {
                            Utils.showAlert(activity, getString(R.string.enter_volts));
                            return;
                        }
                        startActivity(new Intent(activity, reportType == 0 ? com.evlato.app.main.mapViewReport.FuelRemovalReportActivity.class : FuelRemovalReportActivity.class)
                                .putExtra("position", position)
                                .putExtra("startDate", binding.tvStartDate.getText().toString())
                                .putExtra("endDate", binding.tvEndDate.getText().toString())
                                .putExtra("volt", binding.edRemovalVolts.getText().toString()));
                        break;

                    case R.id.cb_city_inout_report:

                        startActivity(new Intent(activity, reportType == 0 ? com.evlato.app.main.mapViewReport.CityInOutReportActivity.class : CityInOutReportActivity.class)
                                .putExtra("position", position)
                                .putExtra("startDate", binding.tvStartDate.getText().toString())
                                .putExtra("endDate", binding.tvEndDate.getText().toString()));
                        break;

                    case R.id.cb_area_inout_report:

                        startActivity(new Intent(activity, reportType == 0 ? com.evlato.app.main.mapViewReport.AreaInOutReportActivity.class : AreaInOutReportActivity.class)
                                .putExtra("position", position)
                                .putExtra("startDate", binding.tvStartDate.getText().toString())
                                .putExtra("endDate", binding.tvEndDate.getText().toString()));
                        break;

                    case R.id.cb_sensor_1:

                        startActivity(new Intent(activity, reportType == 0 ? com.evlato.app.main.mapViewReport.Sensor1ReportActivity.class : Sensor1ReportActivity.class)
                                .putExtra("position", position)
                                .putExtra("startDate", binding.tvStartDate.getText().toString())
                                .putExtra("endDate", binding.tvEndDate.getText().toString()));
                        break;

                    case R.id.cb_sensor_2:
                        startActivity(new Intent(activity, reportType == 0 ? com.evlato.app.main.mapViewReport.Sensor2ReportActivity.class : Sensor2ReportActivity.class)
                                .putExtra("position", position)
                                .putExtra("startDate", binding.tvStartDate.getText().toString())
                                .putExtra("endDate", binding.tvEndDate.getText().toString()));
                        break;
                }

        } else if (view == binding.btnMapView) {
            // Map toggle: sets reportType to 0, gives the map button the theme's
            // round_corner_button drawable and white text, and returns the grid button to the
            // unselected look.
            reportType = 0;

            TypedArray ta = activity.getTheme().obtainStyledAttributes(getThemeId(), new int[]{R.attr.round_corner_button});
            // getResourceId returns the default 0 when the attribute is not set in the resolved
            // style.
            int drawableResId = ta.getResourceId(0, 0);
            binding.btnMapView.setBackgroundDrawable(ContextCompat.getDrawable(activity, drawableResId));
            binding.btnGridView.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.round_corner_un_sel_button));
            binding.btnMapView.setTextColor(ContextCompat.getColor(activity, R.color.white));
            binding.btnGridView.setTextColor(ContextCompat.getColor(activity, R.color.darkGrey));
        } else if (view == binding.btnGridView) {
            // Grid toggle: mirrors the map branch, with reportType 1 and the two buttons' styles
            // swapped.
            reportType = 1;

            TypedArray ta = activity.getTheme().obtainStyledAttributes(getThemeId(), new int[]{R.attr.round_corner_button});
            int drawableResId = ta.getResourceId(0, 0);
            binding.btnMapView.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.round_corner_un_sel_button));
            binding.btnGridView.setBackgroundDrawable(ContextCompat.getDrawable(activity, drawableResId));
            binding.btnGridView.setTextColor(ContextCompat.getColor(activity, R.color.white));
            binding.btnMapView.setTextColor(ContextCompat.getColor(activity, R.color.darkGrey));
        }
    }

    // true when the selected range is shorter than seven days
    private boolean checkDuration() {
        // The pattern matches the text built by the pickers. SimpleDateFormat accepts the unpadded
        // numbers because the fields are separated by '-', ' ' and ':'.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date startDate = null, endDate = null;
        try {
            // A failed parse is only logged and leaves that date null; the null check happens in
            // the next block.
            startDate = simpleDateFormat.parse(binding.tvStartDate.getText().toString());
            endDate = simpleDateFormat.parse(binding.tvEndDate.getText().toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            // 604800000 ms is 7 × 24 × 60 × 60 × 1000, one week. A range of exactly seven days
            // returns false, and so does any end before start, since the difference is then
            // negative... wait
            if (endDate.getTime() - startDate.getTime() < 604800000)
                return true;
            else
                return false;

        } catch (NullPointerException e) {
            e.printStackTrace();
            // A date that failed to parse stays null, so its getTime throws here and the range is
            // treated as not valid.
            return false;
        }

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Kept in a field so code running after this callback can reach the map.
        this.googleMap = googleMap;
        // A stored MAP_TYPE of -1 falls back to satellite; any other stored value is passed to
        // setMapType as it is.
        if (storeUserData.getInt("MAP_TYPE") != -1)
            googleMap.setMapType(storeUserData.getInt("MAP_TYPE"));
        else
            googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);


        try {
            // Coordinates are stored as strings; non-numeric text throws NumberFormatException,
            // which is caught below, leaving the map with no marker and no camera move.
            double latPos = Double.parseDouble(Constants._assets.get(position).lati);
            double lngPos = Double.parseDouble(Constants._assets.get(position).longi);
            LatLng latlng = new LatLng(latPos, lngPos);

            // Looks up the asset's saved row. markerIcon stays "" unless the row has an Id, and
            // that empty name is still passed to Utils.getMarkerBitmap.
            ContentValues cv = new TableHelper().selectMarkerIcon(activity, Constants._assets.get(position).assets_id+"");
            String markerIcon = "";
            if(cv.get("Id")!=null)
                markerIcon = cv.getAsString("markerIcon");
            this.googleMap.addMarker(new MarkerOptions()
                    .position(latlng)
                    .icon(BitmapDescriptorFactory.fromBitmap(Utils.getMarkerBitmap(activity, markerIcon))));
            // Animates to the marker at zoom level 12.
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(latlng).zoom(12).build()));
        } catch (NumberFormatException | NullPointerException e) {
            e.printStackTrace();
        }

    }

    // reads the current theme resource id through the hidden Context method
    int getThemeId() {
        // Stays 0 when the reflective lookup or call fails, and that 0 is then passed on to
        // obtainStyledAttributes by the toggle buttons.
        int result = 0;
        try {
            Method method = Context.class.getMethod("getThemeResId");
            method.setAccessible(true);
            result = (int) method.invoke(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
