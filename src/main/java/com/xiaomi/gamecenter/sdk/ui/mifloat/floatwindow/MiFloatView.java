/*
 * Draws a fixed-size, touchable ball inside a FrameLayout and places it by the margins of its
 * layout params. Touches go through onTouchEvent. A move of more than a quarter of SIZE starts a
 * drag that moves the view through moveTo. On release after a drag, the view snaps to the nearer
 * side edge, reports its place to the FloatEventListener and asks it to schedule hiding. Hide and
 * expand are TranslateAnimations whose listener objects are built from this view, and the static
 * accessors that take a view expose its private fields. floatX and floatY cache the margins;
 * updateLocation refreshes them, moveTo calls it, and the side tests read the cache.
 */
package com.xiaomi.gamecenter.sdk.ui.mifloat.floatwindow;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jh.jrdzz.mi.R;
import com.xiaomi.gamecenter.sdk.ui.mifloat.utils.AndroidBug54971Workaround;

// The float ball: an icon that the player drags to a screen edge and taps for the menu. It hides
// half behind its edge after a while and comes out when tapped.
public class MiFloatView extends FrameLayout {
    private static final String TAG = "MiFloatView";
    /**
     * The size is in pixels and sets the view's width and height. A quarter (24) is the drag
     * threshold and a half (48) is the hide offset.
     */
    static final int SIZE = 96;
    private static final long ANIMATION_MS = 300;

    /**
     * Only NOTHING_CAN_DO is tested here: onTouchEvent skips dragging and refreshState disables
     * the icon. resetState goes back to NORMAL.
     */
    public enum STATUS {
        NORMAL, DISABLE, LEFT_HIDE, RIGHT_HIDE, NOTHING_CAN_DO
    }

    public STATUS status = STATUS.NORMAL;
    private final ImageView iconView;
    private final FloatEventListener floatListener;
    private AndroidBug54971Workaround.SoftKeyboardListener keyboardCallback;
    /**
     * While true, isClickDisabled reports clicks as blocked. resetState or setAnimating clears it.
     */
    private boolean animating;
    private int floatX;
    private int floatY;
    private float downX;
    private float downY;
    private boolean dragged;

    public MiFloatView(Context context, FloatEventListener listener) {
        super(context);
        floatListener = listener;
        iconView = new ImageView(context);
        iconView.setImageResource(R.drawable.mi_float_ball);
        addView(iconView, new LayoutParams(SIZE, SIZE));
        setLayoutParams(new LayoutParams(SIZE, SIZE));
        setOnClickListener(new FloatViewClickListener(this));
    }

    public static String getLogTag() {
        return TAG;
    }

    public static void setAnimating(MiFloatView view, boolean animating) {
        view.animating = animating;
    }

    public static FloatEventListener getFloatListener(MiFloatView view) {
        return view.floatListener;
    }

    public static AndroidBug54971Workaround.SoftKeyboardListener getKeyboardCallback(MiFloatView view) {
        return view.keyboardCallback;
    }

    public static ImageView getIconView(MiFloatView view) {
        return view.iconView;
    }

    public static boolean isClickDisabled(MiFloatView view) {
        return view.animating || !view.isEnabled();
    }

    /** Who hears the keyboard over the game (the float menu moves out of its way). */
    public void setKeyboardCallback(AndroidBug54971Workaround.SoftKeyboardListener callback) {
        keyboardCallback = callback;
    }

    /** Plays the show animation: the ball stays disabled until it ends. */
    public void playShowAnimation() {
        // Fades from 0.3 to full alpha over 300 ms.
        AlphaAnimation animation = new AlphaAnimation(0.3f, 1f);
        animation.setDuration(ANIMATION_MS);
        animation.setAnimationListener(new DisableAnimationListener(this));
        startAnimation(animation);
    }

    public void resetView() {
        // Drops any translation held by fillAfter, so the ball is drawn at its layout place again.
        clearAnimation();
        iconView.setImageResource(R.drawable.mi_float_ball);
        iconView.setVisibility(VISIBLE);
    }

    public void restoreView() {
        resetState();
        resetView();
    }

    public void resetState() {
        status = STATUS.NORMAL;
        animating = false;
        setEnabled(true);
        setClickable(true);
    }

