// Stand-in for Google Mobile Ads' AppOpenAd (shrunk name), not the real SDK: a(callback) sets the
// full-screen callback, b(activity) shows and reports shown, then dismissed.
package d.c.b.b.a.u;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import d.c.b.b.a.l;
import d.c.b.b.a.m;

public class a {
    private l callback;

    public void a(l callback) {
        this.callback = callback;
    }

    public void b(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.c();
                callback.a();
            }
        });
    }

    /** AppOpenAdLoadCallback: b(ad) loaded, a(error) failed. */
    public static class a_2 {
        public void a(m loadAdError) {
        }

        public void b(Object appOpenAd) {
        }
    }
}
