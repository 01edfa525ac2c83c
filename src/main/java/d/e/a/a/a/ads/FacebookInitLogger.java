/*
 * Logs the Audience Network initialization result message at debug level under the
 * FBAudienceNetwork tag.
 */
package d.e.a.a.a.ads;

import android.util.Log;

import com.facebook.ads.AudienceNetworkAds;

public class FacebookInitLogger implements AudienceNetworkAds.InitListener {
    @Override
    public void onInitialized(AudienceNetworkAds.InitResult initResult) {
        Log.d("FBAudienceNetwork", initResult.getMessage());
    }
}
