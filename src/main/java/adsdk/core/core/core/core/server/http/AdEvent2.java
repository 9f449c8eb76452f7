/*
 * Holds the result of an API call as a value, an Error, or both for a partial result. isSuccess
 * tells which case applies.
 */
package adsdk.core.core.core.core.server.http;

import com.miui.zeus.mimo.sdk.server.http.Error;

public class AdEvent2<T> {
    public final T options;
    public final Error anchorView;

    public AdEvent2(T options) {
        this.options = options;
        this.anchorView = null;
    }

    public static <T> AdEvent2<T> success(T value) {
        return new AdEvent2(value);
    }

    public static <T> AdEvent2<T> error(Error error) {
        // With the raw constructor call, the Error overload is the most specific match, so the
        // value stays null.
        return new AdEvent2(error);
    }

    public static <T> AdEvent2<T> partial(T value, Error error) {
        return new AdEvent2(value, error);
    }

    /**
     * A partial result and success(null) are both not successful, because the value must be
     * non-null and the error null.
     */
    public boolean isSuccess() {
        return this.options != null && this.anchorView == null;
    }

    public Error getError() {
        return this.anchorView;
    }

    public T getValue() {
        return this.options;
    }

    public AdEvent2(T options, Error anchorView) {
        this.options = options;
        this.anchorView = anchorView;
    }

    public AdEvent2(Error anchorView) {
        this.options = null;
        this.anchorView = anchorView;
    }
}
