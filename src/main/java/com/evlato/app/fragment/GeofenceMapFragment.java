/*
 * Shows the user's geofences on a Google map inside this fragment, plus the asset markers when the
 * fences come from the shared cache, and offers a popup menu for jumping to a fence by name. Once
 * the map is ready, onMapReady either draws the fences held in Constants._geofence and every asset
 * in Constants._assets, or, when that cache is empty, calls getGeofence to fetch the fences from
 * the server and draw them when the reply arrives. Both paths copy the fences into arrGeofence,
 * which the list button's menu reads. Circle fences get a disc and a marker, polygon fences an
 * outline and an area marker, and one shared info window adapter renders every marker's snippet.
 */
package com.evlato.app.fragment;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.PopupMenu;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.libraries.maps.CameraUpdateFactory;
import com.google.android.libraries.maps.GoogleMap;
import com.google.android.libraries.maps.OnMapReadyCallback;
import com.google.android.libraries.maps.SupportMapFragment;
import com.google.android.libraries.maps.model.BitmapDescriptorFactory;
import com.google.android.libraries.maps.model.CircleOptions;
import com.google.android.libraries.maps.model.LatLng;
import com.google.android.libraries.maps.model.Marker;
import com.google.android.libraries.maps.model.MarkerOptions;
import com.google.android.libraries.maps.model.PolygonOptions;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.evlato.app.R;
import com.evlato.app.controls.CTextView;
import com.evlato.app.databinding.FragmentGeofenceMapBinding;
import com.evlato.app.pojo.Assets;
import com.evlato.app.pojo.Geofence;
import com.evlato.app.utils.Constants;
import com.evlato.app.utils.SphericalUtil;
import com.evlato.app.utils.StoreUserData;
import com.evlato.app.utils.Utils;

