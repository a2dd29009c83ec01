/*
 * Checks where SplashActivity sends the user after its delay: to LoginActivity when no user is
 * stored, and to MainActivity when storeUser has saved one and the splash logs in again. Both
 * tests advance the main looper by 1600 ms so that the splash's delayed step runs.
 */
package com.evlato.app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evlato.app.AppTest;
import com.evlato.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** J1: the splash opens the login without a stored user, the main screen after a re-login. */
public class StartTest extends AppTest {

    @Test
    public void withoutUserSplashOpensLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The test assumes the splash's delay fits in 1600 ms; if it did not, no activity would
        // have been started yet.
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertNotNull(login.findViewById(R.id.ed_username));
        assertNotNull(login.findViewById(R.id.ed_password));
    }

    @Test
    public void withStoredUserSplashLogsInAgain() {
        storeUser();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1600, TimeUnit.MILLISECONDS);

        // The re-login completes asynchronously, so the test polls with peek. Peek leaves the
        // intent queued for the get call on the next line.
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
