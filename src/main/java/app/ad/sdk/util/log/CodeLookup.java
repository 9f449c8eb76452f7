package app.ad.sdk.util.log;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

// Reports an event with its fields under the host's tag (kept in order; there is no report server here).
public class CodeLookup {
    public static final List<String> reported = new ArrayList<>();

    public static void closeAd(String tag, String event, HashMap<String, String> fields) {
        reported.add(tag + " " + event + " " + fields);
        Log.i(tag, event + " " + fields);
    }
}
