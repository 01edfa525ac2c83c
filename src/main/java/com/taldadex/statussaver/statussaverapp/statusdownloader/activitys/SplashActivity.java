package com.taldadex.statussaver.statussaverapp.statusdownloader.activitys;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.taldadex.statussaver.statussaverapp.statusdownloader.R;

import app.ads.SplashConfigListener;
import app.ads.SplashTimeoutRunnable;
import d.e.a.a.a.ads.AdHelper;
import d.c.d.o.g_2;

/**
 * Reads splash ad settings from remote config, then waits before handing off to
 * SplashTimeoutRunnable.
 */
public class SplashActivity extends AppCompatActivity {

    public static int splashCountMax;
    public static int splashDelay;
    public static String splashAdProvider;
    public static String fbInterstitialId;
    public static String admobInterstitialId;
    public static String interstitialOnOff;
    public static String TAG = SplashActivity.class.getSimpleName();
    public String adsStatus = "ON";

    public String mainAdsKey = "ADSMAINADMB";
    public String splashCountKey = "SPLASHCOUNT";

    public int splashCount = 1;

    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    public com.google.android.gms.ads.interstitial.InterstitialAd splashInterstitial;
    public Handler delayHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        FirebaseAnalytics.getInstance(this);
        prefs = getSharedPreferences(mainAdsKey, Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        g_2.a().b("Z Status Saver").b("ADS").b("SplashInters").a(new SplashConfigListener(this));

        // The fixed 2 s wait gives the config listener time to fill splashAdProvider and
        // splashDelay; if it has not arrived, the defaults below apply. Both waits run on
        // delayHandler, so leaving the splash cancels them.
        delayHandler = new Handler();
        delayHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // FB ads use a shorter delay; otherwise fall back to 3.5 s when none was configured
                if ("FB".equals(splashAdProvider)) {
                    splashDelay = 2000;
                } else {
                    if (splashDelay == 0) {
                        splashDelay = 3500;
                    }
                }

                delayHandler = new Handler();
                // Offline only logs; the delayed runnable still runs so the splash never stalls.
                if (!AdHelper.isNetworkConnected(SplashActivity.this)) {
                    Log.e(TAG, "Internet Not Connect");
                }
                delayHandler.postDelayed(new SplashTimeoutRunnable(SplashActivity.this), splashDelay);

            }
        }, 2000);
    }

    @Override
    public void onDestroy() {
        delayHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
