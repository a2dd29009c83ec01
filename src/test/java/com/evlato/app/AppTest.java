package com.evlato.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evlato.app.pojo.Assets;
import com.evlato.app.utils.Constants;
import com.evlato.app.utils.StoreUserData;
import com.evlato.app.utils.Utils;
import com.google.android.libraries.maps.GoogleMap;
import com.google.android.libraries.maps.SupportMapFragment;
import com.google.gson.Gson;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import server.BackendServer;

/**
 * Base of the tests: the backend stand-in runs in-process on a free port and the app's server
 * setting points at it. waitFor idles the main looper, where Retrofit calls back, until a
 * condition holds.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static BackendServer server;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = BackendServer.start(0, new File("stubs/server/data.json"));
        }
        System.setProperty("evlato.server", "http://127.0.0.1:" + server.getPort());
    }

    @AfterClass
    public static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The message of the alert dialog showing last, or null. */
    protected static String alertMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** Stores user 1 and puts its vehicles (101..106) into Constants._assets as the stand-in lists them. */
    protected static void loadAssets() throws IOException {
        storeUser();
        Constants._assets = new Gson().fromJson(Utils.callApi().get_assets("1").execute().body().string(), Assets.class).list;
    }

    /** The map of the screen's map fragment, once it is ready. */
    protected static GoogleMap map(FragmentActivity screen) {
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        waitFor(() -> map[0] != null);
        return map[0];
    }

    /** Lays the list out tall enough to bind every row. */
    protected static RecyclerView layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 5000);
        return list;
    }

    /** Stores user 1 of the stand-in's data as a logged-in user. */
    protected static void storeUser() {
        StoreUserData store = new StoreUserData(RuntimeEnvironment.getApplication());
        store.setString("USER_ID", "1");
        store.setString("USER_NAME", "demo");
        store.setString("USER_PASSWORD", "demo123");
    }
}
