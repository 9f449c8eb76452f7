/*
 * Video layout for ad templates that inflates its content view, then finds a texture video view
 * and a background image inside it. Clicks on either view go to one optional listener, mute
 * changes are applied here before the listener hears of them, and an orientation change resizes
 * the background image.
 */
package app.ad.template;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.miui.zeus.mimo.sdk.click.ClickAreaType;
import com.miui.zeus.mimo.sdk.video.TextureVideoView;

import app.ad.video.BaseVideoLayout;
import app.core.click.ClickBinder;
import app.core.widget.util.AdSlot;
import app.core.widget.util.CodeLookup;

@SuppressLint("ClickableViewAccessibility")
public class TemplateVideoView extends BaseVideoLayout {

    /**
     * May stay null; every callback checks it first, so events before setTemplateVideoListener are
     * dropped.
     */
    public TemplateVideoListener templateVideoListener;

    public ImageView backgroundImageView;
    public TextureVideoView textureVideoView;
    public View contentView;

    public TemplateVideoView(Context context) {
        super(context);
    }

    @Override
    public void onMuteChanged(boolean mute) {
        // Applies the mute state on this view before notifying, so the listener sees it already in
        // effect.
        setMute(mute);
        if (templateVideoListener != null) {
            templateVideoListener.onMuteChanged(mute);
        }
    }

    @Override
    public void setScreenOrientation(int screenOrientation) {
        super.setScreenOrientation(screenOrientation);
        // Relies on initViews having assigned backgroundImageView, and the cast requires the
        // image's parent to be a FrameLayout.
        FrameLayout.LayoutParams backgroundLayoutParams = (FrameLayout.LayoutParams) backgroundImageView.getLayoutParams();
        // Landscape fills the height and lets the width wrap; every other value fills the width
        // instead.
        if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            backgroundLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            backgroundLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        } else {
            backgroundLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            backgroundLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        backgroundImageView.setLayoutParams(backgroundLayoutParams);
    }

    @Override
    public void initViews(Context context) {
        // The layout is looked up by name through CodeLookup and inflated with this view as the
        // parent.
        contentView = AdSlot.createView(context, CodeLookup.lookupName(HexDecryptUtils.decrypt(new byte[]{}, 1)), this);
        // Each child is found by a looked-up key and passed with the click area type it reports,
        // video for this one and picture for the next.
        textureVideoView = (TextureVideoView) AdSlot.findView(contentView, CodeLookup.lookupKey(Base64DecryptUtils.decrypt(new byte[]{}, 111)), ClickAreaType.TYPE_VIDEO);
        backgroundImageView = (ImageView) AdSlot.findView(contentView, CodeLookup.lookupKey(HexDecryptUtils.decrypt(new byte[]{}, 39)), ClickAreaType.TYPE_PICTURE);
        // Both listeners read templateVideoListener when the click happens, so a listener set
        // after initViews still gets the clicks.
        ClickBinder.setOnClick(backgroundImageView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (templateVideoListener != null) {
                    templateVideoListener.onClick(v);
                }
            }
        });
        ClickBinder.setOnClick(textureVideoView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (templateVideoListener != null) {
                    templateVideoListener.onClick(v);
                }
            }
        });
    }

    public void setTemplateVideoListener(TemplateVideoListener templateVideoListener) {
        this.templateVideoListener = templateVideoListener;
    }

    @Override
    public TextureVideoView getTextureVideoView() {
        return textureVideoView;
    }

    @Override
    public ImageView getBackgroundImageView() {
        return backgroundImageView;
    }

    /**
     * onClick receives whichever of the two views was tapped.
     */
    public interface TemplateVideoListener {
        void onClick(View view);

        void onMuteChanged(boolean mute);
    }
}
