// Stand-in for Google Mobile Ads' mediation adapter creator (shrunk name), not the real SDK.
package d.c.b.b.f.a;

public class cd {
}
