// Stand-in for the vendor ad SDK's player controller bar: shown or hidden, with auto-hide on or off.
package com.qq.e.comm.plugin.ui;

public class WindowController {
    public boolean showing = true;
    public boolean autoHide = true;

    public void setAutoHide(boolean autoHide) {
        this.autoHide = autoHide;
    }

    public void show() {
        showing = true;
    }

    public void hide() {
        showing = false;
    }

    public boolean isShowing() {
        return showing;
    }
}
