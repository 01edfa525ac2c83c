// Stand-in for Google Mobile Ads' client API (shrunk name), not the real SDK.
package d.c.b.b.f.a;

public class ot2 {
}
