/*
 * Shows one vehicle's track and its stops for a date range on a Google map, then replays the
 * drive. Once the map is ready, stops are fetched page by page into stopReport and a lookup keyed
 * by ignition-off time. Track points are then fetched page by page into arrReport; both requests
 * share the page and totalPages counters. LoadMapPolygon draws the whole route, the numbered stop
 * markers and an end flag, then leaves the screen paused. Play drives the Animator, which slides
 * the single vehicle marker mrk between consecutive points over POST_DELAY ms each, while
 * drawPaths and the step buttons walk the same points with the marker index.
 */
package com.evlato.app.main.mapViewReport;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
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
import com.google.android.libraries.maps.model.LatLngBounds;
import com.google.android.libraries.maps.model.Marker;
import com.google.android.libraries.maps.model.MarkerOptions;
import com.google.android.libraries.maps.model.Polyline;
import com.google.android.libraries.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.evlato.app.R;
import com.evlato.app.controls.CTextView;
import com.evlato.app.database.TableHelper;
import com.evlato.app.databinding.ActivityStopReportMapBinding;
import com.evlato.app.pojo.AllPointReport;
import com.evlato.app.pojo.StopReport;
import com.evlato.app.utils.Constants;
import com.evlato.app.utils.LogTag;
import com.evlato.app.utils.StoreUserData;
import com.evlato.app.utils.Utils;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

//
// Map screen replaying the track of the selected vehicle together with its stops
//

public class StopReportActivity extends AppCompatActivity implements View.OnClickListener, OnMapReadyCallback {
    Activity activity;
    StoreUserData storeUserData;
    ActivityStopReportMapBinding binding;
    GoogleMap googleMap;
    /**
     * Cursor for the paged API calls, shared by the stop request and the track request.
     * stopPointReports sets page back to 1 before getAllPointReports starts, and in each request
     * page 1 is the one that clears its list and shows the progress dialog.
     */
    int page = 1, totalPages = 1;
    /**
     * Track points in server order, appended page by page. The replay paths index it through
     * marker, markPos or the Animator's currentIndex, and lati/longi are parsed with
     * Double.parseDouble at every use.
     */
    ArrayList<AllPointReport.ReportPOJO> arrReport = new ArrayList<>();
    /**
     * Stops in server order. Its last element is drawn as the end flag rather than as a numbered
     * stop.
     */
    ArrayList<StopReport.ReportPOJO> stopReport = new ArrayList<>();
    /**
     * Tilt choice for the camera positions built while loading and in drawPaths: true gives tilt
     * 0, false gives 45.
     */
    boolean is2D = true;
    boolean allDone = false, reportDone = false;
    /**
     * Index into Constants._assets for the chosen vehicle, read from the "position" extra, with -1
     * when the extra is absent.
     */
    int position;
    /**
     * The single moving vehicle marker. Each place that shows the vehicle removes the previous
     * marker first, so only one is on the map at a time.
     */
    Marker mrk;
    /**
     * Icon name passed to Utils.getMarkerBitmap for the vehicle marker, read from the local table
     * for this asset id.
     */
    String markerIcon = "";
    private LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
    /**
     * Stops keyed by their ignition_off text. LoadMapPolygon looks up each track point's
     * date_format here, and a later stop with the same text replaces an earlier one.
     */
    private HashMap<String, StopReport.ReportPOJO> stoppageReportTimes = new HashMap<>();
    /**
     * Step cursor into arrReport used by drawPaths, ivNext and ivPrevious. The Animator keeps its
     * own currentIndex instead.
     */
    int marker = 0;

