/*
 * Runs one check per start: it reads "enabled" and "lastRun" from the private "PrefsFile"
 * preferences, posts the reminder when both allow, sets an alarm that starts this same service
 * again DELAY from now, and stops itself. Each start thus schedules the next one, and the
 * notification opens SplashActivity. Binding is not supported.
 */
package com.taldadex.statussaver.statussaverapp.statusdownloader.Whats;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.taldadex.statussaver.statussaverapp.statusdownloader.R;
import com.taldadex.statussaver.statussaverapp.statusdownloader.activitys.SplashActivity;

/**
 * Reminds the user with a notification when "lastRun" in the "PrefsFile" preferences is at least
 * DELAY old and "enabled" is set, then schedules the next check DELAY later and stops.
 */
public class CheckRecentRunService extends Service {

    /**
     * 3 × 24 × 60 × 60 × 1000 = 259,200,000 ms.
     */
    public static final long DELAY = 3 * 24 * 60 * 60 * 1000L; // three days
    public static final int NOTIFICATION_ID = 1;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        SharedPreferences preferences = getSharedPreferences("PrefsFile", Context.MODE_PRIVATE);
        // A missing "lastRun" defaults to now, which makes the age about 0, so no reminder is sent
        // until the value has been written.
        long lastRun = preferences.getLong("lastRun", System.currentTimeMillis());
        // Both conditions must hold: with lastRun four days back the age is 345,600,000 ≥
        // 259,200,000, yet nothing is sent while "enabled" is unset.
        if (preferences.getBoolean("enabled", false) && System.currentTimeMillis() - lastRun >= DELAY) {
            Log.v("CheckRecentRunService", "Not run for a while, reminding");
            sendNotification();
        }
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // AlarmManager.RTC does not wake the device, so a due alarm can wait until it is awake;
        // request code 0 with the same intent reuses one PendingIntent, and a new set replaces the
        // pending alarm.
        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + DELAY,
                PendingIntent.getService(this, 0, new Intent(this, CheckRecentRunService.class), PendingIntent.FLAG_IMMUTABLE));
        // The work above is synchronous, so the service stops at once; START_NOT_STICKY keeps the
        // system from restarting it after a kill, leaving the alarm to start it again.
        stopSelf();
        return START_NOT_STICKY;
    }

    public void sendNotification() {
        PendingIntent open = PendingIntent.getActivity(this, 0, new Intent(this, SplashActivity.class), PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "channel_id")
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.reminder_text))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentIntent(open)
                .setAutoCancel(true);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist from Android 8.0 (API 26); creating a channel with an id
        // that already exists leaves it as it is, so repeating this on each reminder is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel("channel_id", getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // A fixed id makes a new reminder replace one still shown instead of stacking.
        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
