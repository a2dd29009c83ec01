/*
 * Shows the signed-in user's assets from the server as a tappable list and returns the chosen ones
 * to the launching screen. onCreate reads the "ids" extra, attaches an empty adapter and starts
 * getAllAssets. Its callback fills list, marks the assets named in ids and refreshes the adapter.
 * The adapter and the activity share list and selectAssetsList: a tap flips an asset's flag, its
 * row colour and whether it is in selectAssetsList. The done button sends that list back as the
 * "data" extra with RESULT_OK. Being offline, a failed call or a bad reply shows an alert whose
 * button closes the screen.
 */
package com.evlato.app;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evlato.app.pojo.SelectAssets;
import com.evlato.app.utils.LogTag;
import com.evlato.app.utils.StoreUserData;
import com.evlato.app.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectAssetsActivity extends AppCompatActivity implements View.OnClickListener {
    private RecyclerView recyclerView;
    private SelectAdapter adapter;
    /**
     * Every asset from the server reply, in reply order. The adapter shows row i from entry i, so
     * rows appear only after getAllAssets fills it.
     */
    private List<SelectAssets> list = new ArrayList<>();
    /**
     * The assets handed back to the caller. Preselected assets join it when the list arrives,
     * others when they are tapped on.
     */
    private List<SelectAssets> selectAssetsList = new ArrayList<>();
    private Activity activity;
    private String action = "";
    /**
     * Comma-separated asset ids from the launching intent, or null when that extra is absent.
     */
    private String ids = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_assets);
        activity = this;
        recyclerView = findViewById(R.id.recyclerView);
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.img_done).setOnClickListener(this);
        action = getIntent().getStringExtra("action");
        ids = getIntent().getStringExtra("ids");
        LogTag.e("ids " + ids);
        // The adapter is attached before the request starts, so the callback only has to notify it
        // once the data is in.
        intiRecyclerView();
        getAllAssets();
    }

    private void intiRecyclerView() {
        adapter = new SelectAdapter();
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_done) {
            // An empty selection keeps the screen open instead of returning nothing.
            if (selectAssetsList.size() == 0) {
                Utils.showAlert(activity, "Please select devices");
            } else {
                Intent intent = new Intent();
                // ArrayList implements Serializable, so the cast holds for the list built here.
                intent.putExtra("data", (Serializable) selectAssetsList);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

        } else if (v.getId() == R.id.btn_back) {
            // No result is set on this path, so the caller receives RESULT_CANCELED.
            finish();
        }
    }

    /**
     * Loads the user's assets once, fills list and the preselected part of selectAssetsList, then
     * refreshes the adapter. Every failure ends in an alert that finishes the activity.
     */
    private void getAllAssets() {
        // This check runs before the progress indicator appears, so there is nothing to dismiss on
        // this path.
        if (!Utils.isOnline(activity)) {
            Utils.showAlert(activity, getString(R.string.internet_error), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    finish();
                }
            });
            return;
        }
        Utils.showProgress(activity);
        StoreUserData storeUserData = new StoreUserData(activity);
        // The user id comes from the value stored under "USER_ID" and is sent with the request as
        // read.
        String userId = storeUserData.getString("USER_ID");
        // Retrofit runs the request off the main thread and, on Android, calls back on the main
        // thread, so the callbacks can touch views and lists directly.
        Utils.callApi().get_assets(userId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The indicator is dismissed before parsing, so it is also cleared on the
                // parse-error path.
                Utils.dismissProgress();
                try {
                    // A non-success response has no body here, so this line throws and the catch
                    // below reports it.
                    String jsonResponse = new String(response.body().bytes());
                    JSONObject jsonObject = new JSONObject(jsonResponse);
                    LogTag.e("jsonObject " + jsonObject.toString());
                    // The reply must hold an "assets" array. If the key is missing, the JSON call
                    // throws into the catch.
                    JSONArray jsonArray = jsonObject.getJSONArray("assets");
                    // Without ids nothing is preselected. Matching is exact: ids "3,7" preselects
                    // assets_id "3" and "7", while "3, 7" yields " 7", which matches nothing.
                    String[] strings = (ids == null ? "" : ids).split(",");
                    LogTag.e("idesss " + strings[0]);
                    LogTag.e("idesss " + strings.toString());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        String assets_name = jsonArray.getJSONObject(i).getString("assets_name");
                        String assets_id = jsonArray.getJSONObject(i).getString("assets_id");
                        LogTag.e("assets_id " + assets_id);
                        boolean select = false;
                        // There is no break: every id is compared, and one match is enough to set
                        // select.
                        for (int j = 0; j < strings.length; j++) {
                            if (strings[j].equals(assets_id)) {
                                select = true;
                            }
                        }
                        // Preselected assets join selectAssetsList here, bound or not.
                        SelectAssets selectAssets = new SelectAssets(assets_name, assets_id, select);
                        list.add(selectAssets);
                        if (select) {
                            selectAssetsList.add(selectAssets);
                        }
                    }
                    // With an empty "assets" array the screen stays blank and shows no message.
                    if (list.size() > 0) {
                        adapter.notifyDataSetChanged();
                    }

                } catch (Exception e) {
                    Utils.showAlert(activity, e.getMessage(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            finish();
                        }
                    });
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Utils.dismissProgress();
                Utils.showAlert(activity, t.getMessage(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        finish();
                    }
                });
            }
        });
    }

    /**
     * Renders list and keeps selectAssetsList in step with taps. It reads the activity's fields
     * directly and holds no data of its own.
     */
    private class SelectAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(activity).inflate(R.layout.row_select_assets, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
            Holder holder = (Holder) holder1;
            holder.tv_asset_name.setText(list.get(position).getAssetName());

            boolean select = list.get(position).isSelect();
            SelectAssets selectAssets = list.get(position);
            // A selected asset gets the grey background. The else branch resets the colour because
            // recycled rows may still carry another asset's colour.
            if (select == true) {
                selectAssets.setSelect(true);
                // rows are re-bound while scrolling; keep each asset only once
                if (!selectAssetsList.contains(selectAssets)) {
                    selectAssetsList.add(selectAssets);
                }
                holder.mainLayout.setBackgroundColor(activity.getResources().getColor(R.color.lightGrey));
            } else {
                holder.mainLayout.setBackgroundColor(Color.TRANSPARENT);
            }
            holder.mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The flag is read at tap time, not bind time, so successive taps on one row
                    // alternate between select and deselect.
                    boolean select = list.get(position).isSelect();
                    SelectAssets selectAssets = list.get(position);
                    if (select == true) {
                        holder.mainLayout.setBackgroundColor(Color.TRANSPARENT);
                        selectAssets.setSelect(false);
                        // list.set stores the same object back, so list and selectAssetsList share
                        // one instance per asset.
                        list.set(position, selectAssets);
                        if (selectAssetsList.size() > 0) {
                            selectAssetsList.remove(selectAssetsList.indexOf(selectAssets));
                        }

                    } else {
                        holder.mainLayout.setBackgroundColor(activity.getResources().getColor(R.color.lightGrey));
                        selectAssets.setSelect(true);
                        list.set(position, selectAssets);
                        selectAssetsList.add(selectAssets);
                    }
                    LogTag.e("selectAssetsList " + selectAssetsList.size());
                }
            });


        }

        @Override
        public int getItemCount() {
            // The row count follows list, which stays empty until the request succeeds.
            return list.size();
        }

        /**
         * Holds the name text and the row layout whose background shows selection.
         */
        class Holder extends RecyclerView.ViewHolder {
            private TextView tv_asset_name;
            private LinearLayout mainLayout;

            public Holder(View itemView) {
                super(itemView);
                tv_asset_name = itemView.findViewById(R.id.tv_asset_name);
                mainLayout = itemView.findViewById(R.id.mainLayout);

            }
        }

    }
}
