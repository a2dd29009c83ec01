/*
 * Shows the signed-in user's vehicles as a searchable, sortable, filterable list that can be
 * switched to a map of markers, and loads them page by page from the server. The first load starts
 * only once the embedded map is ready; getAllAssets then calls itself until the last page has
 * arrived. The full result lives in the shared Constants._assets list, while arrAsset is the
 * subset the adapter shows, rebuilt by the search, status and color filters. Each reply is also
 * saved to the local table, and after a reply a once-a-day check may chain expiry dialogs. Payment
 * and speech actions are attached to the adapter through setPaymentAdaoter.
 */
package com.evlato.app.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.google.android.libraries.maps.CameraUpdateFactory;
import com.google.android.libraries.maps.GoogleMap;
import com.google.android.libraries.maps.OnMapReadyCallback;
import com.google.android.libraries.maps.SupportMapFragment;
import com.google.android.libraries.maps.model.BitmapDescriptorFactory;
import com.google.android.libraries.maps.model.LatLng;
import com.google.android.libraries.maps.model.LatLngBounds;
import com.google.android.libraries.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.evlato.app.PaymentActivity;
import com.evlato.app.R;
import com.evlato.app.adapter.ColorAdapter;
import com.evlato.app.adapter.VehicleAdapter;
import com.evlato.app.database.TableHelper;
import com.evlato.app.databinding.FragmentVehicleListBinding;
import com.evlato.app.main.ChartActivity;
import com.evlato.app.main.MapActivity;
import com.evlato.app.pojo.Assets;
import com.evlato.app.utils.CheckExpiryDate;
import com.evlato.app.utils.Constants;
import com.evlato.app.utils.LogTag;
import com.evlato.app.utils.StoreUserData;
import com.evlato.app.utils.Utils;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Modifier;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives the map through OnMapReadyCallback, and that callback is what starts the first asset
 * load.
 */
public class VehicleListFragment extends Fragment implements OnMapReadyCallback {

    FragmentVehicleListBinding binding;
    StoreUserData storeUserData;
    /**
     * Holds the most recent asset-page call; each getAllAssets call replaces it.
     */
    Call<ResponseBody> result;
    /**
     * Row callbacks handed to VehicleAdapter; onLiveMapClick opens the live map for one asset.
     */
    public interface MapItemClicklistener {
        void onClick(Assets.AssetPOJO assetPOJO);
        void onLiveMapClick(Assets.AssetPOJO assetPOJO, int position);
    }
    Activity activity;
    VehicleAdapter adapter;
    LinearLayoutManager layoutManager,layoutManagerColor;
    GoogleMap mMap;
    /**
     * The exact list instance given to the adapter, so it is only ever cleared and refilled in
     * place, followed by notifyDataSetChanged; assigning a new list here would leave the adapter
     * showing the old one.
     */
    List<Assets.AssetPOJO> arrAsset = new ArrayList<>();
    private List<Assets.AssetPOJO> dialogList;
    /**
     * Chooses the direction of the next sort; it starts false, so the first tap sorts names in
     * descending order.
     */
    boolean isAscending = false;

    /**
     * Distinct color values of the loaded assets, with "All" at index 0 once a first page has
     * loaded; the color filter treats position 0 as "show everything".
     */
    ArrayList<String> colors = new ArrayList<>();
    /**
     * Next page to request; getAllAssets moves it forward, and every full reload sets it back to 1
     * first.
     */
    int page = 1;
    /**
     * Set from checkDateFireNotification after each handled reply; showDialogExpiry only logs it.
     */
    private boolean isFireNotification = false;
    /**
     * Request code that routes the payment screen's result in onActivityResult, kept apart from
     * the 10 used for the status filter.
     */
    private final int PAYMENT_REQUEST_ACTIVITY = 10000;

