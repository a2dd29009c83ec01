/*
 * Shows one asset's movement over a date range on a Google map and plays it back step by step.
 * onCreate reads the asset index from the intent and asks for the map. onMapReady stores the map
 * and starts two paged fetches: area in/out points into areaReport and all points into arrReport.
 * Each fetch calls itself for the next page until total_pages is reached, then sets its done flag,
 * and whichever finishes second tilts to 3D, dismisses the progress dialog and starts drawPaths.
 * drawPaths draws one red segment per step and reposts itself through handler, with marker as the
 * shared index that onClick's pause, play and step buttons also move.
 */
package com.evlato.app.main.mapViewReport;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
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
import com.evlato.app.databinding.ActivityAreaInOutBinding;
import com.evlato.app.pojo.AllPointReport;
import com.evlato.app.pojo.AreaInOutReport;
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

public class AreaInOutReportActivity extends AppCompatActivity implements View.OnClickListener, OnMapReadyCallback {

    Activity activity;
    ActivityAreaInOutBinding binding;
    StoreUserData storeUserData;
    GoogleMap googleMap;
    /**
     * page and totalPages page through the area report, and allPage and allTotalPages through the
     * all-points report; position indexes Constants._assets and also gives both fetches their
     * assets_id.
     */
    int page = 1, totalPages = 1, allPage = 1, allTotalPages = 1, position;
    ArrayList<AreaInOutReport.ReportPOJO> areaReport = new ArrayList<>();
    ArrayList<AllPointReport.ReportPOJO> arrReport = new ArrayList<>();
    /**
     * is2d picks the playback tilt; allDone and reportDone mark the last page of each fetch, and
     * playback starts once both are true.
     */
    boolean is2d = true, allDone = false, reportDone = false;
    /**
     * The current-position marker that playback and the step buttons move: each step removes it
     * before adding the next, so only one of these is on the map.
     */
    Marker mrk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;

        storeUserData = new StoreUserData(activity);

        Utils.setTheme(activity);

        binding = DataBindingUtil.setContentView(AreaInOutReportActivity.this, R.layout.activity_area_in_out);

        binding.tvTitle.setText("Area in out Report");

        position = getIntent().getIntExtra("position", -1);

