package adsdk.mimo.bridge.internal.core.utils;

/**
 * The SDK's log (adsdk.core.shared.base.common.util.Logger3) as the template loader calls it.
 */
public class Logger extends adsdk.core.shared.base.common.util.Logger3 {
}
