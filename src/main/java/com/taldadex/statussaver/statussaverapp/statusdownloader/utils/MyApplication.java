/*
 * Sets up the ad SDKs when the app process starts and attaches listeners that fill the static ad
 * fields. onCreate runs in a fixed order. It first initializes Facebook Audience Network and
 * applies its test-device and error-mode settings. It then attaches the MobAppId listener and runs
 * the mobile-ads setup under a lock held on settingManager.b. Next it sets a request configuration
 * with two test device ids, and last it attaches listeners for the remaining ADS nodes.
 */
package com.taldadex.statussaver.statussaverapp.statusdownloader.utils;

import android.app.Application;
import android.os.RemoteException;

import d.e.a.a.a.ads.AdMobAppIdListener;
import d.e.a.a.a.ads.AppOpenConfigListener;
import d.e.a.a.a.ads.BannerConfigListener;
import d.e.a.a.a.ads.FacebookInitLogger;
import d.e.a.a.a.ads.InterstitialBackupConfigListener;
import d.e.a.a.a.ads.InterstitialConfigListener;
import d.e.a.a.a.ads.InterstitialSplashConfigListener;
import d.e.a.a.a.ads.MiscConfigListener;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;

import d.c.b.b.a.p;
import d.c.b.b.a.y.b_2;
import d.c.b.b.a.y.c_2;
import d.c.b.b.c.k;
import d.c.b.b.f.a.c3;
import d.c.b.b.f.a.cd;
import d.c.b.b.f.a.n1;
import d.c.b.b.f.a.nm;
import d.c.b.b.f.a.o1;
import d.c.b.b.f.a.p1;
import d.c.b.b.f.a.q1;
import d.c.b.b.f.a.u2;
import d.c.b.b.f.a.yc;
import d.c.d.o.g_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class MyApplication extends Application {

    public static String facebookAppId, adMobAppId;
    /**
     * AppOpenManager.loadAd reads appOpenId as its ad unit id each time it runs, so it uses
     * whatever value the field holds at that moment.
     */
    public static  String nativeBackupId, interstitialTabId, interstitialSplashId , nativeMainId , miscId , bannerId , bannerBackupId, interstitialBackupId, appOpenId, appOpenRetryId , interstitialCleanId;


    public static String splashAdId , miscAdId, tabAdId, bannerAdId, nativeAdId, backupAdId, cleanAdId, bannerBackupAdId, interstitialBackupAdId, nativeBackupAdId, appOpenBackupAdId;
    public static int adsCount, rewardCount, loadIntervalSeconds;

    /**
     * Static initializers run in declaration order, so logTag is already "MyApplication" when TAG
     * copies it below.
     */
    public static String logTag = MyApplication.class.getSimpleName();

    /**
     * Filled by the config listeners of the "ADS" nodes, one field per value, under the names the
     * listeners write and the screens read; they stay null (or 0) until their node arrives.
     */
    public static String bannerFB, bannerAM, bannerOnOff, adtypeBanner, customUrl, customImgAd;
    public static String intersFB, intersAM, intersOnOff, adtypeInters;
    public static String intersFBBackup, intersAMBackup, intersOnOffBackup, adtypeIntersBackup;
    public static String intersFBSplash, intersAMSplash, intersOnOffSplash, adtypeIntersSplash;
    public static int intersNo, intersBackupNo, intersSplashNo;
    public static String nativeOnOff, nativeBannerAM, nativeFB, adtypeNative;
    public static String appOpenOnOff;
    public static String TAG = logTag;

    @Override
    public void onCreate() {
        super.onCreate();
        // Initializes the Facebook SDK only when it reports that it is not initialized yet.
        if (!AudienceNetworkAds.isInitialized(this)) {
            AudienceNetworkAds.buildInitSettings(this).withInitListener(new FacebookInitLogger()).initialize();
        }
        AdSettings.addTestDevice("767bd343-a1b8-4bca-a2aa-ea8730981b63");
        AdSettings.addTestDevice("d3f1c106-5033-43ae-9ae7-87d3bdc78127");
        AdSettings.addTestDevice("c31a45ea-46da-413d-b0b9-94b006358e88");
        // Two setters in a row: the second call replaces the first, so callback mode is the one
        // left in effect.
        AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CRASH_DEBUG_MODE);
        AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CALLBACK_MODE);
        g_2.a().b("Z Status Saver").b("ADS").b("MobAppId").a(new AdMobAppIdListener(this));
        c_2 initializationStatus =
                new c_2() {
                    @Override
                    public void a(b_2 smallStatus) {
                    }
                };
        // Initialize the mobile ads SDK
        q1 settingManager = q1.a();
        // Three paths under the lock. If d_5 is already true, the callback is only queued in a_4.
        // Otherwise, if e is true, c() is called. Otherwise d_5 is set first and the full setup
        // below runs, so a later pass takes the first path.
        synchronized (settingManager.b) {
            if (settingManager.d_5) {
                q1.a().a_4.add(initializationStatus);
            } else if (settingManager.e) {
                settingManager.c();
            } else {
                settingManager.d_5 = true;
                q1.a().a_4.add(initializationStatus);
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // yc.b is created on first use so the call below never sees null.
                    if (yc.b == null) {
                        yc.b = new yc();
                    }
                    yc.b.a(this, null);
                    settingManager.d(this);
                    settingManager.c.e1(new p1(settingManager));
                    settingManager.c.S0(new cd());
                    settingManager.c.b();
                    settingManager.c.U1(null, new d.c.b.b.d.b_2<>(null));
                    Objects.requireNonNull(settingManager.f);
                    Objects.requireNonNull(settingManager.f);
                    c3.a(this);
                    u2<Boolean> initializationFlag = c3.c3;
                    if (!d.c.b.b.f.a.b_2.d.c.a(initializationFlag).booleanValue() && !settingManager.b().endsWith("0")) {
                        k.p3("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingManager.g = new o1(settingManager);
                        nm.b.post(new n1(settingManager, initializationStatus));
                    }
                } catch (RemoteException e) {
                    // A RemoteException here is caught, so onCreate still goes on to the request
                    // configuration and the config listeners.
                    k.N3("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
        // Register the test devices for ad requests
        List<String> testDeviceIds = Arrays.asList(new String[]{"B7FEF59218DD1F8DDE89C77B66B72B57", "7F796626B459E6549FAF28D14670728E"});
        ArrayList<String> testDevices = new ArrayList<String>();
        testDevices.clear();
        if (testDeviceIds != null) {
            testDevices.addAll(testDeviceIds);
        }
        p configuration = new p(-1, -1, null, testDevices);
        q1 configManager = q1.a();
        Objects.requireNonNull(configManager);
        k.e(true, "Null passed to setRequestConfiguration.");
        // The new configuration replaces the old one under the same lock as the setup. When c is
        // already set, a null previous configuration makes requireNonNull throw
        // NullPointerException.
        synchronized (configManager.b) {
            p previousConfiguration = configManager.f;
            configManager.f = configuration;
            if (configManager.c != null) {
                Objects.requireNonNull(previousConfiguration);
            }
        }
        // Each listener is attached at the path Z Status Saver / ADS / <node> and receives this
        // Application. These are attached only after the SDK setup above has begun.
        g_2.a().b("Z Status Saver").b("ADS").b("AppOpen").a(new AppOpenConfigListener(this));
        g_2.a().b("Z Status Saver").b("ADS").b("AllBannerID").a(new BannerConfigListener(this));
        g_2.a().b("Z Status Saver").b("ADS").b("SplashInters").a(new InterstitialSplashConfigListener(this));
        g_2.a().b("Z Status Saver").b("ADS").b("TabInters").a(new InterstitialConfigListener(this));
        g_2.a().b("Z Status Saver").b("ADS").b("CleanInters").a(new InterstitialBackupConfigListener(this));
        g_2.a().b("Z Status Saver").b("ADS").b("MainNative").a(new MiscConfigListener(this));
    }
}
