// Stand-in for the vendor ad SDK's (obfuscated) event-type enum: each value reports its name.
package com.bytedance.a.a;

public enum a_2 {
    CLICK;

    public String a() {
        return name();
    }
}
