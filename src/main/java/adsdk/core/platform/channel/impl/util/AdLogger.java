package adsdk.core.platform.channel.impl.util;

/**
 * The SDK's log (adsdk.core.shared.base.common.util.Logger3) as the load gate calls it.
 */
public class AdLogger extends adsdk.core.shared.base.common.util.Logger3 {
}
