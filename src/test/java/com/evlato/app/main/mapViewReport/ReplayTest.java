/*
 * Tests the map-based replay screens. Each is reached by filling a picker, either
 * DateSelectActivity or the map view of ReportsActivity, and then opening the screen class with
 * the intent that picker starts. TYPES rows name the picker, radio, screen, report endpoint,
 * threshold input and value, and the JSON keys that hold each row's coordinates. serverRows turns
 * every page of an endpoint into positions to compare with what is on the map. The before step
 * saves the vehicles and records vehicle 101's list index, which pick passes on, and the tests
 * drive playback by advancing the main looper's fake clock.
 */
package com.evlato.app.main.mapViewReport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.evlato.app.AppTest;
import com.evlato.app.R;
import com.evlato.app.main.DateSelectActivity;
import com.evlato.app.main.ReportsActivity;
import com.evlato.app.pojo.AllPointReport;
import com.evlato.app.pojo.Assets;
import com.evlato.app.utils.API;
import com.evlato.app.utils.Constants;
import com.google.android.libraries.maps.GoogleMap;
import com.google.android.libraries.maps.SupportMapFragment;
import com.google.android.libraries.maps.model.LatLng;
import com.google.android.libraries.maps.model.Marker;
import com.google.android.libraries.maps.model.Polyline;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** J24: the ten route replays, opened from the replay picker or from the reports picker's map view. */
@SuppressWarnings("unchecked")
public class ReplayTest extends AppTest {

    /** A day of vehicle 101: two pages of each report, many pages of points. */
    static final String START = "2026-12-10 0:0", END = "2026-12-10 23:59";

    // picker, radio, screen, report endpoint, threshold box, threshold field, threshold value, row lat/lng keys
    static final Object[][] TYPES = {
            {DateSelectActivity.class, R.id.cb_all_point_report, AllPointReportActivity.class, "all_points_report", 0, null, null, "lati", "longi"},
            {DateSelectActivity.class, R.id.cb_stop_report, StopReportActivity.class, "stop_points_report", R.id.ed_minutes, "minute", "0", "lat", "lng"},
            {DateSelectActivity.class, R.id.cb_overspeed_report, OverspeedReportActivity.class, "overspeed_report", R.id.ed_speed, "speed", "92", "lati", "longi"},
            {DateSelectActivity.class, R.id.cb_fuel_raised_report, FuelRaisedReportActivity.class, "fuel_raised_report", R.id.ed_raised_volts, "volt", "1", "lat", "lng"},
            {DateSelectActivity.class, R.id.cb_fuel_removal_report, FuelRemovalReportActivity.class, "fuel_removal_report", R.id.ed_removal_volts, "volt", "0.3", "lat", "lng"},
            {DateSelectActivity.class, R.id.cb_sensor_1, Sensor1ReportActivity.class, "sensor1_report", 0, null, null, "lat", "lng"},
            {DateSelectActivity.class, R.id.cb_sensor_2, Sensor2ReportActivity.class, "senser2_report", 0, null, null, "ac_on_lat", "ac_on_lng"},
            {ReportsActivity.class, R.id.cb_run_report, RunReportActivity.class, "run_report", 0, null, null, "lat", "lng"},
            {ReportsActivity.class, R.id.cb_city_inout_report, CityInOutReportActivity.class, "city_in_out_report", 0, null, null, "lat", "lng"},
            {ReportsActivity.class, R.id.cb_area_inout_report, AreaInOutReportActivity.class, "area_in_out_report", 0, null, null, "lat", "lng"},
    };

    /**
     * This is the index of vehicle 101 in Constants._assets, found in vehicles(). pick sends it as
     * the position extra, so each screen replays the same vehicle whose rows serverRows requests.
     */
    int position;

    @Before
    public void vehicles() throws Exception {
        loadAssets();
        for (Assets.AssetPOJO asset : Constants._assets) {
            asset.save(); // the all-point replay reloads the vehicles from tblAssets
            if (asset.assets_id == 101)
                position = Constants._assets.indexOf(asset);
        }
    }

