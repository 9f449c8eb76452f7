/*
 * Builds a full-screen, transparent, undimmed dialog from a layout resource that it looks up by
 * name at run time, and binds the child views through ids found the same way. The constructor runs
 * init, so the view fields are set before any setter can run, but only when the layout resource
 * exists; otherwise they stay null. Taps on the image, close and secondary views go to whatever
 * listeners are held in adInfo, closeAd and enabled, which callers can replace through the
 * setters. The body and the top bar are sized from the display metrics, with separate rules for
 * landscape and portrait.
 */
package app.core.module.internal;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;

import app.core.base.common.display.ScreenUtils;
import app.core.base.common.util.Logger2;
import app.core.base.common.util.Request;

/**
 * The dialog has no layout of its own; all of its content comes from the resource that init
 * inflates.
 */
public class AssetDownloadCallback extends Dialog {

    /**
     * The view fields below are filled only by init, and only when the layout id it resolves is
     * non-zero.
     */
    public ImageView frameBitmap;
    public LinearLayout rootView;
    public ImageView adKey;
    public View cacheManager;
    public View cache;

    /**
     * These three listeners start null, so a tap does nothing until a setter supplies one.
     */
    public View.OnClickListener enabled = null;
    public View.OnClickListener closeAd = null;
    public View.OnClickListener adInfo = null;
    /**
     * barId and menuId are kept because they serve both as view lookups and as anchors for the
     * RelativeLayout.BELOW rules.
     */
    public int barId;
    public int menuId;
    /**
     * Comes from Request.cache. Only the values 0 and 1 change the order of pending and busy; any
     * other value leaves the inflated XML order.
     */
    public int getAdKey;
    public LinearLayout pending;
    public LinearLayout busy;

    public AssetDownloadCallback(final Context context) {
        super(context);
        init(context);
    }

    public void setAdInfoListener(View.OnClickListener listener) {
        this.adInfo = listener;
    }

    /**
     * The view is hidden when the listener is null and shown otherwise. It needs the inflated
     * layout, because cacheManager is null when init found no layout.
     */
    public void setEnabledListener(View.OnClickListener close) {
        int visibility = (close == null) ? View.GONE : View.VISIBLE;
        cacheManager.setVisibility(visibility);
        this.enabled = close;
    }

    /**
     * Uses the same show-or-hide rule as setEnabledListener, applied to the cache view.
     */
    public void setCloseListener(View.OnClickListener close) {
        int visibility = (close == null) ? View.GONE : View.VISIBLE;
        cache.setVisibility(visibility);
        this.closeAd = close;
    }

