// Stand-in for the vendor ad SDK's load result.
package com.qq.e.comm.plugin.loader.result;

public class LoadResult {
    public final int code;

    public LoadResult(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
