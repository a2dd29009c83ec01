/*
 * Collects a report window and a report type for one asset, then opens the matching report screen,
 * and meanwhile shows that asset's last position on a map. The asset index arrives as the
 * "position" extra and is passed unchanged to every report; onMapReady reads the same index from
 * Constants._assets to place the marker and fill its info window. Each date field is filled in two
 * steps: a date dialog that chains into a time dialog, giving "year-month-day hour:minute" text.
 * onClick checks connectivity, both fields, the chosen option and, for some options, a threshold
 * input before it builds the report Intent.
 */
package com.evlato.app.main;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.libraries.maps.CameraUpdateFactory;
import com.google.android.libraries.maps.GoogleMap;
import com.google.android.libraries.maps.OnMapReadyCallback;
import com.google.android.libraries.maps.SupportMapFragment;
import com.google.android.libraries.maps.model.BitmapDescriptorFactory;
import com.google.android.libraries.maps.model.CameraPosition;
import com.google.android.libraries.maps.model.LatLng;
import com.google.android.libraries.maps.model.Marker;
import com.google.android.libraries.maps.model.MarkerOptions;
import com.evlato.app.R;
import com.evlato.app.controls.CTextView;
import com.evlato.app.database.TableHelper;
import com.evlato.app.databinding.ActivityDateSelectBinding;
import com.evlato.app.main.mapViewReport.AllPointReportActivity;
import com.evlato.app.main.mapViewReport.FuelRaisedReportActivity;
import com.evlato.app.main.mapViewReport.FuelRemovalReportActivity;
import com.evlato.app.main.mapViewReport.OverspeedReportActivity;
import com.evlato.app.main.mapViewReport.Sensor1ReportActivity;
import com.evlato.app.main.mapViewReport.Sensor2ReportActivity;
import com.evlato.app.main.mapViewReport.StopReportActivity;
import com.evlato.app.utils.Constants;
import com.evlato.app.utils.StoreUserData;
import com.evlato.app.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Takes clicks through onClick and gets the map through onMapReady once the map fragment requested
 * in onCreate has loaded.
 */
public class DateSelectActivity extends AppCompatActivity implements OnMapReadyCallback, View.OnClickListener {
    Activity activity;
    ActivityDateSelectBinding binding;
    StoreUserData storeUserData;
    GoogleMap googleMap;
    /**
     * Index into Constants._assets for the asset being reported on; stays -1 when the launching
     * Intent has no "position" extra.
     */
    int position = -1;

