// Stand-in for the vendor ad SDK's request priorities.
package com.qq.e.comm.plugin.net;

public class RequestPriority {
    public enum Priority {
        High, Low
    }
}
