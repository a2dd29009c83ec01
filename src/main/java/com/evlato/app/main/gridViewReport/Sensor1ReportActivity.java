/*
 * Lists one asset's first-sensor report for a date range, page by page next to a map, and can
 * export the report as a file. The asset is the entry of Constants._assets at the "position"
 * extra; onCreate starts the map, titles the screen with the stored "senser1" name and loads page
 * 1. Reaching the end of the list appends a null loading row, raises page and calls
 * getSensor1Reports. A good reply replaces that row with the new rows, while loadFailed removes it
 * and lowers page. The download icon runs checkPermission, which may prompt for storage access,
 * and then getReport hands the returned file link to ReportDownload.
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
import com.evlato.app.adapter.Sensor1ReportAdapter;
import com.evlato.app.databinding.ActivitySensor1ReportBinding;
import com.evlato.app.pojo.Sensor1Report;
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

public class Sensor1ReportActivity extends AppCompatActivity implements View.OnClickListener, OnMapReadyCallback {

    ActivitySensor1ReportBinding binding;
    Activity activity;
    /**
     * page counts from 1 and is the page last asked for; totalPages from the latest reply caps
     * load-more, so with 4 pages load-more stops once page is 4.
     */
    int page = 1, totalPages = 1;
    Sensor1ReportAdapter adapter;
    /**
     * Shared with the adapter; a trailing null entry stands for the loading row while a later page
     * is on its way.
     */
    ArrayList<Sensor1Report.ReportPOJO> arrReport = new ArrayList<>();
    /**
     * Index into Constants._assets from the "position" extra, -1 when the extra is absent.
     */
    int position;
    StoreUserData storeUserData;
    LinearLayoutManager layoutManager;
    /**
     * Set only in onMapReady; until then a row tap fails on clear(), and the click handler shows
     * its toast.
     */
    GoogleMap googleMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        storeUserData = new StoreUserData(activity);
        Utils.setTheme(activity);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sensor1_report);

        position = getIntent().getIntExtra("position", -1);
        binding.tvVehicleName.setText(Constants._assets.get(position).assets_name);

        layoutManager = new LinearLayoutManager(activity);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);

        SupportMapFragment mapFragment = (SupportMapFragment)
                getSupportFragmentManager().findFragmentById(R.id.map);
        // onMapReady is called once the map is ready, and it draws the asset's marker.
        mapFragment.getMapAsync(this);

        // A tapped row becomes the only marker on the map, at zoom 17; coordinates that are null
        // or not numeric lead to the toast instead.
        ItemClickListener listener = new ItemClickListener() {
            @Override
            public void onClick(Sensor1Report.ReportPOJO pojo) {
                try {
                    double lat = Double.parseDouble(pojo.lat);
                    double lng = Double.parseDouble(pojo.lng);
                    LatLng latLng = new LatLng(lat, lng);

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
        adapter = new Sensor1ReportAdapter(activity, binding.recyclerView, arrReport, listener);
        binding.recyclerView.setAdapter(adapter);
        // The title is built from the stored "senser1" label followed by " Report".
        binding.tvTitle.setText(storeUserData.getString("senser1") + " Report");
        // When offline at start, only an alert is raised; the list stays empty and is not retried
        // later.
        if (Utils.isOnline(activity))
            getSensor1Reports();
        else Utils.internetAlert(activity);

        adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (page < totalPages) { //check for page number first
                    // Loading row, removed again by the reply handler or by loadFailed.
                    arrReport.add(null);
                    // Deferring the notice with a posted runnable keeps the adapter change out of
                    // the scroll callback that triggered load-more.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            adapter.notifyItemInserted(arrReport.size() - 1);
                        }
                    });
                    // Raised before the request so that the next page is fetched; loadFailed
                    // undoes this on failure.
                    page++;
                    if (Utils.isOnline(activity))
                        getSensor1Reports();
                    else {
                        // Posted so that, in queue order, it runs after the posted insertion
                        // notice and removes a row the adapter has already been told about.
                        new Handler().post(() -> loadFailed());
                    }
                }
            }
        });

        binding.imgDownloadReport.setOnClickListener(this);
    }

    /**
     * Fetches page number page for this asset between the startDate and endDate extras; the
     * blocking progress appears only for page 1.
     */
    public void getSensor1Reports() {
        if (page == 1)
            Utils.showProgress(activity);
        // Logs the same values that are sent with the request.
        Log.i("TAG", "getSensor1Reports: "
                + storeUserData.getString("USER_ID") + "\n"
                + Constants._assets.get(position).assets_id + "\n"
                + getIntent().getStringExtra("startDate") + "\n"
                + getIntent().getStringExtra("endDate") + "\n"
                + page);
        Utils.callApi().sensor1_report(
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
                    // A non-200 status reports a server error and leaves the rows untouched.
                    if (response.code() != 200) {
                        Utils.serverError(activity);
                        loadFailed();
                        return;
                    }
                    // A null body throws here and falls to the catch, which treats it as a server
                    // error.
                    String res = response.body().string();
                    Log.i("TAG", "onResponse: " + res);
                    StringReader reader = new StringReader(res); //pass your json string here
                    Sensor1Report resData = new Gson().fromJson(reader, Sensor1Report.class);

                    // Every reply updates the total, so the load-more limit follows the latest
                    // page.
                    totalPages = resData.total_pages;
                    // Page 1 replaces the list; there is no loading row to take out on the first
                    // page.
                    if (page == 1) {
                        arrReport.clear();
                    } else {
                        // The loading row is the last entry, so removing it first makes its old
                        // index equal the new size: 30 entries with the row become 29, and
                        // position 29 is notified.
                        arrReport.remove(arrReport.size() - 1);
                        adapter.notifyItemRemoved(arrReport.size());
                    }
                    // A reply with no list throws here and ends in the catch like a failed
                    // request.
                    arrReport.addAll(resData.list);
                    Log.i("TAG", "onResponse: page = " + page + "-\n total - " + totalPages + "\n" + resData.list.size());
                    adapter.notifyDataSetChanged();
                    // Lets the adapter trigger load-more again at the next scroll to the end.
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
        // remove(null) returns true only while a loading row is pending, so a failed page 1
        // changes nothing; a failed page 2 removes its row and resets page to 1, so the next
        // scroll retries page 2.
        if (arrReport.remove(null)) {
            // The removed row was last, so its index is the size after removal.
            adapter.notifyItemRemoved(arrReport.size());
            page--;
            adapter.setLoaded();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;

        // Any stored MAP_TYPE other than -1 is used; -1 falls back to the hybrid view.
        if (storeUserData.getInt("MAP_TYPE") != -1)
            googleMap.setMapType(storeUserData.getInt("MAP_TYPE"));
        else googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);

        // No asset index means no marker and no camera move.
        if (position == -1) return;
        double lat = Double.parseDouble(Constants._assets.get(position).lati);
        double lng = Double.parseDouble(Constants._assets.get(position).longi);

        LatLng latLng = new LatLng(lat, lng);
        googleMap.addMarker(new MarkerOptions()
                .position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker)));

        // Zoom 12 frames the area around the asset, wider than the 17 that a row tap uses.
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(latLng)
                .zoom(12)
                .build();
        googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
    }

    /**
     * Callback through which the adapter passes a tapped row to this activity for the map.
     */
    public interface ItemClickListener {
        void onClick(Sensor1Report.ReportPOJO pojo);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnBack)
            finish();
        if (v == binding.imgDownloadReport) {
            checkPermission();
        }
    }

    /**
     * Requests the export from the sensor1_report endpoint with the dates and
     * "ignition_report_export" in place of a page. A non-200 status, a failed call or an
     * unreadable reply each show the server-error message. A result that reads "true" in any
     * letter case gives the file link and name to ReportDownload; any other result shows msg.
     */
    public void getReport() {
        Utils.showProgress(activity);
        Utils.callApi().sensor1_report(
                storeUserData.getString("USER_ID"),
                Constants._assets.get(position).assets_id,
                getIntent().getStringExtra("startDate"),
                getIntent().getStringExtra("endDate"),
                "ignition_report_export"
        ).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Utils.dismissProgress();
                try {
                    if (response.code() != 200) {
                        Utils.serverError(activity);
                        return;
                    }
                    String res = new String(response.body().bytes());
                    JSONObject json = new JSONObject(res);
                    if (json.getString("result").toLowerCase().equals("true")) {
                        String url = json.getString("file");
                        String file_name = json.getString("file_name");
                        new ReportDownload().setActivity(Sensor1ReportActivity.this).setDownloadUrl(url).setFileName(file_name).build();
                    } else {
                        String msg = json.getString("msg");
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

    /**
     * Request code for the storage prompt, checked in onRequestPermissionsResult.
     */
    private final int WRITE_PERMISSION = 1000;

    private void checkPermission() {
        // Runtime storage permission applies only from API 23, and older versions go straight to
        // the export, as do API 30 and later: ReportDownload's own file in Downloads needs none
        // there (newer versions deny write access).
        if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 30) {
            // With write access already granted the export starts at once; otherwise it waits for
            // onRequestPermissionsResult.
            if (checkCallingOrSelfPermission(WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                getReport();
            else {
                // grantResults comes back in this order, index 0 for write and index 1 for read.
                requestPermissions(new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE}, WRITE_PERMISSION);
            }
        } else getReport();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // A cancelled or interrupted request delivers empty results.
        if (requestCode == WRITE_PERMISSION && grantResults.length > 1) {
            // Both must be granted before the export runs; a denial leaves the screen without any
            // message.
            int writePermission = grantResults[0];
            int readPermission = grantResults[1];
            if (writePermission == PackageManager.PERMISSION_GRANTED && readPermission == PackageManager.PERMISSION_GRANTED)
                getReport();
        }
    }
}
