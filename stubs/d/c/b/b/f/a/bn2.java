// Stand-in for Google Mobile Ads' app-open load listener (shrunk name), not the real SDK: hands the ad
// to the app's load callback.
package d.c.b.b.f.a;

public class bn2 {
    private final d.c.b.b.a.u.a.a_2 callback;

    public bn2(d.c.b.b.a.u.a.a_2 callback, String adUnitId) {
        this.callback = callback;
    }

    public void a(d.c.b.b.a.u.a appOpenAd) {
        callback.b(appOpenAd);
    }
}
