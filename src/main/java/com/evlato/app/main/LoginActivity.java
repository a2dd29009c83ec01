/*
 * Signs a user in and stores the session, asking on start for location, storage and phone-state
 * permissions. A login tap validates both fields and connectivity, then IMEIidFromServer must
 * report success before login() runs. login() sends the stored USER_IMEI, the credentials, the
 * stored USER_FCM token, the platform and an app-name-and-version tag. A true "result" saves the
 * credentials and the reply's fields to StoreUserData and opens MainActivity. If any permission is
 * denied, a dialog opens the app's settings page and askOnceAgain makes the next onResume check
 * again.
 */
package com.evlato.app.main;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonSyntaxException;
import com.evlato.app.R;
import com.evlato.app.databinding.ActivityLoginBinding;
import com.evlato.app.utils.IMEIidFromServer;
import com.evlato.app.utils.LogTag;
import com.evlato.app.utils.StoreUserData;
import com.evlato.app.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {

    Activity activity;
    ActivityLoginBinding binding;
    StoreUserData storeUserData;
    List<String> permissionsList = new ArrayList<>();
    /**
     * Set when the user is sent to system settings, so the next onResume checks permissions
     * exactly once more.
     */
    boolean askOnceAgain = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        storeUserData = new StoreUserData(activity);
        Utils.setTheme(activity);
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_login);
        checkPermissions();

        // The token and unique id are fetched here and again on every tap, so they have another
        // chance to be ready before login reads them.
        Utils.getFirebaseToken(getApplicationContext());
        Utils.getUni(getApplicationContext());
    }

    @Override
    public void onClick(View v) {
        Utils.getFirebaseToken(activity);
        Utils.getUni(getApplicationContext());
        if (v == binding.btnLogin) {
            if (Utils.isEmpty(binding.edUsername)) {
                Utils.showAlert(activity, getString(R.string.enter_user_name));
            } else if (Utils.isEmpty(binding.edPassword)) {
                Utils.showAlert(activity, getString(R.string.enter_password));
            } else if (!Utils.isOnline(activity)) {
                Utils.internetAlert(activity);
            } else {

                // login() runs only from the success callback; on failure the message is logged
                // and shown and no request is sent.
                new IMEIidFromServer(getApplicationContext()).getUniqueId(new IMEIidFromServer.GetUniqueId() {
                    @Override
                    public void success() {
                        login();
                    }

                    @Override
                    public void fail(String msg) {
                        LogTag.e("msg : " + msg);
                        Utils.showAlert(activity, msg);
                    }
                }).build();
            }
        } else if (v == binding.btnForgotPassword) {
            startActivity(new Intent(activity, ForgotPasswordActivity.class));
        }
    }

    public void login() {
        String tokenValue = storeUserData.getString("USER_FCM");
        Utils.showProgress(activity);
        // The version is sent as app_name + "_" + versionCode; code 12 gives "<app name>_12", and
        // an unknown package gives "_-1".
        int versionCode;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionCode = pInfo.versionCode;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionCode = -1;
        }
        String uid = StoreUserData.getString(getApplicationContext(), "USER_IMEI");
        LogTag.e("USER_IMEI " + uid);
        // The form fields are read when the request is built, and read again on success to be
        // stored.
        Utils.callApi().login(uid, binding.edUsername.getText().toString(), binding.edPassword.getText().toString(), tokenValue, "Android", getString(R.string.app_name) + "_" + versionCode).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Utils.dismissProgress();
                try {
                    if (response.code() == 200) {
                        String resp = response.body().string();
                        Log.i("API_Response", resp);
                        JSONObject jsonObject = new JSONObject(resp);
                        boolean result = jsonObject.getBoolean("result");
                        if (result) {

                            storeUserData.setString("USER_NAME", binding.edUsername.getText().toString());
                            storeUserData.setString("USER_PASSWORD", binding.edPassword.getText().toString());
                            // On success the server's "msg" field carries the user id; on failure
                            // the same field holds the error text shown below.
                            storeUserData.setString("USER_ID", jsonObject.getString("msg"));
                            storeUserData.setString("senser1", jsonObject.getString("senser1"));
                            storeUserData.setString("senser2", jsonObject.getString("senser2"));
                            // The reply's "delear_" keys are stored under "dealer_" names; a
                            // missing key throws JSONException before MainActivity starts.
                            storeUserData.setString("dealer_logo", jsonObject.getString("delear_logo"));
                            storeUserData.setString("dealer_name", jsonObject.getString("delear_name"));
                            // Each login resets the stored map type to 1.
                            storeUserData.setInt("MAP_TYPE", 1);

                            startActivity(new Intent(activity, MainActivity.class));
                            // Finishing removes the login screen so Back from MainActivity does
                            // not return to it.
                            finish();
                        } else {
                            Utils.showAlert(activity, jsonObject.getString("msg"));
                        }
                    } else {
                        Utils.serverError(activity);
                    }
                } catch (IOException | JSONException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                    Utils.serverError(activity);
                    Log.i("TAG", "onResponse:exception " + e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                Utils.dismissProgress();
                Utils.serverError(activity);
                Log.i("TAG", "onFailure: " + t.getMessage());
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // permissionsList is emptied on every resume.
        permissionsList.clear();
        if (askOnceAgain) {
            askOnceAgain = false;
            checkPermissions();
        }
    }

    private void showCustomDialog(String msg, DialogInterface.OnClickListener listener) {
        // Not cancelable, so the user has to tap Ok, which runs the listener.
        new AlertDialog.Builder(activity).setMessage(msg).setPositiveButton("Ok", listener).setCancelable(false).create().show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        switch (requestCode) {
            // 99 is the request code used by checkPermissions.
            case 99:

                boolean showPermissionDialog = false;

                // permissions and grantResults are parallel arrays; index i of one matches index i
                // of the other.
                for (int i = 0; i < permissions.length; i++) {

                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {

                        Log.d("Permissions", "Permission Granted: " + permissions[i]);

                    } else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                        showPermissionDialog = true;
                        Log.d("Permissions", "Permission Denied: " + permissions[i]);
                    }
                }

                // A single denied permission is enough to send the user to the settings page.
                if (showPermissionDialog) {

                    showCustomDialog("You need to allow access to some permissions.", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            // The flag is set once settings open, so returning to this screen
                            // triggers checkPermissions from onResume.
                            askOnceAgain = true;
                        }
                    });
                    return;
                }

                break;
            default:
                // Other request codes fall through to the default handling.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Collects only the permissions not yet granted and requests them together under code 99.
     */
    private void checkPermissions() {

        int location = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
        int storage = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int phone = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE);

        List<String> listPermissionsNeeded = new ArrayList<>();

        if (location != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (storage != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (phone != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_PHONE_STATE);
        }
        // Nothing is requested when all three are granted; with location granted but storage and
        // phone missing, a two-item array is sent.
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(activity, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 99);
        }
    }
}
