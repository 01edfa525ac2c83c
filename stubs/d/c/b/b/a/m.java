// Stand-in for Google Mobile Ads' LoadAdError (shrunk name), not the real SDK.
package d.c.b.b.a;

public class m extends com.google.android.gms.ads.LoadAdError {
    public m(String message) {
        super(message);
    }
}
