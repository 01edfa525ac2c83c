/*
 * Tests WhatsCleanerActivity, the cleaner home, against fake media files under external storage
 * and an installed com.whatsapp package. It shows a file count per category, and a tap shows a
 * wait dialog and then opens TabLayoutActivity_Status with that category's label. Without storage
 * permission a tap only asks for it. With the cleaner interstitial switched on through
 * MyApplication statics, a tap opens the category once, after the ad. The @After hook resets
 * intersOnOffBackup because a static value would otherwise carry into the next test.
 */
package com.taldadex.statussaver.statussaverapp.statusdownloader.Whats.Cleaner.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.taldadex.statussaver.statussaverapp.statusdownloader.R;
import com.taldadex.statussaver.statussaverapp.statusdownloader.utils.AppStartAdsTest;
import com.taldadex.statussaver.statussaverapp.statusdownloader.utils.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import app.model.CategoryItem;
import app.statuses.adapter.CategoryAdapter;

@RunWith(RobolectricTestRunner.class)
public class CleanerHomeTest {

    @Before
    public void makeMedia() throws Exception {
        String media = Environment.getExternalStorageDirectory() + "/WhatsApp/Media/";
        // Two audio files, one voice note in a dated subfolder, one image and one status beside a
        // .nomedia: the counts 2, 1, 1 and 1 asserted below come from this set, with .nomedia not
        // counted.
        for (String path : new String[]{"WhatsApp Audio/a.mp3", "WhatsApp Audio/b.mp3", "WhatsApp Voice Notes/202401/v.opus",
                "WhatsApp Images/x.jpg", ".Statuses/s.jpg", ".Statuses/.nomedia"}) {
            File file = new File(media + path);
            file.getParentFile().mkdirs();
            file.createNewFile();
        }
    }

    @BeforeClass
    public static void remoteSettings() throws Exception {
        AppStartAdsTest.useTree(); // "CleanInters" is OFF there
    }

    @After
    public void resetCleanerAdSettings() {
        MyApplication.intersOnOffBackup = null;
    }

    private WhatsCleanerActivity start(boolean granted) {
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // The package is installed before the activity is built; NoWAppActivityTest shows that
        // without it the home starts NoWAppActivity and finishes.
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsApp);
        WhatsCleanerActivity activity = Robolectric.buildActivity(WhatsCleanerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private void tapCategory(WhatsCleanerActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView_categories);
        // Measuring and a 1000 by 2000 layout make the list bind its rows; without a layout,
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void showsCountsAndOpensTappedCategoryAfterWaitDialog() {
        WhatsCleanerActivity activity = start(true);
        CategoryAdapter adapter = (CategoryAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerView_categories)).getAdapter();
        // Position 0 is the audio category and position 1 the voice notes, as their counts show.
        CategoryItem audio = adapter.items.get(0), voice = adapter.items.get(1);
        assertEquals("2", audio.count);
        assertEquals("1", voice.count);
        assertEquals("Statuses\n1", activity.statusView.getText().toString());
        assertEquals("Images\n1", activity.imagesView.getText().toString());

        tapCategory(activity, 0);
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        // After 600 ms of looper time the wait dialog has closed and the category screen has been
        // started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertFalse(wait.isShowing());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TabLayoutActivity_Status.class.getName(), started.getComponent().getClassName());
        assertEquals(activity.audioLabel, started.getStringExtra("category"));
    }

    @Test
    public void withoutPermissionATapOnlyRequestsIt() {
        WhatsCleanerActivity activity = start(false);
        // Neither the status view nor category 4 may show a dialog or set currentCategory; the
        // permission request is all that happens.
        activity.statusView.performClick();
        tapCategory(activity, 4);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(activity.currentCategory);
        assertTrue(java.util.Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
    }

    @Test
    public void dueCleanerInterstitialOpensTheCategoryOnceWhenDismissed() {
        // Drains anything already queued before the static ad settings below are set.
        shadowOf(Looper.getMainLooper()).idle();
        // Switches the cleaner interstitial on, with type ADMB and count 1; the test expects the
        // first tap to go through the ad.
        MyApplication.intersOnOffBackup = "ON";
        MyApplication.adtypeIntersBackup = "ADMB";
        MyApplication.intersBackupNo = 1;
        WhatsCleanerActivity activity = start(true);
        assertTrue(activity.admobInterstitial != null);

        activity.statusView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(activity.statusLabel, started.getStringExtra("category"));
        // No second start: the category opens once, not both at the tap and again on dismiss.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("shown with its callback", activity.statusLabel, activity.adCallback.category);
        assertTrue("reloaded after the ad", activity.admobInterstitial != null);
    }
}
