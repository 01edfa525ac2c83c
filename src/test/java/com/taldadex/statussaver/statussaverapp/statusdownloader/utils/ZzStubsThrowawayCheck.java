package com.taldadex.statussaver.statussaverapp.statusdownloader.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ZzStubsThrowawayCheck {
    static {
        System.setProperty("firebase.database.file", new java.io.File("stubs/remote-database.json").getAbsolutePath());
    }

    @Test
    public void onCreateFillsAdFields() {
        ShadowLog.stream = System.out;
        System.out.println("app = " + RuntimeEnvironment.getApplication().getClass());
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("bannerAM=" + MyApplication.bannerAM + " onoff=" + MyApplication.bannerOnOff + " type=" + MyApplication.adtypeBanner
            + " intersNo=" + MyApplication.intersNo + " backupNo=" + MyApplication.intersBackupNo + " splashNo=" + MyApplication.intersSplashNo
            + " native=" + MyApplication.nativeOnOff + "/" + MyApplication.adtypeNative + " appOpen=" + MyApplication.appOpenId + "/" + MyApplication.appOpenOnOff
            + " intersAMSplash=" + MyApplication.intersAMSplash + " intersOnOffBackup=" + MyApplication.intersOnOffBackup);
        assertEquals("ca-app-pub-test/banner", MyApplication.bannerAM);
        assertEquals("ADMB", MyApplication.adtypeInters);
        assertEquals(2, MyApplication.intersNo);
        assertEquals(2, MyApplication.intersBackupNo);
        assertEquals(1, MyApplication.intersSplashNo);
        assertEquals("FB", MyApplication.adtypeNative);
        assertEquals("ON", MyApplication.appOpenOnOff);
        assertTrue(d.c.b.b.f.a.q1.a().e);
        assertTrue(com.facebook.ads.AudienceNetworkAds.isInitialized(null));
        // token kept
        final String[] t = new String[2];
        com.google.firebase.iid.FirebaseInstanceId.getInstance(com.google.firebase.FirebaseApp.getInstance()).getInstanceId().addOnCompleteListener(task -> t[0] = task.getResult().getToken());
        com.google.firebase.iid.FirebaseInstanceId.getInstance(com.google.firebase.FirebaseApp.getInstance()).getInstanceId().addOnCompleteListener(task -> t[1] = task.getResult().getToken());
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("token " + t[0]);
        assertNotNull(t[0]);
        assertEquals(t[0], t[1]);
        // Version
        final Object[] v = new Object[1];
        d.c.d.o.g_2.a().b("Z Status Saver").b("Version").a(new d.c.d.o.n() {
            public void b(d.c.d.o.b_2 s) { v[0] = d.c.d.o.r.x0.l.a.b(s.a("version").a_4.m.getValue(), Double.class); }
            public void a(d.c.d.o.c_2 e) { }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1.0, v[0]);
        System.setProperty("firebase.database.file", "/nonexistent");
        d.c.d.o.g_2.a().b("Z Status Saver").a(new d.c.d.o.n() {
            public void b(d.c.d.o.b_2 s) { v[0] = s.b(); }
            public void a(d.c.d.o.c_2 e) { }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(false, v[0]);
    }
}