import java.io.IOException;
import java.io.StringReader;
import java.text.DecimalFormat;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GeofenceMapFragment extends Fragment implements OnMapReadyCallback {
    FragmentGeofenceMapBinding binding;
    Activity activity;
    /**
     * Set only in onMapReady; getGeofence and getAllAssets draw on it, so they must run after the
     * map is ready, which onMapReady ensures by calling them itself.
     */
    GoogleMap googleMap;
    StoreUserData storeUserData;
    /**
     * Fences currently drawn, in server or cache order; the popup menu builds its items from this
     * list and looks the coordinates back up by name.
     */
    ArrayList<Geofence.GeofencePOJO> arrGeofence = new ArrayList<>();
    /**
     * Found in the host activity's view tree rather than in this fragment's binding, so the
     * activity layout must contain btn_list.
     */
    ImageView ivList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_geofence_map, container, false);
        activity = getActivity();
        Log.i("TAG", "onCreateView: ");

        storeUserData = new StoreUserData(activity);

        // The map fragment is nested in this fragment's layout, so it is looked up through the
        // child fragment manager; onMapReady is called back once the map can be drawn on.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        ivList = activity.findViewById(R.id.btn_list);

        ivList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu is rebuilt on every click from arrGeofence, so it reflects the latest
                // fetch or cache copy; with no fences it opens empty.
                PopupMenu popupMenu = new PopupMenu(activity, ivList);

                for (int i = 0; i < arrGeofence.size(); i++) {
                    popupMenu.getMenu().add(arrGeofence.get(i).name);
                }

                // Menu items carry only their title, so the fence is found again by name; each
                // fence whose name matches starts a camera animation, so with duplicate names the
                // camera ends on the last of them, at zoom 13 on its parsed lat and lng.
                popupMenu.setOnMenuItemClickListener(item -> {
                    for (int i = 0; i < arrGeofence.size(); i++) {
                        if (item.getTitle().equals(arrGeofence.get(i).name)) {
                            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                                    new LatLng(Double.parseDouble(arrGeofence.get(i).lat),
                                            Double.parseDouble(arrGeofence.get(i).lng)), 13));
                        }
                    }
                    return true;
                });
                popupMenu.show();
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Fetches the fences for the stored USER_ID and draws them; it runs only from onMapReady when
     * the cache is empty, so googleMap is already set. The progress dialog stays up until one of
     * the two callbacks dismisses it.
     */
    public void getGeofence() {
        Utils.showProgress(activity);
        Call<ResponseBody> call = Utils.callApi().ShowLandmarkDetailsByUID(storeUserData.getString("USER_ID"));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Utils.dismissProgress();
                // Cleared before the status check, so a failed reply also leaves the popup menu
                // empty.
                arrGeofence.clear();
                try {
                    if (response.code() == 200) {
                        String result = response.body().string();
                        Log.i("TAG", "onResponse: " + result);
                        StringReader reader = new StringReader(result);
                        // A body that is not valid JSON raises JsonSyntaxException, and a reply
                        // without a list makes addAll throw NullPointerException; the outer catch
                        // turns both into the server error alert.
                        Geofence root = new Gson().fromJson(reader, Geofence.class);
                        arrGeofence.addAll(root.list);
                        for (int i = 0; i < arrGeofence.size(); i++) {
                            Geofence.GeofencePOJO obj = arrGeofence.get(i);
                            // Type 1 is drawn as a circle around lat and lng, type 2 as a polygon
                            // from latLng; any other type draws nothing but still moves the camera
                            // when it comes first.
                            if (obj.type == 1) {
                                double radius;
                                // The circle radius must be in metres: KM is multiplied by 1000,
                                // Meter is used as is, and any other unit is treated as miles, so
                                // a radius of 2 becomes 2 × 1000 × 1.60934 = 3218.68 m. A null
                                // unit throws NullPointerException, which the outer catch reports
                                // as a server error.
                                if (obj.distance_unit.equalsIgnoreCase("KM")) {
                                    radius = obj.radius * 1000.0;
                                } else if (obj.distance_unit.equalsIgnoreCase("Meter")) {
                                    radius = obj.radius;
                                } else {
                                    radius = obj.radius * 1000.0;
                                    radius = radius * 1.60934;
                                }
                                // The fill colour is read from the imageTrans view's background,
                                // so that background must be a ColorDrawable or the cast fails; a
                                // stroke width of 0 leaves the disc with no outline.
                                googleMap.addCircle(new CircleOptions()
                                        .center(new LatLng(Double.parseDouble(obj.lat), Double.parseDouble(obj.lng)))
                                        .strokeWidth(0f)
                                        .radius(radius)
                                        .fillColor(((ColorDrawable) binding.imageTrans.getBackground()).getColor()));
                                try {
                                    // The snippet takes the form "name,Radius : value unit", which
                                    // the info window splits into a title and a detail line; a
                                    // failure here skips only this marker and the loop goes on.
                                    googleMap.addMarker(new MarkerOptions()
                                            .snippet(obj.name+","+"Radius : "+obj.radius+" "+obj.distance_unit)
                                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.geo_marker))
                                            .position(new LatLng(Double.parseDouble(obj.lat), Double.parseDouble(obj.lng))));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else if (obj.type == 2) {
                                Log.i("TAG", "onResponse:size "+obj.latLng.size());
                                PolygonOptions polygonOptions = new PolygonOptions();
                                polygonOptions.strokeWidth(1f);
                                polygonOptions.strokeColor(((ColorDrawable) binding.imageTrans.getBackground()).getColor());
                                polygonOptions.fillColor(((ColorDrawable) binding.imageTrans.getBackground()).getColor());

                                // A vertex whose coordinates do not parse is left out, so the
                                // polygon is drawn from the remaining points.
                                for (Geofence.Latlong latlang : obj.latLng) {
                                    try {
                                        polygonOptions.add(new LatLng(Double.parseDouble(latlang.lat), Double.parseDouble(latlang.lang)));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                googleMap.addPolygon(polygonOptions);
                                try {
                                    // The area is computed from the polygon's points and labelled
                                    // square metres; "#.00" keeps two decimals with no forced
                                    // leading zero, so 1234.5 shows as 1234.50 and 0.5 as .50.
                                    DecimalFormat df = new DecimalFormat("#.00");
                                    String areaS = df.format(SphericalUtil.computeArea(polygonOptions.getPoints()));
                                    googleMap.addMarker(new MarkerOptions()
                                            .snippet(obj.name+","+"Area : "+areaS+" Sq. Meter")
                                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.geo_marker))
                                            .position(new LatLng(Double.parseDouble(obj.lat), Double.parseDouble(obj.lng))));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // Only the first fence moves the camera, to zoom 13 on its centre; an
                            // empty list leaves the camera where it was.
                            if (i == 0) {
                                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                                        new LatLng(Double.parseDouble(obj.lat), Double.parseDouble(obj.lng)), 13));
                            }
                        }
                    } else {
                        // Any status other than 200 shows the server error alert and draws
                        // nothing.
                        Utils.serverError(activity);
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                    Utils.serverError(activity);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A network failure also dismisses the progress dialog before alerting, as the
                // success path does.
                t.printStackTrace();
                Utils.dismissProgress();
                Utils.serverError(activity);
            }
        });
    }

    /**
     * Adds one marker per asset in Constants._assets, with the name before the snippet's first
     * comma and the address, then the last date on a new line, after it. An asset whose
     * coordinates are missing or not numeric is skipped, and the others are still drawn.
     */
    public void getAllAssets() {
        for (Assets.AssetPOJO asset : Constants._assets) {
            try {
                googleMap.addMarker(new MarkerOptions()
                        .snippet(asset.assets_name+","+asset.address+"\n"+asset.last_date)
                        .title(asset.assets_name)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.marker))
                        .position(new LatLng(Double.parseDouble(asset.lati),
                                Double.parseDouble(asset.longi))));
            } catch (NumberFormatException | NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stored so the menu, getGeofence and getAllAssets all draw on this map; clear removes
        // overlays left by any earlier call.
        this.googleMap = googleMap;
        googleMap.clear();
        this.googleMap.getUiSettings().setZoomControlsEnabled(true);

        // The server is asked only when the shared cache is empty; the cached branch draws the
        // same shapes as getGeofence's reply handler and then the assets, while the fetch branch
        // adds no asset markers.
        if (Constants._geofence.isEmpty()) {
            getGeofence();
        } else {
            // arrGeofence is a separate list holding the cached entries, so clearing it later
            // leaves Constants._geofence intact.
            arrGeofence.clear();
            arrGeofence.addAll(Constants._geofence);
            for (int i = 0; i < Constants._geofence.size(); i++) {
                Geofence.GeofencePOJO obj = Constants._geofence.get(i);
                if (obj.type == 1) {
                    double radius;
                    // Same unit rule as getGeofence: KM times 1000, Meter as is, anything else as
                    // miles via 1000 × 1.60934.
                    if (obj.distance_unit.equalsIgnoreCase("KM")) {
                        radius = obj.radius * 1000.0;
                    } else if (obj.distance_unit.equalsIgnoreCase("Meter")) {
                        radius = obj.radius;
                    } else {
                        radius = obj.radius;
                        radius = radius * 1000.0 * 1.60934;
                    }
                    googleMap.addCircle(new CircleOptions()
                            .center(new LatLng(Double.parseDouble(obj.lat), Double.parseDouble(obj.lng)))
                            .strokeWidth(0f)
                            .radius(radius)
                            .fillColor(((ColorDrawable) binding.imageTrans.getBackground()).getColor()));
                    try {
                        googleMap.addMarker(new MarkerOptions()
                                .snippet(obj.name+","+"Radius : "+obj.radius+" "+obj.distance_unit)
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.geo_marker))
                                .position(new LatLng(Double.parseDouble(obj.lat), Double.parseDouble(obj.lng))));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (obj.type == 2) {
                    Log.i("TAG", "onResponse:size "+obj.latLng.size());
                    PolygonOptions polygonOptions = new PolygonOptions();
                    polygonOptions.strokeWidth(1f);
                    polygonOptions.strokeColor(((ColorDrawable) binding.imageTrans.getBackground()).getColor());
                    polygonOptions.fillColor(((ColorDrawable) binding.imageTrans.getBackground()).getColor());

                    for (Geofence.Latlong latlang : obj.latLng) {
                        try {
                            polygonOptions.add(new LatLng(Double.parseDouble(latlang.lat), Double.parseDouble(latlang.lang)));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    googleMap.addPolygon(polygonOptions);
                    try {
                        DecimalFormat df = new DecimalFormat("#.00");
                        String areaS = df.format(SphericalUtil.computeArea(polygonOptions.getPoints()));
                        googleMap.addMarker(new MarkerOptions()
                                .snippet(obj.name+","+"Area : "+areaS+" Sq. Meter")
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.geo_marker))
                                .position(new LatLng(Double.parseDouble(obj.lat), Double.parseDouble(obj.lng))));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // As on the fetch path, the camera centres at zoom 13 on the first fence only.
                if (i == 0) {
                    googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                            new LatLng(Double.parseDouble(obj.lat), Double.parseDouble(obj.lng)), 13));
                }
            }
            getAllAssets();
        }

        googleMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                // Returning null keeps the map's default info window frame, so only its contents
                // come from getInfoContents.
                return null;
            }

            @Override
            public View getInfoContents(Marker marker) {
                // A fresh view with no parent is inflated on each marker tap, for fence and asset
                // markers alike.
                View view = LayoutInflater.from(activity).inflate(R.layout.marker_info_window, null);
                CTextView tvVehicleName = view.findViewById(R.id.tv_vehicle_name);
                CTextView tvVehicleDetail = view.findViewById(R.id.tv_vehicle_details);
                // Every marker's snippet needs at least one comma; without one, index 1 is out of
                // bounds. Only the first comma splits, so an address with commas stays whole.
                tvVehicleName.setText(marker.getSnippet().split(",", 2)[0]);
                tvVehicleDetail.setText(marker.getSnippet().split(",", 2)[1]);
                return view;
            }
        });
    }
}
