package app.data.cache.ad.model;

// The clock the attribution records are dated by.
public class AdSlot extends app.util.core.sdk.common.AdSlot {

    public static AdSlot config = new AdSlot();

    public static AdSlot getConfig() {
        return config;
    }
}
