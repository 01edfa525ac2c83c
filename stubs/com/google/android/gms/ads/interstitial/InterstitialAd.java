// Stand-in for Google Mobile Ads' InterstitialAd, not the real SDK: loads answer on the main looper,
// show() reports shown, then dismissed; an ad shows once, and a second show() reports a failure to show.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

import d.c.b.b.a.l;

public abstract class InterstitialAd {
    private FullScreenContentCallback callback;
    private boolean shown;

    /** Answers the callback on the main looper with a new ad, which is a d.c.b.b.a.a0.a. */
    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
        // Always loads; a real load can fail.
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(new d.c.b.b.a.a0.a()));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** The callback is read when the posted show runs, so one set right after show() is told. */
    public void show(Activity activity) {
        boolean again = shown;
        shown = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null && again) {
                callback.onAdFailedToShowFullScreenContent(new AdError("The ad has already been shown."));
            } else if (callback != null) {
                callback.onAdShowedFullScreenContent();
                // Dismissed at once, not when the user closes it.
                callback.onAdDismissedFullScreenContent();
            }
        });
    }

    public void b(l callback) {
        setFullScreenContentCallback(callback);
    }

    public void d(Activity activity) {
        show(activity);
    }
}
