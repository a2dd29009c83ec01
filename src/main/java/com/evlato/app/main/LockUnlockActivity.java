/*
 * Shows and changes the lock and parking state of one asset chosen from the shared
 * Constants._assets list by the "position" intent extra. On start, getCurrentStatus fetches both
 * states from the server and tints the icons to match. Lock and unlock first ask for confirmation,
 * then oilCommand sends an engine command to the device, and its reply triggers changeStatus to
 * record the new lock state. Parking buttons call changeStatus directly, but only when the asset's
 * speed is zero. Every successful changeStatus ends by calling getCurrentStatus again, so the
 * icons always show what the server reports rather than what was tapped.
 */
package com.evlato.app.main;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonSyntaxException;
import com.evlato.app.R;
import com.evlato.app.databinding.ActivityLockUnlockBinding;
import com.evlato.app.pojo.Assets;
import com.evlato.app.utils.Constants;
import com.evlato.app.utils.StoreUserData;
import com.evlato.app.utils.Utils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LockUnlockActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set to this activity in onCreate and passed to every dialog, progress and alert helper.
     */
    Activity activity;
    ActivityLockUnlockBinding binding;
    /**
     * Index into Constants._assets; every request and label here reads the asset at this index.
     */
    int position = -1;
    StoreUserData storeUserData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        storeUserData = new StoreUserData(activity);
        Utils.setTheme(activity);
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_lock_unlock);

        // The caller must pass the asset's index as the "position" extra; -1 is only the fallback
        // when it is absent.
        position = getIntent().getIntExtra("position", -1);

        // Starts the asynchronous status fetch; the label below is filled at once from the cached
        // asset, not from this request.
        getCurrentStatus();
        // sensor1 "0" shows OFF; any other value, such as "1", shows ON.
        binding.staus.setText(Constants._assets.get(position).sensor1.equals("0") ? "OFF" : "ON");

    }

    @Override
    public void onClick(View v) {

        Log.i("TAG", "onClick: " + Constants._assets.get(position));

        // Lock needs confirmation because it sends a stop command to the vehicle's engine.
        if (v == binding.btnLock) {

            new AlertDialog.Builder(activity).setTitle(R.string.confirmation).setMessage(R.string.switch_off_asset).setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Status 1 tells oilCommand to record a lock through changeStatus(1) once the
                    // device accepts the command.
                    oilCommand(Constants._assets.get(position), "engineStop", 1);
                }
            }).setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).create().show();

        } else if (v == binding.btnUnlock) {

            new AlertDialog.Builder(activity).setTitle(R.string.confirmation).setMessage(R.string.switch_on_asset).setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Status 2 leads oilCommand to record an unlock through changeStatus(2).
                    oilCommand(Constants._assets.get(position), "engineResume", 2);
                }
            }).setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).create().show();

        } else if (v == binding.btnParking) {

            // Any exception in this block, such as a speed that is not an integer, shows the same
            // speed alert as a moving asset.
            try {
                // Parking state may only change while stopped: speed "0" passes, while "15" or
                // "abc" shows the alert.
                if (Integer.parseInt(Constants._assets.get(position).speed) == 0) {
                    // The active option is tinted with the toolbar's colour and the other is set
                    // to white, before the server confirms.
                    binding.ivParking.setTextColor(((ColorDrawable) binding.toolbar.getBackground()).getColor());
                    binding.ivNoParking.setColorFilter(ContextCompat.getColor(activity, R.color.white));
                    changeStatus(3);
                } else {
                    Utils.showAlert(activity, getString(R.string.speed_not_zero));
                }
            } catch (Exception e) {
                Utils.showAlert(activity, getString(R.string.speed_not_zero));
            }

        } else if (v == binding.btnNoParking) {

            try {
                if (Integer.parseInt(Constants._assets.get(position).speed) == 0) {
                    binding.ivNoParking.setColorFilter(((ColorDrawable) binding.toolbar.getBackground()).getColor());
                    binding.ivParking.setTextColor(ContextCompat.getColor(activity, R.color.white));
                    // Code 4 maps to the parking-unlock request in changeStatus.
                    changeStatus(4);
                } else {
                    Utils.showAlert(activity, getString(R.string.speed_not_zero));
                }
            } catch (Exception e) {
                Utils.showAlert(activity, getString(R.string.speed_not_zero));
            }

        } else if (v == binding.btnBack) {
            finish();
        }
    }

    /**
     * Asks the server for the asset's lock and parking flags and tints the icons; a false "result"
     * shows the server's "msg" instead.
     */
    public void getCurrentStatus() {
        Utils.showProgress(activity);
        Utils.callApi().get_lock_unlock(Constants._assets.get(position).assets_id).enqueue(new Callback<ResponseBody>() {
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

                            // lock_lat true highlights the lock icon in the toolbar colour and
                            // whitens unlock; false does the reverse.
                            if (jsonObject.getBoolean("lock_lat")) {
                                binding.ivLock.setColorFilter(((ColorDrawable) binding.toolbar.getBackground()).getColor());
                                binding.ivUnlock.setColorFilter(ContextCompat.getColor(activity, R.color.white));
                            } else {
                                binding.ivUnlock.setColorFilter(((ColorDrawable) binding.toolbar.getBackground()).getColor());
                                binding.ivLock.setColorFilter(ContextCompat.getColor(activity, R.color.white));
                            }

                            // parking_lat works the same way for the parking and no-parking icons.
                            if (jsonObject.getBoolean("parking_lat")) {
                                binding.ivParking.setTextColor(((ColorDrawable) binding.toolbar.getBackground()).getColor());
                                binding.ivNoParking.setColorFilter(ContextCompat.getColor(activity, R.color.white));
                            } else {
                                binding.ivNoParking.setColorFilter(((ColorDrawable) binding.toolbar.getBackground()).getColor());
                                binding.ivParking.setTextColor(ContextCompat.getColor(activity, R.color.white));
                            }

                        } else {
                            Utils.showAlert(activity, jsonObject.getString("msg"));
                        }
                    } else {
                        Utils.serverError(activity);
                    }
                } catch (IOException | JSONException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                    Utils.serverError(activity);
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

    /**
     * Sends an engine command to the asset's device with the fixed protocol value "gt06", then
     * records the matching lock state.
     */
    public void oilCommand(Assets.AssetPOJO assetPOJO, String command, int status) {
        Utils.showProgress(activity);
        Utils.callApi().oilCommand(assetPOJO.device_id, "gt06", command).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Utils.dismissProgress();
                try {
                    if (response.code() == 200) {
                        String resp = response.body().string();
                        Log.i("API_Response", resp);
                        JSONObject jsonObject = new JSONObject(resp);

                        // The state is only recorded when the reply has a "msg" key; otherwise the
                        // raw reply text is shown and nothing changes.
                        if (jsonObject.has("msg")) {
                            Utils.showAlert(activity, jsonObject.getString("msg"));
                            // Only 1 records a lock; any other status value records an unlock.
                            if (status == 1) {
                                changeStatus(1);
                            } else {
                                changeStatus(2);
                            }
                        } else {
                            Utils.showAlert(activity, resp);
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

    /**
     * Maps 1 to lock, 2 to unlock, 3 to parking lock and 4 to parking unlock; any other value also
     * sends parking unlock.
     */
    public void changeStatus(int status) {
        Utils.showProgress(activity);

        Call<ResponseBody> call;
        switch (status) {
            case 1:
                call = Utils.callApi().set_lock(Constants._assets.get(position).assets_id);
                break;
            case 2:
                call = Utils.callApi().set_unlock(Constants._assets.get(position).assets_id);
                break;
            case 3:
                call = Utils.callApi().set_parking_lock(Constants._assets.get(position).assets_id);
                break;
            case 4:
                call = Utils.callApi().set_parking_unlock(Constants._assets.get(position).assets_id);
                break;
            default:
                call = Utils.callApi().set_parking_unlock(Constants._assets.get(position).assets_id);
                break;
        }
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Utils.dismissProgress();
                try {
                    if (response.code() == 200) {
                        String resp = response.body().string();
                        Log.i("API_Response", resp);
                        JSONObject jsonObject = new JSONObject(resp);
                        // The reply must contain "msg"; without it the JSONException path shows a
                        // server error and the refresh is skipped.
                        Utils.showAlert(activity, jsonObject.getString("msg"));
                        // Refreshes from the server so the icons reflect the stored state,
                        // overriding the optimistic tint set for parking.
                        getCurrentStatus();
                    } else {
                        Utils.serverError(activity);
                    }
                } catch (IOException | JSONException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                    Utils.serverError(activity);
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
