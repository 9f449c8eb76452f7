// Stand-in for the vendor ad SDK's (obfuscated) value enum: each value reports its name.
package com.bytedance.a.a;

public enum b {
    NO_VALUE;

    public String a() {
        return name();
    }
}
