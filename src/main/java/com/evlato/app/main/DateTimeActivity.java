/*
 * Lets the user pick a start date and time, then opens HistoryActivity with that text and the
 * asset index this screen was started with. selectDate fills the field and chains into selectTime,
 * which appends the time. onClick checks connectivity and a filled field before launching.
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
import com.evlato.app.databinding.ActivityDateTimeBinding;
import com.evlato.app.utils.Utils;

import java.util.Calendar;

public class DateTimeActivity extends AppCompatActivity implements View.OnClickListener {
    Activity activity;
    ActivityDateTimeBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_date_time);
        activity = this;
    }

    @Override
    public void onClick(View view) {
        if (view == binding.btnBack)
            finish();
        else if (view == binding.btnStartDate) {
            selectDate(binding.tvStartDate);
        } else if (view == binding.btnViewReport) {
            // Connectivity is checked before the field, so an offline tap shows the internet alert
            // even when the field is empty.
            if (!Utils.isOnline(activity))
                Utils.internetAlert(activity);
            else if (Utils.isEmpty(binding.tvStartDate))
                Utils.showAlert(activity, getString(R.string.enter_start_date));
            else
                startActivity(new Intent(activity, HistoryActivity.class)
                        .putExtra("position", getIntent().getIntExtra("position", -1))
                        .putExtra("startDate", binding.tvStartDate.getText().toString())
                );
        }
    }

    /**
     * Writes the date without zero padding, with the month shifted up from zero-based, then opens
     * selectTime to add the time.
     */
    void selectDate(CTextView btnDate) {
        new DatePickerDialog(activity,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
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
     * The picker opens at the current hour and minute in 12-hour mode. The chosen hour still
     * arrives as 0–23 and is appended unpadded, so 2:05 pm adds " 14:5".
     */
    void selectTime(CTextView btnTime) {
        new TimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int i, int i1) {
                btnTime.setText(btnTime.getText().toString() + " " + i + ":" + i1);
                Calendar c2 = Calendar.getInstance();
                c2.set(Calendar.HOUR, i);
                c2.set(Calendar.MINUTE, i1);
            }
        }, Calendar.getInstance().get(Calendar.HOUR_OF_DAY), Calendar.getInstance().get(Calendar.MINUTE), false).show();
    }
}
