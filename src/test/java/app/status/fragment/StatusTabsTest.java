/*
 * Tests MainActivity's three pages: fragment 0 lists WhatsApp's status folder, fragment 1 WhatsApp
 * Business's, and fragment 2 the saved files in "WP Status Saver". Each test writes files under
 * Robolectric's external storage, starts the activity, drains the main looper and clicks views
 * inside laid-out rows, then checks files on disk, adapter contents, drawables, toasts and started
 * intents. The helpers write a file whose content is its own name, find a row by file name, read a
 * drawable's resource id, call a SwipeRefreshLayout's listener directly and skip Dexter's
 * permission screens among started intents. Before each test, storage() clears FileProvider's
 * static cache and registers both providers.
 */
package app.status.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.taldadex.statussaver.statussaverapp.statusdownloader.R;
import com.taldadex.statussaver.statussaverapp.statusdownloader.Whats.GenericFileProvider;
import com.taldadex.statussaver.statussaverapp.statusdownloader.activitys.MainActivity;
import com.taldadex.statussaver.statussaverapp.statusdownloader.activitys.WPViewStatusActivity;
import com.taldadex.statussaver.statussaverapp.statusdownloader.utils.AppStartAdsTest;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;

/** The three status tabs of MainActivity, their save, share, view and delete. */
@RunWith(RobolectricTestRunner.class)
public class StatusTabsTest {
    /**
     * Prefix of both provider authorities used below: PKG + ".provider" and PKG +
     * ".my.package.name.provider".
     */
    static final String PKG = "com.taldadex.statussaver.statussaverapp.statusdownloader";
    File root;

    @BeforeClass
    public static void remoteSettings() throws IOException {
        AppStartAdsTest.useTree();
    }

    @Before
    public void storage() throws Exception {
        // Reflection on FileProvider's private static cache; getDeclaredField throws if no field
        // has this name.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear(); // its roots are kept per process; each test has its own storage
        // Granted through the shadow application before any activity starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        root = Environment.getExternalStorageDirectory();
        // Registered so content URIs resolve through the content resolver that read() queries.
        Robolectric.setupContentProvider(FileProvider.class);
        Robolectric.setupContentProvider(GenericFileProvider.class);
    }

    @Test
    public void whatsAppTabListsMediaSavesAndMarksSaved() throws Exception {
        file("WhatsApp/Media/.Statuses/a.jpg");
        file("WhatsApp/Media/.Statuses/b.mp4");
        file("WhatsApp/Media/.Statuses/c.gif");
        file("WhatsApp/Media/.Statuses/note.txt");
        file("WhatsApp/Media/.Statuses/d.JPG");
        // Already saved, so b.mp4's row shows the completed icon.
        file("WP Status Saver/b.mp4");
        MainActivity main = start();
        StatusFragment tab = (StatusFragment) main.fragments.get(0);

        // Only a.jpg, b.mp4 and c.gif are listed: note.txt and the upper-case d.JPG are left out.
        assertEquals(3, tab.mediaList.size());
        assertEquals(0, item(tab.mediaList, "b.mp4").mediaType);
        assertEquals(1, item(tab.mediaList, "c.gif").mediaType);
        // The video row's own download button, imageView_down_v, carries the completed icon.
        assertEquals(R.drawable.ic_down_complate_24, icon(row(tab.recyclerView, "b.mp4"), R.id.imageView_down_v));

        RecyclerView.ViewHolder a = row(tab.recyclerView, "a.jpg");
        assertTrue(a.itemView.findViewById(R.id.imageView_down).isEnabled());
        // The save copies a.jpg into "WP Status Saver"; the idle lets the row update.
        a.itemView.findViewById(R.id.imageView_down).performClick();
        idle();
        assertTrue(new File(root, "WP Status Saver/a.jpg").isFile());
        // row() lays the list out again, so this holder shows the rebound, disabled button.
        assertFalse(row(tab.recyclerView, "a.jpg").itemView.findViewById(R.id.imageView_down).isEnabled());

        // A tap on the thumbnail starts WPViewStatusActivity with the file's path in "Url" and
        // "image" under the key "image".
        row(tab.recyclerView, "c.gif").itemView.findViewById(R.id.imageViewImageMedia).performClick();
        Intent view = next(main);
        assertEquals(WPViewStatusActivity.class.getName(), view.getComponent().getClassName());
        assertEquals(new File(root, "WhatsApp/Media/.Statuses/c.gif").getPath(), view.getStringExtra("Url"));
        assertEquals("image", view.getStringExtra("image"));

        // a pull to refresh picks up a new status and keeps the save button working
        file("WhatsApp/Media/.Statuses/e.jpg");
        // Calls the refresh listener directly instead of swiping.
        refresh(tab.swipeRefresh);
        row(tab.recyclerView, "e.jpg").itemView.findViewById(R.id.imageView_down).performClick();
        assertTrue(new File(root, "WP Status Saver/e.jpg").isFile());

        // a status that WhatsApp removed after the list was made is not reported as saved
        new File(root, "WhatsApp/Media/.Statuses/c.gif").delete();
        // The listed item's file is gone, so the save shows the error toast and writes nothing.
        row(tab.recyclerView, "c.gif").itemView.findViewById(R.id.imageView_down).performClick();
        assertEquals(main.getString(R.string.save_error_message), ShadowToast.getTextOfLatestToast());
        assertFalse(new File(root, "WP Status Saver/c.gif").exists());
    }

