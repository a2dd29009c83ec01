/*
 * Static helpers for an Android app that talks to a backend through a Retrofit API client. They
 * cover map marker images, one shared progress dialog with alert and toast shortcuts, connectivity
 * checks, date picking and reformatting, theme and locale setup from stored preferences, and
 * background fetches of a push token and a server-issued unique id into StoreUserData. Marker
 * display is a three-step path: getMarkerBitmap resolves an icon name or file path to a bitmap,
 * setMarker wraps it in an inflated layout with a title, and createDrawableFromView rasterises
 * that layout. showProgress and dismissProgress coordinate only through the static progressDialog
 * field, and getUni needs isOnline and callApi.
 */
package com.evlato.app.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.ImageViewCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.evlato.app.R;
import com.evlato.app.controls.CTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Utils {

    /**
     * The single progress dialog shared by every showProgress and dismissProgress call, so only
     * one can be tracked at a time; it keeps a reference to the Activity it was built with until
     * it is replaced.
     */
    static ProgressDialog progressDialog;

    public Utils() {

    }



    /**
     * Builds a fresh OkHttpClient and Retrofit instance on every call, so nothing is cached
     * between requests. The base URL comes from the "evlato.server" system property, with a fixed
     * fallback when the property is unset.
     */
    public static API callApi() {

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // Read and connect timeouts are both two minutes; slow responses fail only after that
        // wait.
        httpClient.readTimeout(2, TimeUnit.MINUTES)
                .connectTimeout(2, TimeUnit.MINUTES)
                .build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("evlato.server", "http://203.0.113.10"))
                .client(httpClient.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // Retrofit generates the implementation of the API interface, and each method call returns
        // an un-run Call that the caller executes or enqueues.
        return retrofit.create(API.class);

    }

    /**
     * Maps an icon name, compared case-insensitively, to a drawable id, or returns -1 when the
     * name is not built in; getMarkerBitmap reads -1 as "treat the value as a file path". Empty,
     * "default" and "car" all give the car drawable, and "picture" gives the airplane drawable. A
     * null value throws NullPointerException at the first comparison.
     */
    private static int getMarkerResource(String value) {
        if (value.equalsIgnoreCase("arrow"))
            return R.drawable.ic_arrow;
        else if (value.isEmpty() || value.equalsIgnoreCase("default")
                || value.equalsIgnoreCase("car"))
            return R.drawable.car;
        else if (value.equalsIgnoreCase("truck"))
            return R.drawable.truck;
        else if (value.equalsIgnoreCase("van"))
            return R.drawable.van;
        else if (value.equalsIgnoreCase("taxi"))
            return R.drawable.taxi;
        else if (value.equalsIgnoreCase("police car"))
            return R.drawable.police;
        else if (value.equalsIgnoreCase("bus"))
            return R.drawable.bus;
        else if (value.equalsIgnoreCase("ambulance"))
            return R.drawable.ambulance;
        else if (value.equalsIgnoreCase("bicycle"))
            return R.drawable.bycycle;
        else if (value.equalsIgnoreCase("scooter"))
            return R.drawable.sctooer;
        else if (value.equalsIgnoreCase("motorcycle"))
            return R.drawable.motorcycle;
        else if (value.equalsIgnoreCase("crane"))
            return R.drawable.crane;
        else if (value.equalsIgnoreCase("forklift"))
            return R.drawable.forklift;
        else if (value.equalsIgnoreCase("tractor"))
            return R.drawable.tractor;
        else if (value.equalsIgnoreCase("cement mixer"))
            return R.drawable.cement_mixer;
        else if (value.equalsIgnoreCase("helicopter"))
            return R.drawable.helicopter;
        else if (value.equalsIgnoreCase("airplane"))
            return R.drawable.airplane;
        else if (value.equalsIgnoreCase("balloon"))
            return R.drawable.balloon;
        else if (value.equalsIgnoreCase("boat"))
            return R.drawable.boat;
        else if (value.equalsIgnoreCase("train"))
            return R.drawable.train;
        else if (value.equalsIgnoreCase("picture"))
            return R.drawable.airplane;
        else if (value.equalsIgnoreCase("flag"))
            return R.drawable.ic_green_flag;
        else return -1;
    }

    /**
     * Returns an 80x80 ARGB bitmap with the marker drawable at its top-left corner and the value
     * drawn in black 20px text. The text baseline starts at x=30, y=40, so longer values run past
     * the right edge and are clipped.
     */
    public static Bitmap getBitmap(Context context, String value) {

        int width = 80;


        Bitmap bitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        float textSize = 20;
        paint.setTextSize(textSize);
        paint.setColor(Color.BLACK);

        //modify canvas
        canvas.drawBitmap(BitmapFactory.decodeResource(context.getResources(),
                R.drawable.marker), 0, 0, paint);
        canvas.drawText(value, 30, 40, paint);

        return bitmap;
    }

    /**
     * For a built-in name this returns the decoded drawable. Otherwise it treats the value as an
     * image path and decodes it down-sampled toward about 50x50. The result is null if the file
     * cannot be decoded.
     */
    public static Bitmap getMarkerBitmap(Context context, String defaultIcon) {
        int resId = getMarkerResource(defaultIcon);
        if (resId != -1)
            return BitmapFactory.decodeResource(context.getResources(), getMarkerResource(defaultIcon));
        else {
            // Not a built-in icon name: the value is an image file path
            BitmapFactory.Options bmOptions = new BitmapFactory.Options();
            // Bounds-only pass: decodeFile allocates no pixels and returns null here, but it fills
            // outWidth and outHeight for calculateInSampleSize.
            bmOptions.inJustDecodeBounds = true;
            Bitmap bitmap = BitmapFactory.decodeFile(defaultIcon, bmOptions);
            int reqWidth = 50;
            int reqheight = 50;
            bmOptions.inSampleSize = calculateInSampleSize(bmOptions, reqWidth, reqheight);


            // Second pass decodes real pixels at the chosen power-of-two sample size.
            bmOptions.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeFile(defaultIcon, bmOptions);
            return bitmap;
        }
    }

    /**
     * Says whether the icon for a name should lie flat on the map. Built-in vehicle names, "arrow"
     * and "picture" give true. Empty, "default", "flag", file paths and any other value give
     * false. Comparison ignores case, and a null value throws.
     */
    public static boolean isFlatMarkerIcon(String value) {
        if (value.equalsIgnoreCase("arrow"))
            return true;
        else if (value.isEmpty() || value.equalsIgnoreCase("default"))
            return false;
        else if (value.equalsIgnoreCase("car"))
            return true;
        else if (value.equalsIgnoreCase("truck"))
            return true;
        else if (value.equalsIgnoreCase("van"))
            return true;
        else if (value.equalsIgnoreCase("taxi"))
            return true;
        else if (value.equalsIgnoreCase("police car"))
            return true;
        else if (value.equalsIgnoreCase("bus"))
            return true;
        else if (value.equalsIgnoreCase("ambulance"))
            return true;
        else if (value.equalsIgnoreCase("bicycle"))
            return true;
        else if (value.equalsIgnoreCase("scooter"))
            return true;
        else if (value.equalsIgnoreCase("motorcycle"))
            return true;
        else if (value.equalsIgnoreCase("crane"))
            return true;
        else if (value.equalsIgnoreCase("forklift"))
            return true;
        else if (value.equalsIgnoreCase("tractor"))
            return true;
        else if (value.equalsIgnoreCase("cement mixer"))
            return true;
        else if (value.equalsIgnoreCase("helicopter"))
            return true;
        else if (value.equalsIgnoreCase("airplane"))
            return true;
        else if (value.equalsIgnoreCase("balloon"))
            return true;
        else if (value.equalsIgnoreCase("boat"))
            return true;
        else if (value.equalsIgnoreCase("train"))
            return true;
        else if (value.equalsIgnoreCase("picture"))
            return true;
        else if (value.isEmpty())
            return false;
        else return false;
    }

    /**
     * Returns the largest power of two that keeps both halved dimensions at or above the requested
     * size, following the bounds in options. Example: a 400x300 image with a 50x50 request halves
     * to 200x150. The loop then passes at 1 (200,150) and at 2 (100,75), so the size doubles to 4;
     * at 4 (50,37) the 37 falls below 50 and the loop stops, returning 4. The decoded image is
     * then 100x75. Images no larger than the request get 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqheight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqheight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) >= reqheight && (halfWidth / inSampleSize) >= reqWidth) {
                // Adding the value to itself doubles it, so the sample size stays a power of two.
                inSampleSize += inSampleSize;
            }
        }
        return inSampleSize;
    }

    /**
     * Cancels and forgets any dialog still tracked, then shows a non-cancelable dialog with the
     * "loading" string. Any exception, for example from showing on a finishing activity, is
     * swallowed, and no dialog appears.
     */
    public static void showProgress(Activity activity) {
        try {
            if (progressDialog != null) {
                progressDialog.cancel();
                progressDialog = null;
            }

            progressDialog = new ProgressDialog(activity);
            progressDialog.setIndeterminate(false);
            // Not cancelable, so the back key cannot close it; only dismissProgress or a later
            // showProgress removes it.
            progressDialog.setCancelable(false);
            progressDialog.setMessage(activity.getString(R.string.loading));
            progressDialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Same as the one-argument form but with a caller-supplied message and no exception handling,
     * so failures reach the caller.
     */
    public static void showProgress(Activity activity, String msg) {
        if (progressDialog != null) {
            progressDialog.cancel();
        }
        progressDialog = new ProgressDialog(activity);
        progressDialog.setIndeterminate(false);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    /**
     * Dismisses the tracked dialog only while it is showing; otherwise it just logs. The field
     * still holds the dialog afterwards, and errors are swallowed.
     */
    public static void dismissProgress() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            } else Log.i("Dialog", "already dismissed");
        } catch (Exception e) {
        }
    }

    /**
     * Shows a titled alert whose OK button only dismisses it.
     */
    public static void showAlert(Activity context, String title, String msg) {

        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(context.getResources().getString(R.string.ok),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();

    }

    /**
     * Shows an untitled alert; a null OK listener still closes the dialog on tap.
     */
    public static void showAlert(Activity context, String msg) {

        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton(context.getResources().getString(R.string.ok), null)
                .create();
        alertDialog.show();

    }

    /**
     * Shows an alert whose OK button finishes the calling activity when finish is true, and
     * otherwise just closes the dialog.
     */
    public static void showAlert(Activity context, String msg, boolean finish) {

        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton(context.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (finish) {
                            context.finish();
                        }
                        return;
                    }
                })
                .create();
        alertDialog.show();

    }


    /**
     * The listener runs on OK, after which the dialog closes itself.
     */
    public static void showAlert(Activity context, String msg, DialogInterface.OnClickListener listener) {
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton(context.getResources().getString(R.string.ok), listener)
                .create();
        alertDialog.show();

    }

    /**
     * Closes any progress dialog before showing the long server-error toast, so a failed request
     * does not leave the screen blocked.
     */
    public static void serverError(Activity context) {
        dismissProgress();
        Toast.makeText(context, R.string.server_error, Toast.LENGTH_LONG).show();

    }

    /**
     * Shows the internet-error message with an OK button that just closes it.
     */
    public static void internetAlert(Activity activity) {
        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setMessage(R.string.internet_error)
                .setPositiveButton(activity.getResources().getString(R.string.ok), null)
                .create();
        alertDialog.show();
    }

    /**
     * Returns true as soon as any reported network is in the CONNECTED state. It returns false
     * when the connectivity service or its network list is missing, or when nothing is connected.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (conn != null) {
            NetworkInfo[] info = conn.getAllNetworkInfo();
            if (info != null)
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }

                }
        }
        return false;
    }

    /**
     * Opens a date picker on today's date and writes the chosen date into btnDate as
     * year-month-day without zero padding.
     */
    public static void selectDate(Activity activity, final CTextView btnDate) {

        DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months are zero-based, hence the +1: monthOfYear 3 with day 5 is
                // written as "<year>-4-5".
                btnDate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                Calendar myCalendar = Calendar.getInstance();
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            }

        };

        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR); // current year
        int mMonth = c.get(Calendar.MONTH); // current month
        int mDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog _date = new DatePickerDialog(activity, date, mYear, mMonth, mDay);
        _date.show();

    }

    /**
     * Returns true only for a text-bearing view whose text has zero length. The EditText and
     * Button branches apply the same test as the TextView branch, since both are TextView
     * subclasses. Any other view type gives false.
     */
    public static boolean isEmpty(View view) {
        if (view instanceof EditText) {
            if (((EditText) view).getText().toString().length() == 0)
                return true;
        } else if (view instanceof Button) {
            if (((Button) view).getText().toString().length() == 0)
                return true;
        } else if (view instanceof TextView) {
            if (((TextView) view).getText().toString().length() == 0)
                return true;
        }
        return false;
    }

    /**
     * Hides the soft keyboard for the window holding v; a null view does nothing.
     */
    public static void hideKB(Activity activity, View v) {
        if (v != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Applies the stored theme and language to the activity. Activity.setTheme affects only views
     * inflated after it, so this must run before the activity sets its content view.
     */
    public static void setTheme(Activity activity) {

        // THEME_COLOR stores a color resource id. Pink selects the base AppTheme, and unknown or
        // unset values fall back to the blue theme.
        switch (new StoreUserData(activity).getInt("THEME_COLOR")) {
            case R.color.blue:
                activity.setTheme(R.style.AppThemeBlue);
                break;
            case R.color.purple:
                activity.setTheme(R.style.AppThemePurple);
                break;
            case R.color.cyan:
                activity.setTheme(R.style.AppThemeCyan);
                break;
            case R.color.green:
                activity.setTheme(R.style.AppThemeGreen);
                break;
            case R.color.orange:
                activity.setTheme(R.style.AppThemeOrange);
                break;
            case R.color.pink:
                activity.setTheme(R.style.AppTheme);
                break;
            case R.color.brown:
                activity.setTheme(R.style.AppThemeBrown);
                break;
            case R.color.yellow:
                activity.setTheme(R.style.AppThemeYellow);
                break;
            default:
                activity.setTheme(R.style.AppThemeBlue);
                break;
        }
        // An empty stored language defaults to English.
        String lang = new StoreUserData(activity).getString("APP_LANG");
        if (lang.length() == 0)
            lang = "en";
        Locale myLocale = new Locale(lang);
        // Changes the JVM default locale too, so later code using Locale.getDefault(), such as
        // parseDate, follows the chosen language.
        Locale.setDefault(myLocale);
        Configuration conf = new Configuration();
        conf.locale = myLocale;
        // Updates the base context's resources so string lookups resolve in the chosen language.
        activity.getBaseContext().getResources().updateConfiguration(conf, activity.getBaseContext().getResources().getDisplayMetrics());

    }

    /**
     * Reformats a date string from one SimpleDateFormat pattern to another in the default locale.
     * Example: "2020-01-31" with input "yyyy-MM-dd" and output "dd/MM/yyyy" gives "31/01/2020". A
     * parse failure is printed and the method returns null.
     */
    public static String parseDate(String time, String inputFormat, String outputFormat) {
        SimpleDateFormat inputPattern = new SimpleDateFormat(inputFormat, Locale.getDefault());
        SimpleDateFormat outputPattern = new SimpleDateFormat(outputFormat, Locale.getDefault());
        Date date = null;
        String str = null;

        try {
            date = inputPattern.parse(time);

            str = outputPattern.format(date);
            return str;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Inflates the marker layout with no parent and fills in its image and title; the view is
     * meant to be rendered with createDrawableFromView.
     */
    public static View setMarker(String title, Bitmap value, Activity c) {
        LayoutInflater inflater = (LayoutInflater) c
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View marker = inflater.inflate(R.layout.marker_layout, null);

        TextView txtTitle = (TextView) marker.findViewById(R.id.textView);
        ImageView icon = (ImageView) marker.findViewById(R.id.imgAssest);
        icon.setImageBitmap(value);
        icon.refreshDrawableState();
        txtTitle.setText(title);
        return marker;

    }

    /**
     * Same as the plain setMarker, but tints the image with color. Color.parseColor accepts forms
     * such as "#RRGGBB" and throws IllegalArgumentException for unrecognised strings.
     */
    public static View setMarker(String title, Bitmap value, Activity c, String color) {
        LayoutInflater inflater = (LayoutInflater) c
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View marker = inflater.inflate(R.layout.marker_layout, null);

        TextView txtTitle = (TextView) marker.findViewById(R.id.textView);
        ImageView icon = (ImageView) marker.findViewById(R.id.imgAssest);
        icon.setImageBitmap(value);
        ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(Color.parseColor(color)));
        icon.refreshDrawableState();
        txtTitle.setText(title);

        return marker;

    }

    /**
     * Renders a view that has not been measured yet into a bitmap sized to its wrap-content
     * measurement. A view whose measured height is already positive gives null.
     */
    public static Bitmap createDrawableFromView(View view) {
        if (view.getMeasuredHeight() <= 0) {
            view.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            Bitmap b = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            // Layout must follow measure, or draw would have zero bounds; the view is placed at
            // the origin at its measured size.
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            view.draw(c);
            return b;
        }
        return null;
    }

    /**
     * Asynchronously fetches the Firebase instance token. It stores the token as USER_FCM only
     * when the stored value is present but empty, so an existing token is never overwritten. A
     * failed task is only logged.
     */
    public static void getFirebaseToken(final Context mContext) {
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(Task<InstanceIdResult> task) {
                        if (!task.isSuccessful()) {
                            LogTag.e("getInstanceId failed : " + task.getException());
                            return;
                        }

                        // Get new Instance ID token
                        String token = task.getResult().getToken();
                        LogTag.e("getFirebaseToken  : received");
                        if (new StoreUserData(mContext).getString("USER_FCM") != null)
                            if (new StoreUserData(mContext).getString("USER_FCM").length() == 0) {
                                new StoreUserData(mContext).setString("USER_FCM", token);
                                LogTag.e("getFirebaseToken  : inserted");
                            }
                    }
                });

    }

    /**
     * Fetches a server-issued unique id once and keeps it as USER_IMEI. Nothing is sent when
     * offline or when an id is already stored.
     */
    public static void getUni(final Context context) {
        if (!isOnline(context))
            return;

        String uni = StoreUserData.getString(context, "USER_IMEI");
        if (uni.length() > 0) return;
        Call<ResponseBody> message = Utils.callApi().fetchUniqueId();
        message.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {

                    // The body must be JSON with "result", "uniqueId" and "msg"; a missing key or
                    // a null body throws, and the exception is caught and logged below.
                    JSONObject json = new JSONObject(new String(response.body().bytes()));
                    String result = json.getString("result");
                    String uniqueId = json.getString("uniqueId");
                    String msg = json.getString("msg");
                    // The id is stored only when result reads "true" in any case; other results
                    // leave USER_IMEI empty, so the next call tries again.
                    if (result.toLowerCase().equals("true")) {
                        LogTag.e("uniqueId ::__ " + uniqueId);
                        StoreUserData.setString(context, "USER_IMEI", uniqueId);

                    }


                } catch (Exception e) {

                    e.printStackTrace();
                    LogTag.e("Exception :: " + e.getMessage());
                }
            }

            // Network failures are ignored, and the empty stored id lets a later call retry.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });

    }


}
