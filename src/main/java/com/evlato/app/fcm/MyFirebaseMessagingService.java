/*
 * Turns push messages into notifications or a screen. onNewToken stores the new token under
 * USER_FCM. onMessageReceived acts only when the data payload is non-empty and the stored USER_ID
 * has a length above zero. A "parking" message_chat starts a message activity directly and wakes
 * the screen if it is off. Other messages post a notification, gated by NOTI_ENABLE, that opens
 * the vehicle's messages when assets_id is given, or the splash screen when it is not. A type_msg
 * of "1" posts one more notification with its own sound. All three notifications use one channel
 * id, and the storeUserData field set at the start of each message feeds the helpers.
 */
package com.evlato.app.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.evlato.app.R;
import com.evlato.app.main.MessagesActivity;
import com.evlato.app.main.NotificationMapActivity;
import com.evlato.app.main.NotificationMessageActivity;
import com.evlato.app.main.SplashActivity;
import com.evlato.app.utils.LogTag;
import com.evlato.app.utils.StoreUserData;

public class MyFirebaseMessagingService extends FirebaseMessagingService

{

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);

        LogTag.e("onNewToken");
        // Saves the token so other code can read it from stored user data under USER_FCM.
        StoreUserData storeUserData = new StoreUserData(getApplicationContext());
        storeUserData.setString("USER_FCM", s);
    }

    /**
     * Assigned at the start of every onMessageReceived and read by both sendNotification methods,
     * so they depend on that assignment happening first.
     */
    StoreUserData storeUserData;
    private static final String TAG = "MyFirebaseMsgService";

    /**
     * Static counter used by both sendNotification methods: each post takes the current value and
     * then adds one, so the first gets id 0, the next 1, and so on; sendMyNotification always
     * posts with id 0.
     */
    public static int NOTIFICATION_ID = 0;
    /**
     * Channel id, name and description shared by every notification this service posts.
     */
    String CHANNEL_ID = "GPS_Tracker";
    CharSequence name = "The GPS Tracker";
    String description = "The GPS Tracker";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        storeUserData = new StoreUserData(getApplicationContext());

        Log.d(TAG, "From: " + remoteMessage.getFrom());
        LogTag.e("onMessageReceived " + remoteMessage.getFrom());
        // Messages with an empty data payload are only logged.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
            // Nothing is shown unless a USER_ID is stored with a length above zero.
            String uid = storeUserData.getString("USER_ID");

            if (uid.length() > 0) {
                String message_chat = remoteMessage.getData().get("message_chat");
                // Parking messages skip the NOTI_ENABLE check; assets_id must be a decimal integer
                // here, since Integer.parseInt throws on a missing or non-numeric value.
                if ("parking".equals(message_chat)) {
                    sendParkingNotification(remoteMessage.getData().get("message"), Integer.parseInt(remoteMessage.getData().get("assets_id")));
                } else {
                    // With notifications enabled, a non-empty assets_id such as "42" leads to
                    // sendNotification(message, 42); without assets_id the generic form is used;
                    // with notifications disabled neither is posted.
                    if (storeUserData.getBoolean("NOTI_ENABLE") && remoteMessage.getData().get("assets_id") != null && remoteMessage.getData().get("assets_id").length() > 0)
                        sendNotification(remoteMessage.getData().get("message"), Integer.parseInt(remoteMessage.getData().get("assets_id")));
                    else if (storeUserData.getBoolean("NOTI_ENABLE"))
                        sendNotification(remoteMessage.getData().get("message"));
                }
                // Checked separately from the branch above, so one message, parking ones included,
                // can produce both a notification or screen and this extra notification.
                if (storeUserData.getBoolean("NOTI_ENABLE") && remoteMessage.getData().get("type_msg") != null && remoteMessage.getData().get("type_msg").equals("1")) {
                    sendMyNotification(remoteMessage.getData().get("message"));
                }
            }


        }
    }

    /**
     * Vehicle notification: a tap opens MessagesActivity for assets_id, and its action opens the
     * map.
     */
    private void sendNotification(String message, int assets_id) {
        Intent intent = new Intent(MyFirebaseMessagingService.this, MessagesActivity.class);
        intent.putExtra("assets_id", assets_id);


        // With CLEAR_TOP, if MessagesActivity is already in the task, the activities above it are
        // closed and it receives this intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The vehicle as request code: each vehicle's notifications share one pending intent, which
        // stays valid after a tap, so each of them opens that vehicle's alerts.
        PendingIntent pendingIntent = PendingIntent.getActivity(MyFirebaseMessagingService.this, assets_id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        // The notified vehicle alone on a map, as the notification's action.
        PendingIntent mapIntent = PendingIntent.getActivity(MyFirebaseMessagingService.this, assets_id,
                new Intent(MyFirebaseMessagingService.this, NotificationMapActivity.class).putExtra("assets_id", assets_id), PendingIntent.FLAG_UPDATE_CURRENT);

        Context context = getApplicationContext();
        // Launcher drawable decoded as the large icon.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Builder without a channel, used below Android O; on O and later it is replaced by one
        // tied to CHANNEL_ID.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(MyFirebaseMessagingService.this);
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        int importance = NotificationManager.IMPORTANCE_HIGH;
        // Android O and later require a channel; it is created with high importance and no badge
        // before the builder is rebuilt with its id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            notificationChannel.setDescription(description);
            notificationChannel.setShowBadge(false);

            mNotificationManager.createNotificationChannel(notificationChannel);
            notificationBuilder = new NotificationCompat.Builder(MyFirebaseMessagingService.this, CHANNEL_ID);
        }
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getResources().getString(R.string.app_name))
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setAutoCancel(true)
                .setLargeIcon(bitmap)
                .setContentIntent(pendingIntent)
                .addAction(R.drawable.map, getString(R.string.show_on_map), mapIntent);

        // Pattern in milliseconds: wait 100, vibrate 500, wait 100, vibrate 500.
        if (storeUserData.getBoolean("NOTI_VIBRATE")) {
            notificationBuilder.setVibrate(new long[]{100, 500, 100, 500});
        }

        // The default notification sound plays only when NOTI_SOUND is stored as true.
        if (storeUserData.getBoolean("NOTI_SOUND")) {
            notificationBuilder.setSound(defaultSoundUri);
        }
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Posts with the current counter value, then increments it so the next notification gets a
        // new id.
        mNotificationManager.notify(NOTIFICATION_ID++ /* ID of notification */, notificationBuilder.build());

    }

    /**
     * Starts NotificationMessageActivity with the vehicle id and message directly instead of
     * posting a notification.
     */
    private void sendParkingNotification(String message, int assets_id) {
        Intent intent = new Intent(MyFirebaseMessagingService.this,
                NotificationMessageActivity.class).putExtra("assets_id", assets_id).putExtra("message", message);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // NEW_TASK is needed because startActivity is called from a service context rather than an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PowerManager powerManager = (PowerManager) getApplicationContext()
                .getSystemService(Context.POWER_SERVICE);
        boolean isScreenOn = powerManager.isScreenOn();
        Log.i("screen", "" + isScreenOn);
        // When the screen is off, a full wake lock that turns the screen on and a CPU wake lock
        // are each held for 10,000 ms, then released by their timeouts; ON_AFTER_RELEASE keeps the
        // screen lit briefly after the first one ends.
        if (!isScreenOn) {
            PowerManager.WakeLock wl = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "MyLock");
            wl.acquire(10000);
            PowerManager.WakeLock wl_cpu = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyCpuLock");
            wl_cpu.acquire(10000);
        }
        startActivity(intent);
    }

    /**
     * Generic notification with no vehicle: a tap opens SplashActivity, and it has no map action.
     */
    private void sendNotification(String message) {
        Intent intent = new Intent(MyFirebaseMessagingService.this, SplashActivity.class);


        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT, so all generic notifications share one pending
        // intent holding the latest extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(MyFirebaseMessagingService.this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        Context context = getApplicationContext();
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(
                MyFirebaseMessagingService.this);
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(
                Context.NOTIFICATION_SERVICE);

        int importance = NotificationManager.IMPORTANCE_HIGH;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, name, importance);
            notificationChannel.setDescription(description);
            notificationChannel.setShowBadge(false);

            mNotificationManager.createNotificationChannel(notificationChannel);
            notificationBuilder = new NotificationCompat.Builder(MyFirebaseMessagingService.this, CHANNEL_ID);
        }
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getResources().getString(R.string.app_name))
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setAutoCancel(true)
                .setLargeIcon(bitmap)
                .setContentIntent(pendingIntent);

        if (storeUserData.getBoolean("NOTI_VIBRATE")) {
            notificationBuilder.setVibrate(new long[]{100, 500, 100, 500});
        }

        if (storeUserData.getBoolean("NOTI_SOUND")) {
            notificationBuilder.setSound(defaultSoundUri);
        }
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.notify(NOTIFICATION_ID++ /* ID of notification */, notificationBuilder.build());

    }

    /**
     * Extra notification for type_msg "1", with its own sound and no checks of NOTI_VIBRATE or
     * NOTI_SOUND.
     */
    private void sendMyNotification(String message) {

        //On click of notification it redirect to this Activity
        Intent intent = new Intent(MyFirebaseMessagingService.this, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(MyFirebaseMessagingService.this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        // The sound is addressed as an android.resource URI under this app's package.
        Uri sound = Uri.parse("android.resource://" + getApplicationContext().getPackageName() + "/2131689472");

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(getApplicationContext(), CHANNEL_ID)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(getString(R.string.app_name))
                        .setContentText(message)
                        .setAutoCancel(true)
                        .setSound(sound)
                        .setContentIntent(pendingIntent);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (sound != null) {
                // On Android O and later, the channel carries the sound with alarm usage, so it
                // plays on the alarm stream, and default vibration is added.
                notificationBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_ALARM)
                        .build();
                NotificationChannel nc = new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH);
                nc.setSound(sound, audioAttributes);
                nc.setDescription(description);
                notificationManager.createNotificationChannel(nc);
            }
        }
        // Uses fixed id 0, so it replaces whichever notification this service currently shows with
        // id 0.
        notificationManager.notify(0, notificationBuilder.build());
    }

}
