/*
 * Shows a paged list of stop points for one asset, chosen by the "position" intent extra, under a
 * map that marks the asset and, when a row is tapped, that stop's location. It also offers an
 * export of the same report as a downloadable file. onCreate sets up the list, the map and the
 * adapter and fetches page 1. The adapter's load-more callback appends a null placeholder, moves
 * page forward and fetches again through getStopReports; loadFailed reverses a failed later page.
 * The download icon goes through checkPermission, and possibly onRequestPermissionsResult, before
 * getReport asks the server for the export file and hands its address to ReportDownload.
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
import com.evlato.app.adapter.StopPointReportAdapter;
import com.evlato.app.databinding.ActivityStopReportBinding;
import com.evlato.app.pojo.StopReport;
import com.evlato.app.utils.Constants;
import com.evlato.app.utils.OnLoadMoreListener;
import com.evlato.app.utils.ReportDownload;
import com.evlato.app.utils.StoreUserData;
import com.evlato.app.utils.Utils;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StopReportActivity extends AppCompatActivity implements View.OnClickListener, OnMapReadyCallback {

    Activity activity;
    ActivityStopReportBinding binding;
    StoreUserData storeUserData;
    /**
     * Index into Constants._assets from the "position" extra; it is -1 when the extra is absent,
     * which onMapReady checks for.
     */
    int position;
    GoogleMap googleMap;
    StopPointReportAdapter adapter;
    LinearLayoutManager layoutManager;

    /**
     * page is the last page requested, counting from 1. totalPages comes from each response and
     * starts at 1, so no load-more can run before the first reply.
     */
    int page = 1, totalPages = 1;
    /**
     * The request code that onRequestPermissionsResult matches; because it is a constant it can
     * serve as a switch case label.
     */
    private final int WRITE_PERMISSION = 1000;

    /**
     * The adapter holds this same list; during a later-page fetch its last element is the null
     * placeholder.
     */
    ArrayList<StopReport.ReportPOJO> arrReport = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        storeUserData = new StoreUserData(activity);
        Utils.setTheme(activity);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_stop_report);

        position = getIntent().getIntExtra("position", -1);

        binding.tvVehicleName.setText(Constants._assets.get(position).assets_name);

        layoutManager = new LinearLayoutManager(activity);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // googleMap stays null until onMapReady receives it.
        mapFragment.getMapAsync(this);

        ItemClickListener itemClickListener = new ItemClickListener() {
            @Override
            public void onClick(StopReport.ReportPOJO pojo) {

                try {

                    // A null string throws NullPointerException and a non-numeric one throws
                    // NumberFormatException; both are caught below, as is a call on a googleMap
                    // that is not ready yet.
                    double latitude = Double.parseDouble(pojo.lat);
                    double longitude = Double.parseDouble(pojo.lng);
                    com.google.android.libraries.maps.model.LatLng latLng = new com.google.android.libraries.maps.model.LatLng(latitude, longitude);

                    // Clearing also removes the asset marker, leaving only the tapped stop, shown
                    // at zoom 17.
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
        // The adapter works on arrReport itself, so every change here must be followed by a notify
        // call for it to show.
        adapter = new StopPointReportAdapter(activity, binding.recyclerView, arrReport, itemClickListener);
        binding.recyclerView.setAdapter(adapter);
        binding.tvTitle.setText("Stop Report");

        // When offline at start nothing is fetched: the list stays empty and totalPages stays 1,
        // so load-more never fires a request.
        if (Utils.isOnline(activity)) {
            getStopReports();
        } else {
            Utils.internetAlert(activity);
        }
        adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: page 1 reports totalPages 4; scrolling then requests pages 2, 3 and 4,
                // and 4 < 4 ends the loading.
                if (page < totalPages) {
                    // null item acts as the loading row until the next page arrives or fails
                    arrReport.add(null);
                    // The insert notification is queued on this thread's looper rather than sent
                    // from within the listener.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            adapter.notifyItemInserted(arrReport.size() - 1);
                        }
                    });

                    // The page is advanced before the call because getStopReports reads the field,
                    // not an argument.
                    page++;
                    if (Utils.isOnline(activity)) {
                        getStopReports();
                    } else {
                        // Posted after the queued insert, so the placeholder is removed only once
                        // the adapter has been told it was added.
                        new Handler().post(() -> loadFailed());
                    }
                }
            }
        });
        // Only the download icon is registered here; onClick also compares against btnBack.
        binding.imgDownloadReport.setOnClickListener(this);
    }

    /**
     * Requests page `page` for the user, asset, date range and "minutes" extra. Success replaces
     * the list on page 1 or extends it on later pages; every failure goes through loadFailed.
     */
    public void getStopReports() {

        // The progress dialog appears only for the first page; later pages rely on the placeholder
        // row.
        if (page == 1) {
            Utils.showProgress(activity);
        }
        Call<ResponseBody> call = Utils.callApi().stop_points_report(storeUserData.getString("USER_ID"),
                Constants._assets.get(position).assets_id,
                getIntent().getStringExtra("startDate"),
                getIntent().getStringExtra("endDate"),
                getIntent().getStringExtra("minutes"),
                page);

        Log.i("TAG", "getStopReports: " + storeUserData.getString("USER_ID") + "\n" +
                Constants._assets.get(position).assets_id + "\n" +
                getIntent().getStringExtra("startDate") + "\n" +
                getIntent().getStringExtra("endDate") + "\n" +
                getIntent().getStringExtra("minutes") + "\n" +
                page);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Utils.dismissProgress();
                try {
                    if (response.code() == 200) {

                        // A null body or list gives NullPointerException and malformed JSON gives
                        // JsonSyntaxException, both treated as a server error.
                        String res = response.body().string();
                        Log.i("TAG", "onResponse: "+res);
                        Reader reader = new StringReader(res);
                        StopReport reportList = new Gson().fromJson(reader, StopReport.class);

                        totalPages = reportList.total_pages;
                        // A later page removes the trailing placeholder at index size−1; after
                        // removal that index equals the new size, e.g. 15 rows plus the
                        // placeholder leaves 15 and notifies removal at 15.
                        if (page == 1) {
                            arrReport.clear();
                        } else {
                            arrReport.remove(arrReport.size() - 1);
                            adapter.notifyItemRemoved(arrReport.size());
                        }
                        arrReport.addAll(reportList.list);
                        Log.i("TAG", "onResponse: page = " + page + "-\n total - " + totalPages + "\n" + reportList.list.size());
                        adapter.notifyDataSetChanged();

                        // Every error path re-arms it through loadFailed instead.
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
        // Only a present placeholder makes this act, so a failed page 1 leaves page at 1. A failed
        // page 3 returns page to 2 and re-arms loading, so the next scroll asks for 3 again.
        if (arrReport.remove(null)) {
            adapter.notifyItemRemoved(arrReport.size());
            page--;
            adapter.setLoaded();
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

        // Without an asset index the map gets only its type and no marker.
        if (position == -1)
            return;

        // Marks the asset's stored position at zoom 12, wider than the 17 used for a tapped stop.
        double latitude = Double.parseDouble(Constants._assets.get(position).lati);
        double longitude = Double.parseDouble(Constants._assets.get(position).longi);
        com.google.android.libraries.maps.model.LatLng latLng = new com.google.android.libraries.maps.model.LatLng(latitude, longitude);

        googleMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.marker)));
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(latLng)
                .zoom(12).build();
        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

    }


    @Override
    public void onClick(View view) {
        // Back closes the screen; the download icon starts the export after the storage permission
        // check.
        if (view == binding.btnBack) {
            finish();
        }
        if (view == binding.imgDownloadReport) {
            checkPermission();
        }
    }

    /**
     * Uses the same endpoint and filters as the list but passes "stop_report_export" in place of a
     * page number, and is called only once checkPermission allows it.
     */
    public void getReport() {

        Utils.showProgress(activity);
        Call<ResponseBody> call = Utils.callApi().stop_points_report(storeUserData.getString("USER_ID"),
                Constants._assets.get(position).assets_id,
                getIntent().getStringExtra("startDate"),
                getIntent().getStringExtra("endDate"),
                getIntent().getStringExtra("minutes"),
                "stop_report_export");
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Utils.dismissProgress();
                try {
                    if (response.code() == 200) {
                        String res = new String(response.body().bytes());
                        JSONObject object = new JSONObject(res);
                        // result is compared case-insensitively with "true"; on success the
                        // reply's file and file_name are handed to ReportDownload.
                        if (object.getString("result").toLowerCase().equals("true")) {
                            String file_url = object.getString("file");
                            String file_name = object.getString("file_name");

                            new ReportDownload()
                                    .setActivity(StopReportActivity.this)
                                    .setDownloadUrl(file_url)
                                    .setFileName(file_name)
                                    .build();

                        } else {
                            // Otherwise the server's msg is shown in an alert. A missing key makes
                            // getString throw, which the catch below turns into a server error.
                            String msg = object.getString("msg");
                            Utils.showAlert(activity, msg);
                        }


                    } else Utils.serverError(activity);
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
        // Storage permission is requested at runtime only from API 23. On older versions it is
        // granted at install, and the export starts directly, as from API 30, where
        // ReportDownload's own file in Downloads needs none (newer versions deny write access).
        if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 30) {
            // Already granted means the export starts at once; otherwise both storage permissions
            // are asked for and the answer comes to onRequestPermissionsResult.
            int storage = checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (storage == PackageManager.PERMISSION_GRANTED) {
                getReport();
            } else {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, WRITE_PERMISSION);
            }
        } else {
            getReport();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case WRITE_PERMISSION:
                // an interrupted request delivers no results
                if (grantResults.length < 2) {
                    break;
                }
                // Results follow the order of the request array: write first, then read.
                int write = grantResults[0];
                int read = grantResults[1];
                // The export starts only when both are granted; a denial ends the attempt without
                // a message, and tapping again asks once more.
                if (write == PackageManager.PERMISSION_GRANTED && read == PackageManager.PERMISSION_GRANTED) {
                    getReport();
                }
                break;
        }
    }

    /**
     * The adapter calls this with the data of the tapped stop so the activity can move the map.
     */
    public interface ItemClickListener {
        void onClick(StopReport.ReportPOJO pojo);
    }


}
