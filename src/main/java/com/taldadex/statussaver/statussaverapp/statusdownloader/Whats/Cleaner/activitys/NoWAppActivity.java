/*
 * Shows a layout, records a "lastRun" time in the "PrefsFile" preferences, starts
 * CheckRecentRunService and shows a long toast when the "Status" flag in "Network" preferences is
 * false. On the first launch, when "lastRun" is absent, enableNotification writes the time and
 * also sets "enabled" to true. enableNotification reads the preferences field, so it needs
 * onCreate to have assigned it first.
 */
package com.taldadex.statussaver.statussaverapp.statusdownloader.Whats.Cleaner.activitys;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.taldadex.statussaver.statussaverapp.statusdownloader.R;
import com.taldadex.statussaver.statussaverapp.statusdownloader.Whats.CheckRecentRunService;


public class NoWAppActivity extends AppCompatActivity {

    public SharedPreferences preferences = null;
    public SharedPreferences.Editor editor = null;

    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.activity_wapp_no);

        SharedPreferences networkPrefs = getSharedPreferences ( "Network", Context.MODE_PRIVATE );

        // A missing key reads as false, so the toast appears until something stores true under
        // "Status".
        boolean status = networkPrefs.getBoolean ( "Status", false );

        preferences = getSharedPreferences ( "PrefsFile", Context.MODE_PRIVATE );

        // Later launches only refresh the timestamp; apply writes in the background without
        // blocking.
        if ( preferences.contains ( "lastRun" ) ) {

            editor = preferences.edit ( );
            editor.putLong ( "lastRun", System.currentTimeMillis ( ) );
            editor.apply ( );
        } else {

            enableNotification ( null );

        }

        Log.v ( "MainActivity", "Starting CheckRecentRun service..." );
        // This runs on every onCreate, recreations included; starting a service that is already
        // running delivers another start request to it.
        startService ( new Intent ( this, CheckRecentRunService.class ) );


        if ( !status) {
            Toast.makeText ( this, "Please Install WhatsApp Messenger", Toast.LENGTH_LONG ).show ();

        }

    }

    public void enableNotification(View view) {

        editor = preferences.edit ( );
        editor.putLong ( "lastRun", System.currentTimeMillis ( ) );
        editor.putBoolean ( "enabled", true );
        editor.apply ( );

        Log.v ( "MainActivity", "Notifications enabled" );
    }
}
