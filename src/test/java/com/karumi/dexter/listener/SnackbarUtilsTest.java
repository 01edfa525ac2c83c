/*
 * Checks SnackbarUtils.show inside a Robolectric-built SplashActivity, with the snackbar attached
 * to the activity's content view. The click listener and both callback methods append to one
 * events list, so a single final assertion fixes which events fire and their order: shown, then
 * action, then dismissed with the action dismiss event.
 */
package com.karumi.dexter.listener;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.taldadex.statussaver.statussaverapp.statusdownloader.activitys.SplashActivity;
import com.taldadex.statussaver.statussaverapp.statusdownloader.utils.AppStartAdsTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** SnackbarUtils.show shows the text with its action and tells the callback. */
@RunWith(RobolectricTestRunner.class)
public class SnackbarUtilsTest {
    /**
     * Runs once, before any activity in this class is built.
     */
    @BeforeClass
    public static void remoteSettings() throws IOException {
        AppStartAdsTest.useTree();
    }

    @Test
    public void showsTextAndActionAndTellsTheCallback() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        final List<String> events = new ArrayList<>();
        // LENGTH_INDEFINITE keeps the snackbar up until something dismisses it, so the only
        // dismiss event expected is the one the action click causes.
        SnackbarUtils.show(activity.findViewById(android.R.id.content), "Status saved", Snackbar.LENGTH_INDEFINITE, "Undo",
                view -> events.add("action"), new BaseTransientBottomBar.BaseCallback<Snackbar>() {
                    @Override
                    public void onShown(Snackbar snackbar) {
                        events.add("shown");
                    }

                    @Override
                    public void onDismissed(Snackbar snackbar, int event) {
                        events.add("dismissed " + event);
                    }
                });
        // 500 ms of main-looper time lets the show animation finish and onShown fire before the
        // text view is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Status saved", text.getText().toString());
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        // A second idle lets the dismiss run, so onDismissed has been called before the list is
        // compared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(Arrays.asList("shown", "action", "dismissed " + Snackbar.Callback.DISMISS_EVENT_ACTION), events);
    }
}
