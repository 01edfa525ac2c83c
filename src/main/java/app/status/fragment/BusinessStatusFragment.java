/*
 * Lists the media files found in the folder at WHATSAPP_STATUS_PATH_BUSINESS under external
 * storage and shows them in a three-column grid, with pull-to-refresh to reload them. onCreateView
 * finds the views, fills mediaList through loadMedia, chooses between the empty text and the grid,
 * and binds a StatusSaverAdapter. The refresh listener repeats the load and binds a new adapter
 * over the same list. mediaList is created only in onCreateView, so loadMedia must not run before
 * it.
 */
package app.status.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.helper.AppHelpers;
import app.status.adapter.StatusSaverAdapter;
import d.e.a.a.a.parcel.FileParcelItem;

import androidx.fragment.app.Fragment;

import com.taldadex.statussaver.statussaverapp.statusdownloader.R;

import java.io.File;
import java.util.ArrayList;

public class BusinessStatusFragment extends Fragment {
    public static String logTag;
    public RecyclerView recyclerView;
    public StatusSaverAdapter adapter;
    /**
     * Created in onCreateView and kept for the life of the view. Every load clears and refills
     * this same object, so each adapter built over it sees the new contents.
     */
    public ArrayList<FileParcelItem> mediaList;
    public TextView emptyView;
    public SwipeRefreshLayout swipeRefresh;

    static {
        // The tag comes from StatusFragment, so log lines from this class appear under that
        // class's simple name.
        logTag = StatusFragment.class.getSimpleName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_busi_status, container, false);
        swipeRefresh = view.findViewById(R.id.swipe_refresh_whatsapp_saver);
        recyclerView = view.findViewById(R.id.recyclerViewMedia);
        emptyView = view.findViewById(R.id.tv_empty);
        mediaList = new ArrayList<>();
        // The load below runs synchronously within this call, so the spinner is switched on and
        // then off again before the view is returned.
        swipeRefresh.setRefreshing(true);
        loadMedia(
                new File(AppHelpers.appendExternalStoragePath(new StringBuilder(), StatusFragment.WHATSAPP_STATUS_PATH_BUSINESS)));

        // When no file matches, the empty text is shown and the grid hidden; the refresh container
        // stays, so a pull can find statuses that arrive later.
        if (mediaList.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            swipeRefresh.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            swipeRefresh.setVisibility(View.VISIBLE);
        }

        swipeRefresh.setRefreshing(false);

        // The same list is passed as both adapter arguments, whereas StatusFragment passes a
        // separate saved-folder list as the second.
        adapter = new StatusSaverAdapter(mediaList, mediaList, view.getContext());
        Log.e(logTag, "WPModel set in WP_Adapter");

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), 3));
        recyclerView.setAdapter(adapter);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mediaList.clear();
                loadMedia(
                        new File(
                                AppHelpers.appendExternalStoragePath(
                                        new StringBuilder(), StatusFragment.WHATSAPP_STATUS_PATH_BUSINESS)));
                // Each refresh builds a fresh adapter and layout manager over the same list
                // object, now refilled, and shows the empty text or the grid for it.
                adapter = new StatusSaverAdapter(mediaList, mediaList, view.getContext());
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), 3));
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                emptyView.setVisibility(mediaList.isEmpty() ? View.VISIBLE : View.GONE);
                recyclerView.setVisibility(mediaList.isEmpty() ? View.GONE : View.VISIBLE);
                swipeRefresh.setRefreshing(false);
            }
        });

        return view;
    }

    /**
     * Lists the folder once and keeps only names ending in ".jpg", ".gif" or ".mp4". The check is
     * case-sensitive, so "A.JPG" is skipped. If the path is missing or not a directory, listFiles
     * returns null and the list stays empty after the clear. Returns the shared mediaList itself,
     * not a copy.
     */
    public final ArrayList<FileParcelItem> loadMedia(final File file) {
        mediaList.clear();
        File[] files = file.listFiles();
        if (files != null) {
            Log.e("WP_Activity", "files not null");
            for (File file2 : files) {
                Log.e("WP_Activity", "file and files for loop");
                if (!file2.getName().endsWith(".jpg")
                        && !file2.getName().endsWith(".gif")
                        && !file2.getName().endsWith(".mp4")) {
                    continue;
                }
                if (!mediaList.contains(file2)) {
                    // media type 0 marks a video, 1 an image
                    FileParcelItem item = new FileParcelItem();
                    item.file = file2;
                    // For example, "clip.mp4" gets type 0, while "pic.jpg" and "anim.gif" both get
                    // type 1.
                    if (file2.getName().endsWith(".mp4")) {
                        item.mediaType = 0;
                    } else {
                        item.mediaType = 1;
                    }
                    mediaList.add(item);
                }
            }
        } else {
            Log.e("WP_Activity", "files is null");
        }
        return mediaList;
    }

}
