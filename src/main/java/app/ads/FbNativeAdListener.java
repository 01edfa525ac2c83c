/*
 * Handles callbacks for the com.facebook.ads NativeAd given at construction. When that ad loads,
 * it inflates fb_native_layout_dialog into the exit dialog's container, inserts the ad-choices
 * view, fills the text fields from the ad and registers the view for interaction. The other
 * callbacks only log. The exit dialog must already hold its layout when the load arrives.
 */
package app.ads;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.taldadex.statussaver.statussaverapp.statusdownloader.R;
import com.taldadex.statussaver.statussaverapp.statusdownloader.activitys.MainActivity;

import java.util.ArrayList;

/**
 * Fills the native ad container inside activity.exitDialog once the ad held here has loaded.
 */
public class FbNativeAdListener implements NativeAdListener {
    public final MainActivity activity;
    public final NativeAd nativeAd;

    public FbNativeAdListener(MainActivity activity, NativeAd fbNativeAd) {
        this.activity = activity;
        this.nativeAd = fbNativeAd;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        Log.e(MainActivity.TAG, "Native ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.e(MainActivity.TAG, "Native ad is loaded and ready to be displayed!");
        // Callbacks for any other ad object, or when no ad was passed in, are ignored; the check
        // compares references.
        if (nativeAd == null || nativeAd != ad) {
            return;
        }
        // Inflate Native Ad into Container
        nativeAd.unregisterView();
        // The container must exist in exitDialog's layout. Otherwise findViewById returns null and
        // addView below throws.
        NativeAdLayout nativeAdLayout = activity.exitDialog.findViewById(R.id.native_ad_container);
        // The view is inflated with attachToRoot false, so the container's layout params apply
        // without attaching it, and addView then attaches it.
        LayoutInflater inflater = LayoutInflater.from(activity);
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.fb_native_layout_dialog, nativeAdLayout, false);
        nativeAdLayout.addView(adView);

        LinearLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, nativeAdLayout);
        // Clearing first leaves a single AdOptionsView in the choices container, at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Every id here must exist in fb_native_layout_dialog, or the setText calls below throw
        // NullPointerException for the missing text view or button.
        MediaView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action; its text is still set.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Only the title and the call-to-action button are listed as clickable; the media and icon
        // views are passed to registerViewForInteraction as separate arguments.
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.e(MainActivity.TAG, "Native ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.e(MainActivity.TAG, "Native ad impression logged!");
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        Log.e(MainActivity.TAG, "Native ad finished downloading all assets.");
    }
}
