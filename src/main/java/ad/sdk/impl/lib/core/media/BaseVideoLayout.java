package ad.sdk.impl.lib.core.media;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.miui.zeus.mimo.sdk.video.TextureVideoView;

// A video area: its views come from the subclass; it keeps the mute state and the orientation.
public abstract class BaseVideoLayout extends FrameLayout {
    public boolean mute;
    public int orientation;

    public BaseVideoLayout(Context context) {
        super(context);
        createViews(context);
    }

    public abstract void createViews(Context context);

    public abstract ImageView getBackgroundImageView();

    public abstract TextureVideoView getTextureVideoView();

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void setMuted(boolean muted) {
        setMute(muted);
    }

    public void onOrientationChanged(int orientation) {
        this.orientation = orientation;
    }
}
