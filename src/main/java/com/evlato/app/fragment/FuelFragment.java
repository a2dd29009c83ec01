/*
 * Shows the fuel figures for one asset, the entry at position in the shared Constants._assets
 * list. It also opens the fuel graph or add-fuel screen for that asset. The position is kept in
 * the fragment arguments so it survives recreation through the no-argument constructor, and both
 * buttons pass it on as the "position" extra. The text views are refilled in onResume, so values
 * changed while another screen was in front show on return.
 */
package com.evlato.app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.evlato.app.R;
import com.evlato.app.databinding.FragmentFuelBinding;
import com.evlato.app.main.AddFuelActivity;
import com.evlato.app.main.SpeedometerDateSelectActivity;
import com.evlato.app.utils.Constants;
import com.evlato.app.utils.StoreUserData;

public class FuelFragment extends Fragment {
	FragmentFuelBinding binding;
	Activity activity;
	StoreUserData storeUserData;
	int position;

	/**
	 * Stores position both in the field and in the arguments bundle. The bundle copy is the one
	 * read back in onCreateView.
	 */
	public FuelFragment(int position) {
		this.position = position;
		Bundle args = new Bundle();
		args.putInt("position", position);
		setArguments(args);
	}

	/**
	 * The system recreates the fragment with this constructor; position comes back from the
	 * arguments in onCreateView.
	 */
	public FuelFragment() {
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_fuel, container, false);
		// Restores position for both construction paths. With no arguments the field keeps its
		// default of 0.
		if (getArguments() != null) position = getArguments().getInt("position");

		activity = getActivity();
		storeUserData = new StoreUserData(activity);

		binding.btnFuelGraph.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The "type" extra set to "fuel" tells the date-selection screen which graph to
				// open.
				startActivity(new Intent(activity, SpeedometerDateSelectActivity.class).putExtra("position", position).putExtra("type", "fuel"));
			}
		});
		binding.btnAddFuel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(activity, AddFuelActivity.class)
						.putExtra("position", position));
			}
		});

		return binding.getRoot();
	}

	@Override
	public void onResume() {
		super.onResume();

		// Precondition: position must be a valid index into Constants._assets whenever the
		// fragment resumes, or get throws IndexOutOfBoundsException.
		binding.tvLastFilling.setText(Constants._assets.get(position).last_filling);
		// Each value is joined to its unit string with one space by "%s %s", for example
		// km_from_filled followed by R.string.km.
		binding.tvKmFromFilled.setText(String.format("%s %s", Constants._assets.get(position).km_from_filled, getString(R.string.km)));
		binding.tvAverage.setText(String.format("%s %s", Constants._assets.get(position).avg, getString(R.string.kmperl)));
		binding.tvFuelVolt.setText(String.format("%s %s", Constants._assets.get(position).fuel_volt, getString(R.string.v)));
		binding.tvFuel.setText(String.format("%s %s", Constants._assets.get(position).fuel, getString(R.string.l)));
		binding.tvLastFillingL.setText(String.format("%s %s", Constants._assets.get(position).last_fuel_value, getString(R.string.l)));
	}
}
