/*
 * Shows a vehicle's recorded track for a date range on a Google map and plays it back as a moving
 * marker. onMapReady starts getAllPointReports, which fetches the report page by page into
 * arrReport and places a start flag on the first page. After the last page it runs LoadMapPolygon
 * to draw the full red route, fit the camera and place an end flag. The play button drives the
 * inner Animator, which moves the shared marker mrk from point to point on a 20 ms handler loop,
 * timing each segment by POST_DELAY from the speed menu. While paused, the previous and next
 * buttons step the marker index one point at a time; drawPaths and animateMarker form a separate
 * runnable-driven playback that shares mrk, marker and the handler.
 */
package com.evlato.app.main.mapViewReport;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.activeandroid.query.Select;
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
import com.google.android.libraries.maps.model.VisibleRegion;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.evlato.app.R;
import com.evlato.app.controls.CTextView;
import com.evlato.app.database.TableHelper;
import com.evlato.app.databinding.ActivityAllPointReportMapBinding;
import com.evlato.app.pojo.AllPointReport;
import com.evlato.app.pojo.Assets;
import com.evlato.app.utils.Constants;
import com.evlato.app.utils.LogTag;
import com.evlato.app.utils.StoreUserData;
import com.evlato.app.utils.Utils;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The activity is itself the click listener, so onClick also serves as a helper that other methods
 * call to switch to 3D or to pause playback.
 */
public class AllPointReportActivity extends AppCompatActivity implements View.OnClickListener, OnMapReadyCallback {


