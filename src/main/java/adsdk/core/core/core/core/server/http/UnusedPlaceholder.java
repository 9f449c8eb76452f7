package adsdk.core.core.core.core.server.http;

import adsdk.core.common.shared.internal.network.http.AdInfo;

/**
 * The HTTP client of the signed API requests: the SDK's HTTP executor.
 */
public class UnusedPlaceholder extends AdInfo {
}