    public void refreshState() {
        // The icon's enabled state follows status; the ball itself stays enabled.
        iconView.setEnabled(status != STATUS.NOTHING_CAN_DO);
    }

    public void updateLocation() {
        // The cast holds for the FrameLayout params set by the constructor or moveTo.
        LayoutParams params = (LayoutParams) getLayoutParams();
        floatX = params.leftMargin;
        floatY = params.topMargin;
    }

    public int getFloatX() {
        return floatX;
    }

    public int getFloatY() {
        return floatY;
    }

    public int getFloatWidth() {
        return SIZE;
    }

    public int[] getLandscapeLocation() {
        int[] location = new int[2];
        getLocationOnScreen(location);
        return location;
    }

    private int parentWidth() {
        // Returns 0 when there is no parent or the parent is not a View.
        return getParent() instanceof View ? ((View) getParent()).getWidth() : 0;
    }

    public boolean isOnRightSide() {
        // Compares the ball's centre with the parent's middle. For example, with a parent 1080
        // wide and floatX 600, 648 > 540 gives right. With a parent width of 0, any x of 0 or more
        // counts as right.
        return floatX + SIZE / 2 > parentWidth() / 2;
    }

    public boolean isRightSide() {
        return isOnRightSide();
    }

    public boolean isLeftSide() {
        return !isOnRightSide();
    }

    private void slide(float fromX, float toX, Animation.AnimationListener listener) {
        // Moves along x only. fillAfter keeps the end offset, because a view animation does not
        // change the layout place.
        TranslateAnimation animation = new TranslateAnimation(fromX, toX, 0, 0);
        animation.setDuration(ANIMATION_MS);
        animation.setFillAfter(true);
        animation.setAnimationListener(listener);
        startAnimation(animation);
    }

    public void hideLeft() {
        // From x 0 this pushes 48 px past the left edge, so half the ball shows.
        slide(0, -SIZE / 2f, new LeftHideAnimationListener(this));
    }

    public void hideRight() {
        slide(0, SIZE / 2f, new RightHideAnimationListener(this));
    }

    public void expandLeft() {
        // Starts at the hidden offset and returns to 0, undoing hideLeft.
        slide(-SIZE / 2f, 0, new ResetAnimationListener(this));
    }

    public void expandRight() {
        slide(SIZE / 2f, 0, new NormalStateAnimationListener(this));
    }

    public void moveTo(int x, int y) {
        LayoutParams params = (LayoutParams) getLayoutParams();
        // Negative places are clamped to 0; there is no upper bound here.
        params.leftMargin = Math.max(0, x);
        params.topMargin = Math.max(0, y);
        setLayoutParams(params);
        // Keeps floatX and floatY in step, since the drag math and the side tests read them.
        updateLocation();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Falls back to plain View handling, so the ball cannot be dragged.
        if (status == STATUS.NOTHING_CAN_DO) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates, so moving the view does not shift the reference point.
                downX = event.getRawX();
                downY = event.getRawY();
                dragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = (int) (event.getRawX() - downX);
                int dy = (int) (event.getRawY() - downY);
                // Before a drag starts, a move must exceed 24 px on either axis; after that, every
                // move follows. For example, dx 30 starts the drag and moves the ball by 30.
                if (dragged || Math.abs(dx) > SIZE / 4 || Math.abs(dy) > SIZE / 4) {
                    dragged = true;
                    moveTo(floatX + dx, floatY + dy);
                    // Resets the reference, so the next dx is measured from here.
                    downX = event.getRawX();
                    downY = event.getRawY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragged) {
                    // Snaps to an edge and keeps y. For example, in a parent 1080 wide the right
                    // edge gives x 984 and the left gives 0.
                    moveTo(isOnRightSide() ? parentWidth() - SIZE : 0, floatY);
                    floatListener.moveTo(floatX, floatY);
                    floatListener.scheduleHide();
                    // Returning without super means the end of a drag fires no click.
                    return true;
                }
                break;
            default:
                break;
        }
        // A tap with no drag reaches super, which runs the click listener set in the constructor.
        return super.onTouchEvent(event);
    }
}
