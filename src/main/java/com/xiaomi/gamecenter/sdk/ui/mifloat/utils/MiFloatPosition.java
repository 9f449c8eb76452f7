/*
 * A mutable pair of ints with no checks. A new instance sits at 0, 0, the same place getPosition
 * returns when nothing was saved.
 */
package com.xiaomi.gamecenter.sdk.ui.mifloat.utils;

// Where the float ball stands.
public class MiFloatPosition {
    private int x;
    private int y;

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    @Override
    public String toString() {
        return "MiFloatPosition{x=" + x + ", y=" + y + "}";
    }
}
