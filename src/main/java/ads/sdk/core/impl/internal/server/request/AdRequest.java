package ads.sdk.core.impl.internal.server.request;

import ads.sdk.core.impl.internal.server.AdLoadListener;

// A splash ad request: ad count, position id (token), ad type, and who hears the answer.
public class AdRequest {
    public int enabled;
    public String closeAd;
    public String adInfo;
    public AdLoadListener cache;
}
