/*
 * Fills the header once in onCreate from the cached list entry. onClick routes each button to a
 * screen, passing the same position extra, so every screen reads the same entry of
 * Constants._assets. The dialer and share buttons instead hand the driver's number, or a text with
 * a map query, to other apps. Back is the only path with extra work.
 */
package com.evlato.app.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.evlato.app.R;
import com.evlato.app.databinding.ActivityVehicleDetailBinding;
import com.evlato.app.pojo.Assets;
import com.evlato.app.utils.Constants;
import com.evlato.app.utils.Utils;

/**
 * One vehicle's hub: the asset at the "position" extra of Constants._assets with its status, last
 * time, speed and location, and a button for each of its screens, each started with the same
 * position. With "openMain" (opened from a notification) going back opens MainActivity.
 */
public class VehicleDetailActivity extends AppCompatActivity implements View.OnClickListener {

    Activity activity;
    ActivityVehicleDetailBinding binding;
    int position = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        Utils.setTheme(activity);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vehicle_detail);
        position = getIntent().getIntExtra("position", -1);

        Assets.AssetPOJO assetPOJO = Constants._assets.get(position);
        binding.tvName.setText(assetPOJO.assets_name);
        // color must be a string Color.parseColor accepts, such as "#RRGGBB" or a colour name.
        // Anything else throws IllegalArgumentException.
        binding.ivStatus.setColorFilter(Color.parseColor(assetPOJO.color));
        // The header is filled only here. Values that MapActivity writes into the shared list do
        // not show until this activity is created again.
        binding.tvTime.setText(String.format("%s %s", getString(R.string.last_updated), assetPOJO.last_date));
        binding.tvSpeed.setText(String.format("%s %s", assetPOJO.speed, getString(R.string.km_per_h)));
        binding.tvLocation.setText(assetPOJO.address);
    }

    @Override
    public void onBackPressed() {
        // MainActivity is started before the normal back handling finishes this activity, so the
        // user lands there rather than outside the app.
        if (getIntent().getBooleanExtra("openMain", false))
            startActivity(new Intent(activity, MainActivity.class));
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // The entry is read on every click, so the dialer and share use it as it is now, including
        // updates made by MapActivity.
        Assets.AssetPOJO assetPOJO = Constants._assets.get(position);
        if (v == binding.btnBack) {
            // The back button goes through onBackPressed, so the openMain rule applies to it as
            // well.
            onBackPressed();
        } else if (v == binding.btnMap) {
            startActivity(new Intent(activity, MapActivity.class).putExtra("position", position));
        } else if (v == binding.btnInfo) {
            startActivity(new Intent(activity, InfoActivity.class).putExtra("position", position));
        } else if (v == binding.btnReports) {
            startActivity(new Intent(activity, ReportsActivity.class).putExtra("position", position));
        } else if (v == binding.btnLock) {
            startActivity(new Intent(activity, LockUnlockActivity.class).putExtra("position", position));
        } else if (v == binding.btnMessages) {
            startActivity(new Intent(activity, MessagesActivity.class).putExtra("position", position));
        } else if (v == binding.btnRoute) {
            startActivity(new Intent(activity, DateSelectActivity.class).putExtra("position", position));
        } else if (v == binding.btnHistory) {
            startActivity(new Intent(activity, DateTimeActivity.class).putExtra("position", position));
        } else if (v == binding.btnSpeed) {
            // This is the only screen started with an extra besides position: type is set to
            // "speed".
            startActivity(new Intent(activity, SpeedometerDateSelectActivity.class).putExtra("type", "speed").putExtra("position", position));
        } else if (v == binding.btnNearBy) {
            startActivity(new Intent(activity, NearByKmActivity.class).putExtra("position", position));
        } else if (v == binding.btnChangeMarker) {
            startActivity(new Intent(activity, MarkerSelectActivity.class).putExtra("position", position));
        } else if (v == binding.btnDialer) {
            // ACTION_DIAL only fills the number into the dialer. The user still places the call,
            // so no call permission is needed.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + assetPOJO.driver_mobile)));
        } else if (v == binding.btnShare) {
            // Example: name Van 1, address A, lati 12.5 and longi 77.1 give three lines, the last
            // ending in q=12.5,77.1.
            Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, assetPOJO.assets_name + "\n" + assetPOJO.address
                            + "\nhttps://maps.google.com/?q=" + assetPOJO.lati + "," + assetPOJO.longi);
            // The chooser, titled with share_via, lets the user pick the app each time.
            startActivity(Intent.createChooser(share, getString(R.string.share_via)));
        }
    }
}
