package app.core.sdk.common.util;

// The SDK's store; getMMKV() hands out the same store as an object.
public class PrefsStore extends app.core.base.common.util.PrefsStore {

    private static final Store STORE = new Store();

    public static Store getMMKV() {
        return STORE;
    }

    public static class Store {

        public void putString(String key, String value) {
            PrefsStore.putString(key, value);
        }

        public String getString(String key, String def) {
            return PrefsStore.getString(key, def);
        }
    }
}
