package app.ad.banner.view;

import android.content.Context;
import android.widget.FrameLayout;

// A native ad view that an ad source hands out.
public class AdUnit extends FrameLayout {
    public AdUnit(Context context) {
        super(context);
    }
}
