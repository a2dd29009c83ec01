/*
 * Lets the user record a fuel quantity for one asset and then refreshes that asset's cached entry.
 * The asset is picked by the "position" intent extra, used as an index into Constants._assets. The
 * add button checks the liters field and then calls addFuel, which posts the value. When the
 * server answers with a true "result", addFuel chains into getAssetDetail, which fetches the asset
 * again, writes it back at the same index and closes the screen.
 */
package com.evlato.app.main;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.evlato.app.R;
import com.evlato.app.databinding.ActivityAddFuelBinding;
import com.evlato.app.pojo.Assets;
import com.evlato.app.utils.Constants;
import com.evlato.app.utils.StoreUserData;
import com.evlato.app.utils.Utils;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.lang.reflect.Modifier;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddFuelActivity extends AppCompatActivity {
    ActivityAddFuelBinding binding;
    Activity activity;
    /**
     * In this file it is only read, to supply the stored "USER_ID" that getAssetDetail sends with
     * the detail request.
     */
    StoreUserData storeUserData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = AddFuelActivity.this;
        storeUserData = new StoreUserData(activity);
        Utils.setTheme(activity);
        binding = DataBindingUtil.setContentView(this,R.layout.activity_add_fuel);
        binding.btnAddFuel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only emptiness is checked here; the text is not parsed as a number and is sent
                // unchanged by addFuel.
                if (Utils.isEmpty(binding.edFuelLiters)){
                    Utils.showAlert(activity,getString(R.string.enter_fuel_quantity));
                }else {
                    addFuel();
                }
            }
        });
        binding.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public void addFuel() {
        // This progress stays visible on the success path into getAssetDetail, whose callbacks
        // dismiss it.
        Utils.showProgress(activity);
        // The activity must be started with a "position" extra that is a valid index into
        // Constants._assets, since the default of -1 is used directly as an index. The asset id is
        // looked up at call time.
        Utils.callApi().add_fuel_value(Constants._assets.get(getIntent().getIntExtra("position",-1)).assets_id,binding.edFuelLiters.getText().toString()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200){
                        // The body is read once into a string so it can be both logged and parsed;
                        // a second read of the same body would not give the content again.
                        String s = response.body().string();
                        Log.i("API_Response",s);
                        JSONObject jsonObject = new JSONObject(s);
                        // getBoolean throws JSONException when "result" is missing or not a
                        // boolean, which lands in the catch below and is reported as a server
                        // error.
                        if (jsonObject.getBoolean("result")){
                            getAssetDetail();
                        }else {
                            Utils.dismissProgress();
                            Utils.showAlert(activity,jsonObject.getString("msg"));
                        }
                    }else {
                        Log.i("TAG", "onResponse: "+response.code());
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
     * Runs only after a successful add; the progress dialog shown by addFuel is dismissed at the
     * start of onResponse, or in onFailure.
     */
    public void getAssetDetail() {
        Utils.callApi().get_assets_detail_by_id(storeUserData.getString("USER_ID"), Constants._assets.get(getIntent().getIntExtra("position",-1)).assets_id).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Utils.dismissProgress();
                try {
                    if (response.code() == 200) {
                        String s = response.body().string();
                        Log.i("TAG", "onCreateView: " + s);
                        Reader reader = new StringReader(s);
                        GsonBuilder gsonBuilder = new GsonBuilder();
                        // Fields that are final, transient or static are skipped, so Gson fills
                        // only ordinary instance fields of Assets from the JSON.
                        gsonBuilder.excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC);
                        Gson gson = gsonBuilder.create();
                        Assets assets = gson.fromJson(reader, Assets.class);
                        // When the server returns no matching asset, the cache is left as it was
                        // and the activity stays open.
                        if (assets.list.size() == 0){

                        }else {
                            // Only the first returned asset is kept, and it replaces the entry at
                            // the same index, so code reading Constants._assets after this
                            // activity finishes sees the refreshed asset.
                            Constants._assets.set(getIntent().getIntExtra("position",-1),assets.list.get(0));
                                        finish();
                        }
                    } else {
                        Log.i("TAG", "onResponse: " + response.code());
                        Utils.serverError(activity);
                    }
                } catch (IOException | NullPointerException| JsonSyntaxException e) {
                    e.printStackTrace();
                    Utils.serverError(activity);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                Utils.serverError(activity);
                Utils.dismissProgress();
            }
        });
    }
}
