package app.ad.dispatch;

import app.ad.banner.banner.BaseAgent;
import app.ad.banner.sdk.AdInfo;

// The native ("msg") agent of an ad-source plug-in.
public abstract class Dispatch extends BaseAgent {
    public abstract void prefetch(AdInfo adInfo);

    public abstract void show(AdInfo adInfo);

    public abstract void close(AdInfo adInfo);

    public abstract void load(AdInfo adInfo);

    public abstract void open(AdInfo adInfo);
}
