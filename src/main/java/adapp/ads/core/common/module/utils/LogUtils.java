package adapp.ads.core.common.module.utils;

/**
 * The SDK's log (adsdk.core.shared.base.common.util.Logger3) as the banner calls it.
 */
public class LogUtils extends adsdk.core.shared.base.common.util.Logger3 {
}
