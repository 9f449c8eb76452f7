// Stand-in for a start-up step of the vendor ad SDK (ResourceManager): it marks that the step ran.
package com.qq.e.comm.plugin.resource;

public class ResourceManager {
    public static volatile boolean done;

    private static final ResourceManager INSTANCE = new ResourceManager();

    public static ResourceManager getInstance() {
        return INSTANCE;
    }

    public void load() {
        done = true;
    }
}
