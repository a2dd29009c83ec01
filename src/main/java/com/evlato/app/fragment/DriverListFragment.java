/*
 * Shows the drivers fetched for the stored user id in a swipe-to-refresh list. Each resume and
 * each pull-to-refresh calls getDrivers. It shows a progress indicator and enqueues a Retrofit
 * call. In the callback it stops both indicators, empties arrDrivers, refills it from the
 * Gson-parsed body and attaches a new DriverAdapter. Non-200 codes, unreadable or malformed bodies
 * and network failures all end in Utils.serverError.
 */
package com.evlato.app.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.evlato.app.R;
import com.evlato.app.adapter.DriverAdapter;
import com.evlato.app.databinding.FragmentDriverListBinding;
import com.evlato.app.pojo.Drivers;
import com.evlato.app.utils.StoreUserData;
import com.evlato.app.utils.Utils;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DriverListFragment extends Fragment {
	FragmentDriverListBinding binding;
	Activity activity;
	StoreUserData storeUserData;
	/**
	 * Backs the adapter built in onResponse and is emptied at the start of every reply, whether or
	 * not it succeeds.
	 */
	ArrayList<Drivers.DriverPOJO> arrDrivers = new ArrayList<>();
	DriverAdapter adapter;
	LinearLayoutManager layoutManager;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_driver_list, container, false);

		activity = getActivity();
		Log.i("TAG", "onCreateView: ");
		storeUserData = new StoreUserData(activity);

		layoutManager = new LinearLayoutManager(activity);
		binding.recyclerView.setHasFixedSize(true);
		binding.recyclerView.setLayoutManager(layoutManager);

		binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				getDrivers();
			}
		});

		return binding.getRoot();
	}

	@Override
	public void onResume() {
		super.onResume();

		// Runs on the first display as well as on return, so the list loads without the user
		// having to pull.
		getDrivers();
	}

	public void getDrivers() {
		Utils.showProgress(activity);
		Call<ResponseBody> call = Utils.callApi().get_driverlist(storeUserData.getString("USER_ID"));
		call.enqueue(new Callback<ResponseBody>() {
			@Override
			public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
				Utils.dismissProgress();
				binding.swipeRefresh.setRefreshing(false);
				// Cleared before the response code is checked, so a failed reply also drops the
				// drivers loaded earlier from this list.
				arrDrivers.clear();
				try {
					if (response.code() == 200) {
						String stringBody = response.body().string();

						Log.i("TAG", "onResponse: " + stringBody);
						StringReader reader = new StringReader(stringBody);
						// A body that does not match Drivers throws JsonSyntaxException here. A
						// null root or a null list makes the next line throw NullPointerException.
						// Both are caught below and show the server-error message.
						Drivers root = new Gson().fromJson(reader, Drivers.class);

						arrDrivers.addAll(root.list);
						// A new adapter is attached on each successful reply instead of notifying
						// the previous one.
						adapter = new DriverAdapter(activity, arrDrivers);
						binding.recyclerView.setAdapter(adapter);
					} else {
						Utils.serverError(activity);
					}
				} catch (IOException | NullPointerException | JsonSyntaxException e) {
					e.printStackTrace();
					Utils.serverError(activity);
				}
			}

			@Override
			public void onFailure(Call<ResponseBody> call, Throwable t) {
				// Covers network or conversion failure. Unlike onResponse, this path leaves the
				// swipe spinner running and the list as it was.
				t.printStackTrace();
				Utils.dismissProgress();
				Utils.serverError(activity);
			}
		});
	}
}
