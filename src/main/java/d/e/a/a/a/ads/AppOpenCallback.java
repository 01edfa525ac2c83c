/*
 * Keeps AppOpenManager's static isShowingAd flag in step with callbacks: c sets it true; a clears
 * the manager's appOpenAd, resets the flag and starts loading another ad; b does nothing.
 */
package d.e.a.a.a.ads;

import com.taldadex.statussaver.statussaverapp.statusdownloader.utils.AppOpenManager;

import d.c.b.b.a.l;

public class AppOpenCallback extends l {
    public final AppOpenManager appOpenManager;

    public AppOpenCallback(AppOpenManager manager) {
        this.appOpenManager = manager;
    }

    @Override // d.c.b.b.a.l
    public void a() {
        AppOpenManager manager = this.appOpenManager;
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.loadAd();
    }

    @Override // d.c.b.b.a.l
    public void b(d.c.b.b.a.a adError) {
    }

    @Override // d.c.b.b.a.l
    public void c() {
        AppOpenManager.isShowingAd = true;
    }
}
