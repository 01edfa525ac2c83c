// Stand-in for Google Mobile Ads' AdListener (shrunk name), not the real SDK: g() loaded, c(m) failed.
package d.c.b.b.a;

public class c_2 {
    public void g() {
    }

    public void c(m loadAdError) {
    }
}
