/*
 * Shows the files in the saved-status folder as a three-column grid, reloads them on a pull, and
 * deletes an entry when its adapter reports a delete. onCreateView fills mediaList with loadMedia,
 * chooses between the empty text and the grid, and binds a StatusDownloaderAdapter with this
 * fragment as its listener. The refresh handler rebuilds that adapter over the same list.
 * deleteItem removes both the file on disk and its entry in mediaList, and notifies through the
 * adapter field, so it acts on whichever adapter was bound last.
 */
package app.status.fragment;

import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.helper.AppHelpers;
import app.status.adapter.StatusDownloaderAdapter;
import d.e.a.a.a.api.DeleteItemListener;
import d.e.a.a.a.parcel.FileParcelItem;

import androidx.fragment.app.Fragment;

import com.taldadex.statussaver.statussaverapp.statusdownloader.R;

import java.io.File;
import java.util.ArrayList;

public class DownloadFragment extends Fragment implements DeleteItemListener {
    public static String logTag;
    /**
     * Replaced on each refresh. deleteItem notifies through this field, so it must point at the
     * adapter the grid currently shows.
     */
    public StatusDownloaderAdapter adapter;
    public ArrayList<FileParcelItem> mediaList;
    public RecyclerView recyclerView;
    public TextView emptyView;
    public SwipeRefreshLayout swipeRefresh;

    static {
        logTag = DownloadFragment.class.getSimpleName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_down, container, false);
        swipeRefresh = view.findViewById(R.id.swipe_refresh_whatsapp_down);
        recyclerView = view.findViewById(R.id.recyclerViewMedia_down);
        emptyView = view.findViewById(R.id.tv_empty);

        mediaList = new ArrayList<>();
        swipeRefresh.setVisibility(View.VISIBLE);
        swipeRefresh.setRefreshing(true);
        // The folder is loaded before the visibility choice. An empty folder shows the empty text
        // and hides the grid; the refresh container stays, so a pull can find files saved later.
        loadMedia(new File(AppHelpers.appendExternalStoragePath(new StringBuilder(), StatusFragment.SAVED_STATUS_PATH)));

        if (mediaList.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            swipeRefresh.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            swipeRefresh.setVisibility(View.VISIBLE);
        }

        // Loading is synchronous, so the spinner stops here before the adapter has been created.
        swipeRefresh.setRefreshing(false);
        adapter = new StatusDownloaderAdapter(mediaList, view.getContext());
        Log.e(logTag, "WPModel set in WP_Adapter");

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), 3));
        recyclerView.setAdapter(adapter);

        // Registers this fragment as the adapter's listener. This fragment overrides deleteItem
        // from DeleteItemListener.
        adapter.itemClickListener = this;


        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mediaList.clear();
                loadMedia(new File(AppHelpers.appendExternalStoragePath(new StringBuilder(), StatusFragment.SAVED_STATUS_PATH)));
                // The new adapter wraps the same refilled list, so the listener must be set on it
                // again. The earlier assignment belongs to the replaced instance. The empty text
                // or the grid follows the refilled list.
                adapter = new StatusDownloaderAdapter(mediaList, view.getContext());
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), 3));
                recyclerView.setAdapter(adapter);
                adapter.itemClickListener = DownloadFragment.this;
                adapter.notifyDataSetChanged();
                emptyView.setVisibility(mediaList.isEmpty() ? View.VISIBLE : View.GONE);
                recyclerView.setVisibility(mediaList.isEmpty() ? View.GONE : View.VISIBLE);
                swipeRefresh.setRefreshing(false);

            }
        });
        return view;
    }

    /**
     * Uses the same filter as the other loaders: a case-sensitive suffix check for ".jpg", ".gif"
     * or ".mp4". A null listing, from a missing folder or a path that is not a directory, leaves
     * the list empty. The returned list is mediaList itself.
     */
    public final ArrayList<FileParcelItem> loadMedia(File wpFile) {
        mediaList.clear();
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
                        // For example, "saved.mp4" gives 0 and "saved.jpg" gives 1.
                        item.mediaType = IsEndsWithMP4 ? 0 : 1;
                        this.mediaList.add(item);
                    }
                }
            }

        } else {
            Log.e(logTag, "files is null");
        }

        return this.mediaList;
    }
    /**
     * Builds the path from the external storage root, the saved folder name and the name of the
     * file at that position. Only the name of the stored File is used, not its full path.
     */
    @Override
    public void deleteItem(View view, int positionToDelete) {
        // The list lookup runs before the try, so a position outside mediaList throws out of this
        // method instead of being logged.
        File file = new File(
                Environment.getExternalStorageDirectory().toString()
                        + "/WP Status Saver/"
                        + mediaList.get(positionToDelete).file.getName());
        try {
            if (file.exists()) {
                // A file that is already gone is skipped, and the result of delete is not checked,
                // so the entry is removed from the list either way.
                file.delete();
            }
            mediaList.remove(positionToDelete);
            // The one-item range notice is followed by a full data-set change, which rebinds every
            // visible cell.
            adapter.notifyItemRangeRemoved(positionToDelete, 1);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            // Only exceptions raised inside the try arrive here. They are logged, and nothing is
            // shown to the user.
            Log.e(logTag, "Exception while deleting file - " + e.getMessage());
        }
    }
}
