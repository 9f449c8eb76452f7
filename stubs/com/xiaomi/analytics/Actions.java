// Stand-in for the vendor Analytics SDK: the action factory.
package com.xiaomi.analytics;

public class Actions {
    public static Action newCustomAction() {
        return new Action();
    }

    public static AdAction newAdAction(String event) {
        return new AdAction(event, null);
    }

    public static AdAction newAdAction(String event, String type) {
        return new AdAction(event, type);
    }
}
