package com.taldadex.statussaver.statussaverapp.statusdownloader.Whats.Cleaner.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import com.taldadex.statussaver.statussaverapp.statusdownloader.Whats.CheckRecentRunService;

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
    public void recordsTheRunAndStartsTheReminder() {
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
