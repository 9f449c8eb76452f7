// Stand-in for the vendor ad SDK's display rule of an ad: the runtime-version window and its status.
package com.qq.e.comm.plugin.model;

public class DisplayRule {
    public int upperBound;
    public int lowerBound;
    public boolean express;
    public String status;

    public int getUpperBound() {
        return upperBound;
    }

    public int getLowerBound() {
        return lowerBound;
    }

    public boolean isExpress() {
        return express;
    }

    public String getStatus() {
        return status;
    }
}
