/*
 * The map loads asynchronously. onMapReady stores the GoogleMap, applies the saved map type, draws
 * the cached entry at zoom 15 and starts polling. Each successful response replaces the shared
 * list entry, redraws at the camera's current zoom and schedules the next poll through handler and
 * runnable. onDestroy removes the pending runnable so the cycle ends with the screen. googleMap,
 * position and the Constants._assets list are the state these steps share.
 */
package com.evlato.app.main;

import android.app.Activity;
import android.content.ContentValues;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.libraries.maps.CameraUpdateFactory;
import com.google.android.libraries.maps.GoogleMap;
import com.google.android.libraries.maps.OnMapReadyCallback;
import com.google.android.libraries.maps.SupportMapFragment;
import com.google.android.libraries.maps.model.BitmapDescriptorFactory;
import com.google.android.libraries.maps.model.LatLng;
import com.google.android.libraries.maps.model.MarkerOptions;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.evlato.app.R;
import com.evlato.app.database.TableHelper;
import com.evlato.app.databinding.ActivityMapBinding;
import com.evlato.app.pojo.Assets;
import com.evlato.app.utils.Constants;
import com.evlato.app.utils.StoreUserData;
import com.evlato.app.utils.Utils;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Modifier;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Live map of the asset at the "position" extra of Constants._assets: its marker is redrawn from
 * get_assets_detail_by_id every ten seconds while the screen is open.
 */
public class MapActivity extends AppCompatActivity implements OnMapReadyCallback, View.OnClickListener {

    Activity activity;
    ActivityMapBinding binding;
    StoreUserData storeUserData;
    GoogleMap googleMap;
    /**
     * This is the index into Constants._assets taken from the Intent. Every read and the write in
     * getAssetDetail use it.
     */
    int position = -1;
    /**
     * The handler is bound to the main looper, so the delayed poll runs on the UI thread, where
     * the map may be touched.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single instance is used so removeCallbacks in onDestroy can find the queued post.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            getAssetDetail();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        storeUserData = new StoreUserData(activity);
        Utils.setTheme(activity);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_map);
        position = getIntent().getIntExtra("position", -1);
        binding.tvTitle.setText(Constants._assets.get(position).assets_name);

        // The map fragment comes from the layout. getMapAsync calls onMapReady later on the main
        // thread, so googleMap stays null until then.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        // A stored value other than -1 is passed straight to setMapType. -1 falls back to the
        // hybrid map.
        if (storeUserData.getInt("MAP_TYPE") != -1)
            googleMap.setMapType(storeUserData.getInt("MAP_TYPE"));
        else
            googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        // The cached position is drawn first, so the map is not empty while the first request
        // runs. Polling starts here rather than in onCreate because showMarker needs googleMap.
        showMarker(15);
        getAssetDetail();
    }

    @Override
    protected void onDestroy() {
        // This drops a queued poll. A request already in flight still calls back, which is why
        // onResponse checks isDestroyed before posting again.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnBack) {
            finish();
        }
    }

    /**
     * Draws the asset's marker with its stored icon and centres the camera on it at the given zoom.
     * Missing or non-numeric coordinates leave the map empty.
     */
    void showMarker(float zoom) {
        // clear removes the previous marker, so a redraw leaves at most one marker.
        googleMap.clear();
        try {
            Assets.AssetPOJO assetPOJO = Constants._assets.get(position);
            // lati and longi are strings. A null makes parseDouble throw NullPointerException, and
            // non-numeric text throws NumberFormatException. Both are caught below, leaving the
            // map cleared.
            LatLng latLng = new LatLng(Double.parseDouble(assetPOJO.lati), Double.parseDouble(assetPOJO.longi));
            // This reads the icon chosen in MarkerSelectActivity for this asset id. Without a row,
            // meaning no "Id" value, the empty name is passed on to getMarkerBitmap.
            ContentValues data = new TableHelper().selectMarkerIcon(activity, "" + assetPOJO.assets_id);
            String markerIcon = "";
            if (data.get("Id") != null)
                markerIcon = data.getAsString("markerIcon");
            googleMap.addMarker(new MarkerOptions().position(latLng).title(assetPOJO.assets_name)
                    .icon(BitmapDescriptorFactory.fromBitmap(Utils.getMarkerBitmap(activity, markerIcon))));
            // On later polls the zoom passed in is the camera's own, so the view recentres on the
            // new position while keeping the user's zoom.
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
        } catch (NumberFormatException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-reads this asset, writes it back at the same list position, redraws the marker and asks
     * again ten seconds later.
     */
    public void getAssetDetail() {
        // The asset is requested by the stored user id and this asset's id. Retrofit's enqueue
        // runs the call off the main thread and delivers the callbacks on it.
        Utils.callApi().get_assets_detail_by_id(storeUserData.getString("USER_ID"), Constants._assets.get(position).assets_id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Only status 200 is parsed. Any other code shows the server error and posts
                    // nothing, so polling stops.
                    if (response.code() == 200) {
                        String s = response.body().string();
                        Log.i("TAG", "onResponse: " + s);
                        GsonBuilder gsonBuilder = new GsonBuilder();
                        // Fields with any of these three modifiers are neither read nor written by
                        // this Gson instance.
                        gsonBuilder.excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC);
                        Assets assets = gsonBuilder.create().fromJson(new StringReader(s), Assets.class);
                        // An empty list leaves the cached entry and marker as they were, but the
                        // next poll is still scheduled.
                        if (assets.list.size() > 0) {
                            // The entry is written back into the shared list, so other screens
                            // reading this position see the fresh values.
                            Constants._assets.set(position, assets.list.get(0));
                            showMarker(googleMap.getCameraPosition().zoom);
                        }
                        // The response can arrive after the activity is gone. Posting then would
                        // keep polling for a closed screen.
                        if (!isDestroyed())
                            handler.postDelayed(runnable, 10000);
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
                t.printStackTrace();
                Utils.serverError(activity);
            }
        });
    }
}
