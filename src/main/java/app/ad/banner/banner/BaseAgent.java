package app.ad.banner.banner;

// An ad-type agent of an ad-source plug-in; the plug-in implements its work.
public abstract class BaseAgent {
    public abstract void clearTimeOut(String adId);
}
