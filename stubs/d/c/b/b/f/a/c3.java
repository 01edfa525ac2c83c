// Stand-in for Google Mobile Ads' flag table (shrunk name), not the real SDK.
package d.c.b.b.f.a;

import android.content.Context;

public class c3 {
    /** Initialisation is available, so MyApplication takes no fallback. */
    public static final u2<Boolean> c3 = new u2<>(Boolean.TRUE);

    public static void a(Context context) {
    }
}
