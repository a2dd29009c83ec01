/*
 * Checks that VehicleDetailActivity shows the vehicle at the intent's position in
 * Constants._assets, and that each of its buttons starts the expected screen with that same
 * position. The list is filled by hand with two vehicles, so position 1 selects id 102. That
 * vehicle's name, address, phone and coordinates then appear in the views and in the dial and
 * share intents.
 */
package com.evlato.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.evlato.app.AppTest;
import com.evlato.app.R;
import com.evlato.app.pojo.Assets;
import com.evlato.app.utils.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class VehicleDetailActivityTest extends AppTest {

    @Test
    public void showsTheChosenVehicleAndEachButtonStartsItsScreenWithItsPosition() {
        // The static list is shared across tests, so it is cleared to make position 1 the second
        // vehicle added here.
        Constants._assets.clear();
        for (int id : new int[]{101, 102}) {
            Assets.AssetPOJO asset = new Assets.AssetPOJO();
            asset.assets_id = id;
            asset.assets_name = "Vehicle " + id;
            asset.address = "Street " + id;
            asset.color = "#20A54A";
            asset.speed = "48";
            asset.lati = "18.5";
            asset.longi = "73.8";
            // The id is part of each number, so the dial check below shows the second vehicle's
            // number was used.
            asset.driver_mobile = "98220" + id;
            Constants._assets.add(asset);
        }
        VehicleDetailActivity detail = Robolectric.buildActivity(VehicleDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VehicleDetailActivity.class).putExtra("position", 1)).setup().get();
        assertEquals("Vehicle 102", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Street 102", ((TextView) detail.findViewById(R.id.tv_location)).getText().toString());

        // Each pair holds a button id and the simple class name of the activity it must start; the
        // assert adds the package.
        Object[][] buttons = {{R.id.btn_map, "MapActivity"}, {R.id.btn_info, "InfoActivity"},
                {R.id.btn_reports, "ReportsActivity"}, {R.id.btn_lock, "LockUnlockActivity"},
                {R.id.btn_messages, "MessagesActivity"}, {R.id.btn_route, "DateSelectActivity"},
                {R.id.btn_history, "DateTimeActivity"}, {R.id.btn_speed, "SpeedometerDateSelectActivity"},
                {R.id.btn_near_by, "NearByKmActivity"}, {R.id.btn_changeMarker, "MarkerSelectActivity"}};
        for (Object[] button : buttons) {
            detail.findViewById((Integer) button[0]).performClick();
            // getNextStartedActivity removes the intent from the shadow's queue, so each pass
            // reads only the intent of its own click.
            Intent started = shadowOf(detail).getNextStartedActivity();
            assertEquals("com.evlato.app.main." + button[1], started.getComponent().getClassName());
            assertEquals(1, started.getIntExtra("position", -1));
        }
        // The speed button's intent was already taken in the loop, so the button is clicked again
        // to check its type extra.
        detail.findViewById(R.id.btn_speed).performClick();
        assertEquals("speed", shadowOf(detail).getNextStartedActivity().getStringExtra("type"));

        detail.findViewById(R.id.btn_dialer).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:98220102", dial.getDataString());

        detail.findViewById(R.id.btn_share).performClick();
        // The started intent carries the send intent inside EXTRA_INTENT, as a chooser does, so
        // the text is read from that inner intent. The coordinates appear as lati and longi joined
        // by a comma.
        String text = shadowOf(detail).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Vehicle 102") && text.contains("Street 102") && text.contains("18.5,73.8"));
    }
}
