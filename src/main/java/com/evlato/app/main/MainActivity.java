/*
 * Shows one page at a time as a fragment in R.id.container, or opens the geofence, alert or
 * support screen as a separate activity. Every page change, including the first one in onCreate,
 * goes through onClick. A restored activity therefore takes the same path as a tap. The toolbar
 * title always comes from the label of the button that chose the page.
 */
package com.evlato.app.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.evlato.app.R;
import com.evlato.app.databinding.ActivityMainBinding;
import com.evlato.app.fragment.DriverListFragment;
import com.evlato.app.fragment.KmsSummaryFragment;
import com.evlato.app.fragment.MapFragment;
import com.evlato.app.fragment.SettingFragment;
import com.evlato.app.fragment.VehicleListFragment;
import com.evlato.app.utils.StoreUserData;
import com.evlato.app.utils.Utils;

/**
 * Hosts the main pages as fragments under a toolbar, with a button for each page and for the
 * screens reached from here. Opens on the vehicle list, or on the settings with openSettings.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    Activity activity;
    ActivityMainBinding binding;
    StoreUserData storeUserData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        storeUserData = new StoreUserData(activity);
        // The theme is applied before the layout is inflated, so the inflated views take it.
        Utils.setTheme(activity);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        // The toolbar becomes the action bar, so it hosts the menu inflated in
        // onCreateOptionsMenu.
        setSupportActionBar(binding.toolbar);

        // This runs only on a fresh start. After a recreation the fragment manager restores the
        // page it held, and calling onClick again would replace it with a new instance.
        if (savedInstanceState == null) {
            if (getIntent().getBooleanExtra("openSettings", false))
                onClick(binding.btnSettings);
            else
                onClick(binding.btnVehicles);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The items stay hidden until a page shows them; their clicks go on to the page.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * The clicked view is matched by identity against the binding's buttons, and a view that is
     * none of them does nothing. The first five buttons swap the fragment in place. The last three
     * start another activity on top of this one.
     */
    @Override
    public void onClick(View v) {
        if (v == binding.btnVehicles) {
            showFragment(new VehicleListFragment(), v);
        } else if (v == binding.btnFleetMap) {
            showFragment(new MapFragment(), v);
        } else if (v == binding.btnDrivers) {
            showFragment(new DriverListFragment(), v);
        } else if (v == binding.btnKmsSummary) {
            showFragment(new KmsSummaryFragment(), v);
        } else if (v == binding.btnSettings) {
            showFragment(new SettingFragment(), v);
        } else if (v == binding.btnGeofences) {
            startActivity(new Intent(activity, GeofenceActivity.class));
        } else if (v == binding.btnAlerts) {
            startActivity(new Intent(activity, MessagesActivity.class));
        } else if (v == binding.btnSupport) {
            startActivity(new Intent(activity, SupportActivity.class));
        }
    }

    /**
     * The button must be a TextView, which a Button is, because its label becomes the title. Each
     * call builds a new fragment and replaces whatever the container holds. The transaction is not
     * added to the back stack, so Back leaves the activity rather than returning to the previous
     * page.
     */
    void showFragment(Fragment fragment, View button) {
        setTitle(((TextView) button).getText());
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
