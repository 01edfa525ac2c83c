/*
 * Drives TabLayoutActivity_Status opened with category Status. Each of its two tabs hosts a
 * ShareListFragment for one storage folder, listed newest first with .nomedia left out. The test
 * makes files with fixed modification times and checks both lists. It then selects and deletes the
 * newest status after the confirm dialog, switches to the second tab and shares a selection
 * through FileProvider. Setup grants storage permissions, runs AsyncTask background work inline
 * and empties FileProvider's static root cache, so each step sees the files this test created.
 */
package com.taldadex.statussaver.statussaverapp.statusdownloader.Whats.Cleaner.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.taldadex.statussaver.statussaverapp.statusdownloader.utils.AppStartAdsTest;
import com.taldadex.statussaver.statussaverapp.statusdownloader.R;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.model.MediaItem;
import app.share.ShareListFragment;

/** The cleaner's two file lists, from the "category" extra the cleaner home sends. */
@RunWith(RobolectricTestRunner.class)
public class CleanerFileListsTest {

    /**
     * Makes an empty file under external storage with the given modification time; the lists sort
     * on that time, so these numbers fix the expected order.
     */
    static File file(String folder, String name, long modified) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory() + folder, name);
        f.getParentFile().mkdirs();
        f.createNewFile();
        f.setLastModified(modified);
        return f;
    }

    /**
     * Titles in the order of the fragment's items list, the data behind its adapter.
     */
    static List<String> titles(ShareListFragment page) {
        List<String> titles = new ArrayList<>();
        for (MediaItem item : page.items) titles.add(item.title);
        return titles;
    }

    /**
     * Finds the page by folderPath, not by fragment order: position 0 means the statuses folder
     * and any other position the WP Status Saver folder. No match fails the test with an
     * AssertionError.
     */
    static ShareListFragment page(TabLayoutActivity_Status activity, int position) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShareListFragment && ((ShareListFragment) f).folderPath.equals(position == 0 ? "/WhatsApp/Media/.Statuses" : "/WP Status Saver/")) return (ShareListFragment) f;
        }
        throw new AssertionError("no page " + position);
    }

    /** Remote settings the app reads at its start: every ad off. */
    @BeforeClass
    public static void settings() throws Exception {
        AppStartAdsTest.useTree("'ON'", "'OFF'");
    }

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Background work of each AsyncTask runs on the calling thread, but results are still
        // posted to the main looper, which is why the test idles it after each step.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // FileProvider keeps the roots it resolved in a static cache; each test has a new storage folder
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @Test
    public void tabsListFoldersNewestFirstAndDeleteSelectionAfterYes() throws Exception {
        // Times 3,000,000, 2,000,000 and 1,000,000 give b.jpg, c.mp4, a.jpg, and .nomedia must not
        // show up; y.jpg at 6,000,000 comes before x.jpg at 5,000,000.
        File old = file("/WhatsApp/Media/.Statuses", "a.jpg", 1_000_000L);
        File newest = file("/WhatsApp/Media/.Statuses", "b.jpg", 3_000_000L);
        file("/WhatsApp/Media/.Statuses", "c.mp4", 2_000_000L);
        file("/WhatsApp/Media/.Statuses", ".nomedia", 500_000L);
        file("/WP Status Saver", "x.jpg", 5_000_000L);
        file("/WP Status Saver", "y.jpg", 6_000_000L);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TabLayoutActivity_Status.class).putExtra("category", "Status");
        TabLayoutActivity_Status activity = Robolectric.buildActivity(TabLayoutActivity_Status.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Cache Files", activity.tabLayout.getTabAt(0).getText().toString());
        assertEquals("Download Files", activity.tabLayout.getTabAt(1).getText().toString());
        ShareListFragment cache = page(activity, 0);
        assertEquals(List.of("b.jpg", "c.mp4", "a.jpg"), titles(cache));
        assertEquals(List.of("y.jpg", "x.jpg"), titles(page(activity, 1)));
        // Three adapter rows, matching the titles, show that .nomedia is left out of what is
        // displayed too.
        assertEquals(3, cache.recyclerView.getAdapter().getItemCount());

        // a tap on the first cell selects the newest file
        cache.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(com.karumi.dexter.R.id.image).performClick();
        assertEquals(List.of(cache.items.get(0)), cache.selectedItems);

        cache.actionButton.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Nothing is deleted until the positive button is clicked; idle then lets the delete
        // finish and its toast appear.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(newest.exists());
        // Only the selected file goes; the older one stays and the list shrinks to two.
        assertTrue(old.exists());
        assertEquals(List.of("c.mp4", "a.jpg"), titles(cache));
        assertEquals("Deleted successfully", ShadowToast.getTextOfLatestToast());

        // the "Download Files" tab reloads its page and turns its button into share / delete
        activity.tabLayout.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        ShareListFragment download = page(activity, 1);
        // The page records which tab is selected, here 1.
        assertEquals(1, download.selectedTab);
        assertEquals(activity.getString(R.string.share_delete), download.actionButton.getText().toString());
        assertEquals(List.of("y.jpg", "x.jpg"), titles(download));

        // share the selection through the ".my.package.name.provider" authority
        download.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(com.karumi.dexter.R.id.image).performClick();
        download.actionButton.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The share starts an ACTION_SEND_MULTIPLE activity whose stream URIs carry the package
        // name plus the provider suffix and the selected file's path.
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        Uri uri = share.<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0);
        assertEquals(activity.getPackageName() + ".my.package.name.provider", uri.getAuthority());
        assertTrue(uri.getPath().endsWith("y.jpg"));
    }
}
