/*
 * Lists media in the folder at WHATSAPP_STATUS_PATH under external storage as a three-column grid,
 * and copies a chosen item into the saved-status folder. It keeps two lists: mediaList for the
 * status folder, filled by loadStatuses, and savedList for the saved folder, filled by
 * loadSavedMedia. Both lists go to every StatusSaverAdapter built here, with this fragment set as
 * its listener. onCreateView, the refresh handler, onResume and saveItem each reload both lists
 * and bind a new adapter. The lists are created in onCreateView, so the loaders and saveItem need
 * it to have run first.
 */
package app.status.fragment;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.helper.AppHelpers;
import app.status.adapter.StatusSaverAdapter;
import d.e.a.a.a.api.SaveItemListener;
import d.e.a.a.a.parcel.FileParcelItem;

import androidx.fragment.app.Fragment;

import com.taldadex.statussaver.statussaverapp.statusdownloader.R;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class StatusFragment extends Fragment implements SaveItemListener {

    public static String logTag;
    public RecyclerView recyclerView;
    public StatusSaverAdapter adapter;
    public TextView emptyView;
    public SwipeRefreshLayout swipeRefresh;
    public ArrayList<FileParcelItem> mediaList;
    /**
     * Paths relative to the external storage root. They are joined to it by
     * AppHelpers.appendExternalStoragePath here and in the other fragments, and by string
     * concatenation in saveItem.
     */
    public static final String WHATSAPP_STATUS_PATH = "/WhatsApp/Media/.Statuses";
    public static final String WHATSAPP_STATUS_PATH_BUSINESS = "/WhatsApp Business/Media/.Statuses";
    /**
     * DownloadFragment reads this constant to list the same folder. Its trailing slash matches the
     * literal folder string that saveItem builds.
     */
    public static final String SAVED_STATUS_PATH = "/WP Status Saver/";
    /**
     * Reloaded from the saved folder before each adapter is built, so every adapter receives the
     * current saved files alongside the statuses.
     */
    public ArrayList<FileParcelItem> savedList;

    static {
        logTag = StatusFragment.class.getSimpleName();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_wa_status, container, false);

        this.swipeRefresh = view.findViewById(R.id.swipe_refresh_whatsapp_saver);
        this.recyclerView = view.findViewById(R.id.recyclerViewMedia);
        this.emptyView = view.findViewById(R.id.tv_empty);
        this.mediaList = new ArrayList<>();
        this.savedList = new ArrayList<>();
        this.swipeRefresh.setRefreshing(true);
        this.loadSavedMedia(
                new File(AppHelpers.appendExternalStoragePath(new StringBuilder(), SAVED_STATUS_PATH)));
        this.loadStatuses(
                new File(AppHelpers.appendExternalStoragePath(new StringBuilder(), WHATSAPP_STATUS_PATH)));

        // Only the status list decides the empty state, so saved files alone do not make the grid
        // visible. The refresh container stays, so a pull can find statuses that arrive later.
        if (mediaList.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            swipeRefresh.setVisibility(View.VISIBLE);
            // Only this branch stops the spinner. In the other branch mediaList has at least one
            // entry, and loadStatuses already called setRefreshing(false) when it found that file.
            swipeRefresh.setRefreshing(false);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            swipeRefresh.setVisibility(View.VISIBLE);
        }

        adapter = new StatusSaverAdapter(mediaList, savedList, view.getContext());
        Log.e(logTag, "WPModel set in WP_Adapter");

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), 3));
        recyclerView.setAdapter(adapter);
        // Registers this fragment, which implements SaveItemListener through saveItem, on the
        // adapter just bound.
        adapter.itemClickListener = this;

        // Each loader clears its own list first, so a refresh replaces both lists rather than
        // appending. The adapter is then rebuilt over the same list objects, and the empty text
        // or the grid shown for the new status list.
        swipeRefresh.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        StatusFragment.this.loadSavedMedia(
                                new File(
                                        AppHelpers.appendExternalStoragePath(
                                                new StringBuilder(), StatusFragment.SAVED_STATUS_PATH)));
                        StatusFragment.this.loadStatuses(
                                new File(
                                        AppHelpers.appendExternalStoragePath(
                                                new StringBuilder(), StatusFragment.WHATSAPP_STATUS_PATH)));
                        StatusFragment.this.adapter =
                                new StatusSaverAdapter(
                                        StatusFragment.this.mediaList,
                                        StatusFragment.this.savedList,
                                        view.getContext());
                        StatusFragment.this.recyclerView.setHasFixedSize(true);
                        StatusFragment.this.recyclerView.setLayoutManager(
                                new GridLayoutManager(view.getContext(), 3));
                        StatusFragment.this.recyclerView.setAdapter(StatusFragment.this.adapter);
                        StatusFragment.this.adapter.itemClickListener = StatusFragment.this;
                        StatusFragment.this.adapter.notifyDataSetChanged();
                        StatusFragment.this.emptyView.setVisibility(mediaList.isEmpty() ? View.VISIBLE : View.GONE);
                        StatusFragment.this.recyclerView.setVisibility(mediaList.isEmpty() ? View.GONE : View.VISIBLE);
                        StatusFragment.this.swipeRefresh.setRefreshing(false);
                    }
                });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads both lists and binds a new adapter with this fragment as its listener, then shows
        // the empty text or the grid for the reloaded list. That adapter is held only in a local
        // variable, so the adapter field keeps the one built earlier.
        this.loadStatuses(
                new File(AppHelpers.appendExternalStoragePath(new StringBuilder(), WHATSAPP_STATUS_PATH)));
        this.loadSavedMedia(
                new File(AppHelpers.appendExternalStoragePath(new StringBuilder(), SAVED_STATUS_PATH)));
        StatusSaverAdapter wpAdapter =
                new StatusSaverAdapter(this.mediaList, this.savedList, getContext());
        this.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        this.recyclerView.setAdapter(wpAdapter);
        wpAdapter.notifyDataSetChanged();
        emptyView.setVisibility(mediaList.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(mediaList.isEmpty() ? View.GONE : View.VISIBLE);

        Log.e(logTag, "notifyDataSetChanged");
        wpAdapter.itemClickListener = this;
    }



    /**
     * Reads the saved folder into savedList using the same case-sensitive suffix filter as
     * loadStatuses, but does not touch the spinner. A null listing leaves savedList empty. Returns
     * savedList itself.
     */
    public final ArrayList<FileParcelItem> loadSavedMedia(File wpFile) {
        this.savedList.clear();
        File[] files = wpFile.listFiles();
        if (files != null) {
            Log.e(logTag, "files not null");
            for (File file : files) {
                Log.e(logTag, "file and files for loop");
                if (!file.getName().endsWith(".jpg")
                        && !file.getName().endsWith(".gif")
                        && !file.getName().endsWith(".mp4")) {
                    continue;
                }
                if (!this.savedList.contains(file)) {
                    // media type 0 marks a video, 1 an image
                    FileParcelItem item = new FileParcelItem();
                    item.file = file;
                    if (file.getName().endsWith(".mp4")) {
                        item.mediaType = 0;
                    } else {
                        item.mediaType = 1;
                    }
                    this.savedList.add(item);
                }
            }



        } else {
            Log.e(logTag, "files is null");
        }
        return this.savedList;
    }

    /**
     * Clears and refills mediaList from the given folder. For example, a folder holding "a.jpg",
     * "b.mp4" and "c.txt" yields two entries, of types 1 and 0, and "c.txt" is skipped. "D.JPG"
     * would also be skipped, because endsWith is case-sensitive.
     */
    public final ArrayList<FileParcelItem> loadStatuses(File wpFile) {
        this.mediaList.clear();
        File[] files = wpFile.listFiles();
        if (files != null) {
            Log.e(logTag, "files not null");
            for (File file : files) {
                Log.e(logTag, "file and files for loop");
                boolean isEndsWithJPG = file.getName().endsWith(".jpg");
                boolean isEndsWithGIF = file.getName().endsWith(".gif");
                boolean IsEndsWithMP4 = file.getName().endsWith(".mp4");
                if (isEndsWithJPG || isEndsWithGIF || IsEndsWithMP4) {
                    if (!this.mediaList.contains(file)) {
                        // media type 0 marks a video, 1 an image
                        FileParcelItem item = new FileParcelItem();
                        item.file = file;
                        item.mediaType = IsEndsWithMP4 ? 0 : 1;
                        this.mediaList.add(item);

                    }
                    // Runs once for every matching file, even when the contains check skips the
                    // add. A folder with no matching file leaves the spinner in whatever state it
                    // was.
                    this.swipeRefresh.setRefreshing(false);

                }
            }
        } else {
            Log.e(logTag, "files is null");
        }
        return this.mediaList;
    }
    /**
     * Copies the status at position in mediaList into the saved folder, asks the media scanner to
     * index the copy, shows a toast, then reloads both lists and binds a new adapter. The lookup
     * on the first line runs before the try, so a position outside mediaList throws out of this
     * method.
     */
    public void saveItem(final View view, int position) {
        final FileParcelItem fileParcelItem = this.mediaList.get(position);
        try {
            Log.e(logTag, "onDownClick");
            String downloadFolder =
                    Environment.getExternalStorageDirectory().getAbsolutePath()
                            + "/WP Status Saver/";
            File saveDir = new File(downloadFolder);
            // success is true when the folder already exists or mkdir created it. mkdir creates
            // only the last path element, and a false result does not stop the copy below.
            boolean success = saveDir.exists();
            if (!success) {
                success = saveDir.mkdir();
            }
            if (success) {
                Log.e(logTag, "Folder Already Created");
            }
            File sourceFile = this.mediaList.get(position).file;
            String targetFileStr =
                    Environment.getExternalStorageDirectory().getAbsolutePath()
                            + "/WP Status Saver/";
            // A directory, not a file: copyFileToDirectory writes the copy inside it under the
            // source file's own name. That is why the scan path below is this folder plus that
            // name.
            File targetFile = new File(targetFileStr);
            // An IOException from the copy is logged here and passed on to the error toast below,
            // so the scan, the success toast and the reload are skipped.
            try {
                // copy the status file into the save folder
                FileUtils.copyFileToDirectory(sourceFile, targetFile);
            } catch (IOException e) {
                e.printStackTrace();
                Log.e(logTag, "IOException - " + e.getMessage());
                throw e;
            }

            // The scan runs asynchronously and both callbacks do nothing, so the toast and the
            // reload below do not wait for it.
            MediaScannerConnection.scanFile(
                    view.getContext(),
                    new String[] {targetFileStr + fileParcelItem.file.getName()},
                    new String[] {"*/*"},
                    new MediaScannerConnection.MediaScannerConnectionClient() {
                        @Override
                        public void onMediaScannerConnected() {}

                        @Override
                        public void onScanCompleted(String s, Uri uri) {}
                    });
            Toast.makeText(
                            view.getContext(),
                            view
                                    .getContext()
                                    .getResources()
                                    .getString(R.string.save_successful_message),
                            Toast.LENGTH_LONG)
                    .show();
            // These paths are built by concatenating the storage root with the constants. Because
            // the copy has succeeded by this point, the reloaded savedList includes the new file.
            this.loadStatuses(
                    new File(Environment.getExternalStorageDirectory() + WHATSAPP_STATUS_PATH));
            this.loadSavedMedia(
                    new File(Environment.getExternalStorageDirectory() + SAVED_STATUS_PATH));
            // As in onResume, the new adapter is held only in this local variable, so the adapter
            // field still refers to the one from onCreateView or the last refresh.
            StatusSaverAdapter wpAdapter =
                    new StatusSaverAdapter(this.mediaList, this.savedList, getContext());

            recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            recyclerView.setAdapter(wpAdapter);
            wpAdapter.notifyDataSetChanged();
            Log.e(logTag, "notifyDataSetChanged");
            wpAdapter.itemClickListener = this;
        } catch (Exception e2) {
            e2.printStackTrace();
            Log.e(logTag, "onClick: Error:" + e2.getMessage());
            Toast.makeText(
                            view.getContext(),
                            view
                                    .getContext()
                                    .getResources()
                                    .getString(R.string.save_error_message),
                            Toast.LENGTH_LONG)
                    .show();
        }
    }
}
