/*
 * Starts MyFirebaseMessagingService under Robolectric and passes f one g0 built with a title and a
 * body text. It then reads back what reached the shadow NotificationManager.
 */
package com.taldadex.statussaver.statussaverapp.statusdownloader.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import d.c.d.y.g0;

/** An incoming message becomes a notification on "channel_id". */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    @BeforeClass
    public static void remoteSettings() throws IOException {
        // Sets the settings file before the application is created, as the other test classes do.
        AppStartAdsTest.useTree();
    }

    @Test
    public void messageBecomesNotification() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // The two strings given to g0.b_2 must match the title and text asserted below.
        service.f(new g0(new g0.b_2("New status", "Open the app to see it")));

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // getNotification(0) finds only a notification posted with id 0 and no tag.
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("channel_id", notification.getChannelId());
        assertEquals("New status", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Open the app to see it", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // After one message, exactly one channel must exist.
        assertEquals(1, shadowOf(manager).getNotificationChannels().size());
    }
}
