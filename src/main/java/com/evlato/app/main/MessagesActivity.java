/*
 * Shows alerts for one vehicle or for all of the user's vehicles as a paged list, with a map above
 * it. onCreate reads the intent: a "position" into Constants._assets with no "assets_id" fetches
 * alerts at once; otherwise getAllAssets runs first, may append the notified asset and switch
 * position to it, draws its marker, and then calls getAlerts. arrReport is the list the adapter
 * shows. Scrolling to the end adds a null loading row and raises page, and loadFailed undoes both
 * when a later page fails. Tapping an alert moves the one marker to the alert's coordinates, using
 * the markerIcon chosen when the asset was drawn.
 */
package com.evlato.app.main;

import android.app.Activity;
import android.content.ContentValues;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.libraries.maps.CameraUpdateFactory;
import com.google.android.libraries.maps.GoogleMap;
import com.google.android.libraries.maps.OnMapReadyCallback;
import com.google.android.libraries.maps.SupportMapFragment;
import com.google.android.libraries.maps.model.BitmapDescriptorFactory;
import com.google.android.libraries.maps.model.CameraPosition;
import com.google.android.libraries.maps.model.LatLng;
import com.google.android.libraries.maps.model.Marker;
import com.google.android.libraries.maps.model.MarkerOptions;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.evlato.app.R;
import com.evlato.app.adapter.MessageAdapter;
import com.evlato.app.controls.CTextView;
import com.evlato.app.database.TableHelper;
import com.evlato.app.databinding.ActivityMessagesBinding;
import com.evlato.app.pojo.Alerts;
import com.evlato.app.pojo.Assets;
import com.evlato.app.utils.Constants;
import com.evlato.app.utils.OnLoadMoreListener;
import com.evlato.app.utils.StoreUserData;
import com.evlato.app.utils.Utils;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MessagesActivity extends AppCompatActivity implements OnMapReadyCallback, View.OnClickListener {
    ActivityMessagesBinding binding;
    Activity activity;
    /**
     * Index into Constants._assets of the vehicle on screen, or -1 when no vehicle is chosen.
     * getAllAssets can change it from -1 to the appended asset's index.
     */
    int position;
    GoogleMap googleMap;
    StoreUserData storeUserData;
    LinearLayoutManager layoutManager;
    MessageAdapter adapter;
    /**
     * The 1-based page last requested. It goes up before each later request and back down in
     * loadFailed, so a failed page is asked for again.
     */
    int page = 1;
    int totalPages = 1;
    /**
     * Backing list shared with MessageAdapter. A null entry at the end stands for the loading row
     * shown while a later page is on its way.
     */
    ArrayList<Alerts.AlertPOJO> arrReport = new ArrayList<>();
    Runnable runnable;
    Handler handler = new Handler();
    /**
     * Icon name read from the local table for the current asset, or empty when none is stored. It
     * is set before the asset's marker is drawn and reused by the alert click handler.
     */
    String markerIcon = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        storeUserData = new StoreUserData(activity);
        Utils.setTheme(activity);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_messages);

        // -1 means no asset index was passed. The map and divider are hidden only when the
        // "assets_id" int extra is also absent.
        position = getIntent().getIntExtra("position", -1);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // onMapReady and the getAllAssets response can arrive in either order, so both of them
        // draw the asset marker.
        mapFragment.getMapAsync(this);
        if (position == -1 && getIntent().getIntExtra("assets_id", -1) == -1) {
            mapFragment.getView().setVisibility(View.GONE);
            binding.line.setVisibility(View.GONE);
        }

        layoutManager = new LinearLayoutManager(activity);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        // The alert's latitude and longitude are strings. A value that does not parse or is null,
        // or a map that is not ready yet (googleMap still null), ends in the toast instead of a
        // marker. The zoom is 17, closer than the 12 used for the asset.
        ItemClickListener itemClickListener = alert -> {
            try {
                double lati = Double.parseDouble(alert.latitude);
                double longi = Double.parseDouble(alert.longitude);
                LatLng latLng = new LatLng(lati, longi);
                // Only one marker is kept: the asset marker or a previous alert marker is removed
                // first.
                googleMap.clear();
                googleMap.addMarker(new MarkerOptions().
                        position(latLng)
                        .icon(BitmapDescriptorFactory.fromBitmap(Utils.getMarkerBitmap(activity, markerIcon))));
                CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(latLng)
                        .zoom(17).build();
                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                Log.i("TAG", "onClick: " + lati + "-" + longi);
            } catch (NumberFormatException | NullPointerException e) {
                e.printStackTrace();
                Toast.makeText(activity, "Location not found!", Toast.LENGTH_SHORT).show();
            }
        };
        adapter = new MessageAdapter(activity, binding.recyclerView, arrReport, itemClickListener);
        binding.recyclerView.setAdapter(adapter);

        // With a position and no asset id, alerts are fetched directly. Otherwise assets are
        // loaded first, and that call then fetches alerts.
        if (position != -1 && getIntent().getIntExtra("assets_id", -1) == -1) {
            if (Utils.isOnline(activity)) {
                getAlerts();
            } else Utils.internetAlert(activity);
        } else {
            Log.i("TAG", "onCreate: get all assets");
            getAllAssets();
        }
        // Runs when the list nears its end. With totalPages 3 and page 1, it appends the loading
        // row, sets page to 2 and fetches. At page 3, nothing happens.
        adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (page < totalPages) {
                    arrReport.add(null);
                    // The insert notice is posted, not sent directly, so the adapter is changed
                    // after the current scroll callback has returned.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            adapter.notifyItemInserted(arrReport.size() - 1);
                        }
                    });

                    page++;
                    if (Utils.isOnline(activity)) {
                        getAlerts();
                    } else {
                        Utils.internetAlert(activity);
                        // Posted after the insert notice above, so the loading row is removed only
                        // after its insertion has been reported.
                        new Handler().post(() -> loadFailed());
                    }
                }
            }
        });
    }

    /** A later page that did not come: its loading row goes and scrolling asks for it again. */
    private void loadFailed() {
        // Only a later page adds a null row, so a failed first page leaves page and the list as
        // they are. After the removal, size() is the index the row had.
        if (arrReport.remove(null)) {
            adapter.notifyItemRemoved(arrReport.size());
            page--;
            adapter.setLoaded();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A spinner shown by the delayed runnable in getAlerts is dismissed here so it does not
        // outlive the screen.
        Utils.dismissProgress();
    }

    public void getAlerts() {
        // The spinner only appears for the first page and only after 800 ms, and not once the
        // screen is closing. Dismissal is also delayed 800 ms after the response or failure, so it
        // always runs after the delayed show, even if the answer arrives sooner.
        if (page == 1)
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isFinishing())
                        Utils.showProgress(activity);
                }
            }, 800);
        // With no position, it asks for the user's alerts without an asset id. Otherwise it passes
        // the id of the asset at that position.
        Call<ResponseBody> call = position == -1 ? Utils.callApi().alerts(storeUserData.getString("USER_ID"), page) :
                Utils.callApi().alerts(storeUserData.getString("USER_ID"), "" + Constants._assets.get(position).assets_id, page);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Utils.dismissProgress();
                    }
                }, 800);
                try {

                    // A non-200 reply counts as a failed page, so its loading row is removed and
                    // page is wound back.
                    if (response.code() != 200) {
                        Utils.serverError(activity);
                        loadFailed();
                        return;
                    }
                    String result = response.body().string();
                    Log.i("TAG", "onResponse: " + result);
                    StringReader stringReader = new StringReader(result);
                    GsonBuilder builder = new GsonBuilder();
                    // Gson skips final fields as well as transient and static ones.
                    builder.excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC);
                    Alerts resultPOJO = builder.create().fromJson(stringReader, Alerts.class);
                    // total_pages from each reply sets when onLoadMore stops asking.
                    totalPages = resultPOJO.total_pages;
                    // Page 1 replaces the whole list. A later page first drops the last entry,
                    // which is the null loading row onLoadMore added, and then appends.
                    if (page == 1)
                        arrReport.clear();
                    else {
                        arrReport.remove(arrReport.size() - 1);
                        adapter.notifyItemRemoved(arrReport.size());
                    }
                    arrReport.addAll(resultPOJO.list);
                    Log.i("TAG", "onResponse: page = " + page + "-\n total - " + totalPages + "\n" + resultPOJO.list.size());
                    // The whole list is redrawn, because page 1 may have replaced every row.
                    adapter.notifyDataSetChanged();
                    adapter.setLoaded();
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                    Utils.serverError(activity);
                    loadFailed();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                // The spinner is dismissed now and again after 800 ms, which also catches a
                // spinner the delayed show puts up in between.
                Utils.dismissProgress();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Utils.dismissProgress();
                    }
                }, 800);
                Utils.serverError(activity);
                loadFailed();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnBack) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (position != -1)
            handler.postDelayed(runnable, 10000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pending callbacks are removed and the spinner is closed while the screen is not visible.
        if (handler != null && runnable != null)
            handler.removeCallbacks(runnable);
        Utils.dismissProgress();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // A saved MAP_TYPE other than -1 is applied; -1 falls back to hybrid. The same rule is
        // used in NearByKmActivity.
        if (storeUserData.getInt("MAP_TYPE") != -1)
            googleMap.setMapType(storeUserData.getInt("MAP_TYPE"));
        else googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        // Without a chosen asset the map is left empty. getAllAssets draws the marker later if it
        // sets a position.
        if (position == -1) {
            return;
        }
        // Any failure here, such as unparseable coordinates or a position outside
        // Constants._assets, is caught, and no marker is drawn.
        try {
            double lati = Double.parseDouble(Constants._assets.get(position).lati);
            double longi = Double.parseDouble(Constants._assets.get(position).longi);
            LatLng home = new LatLng(lati, longi);
            TableHelper tableHelper = new TableHelper();
            ContentValues icon = tableHelper.selectMarkerIcon(activity,"" + Constants._assets.get(position).assets_id);
            // A row whose "Id" is null means no icon is stored for this asset, so the name is
            // reset to empty.
            if (icon.get("Id") != null)
                markerIcon = icon.getAsString("markerIcon");
            else markerIcon = "";
            this.googleMap.addMarker(new MarkerOptions().
                    position(home)
                    .icon(BitmapDescriptorFactory.fromBitmap(Utils.getMarkerBitmap(activity, markerIcon))));
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(home)
                    .zoom(12).build();
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getAllAssets() {
        // The "assets_id" extra is sent as a string, or an empty string when the extra is absent.
        Utils.callApi().get_assets_detail_by_ids(storeUserData.getString("USER_ID"),
                getIntent().getIntExtra("assets_id", -1) != -1 ? "" + getIntent().getIntExtra("assets_id", -1) : "").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    String result = response.body().string();

                    Log.i("TAG", "onResponse: " + result);
                    StringReader stringReader = new StringReader(result);
                    GsonBuilder builder = new GsonBuilder();
                    builder.excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC);
                    Assets resultPOJO = builder.create().fromJson(stringReader, Assets.class);
                    // A map not ready yet is drawn in onMapReady, from the position set below.
                    if (googleMap != null)
                        googleMap.clear();

                    // An empty asset list ends here, so getAlerts is not called and the alert list
                    // stays empty.
                    if (resultPOJO.list.size() == 0) {
                        return;
                    }
                    // A notified vehicle ("assets_id") is appended to the asset list and shown
                    // from here on as one opened by position.
                    if (position == -1 && getIntent().getIntExtra("assets_id", -1) != -1) {
                        Constants._assets.addAll(resultPOJO.list);
                        position = Constants._assets.size() - 1;
                    }
                    // The asset is drawn here only when the map is already ready. Otherwise
                    // onMapReady draws it from the position set above.
                    if (position != -1 && googleMap != null) {
                        double lati = Double.parseDouble(Constants._assets.get(position).lati);
                        double longi = Double.parseDouble(Constants._assets.get(position).longi);
                        LatLng home = new LatLng(lati, longi);
                        TableHelper tableHelper = new TableHelper();
                        ContentValues icon = tableHelper.selectMarkerIcon(activity,"" + Constants._assets.get(position).assets_id);
                        if (icon.get("Id") != null)
                            markerIcon = icon.getAsString("markerIcon");
                        else markerIcon = "";
                        googleMap.addMarker(new MarkerOptions().
                                position(home)
                                .icon(BitmapDescriptorFactory.fromBitmap(Utils.getMarkerBitmap(activity, markerIcon))));
                        // getInfoWindow returns null so the map keeps its default frame, and
                        // getInfoContents fills it. The contents are the name, address and last
                        // date of the asset at position, read when the window opens.
                        googleMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
                            @Override
                            public View getInfoWindow(Marker marker) {
                                return null;
                            }

                            @Override
                            public View getInfoContents(Marker marker) {
                                View v = getLayoutInflater().inflate(R.layout.marker_info_window, null);
                                CTextView tvVehicleName = v.findViewById(R.id.tv_vehicle_name);
                                CTextView tvVehicleDetail = v.findViewById(R.id.tv_vehicle_details);
                                tvVehicleName.setText(Constants._assets.get(position).assets_name);
                                tvVehicleDetail.setText(Constants._assets.get(position).address + "\n" + Constants._assets.get(position).last_date);
                                return v;
                            }
                        });
                        CameraPosition cameraPosition = new CameraPosition.Builder()
                                .target(home)
                                .zoom(12).build();
                        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                    }

                    // Alerts are fetched whether or not the map was ready. They use the position
                    // that may have just been set, so they are limited to that asset.
                    getAlerts();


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
     * Handed to MessageAdapter. The lambda in onCreate implements it to place a marker for the
     * tapped alert.
     */
    public interface ItemClickListener {
        void onClick(Alerts.AlertPOJO alert);
    }
}
