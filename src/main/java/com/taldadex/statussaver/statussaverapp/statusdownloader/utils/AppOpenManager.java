/*
 * Loads one app-open ad and shows it over the current activity whenever the app process comes back
 * to the foreground. The constructor registers the instance for per-activity callbacks, which keep
 * currentActivity up to date, and with ProcessLifecycleOwner, so onStart runs on the process's
 * ON_START. loadAd stores the loaded ad and its load time through its callback. onStart shows that
 * ad while it is fresh and not already showing, and otherwise calls loadAd for a later start.
 */
package com.taldadex.statussaver.statussaverapp.statusdownloader.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import app.helper.AppHelpers;
import d.e.a.a.a.ads.AppOpenCallback;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import d.c.b.b.a.m;
import d.c.b.b.a.u.a;
import d.c.b.b.c.k;
import d.c.b.b.f.a.bn2;
import d.c.b.b.f.a.bt2;
import d.c.b.b.f.a.cd;
import d.c.b.b.f.a.j1;
import d.c.b.b.f.a.jt2;
import d.c.b.b.f.a.k1;
import d.c.b.b.f.a.ot2;
import d.c.b.b.f.a.qt2;
import d.c.b.b.f.a.ts2;
import d.c.b.b.f.a.u;
import d.c.b.b.f.a.us2;

import java.util.Date;
import java.util.Objects;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

  /**
   * Static, so every instance shares it. While it is true, onStart shows nothing and calls loadAd
   * instead.
   */
  public static boolean isShowingAd = false;

  public a appOpenAd = null;
  public a.a_2 loadCallback;
  public final MyApplication application;
  public Activity currentActivity;
  public AppOpenManager(MyApplication myApplication) {
    this.application = myApplication;
    this.application.registerActivityLifecycleCallbacks(this);
    ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
  }

  /**
   * Returns early while a fresh ad is held, so a repeated call neither replaces the ad nor resets
   * loadTime.
   */
  public void loadAd() {
    if (isAdAvailable()) return;
    loadCallback = new a.a_2() {
      @Override
      public void a(m loadAdError) {
        Log.e("AppOpen", AppHelpers.newBuilder("onAdFailedToLoad = ").append(loadAdError.b).toString());
      }

      @Override
      public void b(Object ad) {
        // The ad and its load time are set together; isAdAvailable needs both.
        appOpenAd = (a) ad;
        loadTime = (new Date()).getTime();
        Log.d("AppOpenManager", "App-Open Ad Loaded");
      }
    };
    j1 request = new j1();
    request.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
    k1 adRequest = new k1(request);
    String adId = MyApplication.appOpenId;
    a.a_2 callback = loadCallback;
    k.l(application, "Context cannot be null.");
    k.l(adId, "adUnitId cannot be null.");
    cd adapterCreator = new cd();
    ts2 requestFactory = ts2.a;
    // Request the app-open ad through the ads SDK's ad manager
    try {
      if (false) {
        throw (RemoteException) null;
      }
      us2 adSize = us2.E();
      ot2 clientApi = qt2.g.b;
      Objects.requireNonNull(clientApi);
      u adManager = (u) new jt2(clientApi, application, adSize, adId, adapterCreator).d(application, false);
      bt2 orientation = new bt2(1);
      // When no ad manager comes back, no request is sent and appOpenAd stays null, so the next
      // onStart tries again.
      if (adManager != null) {
        adManager.W0(orientation);
        adManager.H1(new bn2(callback, adId));
        adManager.U(requestFactory.a(application, adRequest));
      }
    } catch (RemoteException e) {
      k.W3("#007 Could not call remote method.", e);
    }
    Log.e("AppOpen", AppHelpers.newBuilder("appOpenId = ").append(MyApplication.appOpenId).toString());
  }

  public boolean isAdAvailable() {
    // The window is in milliseconds: 14400000 ms is 4 hours. An ad loaded 3 hours ago counts as
    // available; one loaded 4 hours ago does not.
    return appOpenAd != null && (new Date()).getTime() - loadTime < 14400000L;
  }
  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  public void onStart() {
    if (!isShowingAd && isAdAvailable()) {
      Log.d("AppOpenManager", "Will show ad.");
      AppOpenCallback fullScreenContentCallback = new AppOpenCallback(this);
      appOpenAd.a(fullScreenContentCallback);
      appOpenAd.b(currentActivity);

    } else {
      Log.d("AppOpenManager", "Can not show ad.");
      loadAd();
    }
    Log.d("AppOpenManager", "onStart");
  }



  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

  }

  @Override
  public void onActivityStarted(Activity activity) {
    // Both started and resumed set currentActivity, so the ad shows over the activity most
    // recently brought forward. onActivityDestroyed clears it.
    currentActivity = activity;
  }

  @Override
  public void onActivityResumed(Activity activity) {
    currentActivity = activity;
  }

  @Override
  public void onActivityStopped(Activity activity) {

  }

  @Override
  public void onActivityPaused(Activity activity) {

  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    currentActivity = null;
  }

  public long loadTime = 0;
}
