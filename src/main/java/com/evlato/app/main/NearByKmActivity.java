/*
 * Shows the user's position on a map together with the assets from Constants._assets that lie
 * within a radius picked on the seekbar. onResume reads the GPS position into currentLocation, or
 * offers the location settings when no position is available. onMapReady centres the map on that
 * position and, when GPS is available, calls putMarkers. Each seekbar change calls putMarkers
 * again, which clears the map and redraws the circle and the in-range markers. The circle is
 * centred on a fresh GPS reading, while the distance filter uses currentLocation as it was at the
 * last onResume.
 */
package com.evlato.app.main;

import android.app.Activity;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.libraries.maps.CameraUpdateFactory;
import com.google.android.libraries.maps.GoogleMap;
import com.google.android.libraries.maps.OnMapReadyCallback;
import com.google.android.libraries.maps.SupportMapFragment;
import com.google.android.libraries.maps.model.BitmapDescriptorFactory;
import com.google.android.libraries.maps.model.CameraPosition;
import com.google.android.libraries.maps.model.Circle;
import com.google.android.libraries.maps.model.CircleOptions;
import com.google.android.libraries.maps.model.LatLng;
import com.google.android.libraries.maps.model.MarkerOptions;
import com.evlato.app.R;
import com.evlato.app.database.TableHelper;
import com.evlato.app.databinding.ActivityNearByKmBinding;
import com.evlato.app.pojo.Assets;
import com.evlato.app.service.GPSTracker;
import com.evlato.app.utils.Constants;
import com.evlato.app.utils.StoreUserData;
import com.evlato.app.utils.Utils;

public class NearByKmActivity extends AppCompatActivity implements OnMapReadyCallback, View.OnClickListener {
    ActivityNearByKmBinding binding;
    Activity activity;
    GoogleMap googleMap;
    StoreUserData storeUserData;
    int position = -1;
    int page = 1;
    GPSTracker gps;
    /**
     * Replaced on every onResume. When GPS can't be read, it keeps Location's default coordinates
     * of zero.
     */
    Location currentLocation;
    /**
     * The circle added by the most recent putMarkers. Its radius is in metres.
     */
    Circle circle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        storeUserData = new StoreUserData(activity);
        Utils.setTheme(activity);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_near_by_km);
        position = getIntent().getIntExtra("position", -1);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        binding.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Before the map is ready there is nothing to draw; onMapReady draws at the
                // progress then set.
                if (googleMap == null)
                    return;
                // putMarkers redraws everything for the new progress. For example, progress 5
                // gives a 5000 m circle, and only assets closer than 5000 m to currentLocation get
                // a marker.
                putMarkers();
                Log.i("TAG", "onProgressChanged: " + i);
                circle.setRadius(i * 1000);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        currentLocation = new Location("current");
        // A new tracker is made on each resume, so the position is read again after a return from
        // the settings screen.
        gps = new GPSTracker(activity);

        if (gps.canGetLocation()) {

            double latitude = gps.getLatitude();
            double longitude = gps.getLongitude();


            currentLocation.setLatitude(latitude);
            currentLocation.setLongitude(longitude);

        } else {
            showSettingsAlert();
        }

    }

    /**
     * The positive button opens the system location settings and keeps this screen, which then
     * reads GPS again in onResume. The negative button closes the dialog and finishes the screen.
     */
    public void showSettingsAlert() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        alertDialog.setTitle(R.string.gps_settings);
        alertDialog.setMessage(R.string.gps_message);
        alertDialog.setPositiveButton(getString(R.string.settings), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        });
        alertDialog.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                finish();
            }
        });
        alertDialog.show();
    }

    private void putMarkers() {
        // Clearing removes the previous circle, the markers and the user marker drawn in
        // onMapReady, so every call starts from an empty map.
        googleMap.clear();
        // The circle is centred on the GPS reading at call time, its radius the seekbar's
        // progress in km.
        circle = googleMap.addCircle(new CircleOptions()
                .center(new LatLng(gps.getLatitude(), gps.getLongitude()))
                .strokeWidth(0)
                .radius(binding.seekbar.getProgress() * 1000)
                .fillColor(((ColorDrawable) binding.imageTrans.getBackground()).getColor()));
        // An asset with unparseable or null coordinates is skipped through the catch below, and
        // the loop moves on to the next one.
        for (Assets.AssetPOJO assetPOJO : Constants._assets) {
            Location assetLocation = new Location("l");
            try {
                assetLocation.setLatitude(Double.parseDouble(assetPOJO.lati));
                assetLocation.setLongitude(Double.parseDouble(assetPOJO.longi));
                TableHelper tableHelper = new TableHelper();
                ContentValues icon = tableHelper.selectMarkerIcon(activity, "" + assetPOJO.assets_id);
                String markerIcon = "";
                // When no icon row exists, the empty name is used.
                if (icon.get("Id") != null)
                    markerIcon = icon.getAsString("markerIcon");

                // distanceTo returns metres. The limit is the circle's radius, progress km.
                if (currentLocation.distanceTo(assetLocation) < binding.seekbar.getProgress() * 1000) {
                    googleMap.addMarker(new MarkerOptions().
                            position(new LatLng(assetLocation.getLatitude(), assetLocation.getLongitude()))
                            .icon(BitmapDescriptorFactory.fromBitmap(Utils.getMarkerBitmap(activity, markerIcon))));
                }
            } catch (NumberFormatException | NullPointerException e) {
                e.printStackTrace();
            }

        }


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
        if (storeUserData.getInt("MAP_TYPE") != -1)
            googleMap.setMapType(storeUserData.getInt("MAP_TYPE"));
        else googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        // The catch covers currentLocation being null when the map is ready before onResume has
        // run.
        try {
            double lati = currentLocation.getLatitude();
            double longi = currentLocation.getLongitude();
            LatLng home = new LatLng(lati, longi);
            // The user's own marker uses a fixed drawable, unlike the assets' stored icons.
            this.googleMap.addMarker(new MarkerOptions().
                    position(home)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker)));
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(home)
                    .zoom(12).build();
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            googleMap.getUiSettings().setZoomControlsEnabled(true);
        } catch (NumberFormatException | NullPointerException e) {
            e.printStackTrace();
        }
        // Without a GPS position the map shows only the user marker until the seekbar is moved.
        if (gps.canGetLocation()) {
            putMarkers();
        }
    }
}
