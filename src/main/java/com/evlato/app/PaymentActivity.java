/*
 * Lets the user pay in an embedded WebView, then settles the outcome by downloading the same URL
 * again on a worker thread rather than reading the WebView. The worker matches the page text
 * against a status pattern and posts the verdict to the main looper. There the progress dialog
 * closes, the result is set and the activity finishes. Done and back both start this same check.
 */
package com.evlato.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.evlato.app.utils.Utils;

import java.io.IOException;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Shows the payment page of the "url" extra. Leaving it (Done or back) reads the page again and
 * returns RESULT_OK with the "action" "done" when the page says paid, else "unpaid".
 */
public class PaymentActivity extends AppCompatActivity {

    Activity activity;
    WebView webView;
    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment);
        activity = this;
        url = getIntent().getStringExtra("url");

        webView = findViewById(R.id.webView);
        // With a WebViewClient set, links open inside this WebView rather than in another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);

        findViewById(R.id.btn_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPayment();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back does not close the screen directly; the check finishes the activity once it ends.
        checkPayment();
    }

    private void checkPayment() {
        Utils.showProgress(activity);
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean paid = false;
                try {
                    // A blocking OkHttp call on a fresh client, which is why the check needs its
                    // own thread.
                    String page = new OkHttpClient().newCall(new Request.Builder().url(url).build())
                            .execute().body().string();
                    // For example, id="status"> paid </span> matches, while id="status">unpaid<
                    // does not, because only whitespace may sit between > and paid.
                    paid = Pattern.compile("id=\"status\">\\s*paid\\s*<").matcher(page).find();
                } catch (IOException | IllegalArgumentException e) {
                    // An I/O error or a url OkHttp cannot parse leaves paid false, so the result
                    // is "unpaid".
                    e.printStackTrace();
                }
                final String action = paid ? "done" : "unpaid";
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Utils.dismissProgress();
                        setResult(RESULT_OK, new Intent().putExtra("action", action));
                        finish();
                    }
                });
            }
        }).start();
    }
}
