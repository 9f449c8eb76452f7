// Stand-in for the vendor ad SDK's (obfuscated) value enum: each value reports its name.
package com.bytedance.a.a;

public enum c_2 {
    NO_VALUE;

    public String a() {
        return name();
    }
}
