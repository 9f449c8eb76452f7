package app.ad.common.sdk.config;

// The ad views' settings: the close button's style (0: the small skip mark, else the large close button).
public class AdConfig {
    private static final AdConfig INSTANCE = new AdConfig();
    public int closeButtonStyle;

    public static AdConfig getInstance() {
        return INSTANCE;
    }

    public int getCloseButtonStyle() {
        return closeButtonStyle;
    }
}
