/*
 * Fetches the user's geofences, parses them by hand with org.json and shows them in a
 * swipe-to-refresh list. getGeofence runs on each resume and each pull-to-refresh: it shows a
 * progress indicator, enqueues a Retrofit call and stops both indicators in the callback before
 * parsing. Each element of "data" becomes a GeofencePOJO carrying its point list in latLng. The
 * parsed list replaces both arrGeofence, which backs a new GeofenceAdapter, and the app-wide
 * Constants._geofence. Non-200 codes, read failures and network failures end in Utils.serverError,
 * while a JSONException is only logged.
 */
package com.evlato.app.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonSyntaxException;
import com.evlato.app.R;
import com.evlato.app.adapter.GeofenceAdapter;
import com.evlato.app.databinding.FragmentGeofenceListBinding;
import com.evlato.app.pojo.Geofence;
import com.evlato.app.utils.Constants;
import com.evlato.app.utils.LogTag;
import com.evlato.app.utils.StoreUserData;
import com.evlato.app.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GeofenceListFragment extends Fragment {
    FragmentGeofenceListBinding binding;
    Activity activity;
    StoreUserData storeUserData;
    /**
     * Backs the adapter created on each successful reply and is emptied at the start of every
     * reply, so an unsuccessful reply leaves it empty.
     */
    ArrayList<Geofence.GeofencePOJO> arrGeofence = new ArrayList<>();
    GeofenceAdapter adapter;
    LinearLayoutManager layoutManager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_geofence_list, container, false);

        activity = getActivity();
        storeUserData = new StoreUserData(activity);

        layoutManager = new LinearLayoutManager(activity);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(layoutManager);

        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getGeofence();
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on first display as well as on return, so the list reloads each time the fragment
        // comes to the front.
        getGeofence();
    }

    public void getGeofence() {
        Utils.showProgress(activity);
        // The request is keyed by the user id saved in StoreUserData under "USER_ID".
        Call<ResponseBody> call = Utils.callApi().ShowLandmarkDetailsByUID(storeUserData.getString("USER_ID"));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Utils.dismissProgress();
                binding.swipeRefresh.setRefreshing(false);
                // Cleared before the response code is checked, so even a failed reply removes the
                // geofences shown earlier.
                arrGeofence.clear();

                try {
                    if (response.code() == 200) {
                        // The reply is parsed by hand with org.json, so every key read below with
                        // get... is required. getString, getJSONArray and getJSONObject throw
                        // JSONException when a key is missing; radius, distance_unit, sms_alert and
                        // email_alert are optional.
                        Geofence root = new Geofence();
                        String stringBody = response.body().string();

                        LogTag.e("onResponse: " + stringBody);

                        // A body that is not a JSON object throws JSONException here, which is
                        // handled by the second catch.
                        JSONObject jOverallObject = new JSONObject(stringBody);
                        root.result = jOverallObject.getString("result");
                        root.msg = jOverallObject.getString("msg");
                        JSONArray jArrayData = jOverallObject.getJSONArray("data");
                        for (int i = 0; i < jArrayData.length(); i++) {
                            JSONObject jDataObject = jArrayData.getJSONObject(i);
                            Geofence.GeofencePOJO geofencePOJO = new Geofence.GeofencePOJO();
                            geofencePOJO.id = jDataObject.getString("Id");
                            // Read as an int. A value that cannot be coerced to an int also throws
                            // JSONException.
                            geofencePOJO.type = jDataObject.getInt("type");
                            geofencePOJO.area_id = jDataObject.getString("area_id");
                            // An absent radius becomes 0 and the three absent strings below become
                            // null, so code reading these fields gets 0 or null rather than an
                            // exception.
                            geofencePOJO.radius = jDataObject.optDouble("radius", 0);
                            geofencePOJO.distance_unit = jDataObject.optString("distance_unit", null);
                            geofencePOJO.sms_alert = jDataObject.optString("sms_alert", null);
                            geofencePOJO.email_alert = jDataObject.optString("email_alert", null);
                            geofencePOJO.lat = jDataObject.getString("lat");
                            geofencePOJO.lng = jDataObject.getString("lng");
                            geofencePOJO.device_ids = jDataObject.getString("device_ids");
                            geofencePOJO.in_alert = jDataObject.getString("in_alert");
                            geofencePOJO.out_alert = jDataObject.getString("out_alert");
                            geofencePOJO.device_name = jDataObject.getString("device_name");
                            // Each object in "lat_lang" adds one Latlong, in array order. For
                            // example, three objects yield three entries in latLng, and an empty
                            // array adds none.
                            JSONArray jLatLongArray = jDataObject.getJSONArray("lat_lang");
                            for (int j = 0; j < jLatLongArray.length(); j++) {
                                JSONObject jLatLongObject = jLatLongArray.getJSONObject(j);
                                Geofence.Latlong latlong = new Geofence.Latlong();
                                latlong.lat = jLatLongObject.getString("lat");
                                latlong.lang = jLatLongObject.getString("lang");
                                geofencePOJO.latLng.add(latlong);
                            }
                            geofencePOJO.addUid = jDataObject.getString("add_uid");
                            geofencePOJO.address = jDataObject.getString("address");
                            geofencePOJO.name = jDataObject.getString("name");

                            // An exception on any element abandons the whole reply, so elements
                            // parsed before it are never shown.
                            root.list.add(geofencePOJO);
                        }

                        // Constants._geofence is shared across the app. Clearing it before addAll
                        // replaces its contents instead of appending to those of an earlier reply.
                        Constants._geofence.clear();
                        arrGeofence.clear();
                        arrGeofence.addAll(root.list);
                        Constants._geofence.addAll(root.list);
                        // A fresh adapter is attached on every success rather than notifying the
                        // existing one.
                        adapter = new GeofenceAdapter(activity, arrGeofence);
                        binding.recyclerView.setAdapter(adapter);
                    } else {
                        Utils.serverError(activity);
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                    LogTag.e("IOException :: " + e.getMessage());
                    Utils.serverError(activity);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Covers network or conversion failure. The swipe refresh spinner keeps its state
                // and the list is not cleared.
                t.printStackTrace();
                Utils.dismissProgress();
                Utils.serverError(activity);
            }
        });
    }
}
