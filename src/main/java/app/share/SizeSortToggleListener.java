/*
 * Toggles the fragment's items between descending and ascending size order on each click. It first
 * resets the date and title sort flags and their label colours, so only the size label can show
 * the active colour. It then redraws the grid.
 */
package app.share;

import android.graphics.Color;
import android.util.Log;
import android.view.View;

import java.util.Collections;

public final class SizeSortToggleListener implements View.OnClickListener {

    public final ShareListFragment fragment;

    public void onClick(View view) {
        if (!this.fragment.dateAscending || !this.fragment.titleAscending) {
            this.fragment.dateAscending = true;
            this.fragment.titleAscending = true;
            this.fragment.dateSortText.setTextColor(Color.parseColor("#FF161616"));
            this.fragment.titleSortText.setTextColor(Color.parseColor("#FF161616"));
        }
        String state;
        // Example: with sizeAscending true, the next click sorts largest first and clears the
        // flag. A second click sorts smallest first, sets the flag back and logs "Disabled".
        if (this.fragment.sizeAscending) {
            this.fragment.sizeAscending = false;
            this.fragment.sizeSortText.setTextColor(Color.parseColor("#C103A9F4"));
            Collections.sort(this.fragment.items, SortBySizeDescending.INSTANCE);
            state="Toggled";
        } else {
            this.fragment.sizeAscending = true;
            this.fragment.sizeSortText.setTextColor(Color.parseColor("#FF161616"));
            Collections.sort(this.fragment.items, SortBySizeAscending.INSTANCE);
            state="Disabled";
        }
        Log.e("State", state);
        this.fragment.adapter.notifyDataSetChanged();
    }

    public SizeSortToggleListener(ShareListFragment statusListFragment) {
        this.fragment = statusListFragment;
    }
}
