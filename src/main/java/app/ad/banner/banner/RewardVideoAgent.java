package app.ad.banner.banner;

import app.ad.banner.sdk.AdInfo;

// The reward-video agent of an ad-source plug-in.
public abstract class RewardVideoAgent extends BaseAgent {
    public abstract void load(AdInfo adInfo);

    public abstract void close(AdInfo adInfo);

    public abstract void open(AdInfo adInfo);
}
