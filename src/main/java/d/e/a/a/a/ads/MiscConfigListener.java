/*
 * Copies the ONOFF, BannerAM, NativeFB and AdType entries into MyApplication's native-ad statics.
 * There is no data.b() guard, so any null entry makes c().toString() throw NullPointerException.
 */
package d.e.a.a.a.ads;

import com.taldadex.statussaver.statussaverapp.statusdownloader.utils.MyApplication;

import d.c.d.o.n;

public class MiscConfigListener implements n {
    public MiscConfigListener(MyApplication application) {
    }

    @Override // d.c.d.o.n
    public void b(d.c.d.o.b_2 data) {
        MyApplication.nativeOnOff = data.a("ONOFF").c().toString();
        MyApplication.nativeBannerAM = data.a("BannerAM").c().toString();
        MyApplication.nativeFB = data.a("NativeFB").c().toString();
        MyApplication.adtypeNative = data.a("AdType").c().toString();
    }

    @Override // d.c.d.o.n
    public void a(d.c.d.o.c_2 error) {
    }
}
