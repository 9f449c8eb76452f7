package adsdk.core.ads.internal.mimo.log;

/**
 * The SDK's log (adsdk.core.shared.base.common.util.Logger3) as the downloader calls it.
 */
public class AdLogger extends adsdk.core.shared.base.common.util.Logger3 {
}
