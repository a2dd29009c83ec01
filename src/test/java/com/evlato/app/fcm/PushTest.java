/*
 * Drives the push service directly. setUp stores the logged-in user and creates
 * MyFirebaseMessagingService; deliver builds a RemoteMessage from key/value pairs and passes it to
 * onMessageReceived; posted reads back what the shadow notification manager recorded. Each test
 * then follows a notification's pending intents, or the activity and service the app started,
 * building those screens under Robolectric and checking them against the backend's data for
 * vehicles 101 to 103. The parking tests also drive the alarm screen and SoundService through
 * their stop paths.
 */
package com.evlato.app.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlato.app.AppTest;
import com.evlato.app.R;
import com.evlato.app.main.MessagesActivity;
import com.evlato.app.main.NotificationMapActivity;
import com.evlato.app.main.NotificationMessageActivity;
import com.evlato.app.main.VehicleDetailActivity;
import com.evlato.app.service.SoundService;
import com.evlato.app.utils.Constants;
import com.evlato.app.utils.StoreUserData;
import com.google.android.libraries.maps.GoogleMap;
import com.google.android.libraries.maps.model.LatLng;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PushTest extends AppTest {

    /**
     * These three fields are rebuilt before each test in setUp.
     */
    Application app;
    StoreUserData store;
    MyFirebaseMessagingService service;

    @Before
    public void setUp() {
        storeUser();
        app = RuntimeEnvironment.getApplication();
        store = new StoreUserData(app);
        // The service is only created, never started; the tests call onMessageReceived and
        // onNewToken on it directly.
        service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    }

    /**
     * The arguments alternate key, value, so their count must be even or the last pairs[i + 1] is
     * out of bounds.
     */
    void deliver(String... pairs) {
        Map<String, String> data = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2)
            data.put(pairs[i], pairs[i + 1]);
        service.onMessageReceived(new RemoteMessage("sender", data));
    }

    List<Notification> posted() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test
    public void alertOpensThatVehiclesAlertsAndItsMap() throws Exception {
        // Without this flag nothing is posted, as withNotificationsOffNoAlertIsPosted checks.
        store.setBoolean("NOTI_ENABLE", true);
        deliver("message", "Over speed", "assets_id", "101");
        assertEquals(1, posted().size());
        Notification notification = posted().get(0);

        // The saved intent inside the content PendingIntent is the one that tapping the
        // notification would start.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        MessagesActivity messages = Robolectric.buildActivity(MessagesActivity.class, open).setup().get();
        RecyclerView list = messages.findViewById(R.id.recyclerView);
        // Waits for vehicle 101's seven alerts and at least one laid-out row. Every row shown must
        // then carry that one vehicle's name.
        waitFor(() -> list.getAdapter().getItemCount() == 7 && list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++)
            assertEquals("MH12 AB 1234", ((TextView) list.getChildAt(i).findViewById(R.id.tv_vehicle_name)).getText().toString());
        GoogleMap map = map(messages);
        assertEquals(View.VISIBLE, messages.findViewById(R.id.line).getVisibility());

        // Tapping the first alert places exactly one marker, at that alert's own position.
        list.getChildAt(0).performClick();
        assertEquals(1, map.getMarkers().size());
        assertEquals(new LatLng(18.360160, 74.013339), map.getMarkers().get(0).getPosition());

        // The notification's action shows the notified vehicle alone on a map.
        Intent onMap = shadowOf(notification.actions[0].actionIntent).getSavedIntent();
        NotificationMapActivity mapScreen = Robolectric.buildActivity(NotificationMapActivity.class, onMap).setup().get();
        GoogleMap vehicleMap = map(mapScreen);
        // The marker appears only after the assets request answers, hence the wait.
        waitFor(() -> vehicleMap.getMarkers().size() == 1);
        assertEquals(new LatLng(18.505030, 73.820210), vehicleMap.getMarkers().get(0).getPosition());

        // a second vehicle's notification opens that vehicle's alerts
        deliver("message", "Over speed", "assets_id", "102");
        // The second notification's content intent carries 102, so each notification opens its own
        // vehicle's alerts.
        assertEquals(102, shadowOf(posted().get(1).contentIntent).getSavedIntent().getIntExtra("assets_id", 0));
    }

    @Test
    public void withNotificationsOffNoAlertIsPosted() {
        deliver("message", "Over speed", "assets_id", "101");
        assertTrue(posted().isEmpty());
    }

    @Test
    public void typeMsgOnePostsTheAlarmSoundNotification() {
        store.setBoolean("NOTI_ENABLE", true);
        // With type_msg "1", the notification goes through the GPS_Tracker channel, whose sound
        // must be the raw alarm resource.
        deliver("message_chat", "parking", "message", "Parked vehicle moved", "assets_id", "103", "type_msg", "1");
        assertEquals(1, posted().size());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("android.resource://" + app.getPackageName() + "/" + R.raw.alarm,
                manager.getNotificationChannel("GPS_Tracker").getSound().toString());
    }

    @Test
    public void parkingAlarmRingsUntilOkThenOpensTheVehicle() {
        // Without NOTI_ENABLE, this parking message still starts the alarm screen and the sound
        // service, which the shadow application records.
        deliver("message_chat", "parking", "message", "MH14 EF 9012 moved while parked", "assets_id", "103");
        Intent alarm = shadowOf(app).getNextStartedActivity();
        NotificationMessageActivity screen = Robolectric.buildActivity(NotificationMessageActivity.class, alarm).setup().get();
        assertEquals("MH14 EF 9012 moved while parked", ((TextView) screen.findViewById(R.id.tv_message)).getText().toString());

        Intent sound = shadowOf(app).getNextStartedService();
        assertEquals(SoundService.class.getName(), sound.getComponent().getClassName());
        // Registers media info for the alarm URI, with a 1000 ms duration and no preparation
        // delay, so the shadow MediaPlayer in SoundService can play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.alarm),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        Robolectric.buildService(SoundService.class, sound).create().startCommand(0, 1);

        // OK must stop SoundService first and then open the vehicle detail screen.
        screen.findViewById(R.id.btn_ok).performClick();
        assertEquals(SoundService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        Intent[] detail = new Intent[1];
        waitFor(() -> (detail[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(VehicleDetailActivity.class.getName(), detail[0].getComponent().getClassName());
        assertTrue(detail[0].getBooleanExtra("openMain", false));
        // The position extra indexes Constants._assets, so it must land on vehicle 103.
        assertEquals(103, Constants._assets.get(detail[0].getIntExtra("position", -1)).assets_id);
    }

    @Test
    public void newTokenIsStored() {
        // The new token is expected under the USER_FCM key.
        service.onNewToken("token-1");
        assertEquals("token-1", store.getString("USER_FCM"));
    }

    @Test
    public void eachNotificationStillOpensAfterAnotherWasTapped() throws Exception {
        store.setBoolean("NOTI_ENABLE", true);
        deliver("message", "Over speed", "assets_id", "101");
        deliver("message", "Ignition on", "assets_id", "101");
        deliver("message", "Server notice");
        deliver("message", "Server update");
        // Sending each content intent in turn must still start an activity, so tapping one
        // notification leaves the others usable.
        for (Notification notification : posted()) {
            notification.contentIntent.send();
            assertTrue(shadowOf(app).getNextStartedActivity() != null);
        }
        // The first two notifications name a vehicle and carry a map action. The first queued
        // start, from the first action, must be the map screen.
        posted().get(0).actions[0].actionIntent.send();
        posted().get(1).actions[0].actionIntent.send();
        assertEquals(NotificationMapActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void parkingAlarmStopsWhenTheScreenIsLeftWithBack() {
        deliver("message_chat", "parking", "message", "MH14 EF 9012 moved while parked", "assets_id", "103");
        Intent alarm = shadowOf(app).getNextStartedActivity();
        ActivityController<NotificationMessageActivity> screen = Robolectric.buildActivity(NotificationMessageActivity.class, alarm).setup();
        assertEquals(SoundService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Back and the full teardown must stop SoundService.
        screen.get().getOnBackPressedDispatcher().onBackPressed();
        screen.pause().stop().destroy();
        Intent stopped = shadowOf(app).getNextStoppedService();
        // Mapping a missing stop to null makes the assertion fail with a message rather than a
        // NullPointerException.
        assertEquals(SoundService.class.getName(), stopped == null ? null : stopped.getComponent().getClassName());
    }

    @Test
    public void vehicleArrivingBeforeTheMapIsDrawnWhenItComes() throws Exception {
        NotificationMapActivity mapScreen = Robolectric.buildActivity(NotificationMapActivity.class,
                new Intent(app, NotificationMapActivity.class).putExtra("assets_id", 101)).setup().get();
        GoogleMap map = map(mapScreen);
        waitFor(() -> map.getMarkers().size() == 1);
        // the assets answered again while the map is not ready
        map.clear();
        Field field = NotificationMapActivity.class.getDeclaredField("googleMap");
        field.setAccessible(true);
        field.set(mapScreen, null);
        // the map buttons wait for the map
        mapScreen.findViewById(R.id.btn2d).performClick();
        mapScreen.findViewById(R.id.btn3d).performClick();
        ShadowToast.reset();
        // getAllAssets answers while the map is null. The test waits for its progress dialog to
        // close and expects no toast; the marker must then appear once onMapReady hands the map
        // back.
        mapScreen.getAllAssets();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(ShadowToast.getTextOfLatestToast());
        mapScreen.onMapReady(map);
        assertEquals(1, map.getMarkers().size());
        assertEquals(new LatLng(18.505030, 73.820210), map.getMarkers().get(0).getPosition());
    }
}
