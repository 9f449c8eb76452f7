package app.bitmap.cache.core.http;

public class UnusedPlaceholder {

    // Hears the result of an asynchronous request.
    public interface RequestCall {
        void onResult(AdEvent2 result);
    }
}