    @Test
    public void eachReplayDrawsTheWindowOnceAndMarksTheReportRows() throws Exception {
        // These are all points of the window, in order. The all-points and stop screens must draw
        // them as one polyline, and the other screens must load them into arrReport.
        List<LatLng> points = serverRows("all_points_report", null, null, "lati", "longi");
        for (Object[] type : TYPES) {
            AppCompatActivity screen = open(type, START, END);
            GoogleMap map = map(screen);
            List<LatLng> rows = serverRows((String) type[3], (String) type[5], (String) type[6], (String) type[7], (String) type[8]);
            // Every report except all points must have six to ten rows, which is two pages at five
            // rows a page, so each replay is known to fetch a second page.
            assertTrue(type[3] + " has two pages", type[2] == AllPointReportActivity.class || rows.size() > 5 && rows.size() <= 10);
            if (type[2] == AllPointReportActivity.class || type[2] == StopReportActivity.class) {
                // the whole route in one line; the stops marked where the vehicle stood
                waitFor(() -> !map.getPolylines().isEmpty());
                assertEquals(points, map.getPolylines().get(0).getPoints());
                // Stop markers are the ones with a snippet, and their positions must equal the
                // report rows in marker order.
                if (type[2] == StopReportActivity.class)
                    assertEquals(rows, positions(map, m -> m.getSnippet() != null));
            } else if (type[2] == OverspeedReportActivity.class) {
                // played to the end: each overspeed passed between the first and the last point is marked
                playUntil(() -> ((OverspeedReportActivity) screen).marker == rows.size() - 2);
                assertEquals(rows.subList(1, rows.size() - 1), positions(map, m -> m != ((OverspeedReportActivity) screen).mrk));
            } else {
                // played to the end, the last leg too: the report's rows in one chain
                playUntil(() -> screen.findViewById(R.id.iv_next).isShown());
                List<LatLng> chain = new ArrayList<>();
                // Each leg is read as a two-point polyline. Each leg must start where the previous
                // one ended, and the points joined this way must equal the report rows, so no row
                // is skipped or drawn twice.
                for (Polyline leg : map.getPolylines()) {
                    if (chain.isEmpty())
                        chain.add(leg.getPoints().get(0));
                    assertEquals(chain.get(chain.size() - 1), leg.getPoints().get(0));
                    chain.add(leg.getPoints().get(1));
                }
                assertEquals(type[3].toString(), rows, chain);
                // and every point of the window was loaded once, for the row marks along it
                List<LatLng> loaded = new ArrayList<>();
                // The screen keeps the full window of points in arrReport. Comparing it with
                // points catches any page that was loaded twice or missed.
                for (AllPointReport.ReportPOJO point : (List<AllPointReport.ReportPOJO>) field(screen, "arrReport"))
                    loaded.add(new LatLng(Double.parseDouble(point.lati), Double.parseDouble(point.longi)));
                assertEquals(type[3].toString(), points, loaded);
            }
        }
    }

    @Test
    public void playMovesTheVehicleAlongTheRoute() {
        // A short window keeps the route to a few points, so seven seconds of playback covers
        // several of them.
        AllPointReportActivity screen = (AllPointReportActivity) open(TYPES[0], "2026-12-10 6:0", "2026-12-10 6:27");
        GoogleMap map = map(screen);
        waitFor(() -> !map.getPolylines().isEmpty());
        List<LatLng> route = new ArrayList<>();
        // Consecutive duplicates are collapsed, so a vehicle standing still counts as one route
        // point.
        for (LatLng point : map.getPolylines().get(0).getPoints())
            if (route.isEmpty() || !route.get(route.size() - 1).equals(point))
                route.add(point);
        screen.findViewById(R.id.iv_play).performClick();
        List<LatLng> passed = new ArrayList<>();
        for (int frame = 0; frame < 350; frame++) { // 7 s of playback, 2 s a leg
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            LatLng at = screen.mrk.getPosition();
            // A position is recorded only when the marker sits exactly on a route point, and only
            // once per point; positions between points during the animation are ignored.
            if (route.contains(at) && (passed.isEmpty() || !passed.get(passed.size() - 1).equals(at)))
                passed.add(at);
        }
        // At two seconds a leg, seven seconds must pass at least three points, and those points
        // must be the start of the route in order.
        assertTrue(passed.size() >= 3);
        assertEquals(route.subList(0, passed.size()), passed);
    }

