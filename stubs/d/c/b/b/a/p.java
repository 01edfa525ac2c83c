// Stand-in for Google Mobile Ads' RequestConfiguration (shrunk name), not the real SDK.
package d.c.b.b.a;

import java.util.List;

public class p {
    public p(int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent, String maxAdContentRating, List<String> testDeviceIds) {
    }
}
