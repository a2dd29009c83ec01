/*
 * Exercises the vehicle detail screens: InfoActivity with its tabs, AddFuelActivity, and the fuel
 * and speed graphs reached through SpeedometerDateSelectActivity. The screens read vehicles by
 * position from Constants._assets, which loadAssets fills. Several tests edit that list so they
 * can tell which entry a screen really shows. Views of an unselected tab may be absent, so text
 * returns null for them and tests poll with waitFor until fields appear. The graph tests write the
 * date fields by hand and follow the started intent into the graph screen.
 */
package com.evlato.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.TextView;

import com.evlato.app.AppTest;
import com.evlato.app.R;
import com.evlato.app.utils.Constants;
import com.github.mikephil.charting.data.LineData;
import com.google.android.libraries.maps.GoogleMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J18–J21: the info tabs, add fuel, the fuel graph and the speed graph with its gauge. */
public class InfoTest extends AppTest {

    /**
     * Returns null instead of throwing when the view is not in the current layout, so a poll can
     * wait for a tab's views to appear.
     */
    private static String text(Activity activity, int id) {
        TextView view = activity.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    private static ActivityController<InfoActivity> openInfo() throws Exception {
        // Position 1 is the second loaded asset, the vehicle whose name and numbers the tests
        // below expect.
        loadAssets();
        return Robolectric.buildActivity(InfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), InfoActivity.class)
                .putExtra("position", 1)).setup();
    }

    @Test
    public void infoTabShowsTheVehicleAndTyreTabItsTyre() throws Exception {
        InfoActivity info = openInfo().get();
        waitFor(() -> "MH12 CD 5678".equals(text(info, R.id.tv_vehicle_name)));
        assertEquals("9822000102", text(info, R.id.tv_sim));
        assertEquals("358740051200102", text(info, R.id.tv_imei));

        // Tab index 3 holds the tyre details, and its views are only awaited after it is selected.
        info.binding.tabs.getTabAt(3).select();
        waitFor(() -> text(info, R.id.tv_name_date) != null);
        assertEquals("MRF ZVTV", text(info, R.id.tv_name_date));
        assertEquals("2026-06-01", text(info, R.id.tv_date_date));
    }

    @Test
    public void addFuelSendsTheValueAndTheFuelTabShowsTheNewValue() throws Exception {
        ActivityController<InfoActivity> controller = openInfo();
        InfoActivity info = controller.get();
        waitFor(() -> info.findViewById(R.id.btn_add_fuel) != null);
        // This is the cached fuel before the refill. After adding 15 l the tab must show the sum
        // to one decimal; for example, a cached 20.5 gives "35.5 l".
        double before = Double.parseDouble(Constants._assets.get(1).fuel);
        info.findViewById(R.id.btn_add_fuel).performClick();
        AddFuelActivity add = Robolectric.buildActivity(AddFuelActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();

        // Clicking with the field still empty must raise the quantity prompt.
        add.findViewById(R.id.btn_add_fuel).performClick();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(add.getString(R.string.enter_fuel_quantity), message.getText().toString());

        add.binding.edFuelLiters.setText("15");
        add.findViewById(R.id.btn_add_fuel).performClick();
        // The add screen finishing marks that the refill went through.
        waitFor(add::isFinishing);
        // The pause and resume cycle gives the info screen its chance to show the new total before
        // the fuel tab is read.
        controller.pause().resume();
        assertEquals(String.format("%.1f l", before + 15), text(info, R.id.tv_fuel));
        assertEquals("15.0 l", text(info, R.id.tv_last_filling_l));
    }

    /** Fills the date screen of the given type and returns the graph screen it starts. */
    private static Intent chooseWindow(String type, int position, String date, String start, String end) {
        // The type extra picks the fuel or speed graph. The date and both times go straight into
        // the text fields, unpadded as in "6:0", bypassing the pickers.
        SpeedometerDateSelectActivity select = Robolectric.buildActivity(SpeedometerDateSelectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SpeedometerDateSelectActivity.class)
                        .putExtra("type", type).putExtra("position", position)).setup().get();
        select.binding.tvDate.setText(date);
        select.binding.tvStartDate.setText(start);
        select.binding.tvEndDate.setText(end);
        select.findViewById(R.id.btn_view_report).performClick();
        // The report button's started intent carries the chosen window, and the caller builds the
        // graph screen from it.
        return shadowOf(select).getNextStartedActivity();
    }

    /**
     * Reads y values from data set 0 only, while getEntryCount sums every set, so it expects the
     * chart to hold a single set.
     */
    private static List<Float> plotted(LineData data) {
        List<Float> ys = new ArrayList<>();
        for (int i = 0; i < data.getEntryCount(); i++)
            ys.add(data.getDataSetByIndex(0).getEntryForIndex(i).getY());
        return ys;
    }

    @Test
    public void fuelGraphOfTwoPagesPlotsEveryRowOnce() throws Exception {
        loadAssets();
        // Vehicle 101 has 10 readings from 6:00 to 6:27: two pages of 5.
        FuelGraphActivity graph = Robolectric.buildActivity(FuelGraphActivity.class,
                chooseWindow("fuel", 0, "2026-12-10", "6:0", "6:27")).setup().get();
        // The chart fills asynchronously, so the test polls for entries before comparing.
        waitFor(() -> graph.binding.mChart.getData().getEntryCount() > 0);
        // Ten values in time order with none repeated: page one's five followed by page two's
        // five.
        assertEquals(Arrays.asList(42.0f, 42.0f, 41.9f, 41.6f, 41.3f, 41.1f, 40.9f, 40.6f, 40.2f, 40.1f),
                plotted(graph.binding.mChart.getData()));
        // The reading list below the chart must hold the same ten rows.
        assertEquals(10, graph.binding.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void speedGraphPlotsEveryPointAndGaugeShowsTheSpeed() throws Exception {
        loadAssets();
        // Vehicle 102 has 13 points from 8:00 to 8:50 (three pages) and speed 48.
        SpeedometerActivity speed = Robolectric.buildActivity(SpeedometerActivity.class,
                chooseWindow("speed", 1, "2026-12-10", "8:0", "8:50")).setup().get();
        // The gauge is read right after setup, before the chart's data is awaited, and must
        // already show a speed of 48.
        assertEquals(48f, speed.binding.speedView.getSpeed(), 0f);
        waitFor(() -> speed.binding.mChart.getData().getEntryCount() > 0);
        // Thirteen values from pages of 5, 5 and 3. The repeated runs of zeros and of 40, 72, 55,
        // 30 are separate points, not a page read twice.
        assertEquals(Arrays.asList(0f, 40f, 72f, 55f, 30f, 0f, 0f, 0f, 40f, 72f, 55f, 30f, 0f),
                plotted(speed.binding.mChart.getData()));
    }

    @Test
    public void vehicleArrivingBeforeTheMapIsStoredAndDrawnWhenItComes() throws Exception {
        InfoActivity info = openInfo().get();
        waitFor(() -> info.googleMap != null && info.googleMap.getMarkers().size() == 1);
        // the detail answered again while the map is not ready replaces a stale entry
        Constants._assets.get(1).fuel = "0.0";
        GoogleMap map = info.googleMap;
        map.clear();
        // With the field null, the reply finds no map and has to keep the vehicle until
        // onMapReady.
        info.googleMap = null;
        ShadowToast.reset();
        info.getAssetDetail();
        // The wait ends on either a failure toast or the entry being replaced, and the next
        // assertion rules out the toast.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null || !"0.0".equals(Constants._assets.get(1).fuel));
        assertNull(ShadowToast.getTextOfLatestToast());
        // Handing over the cleared map must draw exactly the stored vehicle at the served
        // latitude.
        info.onMapReady(map);
        assertEquals(1, map.getMarkers().size());
        assertEquals(18.479759, map.getMarkers().get(0).getPosition().latitude, 1e-6);
    }

    @Test
    public void rejectedFuelEntryClosesTheProgress() throws Exception {
        loadAssets();
        AddFuelActivity add = Robolectric.buildActivity(AddFuelActivity.class,
                new Intent().putExtra("position", 1)).setup().get();
        // A zero quantity must end at the refusal alert.
        add.binding.edFuelLiters.setText("0");
        add.findViewById(R.id.btn_add_fuel).performClick();
        waitFor(() -> "Please enter valid fuel litres".equals(alertMessage()));
        // Every dialog shown during the test is checked, so a progress dialog left open behind the
        // alert fails the test.
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            assertFalse(dialog instanceof ProgressDialog && dialog.isShowing());
    }

    @Test
    public void tabsKeepTheirVehicleWhenTheScreenIsRecreated() throws Exception {
        ActivityController<InfoActivity> controller = openInfo();
        // the stand-in gives 101 the same reminder and tyre as 102: mark 101's own
        Constants._assets.get(0).insurance_date = "2030-01-01";
        Constants._assets.get(0).name_of_tyre = "Other tyre";
        // Selecting tabs 1 to 3 creates each tab's content before the recreate, so all restored
        // tabs are under test.
        for (int tab = 1; tab < 4; tab++)
            controller.get().binding.tabs.getTabAt(tab).select();
        waitFor(() -> text(controller.get(), R.id.tv_name_date) != null);

        // Recreation rebuilds the activity and its tabs, and each tab must still show the vehicle
        // at position 1.
        controller.recreate();
        InfoActivity info = controller.get();
        info.binding.tabs.getTabAt(0).select();
        waitFor(() -> text(info, R.id.tv_vehicle_name) != null && text(info, R.id.tv_fuel) != null);
        assertEquals("MH12 CD 5678", text(info, R.id.tv_vehicle_name));
        // The fuel tab shows the cached fuel of entry 1 with an " l" suffix.
        assertEquals(Constants._assets.get(1).fuel + " l", text(info, R.id.tv_fuel));
        info.binding.tabs.getTabAt(3).select();
        waitFor(() -> text(info, R.id.tv_name_date) != null && text(info, R.id.tv_insurance_date) != null);
        // These are 102's own insurance date and tyre, not the values written into entry 0.
        assertEquals("2027-03-31", text(info, R.id.tv_insurance_date));
        assertEquals("MRF ZVTV", text(info, R.id.tv_name_date));
    }
}
