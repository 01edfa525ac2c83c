/*
 * Tests ShareListFragment's sort toggles, select-all and delete on three files in WhatsApp's
 * status cache. setUp grants the storage permissions, makes AsyncTasks run inline, writes three
 * files with distinct sizes and modification times, starts TabLayoutActivity_Status for the
 * "Status" category and keeps the page whose folder is that cache. Each test then clicks the
 * page's views and checks the order of items, the sort flags, a label colour, the selection, the
 * toast and the files left on disk.
 */
package app.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;

import com.taldadex.statussaver.statussaverapp.statusdownloader.utils.AppStartAdsTest;
import com.taldadex.statussaver.statussaverapp.statusdownloader.R;
import com.taldadex.statussaver.statussaverapp.statusdownloader.Whats.Cleaner.activitys.TabLayoutActivity_Status;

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
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.model.MediaItem;

/** The rules of the cleaner's list page: sort toggles, select all, delete with a file that stays. */
@RunWith(RobolectricTestRunner.class)
public class ShareListRulesTest {

    /**
     * Must equal the page's folderPath exactly, or setUp finds no page.
     */
    static final String CACHE = "/WhatsApp/Media/.Statuses";
    ShareListFragment page;

    /** name, bytes, modified time in seconds */
    static void file(String name, int bytes, long seconds) throws Exception {
        // Under Robolectric's external storage root, the same root the page prefixes to its
        // folderPath.
        File f = new File(Environment.getExternalStorageDirectory() + CACHE, name);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[bytes]);
        }
        // setLastModified takes milliseconds, hence the × 1000.
        f.setLastModified(seconds * 1000);
    }

    /** Remote settings the app reads at its start: every ad off. */
    @BeforeClass
    public static void settings() throws Exception {
        AppStartAdsTest.useTree("'ON'", "'OFF'");
    }

    List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (MediaItem item : page.items) titles.add(item.title);
        return titles;
    }

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // doInBackground now runs on the calling thread; onPostExecute is still posted to the main
        // looper, which the idle below drains.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        file("b.jpg", 30, 1000);   // oldest, largest
        file("c.jpg", 10, 3000);   // newest, smallest
        file("a.jpg", 20, 2000);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TabLayoutActivity_Status.class).putExtra("category", "Status");
        TabLayoutActivity_Status activity = Robolectric.buildActivity(TabLayoutActivity_Status.class, intent).setup().get();
        // Runs the posted work, including each page's onPostExecute, so items is filled before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Keeps the last ShareListFragment whose folderPath is the cache folder.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShareListFragment && CACHE.equals(((ShareListFragment) f).folderPath)) page = (ShareListFragment) f;
        }
        // Newest first after the load: c (3000 s), a (2000 s), b (1000 s).
        assertEquals(List.of("c.jpg", "a.jpg", "b.jpg"), titles());
    }

    @Test
    public void sortTogglesFlipTheirDirectionAndResetTheOthers() {
        // the load leaves the list newest first, so the first date click turns it oldest first
        page.dateSortText.performClick();
        assertEquals(List.of("b.jpg", "a.jpg", "c.jpg"), titles());
        page.dateSortText.performClick();
        // The second click restores newest first, and the date flag reads false with that order.
        assertEquals(List.of("c.jpg", "a.jpg", "b.jpg"), titles());
        assertFalse(page.dateAscending);

        page.sizeSortText.performClick();
        // Size starts from its reset state, largest first (b 30, a 20, c 10), and switching to
        // size sets the date flag back to true.
        assertEquals(List.of("b.jpg", "a.jpg", "c.jpg"), titles());
        assertTrue(page.dateAscending);
        page.sizeSortText.performClick();
        assertEquals(List.of("c.jpg", "a.jpg", "b.jpg"), titles());

        // A third size click followed by a title click: the title sort resets the size flag to
        // true and the size label to colour 0xFF161616.
        page.sizeSortText.performClick();
        page.titleSortText.performClick();
        assertTrue(page.sizeAscending);
        assertEquals(0xFF161616, page.sizeSortText.getCurrentTextColor());
        // Title sort first gives a, b, c, and the next click gives c, b, a.
        assertEquals(List.of("a.jpg", "b.jpg", "c.jpg"), titles());
        page.titleSortText.performClick();
        assertEquals(List.of("c.jpg", "b.jpg", "a.jpg"), titles());
    }

    @Test
    public void selectAllThenDeleteKeepsAFileThatCannotBeRemoved() throws Exception {
        ((CheckBox) page.getView().findViewById(R.id.select_all)).setChecked(true);
        // Runs anything the check change posted before the selection is counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, page.selectedItems.size());

        // a.jpg turns into a folder that is not empty: File.delete fails on it
        File stuck = new File(Environment.getExternalStorageDirectory() + CACHE, "a.jpg");
        // The plain file is removed first so that a folder of the same name can take its place.
        stuck.delete();
        new File(stuck, "inner").mkdirs();

        // Opens the confirmation dialog, whose positive button runs the delete.
        page.actionButton.performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Couldn't delete some files", ShadowToast.getTextOfLatestToast());
        // Only the failed item stays listed; b.jpg and c.jpg were deleted.
        assertEquals(List.of("a.jpg"), titles());
        assertTrue(stuck.exists());
        assertFalse(new File(stuck.getParentFile(), "c.jpg").exists());
        // The selection is emptied even though one selected item stayed.
        assertTrue(page.selectedItems.isEmpty());
    }
}
