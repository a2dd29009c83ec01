/*
 * start() resolves the launcher activity from the package manager. follow() then builds each
 * activity under Robolectric and polls its shadow for the next explicit intent, chaining screens
 * until one stays put. An optional login step fills the username and password fields and polls
 * again for the next screen. The texts of the final screen are collected recursively and printed,
 * and its decor view is drawn to a PNG.
 */
package com.evlato.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The app's start (README): the backend stand-in on a free port, then the manifest's launcher
 * activity under Robolectric, following each screen it opens. With -Dstart.user and
 * -Dstart.password it logs in on the login screen. Prints the screen showing and its texts and
 * saves target/screen.png. Not a test: surefire's default patterns leave it out.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) takes the first match and throws if the package declares no launcher activity.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        // The component is set explicitly because follow() loads the activity class from
        // intent.getComponent().
        launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        Activity screen = follow(launcher);

        String user = System.getProperty("start.user", "");
        // Login runs only when a user is given and the current screen has the login button.
        // Otherwise the screen reached so far is reported.
        if (!user.isEmpty() && screen.findViewById(R.id.btn_login) != null) {
            ((EditText) screen.findViewById(R.id.ed_username)).setText(user);
            ((EditText) screen.findViewById(R.id.ed_password)).setText(System.getProperty("start.password", ""));
            screen.findViewById(R.id.btn_login).performClick();
            Intent next = null;
            // Up to 500 rounds, each idling the main looper by 10 ms and sleeping 10 ms of real
            // time so background network threads can answer. That is roughly 5 to 10 s before
            // staying on the login screen.
            for (int i = 0; i < 500 && next == null; i++) {
                ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
                Thread.sleep(10);
                next = shadowOf(screen).getNextStartedActivity();
            }
            if (next != null) {
                screen = follow(next);
            }
        }

        System.out.println("Screen: " + screen.getClass().getName());
        List<String> texts = new ArrayList<>();
        collectTexts(screen.getWindow().getDecorView(), texts);
        for (String text : texts) {
            System.out.println("  " + text);
        }
        View root = screen.getWindow().getDecorView();
        // Math.max keeps the size at least 1×1, because createBitmap throws on a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist
        // or this throws.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screen.png");
    }

    /** Starts the intent's activity and each one it opens in turn, and returns the last. */
    private static Activity follow(Intent intent) throws Exception {
        while (true) {
            // The intent must name an explicit component; its class is loaded and checked to be an
            // Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() runs create, start, postCreate and resume, and visible() attaches the window
            // so the views get laid out.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup().visible();
            Activity activity = controller.get();
            Intent next = null;
            // Up to 300 rounds of 10 ms looper idling plus a 10 ms sleep wait for this activity to
            // start another one.
            for (int i = 0; i < 300 && next == null; i++) {
                ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
                Thread.sleep(10);
                next = shadowOf(activity).getNextStartedActivity();
                // An implicit intent has no component and can't be built, so it is printed and
                // discarded and polling goes on.
                if (next != null && next.getComponent() == null) {
                    System.out.println("Asked: " + next.getAction());
                    next = null;
                }
            }
            // No explicit intent came within the polling window, so this activity is the one
            // showing.
            if (next == null) {
                return activity;
            }
            intent = next;
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped together with all of its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // An empty text falls back to the hint, so empty input fields still report their hint.
            CharSequence text = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (text != null && text.length() > 0) {
                texts.add(view.getClass().getSimpleName() + ": " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
