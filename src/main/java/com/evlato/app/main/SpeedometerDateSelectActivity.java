/*
 * Collects a date plus a start and end time from picker dialogs, checks them, and opens a report
 * screen. onClick sends each button to its handler. The pickers write their results as text into
 * the bound text views, and the report branch reads those texts back. The "type" extra chooses the
 * target: "speed" opens SpeedometerActivity with combined date-time strings, and any other value
 * opens FuelGraphActivity with date and times as separate extras. The caller's "position" extra is
 * passed on in both cases, as -1 when absent.
 */
package com.evlato.app.main;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.evlato.app.R;
import com.evlato.app.controls.CTextView;
import com.evlato.app.databinding.ActivitySpeedometerDateSelectBinding;
import com.evlato.app.utils.Utils;

import java.util.Calendar;

public class SpeedometerDateSelectActivity extends AppCompatActivity implements View.OnClickListener {

    ActivitySpeedometerDateSelectBinding binding;
    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.setTheme(this);
        // binding must be assigned here before any click arrives, because every onClick branch
        // compares the clicked view against its fields.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_speedometer_date_select);
        activity = this;
    }

    @Override
    public void onClick(View view) {
        // Views are matched by identity against the bound widgets, so a view that matches none of
        // them does nothing.
        if (view == binding.btnBack) {
            finish();
        } else if (view == binding.btnDate) {
            selectDate(binding.tvDate);
        } else if (view == binding.btnStartTime) {
            selectTime(binding.tvStartDate);
        } else if (view == binding.btnEndTime) {
            selectTime(binding.tvEndDate);
        } else if (view == binding.btnViewReport) {
            // The checks run in a fixed order (connectivity, date, start time, end time), and only
            // the first failure shows an alert.
            if (!Utils.isOnline(activity)) {
                Utils.internetAlert(activity);
            } else if (Utils.isEmpty(binding.tvDate)) {
                Utils.showAlert(activity, getString(R.string.enter_date));
            } else if (Utils.isEmpty(binding.tvStartDate)) {
                Utils.showAlert(activity, getString(R.string.enter_start_time));
            } else if (Utils.isEmpty(binding.tvEndDate)) {
                Utils.showAlert(activity, getString(R.string.enter_end_time));
            } else {
                // For the speed report, the date text and a time text are joined with a space. A
                // date of "Y-M-D" with start "H:M" gives startDate "Y-M-D H:M", and endDate is
                // built the same way from the end time.
                if (getIntent().getStringExtra("type").equals("speed")) {
                    startActivity(new Intent(activity, SpeedometerActivity.class)
                            .putExtra("position", getIntent().getIntExtra("position", -1))
                            .putExtra("startDate", binding.tvDate.getText().toString() + " " + binding.tvStartDate.getText().toString())
                            .putExtra("endDate", binding.tvDate.getText().toString() + " " + binding.tvEndDate.getText().toString()));
                } else {
                    Intent intent = new Intent(activity, FuelGraphActivity.class)
                            .putExtra("position", getIntent().getIntExtra("position", -1))
                            .putExtra("startDate", binding.tvDate.getText().toString())
                            .putExtra("endDate", binding.tvDate.getText().toString())
                            .putExtra("startTime", binding.tvStartDate.getText().toString())
                            .putExtra("endTime", binding.tvEndDate.getText().toString());
                    startActivity(intent);
                }
            }
        }
    }

    //select date
    void selectDate(CTextView btnDate) {
        DatePickerDialog picker = new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are zero-based, hence the +1. There is no zero padding, so
                // month index 2 and day 5 end in "-3-5".
                btnDate.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                Calendar cal = Calendar.getInstance();
                cal.set(Calendar.YEAR, year);
                cal.set(Calendar.MONTH, month);
                cal.set(Calendar.DATE, dayOfMonth);
            }
        }, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DATE));
        picker.show();
    }

    //select time
    void selectTime(CTextView btnTime) {
        TimePickerDialog timepickerdialog = new TimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hour, int minute) {
                // There is no zero padding, so hour 9 and minute 5 show as "9:5".
                btnTime.setText(hour + ":" + minute);
                Calendar cl = Calendar.getInstance();
                cl.set(Calendar.HOUR, hour);
                cl.set(Calendar.MINUTE, minute);
            }
        }, Calendar.getInstance().get(Calendar.HOUR), Calendar.getInstance().get(Calendar.MINUTE), false);
        timepickerdialog.show();
    }
}
