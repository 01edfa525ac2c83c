// Stand-in for Google Mobile Ads' client singletons (shrunk name), not the real SDK: g.b is the client API.
package d.c.b.b.f.a;

public class qt2 {
    public static final qt2 g = new qt2();
    public final ot2 b = new ot2();
}