    @Test
    public void recycledRowsShowTheSaveStateOfTheirNewStatus() throws Exception {
        file("WhatsApp/Media/.Statuses/a.jpg");
        file("WhatsApp/Media/.Statuses/b.jpg");
        file("WhatsApp/Media/.Statuses/v.mp4");
        file("WhatsApp/Media/.Statuses/w.mp4");
        file("WP Status Saver/a.jpg");
        // One image and one video are already saved, so a row may start in the saved state.
        file("WP Status Saver/v.mp4");
        RecyclerView list = ((StatusFragment) start().fragments.get(0)).recyclerView;
        app.status.adapter.StatusSaverAdapter adapter = (app.status.adapter.StatusSaverAdapter) list.getAdapter();

        RecyclerView.ViewHolder image = row(list, "a.jpg");
        // Binding b.jpg's position into the holder that showed the saved a.jpg has to reset the
        // icon to ic_download and enable the button.
        adapter.onBindViewHolder(image, adapter.items.indexOf(item(adapter.items, "b.jpg")));
        assertEquals(R.drawable.ic_download, icon(image, R.id.imageView_down));
        assertTrue(image.itemView.findViewById(R.id.imageView_down).isEnabled());
        RecyclerView.ViewHolder video = row(list, "v.mp4");
        // The same check for a video holder and its imageView_down_v button.
        adapter.onBindViewHolder(video, adapter.items.indexOf(item(adapter.items, "w.mp4")));
        assertEquals(R.drawable.ic_download, icon(video, R.id.imageView_down_v));
    }

    @Test
    public void emptyTabsKeepTheirRefreshAndShowFilesThatArriveLater() throws Exception {
        // Nothing is on storage yet, so every tab starts empty.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        MainActivity main = controller.get();
        StatusFragment whatsApp = (StatusFragment) main.fragments.get(0);
        BusinessStatusFragment business = (BusinessStatusFragment) main.fragments.get(1);
        assertEquals(View.VISIBLE, whatsApp.emptyView.getVisibility());
        assertEquals(View.VISIBLE, whatsApp.swipeRefresh.getVisibility());
        // An empty tab is not left showing the refresh spinner.
        assertFalse(whatsApp.swipeRefresh.isRefreshing());
        assertEquals(View.VISIBLE, business.swipeRefresh.getVisibility());

        file("WhatsApp/Media/.Statuses/a.jpg");
        controller.pause().resume(); // back from WhatsApp after viewing a status
        // Resuming reloads the list: the new a.jpg hides the empty view and shows the list.
        assertEquals(View.GONE, whatsApp.emptyView.getVisibility());
        assertEquals(View.VISIBLE, whatsApp.recyclerView.getVisibility());

        file("WhatsApp Business/Media/.Statuses/x.mp4");
        refresh(business.swipeRefresh);
        assertEquals(View.GONE, business.emptyView.getVisibility());
        assertEquals(View.VISIBLE, business.recyclerView.getVisibility());

        // fragments.get(2) is read only after the pager has moved to page 2 and the looper has
        // run.
        main.pager.setCurrentItem(2);
        idle();
        DownloadFragment gallery = (DownloadFragment) main.fragments.get(2);
        assertEquals(View.VISIBLE, gallery.emptyView.getVisibility());
        assertEquals(View.VISIBLE, gallery.swipeRefresh.getVisibility());
        file("WP Status Saver/s.jpg");
        refresh(gallery.swipeRefresh);
        assertEquals(View.GONE, gallery.emptyView.getVisibility());
        assertEquals(View.VISIBLE, gallery.recyclerView.getVisibility());
    }

    @Test
    public void shareSendsAContentUriThatOpensTheFile() throws Exception {
        file("WhatsApp/Media/.Statuses/a.jpg");
        MainActivity main = start();
        StatusFragment tab = (StatusFragment) main.fragments.get(0);
        // The started intent carries the send intent in EXTRA_INTENT, as a chooser does.
        row(tab.recyclerView, "a.jpg").itemView.findViewById(R.id.imageView_share).performClick();
        Intent share = next(main).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals(PKG + ".provider", uri.getAuthority());
        assertEquals("image/jpeg", share.getType());
        // file() writes the name as content, so a.jpg holds 5 bytes and the provider answers
        // "a.jpg:5".
        assertEquals("a.jpg:5", read(uri));

        // The same answer through the second provider authority, for the path in "WP Status
        // Saver".
        Uri generic = FileProvider.getUriForFile(main, PKG + ".my.package.name.provider", new File(root, "WP Status Saver/a.jpg"));
        assertEquals("a.jpg:5", read(generic));
    }

