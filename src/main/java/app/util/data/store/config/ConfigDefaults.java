package app.util.data.store.config;

// Values used while nothing is stored yet.
public final class ConfigDefaults {

    public static String defaultAdInfo = "";
}
