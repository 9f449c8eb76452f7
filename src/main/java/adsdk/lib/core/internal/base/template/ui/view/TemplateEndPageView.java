package adsdk.lib.core.internal.base.template.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

// The page shown after a reward video ends.
public class TemplateEndPageView extends FrameLayout {
    public TemplateEndPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
