/*
 * Toggles the fragment's item order by title on each click. It first resets the date and size sort
 * flags and their label colours, then sorts the shared list and redraws the grid through the
 * adapter.
 */
package app.share;

import android.graphics.Color;
import android.util.Log;
import android.view.View;

import java.util.Collections;

public final class TitleSortToggleListener implements View.OnClickListener {

    public final ShareListFragment fragment;

    public void onClick(View view) {
        if (!this.fragment.dateAscending || !this.fragment.sizeAscending) {
            this.fragment.dateAscending = true;
            this.fragment.sizeAscending = true;
            this.fragment.dateSortText.setTextColor(Color.parseColor("#FF161616"));
            this.fragment.sizeSortText.setTextColor(Color.parseColor("#FF161616"));
        }
        String state;
        // Here the active-colour branch sorts with SortByTitleAscending, and the reset branch
        // sorts with SortByTitleDescending. Example: with titleAscending true, a click sorts
        // ascending and clears the flag; the next click sorts descending and sets it again.
        if (this.fragment.titleAscending) {
            this.fragment.titleAscending = false;
            this.fragment.titleSortText.setTextColor(Color.parseColor("#C103A9F4"));
            Collections.sort(this.fragment.items, SortByTitleAscending.INSTANCE);
             state="Toggled";
        } else {
            this.fragment.titleAscending = true;
            this.fragment.titleSortText.setTextColor(Color.parseColor("#FF161616"));
            Collections.sort(this.fragment.items, SortByTitleDescending.INSTANCE);
            state="Disabled";
        }
        Log.e("State", state);
        this.fragment.adapter.notifyDataSetChanged();
    }

    public TitleSortToggleListener(ShareListFragment statusListFragment) {
        this.fragment = statusListFragment;
    }
}
