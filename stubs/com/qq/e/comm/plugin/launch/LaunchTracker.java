// Stand-in for a start-up step of the vendor ad SDK (LaunchTracker): it marks that the step ran.
package com.qq.e.comm.plugin.launch;

public class LaunchTracker {
    public static volatile boolean done;

    public static void track() {
        done = true;
    }
}
