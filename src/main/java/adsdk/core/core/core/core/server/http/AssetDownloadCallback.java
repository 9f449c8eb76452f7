package adsdk.core.core.core.core.server.http;

/**
 * The parsed body of an API response.
 */
public interface AssetDownloadCallback {
    boolean isSuccessful();

    String getErrorMessage();

    boolean hasContent();
}
