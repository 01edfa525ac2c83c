// Stand-in for Google Mobile Ads' ad size parcel (shrunk name), not the real SDK; E() is the app-open size.
package d.c.b.b.f.a;

public class us2 {
    public static us2 E() {
        return new us2();
    }
}
