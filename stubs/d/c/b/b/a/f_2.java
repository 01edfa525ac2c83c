// Stand-in for Google Mobile Ads' AdRequest (shrunk name), not the real SDK; a is its builder.
package d.c.b.b.a;

import com.google.android.gms.ads.AdRequest;

public class f_2 extends AdRequest {
    public f_2(a builder) {
        super(builder);
    }

    public static class a extends AdRequest.Builder {
    }
}
