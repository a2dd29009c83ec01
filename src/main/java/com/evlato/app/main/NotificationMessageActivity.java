/*
 * Shows the notification text from the "message" extra while SoundService plays. OK stops the
 * sound, fetches the user's assets, appends them to the shared Constants._assets list and opens
 * VehicleDetailActivity at the index of the asset named by the "assets_id" extra. Cancel stops the
 * sound and closes the screen. onDestroy stops the service too, so any other way of leaving the
 * screen also ends the sound.
 */
package com.evlato.app.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.evlato.app.R;
import com.evlato.app.databinding.ActivityNotificationMessageBinding;
import com.evlato.app.pojo.Assets;
import com.evlato.app.service.SoundService;
import com.evlato.app.utils.Constants;
import com.evlato.app.utils.StoreUserData;
import com.evlato.app.utils.Utils;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Modifier;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationMessageActivity extends AppCompatActivity implements View.OnClickListener {

    ActivityNotificationMessageBinding binding;
    Activity activity;
    StoreUserData storeUserData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        storeUserData = new StoreUserData(activity);
        Utils.setTheme(activity);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification_message);
        binding.tvMessage.setText(getIntent().getStringExtra("message"));
        // Both buttons stop this service before doing anything else, so it plays until one of them
        // is pressed or the screen is closed.
        startService(new Intent(NotificationMessageActivity.this, SoundService.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopService(new Intent(activity, SoundService.class));
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnOk) {
            // The sound stops even when the device is offline. In that case the screen stays open
            // after the alert, so OK can be pressed again.
            stopService(new Intent(activity, SoundService.class));
            if (Utils.isOnline(activity)) {
                getAllAssets();
            } else {
                Utils.internetAlert(activity);
            }
        } else if (v == binding.btnCancel) {
            stopService(new Intent(activity, SoundService.class));
            finish();
        }
    }


    /**
     * Uses the same request as the map screen, but it opens the detail screen instead of drawing a
     * marker.
     */
    public void getAllAssets() {
        Utils.showProgress(activity);
        Call<ResponseBody> call = Utils.callApi().get_assets(storeUserData.getString("USER_ID"));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                Utils.dismissProgress();
                try {
                    if (response.code() == 200) {
                        Gson gson;
                        String jsonStr = response.body().string();
                        Log.i("TAG", "onResponse: " + jsonStr);
                        StringReader reader = new StringReader(jsonStr);
                        GsonBuilder gsonBuilder = new GsonBuilder();
                        // Besides the static and transient fields that Gson skips by default, this
                        // also skips final fields of Assets during parsing.
                        gsonBuilder.excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC);
                        gson = gsonBuilder.create();
                        Assets assets = gson.fromJson(reader, Assets.class);
                        // Appends rather than replaces, so assets loaded earlier stay in the list.
                        // For example, if asset 7 already sits at index 2 and the new copy lands
                        // at index 9, the search below stops at the first match and pos is 2.
                        Constants._assets.addAll(assets.list);
                        int pos = -1;
                        for (int i = 0; i < Constants._assets.size(); i++) {
                            if (getIntent().getIntExtra("assets_id", -1) == Constants._assets.get(i).assets_id) {
                                pos = i;
                                break;
                            }
                        }
                        // When no asset matches, pos stays -1 and is passed to the detail screen
                        // as it is.
                        activity.startActivity(new Intent(activity, VehicleDetailActivity.class)
                                .putExtra("openMain", true)
                                .putExtra("position", pos));
                        // Closes this screen right after starting the detail screen, so it is no
                        // longer in the back stack.
                        finish();
                    } else {
                        Utils.serverError(activity);
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                    Utils.serverError(activity);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                t.printStackTrace();
                Utils.serverError(activity);
            }
        });
    }
}
