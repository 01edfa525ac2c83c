// Stand-in for a Google Mobile Ads start-up hook (shrunk name), not the real SDK.
package d.c.b.b.f.a;

import android.content.Context;

public class yc {
    public static yc b;

    public void a(Context context, String appId) {
    }
}