    /**
     * Binds the layout, resolves the vehicle from the intent position and requests the map
     * asynchronously, so loading starts in onMapReady. It also looks up the vehicle icon. The
     * initial POST_DELAY uses the speed-menu formula; for example, a seekbar progress of 0 gives
     * (25 - 5) * 100 = 2000 ms.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        storeUserData = new StoreUserData(activity);
        Utils.setTheme(activity);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_stop_report_map);
        binding.tvTitle.setText("Stop Report");
        position = getIntent().getIntExtra("position", -1);
        binding.tvVehicleName.setText(Constants._assets.get(position).assets_name);

        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(StopReportActivity.this);

        // Reads the saved icon for this asset id. When the returned values carry no Id, the icon
        // name falls back to empty.
        TableHelper dbh = new TableHelper();
        ContentValues cv = dbh.selectMarkerIcon(activity, "" + Constants._assets.get(position).assets_id);
        if (cv.get("Id") != null) markerIcon = cv.getAsString("markerIcon");
        else markerIcon = "";

        POST_DELAY=(25-((binding.seekbar.getProgress()+5)))*100;
    }

    /**
     * Single click handler for the back button, the playback controls, the speed menu, the 2D/3D
     * toggles and the map-type menu. Code also calls it directly: onClick(binding.btn3d) runs
     * while loading, and onClick(binding.ivPause) runs when drawPaths runs out of points.
     */
    @Override
    public void onClick(View v) {
        if (v == binding.btnBack) {
            finish();
        } else if (v == binding.ivPause) {
            handler.removeCallbacks(runnable);
            animator.pauseAnimation();
            binding.ivPause.setVisibility(View.GONE);
            binding.ivPlay.setVisibility(View.VISIBLE);
            binding.ivNext.setVisibility(View.VISIBLE);
            binding.ivPrevious.setVisibility(View.VISIBLE);
            binding.seekbar.setVisibility(View.GONE);
            binding.txtAnimationSpeed.setVisibility(View.GONE);
        } else if (v == binding.ivPlay) {
            LogTag.e("arrReport.size() - 2 > marker " + (arrReport.size() - 2 > marker));

            // Paused inside the route, the Animator goes on from where it stopped. Else, when
            // marker is at or past size − 2, playing again restarts on a cleared map, which
            // also removes the route and the stop markers.
            if (animator.endLatLng != null && animator.currentIndex < arrReport.size() - 1) {
                animator.resumeAnimation(false);
            } else {
                if (arrReport.size() - 2 <= marker) {
                    marker = 0;
                    googleMap.clear();
                }
                animator.startAnimation(false);
            }
            // While playing, the step buttons are INVISIBLE rather than GONE, so they keep their
            // space in the layout.
            binding.txtAnimationSpeed.setVisibility(View.VISIBLE);
            binding.ivPlay.setVisibility(View.GONE);
            binding.ivPause.setVisibility(View.VISIBLE);
            binding.ivNext.setVisibility(View.INVISIBLE);
            binding.ivPrevious.setVisibility(View.INVISIBLE);
            binding.seekbar.setVisibility(View.GONE);
        } else if (v == binding.txtAnimationSpeed) {
            // The first character of the picked title is the multiplier. It becomes seekbar
            // progress multiplier × 3, then POST_DELAY = (25 - (progress + 5)) * 100, read back
            // from the bar. For 2x, progress is 6 and the delay is (25 - 11) * 100 = 1400 ms; for
            // 5x, progress is 15 and the delay is 500 ms. Higher multipliers therefore mean
            // shorter steps.
            PopupMenu popup = new PopupMenu(activity, v);
            popup.getMenu().add("1x");
            popup.getMenu().add("2x");
            popup.getMenu().add("3x");
            popup.getMenu().add("4x");
            popup.getMenu().add("5x");
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    binding.txtAnimationSpeed.setText(item.getTitle());
                    String index = item.getTitle().toString().substring(0, 1);
                    LogTag.e("item Speed :: " + index);
                    binding.seekbar.setProgress(Integer.parseInt(index) * 3);

                    POST_DELAY=(25-((binding.seekbar.getProgress()+5)))*100;
                    Log.d("TAG", "postDelayValue: "+POST_DELAY);
                    return false;
                }
            });
            popup.show();
        } else if (v == binding.ivPrevious) {
            // Steps one point back without drawing, and never below index 0. The camera centres on
            // the point at once and then animates to zoom 13, and the vehicle marker is replaced
            // at that point.
            if (marker > 0) {
                marker--;
                LatLng latLng = new LatLng(Double.parseDouble(arrReport.get(marker).lati), Double.parseDouble(arrReport.get(marker).longi));
                CameraUpdate center =
                        CameraUpdateFactory.newLatLng(latLng);
                CameraUpdate zoom = CameraUpdateFactory.zoomTo(13);
                googleMap.moveCamera(center);
                googleMap.animateCamera(zoom);
                if (mrk != null) mrk.remove();
                mrk = googleMap.addMarker(new MarkerOptions()
                        .position(latLng)
                        .icon(BitmapDescriptorFactory.fromBitmap(Utils.getMarkerBitmap(activity, markerIcon))));
            }
        } else if (v == binding.ivNext) {
            // Steps one point forward, up to the last index, and draws a red segment from the
            // previous point to the new one. Stepping forward extends the drawn track, while
            // stepping back leaves it in place. After the increment marker is at least 1, so
            // marker - 1 is always a valid index.
            if (marker < arrReport.size() - 1) {
                marker++;
                LatLng latLng = new LatLng(Double.parseDouble(arrReport.get(marker).lati), Double.parseDouble(arrReport.get(marker).longi));
                CameraUpdate center =
                        CameraUpdateFactory.newLatLng(latLng);
                CameraUpdate zoom = CameraUpdateFactory.zoomTo(13);
                CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(latLng)
                        .zoom(13).build();
                googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

                if (mrk != null) mrk.remove();
                PolylineOptions polylineOptions = new PolylineOptions()
                        .color(Color.RED)
                        .width(5)
                        .add(new LatLng(Double.parseDouble(arrReport.get(marker - 1).lati), Double.parseDouble(arrReport.get(marker - 1).longi)))
                        .add(new LatLng(Double.parseDouble(arrReport.get(marker).lati), Double.parseDouble(arrReport.get(marker).longi)));
                googleMap.addPolyline(polylineOptions);
                mrk = googleMap.addMarker(new MarkerOptions()
                        .position(latLng)
                        .icon(BitmapDescriptorFactory.fromBitmap(Utils.getMarkerBitmap(activity, markerIcon))));
            }
        } else if (v == binding.btn2d) {
            // Keeps the current target and zoom and changes only the tilt, to 0. is2D also sets
            // the tilt that drawPaths uses later.
            is2D = true;
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(googleMap.getCameraPosition().target)
                    .zoom(googleMap.getCameraPosition().zoom)
                    .tilt(0)
                    .build();
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            binding.btn3d.setBackgroundColor(ContextCompat.getColor(activity, R.color.tlightGrey));
            binding.btnSatellite.setBackgroundColor(ContextCompat.getColor(activity, R.color.tlightGrey));

            // The selected button takes its background from the theme's square attribute, resolved
            // against the theme resource id returned by getThemeId; the other two buttons are
            // greyed.
            TypedArray ta = activity.getTheme().obtainStyledAttributes(getThemeId(), new int[]{R.attr.square});
            int attributeResourceId = ta.getResourceId(0, 0);
            binding.btn2d.setBackgroundDrawable(ContextCompat.getDrawable(activity, attributeResourceId));
        } else if (v == binding.btn3d) {
            // Same as 2D but with tilt 45. Loading calls this branch directly, so the first camera
            // position and drawPaths use the 3D tilt.
            is2D = false;
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(googleMap.getCameraPosition().target)
                    .zoom(googleMap.getCameraPosition().zoom)
                    .tilt(45)
                    .build();
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

            binding.btn2d.setBackgroundColor(ContextCompat.getColor(activity, R.color.tlightGrey));
            binding.btnSatellite.setBackgroundColor(ContextCompat.getColor(activity, R.color.tlightGrey));

            TypedArray ta = activity.getTheme().obtainStyledAttributes(getThemeId(), new int[]{R.attr.square});
            int attributeResourceId = ta.getResourceId(0, 0);
            binding.btn3d.setBackgroundDrawable(ContextCompat.getDrawable(activity, attributeResourceId));
        } else if (v == binding.btnSettings) {
            // Map-type menu built from R.menu.map_type. Any other item id falls back to the type
            // saved under MAP_TYPE.
            androidx.appcompat.widget.PopupMenu popupMenu = new androidx.appcompat.widget.PopupMenu(activity, binding.btnSettings);
            popupMenu.getMenuInflater().inflate(R.menu.map_type, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(new androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener() {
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
            popupMenu.show();
        }
    }

    /**
     * Gets the activity's theme resource id by calling Context.getThemeResId through reflection.
     * If the lookup or the call throws, it prints the stack trace and returns 0.
     */
    int getThemeId() {
        int themeId = 0;
        try {
            Method getThemeResId = Context.class.getMethod("getThemeResId");
            getThemeResId.setAccessible(true);
            themeId = (int) getThemeResId.invoke(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return themeId;
    }

    /**
     * Entry point for loading. It applies the saved map type, or hybrid when MAP_TYPE reads -1,
     * then starts the stop request. Stops load first because LoadMapPolygon matches track points
     * against stoppageReportTimes.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;

        if (storeUserData.getInt("MAP_TYPE") != -1)
            googleMap.setMapType(storeUserData.getInt("MAP_TYPE"));
        else
            googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);

        stopPointReports();
    }

    /**
     * Fetches one page of track points for the vehicle and the intent's date range, and calls
     * itself for the next page until page reaches totalPages. The dialog appears only for page 1.
     * After the last page it is dismissed, the step cursor is reset and LoadMapPolygon starts. A
     * non-200 code, failed read, null field or bad JSON ends the chain with Utils.serverError, and
     * the route is not drawn.
     */
    public void getAllPointReports() {
        if (page == 1) Utils.showProgress(activity);
        Utils.callApi().all_points_report(storeUserData.getString("USER_ID"), Constants._assets.get(position).assets_id, getIntent().getStringExtra("startDate"), getIntent().getStringExtra("endDate"), page)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Responses that arrive after the screen is finishing or destroyed are
                        // dropped, so no view or map is touched then.
                        if (isFinishing() || isDestroyed()) return;
                        try {
                            if (response.code() == 200) {
                                // A 200 reply with no body throws NullPointerException here, which
                                // the catch turns into serverError.
                                String res = response.body().string();
                                Log.i("TAG", "onResponse: " + res);
                                StringReader stringReader = new StringReader(res);
                                AllPointReport allPointReport = new Gson().fromJson(stringReader, AllPointReport.class);
                                // Each page's reply overwrites totalPages, and the recursion stops
                                // once page is no longer below it. For example, total_pages 3
                                // fetches pages 1, 2 and 3.
                                totalPages = allPointReport.total_pages;

                                if (page == 1) arrReport.clear();
                                arrReport.addAll(allPointReport.list);
                                Log.i("TAG", "onResponse: page = " + page + "-\n total - " + totalPages + "\n" + allPointReport.list.size());
                                // A window with no points has no first point to mark.
                                if (page == 1 && !arrReport.isEmpty()) {
                                    // Switches to 3D before building the first camera position, so
                                    // is2D is false and the tilt below is 45.
                                    onClick(binding.btn3d);
                                    CameraPosition cameraPosition = new CameraPosition.Builder()
                                            .tilt(is2D ? 0 : 45)
                                            .target(new LatLng(Double.parseDouble(arrReport.get(0).lati), Double.parseDouble(arrReport.get(0).longi)))
                                            .zoom(15).build();
                                    // Puts the start of the track under the "flag" marker icon and
                                    // centres the camera there at zoom 15.
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                                            googleMap.addMarker(new MarkerOptions()
                                                    .position(new LatLng(Double.parseDouble(arrReport.get(0).lati), Double.parseDouble(arrReport.get(0).longi)))
                                                    .icon(BitmapDescriptorFactory.fromBitmap(Utils.getMarkerBitmap(activity, "flag"))));
                                        }
                                    });
                                }
                                if (totalPages > page) {
                                    page++;
                                    getAllPointReports();
                                } else {
                                    Utils.dismissProgress();
                                    // Resets the step cursor so that drawPaths and the step
                                    // buttons start from the first point of the full list.
                                    marker = 0;
                                    new LoadMapPolygon().execute();
                                }
                            } else Utils.serverError(activity);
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
     * Fetches one page of stops for the same vehicle and date range, passing the "minutes" extra
     * along, and recurses until totalPages is reached. After the last page it sets page back to 1
     * and hands over to getAllPointReports, which shares the page and totalPages fields. Errors
     * end the chain with Utils.serverError, and no track is requested.
     */
    public void stopPointReports() {
        if (page == 1) Utils.showProgress(activity);
        Utils.callApi().stop_points_report(storeUserData.getString("USER_ID"), Constants._assets.get(position).assets_id, getIntent().getStringExtra("startDate"), getIntent().getStringExtra("endDate"), getIntent().getStringExtra("minutes"), page)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (isFinishing() || isDestroyed()) return;
                        try {
                            if (response.code() == 200) {
                                String res = response.body().string();
                                Log.i("TAG", "onResponse: " + res);
                                StringReader stringReader = new StringReader(res);
                                StopReport report = new Gson().fromJson(stringReader, StopReport.class);
                                totalPages = report.total_pages;

                                // Only page 1 clears stopReport. stoppageReportTimes is only ever
                                // added to.
                                if (page == 1) stopReport.clear();
                                stopReport.addAll(report.list);
                                Log.i("TAG", "onResponse: page = " + page + "-\n total - " + totalPages + "\n" + report.list.size());
                                LogTag.e("onResponse: page = " + page + "-\n total - " + totalPages + "\n" + report.list.size());
                                // Index stops by ignition-off time so they can be matched against track points
                                for (StopReport.ReportPOJO pojo : report.list) {
                                    stoppageReportTimes.put(pojo.ignition_off, pojo);
                                }
                                if (totalPages > page) {
                                    page++;
                                    stopPointReports();
                                } else {
                                    page = 1;
                                    getAllPointReports();
                                }
                            } else Utils.serverError(activity);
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
     * Draws the full route once every page is loaded. The loop runs off the main thread and hands
     * each map change to runOnUiThread. onPostExecute dismisses the dialog and clicks pause, so
     * the screen opens paused with the step buttons shown. Posted changes run in loop order, so
     * stop labels follow track order.
     */
    private class LoadMapPolygon extends AsyncTask<Void, Void, Void> {
        ProgressDialog progressDialog;

        public LoadMapPolygon() {
            // Non-cancelable dialog shown for the whole drawing pass.
            progressDialog = new ProgressDialog(activity);
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Please wait");
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // Each point goes into both the polyline list and the bounds builder, and the bounds
            // later frame the whole route.
            List<LatLng> list = new ArrayList<>();
            for (int i = 0; i < arrReport.size(); i++) {
                double latitude = Double.parseDouble(arrReport.get(i).lati);
                double longitude = Double.parseDouble(arrReport.get(i).longi);
                list.add(new LatLng(latitude, longitude));
                boundsBuilder.include(new LatLng(latitude, longitude));

                // A track point whose date_format equals a stop's ignition_off text marks that
                // stop. The stop's own lat/lng, not the track point, positions the marker.
                if (stoppageReportTimes.containsKey(arrReport.get(i).date_format)) {
                    StopReport.ReportPOJO pojo = stoppageReportTimes.get(arrReport.get(i).date_format);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // number starts at -1, so the first match gets the marker bitmap for
                            // an empty name and sets number to 1. Later matches get
                            // Utils.getBitmap for 1, 2 and so on, unless the match is the same
                            // object as the last element of stopReport. For stops A, B, C: A gets
                            // the empty-name bitmap, B gets "1", and C is skipped here and gets
                            // the end flag below.
                            if (number == -1) {
                                number = 1;
                                googleMap.addMarker(new MarkerOptions()
                                        .snippet(pojo.ignition_off)
                                        .position(new LatLng(Double.parseDouble(pojo.lat), Double.parseDouble(pojo.lng)))
                                        .icon(BitmapDescriptorFactory.fromBitmap(Utils.getMarkerBitmap(activity, ""))))
                                        .setSnippet(pojo.ignition_off);
                            } else if (stopReport.get(stopReport.size() - 1) != pojo) {
                                googleMap.addMarker(new MarkerOptions()
                                        .snippet(pojo.ignition_off)
                                        .position(new LatLng(Double.parseDouble(pojo.lat), Double.parseDouble(pojo.lng)))
                                        .icon(BitmapDescriptorFactory.fromBitmap(Utils.getBitmap( getApplicationContext(),"" + number))))
                                        .setSnippet(pojo.ignition_off);
                                ++number;

                            }
                        }
                    });
                }
            }
            // Red polyline of all points, width 3, built here and added on the UI thread.
            PolylineOptions rectOptions = new PolylineOptions().color(Color.RED).width(3).addAll(list);

            // The second argument of newLatLngBounds is padding in pixels. Here it is the current
            // zoom truncated to an int, so zoom 15.6 gives 15 px.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // build() needs at least one included point, so the camera stays where it is
                    // when arrReport is empty.
                    if (!list.isEmpty())
                        googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), (int) googleMap.getCameraPosition().zoom));
                    googleMap.addPolyline(rectOptions);
                    try {

                        // The last stop gets the end_flag drawable. With no stops, get(-1) throws
                        // and is caught, so only the route is drawn.
                        StopReport.ReportPOJO pojo = stopReport.get(stopReport.size() - 1);

                        googleMap.addMarker(new MarkerOptions()
                                .snippet(pojo.ignition_off)
                                .position(new LatLng(Double.parseDouble(pojo.lat), Double.parseDouble(pojo.lng)))
                                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.end_flag))))
                                .setSnippet(pojo.ignition_off);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.show();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            progressDialog.dismiss();
            // Triggers the pause button's click handling, which shows play and the step buttons,
            // so the replay waits for the user.
            binding.ivPause.performClick();
        }
    }

    /**
     * Advances once per animateMarker call and indexes both stopReport and arrReport. It is not
     * reset when playback restarts.
     */
    private int markPos = 0;
    /**
     * Stop label counter for LoadMapPolygon: -1 until the first stop is drawn, then the next label
     * to use.
     */
    private int number = -1;
    /**
     * Time-based player started by Play. It shares mrk, arrReport and POST_DELAY with the rest of
     * the activity.
     */
    private Animator animator = new Animator();
    private boolean isAnimating = false;
    boolean isRunning = false;

    /**
     * Handler created on the main thread with the activity. drawPaths repeats through it, the
     * Animator reposts its frames on it, and onDestroy clears it.
     */
    Handler handler = new Handler();

    /**
     * Step length in ms: the repost delay of drawPaths and the time the Animator spends on one
     * segment. onCreate and the speed menu set it with (25 - (progress + 5)) * 100; postDelayValue
     * sets it with (40 - progress + 5) * 100.
     */
    private int POST_DELAY;
    /**
     * Maps a fraction from 0 to 1 between two positions to a position.
     */
    private interface LatLngInterpolator {
        LatLng interpolate(float fraction, LatLng a, LatLng b);

        /**
         * Latitude is linear, and longitude goes the short way round. From 170 to -170, the delta
         * -340 becomes 20, so fraction 0.5 gives 180 rather than 0.
         */
        class LinearFixed implements LatLngInterpolator {
            @Override
            public LatLng interpolate(float fraction, LatLng a, LatLng b) {
                double lat = (b.latitude - a.latitude) * fraction + a.latitude;
                double lngDelta = b.longitude - a.longitude;
                // Take the shortest path across the 180th meridian.
                if (Math.abs(lngDelta) > 180) {
                    lngDelta -= Math.signum(lngDelta) * 360;
                }
                double lng = lngDelta * fraction + a.longitude;
                return new LatLng(lat, lng);
            }
        }
    }

    /**
     * Runs one drawPaths step. drawPaths reposts it after POST_DELAY, and pause and onDestroy
     * remove it.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            drawPaths();
        }
    };

    /**
     * Recomputes POST_DELAY from the seekbar; progress 6 gives (40 - 6 + 5) * 100 = 3900 ms. It
     * runs at the start of every drawPaths call, replacing the value the speed menu set.
     */
    private void postDelayValue() {
        POST_DELAY = (40 - binding.seekbar.getProgress() + 5) * 100;
        LogTag.e("POST_DELAY :: " + POST_DELAY);
    }

    /**
     * Advances the step cursor one point per call. It places the vehicle at point marker + 1,
     * centres the camera there and marks any stop whose ignition_off matches that point. Then it
     * increments marker, reschedules itself after POST_DELAY and slides the vehicle toward the
     * next point. It continues while marker < size - 2, which keeps marker + 1 valid after the
     * increment. With 5 points and marker 2, it draws, moves marker to 3 and animates to point 4;
     * the next call pauses.
     */
    void drawPaths() {
        postDelayValue();
        if (arrReport.size() - 2 > marker) {
            binding.ivPlay.setVisibility(View.GONE);
            binding.ivPause.setVisibility(View.VISIBLE);
            binding.ivNext.setVisibility(View.INVISIBLE);
            binding.ivPrevious.setVisibility(View.INVISIBLE);
            // The seekbar shows while this loop runs, whereas Play hides it.
            binding.seekbar.setVisibility(View.VISIBLE);
            isRunning = true;
            if (mrk != null) mrk.remove();
            mrk = googleMap.addMarker(new MarkerOptions()
                    .position(
                            new LatLng(Double.parseDouble(arrReport.get(marker + 1).lati),
                                    Double.parseDouble(arrReport.get(marker + 1).longi)))
                    .icon(BitmapDescriptorFactory.fromBitmap(Utils.getMarkerBitmap(activity, markerIcon))));

            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .tilt(is2D ? 0 : 45)
                    .target(new LatLng(Double.parseDouble(arrReport.get(marker + 1).lati),
                            Double.parseDouble(arrReport.get(marker + 1).longi)))
                    .zoom(13).build();

            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            LatLng latLng = new LatLng(Double.parseDouble(arrReport.get(marker + 1).lati), Double.parseDouble(arrReport.get(marker + 1).longi));

            LogTag.e("latLng : " + latLng.toString() + " marker :: " + marker);
            try {

                // Each matching stop gets an extra vehicle-icon marker, rotated along the bearing
                // from point marker to marker + 1, plus a "Stop" toast and an open info window. A
                // bad number or null field skips the rest of the loop, but the step still
                // advances.
                for (StopReport.ReportPOJO pojo2 : stopReport) {
                    if (pojo2.ignition_off.equals(arrReport.get(marker + 1).date_format)) {
                        LogTag.e("drawPaths: StopReportActivity dateTime : " + pojo2.ignition_off);

                        float direction = 0;
                        try {
                            direction = Float.parseFloat(stopReport.get(markPos).angleDir);
                        } catch (Exception e) {
                        }

                        LatLng latLng0 = new LatLng(Double.parseDouble(arrReport.get(marker).lati), Double.parseDouble(arrReport.get(marker).longi));
                        LatLng latLng1 = new LatLng(Double.parseDouble(arrReport.get(marker + 1).lati), Double.parseDouble(arrReport.get(marker + 1).longi));
                        Marker m = googleMap.addMarker(new MarkerOptions()
                                .snippet(pojo2.ignition_off)
                                .position(new LatLng(Double.parseDouble(arrReport.get(marker + 1).lati), Double.parseDouble(arrReport.get(marker + 1).longi)))
                                .icon(BitmapDescriptorFactory.fromBitmap(Utils.getMarkerBitmap(activity, markerIcon))));
                        m.setRotation((float) bearingBetweenLocations(latLng0, latLng1));

                        Toast.makeText(activity, "Stop", Toast.LENGTH_SHORT).show();

                        // The adapter applies to the whole map, so it serves every marker whose
                        // info window opens afterwards, including the stop markers from
                        // LoadMapPolygon.
                        googleMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
                            // Use default InfoWindow frame
                            @Override
                            public View getInfoWindow(Marker marker) {
                                return null;
                            }

                            @Override
                            public View getInfoContents(Marker marker) {
                                // Finds the stop through the marker's snippet, which carries
                                // ignition_off. With duplicates the last match wins, and a marker
                                // without a matching stop gets the empty layout.
                                StopReport.ReportPOJO pojo2 = null;
                                for (StopReport.ReportPOJO pojo : stopReport) {
                                    if (pojo.ignition_off.equals("" + marker.getSnippet())) {
                                        pojo2 = pojo;
                                    }
                                }

                                // Getting view from the layout file marker_info_window
                                @SuppressLint("InflateParams") View v = getLayoutInflater().inflate(R.layout.marker_info_window, null);

                                if (pojo2 != null) {

                                    CTextView tv_vehicle_name = v.findViewById(R.id.tv_vehicle_name);
                                    CTextView tv_stoppage_address = v.findViewById(R.id.tv_vehicle_details);

                                    tv_vehicle_name.setText(Constants._assets.get(position).assets_name);
                                    Log.d(getClass().getSimpleName(), "getInfoContents: StopReportActivity duration =="+pojo2.duration);
                                    tv_stoppage_address.setText(pojo2.address +
                                            "\nDuration :" + pojo2.duration + "\nDatetime : " + pojo2.ignition_off + "\nKMS : " + pojo2.KMS);
                                    CTextView tv_date_time = v.findViewById(R.id.tv_date_time);
                                    if (pojo2.date_format != null)
                                        tv_date_time.setText(pojo2.date_format);
                                } else {
                                    LogTag.e("pojo2 else");
                                }
                                return v;
                            }
                        });
                        m.showInfoWindow();
                    }
                }
            } catch (NumberFormatException | NullPointerException e) {
                e.printStackTrace();
                LogTag.e("Exception : " + e.getMessage());
            }
            // marker now points at the point the vehicle was just placed on, so marker + 1 below
            // is the next target.
            marker++;

            handler.postDelayed(runnable, POST_DELAY);

            Location endPoint = new Location("");
            endPoint.setLatitude(Double.parseDouble(arrReport.get(marker + 1).lati));
            endPoint.setLongitude(Double.parseDouble(arrReport.get(marker + 1).longi));
            animateMarker(endPoint, mrk);
        } else {
            // No next segment is left, so the loop ends by running the pause branch, which shows
            // play and the step buttons.
            isRunning = false;
            onClick(binding.ivPause);
        }
    }

    /**
     * Slides the given marker from its position to endPoint over (25 - (progress + 5)) * 100 ms,
     * for example 1400 ms at progress 6. The marker turns along the bearing between the two ends.
     * Each frame adds a fresh red two-point polyline from arrReport[markPos] to the interpolated
     * position, so the trail is made of many overlapping lines. A null marker returns before
     * markPos advances.
     */
    public void animateMarker(final Location endPoint, final Marker targetMarker) {

        if (targetMarker == null)
            return;

        // While marker changes only through drawPaths, markPos equals marker after its increment:
        // the index of the point the vehicle leaves from.
        markPos++;
        final LatLng startPosition = targetMarker.getPosition();
        final LatLng endPosition = new LatLng(endPoint.getLatitude(), endPoint.getLongitude());
        final float current_rotation = targetMarker.getRotation();
        final LatLngInterpolator latLngInterpolator = new LatLngInterpolator.LinearFixed();
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);


        int postDelay = (25 - (binding.seekbar.getProgress() + 5)) * 100;
        valueAnimator.setDuration(postDelay);
        valueAnimator.setInterpolator(new LinearInterpolator());
        float direction = 0;
        try {
            // Reads direction from the stop list at the same index and only logs it. A missing
            // entry or unparsable text leaves it at 0.
            direction = Float.parseFloat(stopReport.get(markPos).angleDir);
        } catch (Exception e) {
        }

        Log.e("developer", "direction " + direction);
        // An exception inside a frame, such as markPos past the end of arrReport, is logged and
        // that frame's changes stop there, while the animation continues.
        valueAnimator.addUpdateListener(valueAnimator1 -> {
            try {
                float v = valueAnimator1.getAnimatedFraction();
                LatLng newPosition = latLngInterpolator.interpolate(v, startPosition, endPosition);
                targetMarker.setPosition(newPosition);
                targetMarker.setRotation((float) bearingBetweenLocations(startPosition, endPosition));


                PolylineOptions polylineOptions = new PolylineOptions()
                        .color(Color.RED)
                        .width(5)
                        .add(new LatLng(Double.parseDouble(arrReport.get(markPos).lati), Double.parseDouble(arrReport.get(markPos).longi)));
                Polyline polyline = googleMap.addPolyline(polylineOptions);

                // The new position is appended to the line's points and written back with
                // setPoints, giving a two-point line.
                List<LatLng> points = polyline.getPoints();
                points.add(newPosition);
                polyline.setPoints(points);

            } catch (Exception ex) {
                ex.printStackTrace();
                LogTag.e("Exception : " + ex.getMessage());
            }
        });
        valueAnimator.start();
    }


    /**
     * Moves mrk along arrReport by time. run computes the fraction of POST_DELAY elapsed since
     * start, places the marker at that fraction of the current segment and reposts itself every 20
     * ms until the segment ends, then moves to the next pair. It starts through initialize and a
     * camera callback. Pause and resume keep currentIndex and shift start, so the segment
     * continues where it stopped.
     */
    public class Animator implements Runnable {

        /**
         * The camera move before playback lasts 1 ms, and its onFinish callback starts the frame
         * loop.
         */
        private static final int ANIMATE_SPEEED_TURN = 1;
        /**
         * Degrees added to the computed bearing when run rotates mrk.
         */
        private static final int BEARING_OFFSET = 10;

        private final Interpolator interpolator = new LinearInterpolator();

        /**
         * Tilt and zoom state, changed only by adjustCameraPosition.
         */
        float tilt = 90;
        float zoom = 18;
        boolean upward = true;

        /**
         * start is the uptime at which the current segment began; pausedAt is when pause was last
         * called.
         */
        long start = SystemClock.uptimeMillis(), pausedAt;

        /**
         * Ends of the current segment. endLatLng stays null until reset first runs, and onClick
         * uses that to tell whether playback was ever started.
         */
        LatLng endLatLng = null;
        LatLng beginLatLng = null;

        boolean showPolyline = false;

        /**
         * currentIndex is the segment's first point in arrReport; currentPt is only zeroed by
         * reset.
         */
        int currentIndex = 0, currentPt = 0;

        /**
         * Rewinds to the segment from point 0 to point 1 and restarts the clock. arrReport needs
         * at least two points.
         */
        public void reset() {
            currentIndex = 0;
            currentPt = 0;
            start = SystemClock.uptimeMillis();
            endLatLng = getEndLatLng();
            beginLatLng = getBeginLatLng();

        }

        /**
         * Removes the vehicle marker and any pending frame posted on the shared handler.
         */
        public void stop() {
            if (mrk != null)
                mrk.remove();
            if (handler != null && animator != null)
                handler.removeCallbacks(animator);

        }

        /**
         * Removes pending frames and records the pause time for resumeAnimation.
         */
        public void pause() {

            if (handler != null && animator != null)
                handler.removeCallbacks(animator);
            pausedAt = SystemClock.uptimeMillis();

        }


        /**
         * Places the vehicle at the first point with source and destination equal, so the bearing
         * is 0. Playback itself starts from the camera callback.
         */
        public void initialize(boolean showPolyLine) {

            this.showPolyline = showPolyLine;

            setupCameraPositionForMovement(new LatLng(Double.parseDouble(arrReport.get(0).lati), Double.parseDouble(arrReport.get(0).longi)), new LatLng(Double.parseDouble(arrReport.get(0).lati), Double.parseDouble(arrReport.get(0).longi)));

        }

        private Location convertLatLngToLocation(LatLng latLng) {
            Location location = new Location("someLoc");
            location.setLatitude(latLng.latitude);
            location.setLongitude(latLng.longitude);
            return location;
        }

        /**
         * Initial bearing in degrees from begin to end, from Location.bearingTo, in the range -180
         * to 180.
         */
        private float bearingBetweenLatLngs(LatLng begin, LatLng end) {
            Location beginL = convertLatLngToLocation(begin);
            Location endL = convertLatLngToLocation(end);

            return beginL.bearingTo(endL);
        }

        /**
         * Replaces mrk with a "car" icon at markerSource, then animates the camera there at the
         * current zoom. Only onFinish resets and posts the Animator; if the move is cancelled,
         * onCancel only logs and playback does not begin.
         */
        private void setupCameraPositionForMovement(LatLng markerSource, LatLng markerDestination) {
            float bearing = bearingBetweenLatLngs(markerSource, markerDestination);

            if (mrk != null) mrk.remove();
            mrk =
                    googleMap.addMarker(new MarkerOptions()
                            .position(markerSource)
                            .icon(BitmapDescriptorFactory.fromBitmap(Utils.getMarkerBitmap(activity, "car"))));

            CameraPosition cameraPosition =
                    new CameraPosition.Builder()
                            .target(markerSource)
                            .zoom(googleMap.getCameraPosition().zoom)
                            .build();

            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), ANIMATE_SPEEED_TURN,
                    new GoogleMap.CancelableCallback() {
                        @Override
                        public void onFinish() {

                            System.out.println("finished camera");
                            // reset runs again here, after startAnimation's own reset, so the
                            // clock starts once the camera has arrived.
                            animator.reset();
                            Handler handler = new Handler();
                            handler.post(animator);

                        }

                        @Override
                        public void onCancel() {

                            System.out.println("cancelling camera");
                        }
                    });


        }


        public void stopAnimation() {
            animator.stop();

            isAnimating = false;
        }


        public void pauseAnimation() {
            animator.pause();

            isAnimating = false;
        }

        /**
         * Does nothing with two or fewer points. Otherwise it shows the marker again and posts a
         * frame, which continues the current segment with currentIndex unchanged.
         */
        public void resumeAnimation(boolean showPolyLine) {


            if (arrReport.size() > 2) {
                isAnimating = true;
                // The time spent paused does not count, so the segment goes on from where it was.
                start += SystemClock.uptimeMillis() - pausedAt;
                this.showPolyline = showPolyLine;
                mrk.setVisible(true);
                Handler handler = new Handler();
                handler.post(animator);
            }
        }

        /**
         * Needs more than two points; otherwise Play only swaps the buttons. It rewinds to the
         * first segment and moves the marker and camera to the first point, and the camera
         * callback then starts run.
         */
        public void startAnimation(boolean showPolyLine) {
            if (arrReport.size() > 2) {
                isAnimating = true;
                reset();
                animator.initialize(showPolyLine);
            }
        }


        /**
         * With POST_DELAY 1400 ms and 700 ms elapsed, t is 0.5 and the marker sits halfway between
         * beginLatLng and endLatLng. Unlike LinearFixed, longitude here is blended directly.
         */
        @Override
        public void run() {

            long elapsed = SystemClock.uptimeMillis() - start;
            double t = interpolator.getInterpolation((float) elapsed / POST_DELAY);

            double lat = t * endLatLng.latitude + (1 - t) * beginLatLng.latitude;
            double lng = t * endLatLng.longitude + (1 - t) * beginLatLng.longitude;
            LatLng latLng = new LatLng(lat, lng);

            // The bearing runs from the marker's previous position to the new one, so the marker
            // faces along the last frame's actual movement, plus BEARING_OFFSET.
            float bearingL = bearingBetweenLatLngs(mrk.getPosition(), latLng);
            mrk.setRotation(bearingL + BEARING_OFFSET);
            mrk.setPosition(latLng);

            // Calling showInfoWindow again redraws an already open window at the new position.
            if (mrk.isInfoWindowShown()) mrk.showInfoWindow();


            // The camera jumps only when the vehicle leaves the visible area, instead of being
            // recentred every frame.
            if (!googleMap.getProjection().getVisibleRegion().latLngBounds.contains(
                    latLng)) {
                googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
            }
            if (t < 1.0) {
                // About 50 frames a second.
                handler.postDelayed(this, 20);

            } else {
                System.out.println("Move to next marker.... current = " + currentIndex + " and size = " + arrReport.size());
                // Segments advance while a next pair exists. With 5 points, currentIndex goes 0,
                // 1, 2, 3, and the segment from point 3 to point 4 is the last one on this path.
                if (currentIndex < arrReport.size() - 2) {
                    currentIndex++;
                    endLatLng = getEndLatLng();
                    beginLatLng = getBeginLatLng();
                    start = SystemClock.uptimeMillis();

                    float bearingF = bearingBetweenLatLngs(getBeginLatLng(), getEndLatLng());

                    // The vehicle name view is reused to show the new segment's start time and
                    // speed, rendered from HTML bold tags.
                    AllPointReport.ReportPOJO result = arrReport.get(currentIndex);
                    String infoString = "<b> Time : </b>" + result.date_format +
                            "<b> Speed : </b>" + result.speed;
                    binding.tvVehicleName.setVisibility(View.VISIBLE);
                    binding.tvVehicleName.setText(Html.fromHtml(infoString));
                    start = SystemClock.uptimeMillis();

                    handler.postDelayed(animator, 20);
                }
                else if(currentIndex == arrReport.size()-2){
                    try{

                        final int finalWayPoint = arrReport.size()-1;
                        currentIndex = currentIndex+1;
                        System.out.println("Move to next marker.... lastIndex = " + finalWayPoint + " and size = " + arrReport.size());

                        endLatLng = new LatLng(Double.parseDouble(arrReport.get(finalWayPoint).lati), Double.parseDouble(arrReport.get(finalWayPoint).longi));
                        beginLatLng = mrk.getPosition();
                        handler.postDelayed(animator, 20);
                    }catch (Exception e){
                        e.printStackTrace();
                    }


                }
            }
        }


        /**
         * The segment's end point, read at currentIndex + 1; callers keep currentIndex at most
         * size - 2.
         */
        private LatLng getEndLatLng() {
            return new LatLng(Double.parseDouble(arrReport.get(currentIndex + 1).lati), Double.parseDouble(arrReport.get(currentIndex + 1).longi));
        }

        private LatLng getBeginLatLng() {
            return new LatLng(Double.parseDouble(arrReport.get(currentIndex).lati), Double.parseDouble(arrReport.get(currentIndex).longi));
        }

        /**
         * Sweeps tilt between 0 and 90 one degree per call, lowering zoom by 0.01 per degree going
         * up and raising it going down. At each end, one call only flips the direction. From tilt
         * 90 with upward true, the first call flips to downward and the next gives tilt 89 and
         * zoom 18.01.
         */
        private void adjustCameraPosition() {
            if (upward) {

                if (tilt < 90) {
                    tilt++;
                    zoom -= 0.01f;
                } else {
                    upward = false;
                }

            } else {
                if (tilt > 0) {
                    tilt--;
                    zoom += 0.01f;
                } else {
                    upward = true;
                }
            }
        }


    }


    /**
     * Initial great-circle bearing from latLng1 to latLng2 in degrees, normalised to the range 0
     * to 360, computed with atan2 and PI rounded to 3.14159. From (0,0) to (0,1), y is positive
     * and x is 0, giving 90, due east. From (0,0) to (0,-1), atan2 gives -90, and (-90 + 360) %
     * 360 = 270.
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
        brng = (brng + 360) % 360;

        return brng;
    }


/**
 * Clears every pending post on the shared handler, including drawPaths steps and the Animator
 * frames posted through it, so that none of them runs after destruction.
 */
@Override
    protected void onDestroy() {
        super.onDestroy();


        if (handler != null && runnable != null){

            handler.removeCallbacks(runnable);
            handler.removeCallbacksAndMessages(null);

        }

    }

    /**
     * Interpolates an angle the short way round: the end is shifted so that start becomes 0, and a
     * turn over 180 degrees becomes the equivalent negative turn. From 350 to 10 the turn is +20,
     * so fraction 0.5 gives 360 % 360 = 0. From 10 to 350 the turn is -20, which also gives 0 at
     * fraction 0.5.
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
        return (result + 360) % 360;
    }
}
