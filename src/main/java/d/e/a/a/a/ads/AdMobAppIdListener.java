/*
 * On a data callback, reads the "AppId" entry as a String and puts it into the app's meta-data
 * Bundle under the AdMob APPLICATION_ID key, then logs the value read back from that bundle.
 * Nothing happens unless data.b() returns true, and the a callback is empty.
 */
package d.e.a.a.a.ads;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.taldadex.statussaver.statussaverapp.statusdownloader.utils.MyApplication;

import d.c.d.o.n;

public class AdMobAppIdListener implements n {
    public final MyApplication application;

    public AdMobAppIdListener(MyApplication application) {
        this.application = application;
    }

    @Override // d.c.d.o.n
    public void b(d.c.d.o.b_2 data) {
        if (data.b()) {
            String value = d.c.d.o.r.x0.l.a.b(data.a("AppId").a_4.m.getValue(), String.class);

            try {
                // Writes the fetched AdMob application id into the app's meta-data bundle
                ApplicationInfo applicationInfo = this.application.getPackageManager().getApplicationInfo(this.application.getPackageName(), PackageManager.GET_META_DATA);
                Bundle bundle = applicationInfo.metaData;
                bundle.getString("com.google.android.gms.ads.APPLICATION_ID");
                applicationInfo.metaData.putString("com.google.android.gms.ads.APPLICATION_ID", value);
                Log.e("MyApplication", "AppId = " + bundle.getString("com.google.android.gms.ads.APPLICATION_ID"));
            } catch (PackageManager.NameNotFoundException | NullPointerException e) {
                Log.e("MyApplication", new StringBuilder("Error = ").append(e.getMessage()).toString());
            }
        }
    }

    @Override // d.c.d.o.n
    public void a(d.c.d.o.c_2 error) {
    }
}
