package com.xiaomi.gamecenter.sdk.ui.mifloat.menu;

import com.xiaomi.gamecenter.sdk.ui.mifloat.message.MiMsgEntity;

// The float ball's menu: its size and the red point on its entries.
public class MenuManager {
    private static final MenuManager INSTANCE = new MenuManager();
    public boolean redPoint;

    public static MenuManager getInstance() {
        return INSTANCE;
    }

    public int getMenuWidth() {
        return 480;
    }

    public int getMenuHeight() {
        return 160;
    }

    public void updateRedPoint(MiMsgEntity entity) {
        redPoint = entity.isMenuPoint();
    }

    public void release() {
        redPoint = false;
    }
}
