package app.ad.banner.banner.banner.banner;

import java.util.HashMap;

// The parameters of the last ad that was opened.
public class ParamCache {
    public static HashMap<String, String> last = new HashMap<>();

    public static void put(HashMap<String, String> params) {
        last = params;
    }
}
