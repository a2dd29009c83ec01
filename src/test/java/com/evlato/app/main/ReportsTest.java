/*
 * Exercises ReportsActivity, the form for choosing a report type, a date window and an optional
 * threshold, together with the ten list screens it starts. What those screens show and export is
 * compared with rows fetched straight from the server named by the evlato.server property. TYPES
 * drives the loops: each row gives the radio button, the screen class, the endpoint, the threshold
 * input, the form field and value, whether export is checked, and optionally an earlier end time.
 * serverRows pages through an endpoint until its total_page to build the expected list, and field
 * reads each screen's private arrReport and page by reflection. The tests cover the full flow, the
 * validation alerts, paging after offline or failed requests, export without storage permission,
 * and list screens opened with no vehicle.
 */
package com.evlato.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evlato.app.AppTest;
import com.evlato.app.R;
import com.evlato.app.main.gridViewReport.AllPointReportActivity;
import com.evlato.app.main.gridViewReport.AreaInOutReportActivity;
import com.evlato.app.main.gridViewReport.CityInOutReportActivity;
import com.evlato.app.main.gridViewReport.FuelRaisedReportActivity;
import com.evlato.app.main.gridViewReport.FuelRemovalReportActivity;
import com.evlato.app.main.gridViewReport.OverspeedReportActivity;
import com.evlato.app.main.gridViewReport.RunReportActivity;
import com.evlato.app.main.gridViewReport.Sensor1ReportActivity;
import com.evlato.app.main.gridViewReport.Sensor2ReportActivity;
import com.evlato.app.main.gridViewReport.StopReportActivity;
import com.evlato.app.utils.API;
import com.google.android.libraries.maps.GoogleMap;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** J23: the report picker and the ten list-view report screens, against the backend stand-in. */
@SuppressWarnings("unchecked")
public class ReportsTest extends AppTest {

    /**
     * These are strings in the format the activity's pickers write, with unpadded hour and minute;
     * the first test asserts that the pickers produce exactly these two. serverRows always sends
     * START as sdate.
     */
    static final String START = "2026-12-9 0:0", END = "2026-12-10 23:59";

    // radio, screen, endpoint, threshold box, threshold field, threshold value, exports; all points
    // (five rows a page, 98 in the window) is asked for its first day only
    static final Object[][] TYPES = {
            {R.id.cb_all_point_report, AllPointReportActivity.class, "all_points_report", 0, null, null, false, "2026-12-9 23:59"},
            {R.id.cb_run_report, RunReportActivity.class, "run_report", 0, null, null, true},
            {R.id.cb_stop_report, StopReportActivity.class, "stop_points_report", R.id.ed_minutes, "minute", "15", true},
            {R.id.cb_overspeed_report, OverspeedReportActivity.class, "overspeed_report", R.id.ed_speed, "speed", "95", false},
            {R.id.cb_fuel_raised_report, FuelRaisedReportActivity.class, "fuel_raised_report", R.id.ed_raised_volts, "volt", "1.2", false},
            {R.id.cb_fuel_removal_report, FuelRemovalReportActivity.class, "fuel_removal_report", R.id.ed_removal_volts, "volt", "0.4", false},
            {R.id.cb_city_inout_report, CityInOutReportActivity.class, "city_in_out_report", 0, null, null, false},
            {R.id.cb_area_inout_report, AreaInOutReportActivity.class, "area_in_out_report", 0, null, null, true},
            {R.id.cb_sensor_1, Sensor1ReportActivity.class, "sensor1_report", 0, null, null, true},
            {R.id.cb_sensor_2, Sensor2ReportActivity.class, "senser2_report", 0, null, null, false},
    };

    @Before
    public void vehicles() throws Exception {
        // Every test starts with the vehicle list loaded. The screens are opened at position 0,
        // and their rows are compared with server rows for assets_id 101.
        loadAssets();
    }

