/*
 * Shows the user's geofences either as a list or on a map. It swaps a fragment into main_content
 * and restyles the two toggle buttons to mark the active one. The floating add button opens the
 * polygon drawing screen, and when that returns RESULT_OK while the map is showing, the cached
 * geofences are cleared and a fresh map fragment is loaded. The visibility of btnList doubles as
 * the record of which mode is active, since only the map branch makes it visible. The map, API
 * client and location callbacks are empty or only log.
 */
package com.evlato.app.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.libraries.maps.GoogleMap;
import com.google.android.libraries.maps.OnMapReadyCallback;
import com.evlato.app.R;
import com.evlato.app.databinding.ActivityGeofenceBinding;
import com.evlato.app.fragment.GeofenceListFragment;
import com.evlato.app.fragment.GeofenceMapFragment;
import com.evlato.app.model.DrawingOption;
import com.evlato.app.model.DrawingOptionBuilder;
import com.evlato.app.utils.Constants;
import com.evlato.app.utils.LogTag;
import com.evlato.app.utils.StoreUserData;
import com.evlato.app.utils.Utils;

import java.lang.reflect.Method;

public class GeofenceActivity extends AppCompatActivity implements View.OnClickListener,
        OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

    Activity activity;

    ActivityGeofenceBinding binding;

    StoreUserData storeUserData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        storeUserData = new StoreUserData(activity);
        Utils.setTheme(activity);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_geofence);

        // Simulating a tap on btnGrid makes the list the starting view and applies the matching
        // button styles.
        onClick(binding.btnGrid);
        binding.floatingAddGeoFeance.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        if (v == binding.btnBack) {
            finish();
        } else if (v == binding.btnGrid) {
            // The active button takes the drawable named by the current theme's round_corner
            // attribute, looked up with the theme id from getThemeId. The inactive button gets the
            // plain white rounded background.
            int resourceId = activity.getTheme().obtainStyledAttributes(getThemeId(),
                    new int[]{R.attr.round_corner}).
                    getResourceId(0, 0);
            binding.btnGrid.setBackgroundDrawable(ContextCompat.getDrawable(activity, resourceId));
            binding.btnMap.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.white_round_corner));

            binding.btnGrid.setTextColor(ContextCompat.getColor(activity, R.color.white));
            binding.btnMap.setTextColor(ContextCompat.getColor(activity, R.color.black));

            binding.btnList.setVisibility(View.GONE);

            // Each switch builds a new fragment instance instead of reusing the previous one.
            changeFragment(new GeofenceListFragment());
        } else if (v == binding.btnMap) {
            int resourceId = activity.getTheme().obtainStyledAttributes(getThemeId(),
                    new int[]{R.attr.round_corner}).
                    getResourceId(0, 0);
            binding.btnMap.setBackgroundDrawable(ContextCompat.getDrawable(activity, resourceId));
            binding.btnGrid.setBackgroundDrawable(ContextCompat.getDrawable(activity, R.drawable.white_round_corner));

            binding.btnMap.setTextColor(ContextCompat.getColor(activity, R.color.white));
            binding.btnGrid.setTextColor(ContextCompat.getColor(activity, R.color.black));

            binding.btnList.setVisibility(View.VISIBLE);

            changeFragment(new GeofenceMapFragment());
        } else if (binding.floatingAddGeoFeance == v) {
            DrawingOption.DrawingType drawingType = DrawingOption.DrawingType.POLYGON;

            // The builder puts the starting map position and zoom, the translucent fill and stroke
            // colours, and flags for adding a polygon without asking to enable GPS into an Intent
            // for the drawing screen.
            Intent intent = new DrawingOptionBuilder().withLocation(35.744502, 51.368966).withMapZoom(14)
                    .withFillColor(Color.argb(60, 0, 0, 255))
                    .withStrokeColor(Color.argb(100, 255, 0, 0))
                    .withStrokeWidth(3)
                    .withRequestGPSEnabling(false)
                    .withAdd(true)
                    .withDrawingType(drawingType)
                    .build(activity);

            // Request code 10000 must match the check in onActivityResult, or a finished drawing
            // will not refresh the map.
            activity.startActivityForResult(intent, 10000);

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A geofence was added or edited. The list reloads on resume; the map draws the cached
        // geofences, so drop them and draw it again.
        if (requestCode == 10000 && resultCode == RESULT_OK && binding.btnList.getVisibility() == View.VISIBLE) {
            Constants._geofence.clear();
            onClick(binding.btnMap);
        }
    }

    /**
     * Replaces whatever fragment is in main_content without adding to the back stack, so Back
     * leaves the activity rather than returning to the other view.
     */
    public void changeFragment(Fragment f) {

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.main_content, f).commit();
    }

    /**
     * Reads the activity's theme resource id by reflection on Context.getThemeResId. It returns 0
     * if the method cannot be found or invoked.
     */
    int getThemeId() {
        try {
            // Look up the hidden getThemeResId() method
            Method m = Context.class.getMethod("getThemeResId");
            m.setAccessible(true);
            // Return the theme resource ID
            return (Integer) m.invoke(this);
        } catch (Exception e) {
            // Return invalid theme ID
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

    }

    /**
     * These client and location callbacks draw nothing. onConnectionSuspended, onConnectionFailed
     * and onLocationChanged only write a log line.
     */
    @Override
    public void onConnected(Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {
        LogTag.e("onConnectionSuspended " + i);

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        LogTag.e("onConnectionFailed " + connectionResult.getErrorMessage());

    }

    @Override
    public void onLocationChanged(Location location) {
        LogTag.e("onLocationChanged");
    }
}
