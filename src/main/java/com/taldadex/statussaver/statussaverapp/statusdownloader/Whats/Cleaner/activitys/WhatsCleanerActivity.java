/*
 * Shows WhatsApp's media folders as category cards plus four summary entries, each labelled with a
 * recursive file count that onResume recomputes on the main thread. onCreate binds the views and,
 * when the "com.whatsapp" package is not installed, opens NoWAppActivity and finishes; otherwise
 * it starts loading an interstitial. A tap on a summary entry checks the storage permission,
 * records selectedType, shows the wait dialog and posts the matching runnable for half a second
 * later. openCategory either starts TabLayoutActivity_Status with the category name or, on the
 * counted call with an ad loaded, shows the ad and hands the start to CleanerCallbackTask.
 */
package com.taldadex.statussaver.statussaverapp.statusdownloader.Whats.Cleaner.activitys;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.taldadex.statussaver.statussaverapp.statusdownloader.R;
import com.taldadex.statussaver.statussaverapp.statusdownloader.utils.MyApplication;

import app.helper.AppHelpers;
import app.model.CategoryItem;
import app.status.fragment.StatusFragment;
import app.statuses.adapter.CategoryAdapter;
import cleaner.tasks.CleanerCallbackTask;
import cleaner.tasks.ClearImagesTask;
import cleaner.tasks.ClearOtherTask;
import cleaner.tasks.ClearStatusesTask;
import cleaner.tasks.ClearVideosTask;
import d.e.a.a.a.ads.AdHelper;

import java.io.File;
import java.util.ArrayList;

/**
 * Cleaner home: WhatsApp's media categories with their file counts. A tap (with the storage
 * permission) shows the wait dialog and runs the category's runnable, which calls selectCategory
 * and openCategory; every intersBackupNo-th opening passes the cleaner interstitial first.
 */
public class WhatsCleanerActivity extends AppCompatActivity implements CategoryAdapter.CategoryListener, View.OnClickListener {

    public static String TAG = WhatsCleanerActivity.class.getSimpleName();
    /**
     * Appended to the external storage root, so it begins and ends with a slash and folder names
     * follow it directly.
     */
    public static final String MEDIA_PATH = "/WhatsApp/Media/";

