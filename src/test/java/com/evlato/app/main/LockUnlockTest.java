/*
 * Checks the lock screen. A confirmed lock or unlock sends a device command, its queued message
 * and the result appear as dialogs, and the status read back highlights the matching icon.
 * Highlighting is detected by comparing an icon's colour filter with a SRC_ATOP filter in the
 * toolbar's colour. Parking is tried with a moving vehicle and with a decimal speed, and both must
 * end at the speed alert.
 */
package com.evlato.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evlato.app.AppTest;
import com.evlato.app.R;
import com.evlato.app.utils.Constants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** J25: engine lock/unlock through the device command and the status read back; parking needs speed 0. */
public class LockUnlockTest extends AppTest {

    /**
     * Stores the user and loads assets before building, because the screen finds its vehicle by
     * the position extra.
     */
    LockUnlockActivity open(int position) throws Exception {
        storeUser();
        loadAssets();
        return Robolectric.buildActivity(LockUnlockActivity.class,
                new Intent().putExtra("position", position)).setup().get();
    }

    @Test
    public void lockAndUnlockShowTheStatusReadBack() throws Exception {
        LockUnlockActivity activity = open(0);
        // PorterDuffColorFilter compares by colour and mode, so equals tells whether an icon
        // carries the toolbar-coloured highlight.
        PorterDuffColorFilter on = new PorterDuffColorFilter(((ColorDrawable) activity.binding.toolbar
                .getBackground()).getColor(), PorterDuff.Mode.SRC_ATOP);
        ImageView lock = activity.binding.ivLock, unlock = activity.binding.ivUnlock;
        // The first status read back must highlight the unlock icon.
        waitFor(() -> on.equals(unlock.getColorFilter()));

        confirm(activity, R.id.btn_lock);
        waitFor(() -> on.equals(lock.getColorFilter()));
        // shownMessages spans every dialog of the test, so these checks prove that each message
        // appeared, not their order.
        assertTrue(shownMessages().contains("Command engineStop queued for MH12 AB 1234"));
        assertTrue(shownMessages().contains("Engine locked"));

        confirm(activity, R.id.btn_unlock);
        waitFor(() -> on.equals(unlock.getColorFilter()));
        assertTrue(shownMessages().contains("Command engineResume queued for MH12 AB 1234"));
    }

    @Test
    public void parkingIsRefusedWhileTheVehicleMoves() throws Exception {
        // Position 1 is the moving vehicle. Waiting for the no-parking icon's filter ensures the
        // status has loaded before the click.
        LockUnlockActivity activity = open(1);
        waitFor(() -> activity.binding.ivNoParking.getColorFilter() != null);
        activity.findViewById(R.id.btn_parking).performClick();
        assertEquals(activity.getString(R.string.speed_not_zero), alertMessage());
    }

    private static void confirm(LockUnlockActivity activity, int button) {
        // Presses the given button, then the positive button of the confirmation dialog it opens.
        activity.findViewById(button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Collects the message text of every dialog shown so far and skips dialogs without a message
     * view.
     */
    private static List<String> shownMessages() {
        List<String> messages = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView message = dialog.findViewById(android.R.id.message);
            if (message != null)
                messages.add(message.getText().toString());
        }
        return messages;
    }

    @Test
    public void parkingWithADecimalSpeedShowsTheAlert() throws Exception {
        LockUnlockActivity activity = open(0);
        waitFor(() -> activity.binding.ivNoParking.getColorFilter() != null);
        // Set after the status has loaded, so the click reads 12.5; a speed with a fraction must
        // still count as moving.
        Constants._assets.get(0).speed = "12.5";
        activity.findViewById(R.id.btn_parking).performClick();
        assertEquals(activity.getString(R.string.speed_not_zero), alertMessage());
    }
}
