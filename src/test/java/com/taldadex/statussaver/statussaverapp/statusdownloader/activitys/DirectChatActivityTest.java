/*
 * Drives DirectChatActivity through its fields and cards. The WhatsApp and Business cards start an
 * ACTION_VIEW intent aimed at that package, with the country code, number and encoded message in
 * its data. The Business card only toasts while its package is absent, an empty number sets an
 * error on the phone field, and the cache card empties the cache directory with one toast. start
 * builds the activity and drains the looper, and install registers a package with the shadow
 * package manager.
 */
package com.taldadex.statussaver.statussaverapp.statusdownloader.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.taldadex.statussaver.statussaverapp.statusdownloader.utils.AppStartAdsTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;

/** Direct chat opens WhatsApp or WhatsApp Business for the typed number, and clears the cache. */
@RunWith(RobolectricTestRunner.class)
public class DirectChatActivityTest {
    @BeforeClass
    public static void remoteSettings() throws IOException {
        AppStartAdsTest.useTree();
    }

    @Test
    public void opensTheChatInTheChosenApp() {
        DirectChatActivity chat = start();
        install(chat, "com.whatsapp");
        chat.phoneEditText.setText("9876543210");
        // A space and an ampersand check that the message is encoded as %20 and %26 in the text
        // parameter.
        chat.messageEditText.setText("hi & bye");

        chat.whatsAppCardView.performClick();
        Intent intent = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("com.whatsapp", intent.getPackage());
        // The country code is written straight before the number, with no separator.
        assertEquals("http://api.whatsapp.com/send?phone=" + chat.countryCode + "9876543210&text=hi%20%26%20bye",
                intent.getDataString());

        chat.cardViewBusiness.performClick();
        // With only com.whatsapp installed, the Business card starts nothing.
        assertNull(shadowOf(chat).getNextStartedActivity());
        assertEquals("WhatsApp Business not installed on your device", ShadowToast.getTextOfLatestToast());
        // Installing after the activity is built still takes effect, so the package is looked up
        // at each click.
        install(chat, "com.whatsapp.w4b");
        chat.cardViewBusiness.performClick();
        assertEquals("com.whatsapp.w4b", shadowOf(chat).getNextStartedActivity().getPackage());
    }

    @Test
    public void emptyNumberShowsAnError() {
        DirectChatActivity chat = start();
        install(chat, "com.whatsapp");
        chat.messageEditText.setText("hi");
        chat.whatsAppCardView.performClick();
        assertEquals("Phone Number is required", chat.phoneEditText.getError().toString());
        assertNull(shadowOf(chat).getNextStartedActivity());
    }

    @Test
    public void cacheCardClearsTheCache() throws IOException {
        DirectChatActivity chat = start();
        // A file in a subfolder checks that deletion reaches below the top level of the cache.
        File cached = new File(chat.getCacheDir(), "glide/x.bin");
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());
        chat.cacheCardView.performClick();
        assertFalse(cached.exists());
        assertEquals("Cache Delete Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount()); // one for the whole cache, not one per entry
        chat.cacheCardView.performClick();
        assertEquals(2, ShadowToast.shownToastCount()); // an empty cache is confirmed too
    }

    static DirectChatActivity start() {
        DirectChatActivity chat = Robolectric.buildActivity(DirectChatActivity.class).setup().get();
        // Idling lets work the activity posted during setup finish before the test touches its
        // views.
        shadowOf(Looper.getMainLooper()).idle();
        return chat;
    }

    static void install(DirectChatActivity chat, String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(chat.getPackageManager()).installPackage(info);
    }
}
