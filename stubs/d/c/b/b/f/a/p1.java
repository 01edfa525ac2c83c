// Stand-in for Google Mobile Ads' initialisation listener (shrunk name), not the real SDK: ends the
// manager's initialisation.
package d.c.b.b.f.a;

public class p1 implements Runnable {
    private final q1 manager;

    public p1(q1 manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        manager.finish();
    }
}
