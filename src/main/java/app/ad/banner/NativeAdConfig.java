package app.ad.banner;

// The settings of a native ad that a dispatch controller closes.
public class NativeAdConfig {
}
