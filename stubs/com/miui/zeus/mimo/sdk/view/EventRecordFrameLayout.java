// Stand-in for the vendor ad SDK (mimo): a layout that records where the last touch went down and up.
package com.miui.zeus.mimo.sdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import adsdk.core.internal.common.base.analytics.AdEvent2;

public class EventRecordFrameLayout extends FrameLayout {
    public final AdEvent2 viewEventInfo = new AdEvent2();

    public EventRecordFrameLayout(Context context) {
        super(context);
    }

    public EventRecordFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EventRecordFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        viewEventInfo.record(this, ev);
        return super.dispatchTouchEvent(ev);
    }

    public AdEvent2 getViewEventInfo() {
        return viewEventInfo;
    }
}
