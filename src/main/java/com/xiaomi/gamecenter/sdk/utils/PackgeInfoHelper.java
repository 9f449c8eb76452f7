package com.xiaomi.gamecenter.sdk.utils;

// Tells the kind of account from its type name (null when the name is no known kind).
public class PackgeInfoHelper {
    private static final PackgeInfoHelper INSTANCE = new PackgeInfoHelper();

    public static PackgeInfoHelper getInstance() {
        return INSTANCE;
    }

    public AccountType getAccountType(String name) {
        for (AccountType type : AccountType.values()) {
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return null;
    }
}
