// Stand-in for Firebase's FirebaseApp, not the real SDK: the default app of the running application.
package com.google.firebase;

import android.app.ActivityThread;
import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;
    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context;
    }

    /** The real SDK starts the default app from a manifest provider; this one takes the running application. */
    public static synchronized FirebaseApp getInstance() {
        Context application = ActivityThread.currentApplication();
        if (instance == null || instance.context != application) {
            instance = new FirebaseApp(application);
        }
        return instance;
    }

    public Context getApplicationContext() {
        return context;
    }
}
