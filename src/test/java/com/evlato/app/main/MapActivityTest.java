/*
 * Checks that a marker icon chosen in MarkerSelectActivity is remembered for a vehicle.
 * MapActivity must then draw that vehicle with the chosen icon at the position fetched from the
 * server, not at the cached one. The asset list is seeded by hand with a single stale entry at
 * position 0, which both screens read.
 */
package com.evlato.app.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.evlato.app.AppTest;
import com.evlato.app.R;
import com.evlato.app.pojo.Assets;
import com.evlato.app.utils.Constants;
import com.google.android.libraries.maps.SupportMapFragment;
import com.google.android.libraries.maps.GoogleMap;
import com.google.android.libraries.maps.model.Marker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

public class MapActivityTest extends AppTest {

    @Test
    public void chosenMarkerIconIsStoredAndTheLiveMapShowsItAtTheServedPosition() {
        storeUser();
        // a stale cached row of asset 102: the live map must refresh it from the server
        Assets.AssetPOJO asset = new Assets.AssetPOJO();
        asset.assets_id = 102;
        asset.assets_name = "MH12 CD 5678";
        asset.lati = "1.0";
        asset.longi = "2.0";
        Constants._assets.clear();
        Constants._assets.add(asset);
        // The same intent, with its position extra, opens the selection screen and, with the class
        // swapped, the map.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MarkerSelectActivity.class).putExtra("position", 0);

        // the first choice inserts the asset's row, the second updates it
        for (String icon : new String[]{"truck", "bus"}) {
            MarkerSelectActivity select = Robolectric.buildActivity(MarkerSelectActivity.class, intent).setup().get();
            ListView list = select.findViewById(R.id.lv_markers);
            // The icon's index in markerIcons is used as the list row, the position and the id of
            // the click.
            int i = Arrays.asList(select.markerIcons).indexOf(icon);
            list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            // Each choice must finish the selection screen.
            assertEquals(true, select.isFinishing());
        }

        MapActivity map = Robolectric.buildActivity(MapActivity.class, new Intent(intent).setClass(RuntimeEnvironment.getApplication(), MapActivity.class)).setup().get();
        // Polling until the latitude equals the served value proves the cached 1.0 was replaced.
        waitFor(() -> map.googleMap != null && map.googleMap.getMarkers().size() == 1
                && map.googleMap.getMarkers().get(0).getPosition().latitude == 18.479759);
        Marker marker = map.googleMap.getMarkers().get(0);
        assertEquals(73.747065, marker.getPosition().longitude, 1e-9);
        // The icon bitmap must come from the bus drawable, so the second choice replaced the
        // first.
        assertEquals(R.drawable.bus, shadowOf(marker.getIcon().getBitmap()).getCreatedFromResId());
    }
}
