// Stand-in for Google Mobile Ads' AdSize (shrunk name), not the real SDK.
package d.c.b.b.a;

import com.google.android.gms.ads.AdSize;

public class g_2 extends AdSize {
    /** The banner size. */
    public static final g_2 n = new g_2();
}
