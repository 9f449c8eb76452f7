package app.ad.core.banner;

import java.util.HashMap;

// Counts the loads of each ad type that may need a retry.
public class AbstractApiRequest {
    private static final AbstractApiRequest INSTANCE = new AbstractApiRequest();
    public final HashMap<String, Integer> retries = new HashMap<>();

    public static AbstractApiRequest getInstance() {
        return INSTANCE;
    }

    public void scheduleRetry(String type) {
        Integer count = retries.get(type);
        retries.put(type, count == null ? 1 : count + 1);
    }
}
