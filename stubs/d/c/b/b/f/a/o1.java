// Stand-in for Google Mobile Ads' InitializationStatus of the setting manager (shrunk name), not the real SDK.
package d.c.b.b.f.a;

import d.c.b.b.a.y.b_2;

public class o1 implements b_2 {
    public o1(q1 manager) {
    }
}
