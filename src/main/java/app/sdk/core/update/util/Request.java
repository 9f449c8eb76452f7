package app.sdk.core.update.util;

public class Request {

    // The address of the target: base, target and suffix joined.
    public static String buildUrl(String base, String target, String suffix) {
        return base + target + suffix;
    }
}
