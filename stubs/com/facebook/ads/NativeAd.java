// Stand-in for Meta Audience Network's NativeAd, not the real SDK: a load reports loaded on the main
// looper, and the getters answer the ad's own fields.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

public class NativeAd implements Ad {
    /**
     * Never assigned, so every getter gives null, unlike a loaded Meta ad, which returns its
     * content.
     */
    private String advertiserName, adBodyText, adSocialContext, adCallToAction, sponsoredTranslation;

    public NativeAd(Context context, String placementId) {
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig();
    }

    /**
     * Never fetches or fails, unlike Meta's SDK: it only posts onAdLoaded.
     */
    public void loadAd(LoadAdConfig config) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (config.listener != null) {
                config.listener.onAdLoaded(this);
            }
        });
    }

    public String getAdvertiserName() {
        return advertiserName;
    }

    public String getAdBodyText() {
        return adBodyText;
    }

    public String getAdSocialContext() {
        return adSocialContext;
    }

    public boolean hasCallToAction() {
        return adCallToAction != null && !adCallToAction.isEmpty();
    }

    public String getAdCallToAction() {
        return adCallToAction;
    }

    public String getSponsoredTranslation() {
        return sponsoredTranslation;
    }

    public void registerViewForInteraction(View view, MediaView mediaView, MediaView iconView, List<View> clickableViews) {
    }

    public void unregisterView() {
    }

    /** Both the builder and the built config. */
    public static class LoadAdConfig {
        private NativeAdListener listener;

        public LoadAdConfig withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadAdConfig build() {
            return this;
        }
    }
}
