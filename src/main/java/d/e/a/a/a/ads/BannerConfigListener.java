/*
 * Copies six string entries from a data callback into MyApplication's banner statics: two ids, an
 * on/off switch, the ad type, a custom URL and a custom image. AdHelper's banner methods read the
 * two ids. It runs only when data.b() returns true, and the constructor ignores its argument.
 */
package d.e.a.a.a.ads;

import com.taldadex.statussaver.statussaverapp.statusdownloader.utils.MyApplication;

import d.c.d.o.n;

import java.util.Objects;

public class BannerConfigListener implements n {
    public BannerConfigListener(MyApplication application) {
    }

    @Override // d.c.d.o.n
    public void b(d.c.d.o.b_2 data) {
        if (data.b()) {
            // Fields are assigned one at a time. If a later entry's c() is null, requireNonNull
            // throws after the earlier statics were already updated, leaving a mix of new and old
            // values.
            Object facebookId = data.a("BannerFB").c();
            Objects.requireNonNull(facebookId);
            MyApplication.bannerFB = facebookId.toString();
            Object admobId = data.a("BannerAM").c();
            Objects.requireNonNull(admobId);
            MyApplication.bannerAM = admobId.toString();
            Object onOff = data.a("BannerONOFF").c();
            Objects.requireNonNull(onOff);
            MyApplication.bannerOnOff = onOff.toString();
            Object adType = data.a("AdType").c();
            Objects.requireNonNull(adType);
            MyApplication.adtypeBanner = adType.toString();
            Object customUrl = data.a("CustomUrl").c();
            Objects.requireNonNull(customUrl);
            MyApplication.customUrl = customUrl.toString();
            Object customImage = data.a("CustomImgAd").c();
            Objects.requireNonNull(customImage);
            MyApplication.customImgAd = customImage.toString();
        }
    }

    @Override // d.c.d.o.n
    public void a(d.c.d.o.c_2 error) {
    }
}
