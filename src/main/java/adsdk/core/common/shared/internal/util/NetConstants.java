package adsdk.core.common.shared.internal.util;

public final class NetConstants {
    /** Base network timeout in milliseconds. */
    public static final int BASE_TIMEOUT = 5000;
}
