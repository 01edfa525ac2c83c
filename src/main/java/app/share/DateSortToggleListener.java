/*
 * Toggles the fragment's shared item list between ascending and descending modifiedTime order on
 * each click. It first resets the title and size sort flags and their label colours, so only the
 * date label can show the active colour. It then redraws the grid through the adapter.
 */
package app.share;

import android.graphics.Color;
import android.util.Log;
import android.view.View;

import java.util.Collections;

public final class DateSortToggleListener implements View.OnClickListener {

    public final ShareListFragment fragment;

    /**
     * Example: with dateAscending true, a click sorts newest first and clears the flag. The next
     * click sorts oldest first and sets the flag again.
     */
    public void onClick(View view) {
        if (!this.fragment.titleAscending || !this.fragment.sizeAscending) {
            this.fragment.titleAscending = true;
            this.fragment.sizeAscending = true;
            this.fragment.titleSortText.setTextColor(Color.parseColor("#FF161616"));
            this.fragment.sizeSortText.setTextColor(Color.parseColor("#FF161616"));
        }
        if (this.fragment.dateAscending) {
            this.fragment.dateAscending = false;
            this.fragment.dateSortText.setTextColor(Color.parseColor("#C103A9F4"));
            Collections.sort(this.fragment.items, SortByDateDescending.INSTANCE);
        } else {
            this.fragment.dateAscending = true;
            this.fragment.dateSortText.setTextColor(Color.parseColor("#FF161616"));
            Collections.sort(this.fragment.items, SortByDateAscending.INSTANCE);
            Log.e("State", "Disabled");

        }
        this.fragment.adapter.notifyDataSetChanged();
    }

    public DateSortToggleListener(ShareListFragment statusListFragment) {
        this.fragment = statusListFragment;
    }
}
