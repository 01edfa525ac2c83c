/*
 * Follows the path taken when WhatsApp is missing. The cleaner menu item on MainActivity starts
 * WhatsCleanerActivity, which, with no com.whatsapp package installed, starts NoWAppActivity and
 * finishes. NoWAppActivity itself stores the current time as lastRun and true as enabled in
 * PrefsFile, starts CheckRecentRunService and shows an install toast; these are the same keys
 * CheckRecentRunServiceTest writes.
 */
package com.taldadex.statussaver.statussaverapp.statusdownloader.Whats.Cleaner.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import com.taldadex.statussaver.statussaverapp.statusdownloader.R;
import com.taldadex.statussaver.statussaverapp.statusdownloader.Whats.CheckRecentRunService;
import com.taldadex.statussaver.statussaverapp.statusdownloader.activitys.MainActivity;

import com.taldadex.statussaver.statussaverapp.statusdownloader.utils.AppStartAdsTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NoWAppActivityTest {

    @BeforeClass
    public static void remoteSettings() throws Exception {
        AppStartAdsTest.useTree();
    }

    @Test
    public void withoutWhatsAppTheCleanerMenuItemLeadsHere() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.action_cleaner);
        Intent cleaner = shadowOf(main).getNextStartedActivity();
        // The started-activity queue may hold other screens ahead of the cleaner, so it is drained
        // until the cleaner's intent comes up.
        while (!cleaner.getComponent().getClassName().equals(WhatsCleanerActivity.class.getName())) {
            cleaner = shadowOf(main).getNextStartedActivity(); // past Dexter's permission screen
        }
        // Built from the captured intent, so the home gets whatever extras the main screen set.
        WhatsCleanerActivity home = Robolectric.buildActivity(WhatsCleanerActivity.class, cleaner).setup().get();
        assertEquals(NoWAppActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void recordsTheRunAndStartsTheReminder() {
        // Taken before the build, so a lastRun written during setup is at least this value.
        long before = System.currentTimeMillis();
        NoWAppActivity activity = Robolectric.buildActivity(NoWAppActivity.class).setup().get();

        SharedPreferences prefs = activity.getSharedPreferences("PrefsFile", 0);
        assertTrue(prefs.getLong("lastRun", 0) >= before);
        assertTrue(prefs.getBoolean("enabled", false));
        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(CheckRecentRunService.class.getName(), service.getComponent().getClassName());
        assertEquals("Please Install WhatsApp Messenger", ShadowToast.getTextOfLatestToast());
    }
}
