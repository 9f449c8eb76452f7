/*
 * Finds or inflates views and can tag each result with a click-area type, which getClickType reads
 * back as a ClickAreaType; it also tests how much of a view is on screen and shortens text that
 * does not fit. Every find and inflate overload funnels into findView, findViewInActivity,
 * inflateViewImpl or inflateChildImpl, and a tag is set only when both the view and the type are
 * non-null. truncateWhenLaidOut holds truncateText back until the TextView has a real width,
 * because truncation measures against that width.
 */
package adsdk.core.internal.common.support.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.miui.zeus.mimo.sdk.click.ClickAreaType;

import adsdk.core.base.internal.common.utils.device.DeviceUtils;

public class AdSlot {

    public static <T extends View> T findView(View view, int id) {
        return view.findViewById(id);
    }

    public static <T extends View> void setClickType(T view, ClickAreaType clickType){
        // Stores the type's tag under a key resolved through CodeLookup; a null view or a null
        // clickType throws here, which is why every caller checks both before calling.
        view.setTag(CodeLookup.getKey(Base64DecryptUtils.decrypt(new byte[]{}, 203)), clickType.getTag());
    }

    public static View inflateView(Context context, int id, ClickAreaType clickAreaType) {
        return inflateViewImpl(context, id, null, clickAreaType);
    }

    public static <T extends View> T findActivityView(Activity activity, int id, ClickAreaType clickAreaType) {
        T t = findViewInActivity(activity, id);
        if (t != null && clickAreaType != null) {
            setClickType(t,clickAreaType);
        }
        return t;
    }

    public static <T extends View> T findChildView(View parent, int id, ClickAreaType clickAreaType) {
        T t = findView(parent, id);
        if (t != null && clickAreaType != null) {
            setClickType(t,clickAreaType);
        }
        return t;
    }

    public static View inflateView(Context context, int id, ViewGroup root) {
        return inflateViewImpl(context, id, root,null);
    }

    public static View inflateView(Context context, int id) {
        return inflateViewImpl(context, id, null, null);
    }

    public static <T extends View> ClickAreaType getClickType(T view){
        if ( view==null ) return null;

        // Yields null when nothing is stored or the stored value is not a String, so an untagged
        // view gives null rather than an error.
        Object click_type = view.getTag(CodeLookup.getKey(HexDecryptUtils.decrypt(new byte[]{}, 243)));
        if ( !(click_type instanceof String) ) return null;
        return ClickAreaType.typeOf((String) click_type);
    }

    /**
     * Forwards to truncateText; truncateWhenLaidOut calls it once the view has been laid out.
     */
    public static void iconView(TextView textView) {truncateText(textView);
    }

    public static View inflateViewImpl(Context context, int id, ViewGroup root,ClickAreaType clickType) {
        // With a non-null root, LayoutInflater attaches the layout to root and returns root
        // itself, so the click type is then set on root, not on the inflated child.
        View view = LayoutInflater.from(context).inflate(id, root);
        if ( view!=null && clickType!=null ) {
            setClickType(view,clickType);
        }
        return view;
    }

    public static View inflateChild(ViewGroup parent, int layoutResId, boolean attachToRoot) {
        return inflateChildImpl(parent, layoutResId, attachToRoot, null);
    }

    public static View inflateChild(ViewGroup parent, int layoutResId) {
        return inflateChildImpl(parent,layoutResId,false,null);
    }

    public static View inflateChildImpl(ViewGroup parent, int layoutResId, boolean attachToRoot,ClickAreaType clickAreaType) {
        // When attachToRoot is true the returned view is parent, so any click type is set on
        // parent; both inflateChild overloads pass a null type and so never tag.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent,attachToRoot);
        if ( view!=null && clickAreaType!=null ) {
            setClickType(view,clickAreaType);
        }
        return view;
    }

    public static <T extends View> T findViewInActivity(Activity activity, int id) {
        return activity.findViewById(id);
    }

    public static void truncateWhenLaidOut(TextView textView) {
        // A width of 0 means no layout yet; truncateText would then see a negative available width
        // and always cut the text, so it waits.
        if (textView.getWidth() > 0) {
            truncateText(textView);
            return;
        }
        textView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (textView.getWidth() > 0) {
                    // The listener removes itself on the first layout with a positive width, so
                    // truncation runs once; earlier layouts with width 0 are ignored.
                    textView.getViewTreeObserver()
                            .removeOnGlobalLayoutListener(this);
                    iconView(textView);
                }
            }
        });
    }

    // 可见高度不低于测量高度的 visibleRate 倍时视为可见
    public static boolean isViewVisible(View view, double visibleRate) {
        if (view == null) {
            return false;
        }
        boolean isVisibleInWindow;
        // isAttachedToWindow exists from API 19; older versions fall back to isAttached, which
        // checks for a window token.
        if (Build.VERSION.SDK_INT >= 19) {
            isVisibleInWindow = view.getWindowVisibility() == View.VISIBLE && view.isAttachedToWindow();
        } else {
            isVisibleInWindow = view.getWindowVisibility() == View.VISIBLE && isAttached(view);
        }
        if (!isVisibleInWindow) {
            return false;
        }
        Rect rect = new Rect();
        // Returns false when the view is fully clipped and none of it is on screen.
        if (!view.getGlobalVisibleRect(rect)) {
            return false;
        }
        int height = view.getMeasuredHeight();
        int width = view.getMeasuredWidth();
        if (height <= 0 || width <= 0) {
            return false;
        }
        int visibleHeight = rect.bottom - rect.top;
        // Only the vertical share counts; width only has to be positive. For example a measured
        // height of 200 with visibleRate 0.5 needs at least 100 visible pixels, so 99 is not
        // visible.
        return visibleHeight >= height * visibleRate;
    }

    public static boolean isAttached(View view) {
        if (Build.VERSION.SDK_INT >= 19) {
            return view.isAttachedToWindow();
        } else {
            return view.getWindowToken() != null;
        }
    }

    // 文本超出可用宽度时截为前 6 个字符并追加后缀，再按新文本调整宽度
    public static void truncateText(TextView textView) {
        CharSequence text = textView.getText();
        if (text == null) {
            return;
        }
        String ellipsizeText = text.toString();
        if (TextUtils.isEmpty(ellipsizeText)) {
            return;
        }
        TextPaint paint = textView.getPaint();
        if (paint == null) {
            return;
        }
        int textWidth = (int) paint.measureText(ellipsizeText);
        // The text is kept only when it is strictly narrower than the width minus both paddings;
        // with width 300 and 10px padding each side, text measuring 250 stays, while 280 or more
        // is shortened.
        if (textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight() > textWidth) {
            return;
        }
        // Text of 6 characters or fewer is not cut, but the view is still resized to fit it.
        if (ellipsizeText.length() > 6) {
            ellipsizeText = ellipsizeText.substring(0, 6) + HexDecryptUtils.decrypt(new byte[]{}, 66);
        }
        int ellipsizeWidth = (int) paint.measureText(ellipsizeText);
        ViewGroup.LayoutParams lp = textView.getLayoutParams();
        if (lp != null) {
            // The new width is the shortened text's measured width plus both paddings plus 6dp
            // from DeviceUtils.dpToPx; for example 90px of text with 10px padding each side gives
            // 110px plus the 6dp.
            lp.width = ellipsizeWidth + textView.getPaddingLeft() + textView.getPaddingRight() + DeviceUtils.dpToPx(textView.getContext(), 6.0F);
        }
        textView.setLayoutParams(lp);
        textView.setText(ellipsizeText);
    }
}
