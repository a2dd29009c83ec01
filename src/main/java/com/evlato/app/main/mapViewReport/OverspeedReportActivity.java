/*
 * Replays a vehicle's overspeed report on a Google map. Once the map is ready, it fetches report
 * points page by page and appends them to arrReport. A Handler timer then steps a marker through
 * those points. Each drawPaths step places the vehicle marker at the next point and follows it
 * with the camera, then animates it toward the point after while animateMarker draws a red trail.
 * Where a point's speed exceeds the speed passed in the intent, the step also leaves a rotated
 * marker with an info window and shows a toast. The marker and markPos fields hold the replay
 * position shared by drawPaths, animateMarker and the play, pause, previous and next buttons;
 * pending steps are cancelled on pause and on destroy.
 */
package com.evlato.app.main.mapViewReport;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Toast;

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
import com.google.android.libraries.maps.model.Polyline;
import com.google.android.libraries.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.evlato.app.R;
import com.evlato.app.controls.CTextView;
import com.evlato.app.database.TableHelper;
import com.evlato.app.databinding.ActivityOverspeedReportMapBinding;
import com.evlato.app.pojo.AllPointReport;
import com.evlato.app.utils.Constants;
import com.evlato.app.utils.StoreUserData;
import com.evlato.app.utils.Utils;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Serves as click listener for every control and as the map-ready callback; onClick picks the
 * branch by comparing the clicked view with the binding's views.
 */
