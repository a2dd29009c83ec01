/*
 * Tests the alert list in MessagesActivity, which loads alerts in pages of five and asks for the
 * next page as the list is scrolled toward its end. Opened from the main page without a position
 * extra, it lists every vehicle's alerts; opened with a position, it lists that vehicle's alerts.
 * The failure tests point the server property at a closed port or switch the network off. They
 * then check that the error is reported, that no null entry or spinner is left, and that further
 * scrolling asks for the missing page again.
 */
package com.evlato.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evlato.app.AppTest;
import com.evlato.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class MessagesActivityTest extends AppTest {

    @Test
    public void allVehiclesAlertsFromMainPageInWithoutMap() {
        storeUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The alerts button starts the list without a position extra.
        main.findViewById(R.id.btn_alerts).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(MessagesActivity.class.getName(), open.getComponent().getClassName());

        MessagesActivity messages = Robolectric.buildActivity(MessagesActivity.class, open).setup().get();
        RecyclerView list = messages.findViewById(R.id.recyclerView);
        // User 1 has 9 alerts: a page of 5, then the rest when the list nears its end.
        waitFor(() -> list.getAdapter().getItemCount() == 9 && messages.page == 2);
        // The view bound as line must be hidden when the list covers all vehicles.
        assertEquals(View.GONE, messages.binding.line.getVisibility());
    }

    @Test
    public void aLaterPageAskedOfflineOrFailingIsAskedAgain() throws Exception {
        loadAssets();
        // Kept so the normal server can be restored once both failures have been shown.
        String standIn = System.getProperty("evlato.server");
        // 101 has 7 alerts: a page of 5, then 2
        ActivityController<MessagesActivity> controller = Robolectric.buildActivity(MessagesActivity.class,
                new Intent().putExtra("position", 0)).create();
        ConnectivityManager cm = (ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        // page 1 is asked of the stand-in; page 2 first offline, then of a closed port
        System.setProperty("evlato.server", "http://127.0.0.1:1");
        shadowOf(cm).setDefaultNetworkActive(false);
        MessagesActivity messages = controller.start().postCreate(null).resume().visible().get();
        RecyclerView list = messages.findViewById(R.id.recyclerView);
        waitFor(() -> {
            // Each poll scrolls to the last row when the list can scroll further, otherwise to the
            // top, so every poll gives the list a fresh chance to ask for the next page.
            list.scrollToPosition(list.canScrollVertically(1) ? list.getAdapter().getItemCount() - 1 : 0);
            return messages.getString(R.string.internet_error).equals(alertMessage());
        });
        shadowOf(Looper.getMainLooper()).idle();
        // After the offline refusal, the list must hold no null entry.
        assertFalse(messages.arrReport.contains(null));
        shadowOf(cm).setDefaultNetworkActive(true);
        // Reset so the next wait sees only a toast raised by the closed-port request.
        ShadowToast.reset();
        waitFor(() -> {
            list.scrollToPosition(list.canScrollVertically(1) ? list.getAdapter().getItemCount() - 1 : 0);
            return messages.getString(R.string.server_error).equals(ShadowToast.getTextOfLatestToast());
        });
        // and once the server is back, page 2 comes
        System.setProperty("evlato.server", standIn);
        waitFor(() -> {
            list.scrollToPosition(list.canScrollVertically(1) ? list.getAdapter().getItemCount() - 1 : 0);
            // 7 alerts, 5 plus 2, with no null among them once the server answers again.
            return messages.arrReport.size() == 7 && !messages.arrReport.contains(null);
        });
    }

    @Test
    public void firstPageFailingLeavesNoSpinner() throws Exception {
        loadAssets();
        // The first page itself goes to the closed port.
        System.setProperty("evlato.server", "http://127.0.0.1:1");
        MessagesActivity messages = Robolectric.buildActivity(MessagesActivity.class,
                new Intent().putExtra("position", 0)).setup().get();
        waitFor(() -> messages.getString(R.string.server_error).equals(ShadowToast.getTextOfLatestToast()));
        // Two seconds of main-looper time let any delayed dialog work run before the spinner
        // check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(dialog instanceof ProgressDialog && dialog.isShowing());
    }
}
