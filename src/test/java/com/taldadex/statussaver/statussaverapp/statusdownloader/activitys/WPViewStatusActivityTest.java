/*
 * Opens WPViewStatusActivity under Robolectric with a three-byte status file in WhatsApp's hidden
 * status folder on emulated external storage. Each screen comes from open(), which builds the
 * intent extras the activity reads and drains the main looper. The tests check which layout shows
 * for each media type, saving into the "WP Status Saver" folder and the button state that follows,
 * and the interstitial counter on back press kept in the activity's shared preferences.
 */
package com.taldadex.statussaver.statussaverapp.statusdownloader.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.taldadex.statussaver.statussaverapp.statusdownloader.R;
import com.taldadex.statussaver.statussaverapp.statusdownloader.utils.AppStartAdsTest;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** The status viewer shows, plays and saves a status; back passes its interstitial count. */
@RunWith(RobolectricTestRunner.class)
public class WPViewStatusActivityTest {
    /**
     * The status file that storage() recreates before each test.
     */
    File status;

    @BeforeClass
    public static void remoteSettings() throws IOException {
        // Inserts a FullVidBackInters node, ON with IntersNo 2, just ahead of MainNative, so the
        // interstitial on back is due on every second press.
        AppStartAdsTest.useTree("'MainNative':", "'FullVidBackInters':{'IntersNo':2,'InterAdID':'vam','InterONOFF':'ON',"
                + "'adType':'ADMB','InterFB':'vfb'},'MainNative':");
    }

    @Before
    public void storage() throws IOException {
        // Grants both storage permissions to the application before any activity is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        status = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses/v.jpg");
        // mkdirs creates the whole dot-folder path, which does not exist on fresh emulated
        // storage.
        status.getParentFile().mkdirs();
        Files.write(status.toPath(), new byte[] {1, 2, 3});
    }

    @Test
    public void showsTheImageOrVideoAndSavesIt() throws IOException {
        WPViewStatusActivity viewer = open(status, "image");
        assertEquals(View.VISIBLE, viewer.imageLayout.getVisibility());
        assertEquals(View.GONE, viewer.videoLayout.getVisibility());
        // BannerONOFF is ON in the tree, so exactly one banner view must be added to the
        // container.
        assertEquals(1, viewer.bannerContainer.getChildCount());
        assertTrue(viewer.downloadButton.isEnabled());

        viewer.downloadButton.performClick();
        assertTrue(new File(Environment.getExternalStorageDirectory(), "WP Status Saver/v.jpg").isFile());
        assertFalse(viewer.downloadButton.isEnabled());
        // The finished-download icon is matched by the resource id that Robolectric records when
        // the drawable is created.
        assertEquals(R.drawable.ic_down_complate_24, shadowOf(viewer.downloadButton.getDrawable()).getCreatedFromResId());

        // a status that is already saved opens with the save button off, wherever the folder lists it
        File other = new File(Environment.getExternalStorageDirectory(), "WP Status Saver/w.jpg");
        Files.write(other.toPath(), new byte[] {4});
        assertFalse(open(status, "image").downloadButton.isEnabled());
        // w.jpg has no source in the status folder; its button is off only because the saved
        // folder already holds that name.
        assertFalse(open(other, "image").downloadButton.isEnabled());

        // a status that WhatsApp removed after the screen opened is not reported as saved
        File gone = new File(status.getParentFile(), "x.jpg");
        Files.write(gone.toPath(), new byte[] {5});
        WPViewStatusActivity late = open(gone, "image");
        // The screen was built while the file existed, so the click must hit the failure path: an
        // error toast, and the button stays enabled.
        gone.delete();
        late.downloadButton.performClick();
        assertEquals(late.getString(R.string.save_error_message), ShadowToast.getTextOfLatestToast());
        assertTrue(late.downloadButton.isEnabled());

        // The same bytes opened with the "video" extra instead of "image" swap which layout is
        // visible.
        WPViewStatusActivity video = open(status, "video");
        assertEquals(View.VISIBLE, video.videoLayout.getVisibility());
        assertEquals(View.GONE, video.imageLayout.getVisibility());
    }

    @Test
    public void backShowsTheInterstitialOnTheNthTimeAndClampsTheCount() {
        WPViewStatusActivity viewer = open(status, "image");
        // First back: the count goes to 2 and the screen closes at once, with no ad.
        viewer.backButton.performClick();
        assertTrue(viewer.isFinishing());
        assertEquals(2, viewer.prefs.getInt(viewer.fullStatusCountKey, 0));

        viewer = open(status, "image");
        viewer.onBackPressed();
        // Second back: the ad is due, so the screen stays open until the ad's dismissal runs on
        // the looper, and the count restarts at 1.
        assertFalse(viewer.isFinishing());
        idle(); // the ad is shown and dismissed, then the screen closes
        assertTrue(viewer.isFinishing());
        assertEquals(1, viewer.prefs.getInt(viewer.fullStatusCountKey, 0));

        viewer = open(status, "image");
        // A stored 9 is above IntersNo 2 and still counts as due: the ad runs and the count goes
        // back to 1, not 10.
        viewer.prefsEditor.putInt(viewer.fullStatusCountKey, 9).commit();
        viewer.onBackPressed();
        idle();
        assertTrue(viewer.isFinishing());
        assertEquals(1, viewer.prefs.getInt(viewer.fullStatusCountKey, 0));
    }

    static WPViewStatusActivity open(File file, String type) {
        // The media type is put under a key equal to its own value, so "image" or "video" is
        // present as a key.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WPViewStatusActivity.class)
                .putExtra("Url", file.getPath()).putExtra(type, type).putExtra("fileName", file.getName());
        WPViewStatusActivity viewer = Robolectric.buildActivity(WPViewStatusActivity.class, intent).setup().get();
        // Runs the posted work, such as ad loads on the main looper, so the screen is settled when
        // it is returned.
        idle();
        return viewer;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
