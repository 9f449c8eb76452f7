// Stand-in for the vendor ad SDK's ad-source component: keeps the sources recorded for its key.
package com.qq.e.comm.plugin.core.component;

import java.util.ArrayList;
import java.util.List;

public class AdSourceRecorder {
    public final List<Integer> recorded = new ArrayList<>();

    public void record(int source) {
        recorded.add(source);
    }
}
