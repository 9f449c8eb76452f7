package adsdk.mimo.bridge.internal.core.server.request;

import adsdk.mimo.bridge.internal.core.server.AdLoadCallback;

/**
 * A template ad request: how many ads, for which position, of which type, and who hears the answer.
 */
public class AdRequest {
    public int adCount;
    public String adId;
    public String adType;
    public AdLoadCallback callback;
}
