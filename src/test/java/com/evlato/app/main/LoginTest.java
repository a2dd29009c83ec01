/*
 * Tests login. LoginActivity first needs location, storage and phone-state permissions, then
 * checks the fields, sends the credentials, stores the returned user in StoreUserData and starts
 * MainActivity. A refused login shows the server's message. The forgotten-password path sends an
 * identifier from ForgotPasswordActivity, and the reply appears as a toast once that screen
 * closes.
 */
package com.evlato.app.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.widget.EditText;

import com.evlato.app.AppTest;
import com.evlato.app.R;
import com.evlato.app.utils.StoreUserData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J2 and J3: logging in against the backend stand-in, and the forgotten password. */
public class LoginTest extends AppTest {

    /**
     * Grants all three permissions up front so the screen does not stop at its permission request
     * and the login flow can be driven.
     */
    private static LoginActivity open() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static LoginActivity login(String user, String password) {
        LoginActivity activity = open();
        ((EditText) activity.findViewById(R.id.ed_username)).setText(user);
        ((EditText) activity.findViewById(R.id.ed_password)).setText(password);
        activity.findViewById(R.id.btn_login).performClick();
        return activity;
    }

    @Test
    public void permissionsAreAskedFirst() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Without the grants, the first started activity is the system permission request.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void goodCredentialsStoreTheUserAndOpenMain() {
        LoginActivity activity = login("demo", "demo123");
        // peek leaves the intent queued for the getNextStartedActivity call that follows.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        StoreUserData store = new StoreUserData(activity);
        // These values are saved from the login reply: the user id, a sensor label and map type 1.
        assertEquals("1", store.getString("USER_ID"));
        assertEquals("Ignition", store.getString("senser1"));
        assertEquals(1, store.getInt("MAP_TYPE"));
    }

    @Test
    public void refusedLoginShowsTheServersMessage() {
        login("demo", "wrong");
        waitFor(() -> "Invalid username or password".equals(alertMessage()));
    }

    @Test
    public void emptyUserNameIsAskedFor() {
        LoginActivity activity = login("", "demo123");
        // The alert is checked without waiting, so the empty name must be caught before any
        // request is sent.
        assertEquals(activity.getString(R.string.enter_user_name), alertMessage());
    }

    @Test
    public void forgotPasswordShowsTheReply() {
        LoginActivity activity = open();
        activity.findViewById(R.id.btn_forgot_password).performClick();
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        ((EditText) forgot.findViewById(R.id.ed_email)).setText("demo");
        forgot.findViewById(R.id.btn_send).performClick();

        // The screen closes once the reply arrives, and the reply's text is then the latest toast.
        waitFor(forgot::isFinishing);
        assertEquals("Password reset instructions were sent to owner@fleet.example", ShadowToast.getTextOfLatestToast());
    }
}
