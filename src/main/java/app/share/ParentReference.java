package app.share;

/**
 * Only stores the StatusFragment it was built with.
 */
public final class ParentReference implements StatusFragment.SortHolder.SelectionObserver {

    public final StatusFragment fragment;

    public ParentReference(StatusFragment statusListFragment) {
        this.fragment = statusListFragment;
    }
}
