package app.ad.banner.view;

import android.content.Context;
import android.widget.FrameLayout;

// The root layer of a native ad view.
public class Layer extends FrameLayout {
    public Layer(Context context) {
        super(context);
    }
}
