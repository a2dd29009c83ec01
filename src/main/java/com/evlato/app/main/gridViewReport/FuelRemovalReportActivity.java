/*
 * Shows one vehicle's fuel removal events as a paged list under a map. onCreate reads the vehicle
 * index from the intent, looks it up in Constants._assets, builds the adapter over arrReport,
 * starts the map load and requests page 1. Further pages come from the adapter's load-more
 * callback while page is below totalPages. getFuelRemovalReports sends the user id, vehicle id,
 * date range, volt extra and page, then either appends the parsed rows or hands off to loadFailed,
 * which rolls page back. Tapping a row moves the marker to that event once onMapReady has stored
 * the map.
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
import com.evlato.app.adapter.FuelRemovalReportAdapter;
import com.evlato.app.databinding.ActivityFuelRemovalReportBinding;
import com.evlato.app.pojo.FuelRemovalReport;
import com.evlato.app.utils.Constants;
import com.evlato.app.utils.OnLoadMoreListener;
import com.evlato.app.utils.StoreUserData;
import com.evlato.app.utils.Utils;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FuelRemovalReportActivity extends AppCompatActivity implements View.OnClickListener, OnMapReadyCallback {
    Activity activity;
    ActivityFuelRemovalReportBinding binding;
    StoreUserData storeUserData;
    /**
     * Index into Constants._assets of the chosen vehicle, taken from the "position" extra, or -1
     * when the extra is absent.
     */
    int position;
    /**
     * Null until onMapReady runs; a row tap before then raises a NullPointerException, which the
     * click handler catches and answers with a toast.
     */
    GoogleMap googleMap;

    /**
     * Number of the page last requested, counting from 1. It is raised before each later request
     * and lowered again by loadFailed when that request does not arrive.
     */
    int page = 1;
    /**
     * Page count from the latest response. Starting at 1 means the load-more test (1 < 1) stays
     * false until page 1 has come back.
     */
    int totalPages = 1;
    /**
     * Rows backing the adapter. Besides report rows, it may hold one trailing null that marks the
     * loading row while a later page is fetched.
     */
    ArrayList<FuelRemovalReport.ReportPOJO> arrReport = new ArrayList<>();
    FuelRemovalReportAdapter adapter;
    LinearLayoutManager layoutManager;

    /**
     * Passed to the adapter, which calls it with the row the user tapped.
     */
    public interface ItemClickListener {
        void onClick(FuelRemovalReport.ReportPOJO reportPOJO);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        storeUserData = new StoreUserData(activity);
        Utils.setTheme(activity);
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_fuel_removal_report);
        /* get selected vehicle */
        position = getIntent().getIntExtra("position", -1);
        binding.tvVehicleName.setText(Constants._assets.get(position).assets_name);

        layoutManager = new LinearLayoutManager(activity);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map arrives later through onMapReady, so googleMap stays null until that callback
        // runs.
        mapFragment.getMapAsync(FuelRemovalReportActivity.this);

        ItemClickListener itemClickListener = new ItemClickListener() {
            @Override
            public void onClick(FuelRemovalReport.ReportPOJO reportPOJO) {
                try {
                    // Coordinates arrive as strings. A malformed value throws
                    // NumberFormatException and a null one throws NullPointerException; both end
                    // in the toast below.
                    double lat = Double.parseDouble(reportPOJO.lat);
                    double lng = Double.parseDouble(reportPOJO.lng);
                    LatLng latLng = new LatLng(lat, lng);

                    // Clearing first leaves a single marker for the tapped event; the vehicle
                    // marker from onMapReady is removed as well.
                    googleMap.clear();
                    googleMap.addMarker(new MarkerOptions()
                            .position(latLng)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker))
                    );
                    // Zoom 17 is closer than the zoom 12 that onMapReady uses for the vehicle, so
                    // the event spot fills the view.
                    CameraPosition cameraPosition = new CameraPosition.Builder().target(latLng).zoom(17).build();
                    googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                } catch (NumberFormatException | NullPointerException e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "Location not found!", Toast.LENGTH_SHORT).show();
                }
            }
        };
        adapter = new FuelRemovalReportAdapter(activity, binding.recyclerView, arrReport, itemClickListener);
        binding.recyclerView.setAdapter(adapter);

        binding.tvTitle.setText("Fuel Removal Report");

        // Only page 1 is requested here; every later page is fetched from the load-more listener
        // below.
        if (Utils.isOnline(activity))
            getFuelRemovalReports();
        else
            Utils.internetAlert(activity);

        adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: page 1 of 3 is loaded. Scrolling to the end adds the null row, sets
                // page to 2 and requests it. Once page 3 is loaded, this test fails and no further
                // requests go out.
                if (page < totalPages) {
                    arrReport.add(null);
                    // The insert notice is posted instead of sent at once, because this listener
                    // may run inside a RecyclerView scroll callback, where adapter change notices
                    // are refused.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            adapter.notifyItemInserted(arrReport.size() - 1);
                        }
                    });
                    page++;
                    if (Utils.isOnline(activity))
                        getFuelRemovalReports();
                    else {
                        // Posted to the same main-thread queue after the insert notice above, so
                        // the loading row is removed only after its insertion has been announced.
                        new Handler().post(() -> loadFailed());
                    }
                }
            }
        });
    }

    public void getFuelRemovalReports() {
        // Only the first page shows the blocking progress dialog; later pages rely on the loading
        // row instead.
        if (page == 1)
            Utils.showProgress(activity);
        // The date range and volt value come from the launching intent on every call; only page
        // changes between requests.
        Call<ResponseBody> call = Utils.callApi().fuel_removal_report(storeUserData.getString("USER_ID"), Constants._assets.get(position).assets_id, getIntent().getStringExtra("startDate"), getIntent().getStringExtra("endDate"), getIntent().getStringExtra("volt"), page);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Utils.dismissProgress();
                try {
                    if (response.code() == 200) {
                        // The body can be read only once, so it is kept as a string that is both
                        // logged and parsed.
                        String data = response.body().string();
                        Log.i("TAG", "onResponse: " + data);
                        Gson gson = new Gson();
                        FuelRemovalReport reportList = gson.fromJson(new StringReader(data), FuelRemovalReport.class);

                        // Read from every response, so a changed page count takes effect at the
                        // next scroll.
                        totalPages = reportList.total_pages;
                        // Page 1 replaces the whole list, while a later page first drops the
                        // trailing null row. Example: 20 rows plus the null give size 21; removing
                        // index 20 leaves size 20, which is the position reported as removed.
                        if (page == 1)
                            arrReport.clear();
                        else {
                            arrReport.remove(arrReport.size() - 1);
                            adapter.notifyItemRemoved(arrReport.size());
                        }
                        arrReport.addAll(reportList.list);
                        Log.i("TAG", "onResponse: page = " + page + "-\n total - " + totalPages + "\n" + reportList.list.size());

                        adapter.notifyDataSetChanged();
                        // Lets the adapter fire onLoadMore again once the list holds the new rows
                        // (loadFailed does it for a page that did not come).
                        adapter.setLoaded();
                    } else {
                        // Any status other than 200 counts as a lost page. For page 1, loadFailed
                        // finds no null row and changes nothing.
                        Utils.serverError(activity);
                        loadFailed();
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    // A null body, a missing list or malformed JSON lands here and is handled like
                    // a non-200 reply.
                    e.printStackTrace();
                    Utils.serverError(activity);
                    loadFailed();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network or call failure takes the same path as a bad reply.
                t.printStackTrace();
                Utils.dismissProgress();
                Utils.serverError(activity);
                loadFailed();
            }
        });
    }

    /** A later page that did not come: its loading row goes and scrolling asks for it again. */
    private void loadFailed() {
        // remove(null) drops the first null and returns false when there is none, as on page 1.
        // Example: page 3 fails, its row is removed, page drops back to 2, and the next scroll to
        // the end asks for page 3 again.
        if (arrReport.remove(null)) {
            adapter.notifyItemRemoved(arrReport.size());
            page--;
            adapter.setLoaded();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the back button is handled here; it closes the screen.
        if (view == binding.btnBack) finish();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // A stored map type other than -1 is applied; a stored -1 falls back to hybrid.
        if (storeUserData.getInt("MAP_TYPE") != -1)
            googleMap.setMapType(storeUserData.getInt("MAP_TYPE"));
        else googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        // Without a vehicle index there is no position to mark, so only the map type is set.
        if (position == -1) return;
        double lat = Double.parseDouble(Constants._assets.get(position).lati);
        double lng = Double.parseDouble(Constants._assets.get(position).longi);
        LatLng latLng = new LatLng(lat, lng);

        this.googleMap.addMarker(new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker))
        );
        // Zoom 12 shows the area around the vehicle's stored position.
        CameraPosition cameraPosition = new CameraPosition.Builder().target(latLng).zoom(12).build();
        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }
}
