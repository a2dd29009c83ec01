/*
 * Holds app-wide values: the server base address, the keys under which user details and settings
 * are stored, and two mutable shared lists.
 */
package com.evlato.app.utils;

import com.evlato.app.pojo.Assets;
import com.evlato.app.pojo.Geofence;

import java.util.ArrayList;

public class Constants {

    public static final String URL = "http://203.0.113.10";

    public static final String TheGPSTracker = "TheGPSTracker";
    public static final String TheTracker = "TheTracker";

    public static final String USER_FIRST_NAME = "USER_FIRST_NAME";
    public static final String USER_LAST_NAME = "USER_LAST_NAME";
    public static final String USER_NAME = "USER_NAME";
    public static final String USER_IMEI = "USER_IMEI";
    public static final String USER_EMAIL = "USER_EMAIL";
    public static final String USER_PASSWORD = "USER_PASSWORD";
    public static final String USER_FCM = "USER_FCM";
    public static final String USER_MOBILE = "USER_MOBILE";
    public static final String USER_ID = "USER_ID";
    public static final String MAP_TYPE = "MAP_TYPE";

    public static final String THEME_COLOR = "THEME_COLOR";

    /**
     * Keys read as stored flags; CheckExpiryDate checks NOTI_VIBRATE and NOTI_SOUND before adding
     * vibration or sound to a notification.
     */
    public static final String NOTI_ENABLE = "NOTI_ENABLE";
    public static final String NOTI_SOUND = "NOTI_SOUND";
    public static final String NOTI_VIBRATE = "NOTI_VIBRATE";
    public static final String NOTI_TONE = "NOTI_TONE";

    public static final String APP_LANG = "APP_LANG";
    public static final String APP_LANG_ADDR = "APP_LANG_ADDR";

    public static final String dealer_name = "dealer_name";
    public static final String dealer_logo = "dealer_logo";

    public static final String senser1 = "senser1";
    public static final String senser2 = "senser2";

    /**
     * Static and not final, so these lists are shared by every caller in the process and a change
     * made anywhere is seen everywhere.
     */
    public static ArrayList<Assets.AssetPOJO> _assets = new ArrayList<>();

    public static ArrayList<Geofence.GeofencePOJO> _geofence = new ArrayList<>();
}
