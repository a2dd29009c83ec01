/*
 * Lists KMS summary rows for a date, time and asset range taken from the launching intent, loading
 * them page by page as the user scrolls, and can export the same range as a file. onCreate wires
 * the list adapter and requests page 1; the adapter's load-more callback appends a null
 * placeholder row, increments page and requests the next page. A good response swaps the
 * placeholder for the new rows, while any failure goes through loadFailed, which removes the
 * placeholder and steps page back. The download icon runs the storage permission check, then
 * getReport, which asks for an export and hands the returned URL to ReportDownload.
 */
package com.evlato.app.main;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.evlato.app.R;
import com.evlato.app.adapter.KMSReportAdapter;
import com.evlato.app.databinding.ActivityKmsreportBinding;
import com.evlato.app.pojo.KmsSummary;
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

public class KMSReportActivity extends AppCompatActivity implements View.OnClickListener {
    ActivityKmsreportBinding binding;
    LinearLayoutManager layoutManager;
    KMSReportAdapter adapter;
    /**
     * page is the last page requested, starting at 1; totalPages comes from each response and
     * stops further loads.
     */
    int position, page = 1, totalPages = 1;

    /**
     * Passed to the adapter, so both work on this list; a null entry at the end marks a page still
     * loading.
     */
    ArrayList<KmsSummary.KMSPojo> arrReport = new ArrayList<>();
    Activity activity;
    StoreUserData storeUserData;
    /**
     * Request code that onRequestPermissionsResult matches against.
     */
    private final int WRITE_PERMISSION = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = KMSReportActivity.this;
        storeUserData = new StoreUserData(activity);
        Utils.setTheme(activity);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_kmsreport);
        position = getIntent().getIntExtra("position", -1);

        layoutManager = new LinearLayoutManager(activity);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setHasFixedSize(true);
        adapter = new KMSReportAdapter(activity, binding.recyclerView, arrReport);
        binding.recyclerView.setAdapter(adapter);

        // Offline, an alert is shown instead of the first request.
        if (Utils.isOnline(activity)) {
            getKMSReports();
        } else {
            Utils.internetAlert(activity);
        }
        adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // With page 1 of 3 loaded, scrolling adds a placeholder and requests page 2; once
                // page equals totalPages nothing happens.
                if (page < totalPages) {
                    arrReport.add(null);
                    // The insert notice is posted to this thread's looper so it runs after the
                    // current call returns, not inside it.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            adapter.notifyItemInserted(arrReport.size() - 1);
                        }
                    });
                    page++;
                    if (Utils.isOnline(activity)) {
                        getKMSReports();
                    } else {
                        // Posted after the insert notice, so the removal is announced after the
                        // insert it undoes.
                        new Handler().post(() -> loadFailed());
                    }
                }
            }
        });
        binding.imgDownloadReport.setOnClickListener(this);
    }

    /** A later page that did not come: its loading row goes and scrolling asks for it again. */
    private void loadFailed() {
        // remove(null) drops the first null; with rows 0 to 19 and the placeholder at 20, size
        // becomes 20, the index announced. On page 1 no placeholder exists, so nothing changes and
        // page stays at 1.
        if (arrReport.remove(null)) {
            adapter.notifyItemRemoved(arrReport.size());
            page--;
            adapter.setLoaded();
        }
    }

    /**
     * Requests the current page for the range in the intent extras; page 1 shows progress and
     * replaces the list, later pages replace the placeholder and append.
     */
    public void getKMSReports() {
        if (page == 1)
            Utils.showProgress(activity);
        Log.i("TAG", "getKMSReports: " + storeUserData.getString("USER_ID") + "\n\n" + getIntent().getStringExtra("startDate") + "\n" + getIntent().getStringExtra("endDate")
                + "\n" + getIntent().getStringExtra("assetId"));
        Call<ResponseBody> call = Utils.callApi().get_kmslist(storeUserData.getString("USER_ID"), getIntent().getStringExtra("startDate"), getIntent().getStringExtra("endDate")
                , getIntent().getStringExtra("startTime"), getIntent().getStringExtra("endTime")
                , getIntent().getStringExtra("assetId"), page);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Called for every page, though only page 1 showed progress.
                Utils.dismissProgress();
                try {
                    if (response.code() == 200) {
                        String res = response.body().string();
                        Log.i("TAG", "onResponse: " + res);
                        Reader reader = new StringReader(res);
                        Gson gson = new Gson();

                        KmsSummary kmsSummary = gson.fromJson(reader, KmsSummary.class);
                        // Read from each response, so a changed total moves the point where
                        // loading stops.
                        totalPages = kmsSummary.total_pages;
                        if (page == 1) {
                            arrReport.clear();
                        } else {
                            // Takes the placeholder to be the last row and removes it before the
                            // new rows are appended.
                            arrReport.remove(arrReport.size() - 1);
                            adapter.notifyItemRemoved(arrReport.size());
                        }
                        arrReport.addAll(kmsSummary.list);
                        Log.i("TAG", "onResponse: page = " + page + "-\n total - " + totalPages + "\n" + kmsSummary.list.size());
                        adapter.notifyDataSetChanged();
                        adapter.setLoaded();
                    } else {
                        // On page 1, loadFailed finds no placeholder and changes nothing.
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

    @Override
    public void onClick(View v) {
        // Both checks run on every click; only these two views trigger anything.
        if (v == binding.btnBack) {
            finish();
        }
        if (v == binding.imgDownloadReport) {
            checkPermission();
        }
    }

    /**
     * Passes "kms_summery_export" as the last argument instead of a page number, and expects JSON
     * with result, file and file_name, or msg when refused.
     */
    public void getReport() {
        Utils.showProgress(activity);
        Call<ResponseBody> call = Utils.callApi().get_kmslist(storeUserData.getString("USER_ID"), getIntent().getStringExtra("startDate"), getIntent().getStringExtra("endDate")
                , getIntent().getStringExtra("startTime"), getIntent().getStringExtra("endTime"), getIntent().getStringExtra("assetId"), "kms_summery_export");
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Utils.dismissProgress();
                try {
                    // The body bytes are decoded with the platform default charset.
                    String res = new String(response.body().bytes());
                    JSONObject jsonObject = new JSONObject(res);
                    // result may be "true" in any casing; any other value shows the server's msg
                    // instead.
                    if (jsonObject.getString("result").toLowerCase().equals("true")) {
                        String fileURL = jsonObject.getString("file");
                        String fileName = jsonObject.getString("file_name");
                        new ReportDownload()
                                .setActivity(KMSReportActivity.this)
                                .setDownloadUrl(fileURL)
                                .setFileName(fileName).build();
                    } else {
                        String message = jsonObject.getString("msg");
                        Utils.showAlert(activity, message);
                    }
                } catch (Exception e) {
                    // Missing keys, bad JSON or a null body all end in the generic server error.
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
     * Runtime permission checks apply from API 23 to 29. Below that, the download starts at once,
     * as from API 30, where ReportDownload's own file in Downloads needs none (newer versions deny
     * write access).
     */
    private void checkPermission() {
        // For example, API 28 without the grant asks for write and read together, while API 22 or
        // 31 downloads at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT < 30) {
            //WRITE_EXTERNAL_STORAGE Permission check
            if (checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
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
        // a cancelled request delivers an empty result array
        if (requestCode == WRITE_PERMISSION && grantResults.length > 1) {
            // Results come in request order: write first, then read.
            int writeExternalStorage = grantResults[0];
            int readExternalStorage = grantResults[1];
            // Only when both are granted does the download start; a denial does nothing further.
            if (writeExternalStorage == PackageManager.PERMISSION_GRANTED && readExternalStorage == PackageManager.PERMISSION_GRANTED) {
                getReport();
            }
        }
    }
}
