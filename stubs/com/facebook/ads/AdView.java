// Stand-in for Meta Audience Network's AdView, not the real SDK: a plain view whose load reports loaded.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;

public class AdView extends LinearLayout implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    public void loadAd() {
        loadAd(buildLoadAdConfig().build());
    }

    public void loadAd(LoadAdConfig config) {
        // Always reports loaded; a real load can fail with onError.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (config.listener != null) {
                config.listener.onAdLoaded(this);
            }
        });
    }

    /** Both the builder and the built config. */
    public static class LoadAdConfig {
        private AdListener listener;

        public LoadAdConfig withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig build() {
            return this;
        }
    }
}
