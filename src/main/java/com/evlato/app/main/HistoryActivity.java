/*
 * Shows where an asset was at a given moment. It requests the history for the Intent's startDate,
 * prints the date with the first returned address, and puts a marker at that row's coordinates
 * using the asset's stored marker icon. The map and the network response can arrive in either
 * order, so the response stores latLng and markerIcon and draws only if googleMap exists, while
 * onMapReady draws any position already stored. When no asset position is passed, the map and its
 * divider are hidden and -1 is sent as the asset id.
 */
package com.evlato.app.main;

import android.app.Activity;
import android.content.ContentValues;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.libraries.maps.CameraUpdateFactory;
import com.google.android.libraries.maps.GoogleMap;
import com.google.android.libraries.maps.OnMapReadyCallback;
import com.google.android.libraries.maps.SupportMapFragment;
import com.google.android.libraries.maps.model.BitmapDescriptorFactory;
import com.google.android.libraries.maps.model.CameraPosition;
import com.google.android.libraries.maps.model.LatLng;
import com.google.android.libraries.maps.model.MarkerOptions;
import com.google.gson.JsonSyntaxException;
import com.evlato.app.R;
import com.evlato.app.database.TableHelper;
import com.evlato.app.databinding.ActivityHistoryBinding;
import com.evlato.app.utils.Constants;
import com.evlato.app.utils.StoreUserData;
import com.evlato.app.utils.Utils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HistoryActivity extends AppCompatActivity implements OnMapReadyCallback, View.OnClickListener {

    Activity activity;

    GoogleMap googleMap;

    StoreUserData storeUserData;

    /**
     * page is not changed in this class and stays 1, so each getHistory call shows the progress
     * dialog. position indexes Constants._assets, with -1 meaning no asset.
     */
    int page = 1, position;

    /** The recorded position and its marker icon, kept for onMapReady when they come first. */
    LatLng latLng;
    String markerIcon = "";

    ActivityHistoryBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        storeUserData = new StoreUserData(activity);
        Utils.setTheme(activity);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_history);

        position = getIntent().getIntExtra("position", -1);

        SupportMapFragment mapFragment;

        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // googleMap stays null until onMapReady. If the response arrives first, onMapReady draws
        // its marker.
        mapFragment.getMapAsync(this);
        // Without an asset the map view and the line under it are hidden. The map is still
        // requested, so onMapReady runs anyway.
        if (position == -1) {
            mapFragment.getView().setVisibility(View.GONE);
            binding.line.setVisibility(View.GONE);
        }


        if (Utils.isOnline(activity))
            getHistory();
        else
            Utils.internetAlert(activity);
    }

    public void getHistory() {

        if (page == 1) {
            Utils.showProgress(activity);
        }

        // The request carries the user id, startDate, and either the selected asset's id or -1.
        Call<ResponseBody> call = Utils
                .callApi()
                .get_history(
                        storeUserData.getString("USER_ID"),
                        getIntent().getStringExtra("startDate"),
                        position != -1 ? Constants._assets.get(position).assets_id : -1
                );

        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                // The dialog is closed first, so a success, a false result and a JSON error all
                // leave it dismissed.
                Utils.dismissProgress();

                try {

                    if (response.code() == 200) {
                        String str_response = response.body().string();
                        Log.i("TAG", "onResponse: " + str_response);

                        JSONObject jsonObject = new JSONObject(str_response);

                        if (jsonObject.getBoolean("result")) {
                            // markerIcon is reset on each successful response and stays empty
                            // unless a stored icon row is found for the asset.
                            markerIcon = "";

                            // No asset is selected when position is -1
                            if (position != -1) {
                                TableHelper tableHelper = new TableHelper();

                                ContentValues contentValues = tableHelper.selectMarkerIcon(activity,
                                        "" + Constants._assets.get(position).assets_id);

                                // A null Id means the table has no row for this asset, so the
                                // empty icon name is kept.
                                if (contentValues.get("Id") != null) {
                                    markerIcon = contentValues.getAsString("markerIcon");
                                }
                            }

                            // Only the first entry of "rows" is used. startDate must match
                            // "yyyy-MM-dd HH:mm" to be reformatted.
                            binding.tvAddress.setText(Utils.parseDate(getIntent().getStringExtra("startDate"), "yyyy-MM-dd HH:mm", "dd.MM.yyyy HH:mm") +
                                    "\n\n" + jsonObject.getJSONArray("rows").getJSONObject(0).getString("address"));


                            try {
                                // lati and longi arrive as strings. A non-numeric value throws
                                // NumberFormatException, which is caught below, so the address is
                                // shown without a marker.
                                double lati = Double.parseDouble(jsonObject.getJSONArray("rows").getJSONObject(0).getString("lati"));
                                double longi = Double.parseDouble(jsonObject.getJSONArray("rows").getJSONObject(0).getString("longi"));

                                latLng = new LatLng(lati,
                                        longi);
                                // Leaving here keeps latLng set, so onMapReady can draw the marker
                                // once the map exists.
                                if (googleMap == null)
                                    return;
                                googleMap.addMarker(new MarkerOptions()
                                        .position(latLng)
                                        .icon(BitmapDescriptorFactory.fromBitmap(Utils.getMarkerBitmap(activity, markerIcon)))
                                );

                                CameraPosition cameraPosition = new CameraPosition.Builder()
                                        .target(latLng)
                                        .zoom(12)
                                        .build();
                                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                            } catch (NumberFormatException | NullPointerException e) {
                                e.printStackTrace();
                            }

                        } else {

                            // A false result shows the server's msg text and leaves the address
                            // and map untouched.
                            Toast.makeText(activity, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();

                        }

                    } else
                        Utils.serverError(activity);
                } catch (IOException e) {
                    e.printStackTrace();
                    Utils.serverError(activity);
                } catch (JSONException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                Utils.serverError(activity);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnBack) {
            finish();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;

        // A stored MAP_TYPE other than -1 is applied. -1 is treated as no saved choice and falls
        // back to the hybrid map.
        if (storeUserData.getInt("MAP_TYPE") != -1) {
            googleMap.setMapType(storeUserData.getInt("MAP_TYPE"));
        } else {
            googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        }


        if (position == -1) {


        }

        // A position that arrived before the map is drawn now.
        if (latLng != null) {
            googleMap.addMarker(new MarkerOptions()
                    .position(latLng)
                    .icon(BitmapDescriptorFactory.fromBitmap(Utils.getMarkerBitmap(activity, markerIcon))));
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                    .target(latLng).zoom(12).build()));
        }
    }

}
