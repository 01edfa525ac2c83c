/*
 * Checks AppHelpers' string builders, arithmetic and wait dialog under Robolectric, after
 * AppStartAdsTest.useTree has supplied the settings the app reads when it starts. The dialog part
 * needs a real activity, so it builds a WhatsCleanerActivity through setup() and uses that as the
 * dialog's context.
 */
package app.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Environment;
import android.view.Window;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldadex.statussaver.statussaverapp.statusdownloader.R;
import com.taldadex.statussaver.statussaverapp.statusdownloader.Whats.Cleaner.activitys.WhatsCleanerActivity;
import com.taldadex.statussaver.statussaverapp.statusdownloader.utils.AppStartAdsTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

/** AppHelpers' public calls. */
@RunWith(RobolectricTestRunner.class)
public class AppHelpersTest {
    @BeforeClass
    public static void remoteSettings() throws IOException {
        AppStartAdsTest.useTree();
    }

    @Test
    public void buildersArithmeticAndTheWaitDialog() {
        StringBuilder builder = new StringBuilder("x");
        // The number and then the text are appended to the given builder, and the whole content
        // comes back: "x" + 7 + "px".
        assertEquals("x7px", AppHelpers.appendIntAndString(builder, 7, "px"));
        // The relative path is appended to the external storage root with no separator added.
        assertEquals(Environment.getExternalStorageDirectory() + "/WP Status Saver/",
                AppHelpers.appendExternalStoragePath(new StringBuilder(), "/WP Status Saver/"));
        assertEquals("a1b2", AppHelpers.buildLongString(2, "a", 1, "b", 2));
        // A delta of 0 demands an exact float result.
        assertEquals(10f, AppHelpers.mapFloat(5, 2, 3, 1), 0f);
        assertEquals(6, AppHelpers.computeRatio(7, 3, 4, 1));

        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        GridLayoutManager layout = new GridLayoutManager(list.getContext(), 3);
        list.setLayoutManager(layout);
        // Only the tail is checked; it names the adapter, layout manager and context in that
        // order, and the adapter is null because none was set.
        assertTrue(AppHelpers.appendRecyclerText(list, new StringBuilder("label:"))
                .endsWith(", adapter:null, layout:" + layout + ", context:" + list.getContext()));

        // setup() takes the activity through create, start and resume before it is used as the
        // dialog's context.
        WhatsCleanerActivity activity = Robolectric.buildActivity(WhatsCleanerActivity.class).setup().get();
        Dialog dialog = AppHelpers.createDialog(activity, R.style.NewDialog, Window.FEATURE_NO_TITLE, R.layout.please_wait_dialog, false);
        assertTrue(dialog.isShowing());
        // Back leaves the dialog showing; only dismiss closes it.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.dismiss();
        assertFalse(dialog.isShowing());
    }
}
