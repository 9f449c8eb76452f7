package com.miui.zeus.mimo.sdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

// Stand-in for the vendor ad SDK (mimo): a layout that records where the last touch went down and up.
public class EventRecordRelativeLayout extends RelativeLayout {
    public int downX, downY, upX, upY;

    public EventRecordRelativeLayout(Context context) {
        super(context);
    }

    public EventRecordRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EventRecordRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = (int) ev.getX();
            downY = (int) ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            upX = (int) ev.getX();
            upY = (int) ev.getY();
        }
        return super.dispatchTouchEvent(ev);
    }

    public String getViewEventInfo() {
        return downX + "," + downY + "," + upX + "," + upY;
    }
}
