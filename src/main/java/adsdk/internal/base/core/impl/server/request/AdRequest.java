package adsdk.internal.base.core.impl.server.request;

import adsdk.internal.base.core.impl.server.AdRequestListener;

/**
 * A reward ad request: type (ad count), position id, ad type, and who hears the answer.
 */
public class AdRequest {
    public int type;
    public String closeAd;
    public String adInfo;
    public AdRequestListener cache;
}
