/*
 * Checks when CheckRecentRunService posts a reminder. Each case writes lastRun and enabled to the
 * PrefsFile preferences, clears notifications, creates and starts the service, then counts what it
 * posted. Only a last run older than DELAY with reminders enabled should give one notification.
 */
package com.taldadex.statussaver.statussaverapp.statusdownloader.Whats;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import com.taldadex.statussaver.statussaverapp.statusdownloader.utils.AppStartAdsTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CheckRecentRunServiceTest {

    @BeforeClass
    public static void remoteSettings() throws Exception {
        AppStartAdsTest.useTree();
    }

    private int notificationsAfterStart(long lastRunAgo, boolean enabled) {
        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the values are stored before the service is created
        // below.
        context.getSharedPreferences("PrefsFile", 0).edit()
                .putLong("lastRun", System.currentTimeMillis() - lastRunAgo).putBoolean("enabled", enabled).commit();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Clearing first keeps a notification from the previous case out of this count.
        manager.cancelAll();
        Robolectric.buildService(CheckRecentRunService.class).create().startCommand(0, 1);
        return shadowOf(manager).getAllNotifications().size();
    }

    @Test
    public void remindsOnlyWhenLastRunIsOldAndRemindersAreEnabled() {
        // One minute past DELAY counts as old; the second case, one minute ago, stays inside it.
        long old = CheckRecentRunService.DELAY + 60000L;
        assertEquals(1, notificationsAfterStart(old, true));
        assertEquals(0, notificationsAfterStart(60000L, true));
        assertEquals(0, notificationsAfterStart(old, false));
    }
}
