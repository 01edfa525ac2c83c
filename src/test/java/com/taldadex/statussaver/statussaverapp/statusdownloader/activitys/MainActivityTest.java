/*
 * Exercises MainActivity under Robolectric: its three-page pager and drawer, the back-press exit
 * dialog, the banner chosen by adtypeBanner, the stored tap counter that decides when an
 * interstitial runs, the FB splash interstitial and the update dialog. Ad and app settings sit in
 * MyApplication statics and SharedPreferences, so each test sets them before start builds the
 * activity and drains the looper. Dexter may start its own permission screen, so nextIntent and
 * next skip intents from its package before reading the screen the app opened.
 */
package com.taldadex.statussaver.statussaverapp.statusdownloader.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.taldadex.statussaver.statussaverapp.statusdownloader.R;
import com.taldadex.statussaver.statussaverapp.statusdownloader.Whats.Cleaner.activitys.WhatsCleanerActivity;
import com.taldadex.statussaver.statussaverapp.statusdownloader.utils.AppStartAdsTest;
import com.taldadex.statussaver.statussaverapp.statusdownloader.utils.MyApplication;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;

/** The main screen, its drawer, exit dialog, interstitial counter, banner and update dialog. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @BeforeClass
    public static void remoteSettings() throws IOException {
        AppStartAdsTest.useTree();
    }

    @Before
    public void settingsArrived() {
        // Storage permissions are granted and the looper drained before each test, ahead of any
        // activity build.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void mainScreenShowsTabsDrawerAndExitDialog() {
        MainActivity main = start();
        assertEquals(3, main.pager.getAdapter().getCount());
        // Tab 1 uses a custom TextView whose label holds a line break.
        assertEquals("Business \nStatus", ((TextView) main.tabLayout.getTabAt(1).getCustomView()).getText().toString());

        NavigationView drawer = main.findViewById(R.id.nav_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_gallery, 0);
        // The gallery drawer entry moves the pager to its last page, index 2.
        assertEquals(2, main.pager.getCurrentItem());

        main.onBackPressed();
        assertTrue(main.exitDialog.isShowing());
        // The exit dialog carries one banner view in its container.
        assertEquals(1, ((ViewGroup) main.exitDialog.findViewById(R.id.banner_container_exit)).getChildCount());
        main.exitDialog.findViewById(R.id.btn_exit).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void interstitialShowsOnEveryNthNavigationAndTheCounterIsClamped() {
        MainActivity main = start();
        assertNotNull(main.admobInterstitial);
        shadowOf(main).clickMenuItem(R.id.action_cleaner);
        assertEquals(WhatsCleanerActivity.class.getName(), next(main));
        // One navigation leaves 2 stored under tabCountKey.
        assertEquals(2, main.prefs.getInt(main.tabCountKey, 0));

        main.showInterstitialAd();
        // When the count is due, showInterstitialAd starts nothing at once; the cleaner opens only
        // after the looper runs, and the counter goes back to 1.
        assertNull(next(main));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WhatsCleanerActivity.class.getName(), next(main));
        assertEquals(1, main.prefs.getInt(main.tabCountKey, 0));

        // A stored 9 is pushed back to 1 by one call, which is the clamp the test name refers to.
        main.prefsEditor.putInt(main.tabCountKey, 9).commit();
        main.showInterstitialAd();
        assertEquals(1, main.prefs.getInt(main.tabCountKey, 0));

        // a due tap while that ad is up, before its reload answers, opens the screen at once
        main.prefsEditor.putInt(main.tabCountKey, MyApplication.intersNo).commit();
        // Setting the count to intersNo makes this call due while the earlier ad is still up.
        main.showInterstitialAd();
        assertEquals(WhatsCleanerActivity.class.getName(), next(main));
        shadowOf(Looper.getMainLooper()).idle();
        // Idling then delivers a second start of the cleaner, so the screen opens twice in all.
        assertEquals(WhatsCleanerActivity.class.getName(), next(main));
    }

    @Test
    public void fbSplashAdIsShownBesideAnFbTabAdAndResetsTheCount() {
        // With the splash and tab ad types both FB, intersSplashNo at 2 and a stored SPLASHCOUNT
        // of 2 in ADSMAINADMB, start is expected to log the FB display and store 1 under
        // splashCountKey.
        MyApplication.adtypeIntersSplash = "FB";
        MyApplication.adtypeInters = "FB";
        MyApplication.intersSplashNo = 2;
        RuntimeEnvironment.getApplication().getSharedPreferences("ADSMAINADMB", 0).edit().putInt("SPLASHCOUNT", 2).commit();
        MainActivity main = start();
        assertTrue(ShadowLog.getLogsForTag(MainActivity.TAG).stream()
                .anyMatch(item -> item.msg.equals("FB Interstitial ad displayed.")));
        assertEquals(1, main.prefs.getInt(main.splashCountKey, 0));
    }

    @Test
    public void bannerFollowsTheSettings() {
        MyApplication.adtypeBanner = "ADMB";
        MainActivity main = start();
        // For ADMB one view goes into bannerContainer and the other two are hidden; FB and CUSTOM
        // below each pick their own slot in the same way.
        assertEquals(1, main.bannerContainer.getChildCount());
        assertEquals(View.GONE, main.bannerContainerFb.getVisibility());
        assertEquals(View.GONE, main.customAdImage.getVisibility());

        MyApplication.adtypeBanner = "FB";
        main = start();
        assertEquals(1, main.bannerContainerFb.getChildCount());
        assertEquals(View.GONE, main.bannerContainer.getVisibility());
        assertEquals(View.GONE, main.customAdImage.getVisibility());

        MyApplication.adtypeBanner = "CUSTOM";
        main = start();
        assertEquals(View.GONE, main.bannerContainer.getVisibility());
        assertEquals(View.GONE, main.bannerContainerFb.getVisibility());
        // The custom image opens the configured link as a view intent.
        main.customAdImage.performClick();
        assertEquals("https://example.com/ad", nextIntent(main).getDataString());
    }

    @Test
    public void updateDialogOnlyWhenTheVersionDiffers() throws IOException {
        start();
        // With the default tree, no update alert appears.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Loads the tree again with the version pair passed; the finally block reloads the default
        // tree so later tests see it.
        AppStartAdsTest.useTree("'version':1.0", "'version':2.0");
        try {
            MainActivity main = start();
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The positive button opens a link ending in id= and the package name.
            assertTrue(nextIntent(main).getDataString().endsWith("id=" + main.getPackageName()));
        } finally {
            AppStartAdsTest.useTree();
        }
    }

    private static MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The next screen the activity started, passing over Dexter's permission screen. */
    private static Intent nextIntent(MainActivity main) {
        Intent intent;
        // Skips intents whose class is in Dexter's package; stops at null, at an intent without a
        // component, or at the first other screen.
        do {
            intent = shadowOf(main).getNextStartedActivity();
        } while (intent != null && intent.getComponent() != null
                && intent.getComponent().getClassName().startsWith("com.karumi.dexter"));
        return intent;
    }

    private static String next(MainActivity main) {
        Intent intent = nextIntent(main);
        // Null when no more activities were started.
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
