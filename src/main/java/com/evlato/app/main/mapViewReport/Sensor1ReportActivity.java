/*
 * Replays a vehicle's sensor report route on a Google map, one segment at a time. onCreate picks
 * the asset from Constants._assets by the intent's position and loads its marker icon. onMapReady
 * sets the map type and starts two paged loaders: sensor points go into senReport and all points
 * into arrReport. Whichever loader finishes second tilts the camera, hides the progress dialog and
 * starts drawPaths, which draws a segment, advances the shared marker index and reposts itself
 * through handler. Pause, play, previous and next in onClick act on that same index and on mrk,
 * the single moving marker.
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
import com.evlato.app.databinding.ActivitySensor1ReportMapBinding;
import com.evlato.app.pojo.AllPointReport;
import com.evlato.app.pojo.Sensor1Report;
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

public class Sensor1ReportActivity extends AppCompatActivity implements View.OnClickListener, OnMapReadyCallback {

    ActivitySensor1ReportMapBinding binding;
    GoogleMap googleMap;
    Activity activity;
    StoreUserData storeUserData;
    /**
     * position indexes Constants._assets and is reused for the name, the icon lookup and both API
     * calls. page and totalPages page the sensor loader, and allPage and allTotalPages page the
     * all-points loader; each pair starts at 1.
     */
    int position, page = 1, totalPages = 1, allPage = 1, allTotalPages = 1;
    ArrayList<Sensor1Report.ReportPOJO> senReport = new ArrayList<>();
    ArrayList<AllPointReport.ReportPOJO> arrReport = new ArrayList<>();
    /**
     * The one moving marker; each step removes it before adding a new one, so only one marker
     * follows the route.
     */
    Marker mrk;
    /**
     * Read by drawPaths to choose tilt 0 or 45 for each playback step, so the view chosen with
     * btn2d or btn3d holds during playback.
     */
    boolean is2d = true;
    /**
     * Each loader sets its flag after its last page. The loader that finishes second sees the
     * other's flag already true and starts drawing, so drawing waits for both in either order.
     */
    boolean allDone = false, reportDone = false;
    /**
     * Stays empty unless the marker icon table has a row for this asset; it is passed as is to
     * Utils.getMarkerBitmap for every marker.
     */
    String markerIcon = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        storeUserData = new StoreUserData(activity);
        Utils.setTheme(activity);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sensor1_report_map);
        binding.tvTitle.setText(storeUserData.getString("senser1") + " Report");
        position = getIntent().getIntExtra("position", -1);
        binding.tvVehicleName.setText(Constants._assets.get(position).assets_name);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        ContentValues cv = new TableHelper().selectMarkerIcon(activity, Constants._assets.get(position).assets_id + "");

        // A returned row is recognised by its Id column; without one, markerIcon stays empty.
        if (cv.get("Id") != null) {
            markerIcon = cv.getAsString("markerIcon");
        } else {
            markerIcon = "";
        }

        // The reports are asked for in onMapReady, so every map call of their callbacks finds
        // googleMap set.
    }

    @Override
    public void onClick(View view) {
        // Also called from code: the loaders pass btn3d to set the tilted view before drawing, and
        // drawPaths passes ivPause when the route ends. These branches must therefore work without
        // a real click.
        if (view == binding.btnBack) {
            finish();
        } else if (view == binding.ivPause) {
            // Cancels the pending step but keeps marker, so play resumes from the same point.
            handler.removeCallbacks(runnable);
            binding.ivPause.setVisibility(View.GONE);
            binding.ivPlay.setVisibility(View.VISIBLE);
            binding.ivNext.setVisibility(View.VISIBLE);
            binding.ivPrevious.setVisibility(View.VISIBLE);
            binding.seekbar.setVisibility(View.INVISIBLE);
        } else if (view == binding.ivPlay) {
            // At the last point (marker equals size - 1) play restarts: marker goes back to 0 and
            // clear removes every drawn segment and marker. With 10 points, marker 9 restarts the
            // route, while marker 4 resumes from point 4.
            if ((senReport.size() - 1) <= marker) {
                marker = 0;
                googleMap.clear();
            }
            // Draws the next step at once; later steps follow from drawPaths posting itself.
            drawPaths();
            binding.ivPlay.setVisibility(View.GONE);
            binding.ivPause.setVisibility(View.VISIBLE);
            binding.ivNext.setVisibility(View.INVISIBLE);
            binding.ivPrevious.setVisibility(View.INVISIBLE);
            binding.seekbar.setVisibility(View.VISIBLE);
        } else if (view == binding.ivPrevious) {
            // Steps back only the marker and the camera; segments already drawn stay on the map.
            if (marker > 0) {
                marker--;
                LatLng latLng = new LatLng(Double.parseDouble(senReport.get(marker).lat), Double.parseDouble(senReport.get(marker).lng));
                CameraUpdate center = CameraUpdateFactory.newLatLng(latLng);
                CameraUpdate zoom = CameraUpdateFactory.zoomTo(16);
                googleMap.moveCamera(center);
                googleMap.animateCamera(zoom);
                if (mrk != null)
                    mrk.remove();
                mrk = googleMap.addMarker(new MarkerOptions()
                        .position(latLng)
                        .icon(BitmapDescriptorFactory.fromBitmap((Utils.getMarkerBitmap(activity, markerIcon)))));
            }
        } else if (view == binding.ivNext) {
            // The guard keeps marker - 1 at least 0 after the increment. From marker 3 it moves to
            // 4 and draws the segment from point 3 to point 4.
            if (marker < senReport.size() - 1) {
                marker++;
                LatLng latLng = new LatLng(Double.parseDouble(senReport.get(marker).lat), Double.parseDouble(senReport.get(marker).lng));
                CameraUpdate center = CameraUpdateFactory.newLatLng(latLng);
                CameraUpdate zoom = CameraUpdateFactory.zoomTo(16);
                CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(latLng)      // Sets the center of the map
                        .zoom(16)                   // Sets the zoom
                        .build();                   // Creates a CameraPosition from the builder
                googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                if (mrk != null)
                    mrk.remove();

                PolylineOptions polylineOptions = new PolylineOptions()
                        .color(Color.RED)
                        .width(5f)
                        .add(new LatLng(Double.parseDouble(senReport.get(marker - 1).lat), Double.parseDouble(senReport.get(marker - 1).lng)))
                        .add(new LatLng(Double.parseDouble(senReport.get(marker).lat), Double.parseDouble(senReport.get(marker).lng)));
                googleMap.addPolyline(polylineOptions);
                mrk = googleMap.addMarker(new MarkerOptions()
                        .position(latLng)
                        .icon(BitmapDescriptorFactory.fromBitmap((Utils.getMarkerBitmap(activity, markerIcon)))));
            }
        } else if (view == binding.btn2d) {
            // Keeps the current target and zoom and changes only the tilt; is2d makes later
            // playback steps use the same tilt.
            is2d = true;
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(googleMap.getCameraPosition().target)      // Sets the center of the map
                    .zoom(googleMap.getCameraPosition().zoom)                   // Sets the zoom
                    .tilt(0)
                    .build();                   // Creates a CameraPosition from the builder
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            binding.btn3d.setBackgroundColor(ContextCompat.getColor(activity, R.color.tlightGrey));
            binding.btnSatellite.setBackgroundColor(ContextCompat.getColor(activity, R.color.tlightGrey));
            // The selected button gets the drawable the current theme gives for R.attr.square,
            // while the other two are greyed; getThemeId supplies the theme resource used to
            // resolve it.
            int[] attrs = {R.attr.square};
            TypedArray ta = activity.getTheme().obtainStyledAttributes(getThemeId(), attrs);
            int backgroundResource = ta.getResourceId(0, 0);
            binding.btn2d.setBackgroundDrawable(ContextCompat.getDrawable(activity, backgroundResource));
        } else if (view == binding.btn3d) {
            // Mirror of the 2D branch with tilt 45; the loaders call this branch so every replay
            // starts tilted.
            is2d = false;
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(googleMap.getCameraPosition().target)      // Sets the center of the map
                    .zoom(googleMap.getCameraPosition().zoom)                   // Sets the zoom
                    .tilt(45)
                    .build();                   // Creates a CameraPosition from the builder
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            binding.btn2d.setBackgroundColor(ContextCompat.getColor(activity, R.color.tlightGrey));
            binding.btnSatellite.setBackgroundColor(ContextCompat.getColor(activity, R.color.tlightGrey));
            int[] attrs = {R.attr.square};
            TypedArray ta = activity.getTheme().obtainStyledAttributes(getThemeId(), attrs);
            int backgroundResource = ta.getResourceId(0, 0);
            binding.btn3d.setBackgroundDrawable(ContextCompat.getDrawable(activity, backgroundResource));
        } else if (view == binding.btnSettings) {
            // Map type choices made here apply to this map only; nothing in this screen saves
            // them.
            PopupMenu popup = new PopupMenu(activity, binding.btnSettings);
            //Inflating the Popup using xml file
            popup.getMenuInflater()
                    .inflate(R.menu.map_type, popup.getMenu());

            //registering popup with OnMenuItemClickListener
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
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
                            // Items other than the four known ones fall back to the saved map
                            // type.
                            googleMap.setMapType(storeUserData.getInt("MAP_TYPE"));
                    }
                    return true;
                }
            });

            popup.show();
        }
    }

    /**
     * Looks up getThemeResId on Context by reflection and calls it on this activity to get the
     * theme resource id. Any exception is printed and 0 is returned.
     */
    int getThemeId() {
        try {
            Class<?> wrapper = Context.class;
            Method method = wrapper.getMethod("getThemeResId");
            method.setAccessible(true);
            return (Integer) method.invoke(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;

        // A stored value of -1 falls back to hybrid; any other stored value is passed straight to
        // setMapType.
        if (storeUserData.getInt("MAP_TYPE") != -1) {
            googleMap.setMapType(storeUserData.getInt("MAP_TYPE"));
        } else {
            googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        }
        // Both loaders start here. Drawing waits until both have finished, see reportDone and
        // allDone.
        getSensorReports();
        getAllPointReports();
    }

    public void getSensorReports() {
        // Only the first page shows the progress dialog. Later pages reuse it, and it is dismissed
        // only once both loaders are done.
        if (page == 1)
            Utils.showProgress(activity);

        Utils.callApi().sensor1_report(storeUserData.getString("USER_ID"),
                Constants._assets.get(position).assets_id,
                getIntent().getStringExtra("startDate"),
                getIntent().getStringExtra("endDate"),
                page).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Responses that arrive while the screen is closing are dropped, so no view or map
                // is touched.
                if (isFinishing() || isDestroyed()) return;
                try {
                    if (response.code() == 200) {
                        // A null body or a missing list throws NullPointerException, and bad JSON
                        // throws JsonSyntaxException; both are caught below and reported as a
                        // server error.
                        String result = response.body().string();
                        Log.i("TAG", "onResponse: " + result);
                        StringReader stringReader = new StringReader(result);

                        Sensor1Report sensor1Report = new Gson().fromJson(stringReader, Sensor1Report.class);
                        totalPages = sensor1Report.total_pages;
                        // Page 1 clears old points, so a fresh load never duplicates them. Later
                        // pages append in order, so senReport keeps the server's order across
                        // pages.
                        if (page == 1) {
                            senReport.clear();
                        }
                        senReport.addAll(sensor1Report.list);
                        Log.i("TAG", "onResponse: page = " + page + "-\n total - " + totalPages + "\n" + sensor1Report.list.size());

                        // Keeps fetching and appending pages until page reaches totalPages;
                        // getAllPointReports keeps its own paging fields.
                        if (totalPages > page) {
                            // With total_pages 3, page 1 asks for page 2, page 2 asks for page 3,
                            // and page 3 sets reportDone.
                            page++;
                            getSensorReports();
                        } else {
                            // Drawing starts here only if the all-points loader has already
                            // finished; otherwise that loader starts it.
                            reportDone = true;
                            if (allDone) {
                                onClick(binding.btn3d);
                                Utils.dismissProgress();
                                drawPaths();
                            }
                        }
                    } else
                        Utils.serverError(activity);
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                    // reportDone is not set on this path, so drawing does not start from it.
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
        // Same paging as getSensorReports but with its own allPage and allTotalPages, so the two
        // loaders run side by side without sharing counters.
        if (allPage == 1)
            Utils.showProgress(activity);

        Utils.callApi().all_points_report(
                storeUserData.getString("USER_ID"),
                Constants._assets.get(position).assets_id,
                getIntent().getStringExtra("startDate"),
                getIntent().getStringExtra("endDate"),
                allPage).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (isFinishing() || isDestroyed()) return;
                try {
                    if (response.code() == 200) {
                        String result = response.body().string();
                        Log.i("TAG", "onResponse: " + result);
                        StringReader stringReader = new StringReader(result);

                        // AllPointReport points carry lati and longi, which drawPaths compares
                        // with the sensor points as strings.
                        AllPointReport allPointReport = new Gson().fromJson(stringReader, AllPointReport.class);
                        allTotalPages = allPointReport.total_pages;
                        if (allPage == 1) {
                            arrReport.clear();
                        }
                        arrReport.addAll(allPointReport.list);
                        Log.i("TAG", "onResponse: page = " + allPage + "-\n total - " + allTotalPages + "\n" + allPointReport.list.size());

                        if (allTotalPages > allPage) {
                            allPage++;
                            getAllPointReports();
                        } else {
                            // Mirror of the sensor loader's end: drawing starts here only if
                            // reportDone is already set.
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
     * Created along with the activity on the main thread, so posted steps run there and may touch
     * the map and views.
     */
    Handler handler = new Handler();
    /**
     * Index in senReport of the point the moving marker sits on; drawPaths and the play, previous
     * and next buttons all share it.
     */
    int marker = 0;
    /**
     * Each run draws one step. drawPaths reposts this same object, so removeCallbacks(runnable)
     * stops the whole replay.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            drawPaths();
        }
    };

    void drawPaths() {
        // Steps only while marker is at most size - 2, so marker + 1 is always a valid index; with
        // fewer than two points playback stops at once.
        if ((senReport.size() - 1) > marker) {
            // The marker goes to point marker + 1, the end of the segment drawn below.
            if (mrk != null)
                mrk.remove();
            mrk = googleMap.addMarker(new MarkerOptions()
                    .position(new LatLng(Double.parseDouble(senReport.get(marker + 1).lat), Double.parseDouble(senReport.get(marker + 1).lng)))
                    .icon(BitmapDescriptorFactory.fromBitmap((Utils.getMarkerBitmap(activity, markerIcon)))));

            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .tilt(is2d ? 0 : 45)
                    .target(new LatLng(Double.parseDouble(senReport.get(marker + 1).lat), Double.parseDouble(senReport.get(marker + 1).lng)))// Sets the center of the map
                    .zoom(16)                   // Sets the zoom
                    .build();                   // Creates a CameraPosition from the builder
            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            // For each sensor point whose lat and lng strings equal those of arrReport at marker,
            // an extra marker is placed at the next all-points entry. The strings are compared
            // exactly, so equal coordinates written differently do not match.
            try {
                for (Sensor1Report.ReportPOJO pojo1 : senReport) {
                    if (pojo1.lat.equals(arrReport.get(marker).lati) && pojo1.lng.equals(arrReport.get(marker).longi)) {
                        googleMap.addMarker(new MarkerOptions()
                                .position(new LatLng(Double.parseDouble(arrReport.get(marker + 1).lati), Double.parseDouble(arrReport.get(marker + 1).longi)))
                                .icon(BitmapDescriptorFactory.fromBitmap((Utils.getMarkerBitmap(activity, markerIcon)))));
                    }
                }
            } catch (NumberFormatException | NullPointerException | IndexOutOfBoundsException e) {
                // A short arrReport or an unparsable coordinate only skips these extra markers;
                // the segment and the next step still run.
                e.printStackTrace();
            }

            // Draws the segment from point marker to point marker + 1. With 5 points, the steps
            // draw 0-1, 1-2, 2-3 and 3-4, and the fifth call pauses.
            PolylineOptions polylineOptions = new PolylineOptions()
                    .color(Color.RED)
                    .width(5f)
                    .add(new LatLng(Double.parseDouble(senReport.get(marker).lat), Double.parseDouble(senReport.get(marker).lng)))
                    .add(new LatLng(Double.parseDouble(senReport.get(marker + 1).lat), Double.parseDouble(senReport.get(marker + 1).lng)));
            googleMap.addPolyline(polylineOptions);
            marker++;
            // The delay in ms is (20 - (progress + 5)) * 100: progress 0 gives 1500 and progress
            // 10 gives 500, so a higher seekbar value plays faster.
            handler.postDelayed(runnable, (20 - (binding.seekbar.getProgress() + 5)) * 100);
        } else {
            // Route finished: the pause branch shows play, previous and next again, and a later
            // play restarts from point 0.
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
