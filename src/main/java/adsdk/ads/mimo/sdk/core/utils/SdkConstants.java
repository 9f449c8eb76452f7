package adsdk.ads.mimo.sdk.core.utils;

public final class SdkConstants {
    /** One second in milliseconds: the splash shows for five, fades in a quarter. */
    public static final int MAX_SIZE = 1000;
}
