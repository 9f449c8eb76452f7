// Stand-in for a start-up step of the vendor ad SDK (TaskManager): it marks that the step ran.
package com.qq.e.comm.plugin.task;

public class TaskManager {
    public static volatile boolean done;

    private static final TaskManager INSTANCE = new TaskManager();

    public static TaskManager getInstance() {
        return INSTANCE;
    }

    public void init() {
        done = true;
    }
}
