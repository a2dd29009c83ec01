/*
 * Finds stored assets whose expiry falls within the next fifteen days and reports them in two
 * ways: text handed to a registered CheckingExpiryDate listener, and system notifications.
 * checkDate() runs the local database query, passes the whole result list to the listener, then
 * walks the first half of that list twice, once synchronously for listener messages and once on a
 * background thread that posts a notification every five seconds. The listener must be set through
 * setExpiryDate before checkDate() runs, or only the notifications appear. The two-argument
 * checkDate builds a message for a single date without notifying anyone.
 */
package com.evlato.app.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.activeandroid.query.Select;
import com.evlato.app.R;
import com.evlato.app.main.SplashActivity;
import com.evlato.app.pojo.Assets;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CheckExpiryDate {

    /**
     * Shared by all instances and only ever incremented; it serves as the notification id, so each
     * posted notification gets a new id instead of replacing the previous one.
     */
    private static int counter = 0;

    private Context context;
    /**
     * Optional receiver of messages and of the matched list; every use checks it for null, so
     * leaving it unset simply drops those callbacks.
     */
    private CheckingExpiryDate expiryDate;

    public CheckExpiryDate(final Context context) {
        this.context = context;
    }

    public void checkDate() {
        // Hour, minute and second are zeroed but milliseconds are not, so the window start is
        // today's midnight plus the current millisecond value.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.SECOND, 0);

        long startDateInMillis = calendar.getTimeInMillis();

        // Moves the same calendar forward to the window end; the query keeps expiries strictly
        // after the start and up to and including this point.
        calendar.add(Calendar.DAY_OF_MONTH, 15);

        final List<Assets.AssetPOJO> data = new Select()
                .from(Assets.AssetPOJO.class)
                .where("vehicle_expiry_date >" + startDateInMillis + " AND vehicle_expiry_date<=" + calendar.getTimeInMillis())
                .execute();
        Log.e("developer", "data value " + data.toString());
        // The listener receives the full matched list, while the two loops below cover only part
        // of it.
        expiryDateList(data);
        for (int i = 0; i < data.size(); i++) {
            // Stops at index size/2, so only the first half is handled: with 5 matches, indexes 0
            // and 1; with a single match, none.
            if (data.size() / 2 == i)
                break;
            sendNotification(data.get(i));
        }

        // Notifications are posted off the calling thread so the five-second pauses between them
        // do not block the caller; the thread reads the same final list as the loop above.
        new Thread(new Runnable() {
            @Override
            public void run() {
                int size = data.size() / 2;
                for (int i = 0; i < data.size(); i++) {
                    if (size == i)
                        break;
                    sendNotification("", data.get(i));
                    try {
                        Thread.sleep(5000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Returns a message for one expiry time in milliseconds, or an empty string when it lies more
     * than fifteen days ahead or in the past. The difference from today's start becomes fractional
     * days and is rounded: an expiry 36 hours after the start gives 1.5, rounded to 2, so the text
     * reads remaining days 2; a difference under half a day rounds to 0 and yields the
     * expired-today text.
     */
    public String checkDate(long mDate, String assets_name) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.SECOND, 0);

        long startDateInMillis = calendar.getTimeInMillis();

        calendar.add(Calendar.DAY_OF_MONTH, 15);
        long differ = mDate - startDateInMillis;
        String val = "end : " + mDate + " start : " + startDateInMillis + " difference " + differ;
        Log.e("developer", "val " + val);

        String msg = "";

        double daysBetween = (differ / (1000 * 60 * 60 * 24f));
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date resultdate = new Date(mDate);
        long totalDays = Math.round(daysBetween);
        String date = sdf.format(resultdate);
        Log.e("developer", "daysBetween: " + Math.round(daysBetween));

        if (totalDays > 0 && totalDays <= 15) {
            msg = " Your asset expiry date  " + date + ". remaining  " + (totalDays > 1 ? "days" : "day") + " " + totalDays;
        } else if (totalDays == 0) {
            msg = "Your asset is expired today";
        } else {
            int DAY = 0;
            if (totalDays < 0) DAY = -1;
            else if (totalDays == 0) DAY = 0;
            else DAY = 1;
        }
        return msg;
    }

    /**
     * Posts one system notification for an asset, with the remaining day count rounded from
     * fractional days as in the two-argument checkDate; a count of 0 replaces the text with the
     * expired-today message. Tapping it opens SplashActivity.
     */
    private void sendNotification(String assetName, Assets.AssetPOJO BEAN) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.SECOND, 0);

        long startDateInMillis = calendar.getTimeInMillis();
        long differ = BEAN.expiry_date - startDateInMillis;

        double daysBetween = (differ / (1000 * 60 * 60 * 24f));

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date resultdate = new Date(BEAN.expiry_date);
        long totalDays = Math.round(daysBetween);
        ++counter;
        String date = sdf.format(resultdate);
        String day = totalDays > 1 ? "days" : "day";
        String message = "Your asset " + BEAN.assets_name + " and asset expiry date  " + date + ". remaining " + day + " " + totalDays;

        if (totalDays == 0) {
            message = "Your asset is expired today";
        }


        Intent notificationIntent = new Intent(context, SplashActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent,
                PendingIntent.FLAG_ONE_SHOT);

        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Notification channels exist only from Android O on, so the channel is registered here
        // before posting, letting the builder below target its id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel("GPS_TrackerX",
                    "The GPS TrackerX", importance);
            mChannel.setDescription("The GPS TrackerX");
            mChannel.setShowBadge(false);
            mNotificationManager.createNotificationChannel(mChannel);
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "GPS_TrackerX")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(context.getResources().getString(R.string.app_name))
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setAutoCancel(true)
                .setLargeIcon(bitmap);

        StoreUserData userData = new StoreUserData(context);

        // Vibration and sound are added only when the stored user settings enable them; the
        // pattern waits 100 ms, vibrates 500 ms, pauses 100 ms and vibrates 500 ms again.
        if (userData.getBoolean(Constants.NOTI_VIBRATE)) {
            notificationBuilder.setVibrate(new long[]{100, 500, 100, 500});
        }
        if (userData.getBoolean(Constants.NOTI_SOUND)) {
            notificationBuilder.setSound(soundUri);
        }

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(counter, notificationBuilder.build());
    }

    /**
     * Builds the listener message from whole days by integer division, which truncates, then shows
     * one more: an expiry 36 hours ahead gives 1 and the text says 2.
     */
    private void sendNotification(Assets.AssetPOJO BEAN) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.SECOND, 0);

        long startDateInMillis = calendar.getTimeInMillis();
        long differ = BEAN.expiry_date - startDateInMillis;

        int daysBetween = (int)(differ/ (86400000));

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date resultdate = new Date(BEAN.expiry_date);
        String date = sdf.format(resultdate);
        String message = "Your asset " + BEAN.assets_name + " and asset expiry date  " + date + ". reaming  day " + (daysBetween + 1);

        if (expiryDate != null)
            expiryDate.expiryDate(message);
    }

    /**
     * Forwards the list unchanged to the listener if one is set.
     */
    private void expiryDateList(List<Assets.AssetPOJO> data) {
        if (expiryDate != null)
            expiryDate.expiryDateList(data);
    }

    public void setExpiryDate(CheckingExpiryDate expiryDate) {
        this.expiryDate = expiryDate;
    }

    public interface CheckingExpiryDate {
        void expiryDate(String message);

        void expiryDateList(List<Assets.AssetPOJO> data);
    }
}
