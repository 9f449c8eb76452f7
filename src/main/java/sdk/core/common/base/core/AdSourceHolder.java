package sdk.core.common.base.core;

import sdk.core.common.base.core.net.AdSource;

// The ad waiting for the real-name check (set by its owner).
public final class AdSourceHolder {

    public static AdSource source;
}
