/*
 * Exercises the vehicle list that MainActivity shows first, against six assets, 101 to 106,
 * fetched in two pages. openList builds MainActivity for a stored user and waits for tvLastUpdated
 * to have text, which the tests take as the list being loaded. row waits for a bound holder at a
 * position, and ids reduces assets to their ids for order-sensitive comparisons. The tests cover
 * the ActiveAndroid cache, text and colour filtering of arrAsset, and the status filter returned
 * by ChartActivity. They also cover the in-fragment map, expiry reminders, payment, address
 * translation, vehicles with no position and a pull-to-refresh that fails.
 */
package com.evlato.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.activeandroid.query.Select;
import com.evlato.app.AppTest;
import com.evlato.app.PaymentActivity;
import com.evlato.app.R;
import com.evlato.app.main.ChartActivity;
import com.evlato.app.main.MainActivity;
import com.evlato.app.pojo.Assets;
import com.evlato.app.utils.Constants;
import com.evlato.app.utils.StoreUserData;
import com.github.mikephil.charting.charts.PieChart;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class VehicleListFragmentTest extends AppTest {

    /**
     * Set by openList, and used to click menu items and to hand results back to the same activity.
     */
    MainActivity main;

    private VehicleListFragment openList() {
        storeUser();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        VehicleListFragment f = (VehicleListFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        // The tests treat non-empty text here as the end of loading both pages.
        waitFor(() -> f.binding.tvLastUpdated.getText().length() > 0);
        return f;
    }

    private static View row(VehicleListFragment f, int position) {
        // RecyclerView binds rows only during layout, so the holder can be null until the looper
        // has run.
        waitFor(() -> f.binding.recyclerView.findViewHolderForAdapterPosition(position) != null);
        return f.binding.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Keeps the list's order, so comparing with List.of checks both membership and order.
     */
    private static List<Integer> ids(List<Assets.AssetPOJO> assets) {
        List<Integer> ids = new ArrayList<>();
        for (Assets.AssetPOJO a : assets)
            ids.add(a.assets_id);
        return ids;
    }

    @Test
    public void listLoadsEveryPageAndCachesTheVehicles() {
        VehicleListFragment f = openList();

        // Six items show that both pages were merged into one adapter.
        assertEquals(6, f.binding.recyclerView.getAdapter().getItemCount());
        assertEquals("MH12 AB 1234", ((TextView) row(f, 0).findViewById(R.id.tv_vehicle_name)).getText().toString());
        // page 2 of the stand-in holds asset 106
        assertEquals(List.of(101, 102, 103, 104, 105, 106), ids(new Select().from(Assets.AssetPOJO.class).execute()));
    }

    @Test
    public void searchAndColourChipNarrowTheList() {
        VehicleListFragment f = openList();

        shadowOf(main).clickMenuItem(R.id.action_search);
        assertEquals(View.VISIBLE, f.binding.llSearch.getVisibility());
        f.binding.edSearch.setText("mh14");
        // The filter runs on the text change itself, with no search action sent, and arrAsset
        // holds what is left.
        assertEquals(List.of(103, 106), ids(f.arrAsset));

        // Clearing the text first restores all six vehicles, so the colour chip is checked on its
        // own.
        f.binding.edSearch.setText("");
        waitFor(() -> f.binding.rvColors.findViewHolderForAdapterPosition(1) != null);
        // chip 1 is the first vehicle's colour, shared by 101 and 106
        f.binding.rvColors.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(List.of(101, 106), ids(f.arrAsset));
    }

    @Test
    public void statusSliceFiltersTheList() {
        VehicleListFragment f = openList();

        f.binding.btnFilter.performClick();
        // The filter button starts ChartActivity. The test builds it from the recorded intent,
        // because Robolectric only records started activities.
        Intent chartIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(ChartActivity.class.getName(), chartIntent.getComponent().getClassName());
        ChartActivity chart = Robolectric.buildActivity(ChartActivity.class, chartIntent).setup().get();
        PieChart pie = chart.findViewById(R.id.mChart);
        waitFor(() -> pie.getWidth() > 0);

        // slices start at 3 o'clock, clockwise: Running (2 of 6 vehicles) covers 0..120 degrees
        float r = Math.min(pie.getWidth(), pie.getHeight()) / 4f;
        // The point lies at distance r, a quarter of the smaller side, and 60 degrees clockwise
        // from 3 o'clock. That gives an x offset of r·cos60 = 0.5r and, with y growing downward, a
        // y offset of r·sin60 ≈ 0.866r. The point is therefore in the middle of Running's 0..120
        // degree slice.
        float x = pie.getWidth() / 2f + r * 0.5f, y = pie.getHeight() / 2f + r * 0.866f;
        long t = SystemClock.uptimeMillis();
        // A down and an up at one point, 50 ms apart, read as a tap that selects the slice.
        pie.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        pie.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));

        // Selecting a slice must finish the chart and return the slice's label in the vStatus
        // extra.
        assertTrue(chart.isFinishing());
        Intent result = shadowOf(chart).getResultIntent();
        assertEquals("Running", result.getStringExtra("vStatus"));
        // Hands the chart's result back to MainActivity by hand, after which arrAsset keeps only
        // the Running vehicles, 102 and 105.
        shadowOf(main).receiveResult(chartIntent, Activity.RESULT_OK, result);
        assertEquals(List.of(102, 105), ids(f.arrAsset));
    }

    @Test
    public void mapToggleMarksEveryVehicle() {
        VehicleListFragment f = openList();

        // The map menu item must swap swipeRefresh for layoutMap and put one marker on mMap for
        // each vehicle.
        shadowOf(main).clickMenuItem(R.id.action_map);

        assertEquals(View.VISIBLE, f.binding.layoutMap.getVisibility());
        assertEquals(View.GONE, f.binding.swipeRefresh.getVisibility());
        assertEquals(6, f.mMap.getMarkers().size());
    }

    @Test
    public void expiringVehicleShowsPayButtonAndReminder() {
        VehicleListFragment f = openList();

        // 102 expires in 5 days, 101 in 240
        Button pay = row(f, 1).findViewById(R.id.btnPay);
        // The button text carries the amount due, and 101, with 240 days left, keeps the button
        // GONE.
        assertEquals(View.VISIBLE, pay.getVisibility());
        assertEquals("Pay Now ₹2500", pay.getText().toString());
        assertTrue(((TextView) row(f, 1).findViewById(R.id.tvExpiryDate)).getText().toString().contains("remaining  days 5"));
        assertEquals(View.GONE, row(f, 0).findViewById(R.id.btnPay).getVisibility());

        // Reload binds every row again, each to another row's holder: 102 keeps its pay row
        layout(f.binding.recyclerView);
        // Waiting on the latest dialog assumes the reload opens a progress dialog and closes it
        // after the rows are bound again.
        shadowOf(main).clickMenuItem(R.id.action_reload);
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
        assertTrue(layout(f.binding.recyclerView).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btnPay).isShown());

        // ProgressDialog extends AlertDialog, so it is skipped before the messages are searched
        // for the expiring vehicle's plate.
        boolean reminded = false;
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d instanceof AlertDialog && !(d instanceof android.app.ProgressDialog))
                reminded |= String.valueOf(((ShadowAlertDialog) shadowOf(d)).getMessage()).contains("MH12 CD 5678");
        assertTrue(reminded);
    }

    @Test
    public void paymentStaysUnpaid() {
        VehicleListFragment f = openList();

        // Row 1 is 102, whose pay button is visible. Confirming the dialog leads on to
        // PaymentActivity.
        row(f, 1).findViewById(R.id.btnPay).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The payment screen is started after an asynchronous step, so the test peeks until an
        // intent is recorded.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent payIntent = shadowOf(main).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), payIntent.getComponent().getClassName());

        PaymentActivity payment = Robolectric.buildActivity(PaymentActivity.class, payIntent).setup().get();
        WebView web = payment.findViewById(R.id.webView);
        // The WebView must load exactly the url extra that the list passed.
        assertEquals(payIntent.getStringExtra("url"), shadowOf(web).getLastLoadedUrl());
        payment.findViewById(R.id.btn_done).performClick();
        waitFor(payment::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(payment).getResultCode());
        // Tapping done finishes with RESULT_OK, but the action extra must say "unpaid".
        assertEquals("unpaid", shadowOf(payment).getResultIntent().getStringExtra("action"));
    }

    @Test
    public void translateShowsTheServiceText() {
        // The address language is stored before the list is built, and the translation checked
        // below is into that language.
        new StoreUserData(RuntimeEnvironment.getApplication()).setString("APP_LANG_ADDR", "hi");
        VehicleListFragment f = openList();

        // what the device's geocoder would give for 102 (the host's geocoder finds nothing)
        f.arrAsset.get(1).langEngAddress = "Hinjewadi Phase 1, Pune";
        RecyclerView.Adapter<?> adapter = f.binding.recyclerView.getAdapter();
        // Rebinds row 1 so its address view picks up the edited English address.
        adapter.notifyItemChanged(1);
        waitFor(() -> ((TextView) row(f, 1).findViewById(R.id.tv_address)).getText().toString().startsWith("Hinjewadi"));

        row(f, 1).findViewById(R.id.img_translate).performClick();
        // The translated text arrives after an asynchronous request, so the test polls for it.
        waitFor(() -> ((TextView) row(f, 1).findViewById(R.id.tv_address)).getText().toString().equals("हिंजवडी फेज 1, पुणे"));
    }

    @Test
    public void mapToggleWithVehiclesWithoutAFix() {
        VehicleListFragment f = openList();
        // as the server lists vehicles that have not reported a position yet
        for (Assets.AssetPOJO a : Constants._assets)
            a.lati = "";

        // idleFor runs main-looper tasks due within 500 ms, so any delayed marker drawing has
        // happened before markers are counted.
        shadowOf(main).clickMenuItem(R.id.action_map);
        shadowOf(main.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(0, f.mMap.getMarkers().size());
    }

    @Test
    public void failedPullToRefreshKeepsTheVehiclesAndStopsSpinning() throws Exception {
        VehicleListFragment f = openList();
        shadowOf(main).clickMenuItem(R.id.action_map);
        // A local HttpServer on a free port answers every path with status 500 and no body (length
        // -1), so every refresh request fails.
        HttpServer down = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        down.createContext("/", ex -> {
            ex.sendResponseHeaders(500, -1);
            ex.close();
        });
        down.start();
        try {
            System.setProperty("evlato.server", "http://127.0.0.1:" + down.getAddress().getPort());
            // a pull shows the spinner and calls the listener
            f.binding.swipeRefresh.setRefreshing(true);
            // SwipeRefreshLayout has no public getter for its listener, so the private mListener
            // field is read by reflection and called as a pull would call it.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(f.binding.swipeRefresh)).onRefresh();
            Dialog progress = ShadowDialog.getLatestDialog();
            waitFor(() -> !progress.isShowing());

            // After the failure the spinner must stop. The list, the shared Constants._assets, the
            // markers and the cached table must all still hold the six vehicles.
            assertFalse(f.binding.swipeRefresh.isRefreshing());
            assertEquals(List.of(101, 102, 103, 104, 105, 106), ids(f.arrAsset));
            assertEquals(6, Constants._assets.size());
            assertEquals(6, f.mMap.getMarkers().size());
            assertEquals(List.of(101, 102, 103, 104, 105, 106), ids(new Select().from(Assets.AssetPOJO.class).execute()));
        } finally {
            down.stop(0);
        }
    }
}
