/*
 * Shows a paged area in/out report for one asset, picked by the "position" extra into
 * Constants._assets, beside a map, and can export the same date range as a file. onCreate fetches
 * page 1. After that, the adapter's load-more callback appends a null loading row, advances the
 * shared page field and fetches again. Each response either replaces arrReport or swaps the
 * loading row for the new rows. The export runs from the download icon through checkPermission to
 * getReport, with a pause in onRequestPermissionsResult when permission must be asked. getReport
 * hands the file URL and name it gets back to ReportDownload.
 */
package com.evlato.app.main.gridViewReport;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import com.evlato.app.adapter.AreaInOutReportAdapter;
import com.evlato.app.databinding.ActivityAreaInOutReportBinding;
import com.evlato.app.pojo.AreaInOutReport;
import com.evlato.app.utils.Constants;
import com.evlato.app.utils.OnLoadMoreListener;
import com.evlato.app.utils.ReportDownload;
import com.evlato.app.utils.StoreUserData;
import com.evlato.app.utils.Utils;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AreaInOutReportActivity extends AppCompatActivity implements View.OnClickListener, OnMapReadyCallback {


    Activity activity;
    ActivityAreaInOutReportBinding binding;
    StoreUserData storeUserData;
    LinearLayoutManager layoutManager;
    AreaInOutReportAdapter adapter;
    /**
     * page is the next page to request and starts at 1, totalPages comes from each response and
     * caps load-more, and position indexes Constants._assets.
     */
    int page = 1, totalPages = 1, position;
    /**
     * The adapter is given this list, and a null entry in it marks the loading row while a later
     * page is being fetched.
     */
    ArrayList<AreaInOutReport.ReportPOJO> arrReport = new ArrayList<>();
    GoogleMap googleMap;
    /**
     * This request code ties the storage request in checkPermission to its answer in
     * onRequestPermissionsResult.
     */
    private final int WRITE_PERMISSION = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        storeUserData = new StoreUserData(activity);
        Utils.setTheme(activity);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_area_in_out_report);

        // -1 means no asset was passed: no name, report or export is shown, and onMapReady checks
        // for it before placing the asset marker.
        position = getIntent().getIntExtra("position", -1);
        if (position != -1)
            binding.tvVehicleName.setText(Constants._assets.get(position).assets_name);

        layoutManager = new LinearLayoutManager(activity);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // googleMap stays null until onMapReady runs, so a row tapped earlier ends in the
        // NullPointerException catch below and shows the toast.
        mapFragment.getMapAsync(this);

        // A tap clears the map, removing the asset marker as well, then marks the entry's lat/lng
        // and zooms in to 17.
        AreaInOutReportActivity.ItemClickListener itemClickListener = new AreaInOutReportActivity.ItemClickListener() {
            @Override
            public void onClick(AreaInOutReport.ReportPOJO pojo) {
                try {
                    double lati = Double.parseDouble(pojo.lat);
                    double longi = Double.parseDouble(pojo.lng);
                    LatLng latLng = new LatLng(lati, longi);

                    googleMap.clear();
                    googleMap.addMarker(new MarkerOptions()
                            .position(latLng)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker)));

                    CameraPosition cameraPosition = new CameraPosition.Builder().target(latLng).zoom(17).build();
                    googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                } catch (NumberFormatException | NullPointerException e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "Location not found!", Toast.LENGTH_SHORT).show();
                }
            }
        };

        adapter = new AreaInOutReportAdapter(activity, binding.recyclerView, arrReport, itemClickListener);
        binding.recyclerView.setAdapter(adapter);

        binding.tvTitle.setText("Area In Out Report");
        // When the device is offline at start, only the alert is shown and the list stays empty.
        if (Utils.isOnline(activity)) {
            getAreaInOutReports();
        } else {
            Utils.internetAlert(activity);
        }

        adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With totalPages 4, page 2 adds the loading row and fetches page 3, and once page
                // reaches 4 no more requests are made.
                if (page < totalPages) {
                    arrReport.add(null);
                    // The insert notice is posted to the main looper, so the adapter hears of the
                    // new row after onLoadMore returns.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            adapter.notifyItemInserted(arrReport.size() - 1);
                        }
                    });
                    // The page is advanced before the request because getAreaInOutReports reads the
                    // field to pick which page to fetch.
                    page++;
                    if (Utils.isOnline(activity)) {
                        getAreaInOutReports();
                    } else {
                        // This is posted after the insert notice, and the looper keeps that order,
                        // so the row is announced before loadFailed takes it away.
                        new Handler().post(() -> loadFailed());
                    }
                }
            }
        });

        // Only the download icon is registered here, although onClick also checks for the back
        // button.
        binding.imgDownloadReport.setOnClickListener(this);
    }

    public interface ItemClickListener {
        void onClick(AreaInOutReport.ReportPOJO pojo);
    }

    /**
     * Fetches the page held in the page field for this asset, using the intent's start and end
     * dates, and the callbacks below handle the result.
     */
    public void getAreaInOutReports() {
        if (position == -1)
            return;
        // Only page 1 shows the blocking progress dialog, and later pages rely on the loading row.
        if (page == 1)
            Utils.showProgress(activity);
        Utils.callApi().area_in_out_report(storeUserData.getString("USER_ID"), Constants._assets.get(position).assets_id,
                getIntent().getStringExtra("startDate"), getIntent().getStringExtra("endDate"), page)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        Utils.dismissProgress();
                        try {
                            // Any status other than 200 is a failure, and for page 1 loadFailed
                            // finds no null row and does nothing.
                            if (response.code() != 200) {
                                Utils.serverError(activity);
                                loadFailed();
                                return;
                            }

                            // A null body, a missing list or malformed JSON fall to the catch
                            // below as NullPointerException or JsonSyntaxException.
                            String jsonString = response.body().string();
                            Log.i("TAG", "onResponse: " + jsonString);

                            StringReader reader = new StringReader(jsonString);
                            AreaInOutReport reportList = new Gson().fromJson(reader, AreaInOutReport.class);

                            // totalPages is taken afresh from every page, so the load-more limit
                            // tracks the latest server count.
                            totalPages = reportList.total_pages;
                            // Page 1 replaces the list, and later pages first remove the trailing
                            // loading row.
                            if (page == 1)
                                arrReport.clear();
                            else {
                                arrReport.remove(arrReport.size() - 1);
                                adapter.notifyItemRemoved(arrReport.size());
                            }
                            arrReport.addAll(reportList.list);
                            Log.i("TAG", "onResponse: page = " + page + "-\n total - " + totalPages + "\n" +
                                    reportList.list.size());

                            // A full redraw follows the targeted remove notice, then setLoaded is
                            // called on the adapter so that further scrolling can request again.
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
        // remove(null) takes out the first null and returns false when none exists. The row was
        // last, so its old index is the new size.
        if (arrReport.remove(null)) {
            adapter.notifyItemRemoved(arrReport.size());
            // This undoes the page++ in onLoadMore so that the same page is requested next time.
            page--;
            adapter.setLoaded();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;

        // A stored MAP_TYPE other than -1 is used as the map type, and -1 means hybrid.
        if (storeUserData.getInt("MAP_TYPE") != -1)
            googleMap.setMapType(storeUserData.getInt("MAP_TYPE"));
        else
            googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);

        if (position == -1)
            return;

        double lati = Double.parseDouble(Constants._assets.get(position).lati);
        double longi = Double.parseDouble(Constants._assets.get(position).longi);

        LatLng latLng = new LatLng(lati, longi);

        this.googleMap.addMarker(new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker)));

        // Zoom 12 frames the asset's surroundings, and row taps later zoom in to 17.
        CameraPosition cameraPosition = new CameraPosition.Builder().target(latLng).zoom(12).build();
        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnBack)
            finish();
        if (v == binding.imgDownloadReport) {
            // The export is reached only through checkPermission, which decides by API level
            // whether to ask for storage access first.
            checkPermission();
        }
    }

    /**
     * Calls area_in_out_report with "area_in_out_export" where the list passes a page number. It
     * downloads the file named in the reply and leaves the list and page state untouched.
     */
    public void getReport() {
        if (position == -1)
            return;
        // Progress is shown for every export, unlike the list, where only page 1 shows it.
        Utils.showProgress(activity);
        Utils.callApi().area_in_out_report(storeUserData.getString("USER_ID"), Constants._assets.get(position).assets_id,
                getIntent().getStringExtra("startDate"), getIntent().getStringExtra("endDate"), "area_in_out_export")
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        Utils.dismissProgress();
                        try {
                            // The body bytes are decoded with the platform default charset before
                            // JSON parsing.
                            String jsonString = new String(response.body().bytes());
                            JSONObject jsonObject = new JSONObject(jsonString);
                            // result is lower-cased before the comparison, so "True" or "TRUE"
                            // also start the download, and any other value shows the server's msg
                            // instead.
                            if (jsonObject.getString("result").toLowerCase().equals("true")) {
                                String fileUrl = jsonObject.getString("file");
                                String fileName = jsonObject.getString("file_name");
                                // The activity, URL and file name are all set before build() is
                                // called on the chain.
                                new ReportDownload()
                                        .setActivity(AreaInOutReportActivity.this)
                                        .setDownloadUrl(fileUrl)
                                        .setFileName(fileName)
                                        .build();
                            } else {
                                String msg = jsonObject.getString("msg");
                                Utils.showAlert(activity, msg);
                            }
                        } catch (Exception e) {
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

    private void checkPermission() {
        // Before API 23, storage permission is granted at install, so the export starts right
        // away, as from API 30, where ReportDownload's own file in Downloads needs none (newer
        // versions deny write access).
        if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 30) {
            // On API 28 with write permission already granted, the export starts at once.
            // Otherwise both write and read are requested, and the export waits for
            // onRequestPermissionsResult.
            if (checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED)
                getReport();
            else
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE},
                        WRITE_PERMISSION);
        } else {
            getReport();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted request delivers empty results
        if (requestCode == WRITE_PERMISSION && grantResults.length > 1) {
            // The indexes follow the order of the request array, with write first and read second.
            int write = grantResults[0];
            int read = grantResults[1];
            // Both permissions must be granted, and denying either one ends here with no export
            // and no message.
            if (write == PackageManager.PERMISSION_GRANTED && read == PackageManager.PERMISSION_GRANTED)
                getReport();
        }
    }
}
