/*
 * Shows the user's assets as labelled markers on a Google map, with controls for tilt, map type
 * and a name search. onCreateView wires the controls and requests the map. onMapReady stores the
 * map in googleMap, applies the saved map type, then starts getAllAssets, which fetches pages one
 * after another, adds a marker per asset and widens boundsBuilder. The fetched assets live in the
 * shared Constants._assets list, which the search box and ReminderFragment read. Each control
 * checks googleMap for null because it can be used before the map callback arrives.
 */
package com.evlato.app.fragment;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.android.libraries.maps.CameraUpdateFactory;
import com.google.android.libraries.maps.GoogleMap;
import com.google.android.libraries.maps.OnMapReadyCallback;
import com.google.android.libraries.maps.SupportMapFragment;
import com.google.android.libraries.maps.model.BitmapDescriptorFactory;
import com.google.android.libraries.maps.model.CameraPosition;
import com.google.android.libraries.maps.model.LatLng;
import com.google.android.libraries.maps.model.LatLngBounds;
import com.google.android.libraries.maps.model.Marker;
import com.google.android.libraries.maps.model.MarkerOptions;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.evlato.app.R;
import com.evlato.app.database.TableHelper;
import com.evlato.app.databinding.FragmentMapBinding;
import com.evlato.app.pojo.Assets;
import com.evlato.app.utils.Constants;
import com.evlato.app.utils.StoreUserData;
import com.evlato.app.utils.Utils;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MapFragment extends Fragment implements OnMapReadyCallback {

    Activity activity;
    FragmentMapBinding binding;
    StoreUserData storeUserData;
    Runnable runnable;
    /**
     * Next page to request from the server; it starts at 1 and getAllAssets raises it after each
     * page that reports more pages to come.
     */
    int page = 1;

    GoogleMap googleMap;
    /**
     * Collects the position of every marker added across all pages, so the fitted area grows with
     * each page.
     */
    LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
    /**
     * Last area built from boundsBuilder; stays null until a page has been fitted, and the search
     * box returns the camera here when cleared.
     */
    LatLngBounds bounds;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_map, container, false);

        activity = getActivity();

        Log.i("TAG", "onCreateView: ");

        storeUserData = new StoreUserData(activity);

        // The map arrives later through onMapReady; until then googleMap is null.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        binding.btn2d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before onMapReady there is no map to tilt; onMapReady clicks 2D itself.
                if (googleMap == null) return;
                // Keeps the current target and zoom and only flattens the tilt, so switching view
                // mode does not move the map.
                CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(googleMap.getCameraPosition().target)
                        .zoom(googleMap.getCameraPosition().zoom)// Sets the zoom
                        .tilt(0)// Set the camera tilt to 0 degrees
                        .build();
                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

                binding.btn3d.setBackgroundColor(ContextCompat.getColor(activity, R.color.tlightGrey));
                binding.btnSatellite.setBackgroundColor(ContextCompat.getColor(activity, R.color.tlightGrey));

                // Resolves the theme's square attribute to a drawable id that marks the selected
                // button; the other two buttons are reset to plain grey first.
                TypedArray attributes2D = activity.getTheme().obtainStyledAttributes(getThemeId(), new int[]{R.attr.square});
                int square_layout = attributes2D.getResourceId(0, 0);
                binding.btn2d.setBackgroundDrawable(ContextCompat.getDrawable(activity, square_layout));
            }
        });

        binding.btn3d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before onMapReady there is no map to tilt; onMapReady clicks 2D itself.
                if (googleMap == null) return;
                // Same as the 2D button but with a 45 degree tilt, which gives the perspective
                // view.
                CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(googleMap.getCameraPosition().target)
                        .zoom(googleMap.getCameraPosition().zoom)// Sets the zoom
                        .tilt(45)// Set the camera tilt to 45 degrees
                        .build();
                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));

                binding.btn2d.setBackgroundColor(ContextCompat.getColor(activity, R.color.tlightGrey));
                binding.btnSatellite.setBackgroundColor(ContextCompat.getColor(activity, R.color.tlightGrey));

                TypedArray attributes3D = activity.getTheme().obtainStyledAttributes(getThemeId(), new int[]{R.attr.square});
                int square_layout = attributes3D.getResourceId(0, 0);
                binding.btn3d.setBackgroundDrawable(ContextCompat.getDrawable(activity, square_layout));
            }
        });

        binding.edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Scans assets in list order and moves to the first whose name contains the typed
                // text, ignoring case; e.g. typing "tru" matches "Truck 7" and zooms to level 13
                // on its coordinates.
                for (int k = 0; k < Constants._assets.size(); k++) {
                    if (Constants._assets.get(k).assets_name.toLowerCase().contains(charSequence.toString().toLowerCase())) {
                        // Coordinates arrive as strings; an unparsable or missing value is
                        // printed, and the search still stops at this asset because the break sits
                        // outside the try.
                        try {
                            if (googleMap != null) {
                                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(Constants._assets.get(k).lati), Double.parseDouble(Constants._assets.get(k).longi)), 13));
                            }
                        } catch (NumberFormatException | NullPointerException e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                }
                // An empty query also matches the first asset above, so the camera starts towards
                // it and is then moved here, to the fitted view of all markers with 3 pixels of
                // padding.
                if (charSequence.toString().equals("") && googleMap != null && bounds != null) {
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 3));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // The map type button belongs to the activity's layout, not this fragment's; onResume and
        // onPause show and hide it so it acts only while this screen is active.
        activity.findViewById(R.id.btn_map).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ImageView btn_map = activity.findViewById(R.id.btn_map);
                PopupMenu popup = new PopupMenu(activity, btn_map);
                MenuInflater inflater1 = popup.getMenuInflater();
                inflater1.inflate(R.menu.map_type, popup.getMenu());

                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // A type picked before the map is ready has no map to apply to.
                        if (googleMap == null) return true;

                        switch (item.getItemId()) {
                            case R.id.cb_map_normal:
                                googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                                break;
                            case R.id.cb_map_hybrid:
                                googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                                break;
                            case R.id.cb_map_satellite:
                                googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                                break;
                            case R.id.cb_map_terrain:
                                googleMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                                break;
                            default:
                                // Any other item falls back to the type saved under MAP_TYPE.
                                googleMap.setMapType(storeUserData.getInt("MAP_TYPE"));
                        }
                        return true;
                    }
                });
                popup.show();
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        activity.findViewById(R.id.btn_map).setVisibility(View.VISIBLE);
    }

    @Override
    public void onPause() {
        super.onPause();
        activity.findViewById(R.id.btn_map).setVisibility(View.GONE);
    }

    /**
     * Looks up Context.getThemeResId by reflection and calls it on this object; any exception is
     * printed and 0 is returned, which the button handlers then pass to obtainStyledAttributes.
     */
    int getThemeId() {
        try {
            Method method = Context.class.getMethod("getThemeResId");
            method.setAccessible(true);
            return (Integer) method.invoke(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Fetches one page of assets for the stored USER_ID and, on success, chains the next request
     * itself, so one call loads every page in sequence.
     */
    public void getAllAssets() {

        // A progress dialog is shown for every page request and dismissed at the start of
        // onResponse.
        Utils.showProgress(activity);
        Utils.callApi().get_assets_by_page(storeUserData.getString("USER_ID"), page).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Utils.dismissProgress();
                try {
                    if (response.code() == 200) {

                        // The body is read as text once and parsed with Gson, skipping final,
                        // transient and static fields of Assets.
                        String stringBody = response.body().string();
                        Log.i("TAG", "onResponse: " + stringBody);
                        final Reader reader = new StringReader(stringBody);
                        GsonBuilder gsonBuilder = new GsonBuilder();
                        gsonBuilder.excludeFieldsWithModifiers(
                                Modifier.FINAL,
                                Modifier.TRANSIENT,
                                Modifier.STATIC);
                        Assets assets_data = gsonBuilder.create().fromJson(reader, Assets.class);

                        // The first page starts over: it empties the shared list and removes every
                        // marker from the map before new ones are added.
                        if (page == 1) {
                            Constants._assets.clear();
                            googleMap.clear();
                        }

                        Constants._assets.addAll(assets_data.list);

                        // Walks only the entries of this page; earlier pages have their markers.
                        for (int i = Constants._assets.size() - assets_data.list.size(); i < Constants._assets.size(); i++) {
                            try {

                                // E.g. with 20 assets already loaded and a page of 10, i runs from
                                // 20 to 29.
                                Assets.AssetPOJO assetPOJO = Constants._assets.get(i);
                                // The marker icon name comes from a local table keyed by asset id;
                                // it stays empty when no row with an Id is found.
                                ContentValues data = new TableHelper().selectMarkerIcon(activity, "" + assetPOJO.assets_id);

                                String marker_icon = "";
                                if (data.get("Id") != null) {
                                    marker_icon = data.getAsString("markerIcon");
                                }

                                Log.d("TAG", "onResponse: " + Constants._assets.get(i).assets_name + " -- " + marker_icon);

                                Bitmap marker;
                                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                                    // The icon is built as a view from the asset name, the stored
                                    // icon and the asset colour, then converted to a bitmap.
                                    marker = Utils.createDrawableFromView(Utils.setMarker(assetPOJO.assets_name, Utils.getMarkerBitmap(activity, marker_icon), getActivity(), assetPOJO.color));
                                } else {
                                    marker = Utils.createDrawableFromView(Utils.setMarker(assetPOJO.assets_name, Utils.getMarkerBitmap(activity, marker_icon), getActivity(), assetPOJO.color));
                                }

                                // An asset whose coordinates do not parse is skipped by the catch
                                // below, so it gets no marker and does not enlarge the bounds.
                                Marker markerA = googleMap.addMarker(new MarkerOptions().title(Constants._assets.get(i).assets_name).
                                        icon(BitmapDescriptorFactory.fromBitmap(marker)).
                                        position(new LatLng(Double.parseDouble(Constants._assets.get(i).lati), Double.parseDouble(Constants._assets.get(i).longi))));
                                boundsBuilder.include(markerA.getPosition());
                            } catch (NumberFormatException | NullPointerException e) {
                                e.printStackTrace();
                            }
                        }

                        // The next page is requested before this page is fitted, so the view is
                        // refitted after each page as the bounds grow; e.g. with total_pages 3,
                        // requests go out for pages 1, 2 and 3, then stop.
                        if (page < assets_data.total_pages) {
                            page++;
                            getAllAssets();
                        }

                        // The camera is fitted only when at least one asset exists. The builder
                        // throws while no asset had usable coordinates; the camera then stays.
                        if (Constants._assets != null && Constants._assets.size() > 0) {
                            try {
                                bounds = boundsBuilder.build();
                                googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 3));
                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                            }
                        }

                    } else {
                        // Any status other than 200 shows the server error message, and no further
                        // page is requested.
                        Utils.serverError(activity);
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                    // An unreadable body, bad JSON or a missing list lands here before the paging
                    // step, so later pages are not requested.
                    Utils.serverError(activity);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                // A network failure also ends the chain, since the next page is only requested
                // from onResponse.
                Utils.serverError(activity);
            }
        });
    }

    @Override
    public void onMapReady(GoogleMap map) {

        googleMap = map;

        // My-location is enabled inside a try because the call fails without location permission;
        // the map then works without the location layer.
        map.getUiSettings().setMyLocationButtonEnabled(true);
        try {
            map.setMyLocationEnabled(true);
        } catch (Exception ignored) {
        }

        // -1 is treated as no saved type, in which case hybrid is used.
        if (storeUserData.getInt("MAP_TYPE") != -1)
            map.setMapType(storeUserData.getInt("MAP_TYPE"));
        else
            map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        map.clear();
        googleMap.getUiSettings().setZoomControlsEnabled(true);
        // Assets are loaded only once the map exists, since getAllAssets draws markers on
        // googleMap.
        getAllAssets();

        // Clicking 2D in code sets tilt 0 and marks the 2D button as selected when the screen
        // opens.
        binding.btn2d.performClick();
    }
}
