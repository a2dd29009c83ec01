/*
 * Tests the geofence screens reached from MainActivity. They cover the list and map pages of
 * GeofenceActivity, creating, editing and deleting an area in AddGeofenceActivity, and the
 * SelectAssetsActivity vehicle picker. openGeofences runs before each test: it clears
 * Constants._geofence, builds GeofenceActivity from the intent the geofences button started, and
 * keeps its controller. open and save use that controller to pause and resume the screen around a
 * child screen. Rows are read as "name|address|vehicles" strings, and map details come from marker
 * snippets and info windows. waitFor polls wherever data arrives asynchronously.
 */
package com.evlato.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evlato.app.AppTest;
import com.evlato.app.R;
import com.evlato.app.SelectAssetsActivity;
import com.evlato.app.pojo.SelectAssets;
import com.evlato.app.utils.Constants;
import com.evlato.app.utils.Utils;
import com.google.android.libraries.maps.GoogleMap;
import com.google.android.libraries.maps.SupportMapFragment;
import com.google.android.libraries.maps.model.Circle;
import com.google.android.libraries.maps.model.LatLng;
import com.google.android.libraries.maps.model.Marker;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class GeofenceTest extends AppTest {

    ActivityController<GeofenceActivity> controller;
    GeofenceActivity activity;

    @Before
    public void openGeofences() {
        // Constants._geofence is static and outlives each test, so it is emptied before the screen
        // loads its list.
        Constants._geofence.clear();
        storeUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_geofences).performClick();
        // Robolectric only records started activities, so the geofence screen is built from that
        // intent, and its controller is kept for pausing and resuming.
        controller = Robolectric.buildActivity(GeofenceActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        activity = controller.get();
        // Waits until the first rows are shown, which means the geofences have arrived.
        waitFor(() -> rows().size() > 0);
    }

    @Test
    public void listAndMapShowTheUsersGeofences() {
        assertTrue(rows().contains("Head Office|Shivaji Nagar, Pune|MH12 AB 1234,MH12 CD 5678"));
        assertTrue(rows().contains("Hinjewadi IT Park|Hinjewadi Phase 1, Pune|MH12 AB 1234"));
        // Mumbai Depot must be absent from the rows.
        assertTrue(rows().stream().noneMatch(row -> row.startsWith("Mumbai Depot")));

        GoogleMap map = showMap();
        Circle office = map.getCircles().stream()
                .filter(c -> c.getCenter().equals(new LatLng(18.5204, 73.8567))).findFirst().get();
        // The circle takes the radius in metres, and the info window shows it in kilometres: 2000
        // / 1000 gives "2.0 KM".
        assertEquals(2000, office.getRadius(), 1e-9);
        Marker officeMarker = map.getMarkers().stream()
                .filter(m -> m.getPosition().equals(office.getCenter())).findFirst().get();
        View window = map.getInfoWindowAdapter().getInfoContents(officeMarker);
        assertEquals("Head Office", text(window, R.id.tv_vehicle_name));
        assertEquals("Radius : 2.0 KM", text(window, R.id.tv_vehicle_details));
        // The area's rectangle, 0.017 by 0.018 degrees at latitude 18.59, measured flat.
        double metresPerDegree = Math.PI / 180 * 6371009;
        // metresPerDegree is one degree on a sphere of radius 6371009 m, about 111195 m, and
        // east-west degrees shrink by the cosine of the latitude. That gives 1890.3 × 2001.5 ×
        // 0.9478 ≈ 3.59 million square metres.
        double flat = 0.017 * metresPerDegree * 0.018 * metresPerDegree * Math.cos(Math.toRadians(18.5915));
        // The tolerance is 0.2 % of that value, about 7200 square metres, so an area measured on
        // the sphere still passes.
        assertEquals(flat, area(map, "Hinjewadi IT Park"), flat * 0.002);
    }

    @Test
    public void addsEditsAndDeletesAnArea() throws Exception {
        activity.findViewById(R.id.floating_add_geo_feance).performClick();
        AddGeofenceActivity add = open();
        enterName(add, "Test Yard");
        GoogleMap addMap = map(add);
        // Four clicks in order lay out a rectangle, each click adding a vertex to the polygon
        // being drawn.
        double[][] corners = {{18.61, 73.80}, {18.61, 73.82}, {18.60, 73.82}, {18.60, 73.80}};
        for (double[] corner : corners) {
            addMap.getOnMapClickListener().onMapClick(new LatLng(corner[0], corner[1]));
        }
        assertEquals(4, addMap.getPolygons().get(0).getPoints().size());

        add.findViewById(R.id.btn_select_assets).performClick();
        // The picker is started for a result, and its result intent is handed back to the add
        // screen by hand below.
        Intent selectIntent = shadowOf(add).getNextStartedActivityForResult().intent;
        SelectAssetsActivity select = Robolectric.buildActivity(SelectAssetsActivity.class, selectIntent).setup().get();
        RecyclerView vehicles = select.findViewById(R.id.recyclerView);
        waitFor(() -> vehicles.getAdapter().getItemCount() == 6);
        // layout binds the rows first, and the first two vehicles, MH12 AB 1234 and MH12 CD 5678,
        // are picked.
        layout(vehicles).getChildAt(0).performClick();
        vehicles.getChildAt(1).performClick();
        select.findViewById(R.id.img_done).performClick();
        shadowOf(add).receiveResult(selectIntent, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        ((CheckBox) add.findViewById(R.id.cb_sms_alert)).setChecked(true);
        // save waits for the server's "Geofence added" message before returning to the geofence
        // screen.
        save(add, "Geofence added");

        // The polygon's address is its centre: 18.60 and 18.61 average to 18.605, and 73.80 and
        // 73.82 to 73.81, printed with six decimals.
        waitFor(() -> rows().contains("Test Yard|18.605000, 73.810000|MH12 AB 1234,MH12 CD 5678"));
        GoogleMap map = showMap();
        assertTrue(area(map, "Test Yard") > 0);
        // Two polygons: Hinjewadi IT Park and the new area.
        assertEquals(2, map.getPolygons().size());

        // btn_grid returns to the list page, which must still include the new area.
        activity.findViewById(R.id.btn_grid).performClick();
        waitFor(() -> rows().contains("Test Yard|18.605000, 73.810000|MH12 AB 1234,MH12 CD 5678"));
        row("Test Yard").findViewById(R.id.btn_edit).performClick();
        AddGeofenceActivity edit = open();
        // The edit screen must restore the SMS alert flag that was saved.
        assertTrue(((CheckBox) edit.findViewById(R.id.cb_sms_alert)).isChecked());
        enterName(edit, "Test Yard 2");
        save(edit, "Geofence updated");
        waitFor(() -> rows().contains("Test Yard 2|18.605000, 73.810000|MH12 AB 1234,MH12 CD 5678"));

        row("Test Yard 2").findViewById(R.id.btn_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Geofence deleted".equals(alertMessage()));
        assertTrue(rows().stream().noneMatch(row -> row.startsWith("Test Yard 2|")));
        // Queries the API directly, so the deletion is checked on the server as well as on screen.
        assertTrue(!Utils.callApi().ShowLandmarkDetailsByUID("1").execute().body().string().contains("Test Yard"));
    }

    @Test
    public void addsACircleOnTheMapPage() {
        // Starting from the map page checks that the new circle appears on that page's map after
        // the add screen returns.
        showMap();
        activity.findViewById(R.id.floating_add_geo_feance).performClick();
        AddGeofenceActivity add = open();
        enterName(add, "Test Gate");
        add.findViewById(R.id.btn_shape).performClick();
        ((SeekBar) add.findViewById(R.id.seekbar)).setProgress(800);
        map(add).getOnMapClickListener().onMapClick(new LatLng(18.55, 73.90));
        assertEquals(800, map(add).getCircles().get(0).getRadius(), 1e-9);
        save(add, "Geofence added");

        Circle gate = pageMap().getCircles().stream()
                .filter(c -> c.getCenter().equals(new LatLng(18.55, 73.90))).findFirst().get();
        assertEquals(800, gate.getRadius(), 1e-9);
    }

    @Test
    public void createWithoutNameShowsItsAlert() {
        activity.findViewById(R.id.floating_add_geo_feance).performClick();
        AddGeofenceActivity add = open();
        // Create with no name entered must show the enter_name alert.
        add.findViewById(R.id.btn_create).performClick();
        assertEquals(add.getString(R.string.enter_name), alertMessage());
    }

    /** Starts the add-geofence screen the geofences screen asked for, pausing it meanwhile. */
    AddGeofenceActivity open() {
        // peek leaves the intent recorded, so save can take it again later with
        // getNextStartedActivityForResult.
        Intent intent = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals(AddGeofenceActivity.class.getName(), intent.getComponent().getClassName());
        // The geofence screen is paused while the child runs, and save resumes it after handing
        // over the result.
        controller.pause();
        return Robolectric.buildActivity(AddGeofenceActivity.class, intent).setup().get();
    }

    /** Creates or saves, confirms the server's answer and returns to the geofences. */
    void save(AddGeofenceActivity screen, String answer) {
        screen.findViewById(R.id.btn_create).performClick();
        waitFor(() -> answer.equals(alertMessage()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(screen::isFinishing);
        // Passes the child's result code with no data intent.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                shadowOf(screen).getResultCode(), null);
        controller.resume();
    }

    static void enterName(Activity screen, String name) {
        screen.findViewById(R.id.btn_name).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(androidx.appcompat.R.id.custom)).getChildAt(0)).setText(name);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the work posted by the positive button, so the name is applied before the
        // caller continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    GoogleMap showMap() {
        activity.findViewById(R.id.btn_map).performClick();
        return pageMap();
    }

    /** The map of the map page once it has drawn. */
    GoogleMap pageMap() {
        // Idling completes the map page's fragment transaction before it is looked up in
        // main_content.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = activity.getSupportFragmentManager().findFragmentById(R.id.main_content);
        GoogleMap map = map((SupportMapFragment) page.getChildFragmentManager().findFragmentById(R.id.map));
        // The map counts as drawn once any marker is present.
        waitFor(() -> !map.getMarkers().isEmpty());
        return map;
    }

    static GoogleMap map(SupportMapFragment fragment) {
        // A one-element array lets the lambda store the map, because a local captured by a lambda
        // must be effectively final.
        GoogleMap[] map = new GoogleMap[1];
        fragment.getMapAsync(m -> map[0] = m);
        waitFor(() -> map[0] != null);
        return map[0];
    }

    /** The area in the snippet of the geofence's marker ("name,Area : 123.45 Sq. Meter"). */
    static double area(GoogleMap map, String name) {
        // For the snippet "Hinjewadi IT Park,Area : 3585994.12 Sq. Meter", splitting on " : "
        // leaves "3585994.12 Sq. Meter", and the first word parses to 3585994.12.
        for (Marker marker : map.getMarkers()) {
            if (marker.getSnippet() != null && marker.getSnippet().startsWith(name + ",Area : ")) {
                return Double.parseDouble(marker.getSnippet().split(" : ")[1].split(" ")[0]);
            }
        }
        throw new AssertionError("no area marker for " + name);
    }

    /** The rows shown, each "name|address|vehicles". */
    List<String> rows() {
        List<String> rows = new ArrayList<>();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Before the list page is shown there may be no RecyclerView or adapter. That reads as no
        // rows, so waitFor keeps polling.
        if (list == null || list.getAdapter() == null) {
            return rows;
        }
        layout(list);
        // Only laid-out children are read, so rows scrolled off screen are not included.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(text(row, R.id.tv_name) + "|" + text(row, R.id.tv_address) + "|" + text(row, R.id.tv_devices));
        }
        return rows;
    }

    View row(String name) {
        RecyclerView list = layout(activity.findViewById(R.id.recyclerView));
        // Searches only the laid-out children, so a row off screen is reported as missing.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), R.id.tv_name).equals(name)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void vehiclePickerWithoutIdsAndWithOffScreenPreselection() {
        // Built without an ids extra, the picker must still load the six vehicles, show no alert
        // and stay open.
        SelectAssetsActivity select = Robolectric.buildActivity(SelectAssetsActivity.class).setup().get();
        RecyclerView vehicles = select.findViewById(R.id.recyclerView);
        waitFor(() -> vehicles.getAdapter().getItemCount() == 6);
        assertEquals(null, alertMessage());
        assertTrue(!select.isFinishing());

        // a short screen binds the first rows only; the last vehicle is preselected
        RuntimeEnvironment.setQualifiers("h200dp");
        // At h200dp only a few rows are bound, so vehicle 106 has no view when done is tapped. It
        // must still come back selected, from the ids extra.
        SelectAssetsActivity picker = Robolectric.buildActivity(SelectAssetsActivity.class,
                new Intent().putExtra("ids", "106")).setup().get();
        RecyclerView list = picker.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 6 && list.getChildCount() > 0);
        assertTrue(list.getChildCount() < 6);
        picker.findViewById(R.id.img_done).performClick();
        // The data extra is the serialized list of picked vehicles, and the preselected 106 is its
        // first entry.
        List<SelectAssets> picked = (List<SelectAssets>) shadowOf(picker).getResultIntent().getSerializableExtra("data");
        assertEquals("106", picked.get(0).getAssetId());
    }

    @Test
    public void vehicleWindowShowsTheWholeAddress() throws Exception {
        // Loads the vehicles, so the map page has a vehicle marker to look up by plate.
        loadAssets();
        GoogleMap map = showMap();
        Marker car = map.getMarkers().stream().filter(m -> "MH12 AB 1234".equals(m.getTitle())).findFirst().get();
        View window = map.getInfoWindowAdapter().getInfoContents(car);
        assertEquals("MH12 AB 1234", text(window, R.id.tv_vehicle_name));
        // The details must hold the whole address, a newline and the last update time.
        assertEquals("Camp, Pune\n2026-12-10 12:19:00", text(window, R.id.tv_vehicle_details));
    }
}
