/*
 * Renders a native ad as a dialog-style overlay. It picks one of several inflated layouts by the
 * ad type from cacheManager and fills it with title, description, button text, an image or media
 * view, a logo strip and a close control. bindViews drives setup, and inflateLayout must run first
 * because it sets adType and closeAd, which every later step reads. setImageViewParams and
 * setMediaViewParams place the picture into contentLayout, with addImage supplying the backdrop.
 * adjustForScreen records orientation and, in landscape, installs a pre-draw hook that resizes
 * content and media widths, while rootView stays invisible until a getDelay delay passes and is
 * then revealed and animated, in bindViews and again in onShow.
 */
package app.ad.banner.view.nativeview;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.jh.jrdzz.mi.R;
import com.ripple.RippleButton;
import com.ratio.RatioFrameLayout;

import java.util.List;

import app.ad.banner.model.AdCacheManager;
import app.ad.banner.model.AdResult;
import app.ad.banner.view.AdUnit;
import app.ad.banner.view.AdViewBuilder;
import app.ad.banner.view.base.AdSource;
import app.ad.core.common.image.ImageLoader;
import app.ad.core.common.util.DensityUtil;
import app.ad.core.common.tools.DebugSettings;
import app.ad.core.common.tools.Logger2;

/**
 * Dialog Style Ad Renderer
 */
public class AdDialogView extends AdSource {

    // ================= UI Components =================
    public FrameLayout rootView;
    /**
     * The call-to-action text view. When the layout has no view with id e1t, bindViews takes the
     * button view inside a RippleButton instead and gives it that id.
     */
    public TextView touchArea;
    /**
     * Shows the ad title, or the combined text, and is registered as the description view of the
     * builder.
     */
    public TextView closeButton;
    /**
     * Root of the inflated layout, set by inflateLayout. Every findViewById in this class searches
     * it, so it must be set before any other setup step.
     */
    public View closeAd;
    /**
     * Found by id en9. The landscape pre-draw hook sets its width, and ad type 15 animates it on
     * show.
     */
    public View mediaView;
    /**
     * Shows the description text and is registered as the title view of the builder.
     */
    public TextView adIconView;
    /**
     * Created in code rather than inflated, it carries id c0u to match the logo id given to the
     * builder, and is added to contentLayout at the bottom right.
     */
    public LinearLayout logoLayout;
    public RatioFrameLayout contentLayout;
    /**
     * The control whose click either closes the ad or, when childCloseListener answers 1, reports
     * visibility instead. updateCloseButton and onClick resize it for some ad types.
     */
    public View adKey;

    // ================= Internal State =================
    public int layoutId;
    /**
     * 0 when the display is wider than tall, otherwise 1, as set by adjustForScreen. Before that
     * runs the field holds its default 0, the landscape value, and addImage and the portrait
     * margin step in bindViews read it.
     */
    public int screenOrientation;
    /**
     * Display width and height in pixels from adjustForScreen. screenHeight is the start value of
     * the type 15 animation.
     */
    public int screenWidth;
    public int screenHeight;
    /**
     * Top offset in pixels read from a cacheManager extra; adjustLayout applies it only when
     * positive.
     */
    public int topMarginValue;
    /**
     * Counts passes of the landscape pre-draw hook and is reset to 0 just before the hook is
     * installed.
     */
    public int preDrawCount;
    /**
     * Ad type from cacheManager. inflateLayout rewrites values it has no layout for to 3, so later
     * branches only see mapped types.
     */
    public int adType;

    // ================= Listener =================
    public AdSlot childCloseListener;

    public AdDialogView(@NonNull Context context,
            @NonNull AdUnit adUnit) {
        super(context, adUnit);
    }

