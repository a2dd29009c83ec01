/*
 * Plays back one vehicle's sensor report on a map as a moving marker that leaves a red track.
 * onCreate picks the asset from the shared _assets list by the intent's position and loads its
 * marker icon. onMapReady then starts two paged downloads at once, sensor points into senReport
 * and all points into arrReport. Whichever finishes last switches the camera to 3D and starts
 * drawPaths. drawPaths advances the shared marker index one point per step and reposts itself
 * through handler, while the pause, play, previous and next buttons move or stop that same index.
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
import com.evlato.app.database.TableHelper;
import com.evlato.app.databinding.ActivitySensor2ReportMapBinding;
import com.evlato.app.pojo.AllPointReport;
import com.evlato.app.pojo.Sensor2Report;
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

import static com.evlato.app.utils.Constants._assets;

/**
 * Also acts as the click listener for every control button and as the map-ready callback, so every
 * map call goes through the googleMap field set in onMapReady.
 */
public class Sensor2ReportActivity extends AppCompatActivity implements View.OnClickListener, OnMapReadyCallback {

    Activity activity;
    ActivitySensor2ReportMapBinding binding;
    StoreUserData storeUserData;
    GoogleMap googleMap;
    /**
     * Page cursors for the two paged fetches: page/totalPages for the sensor report,
     * allPage/allTotalPages for the all-points report. Each counter starts at 1 and only grows
     * while more pages remain.
     */
    int page = 1, totalPages = 1, allPage = 1, allTotalPages = 1;
    /**
     * Sensor points in server order; marker indexes into this list, and consecutive entries form
     * the drawn track.
     */
    ArrayList<Sensor2Report.ReportPOJO> senReport = new ArrayList<>();
    /**
     * All-points entries, read in drawPaths at the same index as senReport.
     */
    ArrayList<AllPointReport.ReportPOJO> arrReport = new ArrayList<>();
    /**
     * is2d selects a flat (true) or 45-degree tilted (false) camera. allDone and reportDone record
     * which of the two paged fetches has finished.
     */
    boolean is2d = true, allDone = false, reportDone = false;
    /**
     * Index into _assets from the launching intent; -1 when the extra is absent, so callers must
     * pass a valid index.
     */
    int position;
    /**
     * Icon key handed to Utils.getMarkerBitmap for every marker this screen draws.
     */
    String markerIcon = "";
    /**
     * The one moving playback marker; it is removed before each new one is added, so only one is
     * shown at a time.
     */
    Marker mrk;
    /**
     * Index in senReport of the point playback has reached; drawPaths, previous, next and play all
     * read and change it.
     */
    int marker = 0;
    /**
     * Schedules the next playback step; created on the thread that builds the activity, so steps
     * run there.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        storeUserData = new StoreUserData(activity);
        Utils.setTheme(activity);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sensor2_report_map);
        binding.tvTitle.setText(storeUserData.getString("senser2")+" Report");
        position = getIntent().getIntExtra("position", -1);
        binding.tvVehicleName.setText(_assets.get(position).assets_name);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        // The stored icon is looked up by asset id; a row without an "Id" value falls back to an
        // empty icon key.
        ContentValues cv = new TableHelper().selectMarkerIcon(activity, "" + _assets.get(position).assets_id);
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
            // Dropping the pending step halts playback with marker left on the current point, so
            // next and previous continue from there.
            handler.removeCallbacks(runnable);
            binding.ivPause.setVisibility(View.GONE);
            binding.ivPlay.setVisibility(View.VISIBLE);
            binding.ivNext.setVisibility(View.VISIBLE);
            binding.ivPrevious.setVisibility(View.VISIBLE);
            binding.seekbar.setVisibility(View.INVISIBLE);
        } else if (v == binding.ivPlay) {
            // Playback at or past the last point restarts from the first point and wipes every
            // drawn segment and marker. With 10 points and marker 9, for example, marker becomes
            // 0. With an empty list, size - 1 is -1, so the reset also runs, and drawPaths then
            // goes straight to the pause branch.
            if (senReport.size() - 1 <= marker) {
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
            // Stepping back moves only the marker and camera. Track segments already drawn stay on
            // the map.
            if (marker > 0) {
                marker = marker - 1;
                LatLng latLng = new LatLng(Double.parseDouble(senReport.get(marker).ac_on_lat),
                        Double.parseDouble(senReport.get(marker).ac_on_lng));

                CameraUpdate center = CameraUpdateFactory.newLatLng(latLng);
                CameraUpdate zoom = CameraUpdateFactory.zoomTo(16f);

                googleMap.moveCamera(center);
                googleMap.animateCamera(zoom);
                if (mrk != null) {
                    mrk.remove();
                }
                mrk = googleMap.addMarker(new MarkerOptions().position(latLng).icon(
                        BitmapDescriptorFactory.fromBitmap(Utils.getMarkerBitmap(activity, markerIcon))
                ));
            }
        } else if (v == binding.ivNext) {
            // The upper bound keeps marker + 1 inside senReport. After the increment marker is at
            // least 1, so marker - 1 below is a valid index.
            if (marker < senReport.size() - 1) {
                marker = marker + 1;
                LatLng latLng = new LatLng(Double.parseDouble(senReport.get(marker).ac_on_lat),
                        Double.parseDouble(senReport.get(marker).ac_on_lng));

                CameraUpdate center = CameraUpdateFactory.newLatLng(latLng);
                CameraUpdate zoom = CameraUpdateFactory.zoomTo(16f);

                CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(latLng).zoom(16f).build();
                googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                if (mrk != null) {
                    mrk.remove();
                }
                // Draws the segment from the previous point to the new one, so manual stepping
                // extends the track the same way playback does.
                PolylineOptions options = new PolylineOptions().color(Color.RED).width(5)
                        .add(new LatLng(Double.parseDouble(senReport.get(marker - 1).ac_on_lat),
                                Double.parseDouble(senReport.get(marker - 1).ac_on_lng)))
                        .add(new LatLng(Double.parseDouble(senReport.get(marker).ac_on_lat),
                                Double.parseDouble(senReport.get(marker).ac_on_lng)));
                googleMap.addPolyline(options);

                mrk = googleMap.addMarker(new MarkerOptions().position(latLng).icon(
                        BitmapDescriptorFactory.fromBitmap(Utils.getMarkerBitmap(activity, markerIcon))
                ));

            }
        } else if (v == binding.btn2d) {
            // is2d is read by drawPaths, so each playback step keeps the tilt chosen here: 0 for 2D,
            // 45 for 3D.
            is2d = true;
            CameraPosition cameraPosition = new CameraPosition.Builder().target(googleMap.getCameraPosition()
                    .target).zoom(googleMap.getCameraPosition().zoom).tilt(0).build();
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            binding.btn3d.setBackgroundColor(ContextCompat.getColor(activity, R.color.tlightGrey));
            binding.btnSatellite.setBackgroundColor(ContextCompat.getColor(activity, R.color.tlightGrey));

            // Resolves the theme's square attribute to a drawable id. getResourceId returns 0 when
            // the attribute is not set.
            TypedArray arr1 = activity.getTheme().obtainStyledAttributes(getThemeId(), new int[]{R.attr.square});
            int square = arr1.getResourceId(0, 0);
            binding.btn2d.setBackgroundDrawable(ContextCompat.getDrawable(activity, square));
        } else if (v == binding.btn3d) {
            is2d = false;
            CameraPosition cameraPosition = new CameraPosition.Builder().target(googleMap.getCameraPosition()
                    .target).zoom(googleMap.getCameraPosition().zoom).tilt(45).build();
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            binding.btn2d.setBackgroundColor(ContextCompat.getColor(activity, R.color.tlightGrey));
            binding.btnSatellite.setBackgroundColor(ContextCompat.getColor(activity, R.color.tlightGrey));

            TypedArray arr1 = activity.getTheme().obtainStyledAttributes(getThemeId(), new int[]{R.attr.square});
            int square = arr1.getResourceId(0, 0);
            binding.btn3d.setBackgroundDrawable(ContextCompat.getDrawable(activity, square));
        } else if (v == binding.btnSettings) {
            // The popup lets the user switch map type for this screen; an unknown item falls back
            // to the saved MAP_TYPE value.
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

                        case R.id.cb_map_satellite:
                            googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                            break;

                        case R.id.cb_map_terrain:
                            googleMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                            break;

                        case R.id.cb_map_hybrid:
                            googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                            break;

                        default:
                            googleMap.setMapType(storeUserData.getInt("MAP_TYPE"));
                            break;
                    }

                    return true;
                }
            });

            popup.show();
        }
    }

    // Reads the current theme's resource id through the hidden Context.getThemeResId()
    int getThemeId() {
        // Reflection is used because the method is not public API; any failure is printed and the
        // method returns 0.
        try {
            Class<?> wrapper = Context.class;
            Method method = wrapper.getMethod("getThemeResId");
            method.setAccessible(true);
            return (int) method.invoke(this);

        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    // Applies the saved map type, hybrid by default
    @Override
    public void onMapReady(GoogleMap _googleMap) {
        googleMap = _googleMap;
        if (storeUserData.getInt("MAP_TYPE") != -1) {
            googleMap.setMapType(storeUserData.getInt("MAP_TYPE"));
        } else {
            googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        }
        // Both fetches run at the same time and may finish in either order, which is why each one
        // checks the other's done flag.
        getSensorReports();
        getAllPointReports();
    }

    /**
     * Fetches one page of sensor points and, from its callback, requests the next page until
     * total_pages is reached.
     */
    public void getSensorReports() {
        Log.i("TAG", "getSensorReports: " + storeUserData.getString("USER_ID") + "\n" +
                _assets.get(position).assets_id + "\n" +
                getIntent().getStringExtra("startDate") + "\n" +
                getIntent().getStringExtra("endDate") + "\n" +
                page);
        // The progress dialog is shown only for the first request; later page requests are chained
        // from callbacks while it is still up.
        if (page == 1) {
            Utils.showProgress(activity);
        }

        Utils.callApi().sensor2_report(storeUserData.getString("USER_ID"),
                _assets.get(position).assets_id,
                getIntent().getStringExtra("startDate"),
                getIntent().getStringExtra("endDate"),
                page)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Responses that arrive after the screen is closing are dropped, so no
                        // view or map is touched.
                        if (isFinishing() || isDestroyed()) return;
                        try {
                            if (response.code() == 200) {
                                String data = response.body().string();
                                Log.i("TAG", "onResponse: " + data);
                                StringReader stringReader = new StringReader(data);
                                Sensor2Report bean = new Gson().fromJson(stringReader, Sensor2Report.class);
                                totalPages = bean.total_pages;
                                // A first page replaces any earlier data instead of appending to
                                // it.
                                if (page == 1) {
                                    senReport.clear();
                                }
                                senReport.addAll(bean.list);
                                Log.i("TAG", "onResponse: page = " + page + "-\n total - " + totalPages + "\n"
                                        + bean.list.size());
                                // Keeps requesting pages, one at a time, while page has not reached
                                // total_pages. Only then is this stream marked finished.
                                if (totalPages > page) {
                                    // Example: total_pages 3 requests pages 1, 2 and 3, and page 3
                                    // then sets reportDone. A total_pages of 0 or 1 finishes after
                                    // page 1.
                                    page += 1;
                                    getSensorReports();
                                } else {
                                    reportDone = true;
                                    // Only the second fetch to finish finds the other flag set, so
                                    // playback starts once. onClick(btn3d) sets is2d to false
                                    // before drawPaths first reads it.
                                    if (allDone) {
                                        onClick(binding.btn3d);
                                        Utils.dismissProgress();
                                        drawPaths();
                                    }
                                }

                            } else {
                                // A non-200 reply sets no done flag, so this fetch never starts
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
     * Same paged pattern as getSensorReports, using allPage/allTotalPages and filling arrReport.
     */
    public void getAllPointReports() {
        // Both fetches call showProgress for their first page, and only the fetch that finishes
        // second dismisses it.
        if (allPage == 1) {
            Utils.showProgress(activity);
        }

        Utils.callApi().all_points_report(storeUserData.getString("USER_ID"),
                _assets.get(position).assets_id,
                getIntent().getStringExtra("startDate"),
                getIntent().getStringExtra("endDate"),
                allPage)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (isFinishing() || isDestroyed()) return;
                        try {
                            if (response.code() == 200) {
                                String data = response.body().string();
                                Log.i("TAG", "onResponse: " + data);
                                StringReader stringReader = new StringReader(data);
                                AllPointReport bean = new Gson().fromJson(stringReader, AllPointReport.class);
                                allTotalPages = bean.total_pages;
                                // Clearing on the first page keeps arrReport from mixing old and
                                // new results.
                                if (allPage == 1) {
                                    arrReport.clear();
                                }
                                arrReport.addAll(bean.list);
                                Log.i("TAG", "onResponse: page = " + allPage + "-\n total - " + allTotalPages + "\n"
                                        + bean.list.size());
                                // Keeps requesting pages one at a time while allPage is below
                                // total_pages.
                                if (allTotalPages > allPage) {
                                    allPage += 1;
                                    getAllPointReports();
                                } else {
                                    // Mirror of the sensor fetch: playback starts only once both
                                    // allDone and reportDone are true.
                                    allDone = true;
                                    if (reportDone) {
                                        onClick(binding.btn3d);
                                        Utils.dismissProgress();
                                        drawPaths();
                                    }
                                }

                            } else {
                                // Leaves allDone false, so this fetch never starts playback.
                                Utils.serverError(activity);
                            }
                        } catch (IOException | NullPointerException | JsonSyntaxException e) {
                            // Parse or null failures report a server error without setting
                            // allDone.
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
     * The single posted step of playback. Pause and onDestroy remove it by this same reference, so
     * it must stay one shared instance.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            drawPaths();
        }
    };

    // Advances playback by one point, then schedules the next step at the seekbar's speed
    void drawPaths() {
        // Playback runs only while marker + 1 is at most size - 1, so marker + 1 is always a valid
        // index. When the limit is reached, the pause path resets the buttons and seekbar.
        if (marker < senReport.size() - 1) {
            // Only one moving marker is kept; the previous one is removed before the next is
            // placed.
            if (mrk != null) {
                mrk.remove();
            }
            // The marker goes on the next point, marker + 1, and marker is only advanced after the
            // segment is drawn.
            mrk = googleMap.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(senReport.get(marker+1).ac_on_lat),
                    Double.parseDouble(senReport.get(marker+1).ac_on_lng))).icon(
                    BitmapDescriptorFactory.fromBitmap(Utils.getMarkerBitmap(activity, markerIcon))));
            // The tilt follows is2d, so a 2D/3D choice made during playback holds on every later
            // step. The zoom is fixed at 16.
            CameraPosition cameraPosition = new CameraPosition.Builder().tilt(is2d ? 0 : 45).
                    target(new LatLng(Double.parseDouble(senReport.get(marker+1).ac_on_lat),
                            Double.parseDouble(senReport.get(marker+1).ac_on_lng))).zoom(16f).build();
            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            try {
                // For every sensor point at the same coordinates as the current all-points entry,
                // adds an extra marker at the next all-points position. Coordinates are compared
                // as strings, not numbers. Parse, null and index failures are logged, and the
                // playback step still continues.
                for (Sensor2Report.ReportPOJO sensor2 : senReport) {
                    // arrReport is read at the same index as senReport; when arrReport is shorter,
                    // the IndexOutOfBoundsException is caught below.
                    if (sensor2.ac_on_lat.equals(arrReport.get(marker).lati) && sensor2.ac_on_lng.equals(arrReport.get(marker).longi)) {
                        googleMap.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(arrReport.get(marker+1).lati),
                                Double.parseDouble(arrReport.get(marker+1).longi))).icon(
                                BitmapDescriptorFactory.fromBitmap(Utils.getMarkerBitmap(activity, markerIcon))));
                    }
                }
            } catch (NumberFormatException | NullPointerException | IndexOutOfBoundsException e) {
                e.printStackTrace();
            }

            // Connects the current point to the next one, adding one red segment per step to the
            // track.
            PolylineOptions options = new PolylineOptions().color(Color.RED).width(5)
                    .add(new LatLng(Double.parseDouble(senReport.get(marker).ac_on_lat),
                            Double.parseDouble(senReport.get(marker).ac_on_lng)))
                    .add(new LatLng(Double.parseDouble(senReport.get(marker+1).ac_on_lat),
                            Double.parseDouble(senReport.get(marker+1).ac_on_lng)));
            googleMap.addPolyline(options);
            // Advancing after drawing makes the next step start from the point just reached.
            marker++;
            // Delay in ms is (20 - (progress + 5)) * 100. Progress 0 gives 1500 ms and progress 10
            // gives 500 ms, so a higher seekbar value plays faster. The seekbar is read on every
            // step, so speed changes apply at the next step.
            handler.postDelayed(runnable, (20-(binding.seekbar.getProgress()+5))*100);
        } else {
            // Reaching the last point runs the pause handler, which clears any pending step and
            // shows the play, next and previous buttons again.
            onClick(binding.ivPause);
        }


    }

    @Override
    protected void onDestroy() {
        // Called before the callbacks are removed; the order does not matter, because removal only
        // touches handler's queue.
        super.onDestroy();
        // Playback posts its next step each time; a pending step would draw on the closed screen.
        handler.removeCallbacks(runnable);
    }
}
