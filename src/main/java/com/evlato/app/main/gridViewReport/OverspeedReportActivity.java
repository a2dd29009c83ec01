/*
 * Lists one vehicle's overspeed events page by page beside a map of its position. onCreate
 * resolves the vehicle from the "position" extra against Constants._assets, sets up the
 * RecyclerView and adapter, asks for the map and fetches page 1. Further pages are fetched from
 * the adapter's load-more callback while page is below totalPages. getOverSpeedReport sends the
 * user id, vehicle id, date range, speed extra and page, then merges the parsed rows or calls
 * loadFailed on any error. onMapReady marks the vehicle, and a tapped row replaces that marker
 * with the event's location.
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
import com.evlato.app.adapter.OverspeedReportAdapter;
import com.evlato.app.databinding.ActivityOverspeedReportBinding;
import com.evlato.app.pojo.OverspeedReport;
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

public class OverspeedReportActivity extends AppCompatActivity implements View.OnClickListener, OnMapReadyCallback {
    Activity activity;
    ActivityOverspeedReportBinding binding;
    StoreUserData storeUserData;
    /**
     * Index of the selected vehicle in Constants._assets, taken from the intent, or -1 when no
     * "position" extra was given.
     */
    int position;
    /**
     * Set only in onMapReady. Until then it is null, and the row tap handler turns the resulting
     * NullPointerException into a toast.
     */
    GoogleMap googleMap;

    /**
     * Page the list is waiting for or last received, counting from 1. The load-more listener
     * raises it, and loadFailed lowers it after a failed later page.
     */
    int page = 1;
    /**
     * Replaced by each response's total_pages. Its initial 1 keeps load-more from firing before
     * the first page arrives.
     */
    int totalPages = 1;
    /**
     * Backs the adapter directly, so each structural change here is followed by a matching notify
     * call.
     */
    ArrayList<OverspeedReport.ReportPOJO> arrReport = new ArrayList<>();
    OverspeedReportAdapter adapter;
    LinearLayoutManager layoutManager;

    /**
     * Handed to the adapter, which calls it with the tapped row's data.
     */
    public interface ItemClickListener {
        void onClick(OverspeedReport.ReportPOJO reportPOJO);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        storeUserData = new StoreUserData(activity);
        Utils.setTheme(activity);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_overspeed_report);
        /* get selected vehicle */
        position = getIntent().getIntExtra("position", -1);
        binding.tvVehicleName.setText(Constants._assets.get(position).assets_name);

        layoutManager = new LinearLayoutManager(activity);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // onMapReady is called back later with the map; before that, googleMap is null.
        mapFragment.getMapAsync(OverspeedReportActivity.this);

        ItemClickListener itemClickListener = new ItemClickListener() {
            @Override
            public void onClick(OverspeedReport.ReportPOJO reportPOJO) {
                try {
                    // The lati and longi strings are parsed here. A null value throws
                    // NullPointerException and bad text throws NumberFormatException; the catch
                    // below shows a toast for both.
                    double lat = Double.parseDouble(reportPOJO.lati);
                    double lng = Double.parseDouble(reportPOJO.longi);
                    LatLng latLng = new LatLng(lat, lng);

                    // Clearing removes every earlier marker, including the vehicle marker, so only
                    // the tapped event is shown.
                    googleMap.clear();
                    googleMap.addMarker(new MarkerOptions()
                            .position(latLng)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker))
                    );
                    // This event view zooms in to 17, further than the vehicle view at 12.
                    CameraPosition cameraPosition = new CameraPosition.Builder().target(latLng).zoom(17).build();
                    googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                } catch (NumberFormatException | NullPointerException e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "Location not found!", Toast.LENGTH_SHORT).show();
                }
            }
        };
        adapter = new OverspeedReportAdapter(activity, binding.recyclerView, arrReport, itemClickListener);
        binding.recyclerView.setAdapter(adapter);

        binding.tvTitle.setText("Overspeed Report");

        // The first page is loaded here only if the device is online; later pages come through the
        // load-more listener.
        if (Utils.isOnline(activity))
            getOverSpeedReport();
        else
            Utils.internetAlert(activity);

        adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: page 2 of 4 is loaded. The next end-of-list scroll appends the null,
                // bumps page to 3 and fetches it. When page equals totalPages, nothing happens.
                if (page < totalPages) {
                    // A null element stands for the loading-footer row until the next response,
                    // or loadFailed, removes it.
                    arrReport.add(null);
                    // The insertion notice is deferred with a post because this listener may be
                    // called during a RecyclerView scroll callback, where adapter notifications
                    // are not allowed.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            adapter.notifyItemInserted(arrReport.size() - 1);
                        }
                    });
                    page++;
                    if (Utils.isOnline(activity))
                        getOverSpeedReport();
                    else {
                        // Queued behind the insertion post above on the main thread, so the
                        // loading row's removal is announced after its insertion.
                        new Handler().post(() -> loadFailed());
                    }
                }
            }
        });
    }

    public void getOverSpeedReport() {
        // The progress dialog covers only the first page; later pages show the loading row
        // instead.
        if (page == 1)
            Utils.showProgress(activity);
        // The user id, vehicle id, date range and speed value stay the same on every call; only
        // page changes between requests.
        Call<ResponseBody> call = Utils.callApi().oper_speed_report(storeUserData.getString("USER_ID"), Constants._assets.get(position).assets_id, getIntent().getStringExtra("startDate"), getIntent().getStringExtra("endDate"), getIntent().getStringExtra("speed"), page);
        Log.i("TAG", "getOverSpeedReport: " + storeUserData.getString("USER_ID") + "\n" + Constants._assets.get(position).assets_id + "\n" + getIntent().getStringExtra("startDate") + "\n" + getIntent().getStringExtra("endDate") + "\n" + getIntent().getStringExtra("speed") + "\n" + page);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Utils.dismissProgress();
                try {
                    if (response.code() == 200) {
                        // The body is read into a string because a response body can be consumed
                        // only once, and it is both logged and parsed.
                        String data = response.body().string();
                        Log.i("TAG", "onResponse: " + data);
                        Gson gson = new Gson();
                        OverspeedReport reportList = gson.fromJson(new StringReader(data), OverspeedReport.class);

                        // Refreshed on every response, so the next load-more test uses the latest
                        // page count.
                        totalPages = reportList.total_pages;
                        // The first page replaces the list. A later page removes the trailing null
                        // at the last index. Example: 30 rows plus the null make size 31; removing
                        // index 30 leaves size 30, the index then reported as removed.
                        if (page == 1)
                            arrReport.clear();
                        else {
                            arrReport.remove(arrReport.size() - 1);
                            adapter.notifyItemRemoved(arrReport.size());
                        }
                        // New rows are appended after the old ones, so rows stay in page order.
                        arrReport.addAll(reportList.list);
                        Log.i("TAG", "onResponse: page = " + page + "-\n total - " + totalPages + "\n" + reportList.list.size());

                        adapter.notifyDataSetChanged();
                        // Re-arms the adapter's load-more trigger once the new rows are in the list
                        // (loadFailed does it for a page that did not come).
                        adapter.setLoaded();
                    } else {
                        // A non-200 status is treated as a lost page. On page 1 there is no null
                        // row, so loadFailed does nothing.
                        Utils.serverError(activity);
                        loadFailed();
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    // Reached on a null body or list, malformed JSON or a read error; handled the
                    // same as a bad status.
                    e.printStackTrace();
                    Utils.serverError(activity);
                    loadFailed();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A transport failure follows the same path as a bad reply.
                t.printStackTrace();
                Utils.dismissProgress();
                Utils.serverError(activity);
                loadFailed();
            }
        });
    }

    /** A later page that did not come: its loading row goes and scrolling asks for it again. */
    private void loadFailed() {
        // remove(null) takes out the first null and returns false when the list has none, leaving
        // page unchanged. Example: page 4 fails, the loading row goes, page returns to 3, and the
        // next scroll to the end retries page 4.
        if (arrReport.remove(null)) {
            adapter.notifyItemRemoved(arrReport.size());
            page--;
            adapter.setLoaded();
        }
    }

    @Override
    public void onClick(View view) {
        // Any view other than the back button is ignored; the back button closes the screen.
        if (view == binding.btnBack) finish();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // The stored map type is used unless it is -1, in which case hybrid is chosen.
        if (storeUserData.getInt("MAP_TYPE") != -1)
            googleMap.setMapType(storeUserData.getInt("MAP_TYPE"));
        else googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        // With no vehicle index there is nothing to mark, so the map keeps only its type.
        if (position == -1) return;
        // The vehicle's stored coordinates are strings parsed into the marker position.
        double lat = Double.parseDouble(Constants._assets.get(position).lati);
        double lng = Double.parseDouble(Constants._assets.get(position).longi);
        LatLng latLng = new LatLng(lat, lng);

        this.googleMap.addMarker(new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker))
        );
        // Zoom 12 frames the vehicle's surroundings rather than a single street.
        CameraPosition cameraPosition = new CameraPosition.Builder().target(latLng).zoom(12).build();
        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }
}
