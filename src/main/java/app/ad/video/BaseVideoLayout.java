/*
 * Base for an interstitial's video view: a subclass builds its views in initViews and exposes the
 * video surface and background image, while mute and orientation are plain fields set through the
 * setters.
 */
package app.ad.video;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.miui.zeus.mimo.sdk.video.TextureVideoView;

// An interstitial's video area: its views come from the subclass; it keeps the mute state and orientation.
public abstract class BaseVideoLayout extends FrameLayout {
    public boolean mute;
    public int screenOrientation;

    public BaseVideoLayout(Context context) {
        super(context);
        // This runs during super construction, so subclass field initializers have not run yet
        // when initViews builds the views.
        initViews(context);
    }

    public abstract void initViews(Context context);

    public abstract TextureVideoView getTextureVideoView();

    public abstract ImageView getBackgroundImageView();

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void onMuteChanged(boolean mute) {
        setMute(mute);
    }

    public void setScreenOrientation(int screenOrientation) {
        this.screenOrientation = screenOrientation;
    }
}
