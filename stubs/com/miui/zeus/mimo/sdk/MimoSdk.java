// Stand-in for the vendor ad SDK's entry class: keeps only the debug switch.
package com.miui.zeus.mimo.sdk;

public class MimoSdk {

    private static boolean debugOn;

    public static void setDebugOn(boolean on) {
        debugOn = on;
    }
}
