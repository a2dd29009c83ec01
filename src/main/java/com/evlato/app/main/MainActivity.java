package com.evlato.app.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.evlato.app.R;
import com.evlato.app.databinding.ActivityMainBinding;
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
        Utils.setTheme(activity);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        setSupportActionBar(binding.toolbar);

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

    @Override
    public void onClick(View v) {
        if (v == binding.btnSupport) {
            startActivity(new Intent(activity, SupportActivity.class));
        } else if (v == binding.btnVehicles) {
            showFragment(new VehicleListFragment(), "Vehicles");
        }
    }

    void showFragment(Fragment fragment, String title) {
        binding.toolbar.setTitle(title);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
