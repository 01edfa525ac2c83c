package com.taldadex.statussaver.statussaverapp.statusdownloader.utils;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Forwards lifecycle events to AppOpenManager. Only ON_START is acted on.
 */
public class AppOpenManager_LifecycleAdapter implements GeneratedAdapter {
  public final AppOpenManager appOpenManager;

  public AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
    this.appOpenManager = appOpenManager;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      // The logger records the call so onStart runs only once per dispatch; a repeated dispatch
      // with the same logger returns without calling it again.
      if (!hasLogger || logger.approveCall("onStart", 1)) {
        appOpenManager.onStart();
      }
    }

  }
}
