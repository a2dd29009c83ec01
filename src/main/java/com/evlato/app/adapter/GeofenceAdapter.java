/*
 * Lists geofences and lets each row either reopen the drawing screen on that geofence or delete it
 * on the server. Edit builds an intent through DrawingOptionBuilder centred on the geofence's
 * coordinates, passes the whole geofence as JSON and starts it for a result. Delete asks for
 * confirmation, posts the ids to the deleteArea API and, on a true result, drops the entry from
 * both this list and the shared Constants._geofence list before redrawing. The server's message is
 * shown whether or not the delete succeeded.
 */
package com.evlato.app.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evlato.app.R;
import com.evlato.app.controls.CButton;
import com.evlato.app.controls.CTextView;
import com.evlato.app.model.DrawingOption;
import com.evlato.app.model.DrawingOptionBuilder;
import com.evlato.app.pojo.Geofence;
import com.evlato.app.utils.Constants;
import com.evlato.app.utils.StoreUserData;
import com.evlato.app.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A row per geofence with its name, address and vehicles; a row edits its geofence on the
 * add-geofence screen or deletes it.
 */
public class GeofenceAdapter extends RecyclerView.Adapter<GeofenceAdapter.ItemsViewHolder> {

    /**
     * Held by reference; a confirmed delete removes the entry from it in place.
     */
    private ArrayList<Geofence.GeofencePOJO> list;
    private Activity activity;

    public GeofenceAdapter(Activity activity, ArrayList<Geofence.GeofencePOJO> list) {
        this.activity = activity;
        this.list = list;
    }

    @NonNull
    @Override
    public ItemsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemsViewHolder(LayoutInflater.from(activity).inflate(R.layout.row_geofence, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemsViewHolder holder, int position) {
        // Both click listeners capture this object, so each button acts on the geofence bound to
        // this row.
        Geofence.GeofencePOJO geofence = list.get(position);
        holder.tvName.setText(geofence.name);
        holder.tvAddress.setText(geofence.address);
        holder.tvDevices.setText(geofence.device_name);
        holder.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // lat and lng must parse as doubles or the tap throws NumberFormatException; type
                // 1 selects CIRCLE, any other value POLYGON, and the zoom is fixed at 14.
                Intent intent = new DrawingOptionBuilder()
                        .withLocation(Double.parseDouble(geofence.lat), Double.parseDouble(geofence.lng))
                        .withMapZoom(14)
                        .withAdd(false)
                        .withDrawingType(geofence.type == 1 ? DrawingOption.DrawingType.CIRCLE : DrawingOption.DrawingType.POLYGON)
                        .build(activity);
                // The whole geofence goes along as JSON under "geofence", not only its id.
                intent.putExtra("geofence", new Gson().toJson(geofence));
                // The result reaches the activity's onActivityResult under request code 10000.
                activity.startActivityForResult(intent, 10000);
            }
        });
        holder.btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm text fills the geofence name into R.string.delete_confirm; only Yes
                // calls delete, while No just closes the dialog.
                new AlertDialog.Builder(activity)
                        .setMessage(activity.getString(R.string.delete_confirm, geofence.name))
                        .setPositiveButton(R.string.yes, (dialog, which) -> delete(geofence))
                        .setNegativeButton(R.string.no, null)
                        .show();
            }
        });
    }

    private void delete(Geofence.GeofencePOJO geofence) {
        Map<String, String> map = new HashMap<>();
        // The user id is the value stored under "USER_ID"; both the geofence's Id and its area_id
        // are sent.
        map.put("user_id", new StoreUserData(activity).getString("USER_ID"));
        map.put("Id", geofence.id);
        map.put("area_id", geofence.area_id);
        Utils.showProgress(activity);
        Utils.callApi().deleteArea(map).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Utils.dismissProgress();
                try {
                    // Only HTTP 200 is parsed; any other code shows the generic server error.
                    if (response.code() == 200) {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        // A false result leaves both lists untouched, but the server's msg below
                        // is shown either way.
                        if (jsonObject.getBoolean("result")) {
                            list.remove(geofence);
                            // Also dropped from Constants._geofence so the shared list matches
                            // this adapter.
                            Constants._geofence.remove(geofence);
                            notifyDataSetChanged();
                        }
                        Utils.showAlert(activity, jsonObject.getString("msg"));
                    } else {
                        Utils.serverError(activity);
                    }
                } catch (IOException | JSONException | NullPointerException e) {
                    e.printStackTrace();
                    Utils.serverError(activity);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // On a network failure nothing is removed.
                t.printStackTrace();
                Utils.dismissProgress();
                Utils.serverError(activity);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ItemsViewHolder extends RecyclerView.ViewHolder {

        CTextView tvName, tvAddress, tvDevices;
        CButton btnEdit, btnDelete;

        ItemsViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvAddress = itemView.findViewById(R.id.tv_address);
            tvDevices = itemView.findViewById(R.id.tv_devices);
            btnEdit = itemView.findViewById(R.id.btn_edit);
            btnDelete = itemView.findViewById(R.id.btn_delete);
        }
    }
}
