/*
 * Shows a paged list of reported points for one asset next to a map. The asset is picked by the
 * "position" extra, which indexes Constants._assets. onCreate wires the adapter, asks for the map
 * asynchronously and fetches page 1. After that, the adapter's load-more callback appends a null
 * loading row, advances the shared page field and fetches again. Each response either replaces
 * arrReport (page 1) or swaps the loading row for the new rows. googleMap is set only in
 * onMapReady, so a row tapped before then hits the NullPointerException catch and shows a toast.
 */
package com.evlato.app.main.gridViewReport;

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
import com.google.android.libraries.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.evlato.app.R;
import com.evlato.app.adapter.AllPointReportAdapter;
import com.evlato.app.database.TableHelper;
import com.evlato.app.databinding.ActivityAllPointReportBinding;
import com.evlato.app.pojo.AllPointReport;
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

public class AllPointReportActivity extends AppCompatActivity implements View.OnClickListener, OnMapReadyCallback {

    Activity activity;
    ActivityAllPointReportBinding binding;
    StoreUserData storeUserData;
    LinearLayoutManager layoutManager;
    AllPointReportAdapter adapter;
    /**
     * page is the page asked of the server next and starts at 1, totalPages is overwritten by
     * every response and caps load-more, and position indexes Constants._assets.
     */
    int page=1,totalPages=1,position;
    /**
     * The adapter is given this list, and a null entry in it stands for the loading row while a
     * later page is being fetched.
     */
    ArrayList<AllPointReport.ReportPOJO> arrReport = new ArrayList<>();
    GoogleMap googleMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        storeUserData = new StoreUserData(activity);
        Utils.setTheme(activity);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_all_point_report);

        // -1 means no asset was passed: no name or report is shown, and onMapReady checks for it
        // before placing the asset marker.
        position = getIntent().getIntExtra("position", -1);
        if (position != -1)
            binding.tvVehicleName.setText(Constants._assets.get(position).assets_name);

        layoutManager = new LinearLayoutManager(activity);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);

        // A tap clears the whole map, so the asset marker from onMapReady goes too, then marks the
        // row's point and zooms to 17, closer than the asset view's 12.
        ItemClickListener itemClickListener = new ItemClickListener() {
            @Override
            public void onClick(AllPointReport.ReportPOJO pojo) {
                try {
                    double lati = Double.parseDouble(pojo.lati);
                    double longi = Double.parseDouble(pojo.longi);
                    LatLng latLng = new LatLng(lati, longi);

                    googleMap.clear();
                    googleMap.addMarker(new MarkerOptions()
                            .position(latLng)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker)));

                    CameraPosition cameraPosition = new CameraPosition.Builder().target(latLng).zoom(17).build();
                    googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                }catch (NumberFormatException | NullPointerException e){
                    e.printStackTrace();
                    Toast.makeText(activity,"Location not found!", Toast.LENGTH_SHORT).show();
                }
            }
        };

        adapter = new AllPointReportAdapter(activity, binding.recyclerView, arrReport, itemClickListener);
        binding.recyclerView.setAdapter(adapter);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // getMapAsync only schedules the map, and googleMap stays null until onMapReady runs.
        mapFragment.getMapAsync(this);

        binding.tvTitle.setText("All Point Report");
        // When the device is offline at start, only the alert is shown, nothing is fetched and the
        // list stays empty.
        if (Utils.isOnline(activity)) {
            getAllPointReports();
        } else {
            Utils.internetAlert(activity);
        }

        adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The null entry is the loading row that getAllPointReports strips off again when
                // the next page arrives, and loadFailed when it does not.
                if (page < totalPages) {
                    // With totalPages 3, scrolling past page 1 adds the loading row and fetches
                    // page 2, and once page is 3 the check fails and nothing more is asked.
                    arrReport.add(null);
                    // The insert notice is posted to the main looper, so it runs after onLoadMore
                    // returns rather than inside it.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            adapter.notifyItemInserted(arrReport.size() - 1);
                        }
                    });
                    page++;
                    if (Utils.isOnline(activity)) {
                        getAllPointReports();
                    } else {
                        // loadFailed is posted after the insert notice above, and the looper runs
                        // them in that order, so the row is announced before it is removed.
                        new Handler().post(() -> loadFailed());
                    }
                }
            }
        });
    }

    /**
     * Fetches the page held in the page field for this asset, using the start and end dates from
     * the intent extras, and the result is handled in the callbacks below.
     */
    public void getAllPointReports() {
        if (position == -1)
            return;
        // Only page 1 shows the blocking progress dialog, while later pages show the loading row
        // instead.
        if (page == 1)
            Utils.showProgress(activity);
        Utils.callApi().all_points_report(storeUserData.getString("USER_ID"),Constants._assets.get(position).assets_id,
                getIntent().getStringExtra("startDate"), getIntent().getStringExtra("endDate"), page)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        Utils.dismissProgress();
                        try {
                            // Any status other than 200 counts as a failure. On page 1, loadFailed
                            // finds no null row and does nothing.
                            if (response.code() != 200) {
                                Utils.serverError(activity);
                                loadFailed();
                                return;
                            }

                            // A null body, a missing list or bad JSON all fall to the catch below
                            // as NullPointerException or JsonSyntaxException.
                            String jsonString = response.body().string();
                            Log.i("TAG", "onResponse: " + jsonString);

                            StringReader reader = new StringReader(jsonString);
                            AllPointReport reportList = new Gson().fromJson(reader, AllPointReport.class);

                            // totalPages is refreshed from every page, so the load-more limit
                            // follows the server's latest count.
                            totalPages = reportList.total_pages;
                            // Page 1 replaces whatever is shown, and later pages first drop the
                            // trailing null row that onLoadMore added.
                            if (page == 1)
                                arrReport.clear();
                            else {
                                arrReport.remove(arrReport.size() - 1);
                                adapter.notifyItemRemoved(arrReport.size());
                            }
                            arrReport.addAll(reportList.list);
                            Log.i("TAG", "onResponse: page = " + page + "-\n total - " + totalPages + "\n" + reportList.list.size());

                            // A full redraw follows the targeted remove notice, and setLoaded is
                            // then called on the adapter so that further scrolling asks for the
                            // next page again.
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
                        Utils.serverError(activity);
                        loadFailed();
                    }
                });
    }

    /** A later page that did not come: its loading row goes and scrolling asks for it again. */
    private void loadFailed() {
        // remove(null) drops the first null and returns false when there is none. The row was
        // last, so its old index equals the new size.
        if (arrReport.remove(null)) {
            adapter.notifyItemRemoved(arrReport.size());
            // This undoes the page++ in onLoadMore, so the same page is asked for next time.
            page--;
            adapter.setLoaded();
        }
    }

    @Override
    public void onClick(View v) {
        if(v == binding.btnBack) finish();
    }

    /**
     * The adapter calls this with the report entry of the tapped row.
     */
    public interface ItemClickListener{
        void onClick(AllPointReport.ReportPOJO pojo);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;

        // A stored MAP_TYPE other than -1 is applied as the map type, and -1 falls back to hybrid.
        if (storeUserData.getInt("MAP_TYPE") != -1)
            googleMap.setMapType(storeUserData.getInt("MAP_TYPE"));
        else
            googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);

        if (position == -1)
            return;

        // The asset's stored marker icon is looked up by its id, and with no matching row (Id
        // null) the icon name passed on stays empty.
        TableHelper selectMarker = new TableHelper();
        ContentValues values = selectMarker.selectMarkerIcon(activity, Constants._assets.get(position).assets_id+"");
        String markerIcon = "";
        if (values.get("Id") != null) {
            markerIcon = values.getAsString("markerIcon");
        }

        double lati = Double.parseDouble(Constants._assets.get(position).lati);
        double longi = Double.parseDouble(Constants._assets.get(position).longi);

        LatLng latLng = new LatLng(lati, longi);

        this.googleMap.addMarker(new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromBitmap(Utils.getMarkerBitmap(activity, markerIcon))));

        // Zoom 12 frames the area around the asset, and row taps later zoom in to 17.
        CameraPosition cameraPosition = new CameraPosition.Builder().target(latLng).zoom(12).build();
        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }
}
