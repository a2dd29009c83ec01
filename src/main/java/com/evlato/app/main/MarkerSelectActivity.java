/*
 * Shows the icon names in a single-choice list, with each row drawn beside its own marker bitmap.
 * The row already stored for this asset is ticked. Tapping a row writes that name through
 * TableHelper and closes the screen. The single lookup result, data, decides both the tick and
 * whether the tap inserts or updates.
 */
package com.evlato.app.main;

import android.app.Activity;
import android.content.ContentValues;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.evlato.app.R;
import com.evlato.app.database.TableHelper;
import com.evlato.app.databinding.ActivityMarkerSelectBinding;
import com.evlato.app.utils.Constants;
import com.evlato.app.utils.Utils;

import java.util.Arrays;

/**
 * Lets the user pick the map marker icon of the asset at the "position" extra of
 * Constants._assets. The choice is stored per asset id in MarkerIconMaster, where every map reads
 * it.
 */
public class MarkerSelectActivity extends AppCompatActivity implements View.OnClickListener {

    Activity activity;
    ActivityMarkerSelectBinding binding;
    int position = -1;
    TableHelper tableHelper = new TableHelper();
    /**
     * The icon names Utils.getMarkerResource knows.
     */
    String[] markerIcons = {"car", "arrow", "truck", "van", "taxi", "police car", "bus", "ambulance",
            "bicycle", "scooter", "motorcycle", "crane", "forklift", "tractor", "cement mixer",
            "helicopter", "airplane", "balloon", "boat", "train", "flag"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        Utils.setTheme(activity);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_marker_select);
        position = getIntent().getIntExtra("position", -1);
        // Concatenating with "" turns the id into the String that TableHelper's methods take.
        final String assetsId = "" + Constants._assets.get(position).assets_id;
        binding.tvTitle.setText(Constants._assets.get(position).assets_name);

        // Rows come from markerIcons in order, so a row index i is also the array index used for
        // both the icon and the stored name.
        binding.lvMarkers.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_single_choice, markerIcons) {
            @Override
            public View getView(int i, View convertView, ViewGroup parent) {
                // The single-choice layout's root is a CheckedTextView, which is a TextView. The
                // cast therefore holds, and the check mark stays while the icon is added on the
                // left.
                TextView view = (TextView) super.getView(i, convertView, parent);
                view.setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(getResources(), Utils.getMarkerBitmap(activity, markerIcons[i])), null, null, null);
                return view;
            }
        });

        // Ticks the stored icon; an asset without a row shows no tick.
        final ContentValues data = tableHelper.selectMarkerIcon(activity, assetsId);
        // The stored name is matched back to its row by indexOf over the same array.
        if (data.get("Id") != null)
            binding.lvMarkers.setItemChecked(Arrays.asList(markerIcons).indexOf(data.getAsString("markerIcon")), true);

        binding.lvMarkers.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // One row per asset: the first choice inserts it, later ones update it.
                if (data.get("Id") != null)
                    tableHelper.updateMarkerIcon(activity, assetsId, markerIcons[i], data.getAsLong("Id"));
                else
                    tableHelper.insertMarkerIcon(activity, assetsId, markerIcons[i]);
                // Finishing returns to the caller. The next showMarker for this asset in
                // MapActivity reads the new name from the table.
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnBack) {
            finish();
        }
    }
}