    MapItemClicklistener mapItemClicklistener = new MapItemClicklistener() {
        @Override
        public void onClick(Assets.AssetPOJO assetPOJO) {

        }

        @Override
        public void onLiveMapClick(Assets.AssetPOJO assetPOJO, int position) {
            // Sends the asset's index in the full Constants._assets list, not its adapter
            // position, because arrAsset may be filtered or sorted; indexOf returns -1 when the
            // object is not in that list.
            startActivity(new Intent(activity, MapActivity.class)
                    .putExtra("position", Constants._assets.indexOf(assetPOJO)));
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected below are never called for
        // this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_vehicle_list, container, false);
        activity = getActivity();

        Log.i("TAG", "onCreateView: ");
        storeUserData = new StoreUserData(activity);
        // The layout must hold a SupportMapFragment with id map; getMapAsync later calls
        // onMapReady, which triggers the first getAllAssets.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        binding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.llFilter.setVisibility(View.GONE);
            }
        });

        binding.ivCloseSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.llSearch.setVisibility(View.GONE);

                // Emptying the query makes the text watcher below rebuild arrAsset from every
                // asset, so closing the search also drops the name filter.
                binding.edSearch.setText("");
                Utils.hideKB(activity,binding.edSearch);
            }
        });

        layoutManager = new LinearLayoutManager(activity);
        layoutManagerColor = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);

        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(layoutManager);

        binding.rvColors.setHasFixedSize(true);
        binding.rvColors.setLayoutManager(layoutManagerColor);

        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets paging so the reload's first reply clears the old data instead of
                // appending to it.
                page = 1;
                getAllAssets();
            }
        });

        binding.edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Rebuilds the visible list from the full list on every keystroke, matching names
                // case-insensitively as substrings; for example the query "ab" keeps "Cab 1" and
                // "ABC".
                arrAsset.clear();
                for (Assets.AssetPOJO a : Constants._assets) {
                    if (a.assets_name.toLowerCase().contains(charSequence.toString().toLowerCase())) {
                        arrAsset.add(a);
                    }
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.btnSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // String.compareTo is case-sensitive, so uppercase names sort before lowercase
                // ones; both branches sort arrAsset in place.
                if (isAscending)
                    Collections.sort(arrAsset, new Comparator<Assets.AssetPOJO>() {
                        @Override
                        public int compare(Assets.AssetPOJO obj1, Assets.AssetPOJO obj2) {
                            Log.i("TAG", "compare: " + obj1.assets_name + " " + obj2.assets_name);
                            return obj1.assets_name.compareTo(obj2.assets_name);
                        }
                    });
                else
                    Collections.sort(arrAsset, new Comparator<Assets.AssetPOJO>() {
                        @Override
                        public int compare(Assets.AssetPOJO obj1, Assets.AssetPOJO obj2) {
                            Log.i("TAG", "compare: " + obj1.assets_name + " " + obj2.assets_name);
                            return obj2.assets_name.compareTo(obj1.assets_name);
                        }
                    });
                // Flipped after sorting, so the next tap reverses the order just applied.
                isAscending = !isAscending;
                adapter.notifyDataSetChanged();
                binding.llFilter.setVisibility(View.GONE);
            }
        });

        binding.btnFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.llFilter.setVisibility(View.GONE);

                Intent intent = new Intent(activity, ChartActivity.class);
                // The chosen status comes back in onActivityResult under request code 10.
                startActivityForResult(intent, 10);
            }
        });

        // The adapter reads arrAsset directly, which is why every filter works by changing that
        // list's contents.
        adapter = new VehicleAdapter(activity, arrAsset, mapItemClicklistener);

        binding.recyclerView.setAdapter(adapter);
        // Installs the payment and speech callbacks; getAllAssets calls this again after the last
        // page.
        setPaymentAdaoter();
        return binding.getRoot();
    }

    /**
     * Asks the server for a payment link for one asset and opens it in PaymentActivity, whose
     * result returns under PAYMENT_REQUEST_ACTIVITY.
     */
    private void checkPaymentLink(Assets.AssetPOJO assetPOJO) {

        Map<String, String> params = new HashMap<>();
        params.put("user_id", storeUserData.getString("USER_ID"));
        // Appending "" turns the id into a string for the form parameters.
        params.put("asset_id", assetPOJO.assets_id + "");
        Utils.showProgress(activity);
        Utils.callApi().paymentVehicle(params).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                Utils.dismissProgress();
                try {
                    // A reply without a body makes body() null, and the resulting exception is
                    // shown as an alert by the catch below.
                    String responseData = new String(response.body().bytes());
                    JSONObject jsonObject = new JSONObject(responseData);
                    LogTag.e("Res:: " + jsonObject.toString());
                    if (jsonObject.getString("result").equals("true")) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        String long_url = data.getString("long_url");
                        // These reads throw if "id" or "created_at" is missing, which sends the
                        // reply to the catch alert before the payment screen opens.
                        data.getString("id");
                        data.getString("created_at");
                        Intent intent = new Intent(activity, PaymentActivity.class);
                        intent.putExtra("url", long_url);
                        startActivityForResult(intent, PAYMENT_REQUEST_ACTIVITY);
                    } else {
                        Utils.showAlert(activity, jsonObject.getString("msg"));
                    }
                } catch (Exception e) {
                    Utils.showAlert(activity, e.getMessage());
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                Utils.dismissProgress();
                Utils.showAlert(activity, t.getMessage());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogTag.e("resultCode " + resultCode);
        // Result of the status picker opened from btnFilter.
        if (requestCode == 10) {
            if (resultCode == Activity.RESULT_OK) {
                String vStatus = data.getStringExtra("vStatus");

                arrAsset.clear();
                // The literal "vStatus" means no status was picked, so the whole list is shown;
                // any other value keeps only assets whose status equals it exactly.
                if (!vStatus.equals("vStatus")) {
                    for (Assets.AssetPOJO assetPOJO : Constants._assets) {
                        if (assetPOJO.status.equals(vStatus)) {
                            arrAsset.add(assetPOJO);
                        }
                    }
                } else {
                    arrAsset.clear();
                    arrAsset.addAll(Constants._assets);
                }
                adapter.notifyDataSetChanged();
            }
        } else if (requestCode == PAYMENT_REQUEST_ACTIVITY) {
            if (resultCode == Activity.RESULT_OK) {
                String action = data.getStringExtra("action");
                LogTag.e("Action :: " + action);
                if (action.equals("done")) {
                    page = 1;
                    getAllAssets();
                }

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);

        // These items must already be in the menu, because findItem returns null for an id that is
        // not there.
        menu.findItem(R.id.action_search).setVisible(true);
        menu.findItem(R.id.action_filter).setVisible(true);
        menu.findItem(R.id.action_reload).setVisible(true);
        menu.findItem(R.id.action_map).setVisible(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.action_search:
                // Search and filter panels are shown one at a time: opening either hides the
                // other.
                if (binding.llSearch.getVisibility() == View.VISIBLE) {
                    binding.llSearch.setVisibility(View.GONE);
                } else {
                    binding.llSearch.setVisibility(View.VISIBLE);
                    binding.llFilter.setVisibility(View.GONE);
                }
                break;
            case R.id.action_filter:
                if (binding.llFilter.getVisibility() == View.VISIBLE) {
                    binding.llFilter.setVisibility(View.GONE);
                } else {
                    binding.llSearch.setVisibility(View.GONE);
                    binding.llFilter.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.action_reload:
                page = 1;
                getAllAssets();
                break;
            case R.id.action_map:
                // Swaps between the map and the list, changing the icon to the view the next tap
                // will show.
                if(binding.layoutMap.isShown()){
                    binding.layoutMap.setVisibility(View.GONE);
                    binding.swipeRefresh.setVisibility(View.VISIBLE);
                    item.setIcon(R.drawable.map);
                }else{
                    binding.layoutMap.setVisibility(View.VISIBLE);
                    binding.swipeRefresh.setVisibility(View.GONE);
                    item.setIcon(R.drawable.list_icon);

                    if(mMap!=null){
                        // Markers are drawn only here from the current Constants._assets; the
                        // first reply of a reload clears the map, so markers reappear the next
                        // time the map is shown.
                        mMap.clear();
                        for (int i = 0; i < Constants._assets.size(); i++) {
                            Assets.AssetPOJO assets = Constants._assets.get(i);

                            TableHelper tableHelper = new TableHelper();
                            // Looks up a stored marker icon for this asset; when no row comes back
                            // with an Id, marker stays empty and that value goes to
                            // getMarkerBitmap.
                            ContentValues cv = tableHelper.selectMarkerIcon(activity, assets.assets_id + "");
                            String marker = "";
                            if (cv.get("Id") != null) {
                                marker = cv.getAsString("markerIcon");
                            }
                                try {
                                    LatLng latLng = new LatLng(Double.parseDouble(assets.lati), Double.parseDouble(assets.longi));

                                    // boundsBuilder is a field created once, so the bounds cover
                                    // every point included since the fragment was created, not
                                    // only the current assets.
                                    boundsBuilder.include(latLng);

                                    View view;
                                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
                                        view = Utils.setMarker(assets.assets_name, Utils.getMarkerBitmap(activity, marker),
                                                getActivity());
                                    } else {
                                        view = Utils.setMarker(assets.assets_name, Utils.getMarkerBitmap(activity, marker),
                                                getActivity());

                                    }

                                    // Renders the name-and-icon view into a bitmap so it can serve
                                    // as the marker image.
                                    Bitmap markerIcon = Utils.createDrawableFromView(view);
                                    mMap.addMarker(new MarkerOptions()
                                            .position(latLng)
                                            .icon(BitmapDescriptorFactory.fromBitmap(markerIcon)));
                                } catch (NullPointerException | NumberFormatException e) {
                                    Log.e("TAG", "exception in lat lng ");
                                }
                        }

                        // Moves the camera after a 500 ms delay, once the markers have been added,
                        // fitting every included point with 10 px padding.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (Constants._assets != null && Constants._assets.size() > 0) {
                                    try {
                                        LatLngBounds bounds = boundsBuilder.build();
                                        mMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 10));
                                    } catch (IllegalStateException e) {
                                        // No asset has had usable coordinates yet.
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }, 500);

                    }

                }

                break;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Collects marker positions for the camera fit; an empty builder throws IllegalStateException
     * when built, which the posted runnable catches.
     */
    LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        Log.d("TAG", "onMapReady: ");

        mMap.getUiSettings().setMyLocationButtonEnabled(true);
        // setMyLocationEnabled throws SecurityException when location permission has not been
        // granted; the catch lets the map work without the location layer.
        try {
            googleMap.setMyLocationEnabled(true);
        } catch (Exception e) {

        }

        // A stored map type of -1 falls back to hybrid; any other stored value is passed to
        // setMapType as is.
        if (storeUserData.getInt("MAP_TYPE") != -1)
            googleMap.setMapType(storeUserData.getInt("MAP_TYPE"));
        else
            googleMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);

        // The first load starts here, after mMap is set, since the first page's reply calls
        // mMap.clear().
        getAllAssets();
    }

    /**
     * Loads the page in page and, on success, chains the next request until page reaches
     * total_pages; the last page finishes the refresh and rebuilds the color filter. For example,
     * with total_pages 3 the calls run for pages 1, 2 and 3 in turn.
     */
    public void getAllAssets() {
        // The spinner is shown once per reload; each handled reply dismisses it.
        if (page == 1) {
            Utils.showProgress(activity);
        }

        Log.i("TAG", "getAllAssets: " + storeUserData.getString("USER_ID"));
        Log.i("TAG", "getAllAssets: " + page);
        result = Utils.callApi().get_assets_by_page(storeUserData.getString("USER_ID"), page);
        result.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A reply that arrives after the fragment has been detached is dropped before any
                // view or context is touched.
                if (!isAdded()) return;

                try {
                    if (response.code() == 200) {
                        String assets = response.body().string();
                        Log.i("TAG", "onCreateView: " + assets);

                        StringReader reader = new StringReader(assets);
                        GsonBuilder builder = new GsonBuilder();
                        // Gson normally skips transient and static fields; listing modifiers
                        // replaces that set, and adding FINAL keeps final fields unfilled as well.
                        builder.excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC);
                        Gson gson = builder.create();
                        Assets asset = gson.fromJson(reader, Assets.class);

                        // Only the first page resets state, and only once its reply has parsed, so
                        // a reload that fails keeps what was loaded. Later pages append to what
                        // earlier pages loaded, so page must be back at 1 before any full reload.
                        if (page == 1) {
                            Constants._assets.clear();
                            arrAsset.clear();

                            mMap.clear();

                            new Delete().from(Assets.AssetPOJO.class).execute();

                            colors.clear();
                            colors.add("All");
                        }

                        // Appends this page to the shared full list; the page-1 reset above keeps
                        // a reload from duplicating assets.
                        Constants._assets.addAll(asset.list);

                        for (int x = 0; x < asset.list.size(); x++) {
                            try {
                                // Parses in the device's default time zone; a row whose date fails
                                // to parse keeps its previous expiryDate and the loop goes on.
                                Date REG_TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(asset.list.get(x).vehicle_expiry_date);
                                asset.list.get(x).expiryDate = new CheckExpiryDate(activity).checkDate(REG_TIME.getTime(),asset.list.get(x).assets_name);
                            } catch (ParseException e) {
                                e.printStackTrace();
                                Log.e("developer", "ParseException Error_ 1 :- " + e.getLocalizedMessage());
                            }
                        }

                        // The visible list gets the same objects as Constants._assets, so fields
                        // changed on one are seen through the other.
                        arrAsset.addAll(asset.list);
                        adapter.notifyDataSetChanged();

                        for (Assets.AssetPOJO assetsData : asset.list) {
                            if (!colors.contains(assetsData.color))
                                colors.add(assetsData.color);


                            // Reuses any stored row with this assets_id, so an id repeated across
                            // pages updates one row instead of adding another.
                            Assets.AssetPOJO aa = new Select().from(Assets.AssetPOJO.class).where("assets_id = ?", assetsData.assets_id).executeSingle();
                            if (aa == null)
                                aa = new Assets.AssetPOJO();

                            aa.assets_id = assetsData.assets_id;
                            aa.idle_time = assetsData.idle_time;
                            aa.sensor1 = assetsData.sensor1;
                            aa.received_time = assetsData.received_time;
                            aa.speed = assetsData.speed;
                            aa.assets_name = assetsData.assets_name;
                            aa.last_date = assetsData.last_date;
                            aa.color = assetsData.color;
                            aa.parking_lat = assetsData.parking_lat;
                            aa.lock_lat = assetsData.lock_lat;
                            aa.lati = assetsData.lati;
                            aa.longi = assetsData.longi;
                            aa.address = assetsData.address;
                            aa.status = assetsData.status;
                            try {
                                // expiry_date is saved in epoch milliseconds, which
                                // showDialogExpiry later compares with today's midnight.
                                Date expiry_Date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(assetsData.vehicle_expiry_date);
                                aa.expiry_date = expiry_Date.getTime();

                            } catch (ParseException e) {
                                e.printStackTrace();
                                Utils.showAlert(activity, e.getMessage());
                                Log.e("developer", "ParseException Error_:- " + e.getLocalizedMessage());
                            }
                            aa.save();
                        }
                        // Keep requesting until every page has been loaded
                        if (page < asset.total_pages) {
                            page++;
                            getAllAssets();
                        } else {
                            binding.swipeRefresh.setRefreshing(false);
                            // Runs after the last page; an emptied query matches every name,
                            // because every string contains the empty string.
                            binding.edSearch.setText("");
                            binding.tvLastUpdated.setText(String.format("%s %s", getString(R.string.last_updated), new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()).format(Calendar.getInstance().getTime())));

                            // A new ColorAdapter is built from the colors gathered over all pages,
                            // so the filter covers the whole result set.
                            binding.rvColors.setAdapter(new ColorAdapter(activity, colors, itemClicklistener));
                            Log.i("TAG", "onResponse: " + Constants._assets.size());
                            adapter.notifyDataSetChanged();
                            setPaymentAdaoter();
                        }


                    } else {
                        Log.i("TAG", "onResponseCode: " + response.code());
                        Utils.serverError(activity);
                        binding.swipeRefresh.setRefreshing(false);
                        // A non-200 code returns here, so the daily expiry check below does not
                        // run for this response; serverError has dismissed the progress.
                        return;
                    }
                } catch (IOException | NullPointerException | JsonSyntaxException e) {
                    e.printStackTrace();
                    Utils.serverError(activity);
                    Utils.showAlert(activity, e.getMessage());
                    binding.swipeRefresh.setRefreshing(false);
                }

                // Runs after each handled reply, but its stored date lets only the first run of a
                // day show expiry dialogs; later pages of the same load find the date already
                // saved.
                isFireNotification = checkDateFireNotification();

                Utils.dismissProgress();
            }

            // Paging stops here with page left at its current value; each reload path sets it back
            // to 1 before calling again.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                t.printStackTrace();
                Utils.serverError(activity);
                Utils.showAlert(activity, t.getMessage());
                binding.swipeRefresh.setRefreshing(false);
                Utils.dismissProgress();
            }
        });
    }

    /**
     * Color filter: position 0 is the "All" entry added on page 1, so it restores the full list;
     * other positions keep assets whose color equals the tapped value exactly.
     */
    ItemClicklistener itemClicklistener = new ItemClicklistener() {
        @Override
        public void onClick(String color, int position) {
            arrAsset.clear();
            if (position != 0) {
                for (Assets.AssetPOJO a : Constants._assets) {
                    if (a.color.equals(color)) {
                        arrAsset.add(a);
                    }
                }
            } else {
                arrAsset.clear();
                arrAsset.addAll(Constants._assets);
            }
            adapter.notifyDataSetChanged();
            // The color strip closes after each choice.
            binding.rvColors.setVisibility(View.GONE);
        }
    };

    /**
     * Callback the ColorAdapter uses to report the tapped color and its position in colors.
     */
    public interface ItemClicklistener {
        void onClick(String color, int position);
    }

    /**
     * Gives the adapter its Pay callbacks: a confirm dialog leading to checkPaymentLink, and
     * reading a row's text aloud.
     */
    private void setPaymentAdaoter() {
        adapter.setPay(new VehicleAdapter.Pay() {
            @Override
            public void payable(int positon, Assets.AssetPOJO assetPOJO) {

                // The second setMessage replaces the first, so the dialog shows only the question.
                new AlertDialog.Builder(activity)
                        .setMessage("Payment")
                        .setTitle(getString(R.string.app_name))
                        .setMessage("Do you want to pay now ?")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                checkPaymentLink(assetPOJO);
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                dialog.dismiss();
                            }
                        })
                        .show();

            }

            // One speech engine per callback object, reused across taps so a new tap can stop the
            // previous utterance.
            TextToSpeech textToSpeech;

            @Override
            public void textToSpeech(int position, View viewtv) {
                // The asset comes from the view's tag, so the adapter must tag the view with its
                // AssetPOJO before calling this.
                final Assets.AssetPOJO item = (Assets.AssetPOJO) viewtv.getTag();
                // Stops speech still in progress and drops that engine before a new one is
                // created.
                if (textToSpeech != null && textToSpeech.isSpeaking()) {
                    textToSpeech.stop();
                    textToSpeech = null;
                }
                final TextView v = (TextView) viewtv;
                textToSpeech = new TextToSpeech(activity, new TextToSpeech.OnInitListener() {
                    public void onInit(int status) {
                        if (status != TextToSpeech.ERROR) {
                            StoreUserData userData = new StoreUserData(activity);
                            String lang = userData.getString("APP_LANG");
                            // The stored app language is used, defaulting to "en" when empty; an
                            // asset's own non-empty localLanguage overrides both.
                            if (lang.length() == 0)
                                lang = "en";

                            if (item.localLanguage.length() > 0)
                                lang = item.localLanguage;
                            LogTag.e("APP_LANG :: " + lang);
                            textToSpeech.setLanguage(new Locale(lang));
                            // hashCode() here belongs to the OnInitListener, giving one utterance
                            // id per engine; QUEUE_FLUSH drops anything still queued.
                            String utteranceId = hashCode() + "";
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                textToSpeech.speak(v.getText().toString(), TextToSpeech.QUEUE_FLUSH, null, utteranceId);
                            } else {
                                textToSpeech.speak(v.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
                            }
                        }
                    }
                });
                // Pitch and rate are set right after construction, before onInit has run, and stay
                // on this engine for its speech.
                textToSpeech.setPitch(0.6f);
                textToSpeech.setSpeechRate(1.2f);
            }
        });
    }

    /**
     * Position of the next dialog in dialogList; it only grows as OK is pressed.
     */
    int index = 0;
    /**
     * Shows the expiry dialogs one at a time: each OK moves index forward and calls this again, so
     * the next dialog opens only after the previous one is dismissed.
     */
    private void showDialogExpiry() {
        Log.e("developer", "isFireNotification " + isFireNotification);

        // Checked first, so an empty list returns at once because 0 equals its size.
        if (index == dialogList.size())
            return;

        if (dialogList.size() > 0) {
            Assets.AssetPOJO assets = dialogList.get(index);

            // Midnight today with the current millisecond left in place, so the difference below
            // is off by under one second.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.SECOND, 0);
            long currentDate = calendar.getTimeInMillis();

            // Divides the gap by 86,400,000 ms and rounds: expiry 36 hours after midnight gives
            // 1.5, shown as 2 "days"; 12 hours gives 0.5, rounded to 1 "day"; 6 hours gives 0.25,
            // rounded to 0.
            float diff = ((assets.expiry_date - currentDate) / (1000 * 60 * 60 * 24f));
            long diffInDay = Math.round((double) diff);

            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date1 = new Date(assets.expiry_date);

            String dayy = "day";
            if (diffInDay > 1) dayy = "days";

            String msg = "";

            msg = "Your asset " + assets.assets_name + " and asset expiry date  " + formatter.format(date1) + ". remaining  " + dayy + " " + diffInDay;

            // A rounded difference of 0 replaces the detailed text with the expired-today message.
            if (diffInDay == 0) {
                msg = "Your asset is expired today";
            }

            new AlertDialog.Builder(activity)
                    .setMessage(msg)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // Non-cancelable, so only OK advances the chain.
                            index++;
                            showDialogExpiry();
                            dialog.dismiss();
                        }
                    })
                    .setCancelable(false)
                    .create()
                    .show();
        }
    }

    /**
     * Runs the expiry check at most once per calendar day by storing today's midnight under "date"
     * and comparing on each call; returns true only when the check ran.
     */
    private boolean checkDateFireNotification() {
        CheckExpiryDate checkExpiryDate = new CheckExpiryDate(activity);
        // The list callback stores the expiring assets and starts the dialog chain; the message
        // callback is ignored here.
        checkExpiryDate.setExpiryDate(new CheckExpiryDate.CheckingExpiryDate() {
            @Override
            public void expiryDateList(List<Assets.AssetPOJO> list) {
                dialogList = list;
                showDialogExpiry();
            }

            @Override
            public void expiryDate(String msg) {
            }
        });

        // Every time field, milliseconds included, is zeroed so two calls on the same day give
        // exactly the same value to compare.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        long currentDate = calendar.getTimeInMillis();

        boolean isFire = false;

        StoreUserData userData = new StoreUserData(activity);
        long date = userData.getLong("date");
        // On a new day the date is saved before checkDate runs, so any later call that day takes
        // the "Same date" branch.
        if (date != currentDate) {
            userData.setLong("date", calendar.getTimeInMillis());
            checkExpiryDate.checkDate();
            isFire = true;

            Log.e("developer", "fire notification");
            Log.e("developer", "currentDate " + date + " || getTimeInMillis : " + calendar.getTimeInMillis());

        } else {
            Log.e("developer", "Same date");
        }
        return isFire;
    }
}
