// Stand-in for Google Mobile Ads' FullScreenContentCallback, not the real SDK.
package com.google.android.gms.ads;

public class FullScreenContentCallback {
    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }
}
