package com.ixletro;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.jh.jrdzz.mi.R;

import app.core.util.log.debug.Logger2;

public class CountdownView extends View {

    private static final String TAG = CountdownView.class.getSimpleName();

    private static final int DEFAULT_FILL_COLOR = (int) 0x50555555;

    private static final float DEFAULT_TEXT_SIZE = 50.0f;

    private static final int DEFAULT_TEXT_COLOR = (int) 0xffffffff;

    private static final float DEFAULT_STROKE_WIDTH = 5.0f;

    private static final int DEFAULT_ARC_COLOR = (int) 0xff6adbfe;

    private int fillColor;

    private float strokeWidth;

    private int arcColor;

    private float textSize;

    private int textColor;

    private Paint fillPaint;

    private Paint arcPaint;

    private TextPaint textPaint;

    private String text;

    private StaticLayout textLayout;

    private String defaultText = "";

    private float sweepAngle = 0;

    private CountdownListener listener;

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs,
                new int[]{R.attr.ku9, R.attr.zbp, R.attr.dos, R.attr.mx7, R.attr.lou, R.attr.z1d});
        fillColor = a.getColor(0, DEFAULT_FILL_COLOR);
        strokeWidth = a.getDimension(2, DEFAULT_STROKE_WIDTH);
        arcColor = a.getColor(1, DEFAULT_ARC_COLOR);
        text = a.getString(3);
        if (text == null) {
            text = defaultText;
        }
        textSize = a.getDimension(5, DEFAULT_TEXT_SIZE);
        textColor = a.getColor(4, DEFAULT_TEXT_COLOR);
        a.recycle();
        initPaints();
    }

    private void initPaints() {
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setDither(true);
        fillPaint.setColor(fillColor);
        fillPaint.setStyle(Paint.Style.FILL);

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);

        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setDither(true);
        arcPaint.setColor(arcColor);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setStyle(Paint.Style.STROKE);

        int width = (int) textPaint.measureText(text);
        textLayout = new StaticLayout(text, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1, 0, false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        int min = Math.min(width, height);

        float cx = width / 2;
        float cy = height / 2;
        float radius = min / 2;

        canvas.drawCircle(cx, cy, radius, fillPaint);

        RectF oval;
        if (width > height) {
            oval = new RectF(cx - radius + strokeWidth / 2, 0 + strokeWidth / 2, cx + radius - strokeWidth / 2, height - strokeWidth / 2);
        } else {
            oval = new RectF(0 + strokeWidth / 2, cy - radius + strokeWidth / 2, width - strokeWidth / 2, cy + radius - strokeWidth / 2);
        }
        canvas.drawArc(oval, -90, sweepAngle, false, arcPaint);

        canvas.drawText(text, cx, cy - textPaint.descent() + textPaint.getTextSize() / 2, textPaint);

        canvas.translate(cx, cy - textLayout.getHeight() / 2);
        textLayout.draw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int mWidth = textLayout.getWidth();
        int mHeight = textLayout.getHeight();
        if (widthMode == MeasureSpec.EXACTLY) {
            mWidth = widthSize;
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            mHeight = heightSize;
        }
        setMeasuredDimension(mWidth, mHeight);
    }

    public void setCountDownTimerListener(CountdownListener listener) {
        this.listener = listener;
    }

    public void setEndText(String endText) {
        this.text = endText;
        if (textPaint != null && !TextUtils.isEmpty(endText) && endText.equals(Base64DecryptUtils.decrypt(new byte[]{}, 207))) {
            textPaint.setTextSize(35.0f);
        }
        invalidate();
    }

    public void setTimeLength(long timeLength) {
        this.timeLength = timeLength;
        this.text = String.valueOf(timeLength / 1000);
        invalidate();
    }

    private long timeLength = 5000L;

    public CountDownTimer timer = null;

    public void startCountdown(long millisInFuture) {
        if (listener != null) {
            listener.onStart();
        }

        if (timer != null) {
            timer.cancel();
        }

        // the arc sweeps from 0 to 360 degrees as the elapsed part of timeLength grows; the timer runs for what remains
        long futureMills = 0;
        if (millisInFuture > 0) {
            futureMills = millisInFuture;
            sweepAngle = (float) (timeLength - futureMills) / timeLength * 360f;
            this.text = String.valueOf(futureMills / 1000);
            if (this.text.equals(Base64DecryptUtils.decrypt(new byte[]{}, 117)) && futureMills / 50 > 0) {
                this.text = HexDecryptUtils.decrypt(new byte[]{}, 190);
            }
            invalidate();
        } else {
            sweepAngle = 0;
        }
        Logger2.d(TAG, HexDecryptUtils.decrypt(new byte[]{}, 233) + timeLength + HexDecryptUtils.decrypt(new byte[]{}, 169) + futureMills);

        timer = new CountDownTimer(futureMills > 0 ? futureMills : timeLength, 50) {

            @Override
            public void onTick(long millisUntilFinished) {
                sweepAngle = (float) (timeLength - millisUntilFinished) / timeLength * 360f;
                text = String.valueOf(millisUntilFinished / 1000);
                if (text.equals(Base64DecryptUtils.decrypt(new byte[]{}, 191)) && millisUntilFinished / 50 > 0) {
                    text = HexDecryptUtils.decrypt(new byte[]{}, 32);
                }
                invalidate();
            }

            @Override
            public void onFinish() {
                sweepAngle = 360;
                invalidate();
                if(listener!=null)
                    listener.onFinish2();
            }
        };

        timer.start();
    }

    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }


    public interface CountdownListener {

        void onFinish2();

        void onStart();

    }
}