    public void init(Context context) {
        Resources resources = context.getResources();
        String key = context.getPackageName();
        // getIdentifier returns 0 when no resource has that name, and the whole layout setup below
        // is skipped in that case.
        int resId = resources.getIdentifier(Base64DecryptUtils.decrypt(new byte[]{}, 8), Base64DecryptUtils.decrypt(new byte[]{}, 157), key);
        getAdKey = Request.cache(HexDecryptUtils.decrypt(new byte[]{}, 188), Base64DecryptUtils.decrypt(new byte[]{}, 122), 0);
        if (resId != 0) {
            LayoutInflater inflater = LayoutInflater.from(context);
            RelativeLayout rootView = (RelativeLayout) inflater.inflate(resId, null);

            int bridgeAd = context.getResources().getIdentifier(Base64DecryptUtils.decrypt(new byte[]{}, 237), Base64DecryptUtils.decrypt(new byte[]{}, 94), context.getPackageName());
            int adContainer = context.getResources().getIdentifier(HexDecryptUtils.decrypt(new byte[]{}, 132), Base64DecryptUtils.decrypt(new byte[]{}, 119), context.getPackageName());
            this.rootView = rootView.findViewById(bridgeAd);
            this.adKey = rootView.findViewById(adContainer);
            int closeId = context.getResources().getIdentifier(Base64DecryptUtils.decrypt(new byte[]{}, 188), HexDecryptUtils.decrypt(new byte[]{}, 0), context.getPackageName());
            this.cache = rootView.findViewById(closeId);
            int cacheId = context.getResources().getIdentifier(Base64DecryptUtils.decrypt(new byte[]{}, 42), HexDecryptUtils.decrypt(new byte[]{}, 253), context.getPackageName());
            this.cacheManager = rootView.findViewById(cacheId);
            int frameBitmapId = context.getResources().getIdentifier(Base64DecryptUtils.decrypt(new byte[]{}, 30), Base64DecryptUtils.decrypt(new byte[]{}, 83), context.getPackageName());
            this.frameBitmap = rootView.findViewById(frameBitmapId);
            menuId = getContext().getResources().getIdentifier(Base64DecryptUtils.decrypt(new byte[]{}, 54), Base64DecryptUtils.decrypt(new byte[]{}, 132), getContext().getPackageName());
            barId = getContext().getResources().getIdentifier(HexDecryptUtils.decrypt(new byte[]{}, 51), Base64DecryptUtils.decrypt(new byte[]{}, 62), getContext().getPackageName());
            this.pending = rootView.findViewById(menuId);
            this.busy = rootView.findViewById(barId);

            // With 0, busy sits 20 dp below pending. With 1, the rule is reversed and pending goes
            // below busy.
            if (getAdKey == 0) {
                RelativeLayout.LayoutParams barlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                barlp.addRule(RelativeLayout.BELOW, menuId);
                barlp.topMargin = ScreenUtils.dpToPx(context, 20);
                this.busy.setLayoutParams(barlp);
            } else if (getAdKey == 1) {
                RelativeLayout.LayoutParams barlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                barlp.addRule(RelativeLayout.BELOW, barId);
                barlp.topMargin = ScreenUtils.dpToPx(context, 20);
                this.pending.setLayoutParams(barlp);
            }

            this.frameBitmap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts a 300 ms fade-in of the tapped view, forwards the tap to adInfo if
                    // one is set, and then dismisses the dialog whether or not a listener exists.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(v, View.ALPHA, 0f, 1f);
                    animator.setDuration(300).start();
                    if (null != adInfo) {
                        adInfo.onClick(v);
                    }
                    AssetDownloadCallback.this.dismiss();
                }
            });

            // The close view only forwards taps and does not dismiss the dialog itself, so closing
            // depends on what closeAd does.
            this.cache.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != closeAd) {
                        closeAd.onClick(v);
                    }
                }
            });

            this.cacheManager.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != enabled) {
                        enabled.onClick(v);
                    }
                }
            });

            DisplayMetrics metrics = new DisplayMetrics();
            // getWindow is safe to call before setContentView here, because a Dialog creates its
            // window in the constructor.
            this.getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int winWidth = metrics.widthPixels;
            int winHeight = metrics.heightPixels;
            int actionHeight = ScreenUtils.dpToPx(context, 60);
            int bodyWidth = ScreenUtils.dpToPx(context, 340);
            String logText = Base64DecryptUtils.decrypt(new byte[]{}, 194) + bodyWidth + Base64DecryptUtils.decrypt(new byte[]{}, 96) + winWidth + Base64DecryptUtils.decrypt(new byte[]{}, 115) + winHeight;
            Logger2.i2(Base64DecryptUtils.decrypt(new byte[]{}, 93), logText);
            // Example, assuming dpToPx gives 2 px per dp: bodyWidth is 680, actionHeight is 120
            // and the display is 2400x1080. Then width = min(680, 1080) = 680, so the body is 560
            // wide and 540 high.
            if (winWidth > winHeight) {
                // 横屏
                int width = (bodyWidth > winHeight) ? winHeight : bodyWidth;
                int bodySize = width - actionHeight;
                RelativeLayout.LayoutParams bun = new RelativeLayout.LayoutParams(bodySize, bodySize - ScreenUtils.dpToPx(context, 10));
                // The negative margin equals one action height, which lets the centred body extend
                // downward by that much.
                bun.bottomMargin = -actionHeight;
                bun.addRule(RelativeLayout.CENTER_IN_PARENT);
                this.rootView.setLayoutParams(bun);
                String bodyLog = HexDecryptUtils.decrypt(new byte[]{}, 226) + width;
                Logger2.i2(Base64DecryptUtils.decrypt(new byte[]{}, 8), bodyLog);
                String actionLog = Base64DecryptUtils.decrypt(new byte[]{}, 245) + actionHeight;
                Logger2.i2(Base64DecryptUtils.decrypt(new byte[]{}, 238), actionLog);

                // The bar loses 70 dp on each side. In the 2 px per dp example it is 680 - 280 =
                // 400 px wide and 120 px high, and it sits above the body.
                int margin = ScreenUtils.dpToPx(context, 70) * 2;
                RelativeLayout.LayoutParams adkey = new RelativeLayout.LayoutParams(width - margin, actionHeight);
                adkey.bottomMargin = ScreenUtils.dpToPx(context, -34);
                adkey.topMargin = ScreenUtils.dpToPx(context, 10);
                adkey.addRule(RelativeLayout.ABOVE, bridgeAd);
                adkey.addRule(RelativeLayout.CENTER_HORIZONTAL);
                this.adKey.setLayoutParams(adkey);

                int iconSize = ScreenUtils.dpToPx(context, 40);

                // A 40 dp icon is anchored to the right of the bar view, so its position follows
                // the bar's width.
                RelativeLayout.LayoutParams ufo = new RelativeLayout.LayoutParams(iconSize, iconSize);
                ufo.addRule(RelativeLayout.RIGHT_OF, adContainer);
                ufo.leftMargin = ScreenUtils.dpToPx(context, 10);
                ufo.topMargin = ScreenUtils.dpToPx(context, 18);
                this.frameBitmap.setLayoutParams(ufo);
            } else {
                // In portrait the body fills the width minus 30 dp on each side, and its height
                // equals bodyWidth, which is 340 dp.
                int margin = ScreenUtils.dpToPx(context, 30);
                RelativeLayout.LayoutParams bun = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, bodyWidth);
                bun.leftMargin = bun.rightMargin = margin;
                bun.addRule(RelativeLayout.CENTER_IN_PARENT);
                this.rootView.setLayoutParams(bun);

                // The same margin variable is reused here for the bar's 70 dp side insets.
                margin = ScreenUtils.dpToPx(context, 70);
                RelativeLayout.LayoutParams adkey = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, actionHeight);
                adkey.leftMargin = adkey.rightMargin = margin;
                adkey.bottomMargin = ScreenUtils.dpToPx(context, -22);
                adkey.addRule(RelativeLayout.ABOVE, bridgeAd);
                adkey.addRule(RelativeLayout.CENTER_HORIZONTAL);
                this.adKey.setLayoutParams(adkey);
            }

            // Android requires requestWindowFeature to be called before setContentView, or it
            // throws, so this order must stay.
            this.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.setContentView(rootView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

            Window window = this.getWindow();
            if (window != null) {
                // Clearing the dim flag and setting a zero dim amount, a transparent background
                // and zero decor padding together let the full-screen content show with nothing
                // drawn around it.
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.getDecorView().setPadding(0, 0, 0, 0);
                window.setBackgroundDrawable(new ColorDrawable(0x00000000));
                window.setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                window.setDimAmount(0f);
            }
        }
    }
}
