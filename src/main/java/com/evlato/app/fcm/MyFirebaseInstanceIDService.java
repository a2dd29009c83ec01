/*
 * Subclasses the instance-ID service with an empty onTokenRefresh, so token refreshes do nothing
 * here.
 */
package com.evlato.app.fcm;

import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = "MyFirebaseIIDService";

    @Override
    public void onTokenRefresh() {
    }
}