    private ReportsActivity openReports() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReportsActivity.class).putExtra("position", 0);
        // The vehicle index extra is the only extra; the dates and the type are filled into the
        // form afterwards.
        return Robolectric.buildActivity(ReportsActivity.class, intent).setup().get();
    }

    @Test
    public void eachReportListsTheStandInsRowsPagedAndMovesTheMap() throws Exception {
        // Read and write storage are granted up front, so the export step inside the loop runs
        // without stopping for a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ReportsActivity reports = openReports();
        // The start is set to midnight and the end keeps the time the dialog offers. The two
        // asserts pin the exact text, so a change in the activity's date format fails here first.
        pick(reports, R.id.btn_start_date, 9, true);
        pick(reports, R.id.btn_end_date, 10, false);
        assertEquals(START, text(reports, R.id.tv_start_date));
        assertEquals(END, text(reports, R.id.tv_end_date));

        // One ReportsActivity is reused for all types. The end text is rewritten on every pass, so
        // an earlier end from a previous row never carries over.
        for (Object[] type : TYPES) {
            reports.findViewById((int) type[0]).performClick();
            // Only rows with an eighth element override END. The same end is then sent both by the
            // screen and by serverRows, so both use the same window.
            String end = type.length > 7 ? (String) type[7] : END;
            ((TextView) reports.findViewById(R.id.tv_end_date)).setText(end);
            // A zero id marks a type with no threshold input. Otherwise the value typed here is
            // the one serverRows sends, so the screen and the expected rows share one filter.
            if ((int) type[3] != 0)
                ((EditText) reports.findViewById((int) type[3])).setText((String) type[5]);
            reports.findViewById(R.id.btn_view_report).performClick();
            Intent next = shadowOf(reports).getNextStartedActivity();
            assertEquals(((Class<?>) type[1]).getName(), next.getComponent().getClassName());
            // The started intent is fed into the real screen class, so the screen receives exactly
            // the extras ReportsActivity put on it.
            AppCompatActivity screen = Robolectric.buildActivity((Class<? extends AppCompatActivity>) type[1], next).setup().get();
            // Only the first line of the header text is compared; it must be the name of the
            // vehicle at position 0.
            assertEquals("MH12 AB 1234", text(screen, R.id.tv_vehicle_name).split("\n")[0]);

            List<JsonObject> expected = serverRows((String) type[2], (String) type[4], (String) type[5], end);
            // a second page, and for a threshold type a threshold that drops rows
            assertTrue(type[2] + "", expected.size() > 5);
            // Asking again with threshold 0 must return more rows. This shows the chosen value
            // really drops rows, so a screen that ignored it would show too many.
            if (type[4] != null)
                assertTrue(type[2] + "", serverRows((String) type[2], (String) type[4], "0", end).size() > expected.size());
            RecyclerView list = screen.findViewById(R.id.recyclerView);
            // This reads the screen's own list object rather than a copy, so the wait below sees
            // pages as they are appended.
            List<?> shown = (List<?>) field(screen, "arrReport");
            waitFor(() -> {
                // Each poll scrolls to the last adapter item so the screen's load-more logic asks
                // for the next page. A null entry is treated as the loading row, so the list
                // counts as complete only at the expected size with no null left.
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                return shown.size() == expected.size() && !shown.contains(null);
            });
            for (int i = 0; i < expected.size(); i++) {
                // Each shown row is turned back into JSON with Gson, and each field it has must
                // equal the server field of the same name. Server fields that the row class lacks
                // are not compared, and an empty object fails because it would compare nothing.
                JsonObject row = new Gson().toJsonTree(shown.get(i)).getAsJsonObject();
                assertFalse(row.entrySet().isEmpty());
                for (Map.Entry<String, JsonElement> e : row.entrySet())
                    assertEquals(type[2] + " row " + i + " " + e.getKey(), expected.get(i).get(e.getKey()), e.getValue());
            }

            // a tap on the first row moves the map to that row's point
            list.scrollToPosition(0);
            // The holder for position 0 exists only after a layout pass following the scroll,
            // hence the wait before clicking it.
            waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
            list.findViewHolderForAdapterPosition(0).itemView.performClick();
            GoogleMap map = map(screen);
            JsonObject first = expected.get(0);
            // The row types name their coordinates differently. For example, a row with lati/longi
            // uses those keys, and a row with neither lat nor lati falls back to the ac_on_lat and
            // ac_on_lng pair.
            String lat = first.has("lat") ? "lat" : first.has("lati") ? "lati" : "ac_on_lat";
            String lng = first.has("lng") ? "lng" : first.has("longi") ? "longi" : "ac_on_lng";
            assertEquals(first.get(lat).getAsDouble(), map.getCameraPosition().target.latitude, 1e-6);
            assertEquals(first.get(lng).getAsDouble(), map.getCameraPosition().target.longitude, 1e-6);

            // Only types flagged true in the seventh column are exported in this loop; the others
            // are still checked for rows and map movement.
            if ((boolean) type[6])
                assertExportSaved(screen, expected);
        }
    }

    private void assertExportSaved(AppCompatActivity screen, List<JsonObject> expected) throws Exception {
        // The public Downloads folder is emptied first, so the single file found afterwards must
        // be the one this export wrote.
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File[] old = downloads.listFiles();
        if (old != null)
            for (File f : old)
                f.delete();
        screen.findViewById(R.id.img_download_report).performClick();
        // A toast starting with "Downloaded" marks the end of writing; before it appears, the file
        // may be missing or only partly written.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith("Downloaded"));
        File[] saved = downloads.listFiles();
        assertEquals(1, saved.length);
        List<String> lines = Files.readAllLines(saved[0].toPath());
        // The export has one header line plus one line per row. Each row line must contain the
        // string form of every server value; only containment is checked, not column order or
        // separators.
        assertEquals(expected.size() + 1, lines.size());
        for (int i = 0; i < expected.size(); i++)
            for (Map.Entry<String, JsonElement> e : expected.get(i).entrySet())
                assertTrue(lines.get(i + 1) + " has " + e.getValue(), lines.get(i + 1).contains(e.getValue().getAsString()));
        // The toast shadow is reset so a later call waits for its own Downloaded toast and not
        // this one.
        ShadowToast.reset();
    }

    @Test
    public void missingDateTypeOrThresholdShowsItsAlert() {
        // The alerts come in a fixed order: start date, end date, report type, then the type's
        // threshold. Each step fills in only what the previous alert asked for.
        ReportsActivity reports = openReports();
        assertAlert(reports, R.string.enter_start_date);
        ((TextView) reports.findViewById(R.id.tv_start_date)).setText(START);
        assertAlert(reports, R.string.enter_end_date);
        ((TextView) reports.findViewById(R.id.tv_end_date)).setText(END);
        assertAlert(reports, R.string.enter_report_type);
        // Only threshold types are visited. Clicking the radio must enable its input, and with
        // that input still empty, View must raise the alert matching the field name.
        for (Object[] type : TYPES) {
            if ((int) type[3] == 0)
                continue;
            reports.findViewById((int) type[0]).performClick();
            assertTrue(reports.findViewById((int) type[3]).isEnabled());
            assertAlert(reports, type[4].equals("minute") ? R.string.enter_minutes
                    : type[4].equals("speed") ? R.string.enter_speed : R.string.enter_volts);
        }
        // The last radio clicked is fuel removal. The minutes box, enabled earlier for the stop
        // report, must now be disabled, so choosing another type turns the other inputs off.
        assertFalse(reports.findViewById(R.id.ed_minutes).isEnabled());
    }

    private static void assertAlert(ReportsActivity reports, int message) {
        // Each call clicks View, compares the latest dialog's message with the expected string and
        // dismisses it, so the next call reads its own dialog. It then checks that no screen was
        // started.
        reports.findViewById(R.id.btn_view_report).performClick();
        Dialog alert = ShadowDialog.getLatestDialog();
        assertEquals(reports.getString(message), ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        alert.dismiss();
        assertEquals(null, shadowOf(reports).getNextStartedActivity());
    }

    /** Picks a day of December 2026 in the date picker, then midnight (start) or the offered time (end). */
    private static void pick(ReportsActivity reports, int button, int day, boolean midnight) {
        reports.findViewById(button).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, so 11 selects the twelfth month.
        date.updateDate(2026, 11, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the date callback, which opens the time dialog. Without it,
        // getLatestDialog would still return the date dialog and the cast would fail.
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The start is forced to 0:0. The end keeps the time the dialog offers, which the first
        // test expects to read as the 23:59 in END.
        if (midnight)
            time.updateTime(0, 0);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(AppCompatActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Object field(Object o, String name) throws Exception {
        // getDeclaredField looks only at the screen's own class, so the field must be declared
        // there and not inherited.
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** All pages of one report of vehicle 101 from START to end, asked of the stand-in directly. */
    private static List<JsonObject> serverRows(String endpoint, String field, String value, String end) throws Exception {
        List<JsonObject> rows = new ArrayList<>();
        // pages starts at 1 and is replaced by each response's total_page, so the loop stops after
        // the last page the server reports. A total_page of 0 or 1 means only the first request is
        // made.
        int pages = 1;
        for (int page = 1; page <= pages; page++) {
            FormBody.Builder form = new FormBody.Builder().add("user_id", "1").add("assets_id", "101")
                    .add("sdate", START).add("edate", end).add("page", String.valueOf(page));
            if (field != null)
                form.add(field, value);
            // This is the base URL property that the failure test below rewrites to make the
            // screens' requests fail.
            String url = System.getProperty("evlato.server") + API.URLPrefix + endpoint + "/";
            String body = new OkHttpClient().newCall(new Request.Builder().url(url).post(form.build()).build())
                    .execute().body().string();
            JsonObject json = JsonParser.parseString(body).getAsJsonObject();
            pages = json.get("total_page").getAsInt();
            for (JsonElement e : json.getAsJsonArray("rows"))
                rows.add(e.getAsJsonObject());
        }
        return rows;
    }

    /** The intent ReportsActivity starts the type's screen with, for vehicle 101 from START to its end. */
    private static Intent intent(Object[] type) {
        // This rebuilds the extras ReportsActivity sends, so screens can be opened without going
        // through the form. The minute threshold travels under the minutes key, and the other
        // thresholds under their form field name.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), (Class<?>) type[1]).putExtra("position", 0)
                .putExtra("startDate", START).putExtra("endDate", type.length > 7 ? (String) type[7] : END);
        if (type[4] != null)
            intent.putExtra(type[4].equals("minute") ? "minutes" : (String) type[4], (String) type[5]);
        return intent;
    }

    /** A scroll that changes the rows on screen: the list one row high, then whole, a frame apart. */
    private static void scroll(RecyclerView list) {
        // The list is laid out one pixel high and then at full size with layout. The change in
        // visible rows between the two frames lets RecyclerView report a scroll, which is what
        // drives the screen's load-more check.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1);
        shadowOf(Looper.getMainLooper()).idle();
        layout(list);
    }

    @Test
    public void aLaterPageOfflineOrFailedLeavesNoLoadingRowAndIsAskedAgain() throws Exception {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (Object[] type : TYPES) {
            // not on screen yet, so nothing asks for page 2 before page 1 is in
            AppCompatActivity screen = Robolectric.buildActivity((Class<? extends AppCompatActivity>) type[1], intent(type)).create().start().resume().get();
            List<?> shown = (List<?>) field(screen, "arrReport");
            RecyclerView list = screen.findViewById(R.id.recyclerView);
            // Page 1 holds five rows; the test waits until they are in before going offline.
            waitFor(() -> shown.size() == 5);

            // offline at load-more: the loading row goes and the page is not skipped
            shadowOf(cm).setDefaultNetworkActive(false);
            scroll(list);
            shadowOf(Looper.getMainLooper()).idle();
            // page must still be 1, so the next online scroll asks for page 2 instead of skipping
            // it.
            assertEquals(type[2] + "", 5, shown.size());
            assertEquals(type[2] + "", 1, field(screen, "page"));
            shadowOf(cm).setDefaultNetworkActive(true);

            // a later page that fails is asked again by the next scroll once the server answers
            System.setProperty("evlato.server", "http://127.0.0.1:1");
            // The toast shadow is reset so that only a toast raised by the failing request ends
            // the wait below.
            ShadowToast.reset();
            // Scrolling repeats until a request to the unreachable port fails and the screen shows
            // a toast.
            waitFor(() -> {
                scroll(list);
                return ShadowToast.getTextOfLatestToast() != null;
            });
            // This restores the port of AppTest's server before fetching the expected rows, so
            // serverRows and the screen both reach the working server.
            System.setProperty("evlato.server", "http://127.0.0.1:" + server.getPort());
            List<JsonObject> expected = serverRows((String) type[2], (String) type[4], (String) type[5], type.length > 7 ? (String) type[7] : END);
            waitFor(() -> {
                scroll(list);
                return shown.size() == expected.size() && !shown.contains(null);
            });
            for (int i = 0; i < expected.size(); i++)
                for (Map.Entry<String, JsonElement> e : new Gson().toJsonTree(shown.get(i)).getAsJsonObject().entrySet())
                    assertEquals(type[2] + " row " + i + " " + e.getKey(), expected.get(i).get(e.getKey()), e.getValue());
        }
    }

    @Test
    public void exportNeedsNoStoragePermissionAndACancelledRequestIsIgnored() throws Exception {
        for (Object[] type : TYPES) {
            // Only types flagged for export are checked, as in the first test.
            if (!(boolean) type[6])
                continue;
            AppCompatActivity screen = Robolectric.buildActivity((Class<? extends AppCompatActivity>) type[1], intent(type)).setup().get();
            // a cancelled or interrupted request delivers no results
            screen.onRequestPermissionsResult(1000, new String[0], new int[0]);
            // no storage permission granted (newer Android grants no write access): the app's own
            // file in Downloads needs none
            assertExportSaved(screen, serverRows((String) type[2], (String) type[4], (String) type[5], END));
        }
    }

    // the list screens of all points, area, city and fuel raised
    static final List<Class<?>> LISTS = Arrays.asList(AllPointReportActivity.class, AreaInOutReportActivity.class,
            CityInOutReportActivity.class, FuelRaisedReportActivity.class);

    @Test
    public void withoutAVehicleEachListOpensEmptyWithItsMap() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        for (Class<?> type : LISTS) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("startDate", START).putExtra("endDate", END);
            AppCompatActivity screen = Robolectric.buildActivity((Class<? extends AppCompatActivity>) type, intent).setup().get();
            GoogleMap map = map(screen);
            assertEquals(GoogleMap.MAP_TYPE_HYBRID, map.getMapType());
            assertTrue(map.getMarkers().isEmpty());
            assertEquals(0, ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
            if (type == AreaInOutReportActivity.class)
                screen.findViewById(R.id.img_download_report).performClick();
            assertFalse(screen.isFinishing());
        }
    }
}
