/*
 * Video layout for template ads that holds a texture video view and a picture view, built in
 * createViews from a layout resource whose two children are registered as video and picture click
 * areas. Mute changes go through setMuted, which applies them and then tells an optional listener.
 * Orientation changes swap which side of the picture fills its parent.
 */
package ad.template.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.android.lib.string.decrypt.HexDecryptUtils;
import com.miui.zeus.mimo.sdk.click.ClickAreaType;
import com.miui.zeus.mimo.sdk.video.TextureVideoView;

import ad.sdk.impl.lib.core.media.BaseVideoLayout;
import adsdk.lib.core.internal.base.click.ClickViewHelper;
import adsdk.lib.core.internal.base.util.AdSlot;
import adsdk.lib.core.internal.base.util.ResourceUtils;

@SuppressLint("ClickableViewAccessibility")
public class TemplateVideoView extends BaseVideoLayout {

    public interface VideoMuteListener {
        void onMuteChanged(boolean isMuted);
    }

    /**
     * Optional; when null, setMuted only applies the change.
     */
    public VideoMuteListener mVideoMuteListener;
    public TextureVideoView mVideoView;
    public ImageView mPictureView;
    public View mLayout;

    public TemplateVideoView(Context context) {
        super(context);
    }

    @Override
    public void setMuted(boolean isMuted) {
        setMute(isMuted);
        if (mVideoMuteListener != null) {
            mVideoMuteListener.onMuteChanged(isMuted);
        }
    }

    @Override
    public void onOrientationChanged(int orientation) {
        super.onOrientationChanged(orientation);
        // Depends on mPictureView having been set by createViews.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) this.mPictureView.getLayoutParams();
        // Orientation 2 makes the picture match the parent's height and wrap its width; any other
        // value matches the width and wraps the height.
        if (orientation == 2) {
            lp.width = -2;
            lp.height = -1;
        } else {
            lp.width = -1;
            lp.height = -2;
        }
        this.mPictureView.setLayoutParams(lp);
    }

    @Override
    public void createViews(Context context) {
        // Inflates the layout into this view; the two views below are looked up inside it and each
        // is tagged with its click area type.
        this.mLayout = AdSlot.createView(context, ResourceUtils.resolveName(HexDecryptUtils.decrypt(new byte[]{}, 41)), this);
        this.mVideoView = (TextureVideoView) AdSlot.addClickArea(this.mLayout, ResourceUtils.resolveId(HexDecryptUtils.decrypt(new byte[]{}, 116)), ClickAreaType.TYPE_VIDEO);
        this.mPictureView = (ImageView) AdSlot.addClickArea(this.mLayout, ResourceUtils.resolveId(HexDecryptUtils.decrypt(new byte[]{}, 27)), ClickAreaType.TYPE_PICTURE);
        ClickViewHelper.setTouchListener(this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    @Override
    public ImageView getBackgroundImageView() {
        return this.mPictureView;
    }

    @Override
    public TextureVideoView getTextureVideoView() {
        return this.mVideoView;
    }

    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public void setTemplateVideoListener(VideoMuteListener listener) {
        this.mVideoMuteListener = listener;
    }
}
