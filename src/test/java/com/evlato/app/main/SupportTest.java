/*
 * Walks SupportActivity through one rejected send and one successful send. With only the mobile
 * number filled, Send must show the enter_problem alert. Once problem and description are filled,
 * the server's reply appears as an alert whose positive button closes the screen.
 */
package com.evlato.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.evlato.app.AppTest;
import com.evlato.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** J29: the fields are checked in order; the stand-in stores the ticket and the screen closes. */
public class SupportTest extends AppTest {

    @Test
    public void ticketIsStoredAndTheScreenCloses() {
        storeUser();
        SupportActivity activity = Robolectric.buildActivity(SupportActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.ed_mobile_number)).setText("9822099999");
        activity.findViewById(R.id.btn_send).performClick();
        assertEquals(activity.getString(R.string.enter_problem), alertMessage());

        ((EditText) activity.findViewById(R.id.ed_problem)).setText("No signal");
        ((EditText) activity.findViewById(R.id.ed_description)).setText("Vehicle 101 shows no position since noon");
        activity.findViewById(R.id.btn_send).performClick();
        // The reply arrives asynchronously, so the test polls. The expected text includes the
        // number typed above, so the reply must echo it back.
        waitFor(() -> "Ticket #1 raised, we will call you on 9822099999".equals(alertMessage()));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the looper lets the button's click handler run before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
