/*
 * Runs a map editor over a shared list of points. onCreate chooses the add or edit layout and
 * copies its name, alert and device views into common fields; when editing, it also fills geofence
 * and points from the JSON extra. Once the map is ready, taps change points, and draw clears the
 * map and paints either a circle around points[0] or a polygon with a marker on each corner. save
 * checks the name and point count, averages the points into lat and lng, and posts the form to one
 * of four endpoints chosen by shape and by add versus edit. The server's result flag decides
 * RESULT_OK.
 */
package com.evlato.app.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.libraries.maps.CameraUpdateFactory;
import com.google.android.libraries.maps.GoogleMap;
import com.google.android.libraries.maps.OnMapReadyCallback;
import com.google.android.libraries.maps.SupportMapFragment;
import com.google.android.libraries.maps.model.CircleOptions;
import com.google.android.libraries.maps.model.LatLng;
import com.google.android.libraries.maps.model.MarkerOptions;
import com.google.android.libraries.maps.model.PolygonOptions;
import com.google.gson.Gson;
import com.evlato.app.R;
import com.evlato.app.SelectAssetsActivity;
import com.evlato.app.controls.CButton;
import com.evlato.app.databinding.ActivityAddGeofenceBinding;
import com.evlato.app.databinding.ActivityAddGeofencexBinding;
import com.evlato.app.model.DrawingOption;
import com.evlato.app.pojo.Geofence;
import com.evlato.app.pojo.SelectAssets;
import com.evlato.app.utils.StoreUserData;
import com.evlato.app.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Draws a geofence on the map (an area by tapping its corners, or a circle by tapping its centre
 * and choosing the radius) with its name, alerts and vehicles, and sends it to the server. Opened
 * by DrawingOptionBuilder: adding uses activity_add_geofencex, editing the geofence in the
 * "geofence" extra uses activity_add_geofence.
 */
public class AddGeofenceActivity extends AppCompatActivity implements View.OnClickListener, OnMapReadyCallback {

    Activity activity;
    StoreUserData storeUserData;
    /**
     * Only one of binding and editBinding is set, depending on option.add; the radius controls
     * exist only in binding.
     */
    ActivityAddGeofencexBinding binding;
    ActivityAddGeofenceBinding editBinding;
    DrawingOption option;
    /** The geofence being added or edited, under the names the server reads. */
    Geofence.GeofencePOJO geofence = new Geofence.GeofencePOJO();
    GoogleMap googleMap;
    /**
     * These point at the views of whichever layout was inflated, so the rest of the class can use
     * them in either mode.
     */
    CButton btnName;
    CheckBox cbInAlert, cbOutAlert, cbSmsAlert, cbEmailAlert;
    TextView tvDevices;
    /**
     * True for a circle. It starts from option.drawingType and, when adding, follows the shape
     * toggle.
     */
    boolean circle;
    /** The area's corners, or the circle's centre as the only point. */
    ArrayList<LatLng> points = new ArrayList<>();
    /** False until the first tap, which starts a new outline. */
    boolean drawing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        storeUserData = new StoreUserData(activity);
        Utils.setTheme(activity);
        // The DrawingOption extra must be present; it also supplies the camera position, colours
        // and stroke used later.
        option = (DrawingOption) getIntent().getSerializableExtra(DrawingOption.EXTRA);
        circle = option.drawingType == DrawingOption.DrawingType.CIRCLE;

