package app.ad.banner.banner;

import app.ad.banner.sdk.AdInfo;
import app.ad.banner.sdk.AdResult;

// The splash agent of an ad-source plug-in; it opens once its init agent is ready.
public abstract class SplashAgent extends BaseAgent {
    public InitAgent initAgent;

    public abstract void load(AdInfo adInfo);

    public abstract void close();

    public abstract void open(String adName, String adType, String optimizationScheme, String adId);

    public abstract void show(AdInfo adInfo, AdResult result);
}
