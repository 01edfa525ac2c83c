/*
 * Copies the primary interstitial settings from a data callback into MyApplication statics: two
 * ids, an on/off switch, an ad type and the integer intersNo. It runs only when data.b() returns
 * true.
 */
package d.e.a.a.a.ads;

import com.taldadex.statussaver.statussaverapp.statusdownloader.utils.MyApplication;

import d.c.d.o.n;

import java.util.Objects;

public class InterstitialConfigListener implements n {
    public InterstitialConfigListener(MyApplication application) {
    }

    @Override // d.c.d.o.n
    public void b(d.c.d.o.b_2 data) {
        if (data.b()) {
            // Each requireNonNull throws NullPointerException on a null entry and stops the copy
            // midway. Statics assigned earlier keep their new values, and later ones keep their
            // old values.
            Object facebookId = data.a("IntersFB").c();
            Objects.requireNonNull(facebookId);
            MyApplication.intersFB = facebookId.toString();
            Object admobId = data.a("IntersAM").c();
            Objects.requireNonNull(admobId);
            MyApplication.intersAM = admobId.toString();
            Object onOff = data.a("IntersONOFF").c();
            Objects.requireNonNull(onOff);
            MyApplication.intersOnOff = onOff.toString();
            Object adType = data.a("AdType").c();
            Objects.requireNonNull(adType);
            MyApplication.adtypeInters = adType.toString();
            Object number = data.a("IntersNo").c();
            Objects.requireNonNull(number);
            MyApplication.intersNo = Integer.parseInt(number.toString());
        }
    }

    @Override // d.c.d.o.n
    public void a(d.c.d.o.c_2 error) {
    }
}
