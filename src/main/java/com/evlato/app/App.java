/*
 * Initializes ActiveAndroid with the application context once, when the app process starts.
 */
package com.evlato.app;

import android.app.Application;

import com.activeandroid.ActiveAndroid;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ActiveAndroid.initialize(this);
    }
}
