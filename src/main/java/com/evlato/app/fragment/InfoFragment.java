/*
 * Fills a detail sheet for one asset, chosen by its index into the shared Constants._assets list,
 * when the view is created. The index is kept both in a field and in the fragment arguments, and
 * onCreateView reads the arguments first so that the index survives recreation. Besides copying
 * asset fields into the bound views, it reverse-geocodes the asset's coordinates into one address
 * line and colours the GPS and vehicle battery panels green or red from their status strings.
 */
package com.evlato.app.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.evlato.app.R;
import com.evlato.app.databinding.FragmentInfoBinding;
import com.evlato.app.utils.Constants;
import com.evlato.app.utils.StoreUserData;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class InfoFragment extends Fragment {

    /**
     * Index into Constants._assets; it is checked against the list size only in onCreateView.
     */
    int position;
    FragmentInfoBinding binding;
    Activity activity;
    String finaladd = "";
    StoreUserData storeUserData;

    /**
     * The framework recreates fragments through this constructor. In that case position comes
     * back from the arguments in onCreateView.
     */
    public InfoFragment() {
    }

    /**
     * Copies position into a fresh arguments bundle under "position", the key onCreateView reads
     * back.
     */
    public InfoFragment(int position) {
        this.position = position;
        Bundle args = new Bundle();
        args.putInt("position", position);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_info, container, false);
        if (getArguments() != null) position = getArguments().getInt("position");
        activity = getActivity();
        storeUserData = new StoreUserData(activity);

        // A null list or an index past the end leaves every field as the layout defines it.
        if (Constants._assets != null && (Constants._assets.size() > position)) {
            binding.tvVehicleName.setText(Constants._assets.get(position).assets_name);
            binding.tvSim.setText(Constants._assets.get(position).sim_number == null ? "" :
                    Constants._assets.get(position).sim_number);
            binding.tvImei.setText(Constants._assets.get(position).device_id == null ? "" :
                    Constants._assets.get(position).device_id);

            Geocoder geocoder = new Geocoder(activity, Locale.getDefault());
            List<Address> addresses = null;
            try {
                // The coordinates are parsed from strings; a null pair skips the lookup, and a
                // parse or lookup failure is printed and leaves addresses null, so the address
                // shows as empty.
                if (Constants._assets.get(position).lati != null && Constants._assets.get(position).longi != null) {
                    addresses = geocoder.getFromLocation(Double.parseDouble(Constants._assets.get(position).lati),
                            Double.parseDouble(Constants._assets.get(position).longi), 1);
                }
            } catch (IOException | IllegalArgumentException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (addresses != null && addresses.size() > 0) {
                    // -1 means the address has no lines, in which case finaladd keeps its empty
                    // default.
                    if (addresses.get(0).getMaxAddressLineIndex() != -1) {
                        finaladd = addresses.get(0).getAddressLine(0);
                    }
                }
            } catch (NullPointerException ignored) {
            }

            binding.tvAddress.setText(finaladd);
            // Sensor captions come from stored preferences under these keys, not from the asset.
            binding.tvHsensor1.setText(storeUserData.getString("senser1"));
            binding.tvHsensor2.setText(storeUserData.getString("senser2"));

            binding.tvTodayKM.setText(String.valueOf(Constants._assets.get(position).today_km));
            binding.tvOrdometerTotal.setText(Constants._assets.get(position).odometer_total);
            String sensor1 = Constants._assets.get(position).sensor1;
            String sensor1On = getResources().getString(R.string.str_on);
            String sensor1Off = getResources().getString(R.string.str_off);
            // Here only "1", after trimming, counts as on, while the ignition line below reads
            // anything but "0" as On; a value of "2" therefore shows the off string here and On
            // there.
            if (sensor1 != null && sensor1.trim().equalsIgnoreCase("1")) {
                binding.tvSensor1.setText(sensor1On);
            } else {
                binding.tvSensor1.setText(sensor1Off);
            }

            binding.tvSensor2.setText(Constants._assets.get(position).sensor2);
            binding.tvLastSpeed.setText(Constants._assets.get(position).last_speed);
            binding.tvIdleTime.setText(Constants._assets.get(position).idle_time);
            binding.tvIgnition.setText(Constants._assets.get(position).sensor1 == null ? "" :
                    Constants._assets.get(position).sensor1.equals("0") ? "Off" : "On");

            binding.tvLastUpdated.setText(Constants._assets.get(position).received_time);
            binding.tvVehicleTotalRunning.setText(Constants._assets.get(position).vehicle_total_running);
            binding.tvVehicleTotalHalt.setText(Constants._assets.get(position).vehicle_total_halt);
            binding.tvTotalDistance.setText(String.valueOf(Constants._assets.get(position).vehicle_total_distance));

            String GPSBatteryStatus = Constants._assets.get(position).gps_battery_status;
            // A non-empty GPS status turns its panel green; null or empty clears the text and
            // turns the panel red, with white text in both cases.
            if (GPSBatteryStatus != null && GPSBatteryStatus.length() > 0) {
                binding.tvGpsStatus.setText(GPSBatteryStatus);
                binding.llGpsStatus.setBackgroundColor(activity.getResources().getColor(R.color.green));
                binding.tvGpsStatus.setTextColor(Color.WHITE);
                binding.tvGpsStatusLabel.setTextColor(Color.WHITE);
            } else {
                binding.tvGpsStatus.setText("");
                binding.tvGpsStatus.setTextColor(Color.WHITE);
                binding.tvGpsStatusLabel.setTextColor(Color.WHITE);
                binding.llGpsStatus.setBackgroundColor(activity.getResources().getColor(R.color.red));
            }

            String vehicleBatteryStatus = Constants._assets.get(position).vehicle_battery_status;
            if (vehicleBatteryStatus != null && vehicleBatteryStatus.length() > 0) {
                binding.tvBatteryStatus.setTextColor(Color.WHITE);
                binding.tvBatteryStatus.setText(vehicleBatteryStatus);
                binding.tvBatteryStatusLabel.setTextColor(Color.WHITE);
                // Within a non-empty status only "battery Disconnected", ignoring case, is red and
                // every other value is green; a missing or empty status is red as well.
                if (vehicleBatteryStatus.equalsIgnoreCase("battery Disconnected")) {
                    binding.llBatteryStatus.setBackgroundColor(activity.getResources().getColor(R.color.red));
                } else {
                    binding.llBatteryStatus.setBackgroundColor(activity.getResources().getColor(R.color.green));
                }
            } else {
                binding.tvBatteryStatus.setText("");
                binding.llBatteryStatus.setBackgroundColor(activity.getResources().getColor(R.color.red));
                binding.tvBatteryStatus.setTextColor(Color.WHITE);
                binding.tvBatteryStatusLabel.setTextColor(Color.WHITE);
            }

            binding.tvVehicleExpiryDate.setText(Constants._assets.get(position).vehicle_expiry_date);
        }
        return binding.getRoot();
    }
}
