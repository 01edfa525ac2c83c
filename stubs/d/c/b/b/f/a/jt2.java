// Stand-in for Google Mobile Ads' app-open ad manager creator (shrunk name), not the real SDK.
package d.c.b.b.f.a;

import android.content.Context;

public class jt2 {
    public jt2(ot2 clientApi, Context context, us2 adSize, String adUnitId, cd adapterCreator) {
    }

    public u d(Context context, boolean remote) {
        return new u();
    }
}
