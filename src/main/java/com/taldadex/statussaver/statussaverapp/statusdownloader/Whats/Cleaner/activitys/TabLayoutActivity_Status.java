/*
 * Hosts a tabbed pager of status files from CleanerPagerAdapter, built with "Status" and the cache
 * and download paths from Constants. onCreate warns when no network is active, refreshes the
 * "lastRun" and "enabled" preferences, starts CheckRecentRunService and adds a tab listener. When
 * tab 1 is picked, that listener reaches the share list fragment through the static
 * sharedListener, reloads its folder and turns its action button into share/delete. Last,
 * MyApplication's flags decide which banner container stays visible.
 */
package com.taldadex.statussaver.statussaverapp.statusdownloader.Whats.Cleaner.activitys;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.taldadex.statussaver.statussaverapp.statusdownloader.R;
import com.taldadex.statussaver.statussaverapp.statusdownloader.Whats.CheckRecentRunService;
import com.taldadex.statussaver.statussaverapp.statusdownloader.utils.MyApplication;

import d.e.a.a.a.ads.AdHelper;
import app.statuses.core.common.base.status.Constants;
import app.statuses.adapter.CleanerPagerAdapter;
import app.share.ShareDeleteClickListener;
import app.share.ShareListFragment;
import app.statuses.core.common.base.status.ui.fragment.StatusLoadListener;

public class TabLayoutActivity_Status extends AppCompatActivity {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public CleanerPagerAdapter mPagerAdapter;
    public ImageView backButton, customAdView;
    public RelativeLayout bannerContainer;

    /**
     * Static, so it is shared by all instances. When not null it must be a
     * ShareListFragment.ShareDialogHost, because the tab listener casts it to that type.
     */
    public static FragmentCallback sharedListener;

