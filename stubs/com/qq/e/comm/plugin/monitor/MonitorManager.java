// Stand-in for a start-up step of the vendor ad SDK (MonitorManager): it marks that the step ran.
package com.qq.e.comm.plugin.monitor;

public class MonitorManager {
    public static volatile boolean done;

    private static final MonitorManager INSTANCE = new MonitorManager();

    public static MonitorManager getInstance() {
        return INSTANCE;
    }

    public void start() {
        done = true;
    }
}
