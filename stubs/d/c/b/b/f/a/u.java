// Stand-in for Google Mobile Ads' ad manager (shrunk name), not the real SDK: U(request) answers the
// listener set by H1 with a new app-open ad, on the main looper.
package d.c.b.b.f.a;

import android.os.Handler;
import android.os.Looper;

public class u {
    private bn2 listener;

    public void W0(bt2 orientation) {
    }

    public void H1(bn2 listener) {
        this.listener = listener;
    }

    public void U(k1 adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.a(new d.c.b.b.a.u.a());
            }
        });
    }
}
