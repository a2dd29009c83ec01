/*
 * Shows one tracked asset as a marker on a map above a four-tab pager, and refreshes that asset
 * from the server. onCreate reads the list index from the intent, starts loading the map, sends a
 * detail request when online, then builds the pager and its custom tab views. onMapReady and the
 * network callback both use the googleMap field and the Constants._assets entry at that index, so
 * the marker ends up drawn from the newest entry whichever finishes first. Each tab fragment is
 * built with the same index.
 */
package com.evlato.app.main;

import android.app.Activity;
import android.content.ContentValues;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.libraries.maps.CameraUpdateFactory;
import com.google.android.libraries.maps.GoogleMap;
import com.google.android.libraries.maps.OnMapReadyCallback;
import com.google.android.libraries.maps.SupportMapFragment;
import com.google.android.libraries.maps.model.BitmapDescriptorFactory;
import com.google.android.libraries.maps.model.CameraPosition;
import com.google.android.libraries.maps.model.LatLng;
import com.google.android.libraries.maps.model.Marker;
import com.google.android.libraries.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.evlato.app.R;
import com.evlato.app.controls.CTextView;
import com.evlato.app.database.TableHelper;
import com.evlato.app.databinding.ActivityInfoBinding;
import com.evlato.app.fragment.FuelFragment;
import com.evlato.app.fragment.InfoFragment;
import com.evlato.app.fragment.ReminderFragment;
import com.evlato.app.fragment.TyreFragment;
import com.evlato.app.pojo.Assets;
import com.evlato.app.utils.Constants;
import com.evlato.app.utils.StoreUserData;
import com.evlato.app.utils.Utils;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows one asset from Constants._assets, picked by the "position" extra, on a map, with Info,
 * Fuel, Reminder and Tyre tabs below it.
 */
