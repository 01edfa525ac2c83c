/*
 * Shows one status image or video named by intent extras, lets the user copy its file into a
 * folder on external storage, and puts an interstitial ad in front of leaving the screen. onCreate
 * reads the extras and lists the files already in that folder so the download button can start as
 * done. It then picks which layout to show, wires the back and download buttons, sets up a banner
 * and asks for storage permissions. Both the back button and onBackPressed go through
 * showInterstitial, which uses a count kept in SharedPreferences to decide between showing an ad
 * and leaving at once. loadInterstitial fills fbInterstitial or admobInterstitial, which
 * showInterstitial later reads.
 */
package com.taldadex.statussaver.statussaverapp.statusdownloader.activitys;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.taldadex.statussaver.statussaverapp.statusdownloader.R;
import com.taldadex.statussaver.statussaverapp.statusdownloader.utils.MyApplication;

import d.c.b.b.a.f_2;
import d.c.b.b.a.m;
import d.c.d.o.g_2;
import app.ads.WPViewConfigListener;
import d.e.a.a.a.ads.AdHelper;
import d.e.a.a.a.parcel.FileParcelItem;

import com.bumptech.glide.Glide;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class WPViewStatusActivity extends AppCompatActivity {
    public static String LOG_TAG = WPViewStatusActivity.class.getSimpleName();
    /**
     * statusFolderName starts and ends with a slash, so it can be appended straight to the storage
     * root and a file name appended after it. videoPath and imagePath hold flag extras that are
     * compared with videoType and imageType; the media itself is always found through statusUrl.
     */
    public String statusUrl,imagePath,videoPath,fileName,statusFolderName = "/WP Status Saver/",imageType = "image",videoType = "video";
    public VideoView videoView;
    public ImageView imageView,backButton,downloadButton,customAdImage;
    public ConstraintLayout imageLayout,videoLayout;
    public MediaController mediaController;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * adCountPrefKey names the SharedPreferences file, and fullStatusCountKey names the int in it
     * that counts back presses between interstitials.
     */
    public String adCountPrefKey = "MAINADSCOUNT",fullStatusCountKey = "WPFULLSTATUSCOUNT";
    /**
     * Only showInterstitial writes this, as the next value it stores when no ad is tried.
     */
    public int adCounter = 1;
    /**
     * Holds the .jpg, .gif and .mp4 files already saved in the status folder, which are used only
     * to match fileName below.
     */
    public ArrayList<FileParcelItem> statusFiles;
    public InterstitialAd fbInterstitial;
    public Ad fbInterstitialAd;
    public RelativeLayout bannerContainer;
    public LinearLayout bannerContainerFb;
    /**
     * For showInterstitial to try an ad, interstitialState must equal adSwitchOn and adProvider
     * must equal facebookKey or admobKey. This class only reads these fields.
     */
    public String admobKey = "ADMB",facebookKey = "FB",adSwitchOn = "ON",admobInterstitialId, adProvider,interstitialCountText,fbInterstitialId,interstitialState;
    public d.c.b.b.a.a0.a admobInterstitial;
    /**
     * Back-press count at which showInterstitial tries an ad; this class only reads it.
     */
    public int adShownCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wp_view_status);

        FirebaseAnalytics.getInstance(this);

        // The editor is kept as a field and reused for every count write in showInterstitial.
        prefs = this.getSharedPreferences(adCountPrefKey, Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        videoView = findViewById(R.id.videoView);
        imageView = findViewById(R.id.imageView_img);
        backButton = findViewById(R.id.imageView_back);
        downloadButton = findViewById(R.id.imageView_download);
        imageLayout = findViewById(R.id.constraintLayout_image);
        videoLayout = findViewById(R.id.constraintLayout_video);
        customAdImage = findViewById(R.id.imageView_custom_ads);
        bannerContainer = findViewById(R.id.banner_container);
        bannerContainerFb = findViewById(R.id.banner_container_fb);

        Intent intent = getIntent();
        // For a video the "video" extra holds the literal "video"; for an image the "image" extra
        // holds "image".
        videoPath = intent.getStringExtra("video");
        imagePath = intent.getStringExtra("image");
        statusUrl = intent.getStringExtra("Url");
        fileName = intent.getStringExtra("fileName");

        Log.e(LOG_TAG,"fileName = "+fileName+" --- URL = "+statusUrl);

        statusFiles = new ArrayList<>();
        // Downloads are copied to this folder. listFiles returns null when the folder is missing
        // or unreadable, and that case leaves statusFiles empty.
        final File file = new File(Environment.getExternalStorageDirectory().toString() + statusFolderName);
        statusFiles.clear();
        final File[] files = file.listFiles();

        if (files != null) {
            Log.e(LOG_TAG,"files not null");
            for (File singleFile : files) {
                Log.e(LOG_TAG,"file and files for loop");
                // Only these three suffixes are counted; any other file in the folder is skipped.
                if (singleFile.getName().endsWith(".jpg") || singleFile.getName().endsWith(".gif") ||
                        singleFile.getName().endsWith(".mp4")) {

                    if(!statusFiles.contains(singleFile)){
                        FileParcelItem item = new FileParcelItem();
                        item.file = singleFile;
                        // mediaType is 0 for .mp4 and 1 for .jpg and .gif.
                        if (singleFile.getName().endsWith(".mp4")){
                            item.mediaType = 0;
                        }else{
                            item.mediaType = 1;
                        }
                        statusFiles.add(item);
                    }
                }
            }
        }else{
            Log.e(LOG_TAG,"files is null");
        }

        // Fetches the ad settings for this screen's back interstitial. WPViewConfigListener receives
        // the result for this activity.
        g_2.a().b("Z Status Saver")
                .b("ADS")
                .b("FullVidBackInters")
                .a(new WPViewConfigListener(this));


        // A name match changes the icon to the completed one, disables the button and ends the
        // loop. An empty list leaves the button as the layout defines it.
        for (int i1 = 0; i1 < statusFiles.size(); i1++){
            // Only bare names are compared, so an incoming "abc.jpg" matches any saved file named
            // "abc.jpg", whatever its content.
            if (fileName.equals(statusFiles.get(i1).file.getName())){
                downloadButton.setImageResource(R.drawable.ic_down_complate_24);
                downloadButton.setEnabled(false);
                downloadButton.setClickable(false);
                break;
            }else {
                downloadButton.setEnabled(true);
                downloadButton.setClickable(true);
            }
        }


        // Video wins when both flags are set. The image branch runs only when the video flag is
        // not "video" and the image flag is "image"; if neither matches, both layouts keep the
        // visibility the layout file gives them.
        if (videoType.equals(videoPath)) {
            videoLayout.setVisibility(View.VISIBLE);
            imageLayout.setVisibility(View.GONE);

            try {
                mediaController = new MediaController(this);
                mediaController.setAnchorView(videoView);
                videoView.setMediaController(mediaController);
                // statusUrl is parsed as a URI here, while the download handler treats the same
                // string as a file path.
                videoView.setVideoURI(Uri.parse(statusUrl));
                videoView.start();

            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "Failed: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (imageType.equals(imagePath)) {
            videoLayout.setVisibility(View.GONE);
            imageLayout.setVisibility(View.VISIBLE);

            // While Glide loads statusUrl the placeholder icon shows, and on failure the info icon
            // replaces it.
            Glide.with(this).load(statusUrl)
                    .error(R.drawable.ic_info_24)
                    .placeholder(R.drawable.ic_image_24)
                    .into(imageView);

        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The video is paused first so it does not keep playing behind the ad or while the
                // screen closes.
                if (videoType.equals(videoPath)) {
                    videoView.pause();
                }
                showInterstitial();
            }
        });


        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Log.e(LOG_TAG,"onDownClick");

                    // For a storage root of /storage/emulated/0 this gives "/storage/emulated/0/WP
                    // Status Saver/", ending in a slash.
                    String root = Environment.getExternalStorageDirectory().getAbsolutePath() + statusFolderName;
                    File myDir = new File(root);

                    boolean isDirectoryCreated = myDir.exists();

                    if (!isDirectoryCreated){
                        // mkdir creates only the last path level, whose parent is the storage
                        // root.
                        isDirectoryCreated = myDir.mkdir();
                    }

                    if (isDirectoryCreated){
                        Log.e(LOG_TAG,"Folder Already Created");
                    }

                    // statusUrl is used as a local file path here, so the copy needs a readable
                    // file at that path.
                    File file = new File(statusUrl);

                    String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + statusFolderName;

                    File newFile = new File(dir);

                    // A failed copy goes on to the error toast below and leaves the button enabled.
                    try {
                        // The source file is copied into the folder under its own name, so it can
                        // be found again by name on the next visit.
                        FileUtils.copyFileToDirectory(file,newFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                        Log.e(LOG_TAG,"IOException - "+e.getMessage());
                        throw e;
                    }

                    // dir ends with a slash, so dir plus the name, such as ".../WP Status
                    // Saver/abc.mp4", is where the copy landed. Both callbacks are empty, so
                    // nothing waits for the scan to finish.
                    MediaScannerConnection.scanFile(v.getContext(),
                            new String[]{dir+file.getName()}, new String[]{"*/*"},
                            new MediaScannerConnection.MediaScannerConnectionClient() {

                                @Override
                                public void onMediaScannerConnected() {
                                }

                                @Override
                                public void onScanCompleted(String path, Uri uri) {
                                }
                            });

                    // The success toast appears once the scan has been requested, not after the
                    // scan completes.
                    Toast.makeText(v.getContext(), v.getContext().getResources().getString(R.string.save_successful_message), Toast.LENGTH_LONG).show();

                    // After a successful copy the button shows the same completed icon and
                    // disabled state that onCreate sets for a file already in the folder.
                    downloadButton.setImageResource(R.drawable.ic_down_complate_24);
                    downloadButton.setEnabled(false);

                } catch (Exception e) {
                    // Any failure in the handler lands here, including the IOException rethrown
                    // from the copy; the button stays enabled, so the user can retry.
                    e.printStackTrace();
                    Log.e(LOG_TAG, "onClick: Error:" + e.getMessage());
                    Toast.makeText(v.getContext(), v.getContext().getResources().getString(R.string.save_error_message), Toast.LENGTH_LONG).show();
                }
            }
        });

        // Banner ads load only with a network connection and when bannerOnOff is "ON". Exactly one
        // of the AdMob, Facebook or custom containers stays visible.
        if (AdHelper.isNetworkConnected(this)) {
            // The MyApplication values are compared as literal strings; a null bannerOnOff counts
            // as off and leaves all three containers as the layout defines them.
            if ("ON".equals(MyApplication.bannerOnOff)) {
                if ("ADMB".equals(MyApplication.adtypeBanner)) {
                    // AdMob was chosen, so the Facebook container and the custom image are hidden.
                    customAdImage.setVisibility(View.GONE);
                    bannerContainerFb.setVisibility(View.GONE);
                    AdHelper.showAdmobBanner(this, bannerContainer);

                    Log.e(LOG_TAG, "ADMB is ON");

                } else if ("FB".equals(MyApplication.adtypeBanner)) {
                    // Facebook was chosen, so the AdMob container and the custom image are hidden.
                    bannerContainer.setVisibility(View.GONE);
                    customAdImage.setVisibility(View.GONE);
                    AdHelper.showFacebookBanner(this, bannerContainerFb);

                    Log.e(LOG_TAG, "FB is ON");
                } else {
                    // Any other adtypeBanner value, null included, falls here and shows the custom
                    // image ad.
                    bannerContainer.setVisibility(View.GONE);
                    bannerContainerFb.setVisibility(View.GONE);

                    Log.e(LOG_TAG, "ADMB FB is OFF - Custom ON");

                    Glide.with(this).load(MyApplication.customImgAd)
                            .placeholder(R.color.purple_500)
                            .into(customAdImage);

                    customAdImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A tap opens customUrl with ACTION_VIEW, leaving it to whatever app
                            // handles that URI.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MyApplication.customUrl)));
                        }
                    });
                }

            }
        }else {
            // Offline, no banner is requested and the containers keep their layout visibility.
            Log.e(LOG_TAG,"Internet Not Connect");
        }

        // The result of this request is only logged; the download handler runs whether or not the
        // permissions were granted.
        Dexter.withActivity(this).withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            Log.e(LOG_TAG,"Permission Granted");
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {token.continuePermissionRequest();
                    }
                }).check();

    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called here. The screen closes only through the dispatcher
        // calls inside showInterstitial, or after an ad is dismissed.
        if (videoType.equals(videoPath)) {
            videoView.pause();
        }
        showInterstitial();
    }

    /**
     * The provider string picks the branch. facebookKey uses placementId and admobKey uses
     * admobUnitId; any other value, null included, only logs.
     */
    public void loadInterstitial(final String placementId, final String admobUnitId, final String provider) {
        if (facebookKey.equals(provider)) {
            // Each call builds a new instance and replaces the previous fbInterstitial reference.
            fbInterstitial = new InterstitialAd(this, placementId);
            AbstractAdListener interstitialAdListener = new AbstractAdListener() {
                @Override
                public void onAdLoaded(Ad ad) {
                    Log.d(LOG_TAG, "FB Interstitial ad is loaded and ready to be displayed!");
                    // The loaded ad is kept in fbInterstitialAd, which showInterstitial compares
                    // against fbInterstitial.
                    fbInterstitialAd = ad;
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    Log.e(LOG_TAG, "FB Interstitial ad failed to load: " + adError.getErrorMessage());
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    Log.e(LOG_TAG, "FB Inter FB onDismissed");
                    // After a dismissal, the back dispatcher runs first. Unless that left the screen,
                    // the same placement is loaded again, so a fresh ad is ready for the next
                    // showInterstitial call.
                    WPViewStatusActivity.this.getOnBackPressedDispatcher().onBackPressed();
                    if (!isFinishing()) loadInterstitial(placementId, admobUnitId, provider);
                }
            };

            // Loading is asynchronous, so the listener callbacks arrive after this method has
            // returned.
            fbInterstitial.loadAd(fbInterstitial.buildLoadAdConfig().withAdListener(interstitialAdListener).build());

        } else if (admobKey.equals(provider)) {
            // The request is built from a fresh builder with no extra settings.
            f_2.a adRequestBuilder = new f_2.a();
            d.c.b.b.a.a0.a.a(this, admobUnitId, new f_2(adRequestBuilder),
                    new d.c.b.b.a.a0.b_2() {
                        @Override
                        public void a(m m2) {
                            Log.e(LOG_TAG, "AM Inter onAdFailedToLoad - " + m2.b);
                        }

                        @Override
                        public void b(Object obj) {
                            d.c.b.b.a.a0.a interstitialAd = (d.c.b.b.a.a0.a) obj;
                            // Only a successful load sets admobInterstitial. Until then it stays
                            // null, and showInterstitial falls through to the back dispatcher.
                            WPViewStatusActivity.this.admobInterstitial = interstitialAd;
                            Log.e(LOG_TAG, "AM Inter onAdLoaded");

                        }
                    });
        } else {
            Log.e(LOG_TAG, "ad not ON");
        }

    }

    // Shows an interstitial once the stored count reaches adShownCount, otherwise increases the stored count.
    public final void showInterstitial() {
        // When nothing is stored yet, the count reads as 1.
        int savedCount = prefs.getInt(fullStatusCountKey,1);
        Log.e(LOG_TAG,"WPVideoStatus Ad count == "+savedCount);
        // A stored count above adShownCount is lowered to it. With adShownCount 3 and a stored 5,
        // the count becomes 3, so this call tries an ad.
        if (adShownCount<savedCount){
            prefsEditor.putInt(fullStatusCountKey,adShownCount);
            prefsEditor.commit();
        }
        // The count is read again so that the comparison below sees any value lowered above.
        int currentCount = prefs.getInt(fullStatusCountKey,1);
        // Every path that shows no ad still calls the back dispatcher, so leaving the screen never depends on an
        // ad being ready.
        if (currentCount == adShownCount) {
            if (AdHelper.isNetworkConnected(this)) {
                if (adSwitchOn.equals(interstitialState)) {

                    if (facebookKey.equals(adProvider)) {
                        // The ad is shown only if the listener stored it or the instance reports
                        // that it has loaded; otherwise the screen closes right away.
                        if (fbInterstitialAd == fbInterstitial || fbInterstitial.isAdLoaded()) {
                            try {
                                fbInterstitial.show();
                                // After the ad is shown the count is reset to 1, so the next ad
                                // needs adShownCount presses again.
                                prefsEditor.putInt(fullStatusCountKey, 1);
                                prefsEditor.commit();
                                prefsEditor.apply();
                            } catch (Exception e) {
                                e.fillInStackTrace();
                                Log.e(LOG_TAG,"Exception fb - "+e.getMessage());
                                // If showing fails, the screen closes at once and the count keeps
                                // its value, so the next back press tries again.
                                getOnBackPressedDispatcher().onBackPressed();
                            }
                        } else {
                            getOnBackPressedDispatcher().onBackPressed();
                            Log.e(LOG_TAG, "FB ad is Null - not load");
                        }
                    } else if (admobKey.equals(adProvider)) {
                        // This is null until a load callback has stored an instance.
                        if (admobInterstitial != null) {
                            try {
                                admobInterstitial.d(this);
                                Log.e(LOG_TAG, "ADMB Ads is Show - 1");
                                // The count resets to 1 only after d(this) returns without an
                                // exception.
                                prefsEditor.putInt(fullStatusCountKey, 1);
                                prefsEditor.commit();
                                prefsEditor.apply();
                                // The dismiss callback is set after d(this) has been called. The back dispatcher
                                // then runs when the full-screen ad closes, not when it opens.
                                admobInterstitial.b(new d.c.b.b.a.l() {
                                    @Override
                                    public void a() {
                                        Log.e(LOG_TAG, "AM Inter onAdDismissedFullScreenContent");
                                        WPViewStatusActivity.this.getOnBackPressedDispatcher().onBackPressed();
                                    }

                                });
                            } catch (Exception e) {
                                e.fillInStackTrace();
                                Log.e(LOG_TAG,"Exception admb - "+e.getMessage());
                                // Any exception from this branch closes the screen immediately,
                                // and the count is not reset.
                                getOnBackPressedDispatcher().onBackPressed();
                            }
                        } else {
                            getOnBackPressedDispatcher().onBackPressed();
                            Log.e(LOG_TAG, "AM ad is Null");
                        }
                    } else {
                        // An adProvider matching neither key, null included, shows no ad.
                        getOnBackPressedDispatcher().onBackPressed();
                        Log.e(LOG_TAG, "Not any ad");
                    }

                }else {
                    getOnBackPressedDispatcher().onBackPressed();
                    Log.e(LOG_TAG, "Inter is Off");
                }
            }else {
                // No network, or a switch that is off, leaves the count unchanged at adShownCount,
                // so each later back press tries an ad again.
                getOnBackPressedDispatcher().onBackPressed();
                Log.e(LOG_TAG, "Internet not Connect");
            }
        }else{
            getOnBackPressedDispatcher().onBackPressed();
            // With adShownCount 3 and a stored 2, this stores 3, and the next back press reaches
            // the ad branch.
            adCounter = currentCount + 1;
            prefsEditor.putInt(fullStatusCountKey,adCounter);
            prefsEditor.commit();
        }

    }


    @Override
    public void onPause() {
        // Only forwards to super; the video is not paused here.
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // fbInterstitial is non-null only if loadInterstitial ran its Facebook branch, and it is
        // released before the activity goes.
        if (fbInterstitial != null) fbInterstitial.destroy();
        super.onDestroy();
    }


}
