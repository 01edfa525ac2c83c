package d.e.a.a.a.api;

import android.view.View;

/**
 * Listener for the saved-status grid's delete button; DownloadFragment implements it.
 */
public interface DeleteItemListener {
    void deleteItem(View view, int position);
}
