// Stand-in for Google Play services' shrunk helper class (preconditions and ad logging), not the real SDK.
package d.c.b.b.c;

import android.util.Log;

import java.util.List;

public class k {
    private static final String TAG = "Ads";

    /** checkArgument */
    public static void e(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    /** checkNotNull */
    public static <T> T l(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    public static void p3(String message) {
        Log.i(TAG, message);
    }

    public static void N3(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public static void W3(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }

    public static void y3(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }

    public static void U0(String name, int value, List<?> list) {
        Log.d(TAG, name + " " + value + " of " + list.size());
    }
}
