package app.core.core.core.core.common;

public final class TextUtil {

    // null becomes the empty string
    public static String normalize(String s) {
        return s == null ? "" : s;
    }
}
