// Stand-in for Google Mobile Ads' posted "initialisation done" task (shrunk name), not the real SDK.
package d.c.b.b.f.a;

import d.c.b.b.a.y.c_2;

public class n1 implements Runnable {
    private final q1 manager;
    private final c_2 listener;

    public n1(q1 manager, c_2 listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.a(manager.c());
    }
}
