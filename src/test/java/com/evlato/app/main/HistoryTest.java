/*
 * Drives the history screen end to end. DateTimeActivity gathers a date and a time, and its report
 * button starts HistoryActivity with a startDate extra. HistoryActivity then fetches the vehicle's
 * position for that moment and shows it as an address line and a map marker. Each test first
 * stores the user and loads the asset list, because both screens find the vehicle by its list
 * position. The tests also cover an answer with no rows, an afternoon time under a time zone
 * forced for the run, and an answer that arrives before the map exists.
 */
package com.evlato.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.evlato.app.AppTest;
import com.evlato.app.R;
import com.google.android.libraries.maps.GoogleMap;
import com.google.android.libraries.maps.model.LatLng;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.TimeZone;

/** J22: a date-time picked for a vehicle shows its recorded position then; no date, no data. */
public class HistoryTest extends AppTest {

    /** Picks 2026-12-10 on the picker's start date; the time dialog that follows. */
    private static TimePickerDialog pickDecember10(DateTimeActivity picker) {
        picker.findViewById(R.id.btn_start_date).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 11 selects the twelfth month, which reaches the
        // intent as 12.
        date.updateDate(2026, 11, 10);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The time dialog appears only after queued main-thread work runs, so the looper is
        // drained before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        return (TimePickerDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void pickedTimeShowsThatRowsAddressAndMarker() throws Exception {
        storeUser();
        loadAssets();
        DateTimeActivity picker = Robolectric.buildActivity(DateTimeActivity.class,
                new Intent().putExtra("position", 0)).setup().get();
        picker.findViewById(R.id.btn_view_report).performClick();
        // Asking for the report before any date is picked must stop at an alert instead of
        // starting the history screen.
        assertEquals(picker.getString(R.string.enter_start_date), alertMessage());

        TimePickerDialog time = pickDecember10(picker);
        time.updateTime(8, 16);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        picker.findViewById(R.id.btn_view_report).performClick();

        Intent next = shadowOf(picker).getNextStartedActivity();
        // The hour is unpadded in the extra, "8:16", while the address line pads it to "08:16".
        assertEquals("2026-12-10 8:16", next.getStringExtra("startDate"));
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, next).setup().get();
        // The map and its marker arrive asynchronously, so the test polls until the map exists and
        // holds at least one marker.
        waitFor(() -> history.googleMap != null && !history.googleMap.getMarkers().isEmpty());
        // Asset 101's last row at or before 08:16 is the 08:15 one.
        assertEquals("10.12.2026 08:16\n\nCamp, Pune",
                ((TextView) history.findViewById(R.id.tv_address)).getText().toString());
        // The address line above carries the picked 08:16, not the row's own 08:15; the marker
        // must sit at that row's coordinates to within 1e-6 degrees.
        LatLng at = history.googleMap.getMarkers().get(0).getPosition();
        assertEquals(18.387415, at.latitude, 1e-6);
        assertEquals(73.802567, at.longitude, 1e-6);
    }

    @Test
    public void timeWithoutRowsShowsTheServersMessage() throws Exception {
        storeUser();
        loadAssets();
        // HistoryActivity is started directly with a time for which the server returns no rows,
        // and the server's message must appear as a toast.
        Robolectric.buildActivity(HistoryActivity.class, new Intent()
                .putExtra("position", 0).putExtra("startDate", "2026-12-01 10:00")).setup();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No data found for this time", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void afternoonTimeIsPickedAndShownAsSuch() throws Exception {
        // The default zone is saved here so that the finally block restores it for later tests
        // even when an assertion fails.
        TimeZone zone = TimeZone.getDefault();
        // a zone where it is 14 h now
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d",
                14 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY))));
        // With the zone set above, the local hour is 14 whatever the UTC hour is: at 09 UTC the ID
        // is GMT+5, at 00 UTC GMT+14, and at 23 UTC GMT-9.
        try {
            storeUser();
            loadAssets();
            DateTimeActivity picker = Robolectric.buildActivity(DateTimeActivity.class,
                    new Intent().putExtra("position", 0)).setup().get();
            TimePickerDialog time = pickDecember10(picker);
            // The time dialog must open at the current local hour, and because of the forced zone
            // that hour is 12 or more.
            assertEquals(Calendar.getInstance().get(Calendar.HOUR_OF_DAY), shadowOf(time).getHourOfDay());
            assertTrue(shadowOf(time).getHourOfDay() >= 12);
            time.updateTime(14, 30);
            time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            picker.findViewById(R.id.btn_view_report).performClick();

            Intent next = shadowOf(picker).getNextStartedActivity();
            // The extra must carry 14:30 with a 24-hour value of 14.
            assertEquals("2026-12-10 14:30", next.getStringExtra("startDate"));
            HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, next).setup().get();
            TextView address = history.findViewById(R.id.tv_address);
            // Only the prefix is checked, because the address after the blank line depends on
            // which row the server picks for that time.
            waitFor(() -> address.getText().length() > 0);
            assertTrue(address.getText().toString(), address.getText().toString().startsWith("10.12.2026 14:30\n\n"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void positionArrivingBeforeTheMapIsDrawnWhenItComes() throws Exception {
        storeUser();
        loadAssets();
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, new Intent()
                .putExtra("position", 0).putExtra("startDate", "2026-12-10 8:16")).setup().get();
        waitFor(() -> history.googleMap != null && !history.googleMap.getMarkers().isEmpty());
        // the same answer again, while the map is not ready
        GoogleMap map = history.googleMap;
        // Clearing the markers and nulling the field means the reply finds no map, so the later
        // count shows only what onMapReady draws from the stored answer.
        map.clear();
        history.googleMap = null;
        history.getHistory();
        // The progress dialog closing marks that the answer has arrived, and only then is the map
        // handed over.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        history.onMapReady(map);
        // Exactly one marker shows the stored position is drawn once, at the same latitude as the
        // first load.
        assertEquals(1, map.getMarkers().size());
        assertEquals(18.387415, map.getMarkers().get(0).getPosition().latitude, 1e-6);
    }
}