    @Test
    public void businessTabListsItsOwnFolderAndRefreshes() throws Exception {
        file("WhatsApp Business/Media/.Statuses/x.mp4");
        file("WhatsApp Business/Media/.Statuses/y.doc");
        file("WhatsApp/Media/.Statuses/a.jpg");
        MainActivity main = start();
        BusinessStatusFragment tab = (BusinessStatusFragment) main.fragments.get(1);
        // y.doc is not media and a.jpg belongs to the other tab, so one item is listed.
        assertEquals(1, tab.recyclerView.getAdapter().getItemCount());

        file("WhatsApp Business/Media/.Statuses/z.jpg");
        refresh(tab.swipeRefresh);
        // z.jpg shows up after the refresh, making two items.
        assertEquals(2, tab.recyclerView.getAdapter().getItemCount());
        row(tab.recyclerView, "x.mp4").itemView.findViewById(R.id.imageViewImageMedia).performClick();
        // A video opens the viewer with "video" under the key "video".
        assertEquals("video", next(main).getStringExtra("video"));
    }

    @Test
    public void galleryListsSavedFilesAndDeletesOne() throws Exception {
        file("WP Status Saver/s.jpg");
        file("WP Status Saver/t.mp4");
        file("WP Status Saver/u.png");
        MainActivity main = start();
        main.pager.setCurrentItem(2);
        idle();
        DownloadFragment tab = (DownloadFragment) main.fragments.get(2);
        // Only s.jpg and t.mp4 are listed; u.png is left out.
        assertEquals(2, tab.mediaList.size());

        row(tab.recyclerView, "t.mp4").itemView.findViewById(R.id.imageView_delete_v).performClick();
        // The idle lets the delete and the list update finish before the checks.
        idle();
        assertFalse(new File(root, "WP Status Saver/t.mp4").exists());
        assertEquals(1, tab.recyclerView.getAdapter().getItemCount());
        assertEquals("s.jpg", tab.mediaList.get(0).file.getName());
    }

    /**
     * The content is the file's own name, so its size equals the name's length in bytes.
     */
    File file(String path) throws IOException {
        File f = new File(root, path);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), f.getName().getBytes());
        return f;
    }

    static MainActivity start() {
        // setup() runs create, start and resume; idle then drains the loads posted to the main
        // looper.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fails the test instead of returning null when no item has that name.
     */
    static d.e.a.a.a.parcel.FileParcelItem item(java.util.List<d.e.a.a.a.parcel.FileParcelItem> list, String name) {
        for (d.e.a.a.a.parcel.FileParcelItem item : list) {
            if (item.file.getName().equals(name)) return item;
        }
        throw new AssertionError(name + " not listed");
    }

    /** The laid-out row that shows the file of that name. */
    static RecyclerView.ViewHolder row(RecyclerView list, String name) {
        // A fixed 1080 × 4000 layout creates the view holders; findViewHolderForAdapterPosition
        // returns null for a position that is not laid out.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        // Either adapter type exposes its items list; the gallery rows come from
        // StatusDownloaderAdapter.
        java.util.List<d.e.a.a.a.parcel.FileParcelItem> items = list.getAdapter() instanceof app.status.adapter.StatusSaverAdapter
                ? ((app.status.adapter.StatusSaverAdapter) list.getAdapter()).items
                : ((app.status.adapter.StatusDownloaderAdapter) list.getAdapter()).items;
        // indexOf on the found item gives its adapter position.
        return list.findViewHolderForAdapterPosition(items.indexOf(item(items, name)));
    }

    static int icon(RecyclerView.ViewHolder row, int id) {
        // The shadow records which resource the drawable was created from.
        return shadowOf(((ImageView) row.itemView.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static void refresh(SwipeRefreshLayout swipe) throws Exception {
        // mListener is SwipeRefreshLayout's private listener field; calling onRefresh directly
        // skips the gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        idle();
    }

    static Intent next(MainActivity main) {
        Intent intent;
        do {
            // Skips activities started under com.karumi.dexter, which can come before the intent a
            // test wants; an intent without a component, such as a chooser, ends the loop.
            intent = shadowOf(main).getNextStartedActivity();
        } while (intent.getComponent() != null && intent.getComponent().getClassName().startsWith("com.karumi.dexter"));
        return intent;
    }

    /** The name and size the provider answers for the URI, i.e. the file behind it. */
    static String read(Uri uri) {
        // A null projection asks for the provider's default columns, which for FileProvider are
        // the display name and the size.
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(c.moveToFirst());
            return c.getString(c.getColumnIndex(OpenableColumns.DISPLAY_NAME)) + ":" + c.getLong(c.getColumnIndex(OpenableColumns.SIZE));
        }
    }
}
