/*
 * Collects one or more vehicles and a start and end date, then opens KMSReportActivity with them
 * as intent extras. Vehicle names are loaded into a MultiselectDialog from Constants._assets, and
 * the indices it returns are mapped back to asset ids through that same list, so the list's order
 * must not change between building the dialog and pressing send. The date picker writes the chosen
 * date both into the text view shown and into the startDate or endDate field that is sent.
 */
package com.evlato.app.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.evlato.app.R;
import com.evlato.app.controls.CTextView;
import com.evlato.app.databinding.FragmentKmsSummaryBinding;
import com.evlato.app.main.KMSReportActivity;
import com.evlato.app.pojo.Assets;
import com.evlato.app.utils.Constants;
import com.evlato.app.utils.MultiselectDialog;
import com.evlato.app.utils.StoreUserData;
import com.evlato.app.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class KmsSummaryFragment extends Fragment {
    FragmentKmsSummaryBinding binding;
    Activity activity;

    StoreUserData storeUserData;
    MultiselectDialog multiselectDialog;
    /**
     * Sent as the startTime and endTime extras; only selectTime assigns them, and they remain
     * empty strings until it does.
     */
    String startTime = "";
    String endTime = "";
    String startDate = "";
    String endDate = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_kms_summary, container, false);
        activity = getActivity();
        storeUserData = new StoreUserData(activity);
        multiselectDialog = new MultiselectDialog(activity, binding.btnSelectAssets, "No Vehicle Selected");
        binding.btnSelectAssets.setOnClickListener(v -> {
            multiselectDialog.showMultiDialog();
        });

        binding.btnStartDate.setOnClickListener(v -> {
            selectDate(activity, binding.tvStartDate, true);
        });

        binding.btnEndDate.setOnClickListener(v -> {
            selectDate(activity, binding.tvEndDate, false);
        });

        binding.btnSend.setOnClickListener(v -> {
            // Checks run in the order vehicle, start date, end date, and only the first failure is
            // alerted; the date checks read the text views, which selectDate fills together with
            // the date fields.
            if (multiselectDialog.getSelectedIndices().size() == 0) {
                Utils.showAlert(activity, "Please select min. one vehicle");
            } else if (Utils.isEmpty(binding.tvStartDate)) {
                Utils.showAlert(activity, "Please select start date.");
            } else if (Utils.isEmpty(binding.tvEndDate)) {
                Utils.showAlert(activity, "Please select end date.");
            } else {
                // Each selected asset id is followed by a comma, so ids 7 and 9 become "7,9," with
                // a trailing comma.
                String assetID = "";
                for (int i : multiselectDialog.getSelectedIndices()) {
                    assetID += Constants._assets.get(i).assets_id + ",";
                }

                startActivity(new Intent(activity, KMSReportActivity.class)
                        .putExtra("assetId", assetID)
                        .putExtra("startDate", startDate)
                        .putExtra("endDate", endDate)
                        .putExtra("startTime", startTime)
                        .putExtra("endTime", endTime)
                );
            }
        });

        // Names are added in Constants._assets order, which is what lets a selected index be used
        // directly as an asset index when sending.
        List<String> list = new ArrayList<>();
        for (Assets.AssetPOJO asset : Constants._assets) {
            list.add(asset.assets_name);
        }
        multiselectDialog.setItems(list);
        multiselectDialog.setClearSelection();
        return binding.getRoot();
    }

    /**
     * The picker opens on today's date. The month is zero-based, so one is added, and neither
     * month nor day is zero-padded, so single digits stay single in "year-month-day".
     */
    void selectDate(Activity activity, CTextView btnDate, final boolean isStart) {
        DatePickerDialog dialog = new DatePickerDialog(activity,
                (view, year, month, dayOfMonth) -> {
                    btnDate.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                    if (isStart) {
                        startDate = year + "-" + (month + 1) + "-" + dayOfMonth;
                    } else {
                        endDate = year + "-" + (month + 1) + "-" + dayOfMonth;
                    }
                    final java.util.Calendar calendar = java.util.Calendar.getInstance();
                    calendar.set(Calendar.YEAR, year);
                    calendar.set(Calendar.MONTH, month);
                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                },
                Calendar.getInstance().get(Calendar.YEAR),
                Calendar.getInstance().get(Calendar.MONTH),
                Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    void selectTime(CTextView btnTime, final boolean isStart) {
        TimePickerDialog timePickerDialog = new TimePickerDialog(activity, (timePicker, hours, min) -> {
            btnTime.setText(btnTime.getText().toString() + " " + hours + ":" + min);
            final java.util.Calendar c = java.util.Calendar.getInstance();
            c.set(java.util.Calendar.HOUR, hours);
            c.set(java.util.Calendar.MINUTE, min);
            if (isStart) {
                startTime = (hours + ":" + min);
            } else {
                endTime = (hours + ":" + min);
            }
        }, Calendar.getInstance().get(Calendar.HOUR), Calendar.getInstance().get(Calendar.MINUTE), false);
        timePickerDialog.show();
    }
}
