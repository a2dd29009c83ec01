/*
 * Plays back one vehicle's fuel-raised report as an animated route on a Google map. onCreate picks
 * the vehicle from Constants._assets at the intent's "position" extra, loads its stored marker
 * icon and asks for the map. onMapReady applies the map type and starts two paged API loads, the
 * fuel report and the all-point report, each requesting its next page from its own callback until
 * total_pages is reached. The second load to finish switches to 3D and starts drawPaths, which
 * draws one segment per step and reposts itself through handler until the points run out.
 * onClick's play, pause, step and tilt controls share the marker index, the moving marker mrk and
 * is2d with drawPaths.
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
import com.evlato.app.databinding.ActivityFuelRaisedReportMapBinding;
import com.evlato.app.pojo.AllPointReport;
import com.evlato.app.pojo.FuelRaisedReport;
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

/**
 * Acts as its own click listener for the back, playback, step, tilt and settings views, and as the
 * callback that receives the map.
 */
public class FuelRaisedReportActivity extends AppCompatActivity implements View.OnClickListener, OnMapReadyCallback {

    Activity activity;
    ActivityFuelRaisedReportMapBinding binding;
    GoogleMap googleMap;
    StoreUserData storeUserData;
    /**
     * page and totalPages drive fuel report paging, allPage and allTotalPages drive all-point
     * paging, and position is the index into Constants._assets taken from the intent, -1 when the
     * extra is absent.
     */
    int page = 1, totalPages = 1, allPage = 1, allTotalPages = 1, position;
    ArrayList<FuelRaisedReport.ReportPOJO> fuelReport = new ArrayList<>();
    ArrayList<AllPointReport.ReportPOJO> arrReport = new ArrayList<>();
    /**
     * is2d picks the camera tilt in drawPaths; reportDone and allDone are set when each paged load
     * reaches its last page, and playback starts only once both are true.
     */
    boolean is2d = true, allDone = false, reportDone = false;
    /**
     * mrk is the moving vehicle marker; it is removed before each new one is placed, so only one
     * of them is on the map at a time.
     */
    Marker mrk;
    String markerIcon = "";
    /**
     * Index into fuelReport of the point the vehicle last reached; drawPaths advances it by one
     * per step and the previous and next buttons move it by hand.
     */
    int marker = 0;
    Handler handler = new Handler();
    /**
     * The same Runnable instance is posted by drawPaths and removed on pause and in onDestroy,
     * since removeCallbacks matches by instance.
     */
    Runnable runnable = new Runnable() {
        public void run() {
            drawPaths();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        storeUserData = new StoreUserData(activity);
        // The theme is set before setContentView so the inflated views pick it up.
        Utils.setTheme(activity);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fuel_raised_report_map);
        binding.tvTitle.setText("Fuel Raised Report");
        position = getIntent().getIntExtra("position", -1);
        binding.tvVehicleName.setText(Constants._assets.get(position).assets_name);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        // The icon is looked up by the asset id as a string; a row without an "Id" entry leaves
        // the icon empty.
        ContentValues cv = new TableHelper().selectMarkerIcon(activity, Constants._assets.get(position).assets_id + "");
        if (cv.get("Id") != null) {
            markerIcon = cv.getAsString("markerIcon");
        } else {
            markerIcon = "";
        }
        // The reports are asked for in onMapReady, so every map call of their callbacks finds
        // googleMap set.
    }


