/*
 * Shows one asset as a marker on a map, with buttons that tilt the camera and change the map type.
 * onCreate asks for the map asynchronously and, when the device is online, starts the asset
 * request at the same time. Whichever of onMapReady or the response callback runs second finds
 * both googleMap and latLng set, and that one draws the marker. The click handler acts on the map
 * only after onMapReady has stored it, and it marks the pressed button with the theme's square
 * drawable found through getThemeId. The asset response also overwrites the shared
 * Constants._assets list.
 */
package com.evlato.app.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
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
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.evlato.app.R;
import com.evlato.app.databinding.ActivityNotificationMapBinding;
import com.evlato.app.pojo.Assets;
import com.evlato.app.utils.Constants;
import com.evlato.app.utils.StoreUserData;
import com.evlato.app.utils.Utils;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Method;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the asset whose id comes in the "assets_id" extra as a marker on a map, with 2D/3D tilt
 * buttons, a satellite button and a map-type popup.
 */
public class NotificationMapActivity extends AppCompatActivity implements OnMapReadyCallback, View.OnClickListener {
    ActivityNotificationMapBinding binding;
    Activity activity;
    /**
     * Position of the asset whose id matches the "assets_id" extra, set by the response callback.
     * It stays null when the device is offline, the request fails or nothing matches, and then
     * onMapReady draws no marker.
     */
    LatLng latLng;
    /**
     * Stays null until onMapReady runs. The click handler and the response callback both test it
     * before using it.
     */
    GoogleMap googleMap;
    StoreUserData storeUserData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        storeUserData = new StoreUserData(activity);
        Utils.setTheme(activity);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification_map);

        // googleMap stays null until onMapReady runs, and the asset request below is started
        // without waiting for it; an asset that comes first is drawn by onMapReady.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);


        // When offline no request is made, so the map opens with no marker and Constants._assets
        // is left unchanged.
        if (Utils.isOnline(activity)) {
            getAllAssets();
        } else {
            Utils.internetAlert(activity);
        }
    }


    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        // A stored value of -1 is taken to mean no saved choice, and the map then opens in hybrid
        // mode.
        if (storeUserData.getInt("MAP_TYPE") != -1) {
            googleMap.setMapType(storeUserData.getInt("MAP_TYPE"));
        } else {
            googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        }
        // Covers the case where the asset response came first: its callback set latLng but skipped
        // drawing because googleMap was still null.
        if (latLng != null) {
            googleMap.addMarker(new MarkerOptions()
                    .position(latLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker)));
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                    .target(latLng).zoom(12).build()));
        }
    }


    @Override
    public void onClick(View v) {
        // Back is checked before the googleMap null test, so it works before the map is ready. It
        // starts MainActivity explicitly and then closes this screen.
        if (v == binding.btnBack) {
            activity.startActivity(new Intent(activity, MainActivity.class));
            finish();
        } else if (googleMap == null) {
            // Before onMapReady the map buttons have no map to act on.
            return;
        } else if (v == binding.btn2d) {
            // Keeps the current centre and sets zoom 15 with tilt 0. The 3D branch is the same
            // except for tilt 45, so switching between them only changes the viewing angle.
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(googleMap.getCameraPosition().target)
                    .zoom(15)
                    .tilt(0)
                    .build();
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            // The other two buttons go back to the plain grey colour, and only the pressed button
            // gets the square drawable, so at most one button looks selected.
            binding.btn3d.setBackgroundColor(ContextCompat.getColor(activity, R.color.tlightGrey));
            binding.btnSatellite.setBackgroundColor(ContextCompat.getColor(activity, R.color.tlightGrey));
            // Resolves R.attr.square against the style id from getThemeId. If the attribute is not
            // found there, getResourceId returns its default of 0.
            TypedArray a1 = activity.getTheme().obtainStyledAttributes(getThemeId(), new int[]{R.attr.square});
            int attributeResourceId = a1.getResourceId(0, 0);
            binding.btn2d.setBackgroundDrawable(ContextCompat.getDrawable(activity, attributeResourceId));
        } else if (v == binding.btn3d) {
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(googleMap.getCameraPosition().target)
                    .zoom(15)
                    .tilt(45)
                    .build();
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            binding.btn2d.setBackgroundColor(ContextCompat.getColor(activity, R.color.tlightGrey));
            binding.btnSatellite.setBackgroundColor(ContextCompat.getColor(activity, R.color.tlightGrey));
            TypedArray a1 = activity.getTheme().obtainStyledAttributes(getThemeId(), new int[]{R.attr.square});
            int attributeResourceId = a1.getResourceId(0, 0);
            binding.btn3d.setBackgroundDrawable(ContextCompat.getDrawable(activity, attributeResourceId));
        } else if (v == binding.btnSatellite) {
            // Only changes the map type, and the choice is not written to MAP_TYPE. The camera
            // tilt stays as it was, yet the 2D and 3D highlights are cleared.
            googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            binding.btn2d.setBackgroundColor(ContextCompat.getColor(activity, R.color.tlightGrey));
            binding.btn3d.setBackgroundColor(ContextCompat.getColor(activity, R.color.tlightGrey));
            TypedArray a1 = activity.getTheme().obtainStyledAttributes(getThemeId(), new int[]{R.attr.square});
            int attributeResourceId = a1.getResourceId(0, 0);
            binding.btnSatellite.setBackgroundDrawable(ContextCompat.getDrawable(activity, attributeResourceId));
        } else if (v == binding.btnSettings) {
            // The popup is anchored to the settings button, and its items come from
            // R.menu.map_type.
            PopupMenu popup = new PopupMenu(activity, binding.btnSettings);
            MenuInflater inflater = popup.getMenuInflater();
            inflater.inflate(R.menu.map_type, popup.getMenu());
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.cb_map_normal:
                            googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                            break;
                        case R.id.cb_map_terrain:
                            googleMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                            break;
                        case R.id.cb_map_hybrid:
                            googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                            break;
                        case R.id.cb_map_satellite:
                            googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                            break;
                        // Any other item id reapplies the stored MAP_TYPE. None of these choices
                        // are saved, so the next launch again uses the stored value or hybrid.
                        default:
                            googleMap.setMapType(storeUserData.getInt("MAP_TYPE"));
                    }
                    // Returning true marks every item click as handled, including the default
                    // case.
                    return true;
                }
            });
            popup.show();
        }
    }


    /**
     * Fetches assets for the stored "USER_ID", replaces Constants._assets with the returned list,
     * and marks each asset matching the "assets_id" extra.
     */
    public void getAllAssets() {
        // The progress shown here is dismissed at the start of onResponse, before the status code
        // is checked.
        Utils.showProgress(activity);
        Call<ResponseBody> call = Utils.callApi().get_assets(storeUserData.getString("USER_ID"));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                Utils.dismissProgress();
                try {
                    // Only status 200 is parsed. Any other code, including other 2xx codes, goes
                    // to serverError.
                    if (response.code() == 200) {
                        Gson gson;
                        // string() reads the whole body at once. A null body throws
                        // NullPointerException, which the outer catch turns into serverError.
                        String jsonStr = response.body().string();
                        Log.i("TAG", "onResponse: " + jsonStr);
                        StringReader reader = new StringReader(jsonStr);
                        gson = new Gson();
                        Assets assets = gson.fromJson(reader, Assets.class);
                        // Replaces the shared list outright with this response's list, so other
                        // screens reading Constants._assets see only these assets.
                        Constants._assets = assets.list;
                        Log.i("TAG", "onResponse: " + Constants._assets.size());
                        for (Assets.AssetPOJO assetPOJO : assets.list) {
                            // The extra is read again for each asset. A missing extra gives -1,
                            // which matches no asset unless one has id -1. If several assets
                            // match, each one adds a marker and latLng ends up holding the last.
                            if (assetPOJO.assets_id == getIntent().getIntExtra("assets_id", -1)) {
                                try {
                                    // lati and longi are strings. An unparsable value throws
                                    // NumberFormatException, which the inner catch handles, so
                                    // only that asset is skipped and the loop goes on.
                                    latLng = new LatLng(Double.parseDouble(assetPOJO.lati), Double.parseDouble(assetPOJO.longi));
                                    // While the map is not ready, latLng is kept for onMapReady.
                                    // That means only the last matching position is drawn in that
                                    // case.
                                    if (googleMap == null)
                                        continue;
                                    googleMap.addMarker(new MarkerOptions()
                                            .position(latLng)
                                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker)));
                                    CameraPosition cameraPosition = new CameraPosition.Builder()
                                            .target(latLng)
                                            .zoom(12)
                                            .build();
                                    googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        Utils.serverError(activity);
                    }
                } catch (IOException | NumberFormatException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                    Utils.serverError(activity);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                t.printStackTrace();
                Utils.serverError(activity);
            }
        });
    }

    // Reads the current theme resource id through the hidden Context method
    int getThemeId() {
        try {
            Class<?> wrapper = Context.class;
            // getMethod finds only public methods, here one declared on Context, and it is invoked
            // on this activity. Any failure in the lookup, the access or the call is printed and 0
            // is returned, and the click handler then passes 0 as the style id to
            // obtainStyledAttributes.
            Method method = wrapper.getMethod("getThemeResId");
            method.setAccessible(true);
            return (Integer) method.invoke(this);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
