package misadex.core.internal.module.base.server.request;

import misadex.core.internal.module.base.server.Listener;

/**
 * A banner ad request: how many ads (adType), the position, the ad type (cache), and who hears the answer.
 */
public class AdRequest {
    public int adType;
    public String adKey;
    public String cache;
    public Listener listener;
}
