// Stand-in for Firebase Cloud Messaging (a push service not available here): the service the
// push service would hand each message and each new registration token to. A run calls
// onMessageReceived/onNewToken on it directly.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
