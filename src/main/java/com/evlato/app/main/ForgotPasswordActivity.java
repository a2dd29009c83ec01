/*
 * Sends a password reset request for the entered username through the shared API client and
 * reports the result. onClick checks the field and connectivity, then forgotPassword shows a
 * progress dialog, queues the request and handles the reply in its callback. A 200 reply shows the
 * server's "msg" text and closes the screen; any other outcome shows the shared server error.
 */
package com.evlato.app.main;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonSyntaxException;
import com.evlato.app.R;
import com.evlato.app.databinding.ActivityForgotPasswordBinding;
import com.evlato.app.utils.StoreUserData;
import com.evlato.app.utils.Utils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordActivity extends AppCompatActivity implements View.OnClickListener {
    Activity activity;
    ActivityForgotPasswordBinding binding;
    StoreUserData storeUserData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        storeUserData = new StoreUserData(activity);
        Utils.setTheme(activity);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password);
    }

    @Override
    public void onClick(View v) {
        // Every click handled here runs the same checks, whichever view was tapped: an empty
        // username alerts first, then a missing connection.
        if (Utils.isEmpty(binding.edEmail))
            Utils.showAlert(activity, getString(R.string.enter_username));
        else if (!Utils.isOnline(activity))
            Utils.internetAlert(activity);
        else
            forgotPassword();
    }


    public void forgotPassword() {
        Utils.showProgress(activity);
        // The call is asynchronous; the progress dialog shown above is dismissed in both
        // callbacks.
        Utils.callApi().forgotpassword(binding.edEmail.getText().toString())
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        Utils.dismissProgress();
                        try {
                            // Only status 200 counts as success. The body is read once as a
                            // string, logged, then parsed for "msg".
                            if (response.code() == 200) {
                                String res = response.body().string();
                                Log.i("API_Response", res);
                                JSONObject jsonObject = new JSONObject(res);
                                Toast.makeText(activity, jsonObject.getString("msg"), Toast.LENGTH_LONG).show();
                                finish();
                            } else
                                Utils.serverError(activity);
                        } catch (IOException | JSONException | NullPointerException | JsonSyntaxException e) {
                            // A null body, an unreadable stream or a reply without a "msg" string
                            // ends here and shows the server error instead of closing the screen.
                            e.printStackTrace();
                            Utils.serverError(activity);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Network failures and cancelled calls arrive here rather than in
                        // onResponse.
                        t.printStackTrace();
                        Utils.dismissProgress();
                        Utils.serverError(activity);
                    }
                });
    }
}
