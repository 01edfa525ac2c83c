// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService, not the real SDK: f(message) is
// onMessageReceived; no messages arrive here.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import d.c.d.y.g0;

public class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void f(g0 remoteMessage) {
    }
}