        // position comes from the intent extra, with -1 when the extra is absent.
        binding.tvVehicleName.setText(Constants._assets.get(position).assets_name);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        // The reports are asked for in onMapReady, so every map call of their callbacks finds
        // googleMap set.
    }

    /**
     * Picks the action by comparing the clicked view with the binding's views. The fetch callbacks
     * and drawPaths also call it directly to switch to 3D or to pause.
     */
    @Override
    public void onClick(View v) {
        if (v == binding.btnBack) {
            finish();
        } else if (v == binding.ivPause) {
            // Removing the pending step stops playback, and marker keeps its value, so play
            // resumes from the same point.
            handler.removeCallbacks(runnable);
            binding.ivPause.setVisibility(View.GONE);
            binding.ivPlay.setVisibility(View.VISIBLE);
            binding.ivNext.setVisibility(View.VISIBLE);
            binding.ivPrevious.setVisibility(View.VISIBLE);
            // The seekbar is shown only while playing, and its progress sets the delay between
            // steps in drawPaths.
            binding.seekbar.setVisibility(View.INVISIBLE);
        } else if (v == binding.ivPlay) {
            // When marker has reached the last index, play starts over from 0, and clear removes
            // all segments and markers drawn so far.
            if (areaReport.size() - 1 <= marker) {
                marker = 0;
                googleMap.clear();
            }
            drawPaths();
            binding.ivPlay.setVisibility(View.GONE);
            binding.ivPause.setVisibility(View.VISIBLE);

            binding.ivNext.setVisibility(View.INVISIBLE);
            binding.ivPrevious.setVisibility(View.INVISIBLE);
            binding.seekbar.setVisibility(View.VISIBLE);

        } else if (v == binding.ivPrevious) {
            // Stepping back moves the camera and marker to the earlier point but leaves the
            // segment already drawn to the later one.
            if (marker > 0) {
                marker--;

                // lat and lng are strings, parsed on each use; a value that isn't a number throws
                // NumberFormatException here, and nothing in this branch catches it.
                LatLng latLng = new LatLng(Double.parseDouble(areaReport.get(marker).lat), Double.parseDouble(areaReport.get(marker).lng));

                CameraUpdate center = CameraUpdateFactory.newLatLng(latLng);
                CameraUpdate zoom = CameraUpdateFactory.zoomTo(16);
                googleMap.moveCamera(center);
                googleMap.animateCamera(zoom);

                if (mrk != null) {
                    mrk.remove();
                }

                mrk = googleMap.addMarker(new MarkerOptions()
                        .position(latLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker)));
            }
        } else if (v == binding.ivNext) {
            // marker is increased before drawing, so marker - 1 is at least 0. For example, with 5
            // points and marker 2, it becomes 3 and the segment runs from point 2 to point 3.
            if (marker < areaReport.size() - 1) {
                marker++;

                LatLng latLng = new LatLng(Double.parseDouble(areaReport.get(marker).lat), Double.parseDouble(areaReport.get(marker).lng));

                CameraUpdate center = CameraUpdateFactory.newLatLng(latLng);
                CameraUpdate zoom = CameraUpdateFactory.zoomTo(16);

                CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(latLng)                // Sets the center of the map to the point
                        .zoom(16)                   // Sets the zoom
                        .build();
                googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

                if (mrk != null) {
                    mrk.remove();
                }

                PolylineOptions rectOptions = new PolylineOptions()
                        .color(Color.RED)
                        .width(5)
                        .add(new LatLng(Double.parseDouble(areaReport.get(marker - 1).lat), Double.parseDouble(areaReport.get(marker - 1).lng)))
                        .add(new LatLng(Double.parseDouble(areaReport.get(marker).lat), Double.parseDouble(areaReport.get(marker).lng)));

                googleMap.addPolyline(rectOptions);

                mrk = googleMap.addMarker(new MarkerOptions()
                        .position(latLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker)));
            }
        } else if (v == binding.btn2d) {
            // is2d is read by drawPaths, so playback keeps the tilt chosen here: 0 for 2D and 45 for
            // 3D.
            is2d = true;
            // Keeps the current target and zoom and changes only the tilt.
            CameraPosition pos = new CameraPosition.Builder()
                    .target(googleMap.getCameraPosition().target)
                    .zoom(googleMap.getCameraPosition().zoom)
                    .tilt(0)
                    .build();
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(pos));
            // The other two buttons are greyed, and the chosen one gets the drawable from the
            // theme's square attribute.
            binding.btn3d.setBackgroundColor(ContextCompat.getColor(activity, R.color.tlightGrey));
            binding.btnSatellite.setBackgroundColor(ContextCompat.getColor(activity, R.color.tlightGrey));
            int[] attr = new int[]{R.attr.square};
            // getThemeId gives the style to read; if it returns 0, the drawable id comes from
            // whatever obtainStyledAttributes yields for that id.
            @SuppressLint("Recycle") TypedArray typedArray = activity.getTheme().obtainStyledAttributes(getThemeId(), attr);
            int backgroundResId = typedArray.getResourceId(0, 0);
            binding.btn2d.setBackgroundDrawable(ContextCompat.getDrawable(activity, backgroundResId));
        } else if (v == binding.btn3d) {
            is2d = false;
            CameraPosition pos = new CameraPosition.Builder()
                    .target(googleMap.getCameraPosition().target)
                    .zoom(googleMap.getCameraPosition().zoom)
                    .tilt(45)
                    .build();
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(pos));
            binding.btn2d.setBackgroundColor(ContextCompat.getColor(activity, R.color.tlightGrey));
            binding.btnSatellite.setBackgroundColor(ContextCompat.getColor(activity, R.color.tlightGrey));
            int[] attr = new int[]{R.attr.square};
            @SuppressLint("Recycle") TypedArray typedArray = activity.getTheme().obtainStyledAttributes(getThemeId(), attr);
            int backgroundResId = typedArray.getResourceId(0, 0);
            binding.btn3d.setBackgroundDrawable(ContextCompat.getDrawable(activity, backgroundResId));
        } else if (v == binding.btnSettings) {
            PopupMenu popupMenu = new PopupMenu(activity, binding.btnSettings);
            popupMenu.getMenuInflater().inflate(R.menu.map_type, popupMenu.getMenu());

            popupMenu.setOnMenuItemClickListener(item -> {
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
                        // Any other item falls back to the map type stored under MAP_TYPE.
                        googleMap.setMapType(storeUserData.getInt("MAP_TYPE"));
                }
                return true;
            });
            popupMenu.show();
        }
    }

    /**
     * Gets the activity's theme resource id by calling Context's getThemeResId through reflection.
     * If the method can't be found or called, it logs the exception and returns 0.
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
        // The map is stored before the fetches start, because their callbacks end in calls that
        // draw on it.
        this.googleMap = googleMap;
        getAreaInOutReports();
        getAllPointReports();
    }

    /**
     * Index of the point in areaReport reached so far. drawPaths, the step buttons and play all
     * read and change it.
     */
    int marker = 0;

    Handler handler = new Handler();
    /**
     * One playback step. drawPaths posts it after each segment, and pause and onDestroy remove it.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            drawPaths();
        }
    };

    /**
     * Requests one page of the area in/out report for the asset and the intent's start and end
     * dates, and appends it to areaReport.
     */
    public void getAreaInOutReports() {
        // Only the first page shows the progress dialog, so calling this again for later pages
        // adds no second dialog.
        if (page == 1)
            Utils.showProgress(activity);
        Utils.callApi().area_in_out_report(
                storeUserData.getString("USER_ID"),
                Constants._assets.get(position).assets_id,
                getIntent().getStringExtra("startDate"),
                getIntent().getStringExtra("endDate"),
                page
        ).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A response that arrives after the screen has begun closing is dropped, so
                // nothing touches the views or map.
                if (isFinishing() || isDestroyed()) return;
                try {
                    if (response.code() == 200) {

                        // A null body throws NullPointerException, which the catch below turns
                        // into the server-error message, as it does malformed JSON.
                        String s = response.body().string();
                        Log.i("TAG", "onResponse: " + s);

                        StringReader sr = new StringReader(s);
                        Gson gson = new Gson();
                        AreaInOutReport report = gson.fromJson(sr, AreaInOutReport.class);
                        totalPages = report.total_pages;

                        if (page == 1) {
                            // Page 1 clears the list first, so a fetch that starts over from page
                            // 1 does not add points twice.
                            areaReport.clear();
                        }
                        areaReport.addAll(report.list);

                        Log.i("TAG", "onResponse: page = " + page + "-\n total - " + totalPages + "\n" + report.list.size());

                        // Paging continues while page < total_pages. With total_pages 2, pages 1
                        // and 2 are requested, and the response to page 2 ends the loop.
                        if (totalPages > page) {
                            page++;
                            getAreaInOutReports();
                        } else {
                            reportDone = true;
                            if (allDone) {
                                // Going through the 3D button sets is2d to false, so drawPaths
                                // tilts each step to 45.
                                onClick(binding.btn3d);
                                Utils.dismissProgress();
                                drawPaths();
                            }
                        }
                    } else {
                        // On an error response reportDone stays false, so this path never starts
                        // playback.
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

    /**
     * Requests one page of the all-points report with the same asset and dates, and appends it to
     * arrReport. It pages and finishes in the same way as getAreaInOutReports.
     */
    public void getAllPointReports() {
        if (allPage == 1)
            Utils.showProgress(activity);
        Utils.callApi().all_points_report(
                storeUserData.getString("USER_ID"),
                Constants._assets.get(position).assets_id,
                getIntent().getStringExtra("startDate"),
                getIntent().getStringExtra("endDate"),
                allPage
        ).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The same closing-screen check as the area fetch.
                if (isFinishing() || isDestroyed()) return;
                try {
                    if (response.code() == 200) {

                        String s = response.body().string();
                        Log.i("TAG", "onResponse: " + s);

                        StringReader sr = new StringReader(s);
                        Gson gson = new Gson();
                        AllPointReport report = gson.fromJson(sr, AllPointReport.class);
                        // allTotalPages from each response decides whether another page is
                        // requested.
                        allTotalPages = report.total_pages;

                        if (allPage == 1) {
                            // Clearing on page 1 keeps arrReport from growing twice over.
                            arrReport.clear();
                        }
                        arrReport.addAll(report.list);

                        Log.i("TAG", "onResponse: page = " + allPage + "-\n total - " + allTotalPages + "\n" + report.list.size());

                        // Paging stops once allPage reaches allTotalPages; with 3 total pages,
                        // requests go out for pages 1, 2 and 3.
                        if (allTotalPages > allPage) {
                            allPage++;
                            getAllPointReports();
                        } else {
                            allDone = true;
                            // Mirror of the area fetch completion. Playback starts only after both
                            // reportDone and allDone are true.
                            if (reportDone) {

                                onClick(binding.btn3d);
                                Utils.dismissProgress();
                                drawPaths();
                            }
                        }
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

    /**
     * Runs one playback step: it moves the marker and camera to point marker + 1, draws the
     * segment from marker to marker + 1, increases marker and posts the next step. It pauses once
     * no next point is left.
     */
    void drawPaths() {
        // Playback continues only while marker + 1 <= size - 1. With 5 points it draws segments
        // 0-1, 1-2, 2-3 and 3-4, then pauses. With 0 or 1 points it pauses at once.
        if (areaReport.size() - 1 > marker) {

            if (mrk != null) {
                mrk.remove();
            }

            // The moving marker goes on the point this step ends at.
            mrk = googleMap.addMarker(new MarkerOptions()
                    .position(new LatLng(Double.parseDouble(areaReport.get(marker + 1).lat), Double.parseDouble(areaReport.get(marker + 1).lng)))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker)));

            // Tilt is taken from is2d, so a 2D or 3D choice made during playback holds for the
            // later steps.
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .tilt(is2d ? 0 : 45)
                    .target(new LatLng(Double.parseDouble(areaReport.get(marker + 1).lat), Double.parseDouble(areaReport.get(marker + 1).lng)))                // Sets the center of the map to the next point
                    .zoom(16)                   // Sets the zoom
                    .build();
            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

            try {

                // Where an area point matches the all-points entry at index marker by exact string
                // equality, a marker goes on arrReport's next entry. Text such as "12.5" and
                // "12.50" doesn't match. These markers are not stored in mrk, so they stay until
                // the map is cleared.
                for (AreaInOutReport.ReportPOJO one : areaReport) {
                    if (one.lat.equals(arrReport.get(marker).lati) && one.lng.equals(arrReport.get(marker).longi)) {
                        googleMap.addMarker(new MarkerOptions()
                                .position(new LatLng(Double.parseDouble(arrReport.get(marker + 1).lati), Double.parseDouble(arrReport.get(marker + 1).longi)))
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker)));
                    }
                }
            } catch (NumberFormatException | NullPointerException | IndexOutOfBoundsException e) {
                e.printStackTrace();
            }


            PolylineOptions rectOptions = new PolylineOptions()
                    .color(Color.RED)
                    .width(5)
                    .add(new LatLng(Double.parseDouble(areaReport.get(marker).lat), Double.parseDouble(areaReport.get(marker).lng)))
                    .add(new LatLng(Double.parseDouble(areaReport.get(marker + 1).lat), Double.parseDouble(areaReport.get(marker + 1).lng)));
            googleMap.addPolyline(rectOptions);

            marker++;
            // Delay in milliseconds is (20 - (progress + 5)) * 100: progress 0 gives 1500 ms and
            // progress 10 gives 500 ms, so a higher seekbar value plays faster.
            handler.postDelayed(runnable, (20 - (binding.seekbar.getProgress() + 5)) * 100);
        } else {
            // At the last point, playback pauses through the pause button's handler, which shows
            // play and the step buttons. Pressing play then starts over because marker equals size
            // - 1.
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
