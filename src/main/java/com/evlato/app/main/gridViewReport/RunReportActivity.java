/*
 * Shows one asset's run report for a date range as a list that loads page by page beside a map,
 * and exports the same report as a downloadable file. onCreate picks the asset from
 * Constants._assets by the "position" extra, starts the map and fetches page 1. Each scroll to the
 * end of the list adds a null loading row, raises page and calls getRunReports. Its response swaps
 * that row for the new rows, while loadFailed takes the row out and lowers page again; page,
 * totalPages and arrReport are shared between the adapter and these callbacks. The download icon
 * goes through checkPermission, and possibly a runtime permission prompt, to getReport, which
 * passes the returned file link to ReportDownload.
 */
package com.evlato.app.main.gridViewReport;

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
import com.evlato.app.adapter.RunReportAdapter;
import com.evlato.app.databinding.ActivityRunReportBinding;
import com.evlato.app.pojo.RunReport;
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

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class RunReportActivity extends AppCompatActivity implements View.OnClickListener, OnMapReadyCallback {

    ActivityRunReportBinding binding;
    Activity activity;
    /**
     * page is the 1-based page last requested, and totalPages, taken from each response, bounds
     * load-more: with total_pages 3, only pages 1, 2 and 3 are ever asked for.
     */
    int page = 1, totalPages = 1;
    RunReportAdapter adapter;
    /**
     * Backing list handed to the adapter, so each change here must be followed by an adapter
     * notice; while a later page is loading, its last entry is null, which is the loading row.
     */
    ArrayList<RunReport.ReportPOJO> arrReport = new ArrayList<>();
    /**
     * Index into Constants._assets, read from the "position" extra; -1 when the extra is missing.
     */
    int position;
    StoreUserData storeUserData;
    LinearLayoutManager layoutManager;
    /**
     * Stays null until onMapReady runs; a row click before then throws on clear(), which the click
     * handler catches and shows as the location-not-found toast.
     */
    GoogleMap googleMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        storeUserData = new StoreUserData(activity);
        Utils.setTheme(activity);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_run_report);

        position = getIntent().getIntExtra("position", -1);
        binding.tvVehicleName.setText(Constants._assets.get(position).assets_name);

        layoutManager = new LinearLayoutManager(activity);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);

        SupportMapFragment mapFragment = (SupportMapFragment)
                getSupportFragmentManager().findFragmentById(R.id.map);
        // The map loads asynchronously and then calls onMapReady, which sets googleMap and draws
        // the asset's marker.
        mapFragment.getMapAsync(this);

        // A row click moves the map to that row's own coordinates at street-level zoom 17; a lat
        // or lng that is null or not a number ends in the catch and a toast instead.
        ItemClickListener listener = new ItemClickListener() {
            @Override
            public void onClick(RunReport.ReportPOJO pojo) {
                try {
                    double lat = Double.parseDouble(pojo.lat);
                    double lng = Double.parseDouble(pojo.lng);

                    LatLng latLng = new LatLng(lat, lng);
                    // Clearing first keeps one marker on screen, so the asset's starting marker
                    // from onMapReady also goes on the first row click.
                    googleMap.clear();
                    googleMap.addMarker(new MarkerOptions()
                            .position(latLng)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker)));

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
        adapter = new RunReportAdapter(activity, binding.recyclerView, arrReport, listener);
        binding.recyclerView.setAdapter(adapter);
        binding.tvTitle.setText("Run Report");
        // Without a connection only an alert is shown and the list stays empty, with no retry
        // later.
        if (Utils.isOnline(activity))
            getRunReports();
        else Utils.internetAlert(activity);

        // The adapter calls this when scrolling reaches the end of the list.
        adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (page < totalPages) { //check for page number first
                    // The null entry is the loading row; the response handler or loadFailed
                    // removes it again.
                    arrReport.add(null);
                    // Posting delays the insertion notice until the current callback has returned,
                    // so the adapter is not changed from inside its own scroll handling.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            adapter.notifyItemInserted(arrReport.size() - 1);
                        }
                    });
                    // page is raised before the call so that getRunReports asks for the next page;
                    // loadFailed lowers it again if that page never arrives.
                    page++;
                    if (Utils.isOnline(activity))
                        getRunReports();
                    else {
                        // Posted rather than called directly, so that in queue order it runs after
                        // the posted insertion notice above and removes a row the adapter already
                        // knows about.
                        new Handler().post(() -> loadFailed());
                    }
                }
            }
        });

        binding.imgDownloadReport.setOnClickListener(this);
    }

    /**
     * Requests page number page for this asset between the startDate and endDate extras; only page
     * 1 shows the blocking progress, and later pages rely on the loading row.
     */
    public void getRunReports() {
        if (page == 1)
            Utils.showProgress(activity);
        Utils.callApi().run_report(
                storeUserData.getString("USER_ID"),
                Constants._assets.get(position).assets_id,
                getIntent().getStringExtra("startDate"),
                getIntent().getStringExtra("endDate"),
                page
        ).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Utils.dismissProgress();
                try {
                    // Any status other than 200 counts as a server error and leaves the list as it
                    // was, less a later page's placeholder.
                    if (response.code() != 200) {
                        Utils.serverError(activity);
                        loadFailed();
                        return;
                    }
                    // Reads the whole body as text; a missing body throws a NullPointerException,
                    // which the catch below treats like a server error.
                    String res = response.body().string();
                    Log.i("TAG", "onResponse: " + res);
                    StringReader reader = new StringReader(res); //pass your json string here
                    RunReport resData = new Gson().fromJson(reader, RunReport.class);

                    // Each response rewrites the header as the asset name plus the run time and
                    // kilometre totals from the reply.
                    String text = "Run Time : " + resData.totalRunnigTime + ". KMS : " + resData.totalKM;
                    binding.tvVehicleName.setText(Constants._assets.get(position).assets_name + "\n" + text);

                    // Taken from every page, so a changed total on a later page changes where
                    // load-more stops.
                    totalPages = resData.total_pages;
                    // Page 1 replaces the whole list; when result is false the server's msg is
                    // shown, yet any rows in list are still added below.
                    if (page == 1) {
                        arrReport.clear();
                        if (!resData.result)
                            Utils.showAlert(activity, resData.msg, true);
                    } else {
                        // On later pages the last entry is the null loading row, and after its
                        // removal the list size equals its old index: 20 rows plus the row make 21
                        // entries, index 20 goes and 20 is notified.
                        arrReport.remove(arrReport.size() - 1);
                        adapter.notifyItemRemoved(arrReport.size());
                    }
                    // A reply without a list throws here, and the catch handles it like a failed
                    // request.
                    arrReport.addAll(resData.list);
                    Log.i("TAG", "onResponse: page = " + page + "-\n total - " + totalPages + "\n" + resData.list.size());
                    adapter.notifyDataSetChanged();
                    // Re-arms the adapter so that the next scroll to the end can ask for another
                    // page.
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
        // remove(null) only succeeds while a loading row exists, so a failed page 1 leaves page at
        // 1; a failed page 3 drops its row and sets page back to 2, so the next load-more asks for
        // 3 again.
        if (arrReport.remove(null)) {
            // The index equals the new size because the loading row was the last entry.
            adapter.notifyItemRemoved(arrReport.size());
            page--;
            adapter.setLoaded();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnBack)
            finish();
        if (v == binding.imgDownloadReport) {
            checkPermission();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;

        // A stored MAP_TYPE other than -1 is passed to setMapType; otherwise the map opens in
        // hybrid view.
        if (storeUserData.getInt("MAP_TYPE") != -1)
            googleMap.setMapType(storeUserData.getInt("MAP_TYPE"));
        else googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);

        // Without an asset index the map is left with no marker and no camera move.
        if (position == -1) return;
        double lat = Double.parseDouble(Constants._assets.get(position).lati);
        double lng = Double.parseDouble(Constants._assets.get(position).longi);

        LatLng latLng = new LatLng(lat, lng);
        googleMap.addMarker(new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker)));

        // Zoom 12 shows the asset's surroundings, a wider view than the 17 used when a row is
        // clicked.
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(latLng)
                .zoom(12)
                .build();
        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    /**
     * Lets the adapter report a tapped row back to this activity, which turns it into a map
     * marker.
     */
    public interface ItemClickListener {
        void onClick(RunReport.ReportPOJO pojo);
    }

    /**
     * Asks the run_report endpoint for an export, passing "run_report_export" and the date range
     * but no page. A reply whose result reads "true" carries a file link and file name for
     * ReportDownload; any other result shows its msg. Errors here are only printed, and onFailure
     * just closes the progress.
     */
    private void getReport() {
        Utils.showProgress(activity);
        Utils.callApi().run_report(
                storeUserData.getString("USER_ID"),
                Constants._assets.get(position).assets_id,
                "run_report_export",
                getIntent().getStringExtra("startDate"),
                getIntent().getStringExtra("endDate")
        ).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Utils.dismissProgress();
                try {
                    String res = new String(response.body().bytes());
                    JSONObject json = new JSONObject(res);
                    // JSONObject.getString also turns a boolean true into "true", and toLowerCase
                    // accepts any letter case, so all these forms count as success.
                    if (json.getString("result").toLowerCase().equals("true")) {
                        String url = json.getString("file");
                        String file_name = json.getString("file_name");
                        new ReportDownload().setActivity(RunReportActivity.this).setDownloadUrl(url).setFileName(file_name).build();
                    } else {
                        String msg = json.getString("msg");
                        Utils.showAlert(activity, msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Utils.dismissProgress();
            }
        });
    }

    /**
     * Request code that onRequestPermissionsResult matches, so it knows the prompt came from
     * checkPermission.
     */
    private final int WRITE_PERMISSION = 1000;

    private void checkPermission() {
        // From API 23, storage access is granted at runtime. Older versions grant it at install,
        // and from API 30 ReportDownload's own file in Downloads needs none (newer versions deny
        // write access).
        if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 30) {
            // If write access is already granted the export starts at once; otherwise the export
            // waits for onRequestPermissionsResult.
            if (checkCallingOrSelfPermission(WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                getReport();
            else {
                // The order here fixes the order of grantResults: index 0 is write, index 1 is
                // read.
                requestPermissions(new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE}, WRITE_PERMISSION);
            }
        } else getReport();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // A cancelled or interrupted request delivers empty results.
        if (requestCode == WRITE_PERMISSION && grantResults.length > 1) {
            // The export starts only when both are granted; any denial ends silently with nothing
            // downloaded.
            int writePermission = grantResults[0];
            int readPermission = grantResults[1];
            if (writePermission == PackageManager.PERMISSION_GRANTED && readPermission == PackageManager.PERMISSION_GRANTED)
                getReport();
        }
    }
}
