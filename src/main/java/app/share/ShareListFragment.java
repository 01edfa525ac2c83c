/*
 * Shows one folder's files in a three-column grid and hands the page itself to small listener
 * classes that read and change its public fields. onCreateView reads the "path" argument, binds
 * the views, attaches the sort, select-all and action listeners, registers a ShareDialogHost for
 * this page and starts LoadFilesTask. The task scans the folder off the main thread and then, back
 * on it, refills items, clears selectedItems and installs a new MediaAdapter, so adapter is null
 * until the first load has finished. items and selectedItems are the state that the sort, select
 * and delete listeners share through this page.
 */
package app.share;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.taldadex.statussaver.statussaverapp.statusdownloader.R;
import com.taldadex.statussaver.statussaverapp.statusdownloader.Whats.Cleaner.activitys.TabLayoutActivity_Status;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;

import app.model.MediaItem;
import app.statuses.adapter.MediaAdapter;

/**
 * One page of the cleaner: the files of the folder in the "path" argument (relative to external
 * storage) in a grid, with select all, the date / size / title sorts, and the action button that
 * deletes the selection after a confirmation.
 */
public class ShareListFragment extends Fragment {

    /**
     * Appended directly to the external storage root with no separator added, so it starts with a
     * slash, as in "/WhatsApp/Media/.Statuses".
     */
    public String folderPath;
    public int selectedTab;
    /**
     * The adapter's backing list; the sort and delete listeners reorder or shrink it and then
     * refresh the adapter.
     */
    public ArrayList<MediaItem> items = new ArrayList<>();
    /**
     * Items the user has marked; DeleteSelectedListener deletes exactly these files and then
     * empties the list.
     */
    public ArrayList<MediaItem> selectedItems = new ArrayList<>();
    public MediaAdapter adapter;
    public RecyclerView recyclerView;
    public TextView dateSortText, sizeSortText, titleSortText;
    // true is each sort's reset state
    public boolean dateAscending = true, sizeAscending = true, titleAscending = true;
    public Button actionButton;
    public CheckBox openAppCheckBox;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_share_list, container, false);
        // The page must be created with arguments that hold "path".
        folderPath = getArguments().getString("path");
        recyclerView = view.findViewById(R.id.recycler_view_files);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        dateSortText = view.findViewById(R.id.sort_date);
        sizeSortText = view.findViewById(R.id.sort_size);
        titleSortText = view.findViewById(R.id.sort_title);
        actionButton = view.findViewById(R.id.action_button);
        openAppCheckBox = view.findViewById(R.id.open_app_checkbox);

        dateSortText.setOnClickListener(new DateSortToggleListener(this));
        sizeSortText.setOnClickListener(new SizeSortToggleListener(this));
        titleSortText.setOnClickListener(new TitleSortToggleListener(this));
        ((CheckBox) view.findViewById(R.id.select_all)).setOnCheckedChangeListener(new SelectAllCheckListener(this));
        actionButton.setOnClickListener(new DeleteConfirmListener(this));

        // The activity's tab listener reaches the page created last through this host.
        TabLayoutActivity_Status.sharedListener = new ShareDialogHost(this);
        // The ParentReference becomes the selection listener of the adapter the task builds; the
        // task keeps only a weak reference to this page.
        new LoadFilesTask(this, new ParentReference(this)).execute(folderPath);
        return view;
    }

    /**
     * What TabLayoutActivity_Status.sharedListener holds: the page the tab listener acts on.
     */
    public static class ShareDialogHost implements TabLayoutActivity_Status.FragmentCallback {
        public final ShareListFragment fragment;

        public ShareDialogHost(ShareListFragment fragment) {
            this.fragment = fragment;
        }
    }

    /**
     * Lists the folder's files in the background, newest first, then shows them in the page's
     * grid with the given selection listener.
     */
    public static class LoadFilesTask extends AsyncTask<String, Void, ArrayList<MediaItem>> {
        /**
         * Weak, so a pending scan does not keep a destroyed page reachable; onPostExecute drops
         * its result when the page is gone.
         */
        public final WeakReference<ShareListFragment> fragmentRef;
        public final MediaAdapter.MediaSelectionListener listener;

        public LoadFilesTask(ShareListFragment fragment, MediaAdapter.MediaSelectionListener listener) {
            this.fragmentRef = new WeakReference<>(fragment);
            this.listener = listener;
        }

        @Override
        protected ArrayList<MediaItem> doInBackground(String... paths) {
            ArrayList<MediaItem> list = new ArrayList<>();
            // listFiles returns null for a missing or unreadable folder, which leaves the list
            // empty.
            File[] files = new File(Environment.getExternalStorageDirectory() + paths[0]).listFiles();
            if (files != null) {
                for (File file : files) {
                    // Subfolders and names starting with a dot, such as ".nomedia", are left out.
                    if (file.isFile() && !file.getName().startsWith(".")) {
                        MediaItem item = new MediaItem();
                        item.title = file.getName();
                        item.path = file.getAbsolutePath();
                        item.size = file.length();
                        item.modifiedTime = file.lastModified();
                        list.add(item);
                    }
                }
            }
            // Newest first: files modified at 3000 s, 2000 s and 1000 s come out in that order, as
            // ShareListRulesTest checks.
            Collections.sort(list, new DescendingDateComparator(this));
            return list;
        }

        @Override
        protected void onPostExecute(ArrayList<MediaItem> list) {
            ShareListFragment fragment = fragmentRef.get();
            // Page destroyed or detached: the scan result is discarded and nothing is touched.
            if (fragment == null || fragment.getContext() == null) {
                return;
            }
            // Refilled in place, so items keeps its identity and the new adapter below is given
            // this same list.
            fragment.items.clear();
            fragment.items.addAll(list);
            // A fresh load starts with nothing selected; the new MediaItem objects carry no
            // earlier selection.
            fragment.selectedItems.clear();
            fragment.adapter = new MediaAdapter(1, fragment.getContext(), fragment.items, listener);
            fragment.recyclerView.setAdapter(fragment.adapter);
        }
    }
}