    /**
     * Builds the view tree in a fixed order: inflate, register ids with a builder, fill texts,
     * wire clicks, size the close control, size for the screen, attach, reveal and animate.
     * updateCloseButton must run before the reveal step, since it sets rootView to INVISIBLE and
     * the reveal is what makes it visible again.
     */
    @Override
    public void bindViews() {
        inflateLayout();
        AdViewBuilder.Builder builder = new AdViewBuilder.Builder(closeAd);
        builder.setContentViewId(R.id.o0s);
        builder.setLogoId(R.id.c0u);
        builder.setButtonId(R.id.e1t);
        builder.setTitleId(R.id.z9_);
        builder.setDescId(R.id.hao);
        // imageReady keeps this builder. Later steps call its setters again as views are found, so
        // the button id becomes the id of whichever view ends up in touchArea.
        imageReady = builder;
        adIconView = closeAd.findViewById(R.id.z9_);
        adKey = closeAd.findViewById(R.id.xxe);
        rootView = closeAd.findViewById(R.id.b0v);
        contentLayout = closeAd.findViewById(R.id.o0s);
        closeButton = closeAd.findViewById(R.id.hao);

        touchArea = closeAd.findViewById(R.id.e1t);
        // When there is no e1t view, the text view of RippleButton rqs takes its place and gets id
        // e1t so the builder id still matches. Both colors come from fixed strings through
        // Color.parseColor, which throws IllegalArgumentException on a string it cannot parse.
        if (touchArea == null){
            RippleButton adButton = closeAd.findViewById(R.id.rqs);
            touchArea = adButton.getButtonView();
            touchArea.setId(R.id.e1t);
            adButton.setButtonColor(Color.parseColor(HexDecryptUtils.decrypt(new byte[]{}, 72)));
            adButton.setRipplesColor(Color.parseColor(Base64DecryptUtils.decrypt(new byte[]{}, 220)));
        }
        logoLayout = new LinearLayout(getContext());
        logoLayout.setOrientation(LinearLayout.HORIZONTAL);
        logoLayout.setId(R.id.c0u);

        View logoView = closeAd.findViewById(R.id.q13);
        mediaView = closeAd.findViewById(R.id.en9);
        // pending is the list returned by getClickViewList. The media view and content layout are
        // always added, while the logo view and touchArea are added only when present, and the
        // logo view never for types 10, 12 and 14.
        pending.add(mediaView);
        pending.add(contentLayout);

        if (logoView != null) {
            // Types 10, 12 and 14 hide the logo view and move the media view to the top. The cast
            // requires mediaView to sit in a RelativeLayout, otherwise it throws
            // ClassCastException.
            if (adType == 10 || adType == 12 || adType == 14){
                logoView.setVisibility(GONE);

                RelativeLayout.LayoutParams mediaParams = (RelativeLayout.LayoutParams) mediaView.getLayoutParams();
                mediaParams.topMargin = 0;
                mediaView.setLayoutParams(mediaParams);
            }else {
                pending.add(logoView);
            }
        }

        // Type 15 with a non-empty icon URL shows icon view a8c, registers it with the builder and
        // loads the bitmap asynchronously. A loaded bitmap is stored in the inherited bitmap field
        // and shown, while a failed load leaves the icon visible but empty.
        if (adType == 15){
            String iconUrl = this.adUnit.getIconUrl();
            if (!TextUtils.isEmpty(iconUrl)){
                ImageView adIcon = closeAd.findViewById(R.id.a8c);
                adIcon.setVisibility(View.VISIBLE);
                imageReady.setAdIconId(R.id.a8c);
                ImageLoader.getInstance().loadImage(getContext(), iconUrl, new ImageLoader.ImageCallback() {
                    @Override
                    public void onLoaded(String pluginId, Bitmap bit) {
                        if (adIcon != null){
                            bitmap = bit;
                            adIcon.setImageBitmap(bitmap);
                        }
                    }

                    @Override
                    public void onFailed(String pluginId, String err) {

                    }
                });
            }
        }

        // A null or empty title becomes an empty string, while a missing description or button
        // text falls back to fixed strings from the decrypt utilities.
        String title = !TextUtils.isEmpty(this.adUnit.getTitle()) ? this.adUnit.getTitle() : "";
        String desc = !TextUtils.isEmpty(this.adUnit.getDesc()) ? this.adUnit.getDesc() : HexDecryptUtils.decrypt(new byte[]{}, 66);
        String buttonText = !TextUtils.isEmpty(this.adUnit.getButtonText()) ? this.adUnit.getButtonText() : Base64DecryptUtils.decrypt(new byte[]{}, 226);
        // The description goes into adIconView only when non-empty, but the view is registered as
        // the title view either way.
        if (adIconView != null){
            if (!TextUtils.isEmpty(desc)){
                adIconView.setText(desc);
            }
            imageReady.setTitleId(R.id.z9_);
        }

        // For types 3 and 6 the shown text is desc, a fixed separator and title joined in that
        // order, even when title is empty, so desc "Fast" with title "" still shows "Fast" plus
        // the separator. Other types show title and fall back to desc only when title is empty.
        if (!TextUtils.isEmpty(title) || !TextUtils.isEmpty(desc)) {

            switch (adType) {
                case 3:
                case 6:
                    title = desc + HexDecryptUtils.decrypt(new byte[]{}, 231) + title;
                    break;
                default:
                    if (TextUtils.isEmpty(title)) {
                        title = desc;
                    }
                    break;
            }

            if (closeButton != null) {
                closeButton.setVisibility(View.VISIBLE);
                closeButton.setText(title);
                imageReady.setDescId(R.id.hao);
            }

        }

        // touchArea shows buttonText, joins the click list, and its actual id goes to the builder.
        if (touchArea != null) {
            pending.add(touchArea);
            touchArea.setText(buttonText);
            imageReady.setButtonId(touchArea.getId());
        }
        // setClickListeners needs adKey and touchArea from above. updateCloseButton resizes the
        // close control and hides rootView until the reveal below.
        setClickListeners();
        updateCloseButton();

        // adjustForScreen may change these params: in landscape they become WRAP_CONTENT wide and
        // MATCH_PARENT tall.
        FrameLayout.LayoutParams dialogParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        adjustForScreen(contentLayout, dialogParams);
        // Type 15 fills the height, with a top margin from DebugSettings. Other types are
        // centered, and in portrait get 10 dp side margins when the lower-cased ad type name
        // equals one of four fixed strings. Any exception in that check, such as a null name,
        // leaves the margins at 0.
        if (adType == 15) {
            dialogParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            dialogParams.topMargin = DebugSettings.getTopMargin(getContext());
        } else {
            dialogParams.gravity = Gravity.CENTER;
            if (screenOrientation == 1){
                try {
                    String tempPosition = cacheManager.getAdTypeName().toLowerCase();
                    if (TextUtils.equals(tempPosition, HexDecryptUtils.decrypt(new byte[]{}, 9)) ||
                            TextUtils.equals(tempPosition, Base64DecryptUtils.decrypt(new byte[]{}, 175)) ||
                            TextUtils.equals(tempPosition, HexDecryptUtils.decrypt(new byte[]{}, 10)) ||
                            TextUtils.equals(tempPosition, HexDecryptUtils.decrypt(new byte[]{}, 76))){
                        dialogParams.leftMargin = dialogParams.rightMargin = DensityUtil.dp2px(getContext(), 10f);
                    }
                }catch (Exception ignored){}
            }
        }
        addView(closeAd, dialogParams);

        // A positive delay reveals rootView later through a Handler bound to the calling thread's
        // looper; zero or a negative value reveals it at once.
        int delayTime = getDelay(cacheManager);
        if (delayTime > 0){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (rootView != null){
                        rootView.setVisibility(View.VISIBLE);
                    }
                }
            }, delayTime);
        }else {
            if (rootView != null){
                rootView.setVisibility(View.VISIBLE);
            }
        }

        // Type 15 animates the media view over 500 ms on a named float property, from screenHeight
        // down to 0. Other types pulse touchArea on two properties from 1.0 to 0.8 and back,
        // together and forever, with a 1000 ms cycle. The animator field holds the running
        // animation.
        if (adType == 15) {
            animator = ObjectAnimator.ofFloat(closeAd.findViewById(R.id.en9), Base64DecryptUtils.decrypt(new byte[]{}, 117), screenHeight, 0f);
            animator.setDuration(500);
            animator.start();
        }else {
            AnimatorSet mAnimatorSet = new AnimatorSet();
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(touchArea, HexDecryptUtils.decrypt(new byte[]{}, 60), 1.0f, 0.8f, 1.0f);
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(touchArea, HexDecryptUtils.decrypt(new byte[]{}, 216), 1.0f, 0.8f, 1.0f);
            animator1.setRepeatCount(ValueAnimator.INFINITE);
            animator2.setRepeatCount(ValueAnimator.INFINITE);
            mAnimatorSet.setDuration(1000);
            mAnimatorSet.play(animator1).with(animator2);
            animator = mAnimatorSet;
            animator.start();
        }
    }

    /**
     * Places a bitmap as the main picture. The backdrop from addImage goes first, then a centered
     * FIT_CENTER image, then logoLayout at the bottom right, so child order decides what draws on
     * top.
     */
    @Override
    public void setImageViewParams(Bitmap sourceBitmap) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(sourceBitmap);
        imageView.setId(R.id.p4d);
        int width = sourceBitmap.getWidth();
        int height = sourceBitmap.getHeight();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        // Only a square image under 150 px, such as 100 by 100, keeps its pixel size; every other
        // image fills contentLayout.
        if (width == height){
            if (width < 150 || height < 150){
                layoutParams.width = width;
                layoutParams.height = height;
            }
        }
        // Types outside 9 to 17 take the image's aspect ratio, so 1200 by 628 gives about 1.91,
        // and a zero width gives 0, which falls back to 1.6. Types 9 to 17 keep the layout's
        // ratio. Of those, only type 15 gets 2 dp side padding, 4 dp top and bottom padding, and a
        // frame drawable.
        if (adType < 9 || adType > 17) {
            float realRatio = (float) width / height;
            if (realRatio == 0){
                contentLayout.setRatio(1.6f);
            }else {
                contentLayout.setRatio(realRatio);
            }
        }else {
            if (adType == 15){
                int paddingTop = DensityUtil.dp2px(getContext(), 4f);
                int paddingLeft = DensityUtil.dp2px(getContext(), 2f);
                imageView.setPadding(paddingLeft, paddingTop, paddingLeft, paddingTop);
                imageView.setBackgroundResource(R.drawable.dw8);
            }
        }
        Logger2.i2(HexDecryptUtils.decrypt(new byte[]{}, 248), Base64DecryptUtils.decrypt(new byte[]{}, 31) + adType + HexDecryptUtils.decrypt(new byte[]{}, 255)
                + contentLayout.getRatio());
        // Types other than 15 use a mutable RGB_565 copy as the ad unit's icon and as the backdrop
        // under the main image; type 15 gets no backdrop.
        if (adType != 15){
            Bitmap blurBitmap = sourceBitmap.copy(Bitmap.Config.RGB_565, true);
            adUnit.setAdIcon(blurBitmap);
            addImage(contentLayout, blurBitmap);
        }
        contentLayout.addView(imageView, layoutParams);

        FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        logoParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        contentLayout.addView(logoLayout, logoParams);
        setGGLogo(logoLayout);
    }

    /**
     * Fixes the content ratio at 1.6, then layers three views in order: addImage with the ad
     * unit's bitmap (which loads from the image URL when that bitmap is null), the media view
     * filling the content, and logoLayout at the bottom right.
     */
    @Override
    public void setMediaViewParams(View mediaView) {
        FrameLayout.LayoutParams innerParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        innerParams.gravity = Gravity.CENTER;
        float ratio = 1.6f;
        contentLayout.setRatio(ratio);
        Logger2.i2(Base64DecryptUtils.decrypt(new byte[]{}, 1), HexDecryptUtils.decrypt(new byte[]{}, 212) + ratio);
        addImage(contentLayout, adUnit.getBitmap());
        contentLayout.addView(mediaView, innerParams);

        FrameLayout.LayoutParams logoParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        logoParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        contentLayout.addView(logoLayout, logoParams);
        setGGLogo(logoLayout);

        // Type 15 then pushes the content 44 dp lower and reshapes the top and right panels.
        if (adType == 15) {
            setDialog15TopLayoutParams(contentLayout);
        }

    }

    @Override
    public String getViewTag() {
        return HexDecryptUtils.decrypt(new byte[]{}, 122);
    }

    @Override
    public void onVisibilityChanged(int visibility) {
        super.onVisibilityChanged(visibility);
    }

    /**
     * After the base click handling, types 19 to 21 enlarge the close control to a 25 dp square.
     * Any failure on the way, such as missing layout params, is swallowed.
     */
    @Override
    public void onClick() {
        super.onClick();
        try {
            if (adType == 19 || adType == 20 || adType == 21){
                int width = DensityUtil.dp2px(getContext(), 25f);
                ViewGroup.LayoutParams layoutParams = adKey.getLayoutParams();
                layoutParams.width = width;
                layoutParams.height = width;
                adKey.setLayoutParams(layoutParams);

                Logger2.i2(HexDecryptUtils.decrypt(new byte[]{}, 244),
                        Base64DecryptUtils.decrypt(new byte[]{}, 43));
            }
        }catch (Exception ignored){
        }
    }

    @Override
    public void onClose() {
        super.onClose();
    }

    /**
     * Repeats the delayed reveal and the animation from bindViews. The animation created here is
     * stored in animator in place of any earlier one.
     */
    @Override
    public void onShow(AdResult adResult, String url) {

        super.onShow(adResult, url);
        int delayTime = getDelay(cacheManager);
        if (delayTime > 0){
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (rootView != null){
                        rootView.setVisibility(View.VISIBLE);
                    }
                }
            }, delayTime);
        }else {
            if (rootView != null){
                rootView.setVisibility(View.VISIBLE);
            }
        }
        if (adType == 15) {
            animator = ObjectAnimator.ofFloat(closeAd.findViewById(R.id.en9), Base64DecryptUtils.decrypt(new byte[]{}, 32), screenHeight, 0f);
            animator.setDuration(500);
            animator.start();
        }else {
            AnimatorSet mAnimatorSet = new AnimatorSet();
            ObjectAnimator animator1 = ObjectAnimator.ofFloat(touchArea, Base64DecryptUtils.decrypt(new byte[]{}, 43), 1.0f, 0.8f, 1.0f);
            ObjectAnimator animator2 = ObjectAnimator.ofFloat(touchArea, Base64DecryptUtils.decrypt(new byte[]{}, 218), 1.0f, 0.8f, 1.0f);
            animator1.setRepeatCount(ValueAnimator.INFINITE);
            animator2.setRepeatCount(ValueAnimator.INFINITE);
            mAnimatorSet.setDuration(1000);
            mAnimatorSet.play(animator1).with(animator2);
            animator = mAnimatorSet;
            animator.start();
        }
    }

    /**
     * Hook for the close control. Returning 1 from onChildClose makes a close tap call
     * onVisibilityChanged(VISIBLE) instead of onClose, and any other value closes.
     */
    public interface AdSlot {
        int onChildClose(AdCacheManager cacheManager);
    }

    // ================= Helper Methods =================

    public final void addImage(RatioFrameLayout parent, Bitmap sourceBitmap) {
        // Adds a backdrop image with the tyx overlay above it, both filling parent. A given bitmap
        // is used directly. Without one, the image URL loads asynchronously into a placeholder,
        // and an empty URL only sets a fixed background color.
        if (sourceBitmap != null) {
            float realRatio = 0;
            int imgWidth = sourceBitmap.getWidth();
            int imgHeight = sourceBitmap.getHeight();

            float parentRatio = (float)imgWidth/imgHeight;
            // In portrait, types 9 to 17 always get image plus overlay. Other types get them only
            // when the image is narrower than 1.6666666 (5:3) or a side is under 150 px, and then
            // the ratio is forced to 5:3 with CENTER_CROP. So 800 by 600 (1.33) is cropped to 5:3,
            // while 1000 by 500 (2.0) adds nothing. Landscape always adds both views.
            if (screenOrientation == 1){
                if (adType >= 9 && adType <= 17) {
                    parent.addView(createImageView(getContext(), sourceBitmap), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT));
                    ImageView foregroundView = new ImageView(getContext());
                    foregroundView.setScaleType(ImageView.ScaleType.FIT_XY);
                    foregroundView.setImageResource(R.drawable.tyx);
                    parent.addView(foregroundView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT));

                }else if (parentRatio < 1.6666666f || imgWidth < 150 || imgHeight < 150) {
                    realRatio = 1.6666666f;
                    Logger2.i2(HexDecryptUtils.decrypt(new byte[]{}, 143),
                            Base64DecryptUtils.decrypt(new byte[]{}, 93) + realRatio);
                    parent.setRatio(realRatio);
                    ImageView imageView = createImageView(getContext(), sourceBitmap);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    parent.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT));
                    ImageView foregroundView = new ImageView(getContext());
                    foregroundView.setScaleType(ImageView.ScaleType.FIT_XY);
                    foregroundView.setImageResource(R.drawable.tyx);
                    parent.addView(foregroundView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT));
                }

            }else {
                parent.addView(createImageView(getContext(), sourceBitmap), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
                ImageView foregroundView = new ImageView(getContext());
                foregroundView.setScaleType(ImageView.ScaleType.FIT_XY);
                foregroundView.setImageResource(R.drawable.tyx);
                parent.addView(foregroundView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));

            }

        }else {
            final String url = getImageUrl();
            if (!TextUtils.isEmpty(url)) {
                ImageView imageView = createImageView(getContext(), null);
                parent.addView(imageView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));

                ImageView foregroundView = new ImageView(getContext());
                foregroundView.setScaleType(ImageView.ScaleType.FIT_XY);
                foregroundView.setImageResource(R.drawable.tyx);
                parent.addView(foregroundView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));

                // Both callbacks return early when cacheManager is null. A null bitmap or a failed
                // load paints parent with a fixed color, and a loaded bitmap becomes the ad unit's
                // icon and fills the placeholder.
                loadImage(url, new ImageLoader.ImageCallback() {
                    @Override
                    public void onLoaded(String pluginId, Bitmap bit) {
                        if (cacheManager == null) {
                            Logger2.e(Base64DecryptUtils.decrypt(new byte[]{}, 92), Base64DecryptUtils.decrypt(new byte[]{}, 135));
                            return;
                        }
                        if (bit == null) {
                            Logger2.i2(Base64DecryptUtils.decrypt(new byte[]{}, 160), HexDecryptUtils.decrypt(new byte[]{}, 40));
                            parent.setBackgroundColor(Color.parseColor(Base64DecryptUtils.decrypt(new byte[]{}, 158)));
                            return;
                        }
                        Logger2.i2(Base64DecryptUtils.decrypt(new byte[]{}, 225), HexDecryptUtils.decrypt(new byte[]{}, 143));
                        adUnit.setAdIcon(bit);
                        imageView.setImageBitmap(bit);
                    }

                    @Override
                    public void onFailed(String pluginId, String err) {
                        if (cacheManager == null) {
                            Logger2.e(Base64DecryptUtils.decrypt(new byte[]{}, 122), Base64DecryptUtils.decrypt(new byte[]{}, 116));
                            return;
                        }
                        Logger2.i2(Base64DecryptUtils.decrypt(new byte[]{}, 43), HexDecryptUtils.decrypt(new byte[]{}, 48) + err);
                        parent.setBackgroundColor(Color.parseColor(HexDecryptUtils.decrypt(new byte[]{}, 42)));
                    }
                });
            }else {
                parent.setBackgroundColor(Color.parseColor(Base64DecryptUtils.decrypt(new byte[]{}, 111)));
            }
        }
        Logger2.i2(Base64DecryptUtils.decrypt(new byte[]{}, 41), Base64DecryptUtils.decrypt(new byte[]{}, 206));
    }

    /**
     * Reads the ad type, maps it to a layout and inflates it into closeAd with no parent. The
     * layout root's own layout_ attributes are therefore dropped, and bindViews supplies explicit
     * params when adding it.
     */
    public final void inflateLayout() {
        // Determine layout based on ad type
        adType = cacheManager.getAdType();
        // Types 9 to 14 share three layouts in pairs, 19 to 23 reuse the type 3 layout, and 24 to
        // 26 reuse the layout of 11 and 12. Every other value, including 0, 16, 17, 18 and
        // negatives, is reported to cacheManager and treated as type 3.
        switch (adType) {
            case 1:
                this.layoutId = R.layout.pil;
                break;
            case 2:
                this.layoutId = R.layout.tn_;
                break;
            case 3:
                this.layoutId = R.layout.fjm;
                break;
            case 4:
                this.layoutId = R.layout.mt0;
                break;
            case 5:
                this.layoutId = R.layout.dq_;
                break;
            case 6:
                this.layoutId = R.layout.end;
                break;
            case 7:
                this.layoutId = R.layout.ew2;
                break;
            case 8:
                this.layoutId = R.layout.pwy;
                break;
            case 9:
            case 10:
                this.layoutId = R.layout.bb9;
                break;
            case 11:
            case 12:
                this.layoutId = R.layout.s8i;
                break;
            case 13:
            case 14:
                this.layoutId = R.layout.zy3;
                break;
            case 15:
                this.layoutId = R.layout.tym;
                break;
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
                this.layoutId = R.layout.fjm;
                break;
            case 24:
            case 25:
            case 26:
                this.layoutId = R.layout.s8i;
                break;
            default:
                // Fallback for unknown types
                cacheManager.reportError(Base64DecryptUtils.decrypt(new byte[]{}, 175), Base64DecryptUtils.decrypt(new byte[]{}, 66));
                adType = 3;
                this.layoutId = R.layout.fjm;
                break;
        }
        closeAd = LayoutInflater.from(getContext()).inflate(layoutId, null);

        // Unless the position equals one of two fixed strings, ignoring case, the whole view gets
        // a fixed background color.
        if (!cacheManager.getPosition().equalsIgnoreCase(Base64DecryptUtils.decrypt(new byte[]{}, 204))
            && !cacheManager.getPosition().equalsIgnoreCase(Base64DecryptUtils.decrypt(new byte[]{}, 255))) {
            this.setBackgroundColor(Color.parseColor(HexDecryptUtils.decrypt(new byte[]{}, 70)));
        }
    }

    /**
     * Sizes the close control as a square by type: 11 dp for 19, 15 dp for 20 and 23, 20 dp for 21
     * and 10 dp for 22, with other types keeping the layout size. It ends by hiding rootView with
     * INVISIBLE, which keeps its layout space, so a reveal step must follow.
     */
    public final void updateCloseButton() {
        int closeSize = 0;
        if (adType == 19){
            closeSize = DensityUtil.dp2px(getContext(), 11f);
            Logger2.i2(Base64DecryptUtils.decrypt(new byte[]{}, 189), Base64DecryptUtils.decrypt(new byte[]{}, 206));
        }else if (adType == 20 || adType == 23){
            closeSize = DensityUtil.dp2px(getContext(), 15f);
            Logger2.i2(HexDecryptUtils.decrypt(new byte[]{}, 169), Base64DecryptUtils.decrypt(new byte[]{}, 30));
        }else if (adType == 21){
            closeSize = DensityUtil.dp2px(getContext(), 20f);
            Logger2.i2(Base64DecryptUtils.decrypt(new byte[]{}, 19), HexDecryptUtils.decrypt(new byte[]{}, 8));
        }else if (adType == 22){
            closeSize = DensityUtil.dp2px(getContext(), 10f);
            Logger2.i2(HexDecryptUtils.decrypt(new byte[]{}, 71), HexDecryptUtils.decrypt(new byte[]{}, 29));
        }else {
            Logger2.i2(Base64DecryptUtils.decrypt(new byte[]{}, 146), HexDecryptUtils.decrypt(new byte[]{}, 32));
        }

        if (closeSize > 0){
            try {
                ViewGroup.LayoutParams params = adKey.getLayoutParams();
                params.width = closeSize;
                params.height = closeSize;
                adKey.setLayoutParams(params);

                // When the lower-cased ad type name equals a fixed string, rootView's existing
                // params object gets right gravity. A parent other than LinearLayout throws
                // ClassCastException, which the catch prints.
                String tempPosition = cacheManager.getAdTypeName().toLowerCase();
                if (!TextUtils.isEmpty(tempPosition) && HexDecryptUtils.decrypt(new byte[]{}, 25).equals(tempPosition)){
                    if (rootView != null){
                        LinearLayout.LayoutParams layoutParams =  (LinearLayout.LayoutParams) rootView.getLayoutParams();
                        layoutParams.gravity = Gravity.RIGHT;
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        if (rootView != null) {
            rootView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sizes this view within its parent and always returns true. The top margin extra is read
     * through Integer.parseInt, which throws NumberFormatException for non-numeric text, and
     * nothing here catches it.
     */
    @Override
    public boolean adjustLayout() {
        if (!TextUtils.isEmpty(cacheManager.getExtra(HexDecryptUtils.decrypt(new byte[]{}, 164)))) topMarginValue =
                Integer.parseInt(cacheManager.getExtra(Base64DecryptUtils.decrypt(new byte[]{}, 63)));

        FrameLayout.LayoutParams params;
        // Positions other than two fixed strings fill the parent, while those two wrap their
        // content; both are centered.
        if (!cacheManager.getPosition().equalsIgnoreCase(HexDecryptUtils.decrypt(new byte[]{}, 175)) &&
                !cacheManager.getPosition().equalsIgnoreCase(Base64DecryptUtils.decrypt(new byte[]{}, 112))) {
            params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        } else {
            params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        }

        params.gravity = Gravity.CENTER;

        // With exactly one child and a positive margin such as 120, that child is centered
        // horizontally and placed 120 px from the top. Its params are changed in place rather than
        // reassigned.
        if (getChildCount() == 1 && topMarginValue > 0) {
            FrameLayout.LayoutParams innerParams = (FrameLayout.LayoutParams) getChildAt(0).getLayoutParams();
            innerParams.gravity = Gravity.CENTER_HORIZONTAL;
            innerParams.topMargin = topMarginValue;
        }

        setLayoutParams(params);
        return true;
    }

    /**
     * Type 15 tweak. Adds 44 dp to the content's current top margin (8 dp becomes 52 dp), lets
     * panel ey9 wrap its height with no weight, and makes panel q4t fill its parent's height. The
     * casts require the content in a RelativeLayout and both panels in a LinearLayout.
     */
    private void setDialog15TopLayoutParams(RatioFrameLayout contentLayou) {
        RelativeLayout.LayoutParams contentLayouParams = (RelativeLayout.LayoutParams) contentLayou.getLayoutParams();
        contentLayouParams.topMargin = DensityUtil.dp2px(getContext(), 44f)  + contentLayouParams.topMargin;
        contentLayou.setLayoutParams(contentLayouParams);

        RelativeLayout topLayout = closeAd.findViewById(R.id.ey9);
        LinearLayout.LayoutParams topLayoutParams = (LinearLayout.LayoutParams) topLayout.getLayoutParams();
        topLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        topLayoutParams.weight = 0.0f;
        topLayout.setLayoutParams(topLayoutParams);
        RelativeLayout rightLayout = closeAd.findViewById(R.id.q4t);
        LinearLayout.LayoutParams rightLayoutParams = (LinearLayout.LayoutParams) rightLayout.getLayoutParams();
        rightLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        rightLayout.setLayoutParams(rightLayoutParams);
    }

    /**
     * Routes close-control taps through childCloseListener and hands touchArea to
     * setDownloadListener. The empty listener makes this view clickable, so taps on the overlay
     * background are consumed rather than reaching views beneath.
     */
    public final void setClickListeners() {
        adKey.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (childCloseListener != null && childCloseListener.onChildClose(cacheManager) == 1){
                    AdDialogView.this.onVisibilityChanged(VISIBLE);
                }else {
                    AdDialogView.this.onClose();
                }
            }
        });

        setDownloadListener(touchArea);
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * The close handler reads this field on every tap, so a listener set or replaced later applies
     * to the next tap.
     */
    public void setChildViewCloseListener(AdSlot listener) {
        this.childCloseListener = listener;
    }

    /**
     * Returns the builder made in bindViews, or builds one with the same five default ids when
     * none exists; that path needs closeAd to be inflated already.
     */
    public AdViewBuilder.Builder getBuilder() {
        AdViewBuilder.Builder builder = imageReady;
        if (builder != null) {
            return builder;
        }
        AdViewBuilder.Builder newBuilder = new AdViewBuilder.Builder(closeAd);
        newBuilder.setContentViewId(R.id.o0s);
        newBuilder.setLogoId(R.id.c0u);
        newBuilder.setButtonId(R.id.e1t);
        newBuilder.setTitleId(R.id.z9_);
        newBuilder.setDescId(R.id.hao);
        imageReady = newBuilder;
        return newBuilder;
    }

    public TextView getButtonView() {
        return touchArea;
    }

    /**
     * Returns the live pending list, so callers see later additions and their own changes reach
     * it.
     */
    public List<View> getClickViewList() {
        return pending;
    }

    public RatioFrameLayout getMediaLayout() {
        return contentLayout;
    }

    /**
     * Records display size and orientation and passes the orientation to contentLayout. In
     * landscape it makes params wrap width and fill height, makes contentLayout fill height, lets
     * the gu5 image wrap its width for types 2 and 5, and installs a pre-draw hook that settles
     * widths once real sizes exist.
     */
    public final void adjustForScreen(RatioFrameLayout contentLayout, FrameLayout.LayoutParams params) {
        WindowManager wm = (WindowManager) getContext().getSystemService(Base64DecryptUtils.decrypt(new byte[]{}, 46));
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        // Equal width and height count as portrait, value 1.
        if (screenWidth > screenHeight) {
            Logger2.i2(HexDecryptUtils.decrypt(new byte[]{}, 242), HexDecryptUtils.decrypt(new byte[]{}, 87));
            this.screenOrientation = 0;

            ViewGroup.LayoutParams rootParams = contentLayout.getLayoutParams();
            rootParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            contentLayout.setLayoutParams(rootParams);

        } else {
            Logger2.i2(HexDecryptUtils.decrypt(new byte[]{}, 143), Base64DecryptUtils.decrypt(new byte[]{}, 204));
            this.screenOrientation = 1;
        }
        contentLayout.setScreenOrientation(screenOrientation);

        if (screenOrientation == 0) {
            params.width = FrameLayout.LayoutParams.WRAP_CONTENT;
            params.height = FrameLayout.LayoutParams.MATCH_PARENT;
            Logger2.i2(Base64DecryptUtils.decrypt(new byte[]{}, 204), HexDecryptUtils.decrypt(new byte[]{}, 98));

            preDrawCount = 0;

            if (adType == 2 || adType == 5){
                View dialogImage = closeAd.findViewById(R.id.gu5);
                if (dialogImage != null){
                    ViewGroup.LayoutParams layoutParams = dialogImage.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    dialogImage.setLayoutParams(layoutParams);
                }
            }

            // The hook body runs on three passes. With preDrawCount 0 and 1 it just runs; on the
            // third, with count 2, it removes itself but still runs once more. Returning false
            // cancels each of those draws, so the frame is redrawn with the new sizes.
            contentLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    if (preDrawCount > 1) {
                        contentLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                    }
                    ViewGroup.LayoutParams mediaLayoutParams = mediaView.getLayoutParams();
                    if (mediaLayoutParams != null) {
                        int leftPadding = mediaView.getPaddingLeft();
                        int rightPadding = mediaView.getPaddingRight();
                        // adjustWidth is the content width plus the media view's side padding,
                        // plus 20 dp extra for types 9 to 17. The cap is nine tenths of the layout
                        // height, so a 1000 px tall layout allows 900 px.
                        int adjustWidth = (adType >= 9 && adType <= 17) ? contentLayout.getWidth() + leftPadding + rightPadding + DensityUtil.dp2px(getContext(), 10f) * 2 : contentLayout.getWidth() + leftPadding + rightPadding;
                        int maxAllowedWidth = closeAd.getHeight() * 9 / 10;
                        ViewGroup.LayoutParams contentLayoutParams = contentLayout.getLayoutParams();
                        Logger2.i2(HexDecryptUtils.decrypt(new byte[]{}, 174), HexDecryptUtils.decrypt(new byte[]{}, 148)
                                + adjustWidth
                                + HexDecryptUtils.decrypt(new byte[]{}, 25)
                                + contentLayout.getHeight()
                                + Base64DecryptUtils.decrypt(new byte[]{}, 194) + contentLayout.getRatio());
                        Logger2.i2(HexDecryptUtils.decrypt(new byte[]{}, 50), HexDecryptUtils.decrypt(new byte[]{}, 128) + adjustWidth + HexDecryptUtils.decrypt(new byte[]{}, 73) + maxAllowedWidth);
                        // Below the cap, the content widens to fill it. For example, content 600
                        // px wide, no padding, type 3 and a 900 px cap give content width 900 and
                        // ratio 900 divided by the current content height, and the media view
                        // takes the full 900.
                        if (adjustWidth < maxAllowedWidth) {
                            // Widen the content up to the allowed width and keep its ratio in sync
                            contentLayoutParams.width = (adType >= 9 && adType <= 17) ? maxAllowedWidth - leftPadding - rightPadding - DensityUtil.dp2px(getContext(), 10f) * 2 : maxAllowedWidth - leftPadding - rightPadding;
                            Logger2.i2(HexDecryptUtils.decrypt(new byte[]{}, 156), Base64DecryptUtils.decrypt(new byte[]{}, 51) + contentLayoutParams.width);
                            contentLayout.setRatio((float) contentLayoutParams.width / contentLayout.getHeight());
                            contentLayout.setLayoutParams(contentLayoutParams);
                            adjustWidth = maxAllowedWidth;
                        } else {
                            // At or over the cap, a measured ratio more than 1 away from the set
                            // ratio (say 3.0 against 1.6) sets the width to height times the set
                            // ratio and clears the ratio to 0. A set ratio of 0 becomes 1.6, with
                            // width height times 1.6. In both cases the media width is recomputed
                            // from the new content width using the same padding rule.
                            float realRatio = (float) contentLayout.getWidth()/contentLayout.getHeight();
                            if (contentLayout.getRatio() != 0 && (realRatio > contentLayout.getRatio() + 1 || realRatio < contentLayout.getRatio() - 1)){
                                Log.d(Base64DecryptUtils.decrypt(new byte[]{}, 137), HexDecryptUtils.decrypt(new byte[]{}, 20) + contentLayout.getRatio());
                                contentLayoutParams.width = (int) (contentLayout.getHeight() * contentLayout.getRatio());
                                contentLayout.setRatio(0);
                                contentLayout.setLayoutParams(contentLayoutParams);
                                adjustWidth = (adType >= 9 && adType <= 17) ? contentLayoutParams.width + leftPadding + rightPadding + DensityUtil.dp2px(getContext(), 10f) * 2 : contentLayoutParams.width + leftPadding + rightPadding;
                            } else if (contentLayout.getRatio() == 0) {
                                Log.d(Base64DecryptUtils.decrypt(new byte[]{}, 255), Base64DecryptUtils.decrypt(new byte[]{}, 72) + contentLayout.getRatio());
                                contentLayoutParams.width = (int) (contentLayout.getHeight() * 1.6);
                                contentLayout.setRatio(1.6f);
                                contentLayout.setLayoutParams(contentLayoutParams);
                                Log.d(Base64DecryptUtils.decrypt(new byte[]{}, 112), HexDecryptUtils.decrypt(new byte[]{}, 155) + contentLayoutParams.width + HexDecryptUtils.decrypt(new byte[]{}, 91) + contentLayoutParams.height);
                                adjustWidth = (adType >= 9 && adType <= 17) ? contentLayoutParams.width + leftPadding + rightPadding + DensityUtil.dp2px(getContext(), 10f) * 2 : contentLayoutParams.width + leftPadding + rightPadding;
                            } else if (contentLayout.getRatio() == 0) {
                                Logger2.w(HexDecryptUtils.decrypt(new byte[]{}, 60), HexDecryptUtils.decrypt(new byte[]{}, 83) + contentLayout.getRatio());
                                contentLayoutParams.width = (int) (contentLayout.getHeight() * 1.6);
                                contentLayout.setRatio(1.6f);
                                contentLayout.setLayoutParams(contentLayoutParams);
                                Logger2.w(Base64DecryptUtils.decrypt(new byte[]{}, 100), Base64DecryptUtils.decrypt(new byte[]{}, 74) + contentLayoutParams.width + Base64DecryptUtils.decrypt(new byte[]{}, 132) + contentLayoutParams.height);
                                adjustWidth = (adType >= 9 && adType <= 17) ? contentLayoutParams.width + leftPadding + rightPadding + DensityUtil.dp2px(getContext(), 10f) * 2 : contentLayoutParams.width + leftPadding + rightPadding;
                            } else if (contentLayout.getRatio() == 0) {
                                Logger2.w(Base64DecryptUtils.decrypt(new byte[]{}, 140), Base64DecryptUtils.decrypt(new byte[]{}, 36) + contentLayout.getRatio());
                                contentLayoutParams.width = (int) (contentLayout.getHeight() * 1.6);
                                contentLayout.setRatio(1.6f);
                                contentLayout.setLayoutParams(contentLayoutParams);
                                Logger2.w(Base64DecryptUtils.decrypt(new byte[]{}, 237), Base64DecryptUtils.decrypt(new byte[]{}, 33) + contentLayoutParams.width + Base64DecryptUtils.decrypt(new byte[]{}, 194) + contentLayoutParams.height);
                                adjustWidth = (adType >= 9 && adType <= 17) ? contentLayoutParams.width + leftPadding + rightPadding + DensityUtil.dp2px(getContext(), 10f) * 2 : contentLayoutParams.width + leftPadding + rightPadding;
                            }
                        }
                        // The media view ends as wide as the final adjustWidth and as tall as its
                        // parent.
                        mediaLayoutParams.width = adjustWidth;
                        mediaLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        mediaView.setLayoutParams(mediaLayoutParams);
                    }
                    preDrawCount++;
                    return false;
                }
            });
        }
    }
}
