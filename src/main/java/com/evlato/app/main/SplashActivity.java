/*
 * Shows a splash screen and, after a 1.5-second delay, routes the user. If a USER_ID is already
 * stored, it fetches a unique id through IMEIidFromServer and then logs in again with the stored
 * credentials. If not, it opens LoginActivity. login() sends the stored IMEI, name, password, FCM
 * token, platform and an app-name/version tag. A true result stores the user id, sensor and dealer
 * fields and opens MainActivity; a false result opens LoginActivity. Each handled response
 * finishes the splash, and all state passes through StoreUserData.
 */
package com.evlato.app.main;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonSyntaxException;
import com.evlato.app.R;
import com.evlato.app.service.SoundService;
import com.evlato.app.utils.IMEIidFromServer;
import com.evlato.app.utils.LogTag;
import com.evlato.app.utils.StoreUserData;
import com.evlato.app.utils.Utils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends AppCompatActivity {

    private Activity activity;
    private StoreUserData storeUserData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        storeUserData = new StoreUserData(activity);
        Utils.setTheme(activity);
        setContentView(R.layout.activity_splash);

        storeUserData = new StoreUserData(activity);
        Utils.getFirebaseToken(getApplicationContext());
        Utils.getUni(getApplicationContext());

        // Handler() with no arguments binds to the current thread's looper, here the main thread,
        // so run() executes on the UI thread after 1500 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Any non-empty stored USER_ID counts as an earlier login. An empty string goes
                // straight to LoginActivity.
                if (storeUserData.getString("USER_ID").length() > 0) {
                    stopService(new Intent(SplashActivity.this, SoundService.class));
                    Utils.getFirebaseToken(SplashActivity.this.getApplicationContext());
                    Utils.getUni(SplashActivity.this.getApplicationContext());
                    // login() runs only from success(). On fail() the message is logged and shown,
                    // and the splash stays open without navigating.
                    new IMEIidFromServer(SplashActivity.this.getApplicationContext()).getUniqueId(new IMEIidFromServer.GetUniqueId() {
                                @Override
                                public void success() {
                                    String USER_IMEI = storeUserData.getString("USER_IMEI");
                                    if (USER_IMEI.length() > 0) {
                                        // Copies the stored IMEI to the store that login() reads
                                        // through the static getter. It is written only when
                                        // non-empty, so an empty value never overwrites it.
                                        StoreUserData.setString(getApplicationContext(), "USER_IMEI", USER_IMEI);
                                    }
                                    login();
                                }

                                @Override
                                public void fail(String msg) {
                                    LogTag.e("msg : " + msg);
                                    Utils.showAlert(activity, msg);
                                }
                            })
                            .build();
                } else {
                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                    finish();
                }
            }
        }, 1500);
    }

    public void login() {
        Utils.getFirebaseToken(getApplicationContext());
        // If the package lookup fails, -1 remains, and the tag sent becomes "<app_name>_-1".
        int versionCode = -1;
        try {
            PackageInfo pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
            versionCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String IMEI = StoreUserData.getString(getApplicationContext(), "USER_IMEI");

        LogTag.e("USER_IMEI " + IMEI);

        Utils.callApi().login(IMEI, storeUserData.getString("USER_NAME"), storeUserData.getString("USER_PASSWORD"), storeUserData.getString("USER_FCM"),
                "Android", getString(R.string.app_name) + "_" + versionCode).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // Only HTTP 200 bodies are parsed. Any other code shows a server error and
                    // closes the splash.
                    if (response.code() == 200) {
                        String api_response = response.body().string();
                        Log.i("API_Response", api_response);
                        JSONObject object = new JSONObject(api_response);
                        // On success, "msg" carries the user id. The response keys spelled
                        // "delear_logo" and "delear_name" are stored under "dealer_logo" and
                        // "dealer_name".
                        if (object.getBoolean("result")) {
                            storeUserData.setString("USER_ID", object.getString("msg"));
                            storeUserData.setString("senser1", object.getString("senser1"));
                            storeUserData.setString("senser2", object.getString("senser2"));
                            storeUserData.setString("dealer_logo", object.getString("delear_logo"));
                            storeUserData.setString("dealer_name", object.getString("delear_name"));
                            startActivity(new Intent(activity, MainActivity.class));
                        } else {
                            startActivity(new Intent(activity, LoginActivity.class));
                        }
                        // Finishing after either navigation removes the splash from the back
                        // stack.
                        finish();
                    } else {
                        Utils.serverError(activity);
                        finish();
                    }
                } catch (IOException | JSONException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                    Utils.showAlert(activity, getString(R.string.server_error), true);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                Utils.dismissProgress();
                Utils.serverError(activity);
                finish();
            }
        });
    }

}
