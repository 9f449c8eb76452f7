package renbezo.core.internal.platform.ads.server.request;

import adsdk.mimo.bridge.internal.core.server.AdLoadCallback;

/**
 * A native ad request: how many ads, for which position, of which type, and who hears the answer.
 */
public class AdRequest {
    public int adCount;
    public String tagId;
    public String adType;
    public AdLoadCallback listener;
}
