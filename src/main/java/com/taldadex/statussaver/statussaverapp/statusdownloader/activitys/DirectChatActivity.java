package com.taldadex.statussaver.statussaverapp.statusdownloader.activitys;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import d.e.a.a.a.ads.AdHelper;

import com.bumptech.glide.Glide;
import com.hbb20.CountryCodePicker;
import com.taldadex.statussaver.statussaverapp.statusdownloader.R;
import com.taldadex.statussaver.statussaverapp.statusdownloader.utils.MyApplication;

import java.io.File;

/**
 * Screen for opening a chat with any number in WhatsApp or WhatsApp Business without saving it as
 * a contact, plus a cache-clearing card and a banner ad chosen by MyApplication settings.
 */
public class DirectChatActivity extends AppCompatActivity {

    public static String TAG = DirectChatActivity.class.getSimpleName();

    public String countryCode;

    public CardView whatsAppCardView, cardViewBusiness, cacheCardView;
    public ImageView backImageView, customAdsImageView;
    public com.hbb20.CountryCodePicker countryCodePicker;
    public EditText phoneEditText, messageEditText;
    public LinearLayout bannerContainerFb;
    public RelativeLayout bannerContainer;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_direct_chat);
        whatsAppCardView = findViewById(R.id.cardView_whats);
        cardViewBusiness = findViewById(R.id.cardView_busi);
        countryCodePicker = findViewById(R.id.countryCodePicker);
        phoneEditText = findViewById(R.id.editText_phone);
        messageEditText = findViewById(R.id.editText_message);
        backImageView = findViewById(R.id.imageView_back);
        customAdsImageView = findViewById(R.id.imageView_custom_ads);
        bannerContainer = findViewById(R.id.banner_container);
        bannerContainerFb = findViewById(R.id.banner_container_fb);
        cacheCardView = findViewById(R.id.cardView_cache);

        // Read the default selection up front so a send works even when the user never touches the
        // picker; the listener below keeps it current.
        countryCode = countryCodePicker.getSelectedCountryCodeWithPlus();
        countryCodePicker.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
            @Override
            public void onCountrySelected() {
                countryCode = countryCodePicker.getSelectedCountryCodeWithPlus();
            }
        });

        whatsAppCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //  Fetching message from the message EditText
                String message = messageEditText.getText().toString();

                //  Phone number as typed by the user, without country code
                String phoneNumber = phoneEditText.getText().toString();

                // Only emptiness is checked. Spaces, dashes or a leading zero typed by the user go
                // into the URL unchanged, and WhatsApp decides what to do with them.
                if (phoneNumber.equals("")) {
                    //  If the phone EditText is empty it will show an Error
                    phoneEditText.setError("Phone Number is required");
                } else {
                    //  Checking if Whatsapp is installed on device or not
                    boolean isWhatsAppInstalled;

                    PackageManager packageManager = getPackageManager();
                    try {
                        // Used only as an existence test: NameNotFoundException means the package
                        // is absent. The returned info is discarded.
                        packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                        isWhatsAppInstalled = true;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                        isWhatsAppInstalled = false;
                    }

                    // The URL is the country code with plus followed by the typed number, e.g.
                    // "+91" and "9876543210" give phone=+919876543210. The message is
                    // percent-encoded so spaces, "&" and "#" do not break the query string; an
                    // empty message gives text= with nothing after it.
                    if (isWhatsAppInstalled == true) {
                        //  if Whatsapp is installed the move ahead to open intent for it
                        //  Declaring the intent
                        Intent intent = new Intent(Intent.ACTION_VIEW);

                        //  Setting the intent data with the number and message
                        intent.setData(Uri.parse("http://api.whatsapp.com/send?phone=" + countryCode + phoneNumber + "&text=" + Uri.encode(message)));

                        //  Restricting the intent to WhatsApp
                        intent.setPackage("com.whatsapp");

                        // setPackage makes the link open only in WhatsApp rather than a browser;
                        // if WhatsApp has no handler for it, startActivity throws
                        // ActivityNotFoundException, which is not caught here.
                        startActivity(intent);
                    } else {
                        //  if Whatsapp not installed on Device
                        Toast.makeText(DirectChatActivity.this, "WhatApps not installed on your device", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        cardViewBusiness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //  Fetching message from the message EditText
                String message = messageEditText.getText().toString();

                //  Phone number as typed by the user, without country code
                String phoneNumber = phoneEditText.getText().toString();

                if (phoneNumber.equals("")) {
                    //  If the phone EditText is empty it will show an Error
                    phoneEditText.setError("Phone Number is required");
                } else {
                    //  Checking if Whatsapp Business is installed on device or not
                    boolean isWhatsAppBusinessInstalled;

                    PackageManager packageManager = getPackageManager();
                    try {
                        // Same flow as the WhatsApp card, but for the Business app's package, so
                        // the same link opens in that app instead.
                        packageManager.getPackageInfo("com.whatsapp.w4b", PackageManager.GET_ACTIVITIES);
                        isWhatsAppBusinessInstalled = true;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                        isWhatsAppBusinessInstalled = false;
                    }

                    if (isWhatsAppBusinessInstalled == true) {
                        //  if Whatsapp Business is installed the move ahead to open intent for it
                        //  Declaring the intent
                        Intent intent = new Intent(Intent.ACTION_VIEW);

                        //  Setting the intent data with the number and message
                        intent.setData(Uri.parse("http://api.whatsapp.com/send?phone=" + countryCode + phoneNumber + "&text=" + Uri.encode(message)));

                        //  Restricting the intent to WhatsApp Business
                        intent.setPackage("com.whatsapp.w4b");

                        startActivity(intent);
                    } else {
                        //  if Whatsapp Business not installed on Device
                        Toast.makeText(DirectChatActivity.this, "WhatsApp Business not installed on your device", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        cacheCardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DirectChatActivity activity = DirectChatActivity.this;
                try {
                    // Any exception from the deletion, including a null child list, is swallowed
                    // so the tap never crashes the screen. One toast confirms a whole deletion.
                    if (activity.deleteRecursively(activity.getCacheDir())) {
                        Toast.makeText(activity, "Cache Delete Successfully", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through the dispatcher so any registered back callbacks run before the
                // activity finishes.
                DirectChatActivity.this.getOnBackPressedDispatcher().onBackPressed();

            }
        });

//___________AD_Banner_Code______________________________________
        if (AdHelper.isNetworkConnected(DirectChatActivity.this)) {
            // Constant-first equals keeps a null bannerOnOff or adtypeBanner from throwing; null simply
            // means no ad branch runs.
            if ("ON".equals(MyApplication.bannerOnOff)) {
                if ("ADMB".equals(MyApplication.adtypeBanner)) {
                    customAdsImageView.setVisibility(View.GONE);
                    bannerContainerFb.setVisibility(View.GONE);
                    AdHelper.showAdmobBanner(this, bannerContainer);
                    Log.e(TAG, "ADMB is ON");

                } else if ("FB".equals(MyApplication.adtypeBanner)) {
                    bannerContainer.setVisibility(View.GONE);
                    customAdsImageView.setVisibility(View.GONE);
                    AdHelper.showFacebookBanner(this, bannerContainerFb);
                    Log.e(TAG, "FB is ON");

                } else {
                    bannerContainer.setVisibility(View.GONE);
                    bannerContainerFb.setVisibility(View.GONE);
                    Log.e(TAG, "ADMB FB is OFF - Custom ON");

                    Glide.with(this).load(MyApplication.customImgAd).placeholder(R.color.purple_500).into(customAdsImageView);

                    customAdsImageView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            // Throws if customUrl is null or no app can handle it, since nothing
                            // here checks or catches that.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MyApplication.customUrl)));
                        }
                    });

                }
            }

        } else {
            Log.e(TAG, "Internet Not Connect");
        }

    }

    /**
     * Deletes a file, or a directory and everything under it, depth first, and stops at the first
     * child that cannot be deleted, returning false so the parent is left in place. A null
     * argument, or a path that is neither file nor directory, returns false.
     */
    public boolean deleteRecursively(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();

            // dir.list() returns null on an I/O error or when the directory cannot be read, so
            // this loop throws NullPointerException in that case; the cache click handler catches
            // it.
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(dir, children[i]));

                if (!success) {
                    return false;
                }
            }
            // A directory can only be deleted once empty, which is why the children go first.
            // Called with getCacheDir() this removes the cache directory itself too.
            return dir.delete();
        } else {
            return dir != null && dir.isFile() && dir.delete();
        }
    }
}
