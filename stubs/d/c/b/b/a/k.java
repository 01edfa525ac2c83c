// Stand-in for Google Mobile Ads' BaseAdView (shrunk name), not the real SDK: a(request) loads.
package d.c.b.b.a;

import android.content.Context;

import com.google.android.gms.ads.BaseAdView;

public class k extends BaseAdView {
    public k(Context context) {
        super(context);
    }

    public void a(f_2 adRequest) {
        loadAd(adRequest);
    }
}
