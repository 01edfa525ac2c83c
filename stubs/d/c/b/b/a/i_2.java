// Stand-in for Google Mobile Ads' AdView (shrunk name), not the real SDK.
package d.c.b.b.a;

import android.content.Context;

public class i_2 extends k {
    public i_2(Context context) {
        super(context);
    }
}