        if (option.add) {
            binding = DataBindingUtil.setContentView(this, R.layout.activity_add_geofencex);
            btnName = binding.btnName;
            cbInAlert = binding.cbInAlert;
            cbOutAlert = binding.cbOutAlert;
            cbSmsAlert = binding.cbSmsAlert;
            cbEmailAlert = binding.cbEmailAlert;
            tvDevices = binding.btnSelectAssets;
            // A new geofence starts with a radius of 500 in Meter, and the seek bar is set to the
            // same 500.
            geofence.radius = 500;
            geofence.distance_unit = "Meter";
            binding.btnShape.setChecked(circle);
            binding.seekbar.setProgress((int) geofence.radius);
            binding.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Progress 0 is raised to 1, so the radius is never zero; each move updates
                    // the label and redraws at once.
                    geofence.radius = Math.max(progress, 1);
                    showRadius();
                    draw();
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            showRadius();
        } else {
            editBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_geofence);
            btnName = editBinding.btnName;
            cbInAlert = editBinding.cbInAlert;
            cbOutAlert = editBinding.cbOutAlert;
            cbSmsAlert = editBinding.cbSmsAlert;
            cbEmailAlert = editBinding.cbEmailAlert;
            tvDevices = editBinding.txtSelectDevice;
            // Editing replaces the default geofence with the one passed as JSON, and save later
            // reuses its id, area_id and address.
            geofence = new Gson().fromJson(getIntent().getStringExtra("geofence"), Geofence.GeofencePOJO.class);
            btnName.setText(geofence.name);
            // Alert flags arrive as strings. Only "1" checks a box, and a null value leaves it
            // unchecked.
            cbInAlert.setChecked("1".equals(geofence.in_alert));
            cbOutAlert.setChecked("1".equals(geofence.out_alert));
            cbSmsAlert.setChecked("1".equals(geofence.sms_alert));
            cbEmailAlert.setChecked("1".equals(geofence.email_alert));
            tvDevices.setText(geofence.device_name);
            // For a circle the stored centre goes first, because draw uses points[0] as the
            // centre. lat and lng must parse as doubles, or onCreate throws NumberFormatException.
            if (circle) {
                points.add(new LatLng(Double.parseDouble(geofence.lat), Double.parseDouble(geofence.lng)));
            }
            // Appends each stored corner, reading the longitude from the lang field.
            for (Geofence.Latlong latlong : geofence.latLng) {
                points.add(new LatLng(Double.parseDouble(latlong.lat), Double.parseDouble(latlong.lang)));
            }
        }

        // The map arrives later through onMapReady; until then, draw returns without painting.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // The camera opens on the option's location and zoom, not on the loaded shape.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                new LatLng(option.locationLatitude, option.locationLongitude), option.mapZoom));
        googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng point) {
                // The first tap, and every tap in circle mode, starts over. In edit mode the
                // loaded outline is replaced rather than extended, and a circle's centre simply
                // moves. Area taps A, B, C give [A, B, C]; circle taps A then B give [B].
                if (!drawing || circle) {
                    points.clear();
                    drawing = true;
                }
                points.add(point);
                draw();
            }
        });
        // Paints any shape loaded in onCreate.
        draw();
    }

    void draw() {
        if (googleMap == null) {
            return;
        }
        // The map is cleared and repainted from points on every call, so nothing drawn earlier
        // needs tracking.
        googleMap.clear();
        if (circle && !points.isEmpty()) {
            // The radius is kept in its unit; the map wants metres (any other unit is miles).
            double metres = geofence.radius * ("Meter".equalsIgnoreCase(geofence.distance_unit) ? 1
                    : "KM".equalsIgnoreCase(geofence.distance_unit) ? 1000 : 1609.34);
            // For example, a radius of 2 with KM gives a 2000 m circle, and 2 in any other unit
            // gives 3218.68 m.
            googleMap.addCircle(new CircleOptions().center(points.get(0)).radius(metres)
                    .fillColor(option.fillColor).strokeColor(option.strokeColor).strokeWidth(option.strokeWidth));
        } else if (!circle && !points.isEmpty()) {
            // Fewer than three corners are still drawn, though save refuses them.
            PolygonOptions polygonOptions = new PolygonOptions().fillColor(option.fillColor)
                    .strokeColor(option.strokeColor).strokeWidth(option.strokeWidth);
            for (LatLng point : points) {
                polygonOptions.add(point);
                googleMap.addMarker(new MarkerOptions().position(point));
            }
            googleMap.addPolygon(polygonOptions);
        }
    }

    /**
     * Reads binding, which is set only when adding. The label shows the radius cut to a whole
     * number, so 500.0 shows as "500".
     */
    void showRadius() {
        binding.tvRadius.setText(getString(R.string.radius, String.valueOf((int) geofence.radius), geofence.distance_unit));
        binding.tvRadius.setVisibility(circle ? View.VISIBLE : View.GONE);
        binding.seekbar.setVisibility(circle ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
        } else if (v.getId() == R.id.btn_shape) {
            // Switching shape drops every point, since corners and a centre cannot stand in for
            // each other. drawing stays true, so in area mode the next tap adds straight to the
            // empty list.
            circle = binding.btnShape.isChecked();
            points.clear();
            showRadius();
            draw();
        } else if (v.getId() == R.id.btn_name) {
            // Edits the name in a dialog; the trimmed text goes back onto btnName, which save
            // checks and sends.
            EditText edName = new EditText(activity);
            edName.setText(btnName.getText());
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.name)
                    .setView(edName)
                    .setPositiveButton(R.string.ok, (dialog, which) -> btnName.setText(edName.getText().toString().trim()))
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        } else if (v.getId() == R.id.btn_select_assets || v.getId() == R.id.txtSelectDevice) {
            Intent intent = new Intent(activity, SelectAssetsActivity.class);
            // Passes the action and the current comma-joined ids; request code 100 is matched in
            // onActivityResult.
            intent.putExtra("action", option.add ? "add" : "edit");
            intent.putExtra("ids", geofence.device_ids);
            startActivityForResult(intent, 100);
        } else if (v.getId() == R.id.btn_create) {
            save();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned list becomes two comma-joined strings in the same order; for example,
        // assets 12 and 15 give device_ids "12,15". Any result other than RESULT_OK leaves both
        // unchanged.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            ArrayList<String> ids = new ArrayList<>();
            ArrayList<String> names = new ArrayList<>();
            for (SelectAssets selectAssets : (ArrayList<SelectAssets>) data.getSerializableExtra("data")) {
                ids.add(selectAssets.getAssetId());
                names.add(selectAssets.getAssetName());
            }
            geofence.device_ids = TextUtils.join(",", ids);
            geofence.device_name = TextUtils.join(",", names);
            tvDevices.setText(geofence.device_name);
        }
    }

    /**
     * Sends the geofence: an area's corners go in latAdd[]/lngAdd[] with their mean as its
     * position, a circle goes as its centre and radius.
     */
    void save() {
        // Stops with an alert when Utils.isEmpty reports the name view empty.
        if (Utils.isEmpty(btnName)) {
            Utils.showAlert(activity, getString(R.string.enter_name));
            return;
        }
        // A circle needs its centre; an area needs at least three corners.
        if (circle ? points.isEmpty() : points.size() < 3) {
            Utils.showAlert(activity, getString(R.string.draw));
            return;
        }
        List<String> latAdd = new ArrayList<>();
        List<String> lngAdd = new ArrayList<>();
        double lat = 0, lng = 0;
        for (LatLng point : points) {
            // Only an area sends its corners; a circle sends empty latAdd and lngAdd lists.
            if (!circle) {
                latAdd.add(String.valueOf(point.latitude));
                lngAdd.add(String.valueOf(point.longitude));
            }
            // Running mean: each point adds its share, so corners at latitudes 10, 20 and 30 give
            // 20. A circle's single centre gives itself.
            lat += point.latitude / points.size();
            lng += point.longitude / points.size();
        }
        Map<String, String> map = new HashMap<>();
        map.put("user_id", storeUserData.getString("USER_ID"));
        // Only an edit identifies the stored record, using Id and area_id from the loaded
        // geofence.
        if (!option.add) {
            map.put("Id", geofence.id);
            map.put("area_id", geofence.area_id);
        }
        map.put("name", btnName.getText().toString());
        // A new geofence's address is the mean position to six decimal places with a dot
        // separator, such as "20.000000, 72.500000"; an edit resends the loaded address.
        map.put("address", option.add ? String.format(Locale.US, "%.6f, %.6f", lat, lng) : geofence.address);
        map.put("lat", String.valueOf(lat));
        map.put("lng", String.valueOf(lng));
        map.put("device_ids", geofence.device_ids);
        map.put("in_alert", cbInAlert.isChecked() ? "1" : "0");
        map.put("out_alert", cbOutAlert.isChecked() ? "1" : "0");
        map.put("sms_alert", cbSmsAlert.isChecked() ? "1" : "0");
        map.put("email_alert", cbEmailAlert.isChecked() ? "1" : "0");

        Call<ResponseBody> call;
        if (circle) {
            // The radius goes in its stored unit, next to distance_unit.
            map.put("radius", String.valueOf(geofence.radius));
            map.put("distance_unit", geofence.distance_unit);
            // Four endpoints: circle or area, each with an add form and an edit form.
            call = option.add ? Utils.callApi().addGeofence(map, latAdd, lngAdd)
                    : Utils.callApi().editGeofence(map, latAdd, lngAdd);
        } else {
            call = option.add ? Utils.callApi().addAreaGeofence(map, latAdd, lngAdd)
                    : Utils.callApi().editAreaGeofence(map, latAdd, lngAdd);
        }
        // The progress dialog stays up until one of the callbacks dismisses it.
        Utils.showProgress(activity);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Utils.dismissProgress();
                try {
                    // Only HTTP 200 is read, and its body must be JSON with a boolean result and a
                    // msg.
                    if (response.code() == 200) {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        if (jsonObject.getBoolean("result")) {
                            // RESULT_OK is set only when the server reports success.
                            setResult(RESULT_OK);
                            Utils.showAlert(activity, jsonObject.getString("msg"), true);
                        } else {
                            Utils.showAlert(activity, jsonObject.getString("msg"));
                        }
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
                // On a network or conversion failure, dismisses the progress dialog and reports a
                // server error.
                t.printStackTrace();
                Utils.dismissProgress();
                Utils.serverError(activity);
            }
        });
    }
}
