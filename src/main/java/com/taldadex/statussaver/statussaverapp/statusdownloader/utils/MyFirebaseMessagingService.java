package com.taldadex.statussaver.statussaverapp.statusdownloader.utils;

import android.app.NotificationManager;
import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;

import c.i.c.j;
import c.i.c.k;
import c.i.c.m;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.taldadex.statussaver.statussaverapp.statusdownloader.R;

import d.c.d.y.g0;

import java.util.Objects;

/**
 * Turns each incoming message into a system notification on the "channel_id" channel.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void f(g0 remoteMessage) {
        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        k notificationBuilder = new k(this, "channel_id");
        g0.b_2 notification = remoteMessage.c();
        // A message without a notification payload throws NullPointerException here, so it
        // produces no notification.
        Objects.requireNonNull(notification);
        notificationBuilder.e(notification.a);
        notificationBuilder.d(remoteMessage.c().b);
        notificationBuilder.j = 0;
        m style = new j();
        if (notificationBuilder.l != style) {
            notificationBuilder.l = style;
            style.g(notificationBuilder);
        }
        notificationBuilder.h(defaultSoundUri);
        notificationBuilder.s.icon = R.mipmap.ic_launcher;
        notificationBuilder.c(true);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Objects.requireNonNull(notificationManager);
        // The fixed id 0 makes each new message replace the previous notification instead of
        // adding another.
        notificationManager.notify(0, notificationBuilder.a());
    }
}
