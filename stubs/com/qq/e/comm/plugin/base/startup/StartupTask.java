// Stand-in for a start-up step of the vendor ad SDK (StartupTask): it marks that the step ran.
package com.qq.e.comm.plugin.base.startup;

public class StartupTask {
    public static volatile boolean done;

    public static void run(android.content.Context context) {
        done = true;
    }
}
