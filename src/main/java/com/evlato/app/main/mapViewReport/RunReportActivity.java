/*
 * Replays a vehicle's recorded route on a Google map for the asset picked by the "position" intent
 * extra, over the startDate to endDate range also passed in the intent. Once the map is ready, it
 * pages through two server reports side by side: the run report of route points and the all-points
 * report. Each request chains its next page from its own callback. When both chains finish, the
 * screen switches to a 45 degree tilt and starts drawPaths, which draws one red segment per step
 * and reschedules itself through the handler at a speed read from the seekbar. The play, pause,
 * next and previous buttons move the shared marker index through the same list, while the 2D, 3D
 * and map-type controls change the tilt and the map type.
 */
package com.evlato.app.main.mapViewReport;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuInflater;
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
import com.evlato.app.databinding.ActivityRunReportMapBinding;
import com.evlato.app.pojo.AllPointReport;
import com.evlato.app.pojo.RunReport;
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
 * Serves as the click listener for every control and as the map-ready callback; googleMap stays
 * null until onMapReady runs.
 */
public class RunReportActivity extends AppCompatActivity implements View.OnClickListener, OnMapReadyCallback {
    Activity activity;
    StoreUserData storeUserData;
    ActivityRunReportMapBinding binding;

    /**
     * page and totalPages page the run report, allPage and allTotalPages page the all-points
     * report; both start at 1, so the first request of each chain shows the progress dialog.
     * position indexes Constants._assets.
     */
    int page = 1, totalPages = 1, allPage = 1, allTotalPages = 1, position;
    /**
     * Route points from every loaded run report page, in request order; playback and stepping walk
     * this list by index.
     */
    ArrayList<RunReport.ReportPOJO> runReport = new ArrayList<>();
    /**
     * Points from the all-points report; drawPaths reads it at the same index it uses for
     * runReport.
     */
    ArrayList<AllPointReport.ReportPOJO> arrReport = new ArrayList<>();

    GoogleMap googleMap;
    /**
     * is2d selects a 0 or 45 degree tilt. allDone and reportDone record that the all-points report and
     * the run report have finished loading.
     */
    boolean is2d = true, allDone = false, reportDone = false;
    /**
     * Index into runReport of the point playback or stepping has reached; drawPaths draws from
     * marker to marker + 1 and then increments it.
     */
    int marker = 0;
    /**
     * Created on the main thread during construction, so the posted runnable runs drawPaths on the
     * UI thread.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            drawPaths();
        }
    };
    /**
     * The moving position marker; every placement removes the previous one first, so only one such
     * marker is shown at a time.
     */
    Marker mrk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        storeUserData = new StoreUserData(activity);

