// Stand-in for the vendor ad SDK's cache of integer settings: values from 10000 up name an entry that
// it looks up again in the settings JSON (under the scope's object when it has one).
package com.qq.e.comm.plugin.cache;

import com.qq.e.comm.plugin.core.SdkContext;

public class IntegerCache {
    private static final IntegerCache INSTANCE = new IntegerCache();

    public static IntegerCache getInstance() {
        return INSTANCE;
    }

    public int getValue(String scope, String key, int defaultValue) {
        return SdkContext.getInstance().getSettings().getInt(key, scope, defaultValue);
    }

    public int getInt(String scope, String key, int defaultValue) {
        return getValue(scope, key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return SdkContext.getInstance().getSettings().getInt(key, defaultValue);
    }
}
