/*
 * Splits on "&", then splits each pair at its first "=", so "a=1&b=x=y" gives a→1 and b→x=y; pairs
 * without "=" are dropped, and a later duplicate key wins. Results are cached per raw string, null
 * included, and every call returns a fresh copy so callers cannot change the cache.
 */
package app.ad.core.parser;

import java.util.HashMap;

// Parses an ad's parameter string "key=value&key=value"; parsed strings are kept until reset.
public class ParamUtils {
    private static final HashMap<String, HashMap<String, String>> PARSED = new HashMap<>();

    public static synchronized HashMap<String, String> parseParams(String raw) {
        HashMap<String, String> params = PARSED.get(raw);
        if (params == null) {
            params = new HashMap<>();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq >= 0) {
                        params.put(pair.substring(0, eq), pair.substring(eq + 1));
                    }
                }
            }
            PARSED.put(raw, params);
        }
        return new HashMap<>(params);
    }

    /**
     * After a reset, each string is parsed again on its next use.
     */
    public static synchronized void reset() {
        PARSED.clear();
    }
}
