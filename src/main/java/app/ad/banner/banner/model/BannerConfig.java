package app.ad.banner.banner.model;

// How many banner places the game's ad config declares.
public class BannerConfig {
    private static final BannerConfig INSTANCE = new BannerConfig();
    public int bannerCount;

    public static BannerConfig getInstance() {
        return INSTANCE;
    }

    public int getBannerCount() {
        return bannerCount;
    }
}
