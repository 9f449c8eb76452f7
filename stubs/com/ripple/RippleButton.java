// Stand-in for the outside ripple-button library: a button text in a frame, with its colours
// (the ripple animation itself is not drawn here).
package com.ripple;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

public class RippleButton extends FrameLayout {
    private final TextView buttonView;
    public int ripplesColor;

    public RippleButton(Context context) {
        this(context, null);
    }

    public RippleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        buttonView = new TextView(context);
        addView(buttonView);
    }

    public TextView getButtonView() {
        return buttonView;
    }

    public void setButtonColor(int color) {
        buttonView.setBackground(new ColorDrawable(color));
    }

    public void setRipplesColor(int color) {
        ripplesColor = color;
    }
}