    @Override
    public void onClick(View v) {
        if (v == binding.btnBack) {
            finish();
        } else if (v == binding.ivPause) {
            // Removing the pending step stops playback while keeping marker, so play resumes from
            // the same point.
            handler.removeCallbacks(runnable);
            binding.ivPause.setVisibility(View.GONE);
            binding.ivPlay.setVisibility(View.VISIBLE);
            binding.ivNext.setVisibility(View.VISIBLE);
            binding.ivPrevious.setVisibility(View.VISIBLE);
            binding.seekbar.setVisibility(View.INVISIBLE);
        } else if (v == binding.ivPlay) {
            // Restart playback from the beginning once the end of the route is reached
            if ((fuelReport.size() - 1) <= marker) {
                // With 5 points, playback ends with marker at 4; 4 <= 4, so marker goes back to 0
                // and the map is cleared of drawn segments and markers before replaying.
                marker = 0;
                googleMap.clear();
            }
            // drawPaths draws the first step right away and schedules the rest.
            drawPaths();
            binding.ivPlay.setVisibility(View.GONE);
            binding.ivPause.setVisibility(View.VISIBLE);
            binding.ivNext.setVisibility(View.INVISIBLE);
            binding.ivPrevious.setVisibility(View.INVISIBLE);
            binding.seekbar.setVisibility(View.VISIBLE);
        } else if (v == binding.ivPrevious) {
            // Stepping back only recentres and moves the vehicle marker; segments already drawn
            // stay on the map.
            if (marker > 0) {
                marker--;
                LatLng latLng = new LatLng(Double.parseDouble(fuelReport.get(marker).lat), Double.parseDouble(fuelReport.get(marker).lng));
                CameraUpdate center = CameraUpdateFactory.newLatLng(latLng);
                CameraUpdate zoom = CameraUpdateFactory.zoomTo(16);
                googleMap.moveCamera(center);
                // The camera jumps to the point at once, then the zoom to 16 animates.
                googleMap.animateCamera(zoom);
                if (mrk != null) {
                    mrk.remove();
                }
                mrk = googleMap.addMarker(new MarkerOptions()
                        .position(latLng)
                        .icon(BitmapDescriptorFactory.fromBitmap(Utils.getMarkerBitmap(activity, markerIcon))));
            }
        } else if (v == binding.ivNext) {
            // The index is raised first, so the red segment runs from marker - 1 to marker, the
            // same segment one drawPaths step would draw.
            if (marker < fuelReport.size() - 1) {
                marker++;
                LatLng latLng = new LatLng(Double.parseDouble(fuelReport.get(marker).lat), Double.parseDouble(fuelReport.get(marker).lng));
                CameraUpdateFactory.newLatLng(latLng);
                CameraUpdateFactory.zoomTo(16);
                CameraPosition cameraPosition = new CameraPosition.Builder().target(latLng).zoom(16).build();
                googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                if (mrk != null) {
                    mrk.remove();
                }
                PolylineOptions polylineOptions = new PolylineOptions()
                        .color(Color.RED)
                        .width(5)
                        .add(new LatLng(Double.parseDouble(fuelReport.get(marker - 1).lat), Double.parseDouble(fuelReport.get(marker - 1).lng)))
                        .add(new LatLng(Double.parseDouble(fuelReport.get(marker).lat), Double.parseDouble(fuelReport.get(marker).lng)));
                googleMap.addPolyline(polylineOptions);
                mrk = googleMap.addMarker(new MarkerOptions()
                        .position(latLng)
                        .icon(BitmapDescriptorFactory.fromBitmap(Utils.getMarkerBitmap(activity, markerIcon))));
            }
        } else if (v == binding.btn2d) {
            is2d = true;
            // Tilt 0 is the 2D view. is2d is read again by drawPaths, so the chosen tilt carries on
            // through playback.
            CameraPosition newCamPos = new CameraPosition(googleMap.getCameraPosition().target,
                    googleMap.getCameraPosition().zoom,
                    0, 0);
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(newCamPos));
            // The two buttons not chosen go light grey and the chosen one gets the theme's square
            // drawable.
            binding.btn3d.setBackgroundColor(ContextCompat.getColor(activity, R.color.tlightGrey));
            binding.btnSatellite.setBackgroundColor(ContextCompat.getColor(activity, R.color.tlightGrey));
            // R.attr.square is read from the theme whose id getThemeId returns; getResourceId
            // gives 0 when the attribute is not found.
            TypedArray typedArray = activity.getTheme().obtainStyledAttributes(getThemeId(), new int[]{R.attr.square});
            int bgId = typedArray.getResourceId(0, 0);
            binding.btn2d.setBackgroundDrawable(ContextCompat.getDrawable(activity, bgId));
        } else if (v == binding.btn3d) {
            is2d = false;
            CameraPosition newCamPos = new CameraPosition(googleMap.getCameraPosition().target,
                    googleMap.getCameraPosition().zoom,
                    45, 0);
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(newCamPos));
            binding.btn2d.setBackgroundColor(ContextCompat.getColor(activity, R.color.tlightGrey));
            binding.btnSatellite.setBackgroundColor(ContextCompat.getColor(activity, R.color.tlightGrey));
            TypedArray typedArray = activity.getTheme().obtainStyledAttributes(getThemeId(), new int[]{R.attr.square});
            int bgId = typedArray.getResourceId(0, 0);
            binding.btn3d.setBackgroundDrawable(ContextCompat.getDrawable(activity, bgId));
        } else if (v == binding.btnSettings) {
            // The popup offers four map types; any other item id falls back to the stored
            // MAP_TYPE.
            PopupMenu menu = new PopupMenu(activity, binding.btnSettings);
            menu.getMenuInflater().inflate(R.menu.map_type, menu.getMenu());
            menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.cb_map_hybrid:
                            googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                            break;
                        case R.id.cb_map_normal:
                            googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                            break;
                        case R.id.cb_map_satellite:
                            googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                            break;
                        case R.id.cb_map_terrain:
                            googleMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                            break;
                        default:
                            googleMap.setMapType(storeUserData.getInt("MAP_TYPE"));
                            break;
                    }
                    return true;
                }
            });
            menu.show();
        }
    }

    // Reads the current theme resource id through the hidden Context.getThemeResId method
    int getThemeId() {
        Class<?> wrapper = Context.class;
        Method method = null;
        try {
            method = wrapper.getMethod("getThemeResId");

            method.setAccessible(true);
            // The method is invoked on this activity, which is a Context; any reflection failure
            // is printed and 0 is returned.
            return (Integer) method.invoke(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // -1 stands for no stored choice, in which case hybrid is the default.
        if (storeUserData.getInt("MAP_TYPE") != -1) {
            googleMap.setMapType(storeUserData.getInt("MAP_TYPE"));
        } else {
            googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        }
        // The two loads run side by side, each paging on its own; neither waits for the other
        // before sending requests.
        getFuelReports();
        getAllPointReports();
    }

    public void getFuelReports() {
        // Only the first page shows progress; it is dismissed once both loads have finished.
        if (page == 1) {
            Utils.showProgress(activity);
        }
        // Sends user id, asset id, the start and end dates and volt from the intent extras, plus
        // the current page.
        Utils.callApi().fuel_raised_report(storeUserData.getString("USER_ID"), Constants._assets.get(position).assets_id, getIntent().getStringExtra("startDate"), getIntent().getStringExtra("endDate"), getIntent().getStringExtra("volt"), page).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A reply can arrive after the screen closes; returning here keeps it from
                // touching views of a finished activity.
                if (isFinishing() || isDestroyed()) return;
                try {
                    if (response.code() == 200) {
                        // A null body throws NullPointerException here, which the catch below
                        // turns into a server error.
                        String body = response.body().string();
                        Log.i("TAG", "onResponse: " + body);
                        StringReader stringReader = new StringReader(body);
                        // This local shadows the field of the same name, so the field is reached
                        // through FuelRaisedReportActivity.this.
                        FuelRaisedReport fuelReport = new Gson().fromJson(stringReader, FuelRaisedReport.class);
                        totalPages = fuelReport.total_pages;
                        // Page 1 clears the list so a fresh load does not add to points left from
                        // an earlier one.
                        if (page == 1)
                            FuelRaisedReportActivity.this.fuelReport.clear();
                        FuelRaisedReportActivity.this.fuelReport.addAll(fuelReport.list);
                        Log.i("TAG", "onResponse: page = " + page + "-\n" +
                                " total - " + totalPages + "\n" +
                                fuelReport.list.size());
                        // With total_pages 3, pages 1, 2 and 3 are fetched one after another, each
                        // from the previous reply, so the list keeps page order.
                        if (totalPages > page) {
                            page++;
                            getFuelReports();
                        } else {
                            // Start playback once both report lists have finished loading
                            reportDone = true;
                            if (allDone) {
                                // This applies the 45° tilt before the first step. It uses
                                // googleMap, which onMapReady set before asking for the lists.
                                onClick(binding.btn3d);
                                Utils.dismissProgress();
                                drawPaths();
                            }
                        }
                    } else {
                        // On a non-200 reply reportDone stays false, so playback never starts.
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

    public void getAllPointReports() {
        if (allPage == 1) {
            Utils.showProgress(activity);
        }
        // Same paging scheme as getFuelReports with its own page counters, and no volt value is
        // sent.
        Utils.callApi().all_points_report(storeUserData.getString("USER_ID"), Constants._assets.get(position).assets_id, getIntent().getStringExtra("startDate"), getIntent().getStringExtra("endDate"), allPage).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (isFinishing() || isDestroyed()) return;
                try {
                    if (response.code() == 200) {
                        String body = response.body().string();
                        Log.i("TAG", "onResponse: " + body);
                        StringReader stringReader = new StringReader(body);
                        // Points here carry their coordinates in lati and longi instead of lat and
                        // lng.
                        AllPointReport reportData = new Gson().fromJson(stringReader, AllPointReport.class);
                        allTotalPages = reportData.total_pages;
                        // The first page empties the list before adding, as with the fuel report.
                        if (allPage == 1) {
                            arrReport.clear();
                        }
                        arrReport.addAll(reportData.list);
                        Log.i("TAG", "onResponse: page = " + allPage + "-\n" +
                                " total - " + allTotalPages + "\n" +
                                reportData.list.size());
                        if (allTotalPages > allPage) {
                            allPage++;
                            getAllPointReports();
                        } else {
                            // Start playback once both report lists have finished loading
                            allDone = true;
                            if (reportDone) {
                                onClick(binding.btn3d);
                                Utils.dismissProgress();
                                drawPaths();
                            }
                        }
                    } else {
                        // A non-200 reply leaves allDone false, so playback does not start.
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


    // Draws one step of the route and schedules the next step; the seekbar controls the speed
    void drawPaths() {
        // Each step draws the segment from index marker to marker + 1, so it needs a point past
        // marker. With 5 points, steps run for marker 0 to 3 and the last marker placed is at
        // index 4. With fewer than 2 points, playback pauses at once.
        if ((fuelReport.size() - 1) > marker) {
            // Only one moving marker is kept; the previous one goes before the next is added.
            if (mrk != null)
                mrk.remove();
            mrk = googleMap.addMarker(new MarkerOptions()
                    .position(new LatLng(Double.parseDouble(fuelReport.get(marker + 1).lat),
                            Double.parseDouble(fuelReport.get(marker + 1).lng)))
                    .icon(BitmapDescriptorFactory.fromBitmap(Utils.getMarkerBitmap(activity, markerIcon))));

            // The camera follows point marker + 1 at zoom 16, tilted 45 in 3D mode and flat in 2D.
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .tilt(is2d ? 0 : 45)
                    .target(new LatLng(Double.parseDouble(fuelReport.get(marker + 1).lat),
                            Double.parseDouble(fuelReport.get(marker + 1).lng)))
                    .zoom(16)
                    .build();
            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            try {
                for (FuelRaisedReport.ReportPOJO pojo : fuelReport) {
                    // Coordinates are compared as strings, so "22.5" and "22.50" do not match.
                    // arrReport is indexed by the fuel list's marker, and markers added here are
                    // not kept in mrk, so they stay on the map.
                    if (pojo.lat.equals(arrReport.get(marker).lati) && pojo.lng.equals(arrReport.get(marker).longi)) {
                        googleMap.addMarker(new MarkerOptions()
                                .position(new LatLng(Double.parseDouble(arrReport.get(marker + 1).lati),
                                        Double.parseDouble(arrReport.get(marker + 1).longi)))
                                .icon(BitmapDescriptorFactory.fromBitmap(Utils.getMarkerBitmap(activity, markerIcon))));
                    }
                }
            } catch (NumberFormatException | NullPointerException | IndexOutOfBoundsException e) {
                e.printStackTrace();
            }

            // Red, 5-pixel segments build up step by step into the travelled route.
            PolylineOptions polylineOptions = new PolylineOptions()
                    .color(Color.RED)
                    .width(5)
                    .add(new LatLng(Double.parseDouble(fuelReport.get(marker).lat), Double.parseDouble(fuelReport.get(marker).lng)))
                    .add(new LatLng(Double.parseDouble(fuelReport.get(marker + 1).lat), Double.parseDouble(fuelReport.get(marker + 1).lng)));
            googleMap.addPolyline(polylineOptions);
            // Advancing before scheduling means the next call draws the following segment.
            marker++;
            // The delay is (20 - (p + 5)) * 100 = (15 - p) * 100 ms for seekbar progress p:
            // progress 0 waits 1500 ms and progress 10 waits 500 ms, so higher progress plays
            // faster.
            handler.postDelayed(runnable, (20 - (binding.seekbar.getProgress() + 5)) * 100);
        } else {
            // Reaching the last point runs the pause handler, which shows play, next and previous
            // and hides the seekbar.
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
