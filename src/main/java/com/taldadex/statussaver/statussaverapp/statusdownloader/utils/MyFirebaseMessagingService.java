/*
 * Turns an incoming push message into a system notification on channel_id, with the message's
 * title and text, the default notification sound and the launcher icon.
 */
package com.taldadex.statussaver.statussaverapp.statusdownloader.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.taldadex.statussaver.statussaverapp.statusdownloader.R;

import d.c.d.y.g0;

import java.util.Objects;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void f(g0 remoteMessage) {
        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // This id must match the channel created below.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "channel_id");
        g0.b_2 notification = remoteMessage.c();
        // When c() returns null, requireNonNull throws NullPointerException and no notification is
        // posted for that message.
        Objects.requireNonNull(notification);
        notificationBuilder.setContentTitle(notification.a);
        notificationBuilder.setContentText(remoteMessage.c().b);
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        NotificationCompat.Style style = new NotificationCompat.BigTextStyle();
        notificationBuilder.setStyle(style);
        notificationBuilder.setSound(defaultSoundUri);
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        notificationBuilder.setAutoCancel(true);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Objects.requireNonNull(notificationManager);
        // From Android 8 a notification shows only on a channel that exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating the channel on every message does no harm, because Android keeps an
            // existing channel that has the same id.
            notificationManager.createNotificationChannel(new NotificationChannel("channel_id", getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The fixed id 0 makes each new notification replace the previous one instead of stacking.
        notificationManager.notify(0, notificationBuilder.build());
    }
}
