package com.xiaomi.gamecenter.sdk.ui.mifloat.floatwindow;

// What the float ball asks of its manager.
public interface FloatEventListener {
    void showFloat();

    void moveTo(int x, int y);

    void expandFromEdge();

    void onFloatClick();

    void checkPermission();

    void scheduleHide();

    /** The ball is usable again after its show animation: it hides to its edge after a while. */
    default void onFloatEnabled() {
        scheduleHide();
    }
}
