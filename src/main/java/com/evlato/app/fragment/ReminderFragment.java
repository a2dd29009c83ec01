/*
 * Shows the insurance date, service date and oil change entry of one asset, picked by its index in
 * the shared Constants._assets list.
 */
package com.evlato.app.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.evlato.app.R;
import com.evlato.app.databinding.FragmentReminderBinding;
import com.evlato.app.utils.Constants;
import com.evlato.app.utils.StoreUserData;

public class ReminderFragment extends Fragment {

    Activity activity;
    int position;
    FragmentReminderBinding binding;
    StoreUserData storeUserData;

    /**
     * The index is also saved in the arguments bundle so an instance recreated through the empty
     * constructor can read it back.
     */
    public ReminderFragment(int position) {
        this.position = position;
        Bundle args = new Bundle();
        args.putInt("position", position);
        setArguments(args);
    }

    /**
     * Used when the framework recreates the fragment. position then comes back from the arguments
     * in onCreateView.
     */
    public ReminderFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_reminder, container, false);
        // The value in the arguments overrides the field, which restores the index after
        // recreation.
        if (getArguments() != null) position = getArguments().getInt("position");

        activity = getActivity();
        storeUserData = new StoreUserData(activity);

        // The list must already hold an asset at this index; otherwise get throws when the view is
        // created.
        binding.tvInsuranceDate.setText(Constants._assets.get(position).insurance_date);
        binding.tvServiceDate.setText(Constants._assets.get(position).service_date);
        binding.tvOilChange.setText(Constants._assets.get(position).oil_change);

        return binding.getRoot();
    }
}