    private Activity activity;
    /**
     * Index into Constants._assets taken from the intent extra; it selects the vehicle name, the
     * marker icon row and the asset id sent to the report API.
     */
    private int position;
    private StoreUserData storeUserData;
    private ActivityAllPointReportMapBinding binding;
    private GoogleMap googleMap;
    /**
     * page is the next report page to request, starting at 1; totalPages is replaced by each
     * response's total_pages.
     */
    private int page = 1, totalPages = 1;
    /**
     * Holds the points of every fetched page in arrival order; all index-based playback and
     * stepping reads from it.
     */
    private ArrayList<AllPointReport.ReportPOJO> arrReport = new ArrayList<>();
    /**
     * The single moving vehicle marker; each redraw removes the old one first, so only one such
     * marker is on the map.
     */
    Marker mrk;
    private boolean is2d = true;
    private ArrayList<LatLng> latLngs = new ArrayList<>();
    private String markerIcon = "";
    /**
     * Kept as a field, so each LoadMapPolygon run adds to the same builder and the bounds cover
     * every point included so far.
     */
    private LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
    /**
     * Point index used by previous/next stepping and by drawPaths; set to 0 once all pages are
     * loaded.
     */
    int marker = 0;
    boolean isRunning = false;
    /**
     * Created with the activity on the main thread, so drawPaths and Animator frames run on the UI
     * thread; onDestroy clears its queue.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            drawPaths();
        }
    };
    int markPos = 0; //current position of marker
    /**
     * Milliseconds per point-to-point segment; Animator.run divides elapsed time by it, so larger
     * values slow playback.
     */
    private int POST_DELAY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        storeUserData = new StoreUserData(activity);
        Utils.setTheme(activity);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_all_point_report_map);
        binding.tvTitle.setText("All Point Report");
        position = getIntent().getIntExtra("position", -1);
        // The name is read before the list is reloaded below; every later lookup by position reads
        // the reloaded contents.
        binding.tvVehicleName.setText(Constants._assets.get(position).assets_name);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        // Replaces the shared asset list with every stored asset row, read synchronously on the
        // main thread.
        List<Assets.AssetPOJO> allAssets = new Select().from(Assets.AssetPOJO.class).execute();
        Constants._assets.clear();
        Constants._assets.addAll(allAssets);

        TableHelper tableHelper = new TableHelper();
        // Looks up the vehicle's saved marker icon by asset id; without a stored Id the icon name
        // stays empty and is passed as is to Utils.getMarkerBitmap.
        ContentValues contentValues = tableHelper.selectMarkerIcon(activity, Constants._assets.get(position).assets_id + "");
        if (contentValues.get("Id") != null) {
            markerIcon = contentValues.getAsString("markerIcon");
        } else {
            markerIcon = "";
        }
        // The report is asked for in onMapReady, so every map call of its callbacks finds
        // googleMap set. POST_DELAY is set here, before any playback reads it. The delay is
        // (25 - (progress + 5)) * 100 ms; for example, progress 6 gives 1400 ms.
        POST_DELAY = 25 - (binding.seekbar.getProgress() + 5);
        POST_DELAY = POST_DELAY * 100;

    }

    /**
     * Dispatches on the clicked view; the play, pause and stepping branches also swap which
     * controls are visible, so the play controls and the step controls take turns on screen.
     */
    @Override
    public void onClick(View view) {
        if (view == binding.btnBack) {
            finish();
        } else if (view == binding.txtAnimationSpeed) {
            PopupMenu popupMenu = new PopupMenu(activity, view);
            popupMenu.getMenu().add("1x");
            popupMenu.getMenu().add("2x");
            popupMenu.getMenu().add("3x");
            popupMenu.getMenu().add("4x");
            popupMenu.getMenu().add("5x");
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    binding.txtAnimationSpeed.setText(menuItem.getTitle());
                    String animationSpeedValue = menuItem.getTitle().toString();
                    // The first character of the title is the multiplier digit.
                    String speed = animationSpeedValue.substring(0, 1);
                    LogTag.e("item Speed :: " + speed);
                    // Speed maps to seekbar progress as digit times 3: 3x gives progress 9, so the
                    // delay is (25 - 14) * 100 = 1100 ms; 1x gives 1700 ms and 5x gives 500 ms, so
                    // a higher multiplier means shorter segments.
                    binding.seekbar.setProgress(Integer.parseInt(speed) * 3);
                    int speedValue = 25 - (binding.seekbar.getProgress() + 5);
                    POST_DELAY = speedValue * 100;
                    Log.d("TAG", "postDelayValue: "+POST_DELAY);
                    return false;
                }
            });
            popupMenu.show();
        } else if (view == binding.ivPause) {
            // Stops both loops: the drawPaths runnable here and the Animator's queued frames
            // through pauseAnimation, which also records the pause time for a later resume.
            handler.removeCallbacks(runnable);
            animator.pauseAnimation();
            binding.ivPause.setVisibility(View.GONE);
            binding.ivPlay.setVisibility(View.VISIBLE);
            binding.txtAnimationSpeed.setVisibility(View.INVISIBLE);
            // Showing previous/next while paused lets the user step point by point from the
            // current marker index.
            binding.ivNext.setVisibility(View.VISIBLE);
            binding.ivPrevious.setVisibility(View.VISIBLE);
            binding.seekbar.setVisibility(View.INVISIBLE);
        } else if (view == binding.ivPlay) {
            // Paused inside the route, the Animator goes on from where it stopped. Else, if the
            // last step was reached (marker >= size - 2), playback restarts from the first
            // point and every marker and line drawn so far is cleared.
            if (animator.endLatLng != null && animator.currentIndex < arrReport.size() - 1) {
                animator.resumeAnimation(false);
            } else {
                if (arrReport.size() - 2 <= marker) {
                    marker = 0;
                    googleMap.clear();
                }
                animator.startAnimation(false);
            }
            binding.ivPlay.setVisibility(View.GONE);
            binding.ivPause.setVisibility(View.VISIBLE);
            binding.ivNext.setVisibility(View.INVISIBLE);
            binding.ivPrevious.setVisibility(View.INVISIBLE);
            binding.seekbar.setVisibility(View.GONE);
            binding.txtAnimationSpeed.setVisibility(View.VISIBLE);
        } else if (view == binding.ivPrevious) {
            // Stepping back moves only the camera and the marker; red segments drawn by earlier
            // next clicks stay on the map.
            if (marker > 0) {
                marker--;
                LatLng point = new LatLng(Double.parseDouble(arrReport.get(marker).lati),
                        Double.parseDouble(arrReport.get(marker).longi));
                CameraUpdate center = CameraUpdateFactory.newLatLng(point);
                CameraUpdate zoom = CameraUpdateFactory.zoomTo(13);
                googleMap.moveCamera(center);
                googleMap.animateCamera(zoom);
                if (mrk != null) {
                    mrk.remove();
                }
                mrk = googleMap.addMarker(new MarkerOptions().position(point)
                        .icon(BitmapDescriptorFactory.fromBitmap(Utils.getMarkerBitmap(activity, markerIcon))));
            }

        } else if (view == binding.ivNext) {
            // The bound keeps the incremented index valid, and since marker is at least 1
            // afterwards, marker - 1 is valid as the segment start.
            if (marker < arrReport.size() - 1) {
                marker++;
                LatLng point = new LatLng(Double.parseDouble(arrReport.get(marker).lati),
                        Double.parseDouble(arrReport.get(marker).longi));
                CameraUpdateFactory.newLatLng(point);
                CameraUpdateFactory.zoomTo(13);
                CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(point) // Sets the center of the map to the point
                        .zoom(13)                   // Sets the zoom
                        .build();                   // Creates a CameraPosition from the builder
                googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                if (mrk != null) {
                    mrk.remove();
                }
                // Draws only the segment from the previous point to the new one, so repeated next
                // clicks build the route piece by piece.
                PolylineOptions lineOptions = new PolylineOptions();
                lineOptions.color(Color.RED);
                lineOptions.width(5);
                lineOptions.add(new LatLng(Double.parseDouble(arrReport.get(marker - 1).lati), Double.parseDouble(arrReport.get(marker - 1).longi)));
                lineOptions.add(new LatLng(Double.parseDouble(arrReport.get(marker).lati), Double.parseDouble(arrReport.get(marker).longi)));
                googleMap.addPolyline(lineOptions);
                mrk = googleMap.addMarker(new MarkerOptions().position(point)
                        .icon(BitmapDescriptorFactory.fromBitmap(Utils.getMarkerBitmap(activity, markerIcon))));
            }
        } else if (view == binding.btn2d) {
            // Keeps the current target and zoom and only flattens the tilt to 0; is2d also decides
            // the tilt used later by drawPaths and by the first-page camera.
            is2d = true;
            CameraPosition oldPos = googleMap.getCameraPosition();
            CameraPosition pos = new CameraPosition.Builder().target(oldPos.target).zoom(oldPos.zoom).tilt(0).build();
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(pos));
            binding.btn3d.setBackgroundColor(ContextCompat.getColor(activity, R.color.tlightGrey));
            binding.btnSatellite.setBackgroundColor(ContextCompat.getColor(activity, R.color.tlightGrey));

            // The selected button gets the theme's square drawable, resolved with the id from
            // getThemeId; the other two buttons get the flat grey color.
            TypedArray ta = activity.getTheme().obtainStyledAttributes(getThemeId(), new int[]{R.attr.square});
            int resourceId = ta.getResourceId(0, 0);
            Drawable d = ContextCompat.getDrawable(activity, resourceId);
            binding.btn2d.setBackgroundDrawable(d);
        } else if (view == binding.btn3d) {
            // Same as the 2D branch but with a tilt of 45 degrees.
            is2d = false;
            CameraPosition oldPos = googleMap.getCameraPosition();
            CameraPosition pos = new CameraPosition.Builder().target(oldPos.target).zoom(oldPos.zoom).tilt(45).build();
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(pos));
            binding.btn2d.setBackgroundColor(ContextCompat.getColor(activity, R.color.tlightGrey));
            binding.btnSatellite.setBackgroundColor(ContextCompat.getColor(activity, R.color.tlightGrey));

            TypedArray ta = activity.getTheme().obtainStyledAttributes(getThemeId(), new int[]{R.attr.square});
            int resourceId = ta.getResourceId(0, 0);
            Drawable d = ContextCompat.getDrawable(activity, resourceId);
            binding.btn3d.setBackgroundDrawable(d);
        } else if (view == binding.btnSettings) {

            androidx.appcompat.widget.PopupMenu popup = new androidx.appcompat.widget.PopupMenu(activity, binding.btnSettings);
            //Inflating the Popup using xml file
            popup.getMenuInflater().inflate(R.menu.map_type, popup.getMenu());
            popup.setOnMenuItemClickListener(new androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    // Each known menu id picks a fixed map type; any other item falls back to the
                    // stored MAP_TYPE preference.
                    switch (menuItem.getItemId()) {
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
            popup.show();//showing popup menu
        }
    }

    /**
     * Reads the activity's theme resource id by calling Context.getThemeResId through reflection;
     * any failure, including the method not being found, is printed and 0 is returned.
     */
    int getThemeId() {
        int themeId = 0;
        try {
            Method m = Context.class.getMethod("getThemeResId");
            m.setAccessible(true);
            return (Integer) m.invoke(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return themeId;
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        // A stored MAP_TYPE of -1 selects the hybrid map; any other stored value is applied
        // directly as the map type.
        if (storeUserData.getInt("MAP_TYPE") != -1) {
            googleMap.setMapType(storeUserData.getInt("MAP_TYPE"));
        } else {
            googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        }
        getAllPointReports();
    }

    /**
     * Set by Animator start and resume, and cleared by its pause and stop.
     */
    private boolean isAnimating = false;
    /**
     * Reset to -1 whenever page 1 arrives.
     */
    private int number = -1;

    /**
     * Requests one page of points for the asset between the intent's startDate and endDate, and
     * calls itself from the callback until every page is in. The progress indicator is shown only
     * for page 1 and is dismissed after the last page or on a network failure.
     */
    public void getAllPointReports() {
        if (page == 1) {
            Utils.showProgress(activity);
        }
        retrofit2.Call<ResponseBody> call = Utils.callApi().all_points_report(storeUserData.getString("USER_ID"),
                Constants._assets.get(position).assets_id, getIntent().getStringExtra("startDate"), getIntent().getStringExtra("endDate"), page);
        call.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Drops the response when the activity is finishing or destroyed, so no views or
                // map objects are touched afterwards.
                if (isFinishing() || isDestroyed()) return;
                try {
                    if (response.code() == 200) {
                        // Reading the body can throw IOException; that, a null body or list, and
                        // malformed JSON all go to the catch below and show the server error.
                        String strResponse = response.body().string();
                        Log.i("TAG", "onResponse: " + strResponse);
                        Reader reader = new StringReader(strResponse);
                        AllPointReport report = new Gson().fromJson(reader, AllPointReport.class);
                        totalPages = report.total_pages;
                        // A first page resets the list, so a reload never appends to stale points;
                        // a false result on page 1 ends loading with the server's message, while
                        // later pages are not checked for result.
                        if (page == 1) {
                            number = -1;
                            arrReport.clear();
                            if (!report.result) {
                                Utils.dismissProgress();
                                Utils.showAlert(activity, report.msg, true);
                                return;
                            }
                        }
                        arrReport.addAll(report.list);
                        Log.i("TAG", "onResponse : page = " + page + "-\n total - " + totalPages + "\n" + report.list.size());
                        if (page == 1) {
                            // Calling the 3D handler sets is2d to false, so the camera built next
                            // uses tilt 45 and zoom 15 on the first point, where a flag marker is
                            // placed.
                            onClick(binding.btn3d);
                            final CameraPosition cameraPosition = new CameraPosition.Builder()
                                    .tilt(is2d ? 0 : 45)
                                    .target(new LatLng(Double.parseDouble(arrReport.get(0).lati),
                                            Double.parseDouble(arrReport.get(0).longi)))
                                    .zoom(15).build();
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    googleMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                                    googleMap.addMarker(new MarkerOptions()
                                            .position(new LatLng(Double.parseDouble(arrReport.get(0).lati),
                                                    Double.parseDouble(arrReport.get(0).longi)))
                                            .icon(BitmapDescriptorFactory.fromBitmap(Utils.getMarkerBitmap(activity, "flag"))));
                                }
                            });
                        }

                        // Another page is requested while totalPages > page. With totalPages = 2,
                        // requests go to pages 1 and 2 before the route is drawn. Each request
                        // starts from the previous callback, so pages arrive strictly in order.
                        if (totalPages > page) {
                            page++;
                            getAllPointReports();
                        } else {
                            Utils.dismissProgress();
                            // Resets the step index so previous/next and drawPaths start from the
                            // first point, then draws the whole route.
                            marker = 0;
                            new LoadMapPolygon().execute();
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
                Utils.dismissProgress();
                Utils.serverError(activity);
            }
        });
    }

    /**
     * One playback step: while at least two points lie after marker, it jumps mrk to point
     * marker+1, animates the camera there, advances marker, schedules itself again after
     * POST_DELAY and slides the marker toward the following point. For 5 points and marker 2, the
     * check 3 > 2 passes, the marker jumps to point 3, marker becomes 3 and the slide targets
     * point 4; at marker 3 the check fails and playback pauses.
     */
    void drawPaths() {
        Log.d("developer", "drawPaths");
        Log.d("developer", "POST_DELAY : " + POST_DELAY);
        Log.d("developer", "drawPaths" + (arrReport.size() - 2 > marker) + " || marker:" + marker + " arrReport.size() - 2 " + (arrReport.size() - 2));
        if (arrReport.size() - 2 > marker) {
            binding.ivPlay.setVisibility(View.GONE);
            binding.ivPause.setVisibility(View.VISIBLE);
            binding.ivNext.setVisibility(View.INVISIBLE);
            binding.ivPrevious.setVisibility(View.INVISIBLE);
            binding.seekbar.setVisibility(View.VISIBLE);
            isRunning = true;
            if (mrk != null) {
                mrk.remove();
            }
            mrk = googleMap.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(arrReport.get(marker + 1).lati),
                    Double.parseDouble(arrReport.get(marker + 1).longi)))
                    .icon(BitmapDescriptorFactory.fromBitmap(Utils.getMarkerBitmap(activity, markerIcon))));

            final CameraPosition cameraPosition = new CameraPosition.Builder()
                    .tilt(is2d ? 0 : 45)
                    .target(new LatLng(Double.parseDouble(arrReport.get(marker + 1).lati),
                            Double.parseDouble(arrReport.get(marker + 1).longi)))
                    .zoom(13).build();
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
            marker++;
            // Posted before the slide starts; animateMarker derives its duration from the seekbar
            // with the same formula as POST_DELAY, so the slide and the next step line up when the
            // speed was set from the menu.
            handler.postDelayed(runnable, POST_DELAY);

            Location endLocation = new Location("");

            endLocation.setLatitude(Double.parseDouble(arrReport.get(marker + 1).lati));
            endLocation.setLongitude(Double.parseDouble(arrReport.get(marker + 1).longi));

            animateMarker(endLocation, mrk);


            // The adapter reads marker when the window is built, so it shows the address and time
            // of the point after the current index.
            googleMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
                @Override
                public View getInfoWindow(Marker arg0) {
                    return null;
                }

                @Override
                public View getInfoContents(Marker marker) {

                    View v = getLayoutInflater().inflate(R.layout.marker_info_window, null);
                    CTextView vehicle_name = v.findViewById(R.id.tv_vehicle_name);
                    CTextView vehicle_details = v.findViewById(R.id.tv_vehicle_details);
                    TextView date_time = v.findViewById(R.id.tv_date_time);

                    vehicle_name.setText(Constants._assets.get(position).assets_name);
                    vehicle_details.setText(arrReport.get(AllPointReportActivity.this.marker + 1).address);
                    date_time.setText(arrReport.get(AllPointReportActivity.this.marker + 1).date_format);
                    return v;
                }
            });

            // Opening the info window on every step keeps the address and time visible during
            // playback.
            mrk.showInfoWindow();
        } else {
            //animation stop here
            isRunning = false;
            // At the end, reusing the pause branch stops the loop and brings back the play and
            // step buttons.
            onClick(binding.ivPause);
        }
    }

    /**
     * Slides the given marker from its current position to destination with a linear
     * ValueAnimator, turning it to face the direction of travel and drawing a red trail; a null
     * marker is ignored.
     */
    public void animateMarker(final Location destination, final Marker marker) {

        if (marker != null) {
            final LatLng startPosition = marker.getPosition();
            final LatLng endPosition = new LatLng(destination.getLatitude(), destination.getLongitude());

            final LatLngInterpolator latLngInterpolator = new LatLngInterpolator.LinearFixed();

            float bearing = 0;

            // markPos counts calls independently of marker; it picks the point whose angleDir is
            // read and where each frame's trail starts. A missing or unparsable angleDir leaves
            // bearing at 0, and that value is only logged.
            markPos++;
            try {
                bearing = Float.parseFloat(arrReport.get(markPos).angleDir);
            } catch (Exception e) {

            }

            Log.e("developer", "direction " + bearing);

            marker.getRotation();
            ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
            // Example: seekbar progress 6 gives (25 - 11) * 100 = 1400 ms.
            valueAnimator.setDuration((25-(binding.seekbar.getProgress()+5)) * 100);
            valueAnimator.setInterpolator(new LinearInterpolator());
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    try {
                        float v = animation.getAnimatedFraction();
                        // Fraction 0 is the start and 1 the end; LinearFixed crosses the 180th
                        // meridian the short way.
                        LatLng newPosition = latLngInterpolator.interpolate(v, startPosition, endPosition);
                        marker.setPosition(newPosition);

                        // Rotation is the same for every frame of one slide: the initial
                        // great-circle bearing from start to end.
                        marker.setRotation((float) bearingBetweenLocations(startPosition, endPosition));


                        // Each frame adds a new two-point red polyline from point markPos to the
                        // current position; the lines from earlier frames stay, so the visible
                        // trail is their overlap. Any exception in a frame is swallowed, so one
                        // bad point does not stop the animator.
                        PolylineOptions lineOptions = new PolylineOptions();
                        lineOptions.color(Color.RED);
                        lineOptions.width(5);
                        lineOptions.add(new LatLng(Double.parseDouble(arrReport.get(markPos).lati), Double.parseDouble(arrReport.get(markPos).longi)));
                        Polyline polyline = googleMap.addPolyline(lineOptions);
                        List<LatLng> points = polyline.getPoints();
                        points.add(newPosition);
                        polyline.setPoints(points);

                    } catch (Exception ex) {

                    }
                }
            });
            valueAnimator.start();
        }
    }

    /**
     * Initial great-circle bearing from latLng1 to latLng2 in degrees, with 0 north and 90 east,
     * normalized into [0, 360); degrees are turned into radians with PI taken as 3.14159. Example:
     * for two equator points with the second further east, y = sin(dLon) and x = 0, so atan2 gives
     * 90 degrees.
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
        // atan2 yields -180 to 180; adding 360 and taking the remainder maps, for example, -90 to
        // 270.
        brng = (brng + 360) % 360;

        return brng;
    }


    /**
     * Interpolates between two coordinates for a fraction from 0 to 1.
     */
    private interface LatLngInterpolator {
        LatLng interpolate(float fraction, LatLng a, LatLng b);

        class LinearFixed implements LatLngInterpolator {
            @Override
            public LatLng interpolate(float fraction, LatLng a, LatLng b) {
                double lat = (b.latitude - a.latitude) * fraction + a.latitude;
                double lngDelta = b.longitude - a.longitude;
                // Take the shortest path across the 180th meridian.
                if (Math.abs(lngDelta) > 180) {
                    lngDelta -= Math.signum(lngDelta) * 360;
                }
                // Example: going from longitude 170 to -170, the raw delta of -340 becomes 20, so
                // fraction 0.5 gives 180.
                double lng = lngDelta * fraction + a.longitude;
                return new LatLng(lat, lng);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
            // Passing null also drops every queued Animator frame, since those frames are posted
            // to this same handler.
            handler.removeCallbacksAndMessages(null);
        }

    }

    /**
     * Interpolates an angle along the shorter turn and returns it in [0, 360). Example: start 350
     * and end 10 give normalizeEnd -340, normalized to 20, so the turn is clockwise; fraction 0.5
     * yields 360, which is returned as 0.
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


    /**
     * Builds the full route off the main thread and posts the map work (fit the camera, add the
     * polyline, add the end flag) to the UI thread, where map objects must be touched. A
     * ProgressDialog stays up from onPreExecute until onPostExecute.
     */
    private class LoadMapPolygon extends AsyncTask<Void, Void, Void> {
        ProgressDialog pg = new ProgressDialog(activity);

        public LoadMapPolygon() {
            pg.setIndeterminate(false);
            pg.setCancelable(false);
            pg.setMessage("Please wait");

        }

        @Override
        protected Void doInBackground(Void... voids) {
            List<LatLng> latLngs = new ArrayList<>();
            for (int j = 0; j < arrReport.size(); j++) {
                double lat = Double.parseDouble(arrReport.get(j).lati);
                double lng = Double.parseDouble(arrReport.get(j).longi);
                latLngs.add(new LatLng(lat, lng));
                boundsBuilder.include(new LatLng(lat, lng));
            }
            PolylineOptions rectOptions = new PolylineOptions().color(Color.RED).width(3).addAll(latLngs);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The bounds come from every point included by this run and by any earlier
                    // run.
                    LatLngBounds bounds = boundsBuilder.build();
                    // The current zoom level doubles as the padding in pixels, so zoom 15 gives 15
                    // px.
                    int padding = (int) googleMap.getCameraPosition().zoom; // offset from edges of the map in pixels
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, padding));
                    googleMap.addPolyline(rectOptions);
                    try {
                        // The last point gets the end flag with its date as snippet; any failure
                        // here is printed and the route stays drawn.
                        AllPointReport.ReportPOJO report = arrReport.get(arrReport.size() - 1);
                        googleMap.addMarker(new MarkerOptions().snippet(report.date_format).position(new LatLng(Double.parseDouble(report.lati), Double.parseDouble(report.longi))).
                                icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.end_flag))))
                                .setSnippet(report.date_format);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pg.show();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            pg.dismiss();
        }
    }

    /**
     * Frame-by-frame playback: each run call places mrk between points currentIndex and
     * currentIndex+1 by elapsed time over POST_DELAY, reposting itself every 20 ms until the
     * segment ends, then moving on to the next pair. Its state survives a pause, so a resume
     * continues the same segment.
     */
    public class Animator implements Runnable {
        private static final int ANIMATE_SPEEED_TURN = 1;
        private static final int BEARING_OFFSET = 10;
        private final Interpolator interpolator = new LinearInterpolator();

        //the camera angle and rotation
        float tilt = 90;
        float zoom = 18;
        boolean upward = true;
        /**
         * start is the uptime at which the current segment began; pausedAt is the uptime of the
         * last pause.
         */
        long start = SystemClock.uptimeMillis(), pausedAt;
        /**
         * Stays null until the first reset; the play branch reads it to tell a fresh start from a
         * resume.
         */
        LatLng endLatLng = null;
        LatLng beginLatLng = null;
        boolean showPolyline = false;

        // shows how many points are completed so far
        int currentIndex = 0;

        int currentPt = 0;

        /**
         * Restarts the timing and returns to the first segment, points 0 and 1, so the list must
         * hold at least two points.
         */
        public void reset() {
            start = SystemClock.uptimeMillis();
            currentIndex = 0;
            endLatLng = getEndLatLng();
            beginLatLng = getBeginLatLng();
            currentPt = 0;
        }

        /**
         * Removes the marker and any frame queued on the activity handler.
         */
        public void stop() {
            if (mrk != null) {
                mrk.remove();
            }
            if (handler != null && animator != null) {
                handler.removeCallbacks(animator);
            }

        }

        /**
         * Removes only frames queued on the activity handler and stores pausedAt for
         * resumeAnimation.
         */
        public void pause() {
            if (handler != null && animator != null) {
                handler.removeCallbacks(animator);
            }
            pausedAt = SystemClock.uptimeMillis();
        }

        /**
         * Begin and end are both the first point, so the car marker is placed there and the camera
         * centers on it before the loop starts.
         */
        public void initialize(boolean showPolyLine) {
            this.showPolyline = showPolyLine;
            LatLng endLatLng = new LatLng(Double.parseDouble(arrReport.get(0).lati), Double.parseDouble(arrReport.get(0).longi));
            LatLng beginLatLng = new LatLng(Double.parseDouble(arrReport.get(0).lati), Double.parseDouble(arrReport.get(0).longi));

            setupCameraPositionForMovement(endLatLng, beginLatLng);
        }

        private Location convertLatLngToLocation(LatLng latLng) {
            Location loc = new Location("someLoc");
            loc.setLatitude(latLng.latitude);
            loc.setLongitude(latLng.longitude);
            return loc;
        }

        private float bearingBetweenLatLngs(LatLng begin, LatLng end) {
            Location beginL = convertLatLngToLocation(begin);
            Location endL = convertLatLngToLocation(end);

            return beginL.bearingTo(endL);
        }

        /**
         * setup the initial camera view for movement
         */
        private void setupCameraPositionForMovement(LatLng begin, LatLng end) {
            // Replaces mrk with a car marker at begin and moves the camera there over 1 ms,
            // keeping the zoom. The first frame is posted only from onFinish, so a cancelled
            // camera move leaves playback unstarted.
            float bearing = bearingBetweenLatLngs(begin, end);
            if (mrk != null) {
                mrk.remove();
            }

            mrk = googleMap.addMarker(new MarkerOptions().position(begin).icon(BitmapDescriptorFactory.fromBitmap(Utils.getMarkerBitmap(activity, "car"))));

            CameraPosition cameraPosition =
                    new CameraPosition.Builder().target(begin)
                            .zoom(googleMap.getCameraPosition().zoom).build();

            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), ANIMATE_SPEEED_TURN,
                    new GoogleMap.CancelableCallback() {
                        @Override
                        public void onFinish() {
                            System.out.println("finished camera");
                            // Reset again here so the first segment's clock starts after the
                            // camera move, not when play was pressed.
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
         * Needs more than two points, like startAnimation, and relies on mrk from an earlier
         * start. Example: a segment started at 1000 ms, paused at 1600 and resumed at 5000 gets
         * start 4400, so elapsed picks up at 600 ms.
         */
        public void resumeAnimation(boolean showPolyLine) {
            if (arrReport.size() > 2) {
                isAnimating = true;
                // The time spent paused does not count, so the segment goes on from where it was.
                start += SystemClock.uptimeMillis() - pausedAt;
                animator.showPolyline = showPolyLine;
                mrk.setVisible(true);
                Handler handler = new Handler();
                handler.post(animator);
            }
        }

        /**
         * With two or fewer points nothing starts and isAnimating keeps its previous value.
         */
        public void startAnimation(boolean showPolyLine) {
            if (arrReport.size() > 2) {
                isAnimating = true;
                animator.reset();
                animator.initialize(showPolyLine);
            }
        }

        @Override
        public void run() {
            long elapsed = SystemClock.uptimeMillis() - start;
            // LinearInterpolator returns its input, so t is simply elapsed over POST_DELAY.
            // Example: begin lat 10, end lat 12, POST_DELAY 1400 and 700 ms elapsed give t = 0.5
            // and lat = 11.
            double t = interpolator.getInterpolation((float) elapsed / POST_DELAY);

            double lat = t * endLatLng.latitude + (1 - t) * beginLatLng.latitude;
            double lng = t * endLatLng.longitude + (1 - t) * beginLatLng.longitude;
            LatLng newPosition = new LatLng(lat, lng);

            // The heading runs from where mrk is now to the new position, via Location.bearingTo,
            // with BEARING_OFFSET of 10 degrees added.
            float bearing = bearingBetweenLatLngs(mrk.getPosition(), newPosition);


            mrk.setRotation(bearing + BEARING_OFFSET);
            mrk.setPosition(newPosition);


            // Re-showing an already open info window redraws it at the new position.
            if (mrk.isInfoWindowShown()) {
                mrk.showInfoWindow();
            }


            // keep the marker in sight
            VisibleRegion vsb = googleMap.getProjection().getVisibleRegion();
            LatLngBounds bounds = vsb.latLngBounds;

            // The camera recenters only when the marker leaves the visible region, so the view
            // holds still while the marker crosses it.
            boolean contains = bounds.contains(newPosition);

            if (!contains) {
                googleMap.moveCamera(CameraUpdateFactory.newLatLng(newPosition));
            }


            if (t < 1) {
                // Frames go through the activity handler, so pause and onDestroy can remove them.
                handler.postDelayed(this, 20);
            } else {
                System.out.println("Move to next marker.... current = " + currentIndex + " and size = " + arrReport.size());
                // imagine 5 elements -  0|1|2|3|4 currentindex must be smaller than 4
                if (currentIndex < arrReport.size() - 2) {

                    currentIndex++;

                    endLatLng = getEndLatLng();
                    beginLatLng = getBeginLatLng();

                    LatLng begin = getBeginLatLng();
                    LatLng end = getEndLatLng();

                    float nextBearing = bearingBetweenLatLngs(begin, end);

                    AllPointReport.ReportPOJO report = arrReport.get(currentIndex);
                    // The header shows the time and speed of the point just reached, with bold
                    // labels rendered by Html.fromHtml.
                    String time = "<b> Time : </b>" + report.date_format + "<b> Speed : </b>" + report.speed;

                    binding.tvVehicleName.setVisibility(View.VISIBLE);
                    binding.tvVehicleName.setText(Html.fromHtml(time));


                    CameraPosition cameraPosition =
                            new CameraPosition.Builder()
                                    .target(end)
                                    .bearing(nextBearing + BEARING_OFFSET)
                                    .zoom(googleMap.getCameraPosition().zoom)
                                    .build();

                    // A fresh clock for the new segment.
                    start = SystemClock.uptimeMillis();

                    handler.postDelayed(animator, 20);
                } else {
                    // After the last segment the loop stops reposting; currentIndex reaching size
                    // - 1 makes the next play press restart rather than resume. With 5 points it
                    // stops at 4.
                    currentIndex++;
                }
            }
        }

        /**
         * currentIndex + 1 must stay below arrReport.size(); run advances only while currentIndex
         * < size - 2, which keeps it in range.
         */
        private LatLng getEndLatLng() {
            return new LatLng(Double.parseDouble(arrReport.get(currentIndex + 1).lati),
                    Double.parseDouble(arrReport.get(currentIndex + 1).longi));
        }

        private LatLng getBeginLatLng() {
            return new LatLng(Double.parseDouble(arrReport.get(currentIndex).lati),
                    Double.parseDouble(arrReport.get(currentIndex).longi));
        }

        /**
         * Moves the tilt and zoom values up and down in turn.
         */
        private void adjustCameraPosition() {
            // Starting from tilt 90 with upward true, the first call only flips upward; the next
            // 90 calls lower tilt to 0 and raise zoom by 0.01 each, 0.9 in all.
            if (upward) {
                if (tilt < 90) {
                    tilt++;
                    zoom = zoom - 0.01f;
                } else {
                    upward = false;
                }

            } else {
                if (tilt > 0) {
                    tilt--;
                    zoom = zoom + 0.01f;
                } else {
                    upward = true;
                }
            }
        }

    }

    /**
     * Created with the activity and shared by the play and pause handlers and by the Animator's
     * own methods, which refer to it through this field.
     */
    private Animator animator = new Animator();
}
