// Stand-in for Google Mobile Ads' ad request parcel factory (shrunk name), not the real SDK.
package d.c.b.b.f.a;

import android.content.Context;

public class ts2 {
    public static final ts2 a = new ts2();

    public k1 a(Context context, k1 adRequest) {
        return adRequest;
    }
}
