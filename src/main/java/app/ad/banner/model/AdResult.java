package app.ad.banner.model;

// What a shown dialog ad tells its caller.
public interface AdResult {
    void onShown(String url);
}
