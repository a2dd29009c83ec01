package com.evlato.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evlato.app.AppTest;
import com.evlato.app.R;
import com.evlato.app.main.MainActivity;
import com.evlato.app.utils.Constants;
import com.google.android.libraries.maps.GoogleMap;
import com.google.android.libraries.maps.model.Marker;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.FileReader;
import java.util.HashSet;
import java.util.Set;

public class MapFragmentTest extends AppTest {

    @Test
    public void fleetMapHasOneMarkerPerVehicleAndTakesTheChosenMapType() throws Exception {
        storeUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_fleet_map).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MapFragment);
        MapFragment fragment = (MapFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        // user 1 has six vehicles, served on two pages
        waitFor(() -> Constants._assets.size() == 6 && fragment.googleMap.getMarkers().size() == 6);

        Set<String> expected = new HashSet<>();
        for (JsonElement a : JsonParser.parseReader(new FileReader("stubs/server/data.json")).getAsJsonObject().getAsJsonArray("assets"))
            if (a.getAsJsonObject().get("user_id").getAsString().equals("1"))
                expected.add(a.getAsJsonObject().get("assets_name").getAsString() + " " + Double.parseDouble(a.getAsJsonObject().get("lati").getAsString())
                        + " " + Double.parseDouble(a.getAsJsonObject().get("longi").getAsString()));
        Set<String> shown = new HashSet<>();
        for (Marker m : fragment.googleMap.getMarkers())
            shown.add(m.getTitle() + " " + m.getPosition().latitude + " " + m.getPosition().longitude);
        assertEquals(expected, shown);

        main.findViewById(R.id.btn_map).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = popup.getContentView() instanceof ListView ? (ListView) popup.getContentView()
                : (ListView) popup.getContentView().findViewById(android.R.id.list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i).toString().equals(main.getString(R.string.map_satellite)))
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        }
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, fragment.googleMap.getMapType());
    }
}
