package app.ad.banner.banner;

import app.ad.banner.sdk.AdInfo;
import app.ad.banner.sdk.AdResult;

// The banner agent of an ad-source plug-in.
public abstract class HttpResponse extends BaseAgent {
    public abstract void load(AdInfo adInfo);

    public abstract void close(AdInfo adInfo);

    public abstract void open(AdInfo adInfo, AdResult result);
}
