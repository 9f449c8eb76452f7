package app.sdk.core.update.core;

// Hears that the update prompt was closed, with the prompt's target.
public interface HttpResponse {
    void onResult(String target);
}
