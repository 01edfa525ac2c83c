package app.share;

import android.widget.CompoundButton;

/**
 * Copies the checkbox state onto every item's selected flag. An empty list changes nothing.
 */
public final class SelectAllCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final ShareListFragment fragment;

    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (isChecked) {
            for (int item = 0; item < this.fragment.items.size(); item++) {
                this.fragment.items.get(item).selected = true;
            }
        } else {
            for (int item = 0; item < this.fragment.items.size(); item++) {
                this.fragment.items.get(item).selected = false;
            }
        }
        // Runs for both states, so a check or an uncheck reaches the adapter, and the grid's
        // selection listener once with the whole list (rebinding a row does not tell it).
        this.fragment.adapter.notifyDataSetChanged();
        if (this.fragment.adapter.listener != null)
        this.fragment.adapter.listener.onSelectionChanged(compoundButton, this.fragment.items);
    }

    public SelectAllCheckListener(ShareListFragment statusListFragment) {
        this.fragment = statusListFragment;
    }
}
