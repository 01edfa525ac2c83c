// Stand-in for Firebase's FirebaseInstanceId, not the real SDK: the token is a random id made once for
// the install and kept in the app's preferences.
package com.google.firebase.iid;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

public class FirebaseInstanceId {
    private final FirebaseApp app;

    private FirebaseInstanceId(FirebaseApp app) {
        this.app = app;
    }

    public static FirebaseInstanceId getInstance(FirebaseApp app) {
        return new FirebaseInstanceId(app);
    }

    public Task<InstanceIdResult> getInstanceId() {
        SharedPreferences prefs = app.getApplicationContext().getSharedPreferences("firebase_instance_id", 0);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString("token", token).apply();
        }
        // Already complete and successful; the real task can fail.
        return new Task<>(new InstanceIdResult(token));
    }
}
