package com.karumi.dexter.listener;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.karumi.dexter.R;

import d.c.b.c.z.SnackbarManager;
import d.c.b.c.z.o;

import java.util.ArrayList;

public class SnackbarUtils {
    /**
     * Hosts the snackbar in the parent found from the view, then hands it to SnackbarManager under
     * its lock. A snackbar already current there is rescheduled, not duplicated.
     */
    public static void show(View view, String text, int duration, String actionText, View.OnClickListener listener,
            BaseTransientBottomBar.f_2<Snackbar> callback) {
        int[] styleAttrs = Snackbar.u;
        ViewGroup group = null;
        // Walk up from the view: a CoordinatorLayout or the window content view is taken at once,
        // otherwise the last FrameLayout passed on the way up is used.
        while (true) {
            l2: {
                if (!(view instanceof CoordinatorLayout)) {
                    if (view instanceof FrameLayout) {
                        if (view.getId() == android.R.id.content) {
                            break l2;
                        }
                        group = (ViewGroup) view;
                    }
                    if (view != null) {
                        ViewParent parent = view.getParent();
                        if (parent instanceof View) {
                            view = (View) parent;
                        } else {
                            view = null;
                        }
                    }
                    // The walk ends at the first parent that is not a View. The result is then the
                    // last FrameLayout passed, or null if none was met.
                    if (view == null) {
                        break;
                    }
                    continue;
                }
            }
            group = (ViewGroup) view;
            break;
        }
        // Only reached when no CoordinatorLayout, content view or FrameLayout exists anywhere
        // above the view.
        if (group == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }
        Context context = group.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        TypedArray array = context.obtainStyledAttributes(Snackbar.u);
        int resourceId = array.getResourceId(0, -1);
        int resourceId1 = array.getResourceId(1, -1);
        // Both resource ids are read before recycling; the array is not touched after this line.
        array.recycle();
        // The mtrl layout needs both attributes 0 and 1 of Snackbar.u to resolve; if either is -1,
        // the design layout is used. attachToRoot is false, so the layout is not added to the
        // group here.
        SnackbarContentLayout layout = (SnackbarContentLayout) inflater.inflate((resourceId != -1 && resourceId1 != -1
                ? 1 : 0) != 0 ? R.layout.mtrl_layout_snackbar_include : R.layout.design_layout_snackbar_include, group,
                false);
        Snackbar snackbar = new Snackbar(context, group, layout, layout);
        ((SnackbarContentLayout) snackbar.c_4.getChildAt(0)).getMessageView().setText(text);
        snackbar.e = duration;
        // The action is changed only when both text and listener are given. An empty text hides
        // the action and drops its listener.
        if (actionText != null && listener != null) {
            TextView actionView = ((SnackbarContentLayout) snackbar.c_4.getChildAt(0)).getActionView();
            if (!TextUtils.isEmpty(actionText)) {
                snackbar.t = true;
                actionView.setVisibility(0);
                actionView.setText(actionText);
                actionView.setOnClickListener(new o(snackbar, listener));
            } else {
                actionView.setVisibility(8);
                actionView.setOnClickListener(null);
                snackbar.t = false;
            }
        }
        if (callback != null) {
            // The callback list is created on first use, so a null list means no callbacks were
            // added.
            if (snackbar.m == null) {
                snackbar.m = new ArrayList<>();
            }
            snackbar.m.add(callback);
        }
        SnackbarManager manager = SnackbarManager.b();
        int snackbarDuration = snackbar.i();
        SnackbarManager.b_2 managerCallback = snackbar.o_2;
        synchronized (manager.a) {
            // Already current: the record takes the new value of snackbar.i(), and its pending
            // messages on manager.b are removed before manager.g reschedules it.
            if (manager.c(managerCallback)) {
                SnackbarManager.c_2 record = manager.c;
                record.b = snackbarDuration;
                manager.b.removeCallbacksAndMessages(record);
                manager.g(manager.c);
            } else {
                // Otherwise this snackbar becomes manager.d, reusing the existing record if it is
                // already there.
                if (manager.d(managerCallback)) {
                    manager.d.b = snackbarDuration;
                } else {
                    manager.d = new SnackbarManager.c_2(snackbarDuration, managerCallback);
                }
                SnackbarManager.c_2 record = manager.c;
                // manager.c is cleared and manager.h() runs when there is no current record, or
                // when manager.a(record, 4) returns false.
                if (record == null || !manager.a(record, 4)) {
                    manager.c = null;
                    manager.h();
                }
            }
        }
    }
}
