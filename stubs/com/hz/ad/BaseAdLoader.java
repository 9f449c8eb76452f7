// Stand-in for a pay channel's loader (vendor SDK): it holds the fee table that the channel was
// given and whether the channel is shown.
package com.hz.ad;

import app.core.module.internal.FeeInfo;

public class BaseAdLoader {

    public final FeeInfo feeInfo;
    public final boolean shown;

    public BaseAdLoader(FeeInfo feeInfo, boolean shown) {
        this.feeInfo = feeInfo;
        this.shown = shown;
    }

    public FeeInfo getAdView() {
        return feeInfo;
    }

    public boolean isShown() {
        return shown;
    }
}
