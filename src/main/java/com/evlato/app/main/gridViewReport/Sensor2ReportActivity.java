/*
 * Shows a paged list of sensor-2 report rows for one asset, chosen by the "position" intent extra,
 * under a map that marks the asset and, when a row is tapped, that row's recorded location.
 * onCreate sets up the list, the map and the adapter, then fetches page 1. The adapter's load-more
 * callback appends a null placeholder, moves page forward and fetches again. getSensor2Reports
 * shares page, totalPages and arrReport with that callback and with loadFailed, which reverses a
 * later page that failed. The map arrives asynchronously, so a row tapped before onMapReady only
 * produces a toast.
 */
package com.evlato.app.main.gridViewReport;

import android.app.Activity;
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
import com.google.android.libraries.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.evlato.app.R;
import com.evlato.app.adapter.Sensor2ReportAdapter;
import com.evlato.app.databinding.ActivitySensor2ReportBinding;
import com.evlato.app.pojo.Sensor2Report;
import com.evlato.app.utils.Constants;
import com.evlato.app.utils.OnLoadMoreListener;
import com.evlato.app.utils.StoreUserData;
import com.evlato.app.utils.Utils;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Sensor2ReportActivity extends AppCompatActivity implements View.OnClickListener, OnMapReadyCallback {

    Activity activity;
    ActivitySensor2ReportBinding binding;
    StoreUserData storeUserData;
    /**
     * Index into Constants._assets from the "position" extra; it is -1 when the extra is absent,
     * which onMapReady checks for.
     */
    int position;
    GoogleMap googleMap;
    Sensor2ReportAdapter adapter;
    LinearLayoutManager layoutManager;
    /**
     * page is the last page requested, counting from 1. totalPages is replaced by each response
     * and starts at 1, so 1 < 1 blocks load-more until the first reply arrives.
     */
    int page = 1, totalPages = 1;

    /**
     * The adapter holds this same list; while a later page is being fetched, its last element is
     * the null placeholder.
     */
    ArrayList<Sensor2Report.ReportPOJO> arrReport = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        storeUserData = new StoreUserData(activity);
        Utils.setTheme(activity);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sensor2_report);

        position = getIntent().getIntExtra("position", -1);

        binding.tvVehicleName.setText(Constants._assets.get(position).assets_name);

        layoutManager = new LinearLayoutManager(activity);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map is delivered later through onMapReady, and googleMap stays null until then.
        mapFragment.getMapAsync(this);

        ItemClickListener itemClickListener = new ItemClickListener() {
            @Override
            public void onClick(Sensor2Report.ReportPOJO pojo) {

                try {

                    // A null string throws NullPointerException and a non-numeric one throws
                    // NumberFormatException; both are caught below, as is the NullPointerException
                    // from a googleMap that is not ready yet.
                    double latitude = Double.parseDouble(pojo.ac_on_lat);
                    double longitude = Double.parseDouble(pojo.ac_on_lng);
                    com.google.android.libraries.maps.model.LatLng latLng = new com.google.android.libraries.maps.model.LatLng(latitude, longitude);

                    // Clearing also removes the asset marker from onMapReady, so only the tapped
                    // point stays visible, at zoom 17 rather than the asset view's 12.
                    googleMap.clear();
                    googleMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.marker)));
                    CameraPosition cameraPosition = new CameraPosition.Builder()
                            .target(latLng)
                            .zoom(17.0f).build();
                    googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                } catch (NumberFormatException | NullPointerException e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "Location not found!", Toast.LENGTH_SHORT).show();
                }

            }
        };
        // The adapter receives the arrReport object itself, so the add, remove and clear calls
        // made here change what it shows once it is notified.
        adapter = new Sensor2ReportAdapter(activity, binding.recyclerView, arrReport, itemClickListener);
        binding.recyclerView.setAdapter(adapter);
        // The title text comes from a stored label under the key "senser2".
        binding.tvTitle.setText(storeUserData.getString("senser2") + " Report");

        // When offline at start nothing is fetched: the list stays empty and totalPages stays 1,
        // so scrolling never loads more.
        if (Utils.isOnline(activity)) {
            getSensor2Reports();
        } else {
            Utils.internetAlert(activity);
        }
        adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: page 1 reports totalPages 3; scrolling then requests pages 2 and 3,
                // after which 3 < 3 stops any further requests.
                if (page < totalPages) {
                    // null item acts as the loading row until the next page arrives or fails
                    arrReport.add(null);
                    // The insert notification is posted to this thread's message queue instead of
                    // being sent from inside the listener.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            adapter.notifyItemInserted(arrReport.size() - 1);
                        }
                    });

                    // The page is bumped before the request because getSensor2Reports reads the
                    // field rather than taking an argument.
                    page++;
                    if (Utils.isOnline(activity)) {
                        getSensor2Reports();
                    } else {
                        // This is posted as well, so it runs after the insert notification queued
                        // above and removes a placeholder the adapter has already been told about.
                        new Handler().post(() -> loadFailed());
                    }
                }
            }
        });

    }

    public void getSensor2Reports() {
        Log.i("TAG", "getSensor2Reports: " + storeUserData.getString("USER_ID") + "\n" +
                Constants._assets.get(position).assets_id + "\n" +
                getIntent().getStringExtra("startDate") + "\n" +
                getIntent().getStringExtra("endDate") + "\n" +
                page);
        // The blocking progress dialog appears only for the first page; later pages show the
        // placeholder row instead.
        if (page == 1) {
            Utils.showProgress(activity);
        }
        Call<ResponseBody> call = Utils.callApi().sensor2_report(storeUserData.getString("USER_ID"),
                Constants._assets.get(position).assets_id,
                getIntent().getStringExtra("startDate"),
                getIntent().getStringExtra("endDate"),
                page);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Dismissed on every response, including later pages where no progress dialog was
                // shown.
                Utils.dismissProgress();
                try {
                    if (response.code() == 200) {

                        // A null body or list throws NullPointerException and malformed JSON
                        // throws JsonSyntaxException; both are treated below as a server error.
                        String res = response.body().string();
                        Log.i("TAG", "onResponse: "+res);
                        Reader reader = new StringReader(res);
                        Sensor2Report reportList = new Gson().fromJson(reader, Sensor2Report.class);
                        totalPages = reportList.total_pages;
                        // Page 1 replaces the list, so fetching it again does not duplicate rows.
                        // A later page drops the trailing placeholder, whose index equals the size
                        // after removal: with 20 rows plus the placeholder, index 20 is removed
                        // and 20 is notified.
                        if (page == 1) {
                            arrReport.clear();
                        } else {
                            arrReport.remove(arrReport.size() - 1);
                            adapter.notifyItemRemoved(arrReport.size());
                        }
                        arrReport.addAll(reportList.list);
                        Log.i("TAG", "onResponse: page = " + page + "-\n total - " + totalPages + "\n" + reportList.list.size());
                        adapter.notifyDataSetChanged();

                        // Error responses and failures re-arm it through loadFailed instead.
                        adapter.setLoaded();

                    } else {
                        Utils.serverError(activity);
                        loadFailed();
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                    Utils.serverError(activity);
                    loadFailed();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                Utils.serverError(activity);
                loadFailed();
            }
        });
    }

    /** A later page that did not come: its loading row goes and scrolling asks for it again. */
    private void loadFailed() {
        // remove(null) returns true only while a placeholder exists. A failed first page therefore
        // changes nothing and page stays 1. If page 2 fails, page goes back to 1 and the next
        // load-more asks for 2 again.
        if (arrReport.remove(null)) {
            adapter.notifyItemRemoved(arrReport.size());
            page--;
            adapter.setLoaded();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the back button is handled here; it closes the screen.
        if (view == binding.btnBack) {
            finish();
        }
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;

        // The map type comes from the stored "MAP_TYPE" value, and a stored -1 falls back to
        // hybrid.
        if (storeUserData.getInt("MAP_TYPE") != -1) {
            googleMap.setMapType(storeUserData.getInt("MAP_TYPE"));
        } else {
            googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        }

        // Without an asset index no marker is drawn; the map only gets its type.
        if (position == -1)
            return;

        // Marks the asset's stored coordinates at zoom 12, a wider view than the zoom of 17 used
        // for a tapped row.
        double latitude = Double.parseDouble(Constants._assets.get(position).lati);
        double longitude = Double.parseDouble(Constants._assets.get(position).longi);
        com.google.android.libraries.maps.model.LatLng latLng = new com.google.android.libraries.maps.model.LatLng(latitude, longitude);

        googleMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.marker)));
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(latLng)
                .zoom(12).build();
        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

    }

    /**
     * The adapter calls this with the data of the tapped row so the activity can move the map.
     */
    public interface ItemClickListener {
        void onClick(Sensor2Report.ReportPOJO pojo);
    }
}
