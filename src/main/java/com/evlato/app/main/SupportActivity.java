/*
 * A support form sends a mobile number, problem title and description, together with the stored
 * USER_ID, to the raise_support API. onClick validates the three fields in order and checks
 * connectivity last, then calls raiseSupport. raiseSupport shows a progress indicator and enqueues
 * the request. Both callbacks dismiss the indicator, and the server's "msg" text is shown whether
 * the result is true or false.
 */
package com.evlato.app.main;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonSyntaxException;
import com.evlato.app.R;
import com.evlato.app.databinding.ActivitySupportBinding;
import com.evlato.app.utils.StoreUserData;
import com.evlato.app.utils.Utils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SupportActivity extends AppCompatActivity implements View.OnClickListener {

    ActivitySupportBinding binding;
    Activity activity;
    StoreUserData storeUserData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // storeUserData provides the USER_ID that raiseSupport reads at send time.
        storeUserData = new StoreUserData(activity);
        Utils.setTheme(activity);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_support);
    }

    @Override
    public void onClick(View view) {
        if (view == binding.btnBack) {
            finish();
        } else if (view == binding.btnSend) {
            // The first empty field stops validation with its own alert, and the network is
            // checked only once all three fields are filled.
            if (Utils.isEmpty(binding.edMobileNumber)) {
                Utils.showAlert(activity, getString(R.string.enter_mobile_number));
            } else if (Utils.isEmpty(binding.edProblem)) {
                Utils.showAlert(activity, getString(R.string.enter_problem));
            } else if (Utils.isEmpty(binding.edDescription)) {
                Utils.showAlert(activity, getString(R.string.enter_description));
            } else if (!Utils.isOnline(activity)) {
                Utils.internetAlert(activity);
            } else {
                raiseSupport();
            }
        }
    }

    public void raiseSupport() {
        // Both onResponse and onFailure dismiss this progress indicator.
        Utils.showProgress(activity);
        Utils.callApi().raise_support(storeUserData.getString("USER_ID"), binding.edMobileNumber.getText().toString(),
                binding.edProblem.getText().toString(), binding.edDescription.getText().toString()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Dismissing before parsing means every later path, including exceptions, leaves
                // the indicator closed.
                Utils.dismissProgress();
                try {
                    if (response.code() == 200) {
                        String api_response = response.body().string();
                        Log.i("TAG", "onResponse: " + api_response);
                        JSONObject object = new JSONObject(api_response);
                        // Both outcomes show the server's "msg". The true case uses the overload
                        // with an extra true argument.
                        if (object.getBoolean("result")) {
                            Utils.showAlert(activity, object.getString("msg"), true);
                        } else {
                            Utils.showAlert(activity, object.getString("msg"));
                        }
                    } else {
                        Utils.serverError(activity);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Utils.serverError(activity);
                } catch (JSONException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                Utils.dismissProgress();
                Utils.serverError(activity);
            }
        });
    }
}
