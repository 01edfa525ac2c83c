package com.karumi.dexter.listener;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

public class SnackbarUtils {
    /**
     * Hosts the snackbar in the parent found from the view (Snackbar.make walks up to a
     * CoordinatorLayout or the window content view, else takes the last FrameLayout passed, and
     * throws IllegalArgumentException when none exists), then shows it. A snackbar already current
     * is rescheduled, not duplicated.
     */
    public static void show(View view, String text, int duration, String actionText, View.OnClickListener listener,
            BaseTransientBottomBar.BaseCallback<Snackbar> callback) {
        Snackbar snackbar = Snackbar.make(view, text, duration);
        // The action is changed only when both text and listener are given. An empty text hides
        // the action and drops its listener.
        if (actionText != null && listener != null) {
            snackbar.setAction(actionText, listener);
        }
        if (callback != null) {
            snackbar.addCallback(callback);
        }
        snackbar.show();
    }
}
