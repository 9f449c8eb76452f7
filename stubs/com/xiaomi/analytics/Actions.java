package com.xiaomi.analytics;

// Stand-in for the vendor Analytics SDK: the action factory.
public class Actions {
    public static Action newCustomAction() {
        return new Action();
    }
}
