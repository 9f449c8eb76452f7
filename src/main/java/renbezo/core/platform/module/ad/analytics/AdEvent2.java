package renbezo.core.platform.module.ad.analytics;

import adapp.ads.core.common.module.analytics.ClickInfo;

// The template banner's click record: the same fields as the banner's ClickInfo.
public class AdEvent2 extends ClickInfo {
}