    @Test
    public void viewWithTheGridToggleOpensTheListScreen() {
        // These are run, city and area, the rows whose picker is ReportsActivity.
        for (Object[] type : new Object[][]{TYPES[7], TYPES[8], TYPES[9]}) {
            ReportsActivity reports = Robolectric.buildActivity(ReportsActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), ReportsActivity.class).putExtra("position", position)).setup().get();
            reports.findViewById(R.id.btn_map_view).performClick();
            // Switching to map view and back to grid must bring back the grid target, so the
            // started screen is the gridViewReport class with the same simple name.
            reports.findViewById(R.id.btn_grid_view).performClick();
            ((TextView) reports.findViewById(R.id.tv_start_date)).setText(START);
            ((TextView) reports.findViewById(R.id.tv_end_date)).setText(END);
            reports.findViewById((int) type[1]).performClick();
            reports.findViewById(R.id.btn_view_report).performClick();
            String list = ((Class<?>) type[2]).getName().replace(".mapViewReport.", ".gridViewReport.");
            assertEquals(list, shadowOf(reports).getNextStartedActivity().getComponent().getClassName());
        }
    }

    private static void playUntil(java.util.function.BooleanSupplier done) {
        // Each poll first advances the main looper's fake clock by one second, so timers and
        // animations move on between checks.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return done.getAsBoolean();
        });
    }

    private static List<LatLng> positions(GoogleMap map, java.util.function.Predicate<Marker> which) {
        // The positions of the matching markers are returned in the order the map lists them.
        List<LatLng> out = new ArrayList<>();
        for (Marker m : map.getMarkers())
            if (which.test(m))
                out.add(m.getPosition());
        return out;
    }

    /** Fills the picker the type names, clicks View and opens the screen it starts. */
    private AppCompatActivity open(Object[] type, String start, String end) {
        return Robolectric.buildActivity((Class<? extends AppCompatActivity>) type[2], pick(type, start, end)).setup().get();
    }

    /** The intent with which the picker, filled as the type names, starts its screen. */
    private Intent pick(Object[] type, String start, String end) {
        // The picker is built and filled as a user would fill it. For ReportsActivity, the map
        // view button is clicked first so that a replay class, not a list screen, is started.
        AppCompatActivity picker = Robolectric.buildActivity((Class<? extends AppCompatActivity>) type[0],
                new Intent(RuntimeEnvironment.getApplication(), (Class<?>) type[0]).putExtra("position", position)).setup().get();
        if (type[0] == ReportsActivity.class)
            picker.findViewById(R.id.btn_map_view).performClick();
        ((TextView) picker.findViewById(R.id.tv_start_date)).setText(start);
        ((TextView) picker.findViewById(R.id.tv_end_date)).setText(end);
        picker.findViewById((int) type[1]).performClick();
        // A zero id means the type has no threshold input to fill.
        if ((int) type[4] != 0)
            ((EditText) picker.findViewById((int) type[4])).setText((String) type[6]);
        picker.findViewById(R.id.btn_view_report).performClick();
        Intent next = shadowOf(picker).getNextStartedActivity();
        // Checking the target class here fails early if the picker starts the wrong screen, before
        // the caller builds it.
        assertEquals(((Class<?>) type[2]).getName(), next.getComponent().getClassName());
        return next;
    }

    private static Object field(Object o, String name) throws Exception {
        // getDeclaredField looks only at the screen's own class, not at its superclasses.
        java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** The positions of all pages of one report of vehicle 101 in the window, asked of the stand-in directly. */
    private static List<LatLng> serverRows(String endpoint, String field, String value, String lat, String lng) throws Exception {
        List<LatLng> rows = new ArrayList<>();
        int pages = 1;
        for (int page = 1; page <= pages; page++) {
            // START and END are always sent, not the window a test passes to open, so these rows
            // match only screens opened on the full day.
            FormBody.Builder form = new FormBody.Builder().add("user_id", "1").add("assets_id", "101")
                    .add("sdate", START).add("edate", END).add("page", String.valueOf(page));
            if (field != null)
                form.add(field, value);
            String url = System.getProperty("evlato.server") + API.URLPrefix + endpoint + "/";
            String body = new OkHttpClient().newCall(new Request.Builder().url(url).post(form.build()).build())
                    .execute().body().string();
            JsonObject json = JsonParser.parseString(body).getAsJsonObject();
            pages = json.get("total_page").getAsInt();
            for (JsonElement e : json.getAsJsonArray("rows"))
                rows.add(new LatLng(e.getAsJsonObject().get(lat).getAsDouble(), e.getAsJsonObject().get(lng).getAsDouble()));
        }
        return rows;
    }

    @Test
    public void aWindowWithNoPointsEndsItsProgress() {
        for (Object[] type : new Object[][]{TYPES[0], TYPES[1], TYPES[2]}) {
            // A day the test expects to hold no points for vehicle 101.
            AppCompatActivity screen = open(type, "2026-12-11 0:0", "2026-12-11 23:59");
            GoogleMap map = map(screen);
            if (type[2] == StopReportActivity.class)
                waitFor(() -> !map.getPolylines().isEmpty()); // an empty route, no first point to flag
            else
                waitFor(() -> "No data found".equals(alertMessage()));
            // getShownDialogs also holds dialogs from earlier passes, so no progress dialog from
            // any screen so far may still be showing.
            for (Dialog dialog : ShadowDialog.getShownDialogs())
                assertFalse(type[3].toString(), dialog instanceof ProgressDialog && dialog.isShowing());
        }
    }

    @Test
    public void leavingTheScreenStopsItsLoadingAndPlayback() {
        for (Object[] type : TYPES) {
            // left before the report came: nothing is drawn afterwards
            ActivityController<? extends AppCompatActivity> controller =
                    Robolectric.buildActivity((Class<? extends AppCompatActivity>) type[2], pick(type, START, END)).create();
            GoogleMap map = map(controller.get());
            controller.destroy();
            // Whatever is drawn when the screen is destroyed becomes the baseline. The idling that
            // follows lets responses come back and post their results to the main thread.
            int drawn = map.getPolylines().size() + map.getMarkers().size();
            // A hundred passes of 20 ms each give about two seconds of real time for the requests
            // to finish.
            for (int i = 0; i < 100; i++)
                idleWhileTheServerAnswers();
            assertEquals(type[3].toString(), drawn, map.getPolylines().size() + map.getMarkers().size());
        }
        // These are the types whose replay draws one polyline per leg, matching the last branch of
        // the first test.
        for (Object[] type : new Object[][]{TYPES[3], TYPES[4], TYPES[5], TYPES[6], TYPES[7], TYPES[8], TYPES[9]}) {
            // left while playing: no leg more is drawn
            ActivityController<? extends AppCompatActivity> controller =
                    Robolectric.buildActivity((Class<? extends AppCompatActivity>) type[2], pick(type, START, END)).setup();
            GoogleMap map = map(controller.get());
            waitFor(() -> !map.getPolylines().isEmpty());
            // The screen is taken through pause, stop and destroy in order. Ten seconds of fake
            // time must then add no polyline.
            controller.pause().stop().destroy();
            int legs = map.getPolylines().size();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            assertEquals(type[3].toString(), legs, map.getPolylines().size());
        }
    }

    @Test
    public void aMapThatComesAfterTheReportsStillShowsThem() {
        for (Object[] type : new Object[][]{TYPES[0], TYPES[2], TYPES[8]}) {
            ActivityController<? extends AppCompatActivity> controller =
                    Robolectric.buildActivity((Class<? extends AppCompatActivity>) type[2], pick(type, START, END)).create();
            // The map fragment's onMapReady is taken off the queue after create, so the reports
            // can arrive before the map does.
            Runnable mapReady = pendingMap();
            controller.start().postCreate(null).resume().visible();
            for (int i = 0; i < 100; i++)
                idleWhileTheServerAnswers();
            // The map is delivered only now, and the screen must still draw the data that was
            // already loaded.
            mapReady.run();
            GoogleMap map = map(controller.get());
            waitFor(() -> !map.getPolylines().isEmpty());
        }
    }

    @Test
    public void playAfterPauseGoesOnFromWhereItStopped() throws Exception {
        for (Object[] type : new Object[][]{TYPES[0], TYPES[1]}) {
            AppCompatActivity screen = open(type, "2026-12-10 6:0", "2026-12-10 6:27");
            GoogleMap map = map(screen);
            waitFor(() -> !map.getPolylines().isEmpty());
            LatLng first = map.getPolylines().get(0).getPoints().get(0);
            screen.findViewById(R.id.iv_play).performClick();
            // Three seconds of play, then pause, then five seconds idle before play is clicked
            // again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            screen.findViewById(R.id.iv_pause).performClick();
            LatLng paused = ((Marker) field(screen, "mrk")).getPosition();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            screen.findViewById(R.id.iv_play).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
            LatLng resumed = ((Marker) field(screen, "mrk")).getPosition();
            // Forty milliseconds after resuming, the marker must be within a quarter of the
            // distance already covered from the first point. For example, if it paused 0.004
            // degrees from the start, it must resume within 0.001 of the paused spot instead of
            // restarting.
            assertTrue(type[3].toString(), apart(resumed, paused) < apart(paused, first) / 4);
        }
    }

    @Test
    public void theOverspeedReplayDrawsItsTrailAgain() throws Exception {
        // These are the same speed and threshold as TYPES[2], so the counter target matches the
        // screen's report.
        List<LatLng> rows = serverRows("overspeed_report", "speed", "92", "lati", "longi");
        OverspeedReportActivity screen = (OverspeedReportActivity) open(TYPES[2], START, END);
        GoogleMap map = map(screen);
        List<Set<LatLng>> trails = new ArrayList<>();
        // Run 0 plays without a click after opening, while run 1 is started with iv_play once the
        // first run has ended.
        for (int run = 0; run < 2; run++) {
            if (run == 1)
                screen.findViewById(R.id.iv_play).performClick();
            // A run counts as done when the marker counter reaches its last value and the play
            // button is shown again.
            playUntil(() -> screen.marker == rows.size() - 2 && screen.findViewById(R.id.iv_play).isShown());
            // Only the start points of the polylines are compared, so the second run must draw its
            // trail from the same points as the first.
            Set<LatLng> starts = new HashSet<>();
            for (Polyline line : map.getPolylines())
                starts.add(line.getPoints().get(0));
            trails.add(starts);
        }
        assertEquals(trails.get(0), trails.get(1));
    }

    private static double apart(LatLng a, LatLng b) {
        // This is a planar distance in degrees. It is used only to compare ratios between nearby
        // points.
        return Math.hypot(a.latitude - b.latitude, a.longitude - b.longitude);
    }

    private static void idleWhileTheServerAnswers() {
        // Pending main-thread work runs first, then 20 ms of real time lets responses from the
        // network threads post their results. An interrupt fails the test.
        shadowOf(Looper.getMainLooper()).idle();
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Takes the map fragment's pending onMapReady off the main queue, to be run later. */
    private static Runnable pendingMap() {
        // This walks the main MessageQueue's private linked list, from mMessages along next, to
        // the first message whose callback class name starts with SupportMapFragment's class name.
        // That callback is removed from its handler and returned. It must be called after create
        // and before the looper runs that message; otherwise it throws.
        for (Message m = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages"); m != null;
             m = ReflectionHelpers.getField(m, "next")) {
            Runnable callback = m.getCallback();
            if (callback != null && callback.getClass().getName().startsWith(SupportMapFragment.class.getName())) {
                m.getTarget().removeCallbacks(callback);
                return callback;
            }
        }
        throw new AssertionError("the map is not pending");
    }
}