public class OverspeedReportActivity extends AppCompatActivity implements View.OnClickListener, OnMapReadyCallback {
    Activity activity;
    StoreUserData storeUserData;
    ActivityOverspeedReportMapBinding binding;
    GoogleMap googleMap;
    /**
     * Index into Constants._assets taken from the intent; every lookup of asset name and id uses
     * it, so it must be a valid index.
     */
    int position;
    /**
     * page is the next page to request; totalPages is the count from the last response, and
     * requests continue while totalPages > page.
     */
    int page = 1;
    int totalPages = 1;
    /**
     * All points received so far, in page order; drawPaths, the step buttons and the info window
     * all index or search this list.
     */
    ArrayList<AllPointReport.ReportPOJO> arrReport = new ArrayList<>();
    /**
     * Chooses the tilt drawPaths uses on each step: 0 when true, 45 when false.
     */
    boolean is2D = true;
    /**
     * The moving vehicle marker; each step removes it before adding the next, so only one exists
     * at a time.
     */
    Marker mrk;
    /**
     * Key passed to Utils.getMarkerBitmap for every marker drawn; empty when the local table has
     * no row for the asset.
     */
    String markerIcon = "";
    /**
     * Replay index: a drawPaths step shows point marker + 1 and then increments it; previous and
     * next move it by one.
     */
    int marker = 0;
    /**
     * True while drawPaths has a step scheduled; for later pages the response handler starts a
     * step only when it is false, so a running replay isn't doubled.
     */
    boolean isRunning = false;
    Handler handler = new Handler();
    /**
     * Posted with a delay by drawPaths to run the next step; removing it from handler stops the
     * chain.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            drawPaths();
        }
    };
    /**
     * Counts animateMarker calls and indexes the point the trail starts from; previous and next
     * change marker but not this, so the two can differ.
     */
    int markPos = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = OverspeedReportActivity.this;
        storeUserData = new StoreUserData(activity);
        // The theme is set before setContentView so the inflated layout picks it up.
        Utils.setTheme(activity);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_overspeed_report_map);
        binding.tvTitle.setText("Overspeed Report");

        position = getIntent().getIntExtra("position", -1);
        binding.tvVehicleName.setText(Constants._assets.get(position).assets_name);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(OverspeedReportActivity.this);
        // Looks up a marker icon stored for this asset; a non-null Id column means a row was
        // found.
        ContentValues cv = new TableHelper().selectMarkerIcon(this, "" + Constants._assets.get(position).assets_id);
        if (cv.get("Id") != null) {
            markerIcon = cv.getAsString("markerIcon");
        } else markerIcon = "";
        // The report is asked for in onMapReady, so every map call of its callbacks finds
        // googleMap set.
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnBack) finish();
        else if (v == binding.ivPause) {

            // Cancelling the pending runnable ends the chain of steps; an animation already
            // started still runs to its end.
            handler.removeCallbacks(runnable);

            binding.ivPause.setVisibility(View.GONE);
            binding.ivPlay.setVisibility(View.VISIBLE);
            binding.ivNext.setVisibility(View.VISIBLE);
            binding.ivPrevious.setVisibility(View.VISIBLE);
            binding.seekbar.setVisibility(View.INVISIBLE);

        } else if (v == binding.ivPlay) {

            // A finished replay restarts from the first point with the map cleared of old trails
            // and markers. Example: with 10 points, size - 2 is 8, so marker 8 or 9 triggers the
            // reset.
            if (arrReport.size() - 2 <= marker) {
                marker = 0;
                markPos = 0;
                googleMap.clear();
            }

            drawPaths();

            binding.ivPlay.setVisibility(View.GONE);
            binding.ivPause.setVisibility(View.VISIBLE);
            binding.ivNext.setVisibility(View.INVISIBLE);
            binding.ivPrevious.setVisibility(View.INVISIBLE);
            binding.seekbar.setVisibility(View.VISIBLE);

        } else if (v == binding.ivPrevious) {
            // Steps back one point by moving only the camera and marker; trail segments already
            // drawn stay on the map.
            if (marker > 0) {
                marker--;
                LatLng latLng = new LatLng(Double.parseDouble(
                        arrReport.get(marker).lati),
                        Double.parseDouble(arrReport.get(marker).longi));
                CameraUpdate center = CameraUpdateFactory.newLatLng(latLng);
                CameraUpdate zoom = CameraUpdateFactory.zoomTo(13);
                googleMap.moveCamera(center);
                googleMap.animateCamera(zoom);

                if (mrk != null) mrk.remove();
                mrk = googleMap.addMarker(new MarkerOptions()
                        .position(latLng)
                        .icon(BitmapDescriptorFactory
                                .fromBitmap(Utils.getMarkerBitmap(activity, markerIcon))));
            }
        } else if (v == binding.ivNext) {

            // Steps forward and draws the red segment from the previous point, so manual stepping
            // extends the trail like the replay. marker - 1 is valid because marker is at least 1
            // after the increment.
            if (marker < arrReport.size() - 1) {
                marker++;
                LatLng latLng = new LatLng(Double.parseDouble(
                        arrReport.get(marker).lati),
                        Double.parseDouble(arrReport.get(marker).longi));
                CameraUpdate center = CameraUpdateFactory.newLatLng(latLng);
                CameraUpdate zoom = CameraUpdateFactory.zoomTo(13);
                CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(latLng)
                        .zoom(13)
                        .build();
                googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

                if (mrk != null) mrk.remove();

                PolylineOptions lineOptions = new PolylineOptions()
                        .color(Color.RED)
                        .width(5)
                        .add(new LatLng(Double.parseDouble(
                                arrReport.get(marker - 1).lati),
                                Double.parseDouble(arrReport.get(marker - 1).longi)))
                        .add(new LatLng(Double.parseDouble(
                                arrReport.get(marker).lati),
                                Double.parseDouble(arrReport.get(marker).longi)));
                googleMap.addPolyline(lineOptions);

                mrk = googleMap.addMarker(new MarkerOptions()
                        .position(latLng)
                        .icon(BitmapDescriptorFactory
                                .fromBitmap(Utils.getMarkerBitmap(activity, markerIcon))));

            }
        } else if (v == binding.btn2d) {

            is2D = true;

            // Keeps target and zoom and changes only tilt; is2D makes later steps keep tilt 0 as
            // well.
            CameraPosition cameraPosition2d = new CameraPosition.Builder()
                    .target(googleMap.getCameraPosition().target)
                    .zoom(googleMap.getCameraPosition().zoom)
                    .tilt(0)
                    .build();
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition2d));
            // The other two buttons get plain grey and the chosen one gets the theme's square
            // drawable, marking the active mode.
            binding.btn3d.setBackgroundColor(ContextCompat.getColor(activity, R.color.tlightGrey));
            binding.btnSatellite.setBackgroundColor(ContextCompat.getColor(activity, R.color.tlightGrey));

            TypedArray ta = activity.getTheme().obtainStyledAttributes(getThemeId(), new int[]{
                    R.attr.square});
            int drawableFromTheme = ta.getResourceId(0, 0);

            binding.btn2d.setBackgroundDrawable(ContextCompat.getDrawable(activity, drawableFromTheme));

        } else if (v == binding.btn3d) {

            is2D = false;

            CameraPosition cameraPosition3d = new CameraPosition.Builder()
                    .target(googleMap.getCameraPosition().target)
                    .zoom(googleMap.getCameraPosition().zoom)
                    .tilt(45)
                    .build();
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition3d));
            binding.btn2d.setBackgroundColor(ContextCompat.getColor(activity, R.color.tlightGrey));
            binding.btnSatellite.setBackgroundColor(ContextCompat.getColor(activity, R.color.tlightGrey));

            TypedArray ta = activity.getTheme().obtainStyledAttributes(getThemeId(), new int[]{
                    R.attr.square});
            int drawableFromTheme = ta.getResourceId(0, 0);

            binding.btn3d.setBackgroundDrawable(ContextCompat.getDrawable(activity, drawableFromTheme));

        } else if (v == binding.btnSettings) {
            // Map type changes apply to the current map only; nothing here stores the choice.
            PopupMenu popup = new PopupMenu(activity, binding.btnSettings);
            MenuInflater inflater = popup.getMenuInflater();
            inflater.inflate(R.menu.map_type, popup.getMenu());
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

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
                            // Any other item falls back to the type saved under MAP_TYPE.
                            googleMap.setMapType(storeUserData.getInt("MAP_TYPE"));
                            break;
                    }
                    return true;
                }
            });
            popup.show();

        }

    }

    /**
     * Reads the theme resource id by reflectively invoking Context's getThemeResId on this
     * activity; any failure is printed and yields 0.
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
        // A stored value of -1 selects hybrid; any other stored value is applied as the map type.
        if (storeUserData.getInt("MAP_TYPE") != -1)
            googleMap.setMapType(storeUserData.getInt("MAP_TYPE"));
        else
            googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        getAllPointReports();
    }

    /**
     * Requests one page of points for the selected asset, date range and speed. Each successful
     * response appends its list and, if more pages remain, requests the next, so pages arrive one
     * after another.
     */
    public void getAllPointReports() {
        // The progress dialog appears only for the first page; later pages load while the replay
        // runs.
        if (page == 1) Utils.showProgress(activity);
        Utils.callApi().oper_speed_report(storeUserData.getString("USER_ID"),
                Constants._assets.get(position).assets_id,
                getIntent().getStringExtra("startDate"),
                getIntent().getStringExtra("endDate"),
                getIntent().getStringExtra("speed"),
                page).enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The activity may be gone by the time the response arrives; the handler then
                // skips touching the binding or the map.
                if (isFinishing() || isDestroyed()) return;
                try {
                    if (response.code() == 200) {
                        String mResponse = response.body().string();
                        Log.i("TAG", "onResponse: " + mResponse);
                        StringReader stringReader = new StringReader(mResponse);
                        AllPointReport allPointReport = new Gson().fromJson(stringReader, AllPointReport.class);
                        totalPages = allPointReport.total_pages;
                        // A first page clears earlier points; if its result is false, the server's
                        // message is shown and the fetch ends with an empty list.
                        if (page == 1) {
                            arrReport.clear();
                            if (!allPointReport.result) {
                                Utils.dismissProgress();
                                Utils.showAlert(activity, allPointReport.msg, true);
                                return;
                            }
                        }
                        arrReport.addAll(allPointReport.list);
                        Log.i("TAG", "onResponse: " + "page = " + page + "-\n total - " + totalPages + "\n" + allPointReport.list.size());
                        // First page: switch to the 3D camera through the same path as the button,
                        // close the dialog and start the replay.
                        if (page == 1) {
                            onClick(binding.btn3d);
                            Utils.dismissProgress();
                            drawPaths();
                        }
                        // drawPaths reads the list size on every step, so a running replay picks
                        // up appended points by itself. A replay that already reached the end
                        // (isRunning false) resumes here.
                        if (!isRunning)
                            drawPaths();
                        // Example: with total_pages 3, the page 1 response requests page 2, page 2
                        // requests page 3, and page 3 stops.
                        if (totalPages > page) {
                            page++;
                            getAllPointReports();
                        }
                    } else Utils.serverError(activity);
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                    // A null body or list or malformed JSON is reported the same way as a non-200
                    // code.
                    Utils.serverError(activity);
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                Utils.dismissProgress();
                Utils.serverError(activity);
            }
        });
    }

    /**
     * Runs one replay step, schedules the next through handler and animates the moving marker;
     * when too few points remain, it stops and shows the play controls.
     */
    void drawPaths() {
        // Logs the step delay; the same formula is used for postDelayed below.
        Log.d("developer", "Delay : " + (40 - (binding.seekbar.getProgress() + 5)) * 100);

        // A step needs points marker + 1 and marker + 2: the marker is placed at the first and
        // slides to the second. Example: with 5 points, size - 2 is 3, so steps run for marker 0
        // to 2 and the replay stops at 3.
        if (arrReport.size() - 2 > marker) {
            binding.ivPlay.setVisibility(View.GONE);
            binding.ivPause.setVisibility(View.VISIBLE);
            binding.ivNext.setVisibility(View.INVISIBLE);
            binding.ivPrevious.setVisibility(View.INVISIBLE);
            binding.seekbar.setVisibility(View.VISIBLE);
            isRunning = true;

            if (mrk != null) mrk.remove();

            mrk = googleMap.addMarker(new MarkerOptions()
                    .position(new LatLng(Double.parseDouble(arrReport.get(marker + 1).lati),
                            Double.parseDouble(arrReport.get(marker + 1).longi)))
                    .icon(BitmapDescriptorFactory
                            .fromBitmap(Utils.getMarkerBitmap(activity, markerIcon))));

            // The camera follows to the same point with tilt taken from is2D, so the 2D/3D choice
            // holds on every step.
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .tilt(is2D ? 0 : 45)
                    .target(new LatLng(Double.parseDouble(arrReport.get(marker + 1).lati),
                            Double.parseDouble(arrReport.get(marker + 1).longi)))
                    .zoom(13)
                    .build();
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

            try {
                // The speed and the speed extra are compared as integers; a non-integer or missing
                // value throws, is caught below, and the point is then not flagged.
                if (Integer.parseInt(arrReport.get(marker + 1).speed) > Integer.parseInt(getIntent().getStringExtra("speed"))) {
                    float angle;
                    try {
                        angle = Float.parseFloat(arrReport.get(markPos).angleDir);
                    } catch (Exception e) {
                        angle = (float) 0.0;
                    }
                    LatLng begin = new LatLng(Double.parseDouble(arrReport.get(marker).lati), Double.parseDouble(arrReport.get(marker).longi));
                    LatLng end = new LatLng(Double.parseDouble(arrReport.get(marker + 1).lati), Double.parseDouble(arrReport.get(marker + 1).longi));
                    // This local marker shadows the field, so the next step's removal misses it
                    // and it stays as an overspeed mark, rotated along the segment from marker to
                    // marker + 1.
                    Marker mrk = googleMap.addMarker(new MarkerOptions()
                            .position(new LatLng(Double.parseDouble(arrReport.get(marker + 1).lati),
                                    Double.parseDouble(arrReport.get(marker + 1).longi)))
                            .icon(BitmapDescriptorFactory
                                    .fromBitmap(Utils.getMarkerBitmap(activity, markerIcon))));
                    mrk.setRotation((float) bearingBetweenLocations(begin, end));

                    Toast.makeText(activity, "Over Speed", Toast.LENGTH_SHORT).show();
                    // The adapter applies to every marker's info window on the map and is set
                    // again at each overspeed point.
                    googleMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
                        @Override
                        public View getInfoWindow(Marker arg0) {
                            // Returning null keeps the default window frame and uses
                            // getInfoContents for its body.
                            return null;
                        }

                        @Override
                        public View getInfoContents(Marker arg0) {

                            AllPointReport.ReportPOJO detailPojo = null;
                            // A match needs the stored lati/longi text to equal the marker
                            // position's double-to-string text; when several points match, the
                            // last wins, and with none the layout is returned unfilled.
                            for (AllPointReport.ReportPOJO pojo : arrReport) {
                                if (pojo.lati.equals("" + arg0.getPosition().latitude) &&
                                        pojo.longi.equals("" + arg0.getPosition().longitude)) {
                                    detailPojo = pojo;
                                }
                            }

                            View v = getLayoutInflater().inflate(R.layout.marker_info_window, null);
                            if (detailPojo != null) {
                                CTextView tv_vehicle_name = v.findViewById(R.id.tv_vehicle_name);
                                CTextView tv_date_time = v.findViewById(R.id.tv_date_time);
                                CTextView tv_vehicle_details = v.findViewById(R.id.tv_vehicle_details);
                                tv_vehicle_name.setText(Constants._assets.get(position).assets_name);
                                tv_date_time.setText(detailPojo.date_format);
                                tv_vehicle_details.setText(detailPojo.address + "\n" + "Speed :" + detailPojo.speed);
                            }

                            return v;
                        }
                    });
                    mrk.showInfoWindow();
                }
            } catch (NumberFormatException | NullPointerException e) {
                e.printStackTrace();
            }

            // Advance before scheduling so the next step starts from the point this one showed.
            // Delay example: progress 0 gives (40 - 5) * 100 = 3500 ms, progress 10 gives 2500 ms.
            marker++;
            handler.postDelayed(runnable, (40 - (binding.seekbar.getProgress() + 5)) * 100);

            // After the increment, marker + 1 is the old marker + 2, which the size check above
            // guarantees exists; the marker slides there from the point it was just placed on.
            Location start = new Location("");
            start.setLatitude(Double.parseDouble(arrReport
                    .get(marker + 1).lati));
            start.setLongitude(Double.parseDouble(arrReport
                    .get(marker + 1).longi));
            animateMarker(start, mrk);

        } else {
            // End of data: isRunning goes false so a later page can resume, and the pause branch
            // shows the play controls.
            isRunning = false;
            onClick(binding.ivPause);
        }
    }

    /**
     * Slides mk from its current position to toPosition over a ValueAnimator, turning it to the
     * bearing between them and growing a red trail; does nothing when mk is null.
     */
    public void animateMarker(final Location toPosition, final Marker mk) {
        if (mk != null) {
            markPos++;
            final LatLng startPosition = mk.getPosition();
            final LatLng endPosition = new LatLng(toPosition.getLatitude(), toPosition.getLongitude());
            float startRotation = mk.getRotation();
            final LatLngInterpolator latLngInterpolator = new LatLngInterpolator.LinearFixed();

            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
            Log.d("developer", (25 - (binding.seekbar.getProgress() + 5)) * 100 + "");
            // Duration example: progress 0 gives (25 - 5) * 100 = 2000 ms, progress 10 gives 1000
            // ms; it always differs from the step delay in drawPaths by 1500 ms.
            valueAnimator.setDuration((25 - (binding.seekbar.getProgress() + 5)) * 100);
            valueAnimator.setInterpolator(new LinearInterpolator());

            float bear;
            try {
                bear = Float.parseFloat(arrReport
                        .get(markPos).angleDir);
            } catch (Exception e) {
                bear = (float) 0.0;
            }

            Log.e("developer", "direction " + bear);

            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    try {
                        float v = valueAnimator.getAnimatedFraction();
                        // The linear animated fraction, 0 to 1, selects a point on the way from
                        // start to end.
                        LatLng newPosition = latLngInterpolator.interpolate(v, startPosition, endPosition);
                        mk.setPosition(newPosition);
                        mk.setRotation((float) bearingBetweenLocations(startPosition, endPosition));
                        // Each frame adds a new polyline from point markPos to the current
                        // position; overlapping, they show the trail growing, e.g. halfway along
                        // at fraction 0.5. An error in any frame is swallowed so the animation
                        // continues.
                        PolylineOptions lineOptions = new PolylineOptions()
                                .color(Color.RED)
                                .width(5)
                                .add(new LatLng(Double.parseDouble(
                                        arrReport.get(markPos).lati),
                                        Double.parseDouble(arrReport.get(markPos).longi)));
                        Polyline polyline = googleMap.addPolyline(lineOptions);
                        List<LatLng> list = polyline.getPoints();
                        list.add(newPosition);
                        polyline.setPoints(list);
                    } catch (Exception ignored) {
                    }
                }
            });
            valueAnimator.start();
        }
    }

    /**
     * Maps a fraction of travel to a point between a and b.
     */
    private interface LatLngInterpolator {
        LatLng interpolate(float fraction, LatLng a, LatLng b);

        class LinearFixed implements LatLngInterpolator {
            @Override
            public LatLng interpolate(float fraction, LatLng a, LatLng b) {
                // Latitude is interpolated in a straight line.
                double lat = (b.latitude - a.latitude) * fraction + a.latitude;
                double lngDelta = b.longitude - a.longitude;

                // Take the shortest path across the 180° meridian
                if (Math.abs(lngDelta) > 180) {
                    // Example: going from longitude 170 to -170 gives a delta of -340, which
                    // shifts to 20, so halfway lands at 180 rather than 0.
                    lngDelta -= Math.signum(lngDelta) * 360;
                }
                double lng = lngDelta * fraction + a.longitude;
                return new LatLng(lat, lng);
            }
        }
    }

    /**
     * Initial great-circle bearing from latLng1 to latLng2 in degrees clockwise from north.
     * Example: (0,0) to (0,1) gives y > 0 and x = 0, so 90 (east); (0,0) to (1,0) gives 0 (north).
     */
    private double bearingBetweenLocations(LatLng latLng1, LatLng latLng2) {
        double PI = 3.14159;
        double lat1 = latLng1.latitude * PI / 180;
        double long1 = latLng1.longitude * PI / 180;
        double lat2 = latLng2.latitude * PI / 180;
        double long2 = latLng2.longitude * PI / 180;

        double dLon = (long2 - long1);

        double y = Math.sin(dLon) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1)
                * Math.cos(lat2) * Math.cos(dLon);

        double brng = Math.atan2(y, x);

        brng = Math.toDegrees(brng);
        // atan2 yields -180 to 180; adding 360 before the remainder maps, for example, -90 to 270.
        brng = (brng + 360) % 360;

        return brng;
    }

    /**
     * Interpolates between two angles the short way round. Example: start 350 and end 10 give a
     * normalized 20, clockwise, so halfway is 360 % 360 = 0. Start 10 and end 350 give 340, so the
     * rotation is -20, anticlockwise.
     */
    private float computeRotation(float fraction, float start, float end) {
        float normalizeEnd = end - start; // rotate start to 0
        float normalizedEndAbs = (normalizeEnd + 360) % 360;

        float direction = (normalizedEndAbs > 180) ? -1 : 1; // -1 = anticlockwise, 1 = clockwise
        float rotation;
        if (direction > 0) {
            rotation = normalizedEndAbs;
        } else {
            rotation = normalizedEndAbs - 360;
        }

        float result = fraction * rotation + start;
        Log.e("developer", "(result + 360) " + (result + 360));
        // Java's % keeps the sign, so 360 is added first; result lies between -180 and 540, making
        // the sum positive.
        return (result + 360) % 360;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
            handler.removeCallbacksAndMessages(null);
        }
    }
}
