/*
 * A TextView that picks its text size at draw time so that one line of text fits the width it was
 * measured with, less a margin, kept between a minimum and a maximum size. The constructors load
 * those three values through enabled(). onMeasure stores the usable width. onDraw measures the
 * text at the current paint size, scales the size down when the text is too wide, clamps it,
 * applies it in pixels and draws. onDraw relies on a prior onMeasure, because the usable width is
 * 0 until then.
 */
package app.ui.widget.view.autosize;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.jh.jrdzz.mi.R;

import app.ui.widget.messaging.log.Logger2;
import app.ui.widget.messaging.util.DimensionUtils;

@SuppressLint("AppCompatCustomView")
public class AutoSizeTextView extends TextView {
    /**
     * Width in pixels the text may use: the measure-spec width minus the margin. It is 0 until the
     * first measure.
     */
    public int closeAd;
    /**
     * 左右间距总和
     */
    public float cacheManager = 6;

    /**
     * Largest allowed text size. Like the minimum and the margin, it is replaced in every
     * constructor by enabled() with its default or the XML value.
     */
    public float adInfo = 10;

    public float enabled = 4;


    public AutoSizeTextView(Context context) {
        this(context, null);
        // The chained constructors each call enabled() too, so it runs up to three times. Every
        // run sets the same values, so the outcome is unchanged.
        enabled(context, null);
    }

    public AutoSizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        enabled(context, attrs);
    }

    public AutoSizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        enabled(context, attrs);
    }

    public float getmMaxTextSize() {
        return adInfo;
    }

    public void setmMaxTextSize(float mMaxTextSize) {
        this.adInfo = mMaxTextSize;
    }

    public float getmMinTextSize() {
        return enabled;
    }

    public void setmMinTextSize(float mMinTextSize) {
        this.enabled = mMinTextSize;
    }

    public void setmMargin(float mMargin) {
        this.cacheManager = mMargin;
    }

    public float getmMargin() {
        return cacheManager;
    }

    @Override
    public void onDraw(Canvas canvas) {
        TextPaint textPaint = getPaint();
        String text = getText().toString();
        float textWidth = closeAd(textPaint, text);
        float textSize = getTextSize();
        // The size is scaled by available over needed width. For example, 300 px of text at size
        // 30 with 200 px available gives 30 / (300 / 30) = 20. The minimum is applied before the
        // maximum, so the maximum wins if the two cross.
        if (textWidth > closeAd) {
            textSize = closeAd / (textWidth / textSize);
        }
        if (textSize < enabled) {
            textSize = enabled;
        }
        if (textSize > adInfo) {
            textSize = adInfo;
        }
        Logger2.d(Base64DecryptUtils.decrypt(new byte[]{}, 93), Base64DecryptUtils.decrypt(new byte[]{}, 118) + textSize);
        Logger2.d(Base64DecryptUtils.decrypt(new byte[]{}, 91), Base64DecryptUtils.decrypt(new byte[]{}, 138) + adInfo);
        // Pixel units match the value getTextSize returns, so the size is not scaled a second
        // time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        super.onDraw(canvas);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        // The spec's size is used whatever its mode.
        closeAd = (int) (parentWidth - cacheManager);
    }

    public final void enabled(Context context, AttributeSet attrs) {
        enabled = 8;
        adInfo = 14;
        cacheManager = 6;
        enabled = DimensionUtils.closeAd(context, enabled);
        adInfo = DimensionUtils.closeAd(context, adInfo);
        cacheManager = DimensionUtils.closeAd(context, cacheManager);
        if (attrs != null) {
            // Index 0 feeds the margin, 1 the maximum and 2 the minimum. getDimension returns
            // pixels and falls back to the values set above when an attribute is absent.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{R.attr.doh, R.attr.ycc, R.attr.asm});
            enabled = typedArray.getDimension(2, enabled);
            adInfo = typedArray.getDimension(1, adInfo);
            cacheManager = typedArray.getDimension(0, cacheManager);
            typedArray.recycle();
        }
    }

    /**
     * get the width of string【可获取文字占用的宽度】
     */
    public int closeAd(Paint tp, String text) {

        // Rounding each advance up makes the sum at least the exact width. For example, 3.2, 4.0
        // and 5.5 give 4 + 4 + 6 = 14, so fitting errs toward smaller text. Null or empty text
        // gives 0.
        int textWidth = 0;
        // When the text is not empty
        if (text != null && text.length() > 0) {
            int len = text.length();
            float[] widths = new float[len];
            // Fills one advance per character, using the paint's current text size.
            tp.getTextWidths(text, widths);
            for (int j = 0; j < len; j++) {
                // Add each character's width, rounded up
                textWidth += (int) Math.ceil(widths[j]);
            }
        }
        return textWidth;
    }
}
