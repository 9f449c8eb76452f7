package adsdk.core.platform.channel.impl.ad.request;

import adsdk.core.platform.channel.impl.util.model.AdLoadResult;

/**
 * An ad load through the load gate: the position, the ad type and who hears the result.
 */
public class AdRequest {
    public interface Handler {
        void onResult(AdLoadResult result);
    }

    public String tagId;
    public String adType;
    public int adCount = 1;
    public Handler handler;
}
