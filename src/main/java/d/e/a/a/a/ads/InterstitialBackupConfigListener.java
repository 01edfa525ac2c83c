/*
 * Fills MyApplication's backup interstitial statics (the fields ending in Backup, plus
 * intersBackupNo) from the same keys InterstitialConfigListener reads. It runs only when data.b()
 * returns true.
 */
package d.e.a.a.a.ads;

import com.taldadex.statussaver.statussaverapp.statusdownloader.utils.MyApplication;

import d.c.d.o.n;

import java.util.Objects;

public class InterstitialBackupConfigListener implements n {
    public InterstitialBackupConfigListener(MyApplication application) {
    }

    @Override // d.c.d.o.n
    public void b(d.c.d.o.b_2 data) {
        if (data.b()) {
            Object facebookId = data.a("IntersFB").c();
            Objects.requireNonNull(facebookId);
            MyApplication.intersFBBackup = facebookId.toString();
            Object admobId = data.a("IntersAM").c();
            Objects.requireNonNull(admobId);
            MyApplication.intersAMBackup = admobId.toString();
            Object onOff = data.a("IntersONOFF").c();
            Objects.requireNonNull(onOff);
            MyApplication.intersOnOffBackup = onOff.toString();
            Object adType = data.a("AdType").c();
            Objects.requireNonNull(adType);
            MyApplication.adtypeIntersBackup = adType.toString();
            Object number = data.a("IntersNo").c();
            Objects.requireNonNull(number);
            // parseInt throws NumberFormatException for a non-integer IntersNo such as "3.0" or
            // "five", after the four string statics above have already been set.
            MyApplication.intersBackupNo = Integer.parseInt(number.toString());
        }
    }

    @Override // d.c.d.o.n
    public void a(d.c.d.o.c_2 error) {
    }
}
