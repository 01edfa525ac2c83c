/*
 * Holds the settings tree that the app's tests run against, and checks what MyApplication and
 * AppOpenManager do with it. useTree writes an edited copy of TREE to a temp JSON file and points
 * the firebase.database.file property at it. It must run before Robolectric creates the
 * application, so it sits in @BeforeClass here and in the other test classes. The tests then read
 * the static fields MyApplication fills and the lines AppOpenManager logs.
 */
package com.taldadex.statussaver.statussaverapp.statusdownloader.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.taldadex.statussaver.statussaverapp.statusdownloader.activitys.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

/** MyApplication reads the remote settings; "AppOpen" ON runs the app-open ad. */
@RunWith(RobolectricTestRunner.class)
public class AppStartAdsTest {
    /** The remote database the tests make: every node the app's listeners read. */
    static final String TREE = "{'Z Status Saver':{'Version':{'version':1.0,'PrivacyUrl':'https://example.com/privacy',"
            + "'moreAppUrl':'https://example.com/apps'},'ADS':{'MobAppId':{'AppId':'app'},"
            + "'AppOpen':{'AppOpenId':'open-id','InterONOFF':'OFF'},"
            + "'AllBannerID':{'BannerFB':'bfb','BannerAM':'bam','BannerONOFF':'ON','AdType':'ADMB',"
            + "'CustomUrl':'https://example.com/ad','CustomImgAd':'https://example.com/ad.png'},"
            + "'SplashInters':{'IntersFB':'sfb','IntersAM':'sam','IntersONOFF':'ON','AdType':'ADMB','AdLoadTime':1000,'IntersNo':1},"
            + "'TabInters':{'IntersFB':'tfb','IntersAM':'tam','IntersONOFF':'ON','AdType':'ADMB','IntersNo':2},"
            + "'CleanInters':{'IntersFB':'cfb','IntersAM':'cam','IntersONOFF':'OFF','AdType':'FB','IntersNo':3},"
            + "'MainNative':{'ONOFF':'ON','BannerAM':'nam','NativeFB':'nfb','AdType':'ADMB'}}}}";

    /** Writes TREE, each pair of strings replaced, to a new file: the database stand-in reads it next. */
    public static void useTree(String... replace) throws IOException {
        // Pairs are applied in order to the whole text, and each pair replaces every occurrence.
        // For example, ("'InterONOFF':'OFF'", "'InterONOFF':'ON'") matches only AppOpen, since the
        // other nodes use IntersONOFF. An odd count throws ArrayIndexOutOfBoundsException.
        String json = TREE;
        for (int i = 0; i < replace.length; i += 2) {
            json = json.replace(replace[i], replace[i + 1]);
        }
        // Each call makes a new temp file, which is removed when the JVM exits.
        File file = File.createTempFile("remote-database", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        // Nothing is read here, so the edit affects only code that reads the property afterwards.
        System.setProperty("firebase.database.file", file.getPath());
    }

    @BeforeClass
    public static void remoteSettings() throws IOException {
        // Turns AppOpen on for this class, which the first test checks as appOpenOnOff "ON".
        useTree("'InterONOFF':'OFF'", "'InterONOFF':'ON'");
    }

    @Test
    public void startFillsAdSettingsFromTheRemoteDatabase() {
        // Runs the work posted to the main looper before the fields are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("bam", MyApplication.bannerAM);
        assertEquals("ADMB", MyApplication.adtypeBanner);
        assertEquals("https://example.com/ad.png", MyApplication.customImgAd);
        assertEquals(2, MyApplication.intersNo);
        assertEquals("cfb", MyApplication.intersFBBackup);
        assertEquals(3, MyApplication.intersBackupNo);
        assertEquals("sam", MyApplication.intersAMSplash);
        assertEquals(1, MyApplication.intersSplashNo);
        assertEquals("nam", MyApplication.nativeBannerAM);
        assertEquals("open-id", MyApplication.appOpenId);
        assertEquals("ON", MyApplication.appOpenOnOff);
    }

    @Test
    public void appOpenAdLoadsOnStartAndShowsWhenTheAppReturns() {
        // Installs the process-lifecycle provider so ProcessLifecycleOwner can report the app
        // going to background and foreground.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        shadowOf(Looper.getMainLooper()).idle();
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // The first start only loads the ad; it must not show it.
        assertTrue(log().contains("App-Open Ad Loaded"));
        assertFalse(log().contains("Will show ad."));

        // to the background and back: the loaded ad is shown, then dismissed, and a new one loads
        controller.pause().stop();
        // ProcessLifecycleOwner delays its stop event by about 700 ms, so a second of looper time
        // is needed for the app to count as backgrounded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Clears older logs so the checks below see only what the return produces, including the
        // reload.
        ShadowLog.clear();
        controller.start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(log().contains("Will show ad."));
        assertTrue(log().contains("App-Open Ad Loaded"));
        // isShowingAd must be false again once the ad has been dismissed.
        assertFalse(AppOpenManager.isShowingAd);
    }

    private static String log() {
        StringBuilder text = new StringBuilder();
        // Joins the messages logged under the AppOpenManager tag, one per line, for the contains
        // checks.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppOpenManager")) {
            text.append(item.msg).append('\n');
        }
        return text.toString();
    }
}
