// Stand-in for Google Mobile Ads' main-thread handler holder (shrunk name), not the real SDK.
package d.c.b.b.f.a;

import android.os.Handler;
import android.os.Looper;

public class nm {
    public static final Handler b = new Handler(Looper.getMainLooper());
}
