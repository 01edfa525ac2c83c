// Stand-in for Google Mobile Ads' FullScreenContentCallback (shrunk name), not the real SDK:
// a() dismissed, b(error) failed to show, c() shown.
package d.c.b.b.a;

import com.google.android.gms.ads.FullScreenContentCallback;

public class l extends FullScreenContentCallback {
    public void a() {
    }

    public void b(a adError) {
    }

    public void c() {
    }

    @Override
    public void onAdShowedFullScreenContent() {
        c();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        a();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
        b(adError);
    }
}
