/*
 * Replays a vehicle's route over a date range on a Google map, one point at a time, with the
 * fuel-removal report points as the path. Once the map is ready, two paginated reports load in
 * parallel: the fuel-removal points and the all-points report. Each fetches its pages one after
 * another and sets its own done flag, and whichever finishes second switches the camera to 3D and
 * starts playback. Playback is drawPaths re-posting itself through handler: each step draws one
 * red segment from index marker to marker + 1, moves the single vehicle marker and camera, and
 * advances marker. Pause cancels the pending step, play resumes or restarts, and previous/next
 * move marker by one by hand; the shared index, marker and is2d tie these paths together.
 */
package com.evlato.app.main.mapViewReport;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.libraries.maps.CameraUpdate;
import com.google.android.libraries.maps.CameraUpdateFactory;
import com.google.android.libraries.maps.GoogleMap;
import com.google.android.libraries.maps.OnMapReadyCallback;
import com.google.android.libraries.maps.SupportMapFragment;
import com.google.android.libraries.maps.model.BitmapDescriptorFactory;
import com.google.android.libraries.maps.model.CameraPosition;
import com.google.android.libraries.maps.model.LatLng;
import com.google.android.libraries.maps.model.Marker;
import com.google.android.libraries.maps.model.MarkerOptions;
import com.google.android.libraries.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.evlato.app.R;
import com.evlato.app.database.TableHelper;
import com.evlato.app.databinding.ActivityFuelRemovalReportMapBinding;
import com.evlato.app.pojo.AllPointReport;
import com.evlato.app.pojo.FuelRemovalReport;
import com.evlato.app.utils.Constants;
import com.evlato.app.utils.StoreUserData;
import com.evlato.app.utils.Utils;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Method;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FuelRemovalReportActivity extends AppCompatActivity implements View.OnClickListener, OnMapReadyCallback {

    Activity activity;
    ActivityFuelRemovalReportMapBinding binding;
    StoreUserData storeUserData;
    /**
     * 1-based page of the fuel-removal report to request next; page 1 shows the progress dialog
     * and clears fuelReport before adding.
     */
    int page = 1;
    /**
     * totalPages and allTotalPages come from each response's total_pages; allPage is the page
     * counter for the all-points report.
     */
    int totalPages = 1, allPage = 1, allTotalPages = 1;
    /**
     * Points played back in order; their lat and lng are strings parsed with Double.parseDouble at
     * every use.
     */
    ArrayList<FuelRemovalReport.ReportPOJO> fuelReport = new ArrayList<>();
    GoogleMap googleMap;
    /**
     * Index into Constants._assets from the "position" extra; the title, marker icon lookup and
     * both API calls read the asset at this index.
     */
    int position;
    /**
     * The one vehicle marker on the map; every step removes it before adding the new one, so only
     * the latest position shows it.
     */
    Marker mrk;
    /**
     * Index of the current point in fuelReport; drawPaths and next advance it by one, previous
     * moves it back by one.
     */
    int marker = 0;
    Handler handler;
    /**
     * One playback step, posted by drawPaths and removed by pause and onDestroy, so at most the
     * latest posted step is pending.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            drawPaths();
        }
    };
    /**
     * All-points report rows, with coordinates in lati and longi; drawPaths compares them to fuel
     * points by index marker.
     */
    ArrayList<AllPointReport.ReportPOJO> arrReport = new ArrayList<>();
    boolean is2d = true;
    /**
     * allDone and reportDone are set when the last page of each report arrives; each callback
     * starts playback only if the other flag is already set.
     */
    boolean allDone = false;
    boolean reportDone = false;
    /**
     * Icon name passed to Utils.getMarkerBitmap for every vehicle marker; stays empty when the
     * asset has no stored icon row.
     */
    String markerIcon ="";

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        activity = this;
        handler = new Handler();
        storeUserData = new StoreUserData(activity);

        Utils.setTheme(activity);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fuel_removal_report_map);
        binding.tvTitle.setText("Fuel Removal Report");
        position = getIntent().getIntExtra("position", -1);
        binding.tvVehicleName.setText(Constants._assets.get(position).assets_name);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        // The returned ContentValues carries an "Id" only when a row exists for this asset's id,
        // which is how the branch below tells stored icon from none.
        ContentValues cv = new TableHelper().selectMarkerIcon(activity, Constants._assets.get(position).assets_id+"");
        if (cv.get("Id") != null){
            markerIcon = cv.getAsString("markerIcon");
        }else{
            markerIcon = "";
        }

        // The reports are asked for in onMapReady, so every map call of their callbacks finds
        // googleMap set.
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnBack)
            finish();
        else if (v == binding.ivPause) {
            handler.removeCallbacks(runnable);
            binding.ivPause.setVisibility(View.GONE);
            binding.ivPlay.setVisibility(View.VISIBLE);
            binding.ivNext.setVisibility(View.VISIBLE);
            binding.ivPrevious.setVisibility(View.VISIBLE);
            binding.seekbar.setVisibility(View.INVISIBLE);
        } else if (v == binding.ivPlay) {
            // At or past the last index playback has nothing left to draw, so it restarts: with 5
            // points and marker 4, marker goes to 0 and clear removes all drawn segments and
            // markers.
            if (fuelReport.size() - 1 <= marker) {
                marker = 0;
                googleMap.clear();
            }
            // drawPaths draws one step and posts the next, so this single call keeps playback
            // running until pause or the end.
            drawPaths();

            binding.ivPlay.setVisibility(View.GONE);
            binding.ivPause.setVisibility(View.VISIBLE);
            binding.ivNext.setVisibility(View.INVISIBLE);
            binding.ivPrevious.setVisibility(View.INVISIBLE);
            binding.seekbar.setVisibility(View.VISIBLE);
        } else if (v == binding.ivPrevious) {
            // Steps back one point and recenters at zoom 16 with the vehicle marker there;
            // segments already drawn stay on the map.
            if (marker > 0) {
                marker--;

                LatLng latLng = new LatLng(Double.parseDouble(fuelReport.get(marker).lat),
                        Double.parseDouble(fuelReport.get(marker).lng));
                CameraUpdate center = CameraUpdateFactory.newLatLng(latLng);
                CameraUpdate zoom = CameraUpdateFactory.zoomTo(16);
                googleMap.moveCamera(center);
                googleMap.animateCamera(zoom);
                if (mrk != null) {
                    mrk.remove();
                }
                mrk = googleMap.addMarker(new MarkerOptions()
                        .position(latLng)
                        .icon(BitmapDescriptorFactory.fromBitmap(Utils.getMarkerBitmap(activity, markerIcon))));
            }
        } else if (v == binding.ivNext) {
            // After the increment it draws the segment from marker - 1 to marker, so stepping
            // forward by hand extends the path as playback does; with marker 2 it becomes 3 and
            // draws 2 to 3.
            if (marker < fuelReport.size() - 1) {
                marker++;

                LatLng latLng = new LatLng(Double.parseDouble(fuelReport.get(marker).lat),
                        Double.parseDouble(fuelReport.get(marker).lng));
                CameraUpdate center = CameraUpdateFactory.newLatLng(latLng);
                CameraUpdate zoom = CameraUpdateFactory.zoomTo(16);
                CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(latLng)
                        .zoom(16)
                        .build();
                googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                if (mrk != null) {
                    mrk.remove();
                }

                PolylineOptions polyOptions = new PolylineOptions()
                        .color(Color.RED)
                        .width(5)
                        .add(new LatLng(Double.parseDouble(fuelReport.get((marker-1)).lat),
                                Double.parseDouble(fuelReport.get((marker-1)).lng)))
                        .add(new LatLng(Double.parseDouble(fuelReport.get(marker).lat),
                                Double.parseDouble(fuelReport.get(marker).lng)));
                googleMap.addPolyline(polyOptions);

                mrk = googleMap.addMarker(new MarkerOptions()
                        .position(latLng)
                        .icon(BitmapDescriptorFactory.fromBitmap(Utils.getMarkerBitmap(activity, markerIcon))));
            }
        } else if (v == binding.btn2d) {
            // drawPaths reads is2d to choose the tilt of later playback steps.
            is2d = true;
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(googleMap.getCameraPosition().target)      // Keeps the current center of the map
                    .zoom(googleMap.getCameraPosition().zoom)               // Keeps the current zoom
                    .tilt(0)                   // Sets the tilt of the camera to 0 degrees
                    .build();                   // Creates a CameraPosition from the builder
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            binding.btn3d.setBackgroundColor(ContextCompat.getColor(activity, R.color.tlightGrey));
            binding.btnSatellite.setBackgroundColor(ContextCompat.getColor(activity, R.color.tlightGrey));
            // The selected button gets the drawable from the theme's square attribute and the
            // other two are reset to the grey color.
            int[] attrs = {R.attr.square};
            TypedArray ta = activity.getTheme().obtainStyledAttributes(getThemeId(), attrs);
            int backgroundResourceId = ta.getResourceId(0, 0);
            binding.btn2d.setBackgroundDrawable(ContextCompat.getDrawable(activity, backgroundResourceId));
        } else if (v == binding.btn3d) {
            // Keeps the current center and zoom and only tilts to 45 degrees; playback steps read
            // is2d for their own tilt.
            is2d = false;
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(googleMap.getCameraPosition().target)      // Keeps the current center of the map
                    .zoom(googleMap.getCameraPosition().zoom)               // Keeps the current zoom
                    .tilt(45)                   // Sets the tilt of the camera to 45 degrees
                    .build();                   // Creates a CameraPosition from the builder
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            binding.btn2d.setBackgroundColor(ContextCompat.getColor(activity, R.color.tlightGrey));
            binding.btnSatellite.setBackgroundColor(ContextCompat.getColor(activity, R.color.tlightGrey));

            int[] attrs = {R.attr.square};
            TypedArray ta = activity.getTheme().obtainStyledAttributes(getThemeId(), attrs);
            int backgroundResourceId = ta.getResourceId(0, 0);
            binding.btn3d.setBackgroundDrawable(ContextCompat.getDrawable(activity, backgroundResourceId));
        } else if (v == binding.btnSettings) {
            // Popup menu for choosing the map type; an item without a case falls back to the map
            // type stored under MAP_TYPE.
            PopupMenu popupMenu = new PopupMenu(activity, binding.btnSettings);
            popupMenu.getMenuInflater()
                    .inflate(R.menu.map_type, popupMenu.getMenu());

            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.cb_map_normal:
                            googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                            break;
                        case R.id.cb_map_hybrid:
                            googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                            break;
                        case R.id.cb_map_satellite:
                            googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                            break;
                        case R.id.cb_map_terrain:
                            googleMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                            break;
                        default:
                            googleMap.setMapType(storeUserData.getInt("MAP_TYPE"));
                    }
                    return true;
                }
            });
            popupMenu.show();
        }
    }

    /**
     * Finds a method named getThemeResId on Context by reflection and invokes it on this activity;
     * any exception is printed and 0 is returned.
     */
    int getThemeId() {
        try {
            Class<?> wrapper = Context.class;
            Method method = wrapper.getMethod("getThemeResId");
            method.setAccessible(true);
            return (Integer) method.invoke(this);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // A stored MAP_TYPE of -1 means no saved choice, so the map opens in hybrid mode.
        if (storeUserData.getInt("MAP_TYPE") != -1)
            googleMap.setMapType(storeUserData.getInt("MAP_TYPE"));
        else
            googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        // Both requests start together and run independently; the done flags in their callbacks
        // join them.
        getFuelReports();
        getAllPointReports();
    }

    /**
     * Requests one page with the user id, asset id and the startDate, endDate and volt extras,
     * then calls itself for the next page until total_pages is reached.
     */
    public void getFuelReports() {
        if (page == 1)
            Utils.showProgress(activity);
        Call<ResponseBody> call = Utils.callApi().fuel_removal_report(
                storeUserData.getString("USER_ID"),
                Constants._assets.get(position).assets_id,
                getIntent().getStringExtra("startDate"),
                getIntent().getStringExtra("endDate"),
                getIntent().getStringExtra("volt"),
                page);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A response arriving after the activity is finishing or destroyed is dropped, so
                // nothing touches a closed screen.
                if (isFinishing() || isDestroyed()) return;
                try {
                    if (response.code() == 200) {
                        // A null body throws NullPointerException here, and bad JSON throws
                        // JsonSyntaxException; both are caught below and shown as a server error.
                        String res = response.body().string();
                        Log.i("TAG", "onResponse: " + res);
                        StringReader reader = new StringReader(res);
                        Gson gson = new Gson();
                        FuelRemovalReport _report = gson.fromJson(reader, FuelRemovalReport.class);
                        totalPages = _report.total_pages;
                        if (page == 1)
                            fuelReport.clear();
                        fuelReport.addAll(_report.list);

                        Log.i("TAG", "onResponse: page = " + page
                                + "-\n total - " + totalPages + "\n" + _report.list.size());
                        // With total_pages 3, pages 1, 2 and 3 are fetched one after another, each
                        // appended to fuelReport, and reportDone is set only after page 3.
                        if (totalPages > page) {
                            page++;
                            getFuelReports();
                        } else {
                            // Playback starts once both reports have been loaded
                            reportDone = true;
                            if (allDone) {
                                // Switching to 3D first sets is2d to false, so the first drawn step
                                // already uses the 45 degree tilt.
                                onClick(binding.btn3d);
                                Utils.dismissProgress();
                                drawPaths();
                            }
                        }
                    } else
                        Utils.serverError(activity);
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                    Utils.serverError(activity);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                // The progress dialog shown for page 1 is dismissed before the error is shown.
                Utils.dismissProgress();
                Utils.serverError(activity);
            }
        });
    }
    /**
     * Same paging pattern as getFuelReports for the all-points report, without the volt extra, and
     * setting allDone at its last page.
     */
    public void getAllPointReports() {
        if (allPage == 1)
            Utils.showProgress(activity);
        Call<ResponseBody> call = Utils.callApi().all_points_report(
                storeUserData.getString("USER_ID"),
                Constants._assets.get(position).assets_id,
                getIntent().getStringExtra("startDate"),
                getIntent().getStringExtra("endDate"),
                allPage);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (isFinishing() || isDestroyed()) return;
                try {
                    if (response.code() == 200) {
                        String res = response.body().string();
                        Log.i("TAG", "onResponse: " + res);
                        StringReader reader = new StringReader(res);
                        Gson gson = new Gson();
                        AllPointReport _report = gson.fromJson(reader, AllPointReport.class);
                        // As with the fuel report, a page count above allPage makes the callback
                        // fetch the next page.
                        allTotalPages = _report.total_pages;
                        if (allPage == 1)
                            arrReport.clear();
                        arrReport.addAll(_report.list);

                        Log.i("TAG", "onResponse: page = " + allPage
                                + "-\n total - " + allTotalPages + "\n" + _report.list.size());
                        if (allTotalPages > allPage) {
                            allPage++;
                            getAllPointReports();
                        }else {
                            // If the fuel report is still loading, its own callback starts
                            // playback once it finishes.
                            allDone = true;
                            if (reportDone) {
                                onClick(binding.btn3d);
                                Utils.dismissProgress();
                                drawPaths();
                            }
                        }
                    } else
                        Utils.serverError(activity);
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

    /**
     * One playback step: moves the vehicle to point marker + 1, draws the segment from marker to
     * it, advances marker and schedules the next step.
     */
    void drawPaths() {
        // A step needs a point at marker + 1, and playback runs only while marker is below size -
        // 1. With 5 points it draws steps for marker 0, 1, 2 and 3, then pauses.
        if (fuelReport.size() - 1 > marker) {
            if (mrk != null) {
                mrk.remove();
            }
            mrk = googleMap.addMarker(new MarkerOptions()
                    .position(new LatLng(Double.parseDouble(fuelReport.get(marker + 1).lat),
                            Double.parseDouble(fuelReport.get(marker + 1).lng)))
                    .icon(BitmapDescriptorFactory.fromBitmap(Utils.getMarkerBitmap(activity, markerIcon))));

            // Camera jumps, without animation, to the next point at zoom 16, tilted 45 degrees in
            // 3D and flat in 2D.
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .tilt(is2d ? 0 : 45)                   // Sets the tilt for 2D or 3D view
                    .target(new LatLng(Double.parseDouble(fuelReport.get(marker + 1).lat),
                            Double.parseDouble(fuelReport.get(marker + 1).lng)))               // Centers the map on the next point
                    .zoom(16)               // Sets the zoom
                    .build();                   // Creates a CameraPosition from the builder
            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));


            try {
                // For each fuel point whose lat and lng strings equal the lati and longi of
                // arrReport at index marker, a marker is added at arrReport's point marker + 1;
                // the match is plain string equality, so the same coordinates written differently
                // do not match.
                for (FuelRemovalReport.ReportPOJO pojo : fuelReport) {
                    if (pojo.lat.equals(arrReport.get(marker).lati) &&
                            pojo.lng.equals(arrReport.get(marker).longi)) {
                        googleMap.addMarker(new MarkerOptions()
                                .position(new LatLng(Double.parseDouble(arrReport.get(marker+1).lati),
                                        Double.parseDouble(arrReport.get(marker+1).longi)))
                                .icon(BitmapDescriptorFactory.fromBitmap(Utils.getMarkerBitmap(activity, markerIcon))));
                    }
                }
            }catch (NumberFormatException | NullPointerException | IndexOutOfBoundsException e){
                e.printStackTrace();
            }

            // The red segment joins points marker and marker + 1, so consecutive steps build one
            // continuous path.
            PolylineOptions polyOptions = new PolylineOptions()
                    .color(Color.RED)
                    .width(5)
                    .add(new LatLng(Double.parseDouble(fuelReport.get((marker)).lat),
                            Double.parseDouble(fuelReport.get((marker)).lng)))
                    .add(new LatLng(Double.parseDouble(fuelReport.get(marker + 1).lat),
                            Double.parseDouble(fuelReport.get(marker + 1).lng)));
            googleMap.addPolyline(polyOptions);
            // Advanced before posting, so the next run draws from the point just reached.
            marker++;
            // Delay is (20 - (progress + 5)) * 100 ms: progress 0 waits 1500 ms and progress 10
            // waits 500 ms, so a higher seekbar value plays faster.
            handler.postDelayed(runnable, (20 - (binding.seekbar.getProgress() + 5)) * 100);
        } else {
            // No next point is left, so playback ends by going through the pause branch, which
            // cancels any pending step and shows play, previous and next.
            onClick(binding.ivPause);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Playback posts its next step each time; a pending step would draw on the closed screen.
        handler.removeCallbacks(runnable);
    }
}
