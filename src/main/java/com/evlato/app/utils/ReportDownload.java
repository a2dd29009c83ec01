/*
 * The three setters fill fields that build() reads later from a background thread, so all three
 * must be set before build() is called. Each setter returns this so the calls can be chained.
 */
package com.evlato.app.utils;

import android.app.Activity;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads a report file off the main thread, saves it under its name in the public Downloads
 * folder and tells the user on the main thread. The callers ask for storage permission first.
 */
public class ReportDownload {

    private Activity activity;
    private String downloadUrl;
    private String fileName;

    public ReportDownload setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public ReportDownload setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    public ReportDownload setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    /**
     * Each call starts its own thread and its own OkHttpClient. The whole body is read into memory
     * before it is written, and an existing file with the same name is overwritten.
     */
    public void build() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String message;
                try {
                    Response response = new OkHttpClient().newCall(new Request.Builder().url(downloadUrl).build()).execute();
                    try {
                        // A non-2xx status becomes an IOException. No file is written in that
                        // case, and the user sees the same failure toast as for a network error.
                        if (!response.isSuccessful())
                            throw new IOException("HTTP " + response.code());
                        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                        // The result of mkdirs is ignored. If the folder is missing, the
                        // FileOutputStream below throws an IOException and the failure path runs.
                        dir.mkdirs();
                        File file = new File(dir, fileName);
                        FileOutputStream out = new FileOutputStream(file);
                        try {
                            out.write(response.body().bytes());
                        } finally {
                            out.close();
                        }
                        message = "Downloaded " + fileName;
                    } finally {
                        // The response is closed on success and on failure alike, and only after
                        // the file has been written.
                        response.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    message = "Download failed";
                }
                final String text = message;
                // A Toast must be shown on the UI thread. The message is copied into the final
                // local text so the inner Runnable can capture it.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }).start();
    }
}
