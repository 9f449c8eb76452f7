package app.sdk.lib.core.common.ads;

public class CodeLookup {

    // The number that a code stands for; -1 when it is none.
    public static int lookup(String code) {
        try {
            return Integer.parseInt(code.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
