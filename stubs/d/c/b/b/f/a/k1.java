// Stand-in for Google Mobile Ads' internal ad request (shrunk name), not the real SDK.
package d.c.b.b.f.a;

public class k1 {
    public k1(j1 builder) {
    }
}
