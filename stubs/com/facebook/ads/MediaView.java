// Stand-in for Meta Audience Network's MediaView, not the real SDK: a plain view that shows as a
// solid grey placeholder where the ad's media would be.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.GRAY);
    }
}
