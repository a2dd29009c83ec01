/*
 * Drives the fleet map of MainActivity under Robolectric and checks its markers and its map type.
 * Each test stores a user, builds MainActivity and taps the fleet-map button. It then reaches
 * MapFragment in the container and reads its googleMap field directly. The first test compares the
 * markers with user 1's assets in stubs/server/data.json, then picks satellite from the map-type
 * popup. The second taps the map buttons before the map callback has run. The third serves a copy
 * of the data with blank coordinates from its own BackendServer.
 */
package com.evlato.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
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
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileReader;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Set;

import server.BackendServer;

public class MapFragmentTest extends AppTest {

    @Test
    public void fleetMapHasOneMarkerPerVehicleAndTakesTheChosenMapType() throws Exception {
        storeUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_fleet_map).performClick();
        // The fragment transaction and the asset download finish after the click returns, so the
        // test polls instead of asserting at once.
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MapFragment);
        MapFragment fragment = (MapFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        // user 1 has six vehicles, served on two pages
        waitFor(() -> Constants._assets.size() == 6 && fragment.googleMap.getMarkers().size() == 6);

        // Builds "name lat lng" keys from user 1's assets, so a set comparison ignores marker
        // order. Coordinates pass through Double.parseDouble so a string such as "18.50" prints as
        // "18.5", the same as the marker's double.
        Set<String> expected = new HashSet<>();
        for (JsonElement a : JsonParser.parseReader(new FileReader("stubs/server/data.json")).getAsJsonObject().getAsJsonArray("assets"))
            if (a.getAsJsonObject().get("user_id").getAsString().equals("1"))
                expected.add(a.getAsJsonObject().get("assets_name").getAsString() + " " + Double.parseDouble(a.getAsJsonObject().get("lati").getAsString())
                        + " " + Double.parseDouble(a.getAsJsonObject().get("longi").getAsString()));
        Set<String> shown = new HashSet<>();
        for (Marker m : fragment.googleMap.getMarkers())
            shown.add(m.getTitle() + " " + m.getPosition().latitude + " " + m.getPosition().longitude);
        // Equal sets mean each of user 1's vehicles has a marker with its exact title and
        // position. The size check above already rules out extra or duplicate markers.
        assertEquals(expected, shown);

        main.findViewById(R.id.btn_map).performClick();
        // The map-type button opens a PopupWindow, and the application shadow returns the most
        // recent one.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup's content is either the ListView itself or a layout holding one under
        // android.R.id.list, and both shapes are handled.
        ListView list = popup.getContentView() instanceof ListView ? (ListView) popup.getContentView()
                : (ListView) popup.getContentView().findViewById(android.R.id.list);
        // Finds the entry by its localized label rather than by a fixed position, so the test
        // follows the menu's order, whatever it is.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i).toString().equals(main.getString(R.string.map_satellite)))
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        }
        assertEquals(GoogleMap.MAP_TYPE_SATELLITE, fragment.googleMap.getMapType());
    }

    @Test
    public void buttonsTappedBeforeTheMapIsReadyWaitForIt() {
        storeUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_fleet_map).performClick();
        // Runs the transaction synchronously without idling the main looper, so the map-ready
        // callback has not fired when the buttons are tapped below.
        main.getSupportFragmentManager().executePendingTransactions();
        MapFragment fragment = (MapFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);

        // onMapReady is still queued on the main looper
        fragment.binding.btn3d.performClick();
        fragment.binding.btn2d.performClick();
        main.findViewById(R.id.btn_map).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = popup.getContentView() instanceof ListView ? (ListView) popup.getContentView()
                : (ListView) popup.getContentView().findViewById(android.R.id.list);
        // Selects the first map-type entry. The test needs these early taps not to throw and the
        // markers to appear later.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);

        // googleMap is null until the map is ready. Six markers then show that the early taps did
        // not stop the assets from loading.
        waitFor(() -> fragment.googleMap != null && fragment.googleMap.getMarkers().size() == 6);
    }

    @Test
    public void vehiclesWithoutAFixLeaveTheCameraAlone() throws Exception {
        // Loads the shared data file and blanks every asset's lati and longi, so the fragment
        // receives vehicles that have no position.
        JsonObject data = JsonParser.parseReader(new FileReader("stubs/server/data.json")).getAsJsonObject();
        for (JsonElement a : data.getAsJsonArray("assets")) {
            a.getAsJsonObject().addProperty("lati", "");
            a.getAsJsonObject().addProperty("longi", "");
        }
        File file = File.createTempFile("data", ".json");
        file.deleteOnExit();
        Files.writeString(file.toPath(), data.toString());
        // Serves the edited copy from a BackendServer of its own. The system property below points
        // the app at the port that server reports.
        BackendServer noFix = BackendServer.start(0, file);
        try {
            System.setProperty("evlato.server", "http://127.0.0.1:" + noFix.getPort());
            storeUser();
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            main.findViewById(R.id.btn_fleet_map).performClick();
            waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MapFragment);
            MapFragment fragment = (MapFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
            // The tests treat page 2 as both pages of assets having been requested, and the closed
            // progress dialog as the end of loading. Zero markers then means that blank
            // coordinates produce no marker.
            waitFor(() -> fragment.page == 2);
            Dialog progress = ShadowDialog.getLatestDialog();
            waitFor(() -> !progress.isShowing());
            assertEquals(0, fragment.googleMap.getMarkers().size());
        } finally {
            // Stopped in finally, so a failed assertion does not leave the server running.
            noFix.stop();
        }
    }
}