public class InfoActivity extends AppCompatActivity implements View.OnClickListener, OnMapReadyCallback {
    ActivityInfoBinding binding;
    StoreUserData storeUserData;
    /**
     * Index into Constants._assets from the "position" extra, or -1 when the intent has none.
     */
    int position = -1;
    /**
     * Holds the whole parsed detail response; only its first list entry is copied into
     * Constants._assets.
     */
    Assets assets;
    /**
     * Null until onMapReady runs; the detail callback checks it before drawing.
     */
    GoogleMap googleMap;
    Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = InfoActivity.this;
        storeUserData = new StoreUserData(activity);
        Utils.setTheme(activity);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_info);
        position = getIntent().getIntExtra("position", -1);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // onMapReady runs later. The marker is drawn from the entry cached then, and drawn again
        // when getAssetDetail returns after it.
        mapFragment.getMapAsync(this);
        // Offline, no request is sent and no alert is shown, so the map only shows the cached
        // entry.
        if (Utils.isOnline(activity)) {
            getAssetDetail();
        }

        // The tabs must be tied to the pager before setupTabIcons runs. getTabAt only finds the
        // tabs created from the adapter's four pages.
        setupViewPager(binding.viewpager);
        binding.tabs.setupWithViewPager(binding.viewpager);
        setupTabIcons();
    }

    private void setupViewPager(ViewPager mViewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // The order here sets the tab order. setupTabIcons expects Info, Fuel, Reminder and Tyre
        // at indexes 0, 1, 2 and 3.
        adapter.addFragment(new InfoFragment(position), "Info");
        adapter.addFragment(new FuelFragment(position), "Fuel");
        adapter.addFragment(new ReminderFragment(position), "Reminder");
        adapter.addFragment(new TyreFragment(position), "Tyre");
        mViewPager.setAdapter(adapter);
    }

    private void setupTabIcons() {
        // Each tab gets a custom_tab view with its label and an icon left of the text, 8 px apart.
        TextView tabOne = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        tabOne.setText("Info");
        tabOne.setCompoundDrawablesWithIntrinsicBounds(R.drawable.info_tab, 0, 0, 0);
        tabOne.setCompoundDrawablePadding(8);
        binding.tabs.getTabAt(0).setCustomView(tabOne);

        TextView tabTwo = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        tabTwo.setText("Fuel");
        tabTwo.setCompoundDrawablePadding(8);
        tabTwo.setCompoundDrawablesWithIntrinsicBounds(R.drawable.gas_tab, 0, 0, 0);
        binding.tabs.getTabAt(1).setCustomView(tabTwo);

        TextView tabThree = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        tabThree.setText("Reminder");
        tabThree.setCompoundDrawablesWithIntrinsicBounds(R.drawable.reminder_tab, 0, 0, 0);
        tabThree.setCompoundDrawablePadding(8);
        binding.tabs.getTabAt(2).setCustomView(tabThree);

        // The Tyre tab gets its label only, with no icon or padding set.
        TextView tabFour = (TextView) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        tabFour.setText("Tyre");
        binding.tabs.getTabAt(3).setCustomView(tabFour);
    }

    @Override
    public void onClick(View v) {
        // Only the back button does anything here; it closes the screen.
        if (v == binding.btnBack) {
            finish();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        // A stored map type of -1 counts as none chosen and falls back to hybrid.
        if (storeUserData.getInt("MAP_TYPE") != -1) {
            googleMap.setMapType(storeUserData.getInt("MAP_TYPE"));
        } else
            googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        // Coordinates that are missing or not numbers end the method here, leaving the map with no
        // marker and no camera move.
        try {
            double latitude = Double.parseDouble(Constants._assets.get(position).lati);
            double longitude = Double.parseDouble(Constants._assets.get(position).longi);
            LatLng latLng = new LatLng(latitude, longitude);
            TableHelper tableHelper = new TableHelper();
            // Looks up the locally stored marker icon for this asset id; the empty-string
            // concatenation turns the id into a String.
            ContentValues values = tableHelper.selectMarkerIcon(activity, "" + Constants._assets.get(position).assets_id);
            String markerIcon = "";
            // With no row carrying an Id, markerIcon stays empty and is passed to
            // Utils.getMarkerBitmap as is.
            if (values.get("Id") != null)
                markerIcon = values.getAsString("markerIcon");
            this.googleMap.addMarker(new MarkerOptions().position(latLng)
                    .icon(BitmapDescriptorFactory.fromBitmap(Utils.getMarkerBitmap(activity, markerIcon))));
            // Centres the camera on the marker at zoom level 12.
            CameraPosition cameraPosition = new CameraPosition.Builder().target(latLng)
                    .zoom(12).build();
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        } catch (NumberFormatException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches fresh details for the asset at position for the stored user, puts the first result
     * into the cached list, and redraws the marker with an info window built from that entry.
     */
    public void getAssetDetail() {
        Call<ResponseBody> call = Utils.callApi().get_assets_detail_by_id(storeUserData.getString("USER_ID"), Constants._assets.get(position).assets_id);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.code() == 200) {
                        String res = response.body().string();
                        Log.i("TAG", "onResponse: " + res);
                        Reader reader = new StringReader(res);
                        GsonBuilder builder = new GsonBuilder();
                        // With this builder Gson leaves fields declared final, transient or static
                        // unfilled.
                        builder.excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC);
                        Gson gson = builder.create();
                        assets = gson.fromJson(reader, Assets.class);
                        Log.i("TAG", "onResponse: " + assets.list.size());
                        // The map is cleared before the empty check, so an empty result leaves it
                        // with no marker while the cached entry stays as it was.
                        if (googleMap != null)
                            googleMap.clear();
                        if (assets.list.size() == 0) {
                            return;
                        }
                        // The shared list now holds the server copy, so onMapReady and the info
                        // window read the updated entry.
                        Constants._assets.set(position, assets.list.get(0));
                        // A map not ready yet draws this entry in onMapReady.
                        if (googleMap == null)
                            return;
                        double latitude = Double.parseDouble(Constants._assets.get(position).lati);
                        double longitude = Double.parseDouble(Constants._assets.get(position).longi);
                        TableHelper tableHelper = new TableHelper();
                        ContentValues values = tableHelper.selectMarkerIcon(activity, "" + Constants._assets.get(position).assets_id);
                        String markerIcon = "";
                        if (values.get("Id") != null)
                            markerIcon = values.getAsString("markerIcon");
                        LatLng latLng = new LatLng(latitude, longitude);

                        googleMap.addMarker(new MarkerOptions().position(latLng)
                                .icon(BitmapDescriptorFactory.fromBitmap(Utils.getMarkerBitmap(activity, markerIcon))));
                        // Returning null from getInfoWindow keeps the default window frame and has
                        // getInfoContents supply its body.
                        googleMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
                            @Override
                            public View getInfoWindow(Marker marker) {
                                return null;
                            }

                            @Override
                            public View getInfoContents(Marker marker) {
                                // This runs when the window is shown, so it reads whatever
                                // Constants._assets holds at that moment, not at setup.
                                View view = getLayoutInflater().inflate(R.layout.marker_info_window, null);
                                CTextView tvVehicleName = view.findViewById(R.id.tv_vehicle_name);
                                CTextView tvVehicleDetails = view.findViewById(R.id.tv_vehicle_details);

                                tvVehicleName.setText(Constants._assets.get(position).assets_name);
                                // Address and last date are shown on two lines.
                                tvVehicleDetails.setText(Constants._assets.get(position).address + "\n" + Constants._assets.get(position).last_date);
                                return view;
                            }
                        });
                    } else {
                        // A status other than 200 leaves the map and the cached entry untouched.
                        Utils.serverError(activity);
                    }
                }  catch (IOException | NumberFormatException | NullPointerException | JsonSyntaxException e) {
                    // Depending on where parsing or drawing failed, the map may already be cleared
                    // by now.
                    e.printStackTrace();
                    Utils.serverError(activity);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A failed call shows the same server error as a bad response.
                t.printStackTrace();
                Utils.serverError(activity);
            }
        });
    }

    /**
     * Keeps pages and titles in two lists that addFragment fills in step, so index i of each
     * belongs to the same tab.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        /**
         * FragmentPagerAdapter calls this only when the FragmentManager holds no fragment for the
         * page yet.
         */
        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }
}