    public LinearLayout fbBannerContainer;
    public SharedPreferences preferences = null;
    public SharedPreferences.Editor editor = null;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_tab_layout);

        FirebaseAnalytics.getInstance ( this );

        boolean isConnected = false;

        // If getSystemService returned null, the NullPointerException is caught here and
        // isConnected stays false, so the toast below still shows.
        try {

            ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

            if (activeNetwork != null && activeNetwork.isConnected())

                isConnected = true;

        } catch (NullPointerException e){

            e.printStackTrace();
        }


        if (!isConnected){
            Toast.makeText(this, "Please Check Internet Connection!", Toast.LENGTH_SHORT).show();}

        this.tabLayout = findViewById(R.id.tabs);

         this.viewPager = findViewById(R.id.viewpager);

        this.backButton = findViewById(R.id.imageView_back_clean);
        this.customAdView = findViewById(R.id.imageView_custom_ads);
        this.bannerContainer = findViewById(R.id.banner_container);
        this.fbBannerContainer = findViewById(R.id.banner_container_fb);


        // The launching intent must carry a "category" extra, since the value is dereferenced
        // further down.
        String stringExtra = getIntent().getStringExtra("category");

        this.backButton.setOnClickListener(view -> onBackPressed());

        preferences = getSharedPreferences("PrefsFile", Context.MODE_PRIVATE);
        // One editor is made here and reused by enableNotification. commit writes on the main
        // thread and finishes before it returns.
        editor = preferences.edit();

        // On the first launch enableNotification stores the time and sets "enabled"; later
        // launches only store the time.
        if(!preferences.contains("lastRun")) {
            enableNotification(null);
        } else {
            editor.putLong("lastRun", System.currentTimeMillis());
            editor.commit();
        }


        Log.v("MainActivity", "Starting CheckRecentRun service...");
        this.startService(new Intent(this, CheckRecentRunService.class));


        if (stringExtra.hashCode() == -1808614382) {
            stringExtra.equals("Status");
        }

        // Every page gets the same "Status" label and the two Constants folders.
        this.mPagerAdapter = new CleanerPagerAdapter(getSupportFragmentManager(), "Status", Constants.statusCachePath, Constants.statusDownloadPath);


        // Only onTabSelected has a body; the other two are empty.
        TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                FragmentCallback callback = TabLayoutActivity_Status.sharedListener;
                if (callback != null) {

                    // This cast throws ClassCastException if the registered callback is any other
                    // FragmentCallback.
                    ShareListFragment.ShareDialogHost host = (ShareListFragment.ShareDialogHost) callback;

                    int i = tab.getPosition();

                    ShareListFragment shareListFragment = host.fragment;

                    // The selection is stored for every tab position. Only 1 also reloads the
                    // folder and switches the action button to share/delete.
                    shareListFragment.selectedTab = i;

                    if (i == 1) {

                        // The load reads the fragment's folderPath, and its results go to a
                        // StatusLoadListener built around the same host.
                        new ShareListFragment.LoadFilesTask(host.fragment, new StatusLoadListener(host)).execute(shareListFragment.folderPath);

                        // The text is forced to white and clicks go to a ShareDeleteClickListener
                        // for this host.
                        shareListFragment.actionButton.setText(R.string.share_delete);
                        shareListFragment.actionButton.setTextColor(Color.parseColor("#FFFFFF"));
                        shareListFragment.actionButton.setOnClickListener(new ShareDeleteClickListener(host));

                    }
                }

            }


            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };
        // addOnTabSelectedListener adds the listener only if absent, so it is never held twice.
        this.tabLayout.addOnTabSelectedListener(tabSelectedListener);

        this.viewPager.setAdapter(this.mPagerAdapter);
        // setupWithViewPager builds the tabs from the pager's adapter, so the adapter has to be
        // set first.
        this.tabLayout.setupWithViewPager(this.viewPager);


        String Msg = null;

        // Each branch hides the containers it does not use. If bannerOnOff is not "ON", onCreate
        // returns early without logging, and all containers keep their layout visibility.
        if (AdHelper.isNetworkConnected(this)) {
            // Putting the constant first makes a null flag count as off instead of throwing.
            if ("ON".equals(MyApplication.bannerOnOff)) {
                if ("ADMB".equals(MyApplication.adtypeBanner)) {
                    // For example, with "ON" and "ADMB" only bannerContainer stays visible, and
                    // "ADMB is ON" is logged.
                    AdHelper.showAdmobBanner(this, bannerContainer);

                    fbBannerContainer.setVisibility(View.GONE);
                    customAdView.setVisibility(View.GONE);
                    Msg = "ADMB is ON";
                } else if ("FB".equals(MyApplication.adtypeBanner)) {
                    AdHelper.showFacebookBanner(this, fbBannerContainer);

                    bannerContainer.setVisibility(View.GONE);
                    customAdView.setVisibility(View.GONE);
                    Msg = "FB is ON";
                } else {
                    bannerContainer.setVisibility(View.GONE);
                    fbBannerContainer.setVisibility(View.GONE);
                    Msg = "ADMB FB is OFF - Custom ON";

                    // Until the image loads, purple_500 is shown as a placeholder. A click opens
                    // customUrl through an ACTION_VIEW intent.
                    Glide.with(this).load(MyApplication.customImgAd)
                            .placeholder(R.color.purple_500)
                            .into(customAdView);

                    // This intent uses the ACTION_VIEW string, so whichever app handles customUrl
                    // opens it.
                    customAdView.setOnClickListener(v -> startActivity(new Intent("android.intent.action.VIEW", Uri.parse(MyApplication.customUrl))));
                }
            } else {
                return;
            }
        } else {
            // While offline no container is hidden, so the layout's own visibility holds.
            Msg = "Internet Not Connect";
        }

        // Log.e is used for every outcome, not only for errors.
        Log.e("MainActivity", Msg);

    }


    /**
     * This uses the editor made in onCreate, so it must not be called before that step has run.
     */
    public void enableNotification(View view) {

        editor.putLong("lastRun", System.currentTimeMillis());
        editor.putBoolean("enabled", true);
        editor.commit();

        Log.v("MainActivity", "Notifications enabled");
    }


    /**
     * An empty type used only for sharedListener; the tab listener acts on it only when it is a
     * ShareDialogHost.
     */
    public interface FragmentCallback {
    }
}