        // The theme is applied before the layout is inflated so the views are built with it.
        Utils.setTheme(activity);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_run_report_map);

        binding.tvTitle.setText("Run Report");
        // Falls back to -1 when the extra is absent; the value indexes Constants._assets both for
        // the vehicle name here and for the asset id in both requests.
        position = getIntent().getIntExtra("position", -1);
        binding.tvVehicleName.setText(Constants._assets.get(position).assets_name);

        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
        // The reports are asked for in onMapReady, so every map call of their callbacks finds
        // googleMap set.
    }

    @Override
    public void onClick(View view) {
        if (view == binding.btnBack) {
            finish();
        } else if (view == binding.ivPause) {
            // Removing the pending step stops playback; marker keeps its value, so pressing play
            // continues from the same point.
            handler.removeCallbacks(runnable);
            binding.ivPause.setVisibility(View.GONE);
            binding.ivPlay.setVisibility(View.VISIBLE);
            binding.ivNext.setVisibility(View.VISIBLE);
            binding.ivPrevious.setVisibility(View.VISIBLE);
            binding.seekbar.setVisibility(View.INVISIBLE);
        } else if (view == binding.ivPlay) {
            // Restart playback from the beginning once the end of the route was reached
            if (runReport.size() - 1 <= marker) {
                // For example, with 10 points playback leaves marker at 9, so it is reset to 0 and
                // the drawn route is cleared before replaying.
                marker = 0;
                googleMap.clear();
            }
            // Draws the first step immediately; drawPaths then keeps rescheduling itself until it
            // reaches the last point.
            drawPaths();
            binding.ivPlay.setVisibility(View.GONE);
            binding.ivPause.setVisibility(View.VISIBLE);
            binding.ivNext.setVisibility(View.INVISIBLE);
            binding.ivPrevious.setVisibility(View.INVISIBLE);
            binding.seekbar.setVisibility(View.VISIBLE);
        } else if (view == binding.ivPrevious) {
            // Stepping back only moves the camera and the marker; segments drawn earlier stay on
            // the map.
            if (marker > 0) {
                marker--;
                LatLng last = new LatLng(Double.parseDouble(runReport.get(marker).lat),
                        Double.parseDouble(runReport.get(marker).lng));
                CameraUpdate center = CameraUpdateFactory.newLatLng(last);
                CameraUpdate zoom = CameraUpdateFactory.zoomTo(16f);
                googleMap.moveCamera(center);
                // Centres at once, then animates the zoom to 16.
                googleMap.animateCamera(zoom);
                if (mrk != null) mrk.remove();
                mrk = googleMap.addMarker(new MarkerOptions().position(last)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker)));
            }
        } else if (view == binding.ivNext) {
            // The bound keeps marker at most size - 1 after the increment and marker - 1 at least
            // 0 for the segment below.
            if (marker < runReport.size() - 1) {
                marker++;
                LatLng moveTo = new LatLng(Double.parseDouble(runReport.get(marker).lat),
                        Double.parseDouble(runReport.get(marker).lng));
                CameraUpdate center = CameraUpdateFactory.newLatLng(moveTo);
                CameraUpdate zoom = CameraUpdateFactory.zoomTo(16f);
                CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(moveTo)
                        .zoom(16f)
                        .build();
                googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                if (mrk != null) mrk.remove();
                // Draws the red segment from the previous point to the new one, the same segment a
                // playback step would have drawn.
                PolylineOptions polylineOptions = new PolylineOptions().color(Color.RED).
                        width(5).add(new LatLng(Double.parseDouble(runReport.get(marker - 1).lat),
                        Double.parseDouble(runReport.get(marker - 1).lng)))
                        .add(new LatLng(Double.parseDouble(runReport.get(marker).lat),
                                Double.parseDouble(runReport.get(marker).lng)));
                googleMap.addPolyline(polylineOptions);
                mrk = googleMap.addMarker(new MarkerOptions().position(moveTo)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker)));
            }
        } else if (view == binding.btn2d) {
            // is2d is read by drawPaths for the tilt of every later camera move.
            is2d = true;
            // Keeps the current target and zoom and only flattens the tilt to 0.
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(googleMap.getCameraPosition().target)
                    .zoom(googleMap.getCameraPosition().zoom)
                    .tilt(0)
                    .build();
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            // The other two buttons get the plain grey colour, and the pressed one gets the
            // drawable the theme assigns to R.attr.square.
            binding.btn3d.setBackgroundColor(ContextCompat.getColor(activity, R.color.tlightGrey));
            binding.btnSatellite.setBackgroundColor(ContextCompat.getColor(activity, R.color.tlightGrey));

            // Resolves the square attribute against the id from getThemeId; getResourceId returns
            // 0 when the attribute has no resource.
            TypedArray ta = activity.getTheme().obtainStyledAttributes(getThemeId(), new int[]{
                    R.attr.square
            });
            int drawableColorBG = ta.getResourceId(0, 0);
            binding.btn2d.setBackgroundDrawable(ContextCompat.getDrawable(activity, drawableColorBG));
        } else if (view == binding.btn3d) {
            is2d = false;
            // Mirrors the 2D branch with a 45 degree tilt; drawPaths reads the matching is2d value
            // for later steps.
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(googleMap.getCameraPosition().target)
                    .zoom(googleMap.getCameraPosition().zoom)
                    .tilt(45f)
                    .build();
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            binding.btn2d.setBackgroundColor(ContextCompat.getColor(activity, R.color.tlightGrey));
            binding.btnSatellite.setBackgroundColor(ContextCompat.getColor(activity, R.color.tlightGrey));

            TypedArray ta = activity.getTheme().obtainStyledAttributes(getThemeId(), new int[]{
                    R.attr.square
            });
            int drawableColorBG = ta.getResourceId(0, 0);
            binding.btn3d.setBackgroundDrawable(ContextCompat.getDrawable(activity, drawableColorBG));
        } else if (view == binding.btnSettings) {
            // Anchored to the settings button and filled from the map_type menu resource.
            PopupMenu popupMenu = new PopupMenu(activity, binding.btnSettings);
            MenuInflater inflater = popupMenu.getMenuInflater();
            inflater.inflate(R.menu.map_type, popupMenu.getMenu());

            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    // Each item sets the map type only for this screen, since nothing is saved
                    // here; any other item id falls back to the saved MAP_TYPE.
                    switch (menuItem.getItemId()) {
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
            popupMenu.show();
        }
    }

    // Resolves the current theme resource id via the hidden Context#getThemeResId
    int getThemeId() {
        // Any failure of the reflective lookup or call is printed, and 0 is returned in place of a
        // theme id.
        try {
            Method method = Context.class.getMethod("getThemeResId");
            method.setAccessible(true);
            return (Integer) method.invoke(this);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public void onMapReady(GoogleMap gmap) {
        googleMap = gmap;
        // Any saved value other than -1 is applied as the map type; -1 falls back to hybrid.
        if (storeUserData.getInt("MAP_TYPE") != -1)
            googleMap.setMapType(storeUserData.getInt("MAP_TYPE"));
        else googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        // Both reports are requested at once. Playback waits until both have loaded (see allDone
        // and reportDone).
        getRunReports();
        getAllPointReports();
    }

    public void getRunReports() {
        // Only the first page shows the progress dialog; on the success path it is dismissed only
        // after both reports have finished.
        if (page == 1)
            Utils.showProgress(activity);
        Utils.callApi().run_report(storeUserData.getString("USER_ID"), Constants._assets.get(position).assets_id,
                getIntent().getStringExtra("startDate"), getIntent().getStringExtra("endDate"), page).
                enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Drops responses that arrive while the screen is closing, so no view or
                        // map is touched afterwards.
                        if (isFinishing() || isDestroyed()) return;
                        try {
                            if (response.code() == 200) {
                                // A missing body throws a NullPointerException here; that, a read
                                // error and malformed JSON all go to the catch below.
                                String responseStr = response.body().string();
                                Log.i("TAG", "onResponse: " + responseStr);
                                StringReader reader = new StringReader(responseStr);
                                RunReport data = new Gson().fromJson(reader, RunReport.class);
                                totalPages = data.total_pages;
                                // The first page replaces any earlier points, and later pages
                                // append, so runReport holds the pages in request order.
                                if (page == 1)
                                    runReport.clear();
                                runReport.addAll(data.list);

                                Log.i("TAG", "onResponse: page = " + page + "-\n total - " + totalPages + "\n" + data.list.size());

                                // Requests keep going while page is below totalPages, and page
                                // is incremented before each further request.
                                if (totalPages > page) {
                                    // With total_pages 3, pages 1, 2 and 3 are requested in turn,
                                    // and only the response to page 3 sets reportDone.
                                    page++;
                                    getRunReports();
                                } else {
                                    // Whichever report completes second finds the other flag
                                    // already set and starts playback; the first one only sets its
                                    // own flag.
                                    reportDone = true;
                                    // Start playback only once both reports are loaded
                                    if (allDone) {
                                        // Switching to 3D first sets is2d to false, so drawPaths
                                        // uses a 45 degree tilt from the start of playback.
                                        onClick(binding.btn3d);
                                        Utils.dismissProgress();
                                        drawPaths();
                                    }
                                }
                            } else Utils.serverError(activity);
                        } catch (IOException | NullPointerException | JsonSyntaxException e) {
                            e.printStackTrace();
                            Utils.serverError(activity);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A failed page ends this chain, so reportDone stays false and playback is
                        // not started from either callback.
                        t.printStackTrace();
                        Utils.serverError(activity);
                    }
                });
    }

    public void getAllPointReports() {
        // Mirrors getRunReports with its own allPage, allTotalPages and arrReport, so the two
        // chains share no paging state.
        if (allPage == 1)
            Utils.showProgress(activity);
        Utils.callApi().all_points_report(storeUserData.getString("USER_ID"), Constants._assets.get(position).assets_id,
                getIntent().getStringExtra("startDate"), getIntent().getStringExtra("endDate"), allPage).
                enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (isFinishing() || isDestroyed()) return;
                        try {
                            if (response.code() == 200) {
                                String responseStr = response.body().string();
                                Log.i("TAG", "onResponse: " + responseStr);
                                StringReader reader = new StringReader(responseStr);
                                AllPointReport data = new Gson().fromJson(reader, AllPointReport.class);
                                allTotalPages = data.total_pages;
                                // The first page replaces earlier points and later pages append.
                                if (allPage == 1)
                                    arrReport.clear();
                                arrReport.addAll(data.list);

                                Log.i("TAG", "onResponse: page = " + allPage + "-\n total - " + allTotalPages + "\n" + data.list.size());

                                if (allTotalPages > allPage) {
                                    allPage++;
                                    getAllPointReports();
                                } else {
                                    // If the run report is still paging, this only records
                                    // completion, and the run report's last callback starts
                                    // playback.
                                    allDone = true;
                                    // Start playback only once both reports are loaded
                                    if (reportDone) {
                                        onClick(binding.btn3d);
                                        Utils.dismissProgress();
                                        drawPaths();
                                    }
                                }
                            } else Utils.serverError(activity);
                        } catch (IOException | NullPointerException | JsonSyntaxException e) {
                            e.printStackTrace();
                            Utils.serverError(activity);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // allDone stays false after a failure, so the run report's final callback
                        // will not start playback.
                        t.printStackTrace();
                        Utils.serverError(activity);
                    }
                });
    }

    /**
     * Draws one playback step, the segment from point marker to marker + 1, then advances marker
     * and schedules the next step. With 10 points it runs while marker < 9, so the last segment
     * drawn is 8 to 9, and the following call pauses playback instead.
     */
    void drawPaths() {
        if (runReport.size() - 1 > marker) {
            // Replaces the moving marker with one at the next point, the end of the segment about
            // to be drawn.
            if (mrk != null) mrk.remove();
            mrk = googleMap.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(runReport.get(marker + 1).lat),
                    Double.parseDouble(runReport.get(marker + 1).lng)))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker)));
            // The camera jumps without animation to the next point at zoom 16, with the tilt
            // chosen by the current is2d value.
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .tilt(is2d ? 0 : 45f)
                    .target(new LatLng(Double.parseDouble(runReport.get(marker + 1).lat),
                            Double.parseDouble(runReport.get(marker + 1).lng)))
                    .zoom(16f)
                    .build();
            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

            // Wherever a run point's latitude and longitude strings exactly equal those of
            // arrReport[marker], a marker is added at arrReport[marker + 1]; these markers are not
            // held in mrk, so they stay until the map is cleared.
            try {
                for (RunReport.ReportPOJO obj : runReport) {
                    if (obj.lat.equals(arrReport.get(marker).lati) && obj.lng.equals(arrReport.get(marker).longi))
                        googleMap.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(arrReport.get(marker + 1).lati),
                                Double.parseDouble(arrReport.get(marker + 1).longi)))
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker)));
                }
            } catch (NumberFormatException | NullPointerException | IndexOutOfBoundsException e) {
                // A bad number, a null field or arrReport having fewer than marker + 2 entries
                // skips these extra markers for this step but still lets the segment below be
                // drawn.
                e.printStackTrace();
            }

            PolylineOptions polylineOptions = new PolylineOptions().color(Color.RED).
                    width(5).add(new LatLng(Double.parseDouble(runReport.get(marker).lat),
                    Double.parseDouble(runReport.get(marker).lng)))
                    .add(new LatLng(Double.parseDouble(runReport.get(marker + 1).lat),
                            Double.parseDouble(runReport.get(marker + 1).lng)));
            googleMap.addPolyline(polylineOptions);
            // Incremented before scheduling, so the next call starts from the point just reached.
            marker++;
            // The delay in milliseconds is (20 - (progress + 5)) * 100: progress 0 gives 1500 ms
            // and progress 10 gives 500 ms, so a higher seekbar value plays faster.
            handler.postDelayed(runnable, (20 - (binding.seekbar.getProgress() + 5)) * 100);
        } else onClick(binding.ivPause);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Playback posts its next step each time; a pending step would draw on the closed screen.
        handler.removeCallbacks(runnable);
    }
}
