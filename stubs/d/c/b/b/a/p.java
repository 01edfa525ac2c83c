// Stand-in for Google Mobile Ads' RequestConfiguration (shrunk name), not the real SDK.
package d.c.b.b.a;

import java.util.List;

public class p {
    private final int a;
    private final int b;
    private final String c;
    private final List<String> d;

    public p(int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent, String maxAdContentRating, List<String> testDeviceIds) {
        this.a = tagForChildDirectedTreatment;
        this.b = tagForUnderAgeOfConsent;
        this.c = maxAdContentRating;
        this.d = testDeviceIds;
    }
}
