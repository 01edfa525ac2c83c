// Stand-in for Meta Audience Network's InterstitialAd, not the real SDK: a load reports loaded on the
// main looper, show() reports displayed, then dismissed.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    public void loadAd(LoadAdConfig config) {
        listener = config.listener;
        // Always loads; a real load can fail.
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded(this);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** Shows a loaded ad once; false when none is loaded. */
    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onInterstitialDisplayed(this);
                // Dismissed at once, not when the user closes it.
                listener.onInterstitialDismissed(this);
            }
        });
        return true;
    }

    /** A destroyed ad drops its listener and is no longer loaded. */
    public void destroy() {
        listener = null;
        loaded = false;
    }

    /** Both the builder and the built config. */
    public static class LoadAdConfig {
        private InterstitialAdListener listener;

        public LoadAdConfig withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig build() {
            return this;
        }
    }
}
