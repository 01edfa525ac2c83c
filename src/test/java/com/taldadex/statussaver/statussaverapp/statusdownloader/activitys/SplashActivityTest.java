/*
 * Drives SplashActivity under Robolectric against a settings file written by
 * AppStartAdsTest.useTree. It checks that every launch ends by starting MainActivity. It also
 * checks that the splash interstitial is created only on the launches that the stored launch
 * counter marks as due.
 */
package com.taldadex.statussaver.statussaverapp.statusdownloader.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.taldadex.statussaver.statussaverapp.statusdownloader.utils.AppStartAdsTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.time.Duration;

/** The splash counts launches, shows its interstitial when due, then opens MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @BeforeClass
    public static void remoteSettings() throws IOException {
        // Runs before the application is created, so the settings read at start come from the
        // default tree, where SplashInters has IntersNo 1.
        AppStartAdsTest.useTree();
    }

    @Test
    public void splashShowsTheDueAdThenOpensTheMainScreen() throws IOException {
        // Writes the default tree again because the other test in this class may already have left
        // an edited one in place.
        AppStartAdsTest.useTree();
        SplashActivity splash = launch();
        assertNotNull(splash.splashInterstitial);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void launchCounterLoadsTheAdOnEveryNthLaunchAndIsClamped() throws IOException {
        // The replacement gives SplashInters, the only node with AdLoadTime, an IntersNo of 3.
        AppStartAdsTest.useTree("'AdLoadTime':1000,'IntersNo':1", "'AdLoadTime':1000,'IntersNo':3");
        // With IntersNo 3, the first two launches create no ad and leave the counter at 3; the
        // third creates it and resets the count to 1.
        assertNull(launch().splashInterstitial);
        SplashActivity second = launch();
        assertNull(second.splashInterstitial);
        assertEquals(3, second.prefs.getInt(second.splashCountKey, 0));
        SplashActivity third = launch();
        assertNotNull(third.splashInterstitial);
        assertEquals(1, third.prefs.getInt(third.splashCountKey, 0));

        // A stored 7 is above IntersNo 3 but must still count as due, so the next launch creates
        // the ad.
        third.prefsEditor.putInt(third.splashCountKey, 7).commit();
        assertNotNull(launch().splashInterstitial);
    }

    /** Starts the splash, waits out its delays and checks that it handed over to MainActivity. */
    private static SplashActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Four seconds of looper time let the posted delays run, including the AdLoadTime of 1000,
        // before the hand-over is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return splash;
    }
}
