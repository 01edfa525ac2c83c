/*
 * Runs the app's main screen: three status pages in a swipeable tab pager, a navigation drawer and
 * toolbar menu, and banner, interstitial and exit-dialog native ad placements driven by
 * MyApplication's settings. Menu and drawer handlers store a target in pendingAction and call
 * showInterstitialAd, which either calls openSelectedScreen at once or shows an interstitial whose
 * dismissal callback calls it and then reloads through loadInterstitialAd. Two launch and
 * navigation counters in the ADSMAINADMB preferences file decide when an interstitial is due. The
 * interstitial fields are shared between the load callbacks and the show logic, so pendingAction
 * must be set before showInterstitialAd runs.
 */
package com.taldadex.statussaver.statussaverapp.statusdownloader.activitys;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.taldadex.statussaver.statussaverapp.statusdownloader.BuildConfig;
import com.taldadex.statussaver.statussaverapp.statusdownloader.R;
import com.taldadex.statussaver.statussaverapp.statusdownloader.Whats.Cleaner.activitys.WhatsCleanerActivity;
import com.taldadex.statussaver.statussaverapp.statusdownloader.utils.MyApplication;

import app.status.adapter.StatusPagerAdapter;
import app.status.fragment.BusinessStatusFragment;
import app.status.fragment.DownloadFragment;
import app.status.fragment.StatusFragment;
import app.ads.AdMobExitBannerListener;
import app.ads.FbNativeAdListener;
import app.ads.CloseDialogListener;
import app.ads.FbInterstitialListener;
import app.ads.DismissDialogListener;
import app.ads.OpenPlayStoreListener;
import app.ads.RemoteConfigListener;
import d.e.a.a.a.ads.AdHelper;
import d.c.d.o.e_2;
import d.c.d.o.g_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Also acts as the drawer's item listener, so drawer taps arrive in onNavigationItemSelected.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    public static String TAG = MainActivity.class.getSimpleName();
    /**
     * Preferences file name; SplashActivity opens the same name, so both activities read and write
     * one store.
     */
    public String adsMainKey = "ADSMAINADMB";
    /**
     * Counts launches toward the FB splash interstitial; onCreate clamps it and advances it.
     */
    public String splashCountKey = "SPLASHCOUNT";
    /**
     * Counts navigations toward the next regular interstitial; only showInterstitialAd reads and
     * writes it.
     */
    public String tabCountKey = "TABCOUNT";
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Set by the menu handlers to "Status", "Busi", "Down", "Direct" or "Clean", and read later by
     * openSelectedScreen, possibly only after an ad is dismissed.
     */
    public String pendingAction;
    /**
     * Holds a loaded AdMob interstitial until it is shown; null means none is ready, and
     * showInterstitialAd then opens the screen directly.
     */
    public com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitial;
    /**
     * Replaced on every FB load; when both splash and regular types are FB, the assignment made in
     * loadInterstitialAd during onCreate replaces the splash one in this field.
     */
    public InterstitialAd fbInterstitial;
    public ViewPager pager;
    public TabLayout tabLayout;
    /**
     * Records the ad reported by the FB onAdLoaded callback, so showInterstitialAd can compare it
     * with the current fbInterstitial.
     */
    public Ad loadedFbAd;
    public ArrayList<Fragment> fragments;
    public Double latestVersion;
    public RelativeLayout bannerContainer;
    public LinearLayout bannerContainerFb;
    public Dialog exitDialog, guideDialog;
    public ImageView customAdImage;

    public String privacyUrl, moreAppsUrl;
    public e_2 remoteConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        getDelegate().setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        navigationView.setNavigationItemSelectedListener(this);

        // Both counters and their editor come from this one file, so writes here are visible to
        // SplashActivity.
        prefs = getSharedPreferences(adsMainKey, Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        remoteConfig = g_2.a().b("Z Status Saver");

        tabLayout = findViewById(R.id.tabLayout_Main);
        pager = findViewById(R.id.viewPager_Main);
        customAdImage = findViewById(R.id.imageView_custom_ads);
        bannerContainer = findViewById(R.id.banner_container);
        bannerContainerFb = findViewById(R.id.banner_container_fb);

        // Both dialogs are built once and reused; with setCancelable(false), back presses and
        // outside taps do not close them, only their own buttons.
        exitDialog = new Dialog(this);
        exitDialog.setContentView(R.layout.exit_layout_dialog);
        exitDialog.setCancelable(false);
        exitDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        guideDialog = new Dialog(this);
        guideDialog.setContentView(R.layout.layout_guide_dialog);
        guideDialog.setCancelable(false);
        guideDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // The order of the fragments fixes the page indexes that openSelectedScreen uses: 0 for
        // status, 1 for business and 2 for downloads.
        fragments = new ArrayList<>();
        fragments.add(new StatusFragment());
        fragments.add(new BusinessStatusFragment());
        fragments.add(new DownloadFragment());
        StatusPagerAdapter pagerAdapter = new StatusPagerAdapter(getSupportFragmentManager(), getApplicationContext(), fragments);
        pager.setAdapter(pagerAdapter);
        pager.setCurrentItem(0);
        // setupWithViewPager creates one tab per adapter page, so the getTabAt calls below must
        // come after it, and indexes 0 to 2 must exist.
        tabLayout.setupWithViewPager(pager);

        // Inflated without a parent because setCustomView attaches it; the cast needs the layout's
        // root to be a TextView.
        TextView wpTabOne = (TextView) LayoutInflater.from(this).inflate(R.layout.custome_tab_layout, null);
        wpTabOne.setText("WhatsApp \nStatus");
        TabLayout.Tab tabOne = tabLayout.getTabAt(0);
        tabOne.setCustomView(wpTabOne);

        TextView wpTabTwo = (TextView) LayoutInflater.from(this).inflate(R.layout.custome_tab_layout, null);
        wpTabTwo.setText("Business \nStatus");
        TabLayout.Tab tabTwo = tabLayout.getTabAt(1);
        tabTwo.setCustomView(wpTabTwo);

        TextView wpTabThree = (TextView) LayoutInflater.from(this).inflate(R.layout.custome_tab_layout, null);
        // The trailing newline and space give this label the same two-line height as the other two
        // tabs.
        wpTabThree.setText("Gallery\n ");
        TabLayout.Tab tabThree = tabLayout.getTabAt(2);
        tabThree.setCustomView(wpTabThree);

        // The version check result is delivered asynchronously to RemoteConfigListener, which may
        // later open the update dialog.
        remoteConfig.b("Version").a(new RemoteConfigListener(this));

        // Banner placement: exactly one of the AdMob container, FB container or custom image stays
        // visible, picked by adtypeBanner; with bannerOnOff not "ON" all three keep their
        // layout visibility.
        if (AdHelper.isNetworkConnected(MainActivity.this)) {
            if ("ON".equals(MyApplication.bannerOnOff)) {
                if ("ADMB".equals(MyApplication.adtypeBanner)) {
                    customAdImage.setVisibility(View.GONE);
                    bannerContainerFb.setVisibility(View.GONE);
                    AdHelper.showAdmobBanner(this, bannerContainer);
                    Log.e(TAG, "ADMB is ON");
                } else if ("FB".equals(MyApplication.adtypeBanner)) {
                    bannerContainer.setVisibility(View.GONE);
                    customAdImage.setVisibility(View.GONE);
                    AdHelper.showFacebookBanner(this, bannerContainerFb);
                    Log.e(TAG, "FB is ON");
                } else {
                    // Any other banner type shows the custom image ad
                    bannerContainer.setVisibility(View.GONE);
                    bannerContainerFb.setVisibility(View.GONE);
                    Log.e(TAG, "ADMB FB is ON");

                    // The placeholder colour fills the image until Glide finishes loading
                    // customImgAd.
                    Glide.with(MainActivity.this).load(MyApplication.customImgAd).placeholder(R.color.purple_500).into(customAdImage);
                    customAdImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A tap opens customUrl with whatever app handles a VIEW intent for
                            // it.
                            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(MyApplication.customUrl));
                            startActivity(intent);
                        }
                    });
                }
            }
        } else {
            Log.e(TAG, "Internet Not Connect");
        }

        // Only the FB type is handled for the splash interstitial here; any other
        // adtypeIntersSplash value loads nothing in this activity.
        if (AdHelper.isNetworkConnected(MainActivity.this)) {
            if ("ON".equals(MyApplication.intersOnOffSplash)) {
                if (AdHelper.isNetworkConnected(MainActivity.this)) {
                    if ("FB".equals(MyApplication.adtypeIntersSplash)) {
                        // The FB interstitial is loaded only on every intersSplashNo-th launch
                        int sCount = prefs.getInt(splashCountKey, 1);
                        Log.e(TAG, "Splash Ad count == " + sCount);
                        // A stored count above intersSplashNo, for example 5 after the setting
                        // drops to 3, is clamped down to 3 so the equality test below can match.
                        if (MyApplication.intersSplashNo < sCount) {
                            prefsEditor.putInt(splashCountKey, MyApplication.intersSplashNo);
                            prefsEditor.commit();
                        }

                        int counter = prefs.getInt(splashCountKey, 1);
                        // On a match the FB interstitial is loaded; otherwise the count rises by
                        // one per launch, so with intersSplashNo 3 and a start of 1, launches one
                        // and two only advance it.
                        if (counter == MyApplication.intersSplashNo) {
                            if ("ON".equals(MyApplication.intersOnOffSplash)) {
                                Log.e(TAG, "Splash FB Inters is == ON - " + counter);
                                fbInterstitial = new InterstitialAd(MainActivity.this, MyApplication.intersFBSplash);
                                FbInterstitialListener interstitialListener = new FbInterstitialListener(MainActivity.this);
                                fbInterstitial.loadAd(fbInterstitial.buildLoadAdConfig().withAdListener(interstitialListener).build());
                            } else Log.e(TAG, "Splash AM is OFF");
                        } else {
                            counter++;
                            prefsEditor.putInt(splashCountKey, counter);
                            prefsEditor.commit();
                        }
                    }
                } else Log.e(TAG, "Please Connect Internet!");

            } else Log.e(TAG, "Ad is Off");
        } else Log.e(TAG, "Internet Not Connect");

        // Preloads the regular interstitial so one may be ready on the first navigation that is
        // due for an ad.
        if (AdHelper.isNetworkConnected(MainActivity.this)) {
            if ("ON".equals(MyApplication.intersOnOff)) {
                loadInterstitialAd();
            } else Log.e(TAG, "Ad is Offffff");
        } else Log.e(TAG, "Net Off");

        Log.e(TAG, "Native ad FB - " + MyApplication.nativeFB + " == admb bnr- " + MyApplication.nativeBannerAM);

        // Prepares the exit dialog's ad now, so it is already loaded when the back key opens the
        // dialog; findViewById works on the dialog because its content view was set in onCreate.
        if ("ON".equals(MyApplication.nativeOnOff)) {
            ScrollView fbNativeExit = exitDialog.findViewById(R.id.fb_native_exit);
            RelativeLayout bannerContainerExit = exitDialog.findViewById(R.id.banner_container_exit);

            // FB and ADMB each show one of the two ad areas and hide the other; any other type
            // leaves both areas as the layout defines them.
            if ("FB".equals(MyApplication.adtypeNative)) {
                bannerContainerExit.setVisibility(View.GONE);
                fbNativeExit.setVisibility(View.VISIBLE);
                NativeAd nativeAd = new NativeAd(this, MyApplication.nativeFB);
                NativeAdListener nativeAdListener = new FbNativeAdListener(MainActivity.this, nativeAd);
                nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(nativeAdListener).build());
            } else if ("ADMB".equals(MyApplication.adtypeNative)) {
                bannerContainerExit.setVisibility(View.VISIBLE);
                fbNativeExit.setVisibility(View.GONE);
                BaseAdView adView = new AdView(MainActivity.this);
                adView.setAdUnitId(MyApplication.nativeBannerAM);
                adView.setAdSize(AdSize.l);
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest adRequest = builder.build();
                adView.loadAd(adRequest);
                bannerContainerExit.addView(adView);
                adView.setAdListener(new AdMobExitBannerListener(MainActivity.this));
            }
        } else Log.e(TAG, "Exit Dialog - ad - NO");

        // The token is only logged, and only in debug builds; a failed task returns silently, and
        // a successful task with a null result makes requireNonNull throw.
        FirebaseInstanceId.getInstance(FirebaseApp.getInstance()).getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(Task<InstanceIdResult> task) {
                        if (!task.isSuccessful()) {
                            return;
                        }
                        String token = Objects.requireNonNull(task.getResult()).getToken();
                        String msg = getString(R.string.fcm_token, token);
                        if (BuildConfig.DEBUG) {
                            Log.e(TAG, "token is = " + msg);
                        }
                    }
                });
        // Requests storage read and write access; the outcome is only logged, and nothing in this
        // class waits for it.
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (report.areAllPermissionsGranted()) {
                    Log.e(TAG, "Permission Granted");
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(
                    List<PermissionRequest> permissions,
                    PermissionToken token) {
                // Continuing the request lets the system permission prompt appear again without
                // the app showing its own explanation first.
                token.continuePermissionRequest();
            }
        }).check();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    /**
     * The cleaner item goes through the interstitial gate; the info item shows the guide dialog
     * with a newly made close listener on each tap.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_cleaner) {
            pendingAction = "Clean";
            showInterstitialAd();
        } else if (id == R.id.action_info) {
            Button done = guideDialog.findViewById(R.id.button_done);
            done.setOnClickListener(new CloseDialogListener(this));
            guideDialog.show();
        }
        // The super call still runs for every item, including the two handled above.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Drawer items: the screens go through the interstitial gate like the toolbar's cleaner; the
     * privacy and more-apps addresses that RemoteConfigListener stored open directly.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.nav_status) {
            pendingAction = "Status";
            showInterstitialAd();
        } else if (id == R.id.nav_business) {
            pendingAction = "Busi";
            showInterstitialAd();
        } else if (id == R.id.nav_gallery) {
            pendingAction = "Down";
            showInterstitialAd();
        } else if (id == R.id.nav_direct) {
            pendingAction = "Direct";
            showInterstitialAd();
        } else if (id == R.id.nav_cleaner) {
            pendingAction = "Clean";
            showInterstitialAd();
        } else if (id == R.id.nav_privacy) {
            // privacyUrl and moreAppsUrl hold whatever RemoteConfigListener last stored; these two
            // links bypass the ad counter.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(privacyUrl)));
        } else if (id == R.id.nav_more_apps) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(moreAppsUrl)));
        }
        // The drawer closes after every item, links included, and returning true marks the item as
        // handled.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Makes a new ad object on each call, so an ad that has not yet answered is replaced; offline
     * it does nothing, and an unknown adtypeInters only logs.
     */
    public void loadInterstitialAd() {
        if (AdHelper.isNetworkConnected(MainActivity.this)) {
            if ("FB".equals(MyApplication.adtypeInters)) {
                fbInterstitial = new InterstitialAd(this, MyApplication.intersFB);
                // Dismissal both opens the stored target and starts the next load, so each shown
                // FB ad leads straight to a fresh request.
                InterstitialAdListener fbInterListener = new AbstractAdListener() {
                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        Log.e(TAG, "FB Inter FB onDismissed");
                        openSelectedScreen();
                        loadInterstitialAd();
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        Log.d(TAG, "FB Interstitial ad is loaded and ready to be displayed!");
                        loadedFbAd = ad;
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        Log.e(TAG, "FB Interstitial ad failed to load: " + adError.getErrorMessage());
                    }
                };
                fbInterstitial.loadAd(fbInterstitial.buildLoadAdConfig().withAdListener(fbInterListener).build());

            } else if ("ADMB".equals(MyApplication.adtypeInters)) {
                AdRequest.Builder builder = new AdRequest.Builder();
                AdRequest adRequest = builder.build();
                // AdMob delivers the loaded ad only through this callback; a failed load leaves
                // admobInterstitial as it was, normally null.
                com.google.android.gms.ads.interstitial.InterstitialAd.load(this, MyApplication.intersAM, adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError mError) {
                        Log.e(TAG, "AM Inter onAdFailedToLoad - " + mError.b);
                    }

                    @Override
                    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd interstitialAd) {
                        admobInterstitial = interstitialAd;
                        Log.e(TAG, "AM Inter onAdLoaded");
                    }
                });
            } else Log.e(TAG, "ad not ON");
        }
    }

    /**
     * Called after pendingAction is set; every branch ends in openSelectedScreen, either directly
     * or through an ad's dismissal callback.
     */
    public final void showInterstitialAd() {
        // An interstitial is shown on every intersNo-th call, otherwise the screen opens directly
        int counter = prefs.getInt(tabCountKey, 1);
        Log.e(TAG, "ImageStore Ad count == " + counter);
        // Clamps a count above intersNo in the same way as the splash counter, so a lowered remote
        // setting does not leave the count past the target.
        if (MyApplication.intersNo < counter) {
            prefsEditor.putInt(tabCountKey, MyApplication.intersNo);
            prefsEditor.commit();
        }

        int sCount = prefs.getInt(tabCountKey, 1);
        // Only the exact match shows an ad; below it the screen opens at once and the counter
        // rises by one. With intersNo 3 and a start of 1, calls one and two open directly
        // and call three tries the ad.
        if (sCount == MyApplication.intersNo) {
            // When due but no ad is shown, the count is not reset and stays at intersNo, so every
            // later call retries the ad until one is actually shown.
            if (AdHelper.isNetworkConnected(MainActivity.this)) {
                if ("ON".equals(MyApplication.intersOnOff)) {
                    if ("FB".equals(MyApplication.adtypeInters)) {
                        // loadedFbAd is set in onAdLoaded, so either check means the ad is ready
                        // to show; without both checks show() could run on an unloaded ad.
                        if (fbInterstitial != null && (loadedFbAd == fbInterstitial || fbInterstitial.isAdLoaded())) {
                            // Navigation is not done here; the listener from loadInterstitialAd
                            // calls openSelectedScreen when the ad closes.
                            fbInterstitial.show();
                            // Resetting to 1 restarts the cycle; with intersNo 3, the next two
                            // calls open directly and the third is due again.
                            prefsEditor.putInt(tabCountKey, 1);
                            prefsEditor.commit();
                            prefsEditor.apply();
                        } else {
                            openSelectedScreen();
                            loadInterstitialAd();
                            Log.e(TAG, "FB ad is Null - not load");
                        }
                    } else if ("ADMB".equals(MyApplication.adtypeInters)) {
                        if (admobInterstitial != null) {
                            admobInterstitial.show(MainActivity.this);
                            Log.e(TAG, "Edit Ads is Show - 1");
                            prefsEditor.putInt(tabCountKey, 1);
                            prefsEditor.commit();
                            prefsEditor.apply();
                            // The callback is set after show(); the screen opens only on
                            // dismissal, or when the ad fails to show, so the ad covers the
                            // interval before navigation rather than after it. An ad shows once:
                            // until the reload answers, a due call opens the screen directly.
                            admobInterstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    openSelectedScreen();
                                    loadInterstitialAd();
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                                    openSelectedScreen();
                                    loadInterstitialAd();
                                }
                            });
                            admobInterstitial = null;
                        } else {
                            openSelectedScreen();
                            loadInterstitialAd();
                            Log.e(TAG, "AM ad is Null");
                        }
                    } else {
                        openSelectedScreen();
                        loadInterstitialAd();
                        Log.e(TAG, "Not any ad");
                    }
                } else {
                    openSelectedScreen();
                    loadInterstitialAd();
                    Log.e(TAG, "Inter is Off");
                }
            } else {
                // No reload is tried offline, because loadInterstitialAd would do nothing without
                // a connection anyway.
                openSelectedScreen();
                Log.e(TAG, "Internet not Connect");
            }
        } else {
            // Counter not yet due: navigation is immediate and the count advances toward
            // intersNo.
            openSelectedScreen();
            sCount++;
            prefsEditor.putInt(tabCountKey, sCount);
            prefsEditor.commit();
        }
    }

    /**
     * The back key never finishes the activity directly; only the exit dialog's exit button calls
     * finish.
     */
    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * The button listeners are set again on each call, replacing the previous ones on the same
     * reused dialog.
     */
    public void showExitDialog() {
        TextView btn_exit = exitDialog.findViewById(R.id.btn_exit);
        TextView btn_rate = exitDialog.findViewById(R.id.btn_rate);
        TextView btn_cancel = exitDialog.findViewById(R.id.btn_cancel);

        btn_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
                finish();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
            }
        });

        // The web store address is tried first, and the market scheme is used only when no
        // activity can handle the web address.
        btn_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String packageName = getPackageName();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                } catch (android.content.ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                }
            }
        });
        exitDialog.show();
    }

    /**
     * Static and given the activity, so a listener can open it; with setCancelable(false), the
     * user has to choose one of the two buttons.
     */
    public static void showUpdateDialog(MainActivity mainActivity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
        builder.setTitle(mainActivity.getString(R.string.app_name));
        builder.setMessage(mainActivity.getString(R.string.app_update_message));
        builder.setCancelable(false);
        builder.setPositiveButton("Update Now", new OpenPlayStoreListener(mainActivity));
        builder.setNegativeButton("Cancel", new DismissDialogListener(mainActivity));
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * pendingAction is read when this runs, not when the item was tapped; null or any other value
     * does nothing, and the first three values only switch pager pages.
     */
    public final void openSelectedScreen() {
        if ("Status".equals(pendingAction)) {
            pager.setCurrentItem(0);
        } else if ("Busi".equals(pendingAction)) {
            pager.setCurrentItem(1);
        } else if ("Down".equals(pendingAction)) {
            pager.setCurrentItem(2);
        } else if ("Direct".equals(pendingAction)) {
            startActivity(new Intent(this, DirectChatActivity.class));
        } else if ("Clean".equals(pendingAction)) {
            startActivity(new Intent(this, WhatsCleanerActivity.class));
        }
    }

}
