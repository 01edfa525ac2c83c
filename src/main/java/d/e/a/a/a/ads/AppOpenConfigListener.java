/*
 * On a data callback, stores the "AppOpenId" and "InterONOFF" entries in MyApplication statics and
 * logs them. It creates an AppOpenManager for the application only when the switch reads exactly
 * "ON".
 */
package d.e.a.a.a.ads;

import android.util.Log;

import com.taldadex.statussaver.statussaverapp.statusdownloader.utils.AppOpenManager;
import com.taldadex.statussaver.statussaverapp.statusdownloader.utils.MyApplication;

import d.c.d.o.n;

import java.util.Objects;

public class AppOpenConfigListener implements n {
    public final MyApplication application;

    public AppOpenConfigListener(MyApplication application) {
        this.application = application;
    }

    @Override // d.c.d.o.n
    public void b(d.c.d.o.b_2 data) {
        // There is no data.b() guard here and c() is dereferenced directly, so a null entry throws
        // NullPointerException.
        MyApplication.appOpenId = data.a("AppOpenId").c().toString();
        MyApplication.appOpenOnOff = data.a("InterONOFF").c().toString();
        Log.e(MyApplication.TAG, new StringBuilder("GetAppOpenData - ").append(MyApplication.appOpenId).append(" -- ").append(MyApplication.appOpenOnOff).toString());
        // The comparison is case-sensitive, so "on" or " ON" take the OFF branch.
        if (MyApplication.appOpenOnOff.equals("ON")) {
            new AppOpenManager(this.application);
            Objects.requireNonNull(this.application);
        } else {
            Log.e(MyApplication.TAG, "AppOpen - OFF");
        }
    }

    @Override // d.c.d.o.n
    public void a(d.c.d.o.c_2 error) {
    }
}
