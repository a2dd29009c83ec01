/*
 * Shows one asset's fuel-raised report as a paged list next to a map, for the asset index, date
 * range and "volt" value given in the launching intent. onCreate sets up the list, the map and the
 * load-more listener, then requests page 1 through getFuelRaisedReports, which appends each page
 * to arrReport, the list behind the adapter. page, totalPages and arrReport are shared state: the
 * load-more listener appends a null placeholder row and raises page before asking, and the
 * response callback or loadFailed removes that placeholder. Tapping a row puts one marker at its
 * coordinates once onMapReady has stored the map.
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
import com.evlato.app.adapter.FuelRaisedReportAdapter;
import com.evlato.app.databinding.ActivityFuelRaisedReportBinding;
import com.evlato.app.pojo.FuelRaisedReport;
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

public class FuelRaisedReportActivity extends AppCompatActivity implements View.OnClickListener, OnMapReadyCallback {

    Activity activity;
    StoreUserData storeUserData;
    ActivityFuelRaisedReportBinding binding;

    GoogleMap googleMap;
    /**
     * List rows; while a later page is loading, its last entry is a null that stands for the
     * loading row.
     */
    ArrayList<FuelRaisedReport.ReportPOJO> arrReport = new ArrayList<>();

    LinearLayoutManager layoutManager;
    FuelRaisedReportAdapter adapter;
    /**
     * Next page to request; only onLoadMore raises it and only loadFailed lowers it.
     */
    int page = 1;
    /**
     * Stays 1 until the first response arrives, so scrolling cannot ask for page 2 before the page
     * count is known.
     */
    int totalPages = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        storeUserData = new StoreUserData(activity);
        Utils.setTheme(activity);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fuel_raised_report);

        // Index into Constants._assets, or -1 when the extra is missing, in which case no request
        // is sent and no asset marker is placed.
        position = getIntent().getIntExtra("position", -1);
        if (position != -1)
            binding.tvVehicleName.setText(Constants._assets.get(position).assets_name);

        layoutManager = new LinearLayoutManager(activity);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);


        ItemClickListener itemClickListener = new ItemClickListener() {
            @Override
            public void onClick(FuelRaisedReport.ReportPOJO model) {
                // Coordinates are strings; a parse failure, a null value, or a tap before
                // onMapReady sets googleMap is caught and shows the toast.
                try {
                    double lat = Double.parseDouble(model.lat);
                    double lng = Double.parseDouble(model.lng);
                    LatLng latLng = new LatLng(lat, lng);

                    // Clearing the map first leaves only the tapped row's marker, replacing the
                    // asset marker, and zoom 17 is nearer than the initial 12.
                    googleMap.clear();
                    googleMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.marker)));
                    CameraPosition cameraPosition = new CameraPosition.Builder()
                            .target(latLng)
                            .zoom(17)
                            .build();
                    googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                } catch (NumberFormatException | NullPointerException e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "Location not found!", Toast.LENGTH_SHORT).show();
                }
            }
        };
        // The adapter is given arrReport; each change made to arrReport later is followed by a
        // notify call.
        adapter = new FuelRaisedReportAdapter(activity, binding.recyclerView, arrReport, itemClickListener);
        binding.recyclerView.setAdapter(adapter);

        binding.tvTitle.setText("Fuel Raised Report");

        if (Utils.isOnline(activity)) {
            getFuelRaisedReports();
        } else
            Utils.internetAlert(activity);

        adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // For total_pages 2, one scroll after page 1 fetches page 2; after that 2 < 2 is
                // false and no request follows.
                if (page < totalPages) {
                    arrReport.add(null);
                    // The insert notification is posted so it runs after this call returns, with
                    // the null row already added.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            adapter.notifyItemInserted(arrReport.size() - 1);
                        }
                    });
                    page++;
                    if (Utils.isOnline(activity))
                        getFuelRaisedReports();
                    else
                        new Handler().post(() -> loadFailed());
                }
            }
        });
    }

    public void getFuelRaisedReports() {
        if (position == -1)
            return;
        // The progress dialog is shown for the first page only, while later pages rely on the
        // placeholder row.
        if (page == 1)
            Utils.showProgress(activity);
        // Besides the user id, asset id and page, the request passes the "startDate", "endDate"
        // and "volt" intent extras unchanged.
        Call<ResponseBody> call = Utils.callApi().fuel_raised_report(storeUserData.getString("USER_ID"), Constants._assets.get(position).assets_id, getIntent().getStringExtra("startDate"), getIntent().getStringExtra("endDate"), getIntent().getStringExtra("volt"), page);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Utils.dismissProgress();
                try {
                    if (response.code() == 200) {
                        // Reading the body can throw IOException, and a null body or list raises a
                        // NullPointerException; the catch below handles both.
                        String resp = response.body().string();
                        Log.i("TAG", "onResponse: " + resp);
                        StringReader stringReader = new StringReader(resp);

                        FuelRaisedReport dataModel = new Gson().fromJson(stringReader, FuelRaisedReport.class);

                        // Replaced on every response, so onLoadMore always checks against the
                        // newest page count.
                        totalPages = dataModel.total_pages;
                        if (page == 1)
                            arrReport.clear();
                        else {
                            // drop the loading placeholder added by onLoadMore
                            arrReport.remove(arrReport.size() - 1);
                            // The removed placeholder sat at the new size, e.g. 15 rows plus
                            // placeholder at 15 leave size 15.
                            adapter.notifyItemRemoved(arrReport.size());
                        }
                        arrReport.addAll(dataModel.list);
                        Log.i("TAG", "onResponse: page = " + page + "-\n total - " + totalPages + "\n" + dataModel.list.size());
                        adapter.notifyDataSetChanged();
                        // Marks the load begun by onLoadMore as done once the page has been
                        // appended.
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
        // Returns true only when a placeholder was in the list; a first page that fails leaves
        // page at 1 and changes nothing here.
        if (arrReport.remove(null)) {
            adapter.notifyItemRemoved(arrReport.size());
            page--;
            adapter.setLoaded();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnBack)
            finish();
    }

    /**
     * Read by both the request method and onMapReady; assigned in onCreate.
     */
    int position;

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // When the stored MAP_TYPE is -1 the map shows hybrid.
        if (storeUserData.getInt("MAP_TYPE") != -1)
            googleMap.setMapType(storeUserData.getInt("MAP_TYPE"));
        else
            googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);

        // The map type is applied even when no asset is selected, but no marker is placed.
        if (position == -1) return;
        double lat = Double.parseDouble(Constants._assets.get(position).lati);
        double lng = Double.parseDouble(Constants._assets.get(position).longi);

        LatLng latLng = new LatLng(lat, lng);
        googleMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.marker)));
        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder().target(latLng).zoom(12).build()));
    }

    public interface ItemClickListener {
        void onClick(FuelRaisedReport.ReportPOJO model);
    }
}
