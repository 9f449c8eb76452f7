package adsdk.internal.base.core.impl.utils;

/**
 * The SDK's log (adsdk.core.shared.base.common.util.Logger3) as the reward loader calls it.
 */
public class LogId extends adsdk.core.shared.base.common.util.Logger3 {
}
