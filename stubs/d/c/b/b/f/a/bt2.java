// Stand-in for Google Mobile Ads' app-open orientation (shrunk name), not the real SDK.
package d.c.b.b.f.a;

public class bt2 {
    public bt2(int orientation) {
    }
}