    /**
     * Sets the theme before inflating the layout, then wires each threshold checkbox so that its
     * input field is enabled only while that report option is checked.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setTheme(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_date_select);
        activity = this;
        storeUserData = new StoreUserData(activity);
        // Read here, before the map request, because both onMapReady and every report Intent
        // depend on it.
        position = getIntent().getIntExtra("position", -1);
        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
        // The listener also fires when the option is unchecked, for example when another option in
        // the radio group is chosen, so the field is disabled again once its option is left.
        binding.cbStopReport.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b)
                    binding.edMinutes.setEnabled(true);
                else
                    binding.edMinutes.setEnabled(false);
            }
        });
        binding.cbOverspeedReport.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b)
                    binding.edSpeed.setEnabled(true);
                else
                    binding.edSpeed.setEnabled(false);
            }
        });
        binding.cbFuelRaisedReport.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b)
                    binding.edRaisedVolts.setEnabled(true);
                else
                    binding.edRaisedVolts.setEnabled(false);
            }
        });
        binding.cbFuelRemovalReport.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b)
                    binding.edRemovalVolts.setEnabled(true);
                else
                    binding.edRemovalVolts.setEnabled(false);
            }
        });
        // The sensor option labels are built from stored names; a stored "senser1" value of Temp
        // shows "Temp Report".
        binding.cbSensor1.setText(String.format("%s Report", storeUserData.getString("senser1")));
        binding.cbSensor2.setText(String.format("%s Report", storeUserData.getString("senser2")));
    }

    @Override
    public void onClick(View view) {
        // Routes clicks by comparing the view with the bound widgets; a view that matches none of
        // them does nothing.
        if (view == binding.btnBack)
            finish();
        else if (view == binding.btnStartDate) {
            selectDate(binding.tvStartDate);
        } else if (view == binding.btnEndDate) {
            selectDate(binding.tvEndDate);
        } else if (view == binding.btnViewReport) {
            // The checks run in a fixed order and stop at the first failure, so a tap shows at
            // most one alert: connectivity, start field, end field, then a selected option, where
            // -1 means none is checked.
            if (!Utils.isOnline(activity))
                Utils.internetAlert(activity);
            else if (Utils.isEmpty(binding.tvStartDate))
                Utils.showAlert(activity, getString(R.string.enter_start_date));
            else if (Utils.isEmpty(binding.tvEndDate))
                Utils.showAlert(activity, getString(R.string.enter_end_date));
            else if (binding.radio.getCheckedRadioButtonId() == -1)
                Utils.showAlert(activity, getString(R.string.enter_report_type));
            else {
                // Every branch passes position, startDate and endDate as the raw field text. Fuel
                // raised and fuel removal add "volt", overspeed adds "speed" and stop adds
                // "minutes", each taken from its input only after checking that it is not empty.
                // All-point and both sensor reports need no extra input.
                switch (binding.radio.getCheckedRadioButtonId()) {
                    case R.id.cb_all_point_report: {
                        startActivity(new Intent(activity, AllPointReportActivity.class)
                                .putExtra("position", position)
                                .putExtra("startDate", binding.tvStartDate.getText().toString())
                                .putExtra("endDate", binding.tvEndDate.getText().toString()));
                        break;
                    }
                    case R.id.cb_fuel_raised_report: {
                        // The threshold is sent as text, so any non-empty input passes here;
                        // nothing here checks that it is a number.
                        if (Utils.isEmpty(binding.edRaisedVolts)) {
                            Utils.showAlert(activity, getString(R.string.enter_volts));
                        } else {
                            startActivity(new Intent(activity, FuelRaisedReportActivity.class)
                                    .putExtra("position", position)
                                    .putExtra("startDate", binding.tvStartDate.getText().toString())
                                    .putExtra("endDate", binding.tvEndDate.getText().toString())
                                    .putExtra("volt", binding.edRaisedVolts.getText().toString())
                            );
                        }
                        break;
                    }
                    case R.id.cb_fuel_removal_report: {
                        if (Utils.isEmpty(binding.edRemovalVolts)) {
                            Utils.showAlert(activity, getString(R.string.enter_volts));
                        } else {
                            startActivity(new Intent(activity, FuelRemovalReportActivity.class)
                                    .putExtra("position", position)
                                    .putExtra("startDate", binding.tvStartDate.getText().toString())
                                    .putExtra("endDate", binding.tvEndDate.getText().toString())
                                    .putExtra("volt", binding.edRemovalVolts.getText().toString())
                            );
                        }
                        break;
                    }
                    case R.id.cb_overspeed_report: {
                        if (Utils.isEmpty(binding.edSpeed)) {
                            Utils.showAlert(activity, getString(R.string.enter_speed));
                        } else {
                            startActivity(new Intent(activity, OverspeedReportActivity.class)
                                    .putExtra("position", position)
                                    .putExtra("startDate", binding.tvStartDate.getText().toString())
                                    .putExtra("endDate", binding.tvEndDate.getText().toString())
                                    .putExtra("speed", binding.edSpeed.getText().toString())
                            );
                        }
                        break;
                    }
                    case R.id.cb_sensor_1: {
                        startActivity(new Intent(activity, Sensor1ReportActivity.class)
                                .putExtra("position", position)
                                .putExtra("startDate", binding.tvStartDate.getText().toString())
                                .putExtra("endDate", binding.tvEndDate.getText().toString())
                        );
                        break;
                    }
                    case R.id.cb_sensor_2: {
                        startActivity(new Intent(activity, Sensor2ReportActivity.class)
                                .putExtra("position", position)
                                .putExtra("startDate", binding.tvStartDate.getText().toString())
                                .putExtra("endDate", binding.tvEndDate.getText().toString())
                        );
                        break;
                    }
                    case R.id.cb_stop_report: {
                        if (Utils.isEmpty(binding.edMinutes)) {
                            Utils.showAlert(activity, getString(R.string.enter_minutes));
                        } else {
                            startActivity(new Intent(activity, StopReportActivity.class)
                                    .putExtra("position", position)
                                    .putExtra("startDate", binding.tvStartDate.getText().toString())
                                    .putExtra("endDate", binding.tvEndDate.getText().toString())
                                    .putExtra("minutes", binding.edMinutes.getText().toString())
                            );
                        }
                        break;
                    }
                }
            }
        }
    }

    // True when the selected range is shorter than seven days
    private boolean checkDuration() {
        // The pattern matches the field text built by selectDate and selectTime; when parsing,
        // SimpleDateFormat ignores the number of pattern letters, so unpadded values such as "3"
        // for MM or "7" for mm are accepted.
        SimpleDateFormat myFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date startDate = null, endDate = null;
        try {
            startDate = myFormat.parse(binding.tvStartDate.getText().toString());
            endDate = myFormat.parse(binding.tvEndDate.getText().toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // If either parse failed, that date is still null, getTime throws, and the catch below
        // makes the method return false.
        try {
            // 604800000 ms is 7 × 24 × 60 × 60 × 1000, one week. An end before the start gives a
            // negative difference and also returns true.
            if ((endDate.getTime() - startDate.getTime()) < 604800000)
                return true;
            else
                return false;
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Opens a date dialog preset to today. Picking a date writes it into the given field and goes
     * straight on to selectTime for the same field, so cancelling the time dialog leaves a date
     * with no time.
     */
    void selectDate(CTextView btnDate) {
        new DatePickerDialog(activity,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, hence the +1. The numbers are not
                        // zero-padded, so month index 2 and day 5 end in "-3-5". This replaces the
                        // whole field text, which is why the time is appended afterwards rather
                        // than written here.
                        btnDate.setText(String.format("%s-%s-%s", year, (monthOfYear + 1), dayOfMonth));
                        Calendar c2 = Calendar.getInstance();
                        c2.set(Calendar.YEAR, year);
                        c2.set(Calendar.MONTH, monthOfYear);
                        c2.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        selectTime(btnDate);
                    }
                }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH),
                Calendar.getInstance().get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * The two locals hold the initial hour and minute, not two times. The end field's picker opens
     * at 23:59 and the start field's at 00:00, so an unchanged time covers whole days. The dialog
     * uses 24-hour mode.
     */
    void selectTime(CTextView btnTime) {
        int startTime = 0, endTime = 0;
        if (btnTime.getId() == binding.tvEndDate.getId()) {
            startTime = 23;
            endTime = 59;
        }
        new TimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int i, int i1) {
                // Appends to the date already in the field without padding; hour 9 and minute 7
                // add " 9:7".
                btnTime.setText(btnTime.getText().toString() + " " + i + ":" + i1);
                Calendar c2 = Calendar.getInstance();
                c2.set(Calendar.HOUR, i);
                c2.set(Calendar.MINUTE, i1);
            }
        }, startTime, endTime, true).show();
    }

    /**
     * Stores the map and applies the saved map type, then marks the asset's last known coordinate
     * with its configured icon and centres the camera there.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // A stored value of -1 falls back to the hybrid map type.
        if (storeUserData.getInt("MAP_TYPE") != -1)
            googleMap.setMapType(storeUserData.getInt("MAP_TYPE"));
        else
            googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        try {
            // Coordinates are held as strings. A value that fails to parse throws, and the catch
            // at the end then skips the marker and the camera move.
            double latitude = Double.parseDouble(Constants._assets.get(position).lati);
            double longitude = Double.parseDouble(Constants._assets.get(position).longi);
            LatLng coordinate = new LatLng(latitude, longitude);
            // Looks up a custom icon by asset id. When the returned row has no "Id", icon stays
            // empty and Utils.getMarkerBitmap gets the empty name.
            ContentValues contentValues = new TableHelper().selectMarkerIcon(activity, "" + Constants._assets.get(position).assets_id);
            String icon = "";
            if (contentValues.get("Id") != null) {
                icon = contentValues.getAsString("markerIcon");
            }
            this.googleMap.addMarker(new MarkerOptions().position(coordinate).icon(BitmapDescriptorFactory.fromBitmap(Utils.getMarkerBitmap(activity, icon))));
            // Zoom level 12, reached by an animated move rather than an instant jump.
            CameraPosition cameraPosition = new CameraPosition.Builder().target(coordinate).zoom(12).build();
            this.googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            this.googleMap.addMarker(new MarkerOptions().position(coordinate).icon(BitmapDescriptorFactory.fromBitmap(Utils.getMarkerBitmap(activity, icon))));
            // Returning null from getInfoWindow makes the map keep its default frame and call
            // getInfoContents for the body. The body shows the asset name, then its address and
            // last date on two lines.
            this.googleMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
                @Override
                public View getInfoWindow(Marker marker) {
                    return null;
                }

                @Override
                public View getInfoContents(Marker marker) {
                    View myContentsView = getLayoutInflater().inflate(R.layout.marker_info_window, null);
                    CTextView tvVehicleName = myContentsView.findViewById(R.id.tv_vehicle_name);
                    CTextView tvVehicleDetails = myContentsView.findViewById(R.id.tv_vehicle_details);
                    tvVehicleName.setText(Constants._assets.get(position).assets_name);
                    tvVehicleDetails.setText(String.format("%s\n%s", Constants._assets.get(position).address, Constants._assets.get(position).last_date));
                    return myContentsView;
                }
            });
        } catch (Exception e) {
            // Any failure in the steps above, including a bad index, is only printed; the map
            // stays on screen with its type already set.
            e.printStackTrace();
        }
    }
}
