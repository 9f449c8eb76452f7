// Stand-in for the outside widget library's media layout: a frame that keeps its height at width / ratio
// (0: no ratio) and knows the screen orientation, as the ratio layout does.
package com.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.ratio.RatioFrameLayout;

public class AdMediaLayout extends RatioFrameLayout {
    public AdMediaLayout(Context context) {
        super(context);
    }

    public AdMediaLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
