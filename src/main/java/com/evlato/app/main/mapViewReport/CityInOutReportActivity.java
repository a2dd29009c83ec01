/*
 * Shows one asset's city in/out points on a Google map and plays them back as a red track. Once
 * the map is ready it fetches two paged reports, city in/out and all points, for the asset and the
 * date range in the intent extras. Each report follows its pages by calling itself again, and
 * whichever report finishes second tilts the map to 3D, hides the progress dialog and starts
 * playback. Playback draws one segment per tick from point marker to marker + 1 and reposts itself
 * through handler, with the delay taken from the seekbar. The pause, play, previous and next
 * buttons all move or stop that same shared marker index.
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
import com.evlato.app.databinding.ActivityCityInOutReportMapBinding;
import com.evlato.app.pojo.AllPointReport;
import com.evlato.app.pojo.CityInOutReport;
import com.evlato.app.utils.Constants;
import com.evlato.app.utils.StoreUserData;
import com.evlato.app.utils.Utils;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.lang.reflect.Method;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CityInOutReportActivity extends AppCompatActivity implements View.OnClickListener, OnMapReadyCallback {
    Activity activity;
    GoogleMap googleMap;
    ActivityCityInOutReportMapBinding binding;
    StoreUserData storeUserData;
    /**
     * Index into Constants._assets, read from the intent. It supplies the vehicle name shown here
     * and the asset id sent in both report requests.
     */
    int position;
    /**
     * Next page of the city report to request. While it is 1, the progress dialog is shown and the
     * list is cleared before the page is added.
     */
    int page = 1;
    /**
     * Page bookkeeping: totalPages belongs to the city report, while allPage and allTotalPages
     * belong to the all-points report.
     */
    int totalPages = 1, allPage = 1, allTotalPages = 1;
    ArrayList<CityInOutReport.ReportPOJO> cityReport = new ArrayList<>();
    ArrayList<AllPointReport.ReportPOJO> arrReport = new ArrayList<>();
    /**
     * Chooses the tilt that drawPaths applies on each tick: 0 when true, 45 when false.
     */
    boolean is2D = true;
    /**
     * allDone and reportDone are each set by their own report's last page. Each callback starts
     * playback only if the other flag is already set, so playback starts exactly once, whichever
     * report ends second.
     */
    boolean allDone = false;
    boolean reportDone = false;
    /**
     * Current index into cityReport, shared by playback, the step buttons and the all-points
     * lookup in drawPaths.
     */
    int marker = 0;
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            drawPaths();
        }
    };
    /**
     * The single moving position icon. It is removed before each replacement so only one stays on
     * the map.
     */
    Marker mrk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        storeUserData = new StoreUserData(activity);
        Utils.setTheme(activity);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_city_in_out_report_map);
        binding.tvTitle.setText("City In Out Report");
        // The asset index must be passed by the caller, because the next line and both requests
        // look it up directly.
        position = getIntent().getIntExtra("position", -1);
        binding.tvVehicleName.setText(Constants._assets.get(position).assets_name);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // onMapReady runs once the map is available and starts both report requests.
        mapFragment.getMapAsync(this);

        // The reports are asked for in onMapReady, so every map call of their callbacks finds
        // googleMap set.
    }

    /**
     * Tells the buttons apart by comparing the clicked view with the binding's views.
     */
    public void onClick(View v) {
        if (v == binding.btnBack) {
            finish();
        } else if (v == binding.ivPause) {
            // drawPaths reposts itself each tick, so removing the pending runnable is enough to
            // stop playback.
            handler.removeCallbacks(runnable);
            binding.ivPause.setVisibility(View.GONE);
            binding.ivPlay.setVisibility(View.VISIBLE);
            binding.ivNext.setVisibility(View.VISIBLE);
            binding.ivPrevious.setVisibility(View.VISIBLE);
            binding.seekbar.setVisibility(View.INVISIBLE);
        } else if (v == binding.ivPlay) {
            // At or past the last point the track restarts. With 5 points and marker at 4, 4 <= 4
            // holds, so marker goes back to 0 and the drawn track is cleared.
            if (cityReport.size() - 1 <= marker) {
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
            // Steps back one point and moves only the icon and camera. Segments already drawn stay
            // on the map.
            if (marker > 0) {
                marker--;
                LatLng latLng = new LatLng(Double.parseDouble(cityReport.get(marker).lat), Double.parseDouble(cityReport.get(marker).lng));
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(latLng);
                CameraUpdate zoom = CameraUpdateFactory.zoomTo(16f); //zoom to level 16
                googleMap.moveCamera(cameraUpdate); // Moves camera without animation
                googleMap.animateCamera(zoom); // Zooms camera, animate
                if (mrk != null) {
                    mrk.remove();
                }
                mrk = googleMap.addMarker(new MarkerOptions()
                        .position(latLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker)));
            }
        } else if (v == binding.ivNext) {
            // Steps forward one point and draws the segment from marker - 1 to marker, the same
            // segment a playback tick would draw.
            if (marker < cityReport.size() - 1) {
                marker++;
                LatLng latLng = new LatLng(Double.parseDouble(cityReport.get(marker).lat), Double.parseDouble(cityReport.get(marker).lng));
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(latLng);
                CameraUpdate zoom = CameraUpdateFactory.zoomTo(16f);
                CameraPosition cameraPosition = new CameraPosition.Builder().target(latLng).zoom(16f).build();
                googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition)); // Moves camera without animation

                if (mrk != null) {
                    mrk.remove();
                }
                PolylineOptions polyLineOptions = new PolylineOptions().color(Color.RED).width(5);
                polyLineOptions.add(new LatLng(Double.parseDouble(cityReport.get(marker - 1).lat), Double.parseDouble(cityReport.get(marker - 1).lng)))
                        .add(new LatLng(Double.parseDouble(cityReport.get(marker).lat), Double.parseDouble(cityReport.get(marker).lng)));
                googleMap.addPolyline(polyLineOptions);
                mrk = googleMap.addMarker(new MarkerOptions()
                        .position(latLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker)));
            }
        } else if (v == binding.btn2d) {
            // Keeps the current target and zoom and only flattens the tilt. The chosen button gets
            // the theme's square drawable, and the other two turn light grey.
            is2D = true;
            CameraPosition curPos = new CameraPosition.Builder()
                    .target(googleMap.getCameraPosition().target)
                    .zoom(googleMap.getCameraPosition().zoom)
                    .tilt(0)
                    .build();
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(curPos));
            binding.btn3d.setBackgroundColor(ContextCompat.getColor(activity, R.color.tlightGrey));
            binding.btnSatellite.setBackgroundColor(ContextCompat.getColor(activity, R.color.tlightGrey));
            // Looks up the drawable behind the theme's square attribute, using the theme id
            // obtained by reflection in getThemeId.
            TypedArray a = activity.getTheme().obtainStyledAttributes(getThemeId(), new int[]{R.attr.square});
            int attributeResourceId = a.getResourceId(0, 0);
            binding.btn2d.setBackgroundDrawable(ContextCompat.getDrawable(activity, attributeResourceId));
        } else if (v == binding.btn3d) {
            // Same as 2D but with a 45 degree tilt. The report callbacks also call this branch
            // before playback starts.
            is2D = false;
            CameraPosition curPos = new CameraPosition.Builder()
                    .target(googleMap.getCameraPosition().target)
                    .zoom(googleMap.getCameraPosition().zoom)
                    .tilt(45)
                    .build();
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(curPos));
            binding.btn2d.setBackgroundColor(ContextCompat.getColor(activity, R.color.tlightGrey));
            binding.btnSatellite.setBackgroundColor(ContextCompat.getColor(activity, R.color.tlightGrey));
            TypedArray a = activity.getTheme().obtainStyledAttributes(getThemeId(), new int[]{R.attr.square});
            int attributeResourceId = a.getResourceId(0, 0);
            binding.btn3d.setBackgroundDrawable(ContextCompat.getDrawable(activity, attributeResourceId));
        } else if (v == binding.btnSettings) {
            // Lets the user pick a map type from a popup menu. The change applies to this map only
            // and is not written back to storeUserData.
            PopupMenu popup = new PopupMenu(activity, binding.btnSettings);
            MenuInflater inflater = popup.getMenuInflater();
            inflater.inflate(R.menu.map_type, popup.getMenu());
            //registering popup with OnMenuItemClickListener
            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.cb_map_hybrid:
                            googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                            break;
                        case R.id.cb_map_satellite:
                            googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                            break;
                        case R.id.cb_map_terrain:
                            googleMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                            break;
                        case R.id.cb_map_normal:
                            googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                            break;
                        default:
                            // Any other menu id falls back to the map type stored under MAP_TYPE.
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
     * Calls Context.getThemeResId by reflection to get the current theme's resource id. If the
     * lookup or the call throws, the stack trace is printed and 0 is returned.
     */
    int getThemeId() {
        try {
            Method m = Context.class.getMethod("getThemeResId");
            m.setAccessible(true);
            return (Integer) m.invoke(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        // A stored MAP_TYPE other than -1 is used as it is; -1 selects the hybrid map.
        if (storeUserData.getInt("MAP_TYPE") != -1)
            googleMap.setMapType(storeUserData.getInt("MAP_TYPE"));
        else
            googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        // Both requests start together and page independently. Playback waits until both have
        // finished.
        getCityReports();
        getAllPointReports();
    }

    public void getCityReports() {
        // The dialog is shown only for the first page, so the recursive calls for later pages do
        // not open it again.
        if (page == 1) Utils.showProgress(activity);
        Utils.callApi().city_in_out_report(storeUserData.getString("USER_ID"),
                Constants._assets.get(position).assets_id,
                getIntent().getStringExtra("startDate"),
                getIntent().getStringExtra("endDate"),
                page)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Ignores responses that arrive after the screen has started closing.
                        if (isFinishing() || isDestroyed()) return;
                        try {
                            if (response.code() == 200) {
                                CityInOutReport report;
                                // A null body throws NullPointerException, which the catch below
                                // turns into a server error.
                                String res = response.body().string();
                                Log.i("TAG", "onResponse: " + res);
                                Reader reader = new StringReader(res);
                                report = new Gson().fromJson(reader, CityInOutReport.class);//new gson obj
                                totalPages = report.total_pages;
                                // Clearing only on page 1 lets later pages add to the list instead
                                // of replacing it.
                                if (page == 1)
                                    cityReport.clear();
                                cityReport.addAll(report.list);
                                Log.i("TAG", "onResponse: page = " + page + "-\n total - " + totalPages + "\n" + report.list.size());
                                // Requests the next page while totalPages > page. For example,
                                // with total_pages = 2 this requests pages 1 and 2 before
                                // completing.
                                if (totalPages > page) {
                                    page++;
                                    getCityReports();
                                } else {
                                    // On a non-200 reply, a failed read or a parse error, paging
                                    // stops and reportDone is never set, so playback does not
                                    // start.
                                    reportDone = true;
                                    if (allDone) {
                                        // Switches the map to the 3D tilt before the first tick
                                        // draws.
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
                        t.printStackTrace();
                        // A network failure ends paging here with the server error, and playback
                        // never starts.
                        Utils.serverError(activity);
                    }
                });
    }

    public void getAllPointReports() {
        // Uses the same paging scheme as getCityReports, with allPage, allTotalPages and the
        // allDone flag.
        if (allPage == 1) Utils.showProgress(activity);
        Utils.callApi().all_points_report(storeUserData.getString("USER_ID"),
                Constants._assets.get(position).assets_id,
                getIntent().getStringExtra("startDate"),
                getIntent().getStringExtra("endDate"),
                allPage)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Responses that arrive after the screen has started closing are dropped.
                        if (isFinishing() || isDestroyed()) return;
                        try {
                            if (response.code() == 200) {
                                AllPointReport report;
                                String res = response.body().string();
                                Log.i("TAG", "onResponse: " + res);
                                Reader reader = new StringReader(res);
                                report = new Gson().fromJson(reader, AllPointReport.class);//new gson obj
                                allTotalPages = report.total_pages;
                                if (allPage == 1)
                                    arrReport.clear();
                                arrReport.addAll(report.list);
                                Log.i("TAG", "onResponse: page = " + allPage + "-\n total - " + allTotalPages + "\n" + report.list.size());
                                if (allTotalPages > allPage) {
                                    allPage++;
                                    getAllPointReports();
                                } else {
                                    // If the city report has not finished yet, its own last page
                                    // starts playback instead.
                                    allDone = true;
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
                        t.printStackTrace();
                        Utils.serverError(activity);
                    }
                });
    }

    void drawPaths() {
        // Runs only while marker < size - 1. With 5 points, ticks draw segments 0-1, 1-2, 2-3 and
        // 3-4, then stop with marker at 4.
        if (cityReport.size() - 1 > marker) {
            if (mrk != null) {
                mrk.remove();
            }
            // The icon goes to the point this tick moves to, and the camera follows it at zoom 16.
            mrk = googleMap.addMarker(new MarkerOptions()
                    .position(new LatLng(Double.parseDouble(cityReport.get(marker + 1).lat), Double.parseDouble(cityReport.get(marker + 1).lng)))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker)));
            // The tilt comes from is2D, so a 2D or 3D choice made during playback takes effect on
            // the next tick.
            CameraPosition curPos = new CameraPosition.Builder()
                    .tilt(is2D ? 0 : 45)
                    .target((new LatLng(Double.parseDouble(cityReport.get(marker + 1).lat), Double.parseDouble(cityReport.get(marker + 1).lng))))
                    .zoom(16f)
                    .build();
            googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(curPos));
            // Unparseable or null coordinates in the all-points data, or an all-points list
            // shorter than the city list, are logged and skipped, so the city segment below is
            // still drawn.
            try {
                // Compares the city points with arrReport[marker] as strings, so "12.50" and
                // "12.5" do not match. On a match it drops an extra marker at arrReport[marker +
                // 1]. That marker is not kept in mrk, so it stays on the map.
                for (CityInOutReport.ReportPOJO inOut : cityReport) {
                    if (inOut.lat.equals(arrReport.get(marker).lati) &&
                            inOut.lng.equals(arrReport.get(marker).longi)) {
                        googleMap.addMarker(new MarkerOptions()
                                .position(new LatLng(Double.parseDouble(arrReport.get(marker + 1).lati), Double.parseDouble(arrReport.get(marker + 1).longi)))
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker)));
                    }
                }
            } catch (NumberFormatException | NullPointerException | IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
            // Draws the red segment from point marker to point marker + 1, for example from point
            // 2 to point 3 when marker is 2.
            PolylineOptions polyLineOptions = new PolylineOptions().color(Color.RED).width(5);
            polyLineOptions.add(new LatLng(Double.parseDouble(cityReport.get(marker).lat), Double.parseDouble(cityReport.get(marker).lng)))
                    .add(new LatLng(Double.parseDouble(cityReport.get(marker + 1).lat), Double.parseDouble(cityReport.get(marker + 1).lng)));
            googleMap.addPolyline(polyLineOptions);
            // Advances the index only after the segment is drawn, so the next tick starts where
            // this segment ends.
            marker++;
            // The delay is (20 - (progress + 5)) * 100 ms. Progress 0 gives 1500 ms and progress
            // 10 gives 500 ms, so a higher seekbar value plays faster.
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
