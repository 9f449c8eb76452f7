package app.ad.core.banner;

import app.ad.banner.sdk.AdResult;

// The ad manager's side of an opened ad.
public interface AdViewCallback extends AdResult {
}
