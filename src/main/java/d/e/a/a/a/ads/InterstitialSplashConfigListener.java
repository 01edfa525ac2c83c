/*
 * Copies the splash-screen interstitial settings from a data callback into MyApplication statics:
 * two ids, an on/off switch, an ad type and the integer intersSplashNo. It then logs those five
 * values on separate lines under MyApplication.TAG. It runs only when data.b() returns true.
 */
package d.e.a.a.a.ads;

import android.util.Log;

import com.taldadex.statussaver.statussaverapp.statusdownloader.utils.MyApplication;

import d.c.d.o.n;

import java.util.Objects;

public class InterstitialSplashConfigListener implements n {

    public InterstitialSplashConfigListener(MyApplication application) {
    }

    @Override // d.c.d.o.n
    public void b(d.c.d.o.b_2 data) {
        if (data.b()) {
            Object facebookId = data.a("IntersFB").c();
            Objects.requireNonNull(facebookId);
            MyApplication.intersFBSplash = facebookId.toString();
            Object admobId = data.a("IntersAM").c();
            Objects.requireNonNull(admobId);
            MyApplication.intersAMSplash = admobId.toString();
            Object onOff = data.a("IntersONOFF").c();
            Objects.requireNonNull(onOff);
            MyApplication.intersOnOffSplash = onOff.toString();
            Object adType = data.a("AdType").c();
            Objects.requireNonNull(adType);
            MyApplication.adtypeIntersSplash = adType.toString();
            Object loadTime = data.a("AdLoadTime").c();
            Objects.requireNonNull(loadTime);
            String loadTimeText = loadTime.toString();
            Object number = data.a("IntersNo").c();
            Objects.requireNonNull(number);
            // IntersNo must be a plain integer string: "4" gives 4, while "4 " throws
            // NumberFormatException and leaves intersSplashNo at its previous value.
            MyApplication.intersSplashNo = Integer.parseInt(number.toString());
            // Throws NumberFormatException if AdLoadTime is not an integer string, for example
            // "2.5". That skips the log below, although intersSplashNo was already assigned.
            Integer.parseInt(loadTimeText);
            Log.e(MyApplication.TAG, new StringBuilder("intersFBSplash = ").append(MyApplication.intersFBSplash).append("\nintersAMSplash = ").append(MyApplication.intersAMSplash).append("\nintersOnOffSplash = ").append(MyApplication.intersOnOffSplash).append("\nadtypeIntersSplash = ").append(MyApplication.adtypeIntersSplash).append("\nintersSplashNo = ").append(MyApplication.intersSplashNo).toString());
        }
    }

    @Override // d.c.d.o.n
    public void a(d.c.d.o.c_2 error) {
    }
}
