/*
 * Starts a cleaner scan for the tapped category row. The row's adapter position picks the task:
 * fixed runnables for rows 0 to 3, or a CleanerRunnable on the item's own path for any later row.
 * Each branch first checks the activity's permission. With permission, it records a type label on
 * the activity, builds a wait dialog and posts the runnable with that dialog. Without it, it only
 * asks for the permission.
 */
package app.statuses.adapter;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.view.Window;

import com.taldadex.statussaver.statussaverapp.statusdownloader.R;
import com.taldadex.statussaver.statussaverapp.statusdownloader.Whats.Cleaner.activitys.WhatsCleanerActivity;

import app.helper.AppHelpers;

import cleaner.tasks.AudioCleanerRunnable;
import cleaner.tasks.CleanerRunnable;
import cleaner.tasks.GifCleanerRunnable;
import cleaner.tasks.VoiceCleanerRunnable;
import cleaner.tasks.WallpaperCleanerRunnable;

import app.model.CategoryItem;

public class CategoryClickListener implements View.OnClickListener {

    /**
     * Only the adapter's listener field is read here, and it must hold a WhatsCleanerActivity.
     */
    public final CategoryAdapter adapter;
    public final CategoryAdapter.CategoryHolder holder;
    /**
     * Only the default branch reads this item. Rows 0 to 3 are chosen by position alone.
     */
    public final CategoryItem item;

    public CategoryClickListener(CategoryAdapter adapter, CategoryAdapter.CategoryHolder holder, CategoryItem item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The listener is the cleaner activity; each category shows a wait dialog and scans after a short delay
        switch (holder.getAdapterPosition()) {
            case 0:
                if (adapter.listener != null) {
                    // The cast throws ClassCastException if the listener is any other type.
                    WhatsCleanerActivity activity = (WhatsCleanerActivity) adapter.listener;
                    if (activity.isPermissionGranted()) {
                        // The dialog is built before the post and handed to the runnable, which
                        // then owns it.
                        Dialog dialog = AppHelpers.createDialog(activity, R.style.NewDialog, Window.FEATURE_NO_TITLE, R.layout.please_wait_dialog, false);
                        // selectedType is written on the activity before the post, so it is
                        // already set when the runnable runs.
                        activity.selectedType = "Audio";
                        // A Handler built with no arguments uses the calling thread's Looper.
                        // onClick runs on the main thread, so the runnable runs there about 500 ms
                        // later.
                        new Handler().postDelayed(new AudioCleanerRunnable(activity, dialog), 500L);
                    } else {
                        // No dialog is made and nothing is posted on this path. The tap only asks
                        // for the permission.
                        activity.requestPermission();
                    }
                }
                break;
            case 1:
                if (adapter.listener != null) {
                    WhatsCleanerActivity activity = (WhatsCleanerActivity) adapter.listener;
                    if (activity.isPermissionGranted()) {
                        Dialog dialog = AppHelpers.createDialog(activity, R.style.NewDialog, Window.FEATURE_NO_TITLE, R.layout.please_wait_dialog, false);
                        activity.selectedType = "Voice";
                        new Handler().postDelayed(new VoiceCleanerRunnable(activity, dialog), 500L);
                    } else {
                        activity.requestPermission();
                    }
                }

                break;
            case 2:
                if (adapter.listener != null) {
                    WhatsCleanerActivity activity = (WhatsCleanerActivity) adapter.listener;
                    if (activity.isPermissionGranted()) {
                        Dialog dialog = AppHelpers.createDialog(activity, R.style.NewDialog, Window.FEATURE_NO_TITLE, R.layout.please_wait_dialog, false);
                        activity.selectedType = "Wallpaper";
                        new Handler().postDelayed(new WallpaperCleanerRunnable(activity, dialog), 500L);
                    } else {
                        activity.requestPermission();
                    }
                }

                break;
            case 3:
                if (adapter.listener != null) {
                    WhatsCleanerActivity activity = (WhatsCleanerActivity) adapter.listener;
                    if (activity.isPermissionGranted()) {
                        Dialog dialog = AppHelpers.createDialog(activity, R.style.NewDialog, Window.FEATURE_NO_TITLE, R.layout.please_wait_dialog, false);
                        activity.selectedType = "Gif";
                        new Handler().postDelayed(new GifCleanerRunnable(activity, dialog), 500L);
                    } else {
                        activity.requestPermission();
                    }
                }

                break;
            default:
                if (adapter.listener != null) {
                    // For rows past index 3, the folder to clean comes from the item bound to this
                    // listener.
                    String path = item.path;
                    WhatsCleanerActivity activity = (WhatsCleanerActivity) adapter.listener;
                    if (activity.isPermissionGranted()) {
                        Dialog dialog = AppHelpers.createDialog(activity, R.style.NewDialog, Window.FEATURE_NO_TITLE, R.layout.please_wait_dialog, false);
                        activity.selectedType = "Default";
                        // Unlike the fixed tasks, CleanerRunnable also receives the row's path.
                        new Handler().postDelayed(new CleanerRunnable(activity, dialog, path), 500L);
                    } else {
                        activity.requestPermission();
                    }
                }
                break;
        }

    }
}
