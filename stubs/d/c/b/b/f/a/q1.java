// Stand-in for Google Mobile Ads' MobileAdsSettingManager (shrunk name), not the real SDK: what
// MyApplication.onCreate touches to initialise the SDK and tell the queued listeners.
package d.c.b.b.f.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import d.c.b.b.a.p;
import d.c.b.b.a.y.b_2;
import d.c.b.b.a.y.c_2;

import java.util.ArrayList;
import java.util.List;

public class q1 {
    private static q1 instance;

    public final Object b = new Object();
    /** Listeners waiting for the end of initialisation. */
    public final List<c_2> a_4 = new ArrayList<>();
    /** Initialising. */
    public boolean d_5;
    /** Initialised. */
    public boolean e;
    public Client c;
    public p f = new p(-1, -1, null, new ArrayList<>());
    public b_2 g;

    public static synchronized q1 a() {
        if (instance == null) {
            instance = new q1();
        }
        return instance;
    }

    public String b() {
        return "stand-in-1";
    }

    public b_2 c() {
        return g != null ? g : new o1(this);
    }

    public void d(Context context) {
        if (c == null) {
            c = new Client();
        }
    }

    /** Ends initialisation and tells every queued listener. */
    void finish() {
        List<c_2> listeners;
        synchronized (b) {
            d_5 = false;
            e = true;
            listeners = new ArrayList<>(a_4);
            a_4.clear();
        }
        for (c_2 listener : listeners) {
            listener.a(c());
        }
    }

    /** The SDK side that the manager drives: b() initialises and then runs the listener set by e1. */
    public static class Client {
        private p1 initListener;

        public void e1(p1 listener) {
            this.initListener = listener;
        }

        public void S0(cd adapterCreator) {
        }

        public void b() {
            if (initListener != null) {
                new Handler(Looper.getMainLooper()).post(initListener);
            }
        }

        public void U1(String appId, d.c.b.b.d.a context) {
        }
    }
}