    /**
     * Labels that onClick stores in selectedType.
     */
    public String audioLabel = "Audio", voiceNotesLabel = "Voice", wallpapersLabel = "Wallpaper", gifsLabel = "Gif",
            customLabel = "Default", imagesLabel = "Images", videosLabel = "Videos", otherLabel = "Other", statusLabel = "Status";
    /**
     * selectedType is written by onClick; currentCategory and defaultMessage are written by
     * selectCategory.
     */
    public String selectedType, currentCategory, defaultMessage = "";
    public RecyclerView recyclerView;
    public TextView imagesView, videosView, statusView, otherView;
    public InterstitialAd admobInterstitial;
    public com.facebook.ads.InterstitialAd fbInterstitial;
    /**
     * Kept as a field because the Facebook listener built in reloadAd calls it when the ad is
     * dismissed.
     */
    public CleanerCallbackTask adCallback;
    /**
     * Counts only the openCategory calls that found an ad ready, since the increment sits behind
     * the adReady check; reset to 0 when an ad is shown.
     */
    public int openCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_whats_cleaner);
        recyclerView = findViewById(R.id.recyclerView_categories);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        imagesView = findViewById(R.id.textView_images);
        videosView = findViewById(R.id.textView_videos);
        statusView = findViewById(R.id.textView_status);
        otherView = findViewById(R.id.textView_other);
        imagesView.setOnClickListener(this);
        videosView.setOnClickListener(this);
        statusView.setOnClickListener(this);
        otherView.setOnClickListener(this);
        try {
            // Throws NameNotFoundException when the package is not installed; the returned info
            // itself is not used.
            getPackageManager().getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            // Without WhatsApp there is nothing to clean: the no-WhatsApp screen opens instead.
            startActivity(new Intent(this, NoWAppActivity.class));
            finish();
            // Returning here keeps a finishing activity from loading an ad.
            return;
        }
        reloadAd();
    }

    /**
     * Counts again on every return, so files deleted in a category's list are no longer counted.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Every category path below is this string followed by WhatsApp's folder name.
        String media = Environment.getExternalStorageDirectory() + MEDIA_PATH;
        ArrayList<CategoryItem> items = new ArrayList<>();
        // Positions 0 to 3 are fixed by CategoryClickListener; later items are opened by their path.
        items.add(category("Audio", media + "WhatsApp Audio", R.color.purple_500));
        items.add(category("Voice Notes", media + "WhatsApp Voice Notes", R.color.business_blue));
        items.add(category("Wallpapers", media + "WallPaper", R.color.cache_orange));
        items.add(category("GIFs", media + "WhatsApp Animated Gifs", R.color.teal_200));
        items.add(category("Stickers", media + "WhatsApp Stickers", R.color.whatsapp_green));
        // A new adapter on each resume carries the fresh counts.
        recyclerView.setAdapter(new CategoryAdapter(this, items, this));
        imagesView.setText("Images\n" + countFiles(new File(media + "WhatsApp Images")));
        videosView.setText("Videos\n" + countFiles(new File(media + "WhatsApp Video")));
        // Statuses are counted in StatusFragment's status folder, not under MEDIA_PATH.
        statusView.setText("Statuses\n" + countFiles(new File(Environment.getExternalStorageDirectory() + StatusFragment.WHATSAPP_STATUS_PATH)));
        otherView.setText("Documents\n" + countFiles(new File(media + "WhatsApp Documents")));
    }

    /**
     * A category card for the folder at path, with the folder's file count.
     */
    public static CategoryItem category(String name, String path, int colorRes) {
        // The count is stored as text, and every card gets the same ic_image_24 icon.
        return new CategoryItem(name, path, String.valueOf(countFiles(new File(path))), colorRes, R.drawable.ic_image_24);
    }

    /**
     * Files in the folder and its subfolders; hidden names (".nomedia") are skipped, a missing
     * folder counts 0.
     */
    public static int countFiles(File folder) {
        // listFiles returns null for a missing or unreadable folder, which counts as 0.
        File[] files = folder.listFiles();
        int count = 0;
        if (files != null) {
            for (File file : files) {
                if (!file.getName().startsWith(".")) {
                    // Example: a folder holding a.jpg, .nomedia and sub/ with b.jpg and c.jpg
                    // counts 1 + 0 + 2 = 3; a hidden subfolder is skipped with everything in it.
                    count += file.isDirectory() ? countFiles(file) : 1;
                }
            }
        }
        return count;
    }

    /**
     * The images, videos, statuses and other entries, handled as CategoryClickListener handles a card.
     */
    @Override
    public void onClick(View view) {
        // Only the write permission is checked, though both read and write are requested; this tap
        // ends after the request.
        if (!isPermissionGranted()) {
            requestPermission();
            return;
        }
        // Per AppHelpersTest the dialog is already showing and stays up on back; the runnable
        // receives it.
        Dialog dialog = AppHelpers.createDialog(this, R.style.NewDialog, Window.FEATURE_NO_TITLE, R.layout.please_wait_dialog, false);
        Runnable task;
        // Compared by identity with the bound views; any view other than the first three is
        // treated as the other entry.
        if (view == imagesView) {
            selectedType = imagesLabel;
            task = new ClearImagesTask(this, dialog);
        } else if (view == videosView) {
            selectedType = videosLabel;
            task = new ClearVideosTask(this, dialog);
        } else if (view == statusView) {
            selectedType = statusLabel;
            task = new ClearStatusesTask(this, dialog);
        } else {
            selectedType = otherLabel;
            task = new ClearOtherTask(this, dialog);
        }
        // Handler() binds to this thread's looper, so the runnable runs on the main thread 500 ms
        // later, after the dialog is up.
        new Handler().postDelayed(task, 500L);
    }

    public boolean isPermissionGranted() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
    }

    /**
     * Sets the category and message that the runnables read next.
     */
    public static void selectCategory(WhatsCleanerActivity activity, String label, String message) {
        // Static and given the activity explicitly, so the runnables can call it with the instance
        // they hold.
        activity.currentCategory = label;
        activity.defaultMessage = message;
    }

    /**
     * On every intersBackupNo-th call with a loaded cleaner interstitial, shows it and lets
     * CleanerCallbackTask open the category when it is dismissed; otherwise opens it now.
     */
    public void openCategory(String category, String message) {
        // An AdMob ad counts as ready once onAdLoaded has stored it; a Facebook ad only while
        // isAdLoaded reports true.
        boolean adReady = admobInterstitial != null || (fbInterstitial != null && fbInterstitial.isAdLoaded());
        // Example with intersBackupNo 3 and an ad ready each time: the first two calls open at
        // once, the third shows the ad and resets the count.
        if (adReady && ++openCount >= MyApplication.intersBackupNo) {
            openCount = 0;
            adCallback = new CleanerCallbackTask(this, category, message);
            if (admobInterstitial != null) {
                // Set before show, so the callback is in place when the ad closes.
                admobInterstitial.setFullScreenContentCallback(adCallback);
                admobInterstitial.show(this);
                // Dropped after showing, so this ad is not counted as ready again.
                admobInterstitial = null;
            } else {
                // Its dismissal reaches adCallback through the listener set in reloadAd.
                fbInterstitial.show();
            }
            return;
        }
        Intent intent = new Intent(this, TabLayoutActivity_Status.class);
        // The category name is the only extra; ShareListRulesTest starts this activity the same
        // way with "Status".
        intent.putExtra("category", category);
        startActivity(intent);
    }

    /**
     * Loads the cleaner interstitial that the "CleanInters" settings name, when they switch it on.
     */
    public void reloadAd() {
        // Nothing loads without a network, or when intersOnOffBackup is anything other than
        // exactly "ON"; calling equals on the literal also covers a null setting.
        if (!AdHelper.isNetworkConnected(this) || !"ON".equals(MyApplication.intersOnOffBackup)) {
            Log.e(TAG, "Clean Inters is Off");
        } else if ("FB".equals(MyApplication.adtypeIntersBackup)) {
            fbInterstitial = new com.facebook.ads.InterstitialAd(this, MyApplication.intersFBBackup);
            fbInterstitial.loadAd(fbInterstitial.buildLoadAdConfig().withAdListener(new AbstractAdListener() {
                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // openCategory assigns adCallback before it calls fbInterstitial.show, so the
                    // callback exists by the time the ad is dismissed.
                    adCallback.a();
                }
            }).build());
        } else if ("ADMB".equals(MyApplication.adtypeIntersBackup)) {
            InterstitialAd.load(this, MyApplication.intersAMBackup, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    // Stored only on a successful load; openCategory treats non-null as ready.
                    admobInterstitial = interstitialAd;
                }
            });
        }
    }
}
