package com.taldadex.statussaver.statussaverapp.statusdownloader.utils;

import c.q.d_2;
import c.q.e_2;
import c.q.i_2;
import c.q.n;

/**
 * Forwards lifecycle events to AppOpenManager. Only ON_START is acted on.
 */
public class AppOpenManager_LifecycleAdapter implements d_2 {
  public final AppOpenManager appOpenManager;

  public AppOpenManager_LifecycleAdapter(AppOpenManager appOpenManager) {
    this.appOpenManager = appOpenManager;
  }

  @Override
  public void a(i_2 owner, e_2.a event, boolean onMethodCalled, n logger) {
    boolean hasLogger = logger != null;
    if (onMethodCalled) {
      return;
    }
    if (event == e_2.a.ON_START) {
      if (hasLogger) {
        // Record the call so onStart runs only once per dispatch
        Integer previous = logger.a.get("onStart");
        int mask = previous != null ? previous : 0;
        // Bit 1 records that onStart already ran for this logger. A repeated dispatch with the
        // same logger returns without calling it again.
        boolean alreadyCalled = (mask & 1) != 0;
        logger.a.put("onStart", mask | 1);
        if (alreadyCalled) {
          return;
        }
      }
      appOpenManager.onStart();
    }

  }
}
