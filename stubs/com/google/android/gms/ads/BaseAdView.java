// Stand-in for Google Mobile Ads' BaseAdView, not the real SDK: a plain view whose load reports loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import d.c.b.b.a.c_2;

public class BaseAdView extends FrameLayout {
    private c_2 adListener;

    public BaseAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(c_2 adListener) {
        this.adListener = adListener;
    }

    /** Reports loaded on the main looper to the listener set by then. */
    public void loadAd(AdRequest adRequest) {
        // Always reports loaded; a real load can fail.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.g();
            }
        });
    }
}
