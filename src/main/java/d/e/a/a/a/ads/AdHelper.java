/*
 * Static helpers that put banner views into layouts the caller passes in, and check whether the
 * device is online. Each banner method makes its container visible and builds a view from an ad
 * unit id held in a MyApplication static (bannerAM or bannerFB). It then adds the view, requests
 * an ad and registers a listener whose callbacks only log under TAG. Those statics are filled by
 * BannerConfigListener, so a banner shown before that callback runs uses whatever value they hold
 * at that moment.
 */
package d.e.a.a.a.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.taldadex.statussaver.statussaverapp.statusdownloader.utils.MyApplication;

import d.c.b.b.a.k;
import d.c.b.b.a.m;

public class AdHelper {
    public static String TAG = AdHelper.class.getSimpleName();

    public static void showAdmobBanner(Context context, RelativeLayout relativeLayout) {

        // The container is shown straight away, before any load result arrives, so it stays
        // visible whether the load succeeds or fails.
        relativeLayout.setVisibility(View.VISIBLE);
        final k adView = new d.c.b.b.a.i_2(context);
        adView.setAdUnitId(MyApplication.bannerAM);
        adView.setAdSize(d.c.b.b.a.g_2.n);
        d.c.b.b.a.f_2.a builder = new d.c.b.b.a.f_2.a();

        adView.a(new d.c.b.b.a.f_2(builder));
        relativeLayout.addView(adView);

        final d.c.b.b.a.c_2 adListener = new d.c.b.b.a.c_2() {
            @Override
            public void g() {
                Log.e(TAG, "Banner AM Loaded");
            }

            @Override
            public void c(m loadAdError) {
                Log.e(TAG, new StringBuilder("Banner AM onAdFailedToLoad : ").append(loadAdError.b).toString());
            }
        };

        adView.setAdListener(adListener);
    }

    /**
     * Returns true only when an active network exists and reports itself connected. A null active
     * network gives false, and so does a NullPointerException, for example from a null
     * ConnectivityManager, which is caught and printed.
     */
    public static boolean isNetworkConnected(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            return activeNetwork != null && activeNetwork.isConnected();
        } catch (NullPointerException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns the same view it added to linearLayout, so the caller holds a reference to the live
     * banner.
     */
    public static com.facebook.ads.AdView showFacebookBanner(final Context context, LinearLayout linearLayout) {
        linearLayout.setVisibility(View.VISIBLE);
        // BANNER_HEIGHT_50 fixes the banner height at 50dp, and the width follows the container.
        final com.facebook.ads.AdView adView = new com.facebook.ads.AdView(context, MyApplication.bannerFB, AdSize.BANNER_HEIGHT_50);
        linearLayout.addView(adView);
        adView.loadAd();
        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(TAG, new StringBuilder("FB onError - ").append(adError.getErrorMessage()).toString());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e(TAG, "FB AdLoaded");
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        // The earlier plain loadAd() call carried no listener. This call passes the logging
        // listener through the built load config.
        adView.loadAd(adView.buildLoadAdConfig().withAdListener(adListener).build());
        return adView;
    }
}
