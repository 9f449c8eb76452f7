package app.ad.banner.sdk;

// What an opened ad tells its caller.
public interface AdResult {
    void onResult(AdInfo adInfo, boolean success);
}
