package adsdk.core.shared.base.common.util;

public final class TextUtil {
    
    /**
     * Check if string is empty
     *
     * @param str String to check
     * @return True if string is empty, otherwise false
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Check if string is not empty
     *
     * @param str String to check
     * @return True if string is not empty, otherwise false
     */
    public static boolean notEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * Convert null to empty string
     * @param str String to check
     * @return Empty string if input is null, otherwise returns the string
     */
    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }
}
