package app.ad.banner.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jh.jrdzz.mi.R;

import java.util.ArrayList;
import java.util.List;

import app.ad.banner.AdSlot;

// A native ad view of a slot: the subclass builds its views (initViews) and places them by its layout
// config (busy); the ad's image or media view then goes in. Its fields are the ad's texts and images.
public abstract class BaseNativeView extends FrameLayout {
    /** The ad's description as the SDK handed it. */
    public static class Snapshot {
    }

    /** The ad's frame marker as the SDK handed it. */
    public static class Marker {
    }

    public String enabled;
    public String closeAd;
    public String imageReady;
    public String failureCount;
    public String adIconView;
    public Object getAdKey;
    public Layer rootView;
    public Bitmap cacheManager;
    public List<String> adInfo = new ArrayList<>();
    public View touchArea;
    public AdSlot skipView;
    public Snapshot busy;
    public Marker frameBitmap;
    public LayoutConfig configLoader;
    public AdLayout.Binder layoutBinder;
    /** The views that take the ad's clicks. */
    public List<View> pending = new ArrayList<>();

    public BaseNativeView(Context context, AdSlot slot) {
        super(context);
        this.skipView = slot;
        this.configLoader = new LayoutConfig(context);
    }

    public abstract String imageReady();

    public abstract String failureCount();

    public abstract String rootView();

    public abstract View frameBitmap();

    public void initViews() {
    }

    /** The kind of ad view. */
    public String adInfo() {
        return "";
    }

    /** Places the views by the layout config; true when the view is ready to show. */
    public boolean busy() {
        return false;
    }

    public void setImageViewParams(Bitmap bitmap) {
    }

    public void setMediaViewParams(View mediaView) {
    }

    /** Adds the ad mark to the logo row. */
    public void setGGLogo(LinearLayout logoRow) {
        ImageView logo = new ImageView(getContext());
        logo.setImageResource(R.drawable.i8v);
        logoRow.addView(logo);
    }
}
