// Stand-in for the vendor ad SDK's placement-type check: any given placement passes.
package com.qq.e.comm.plugin.postype;

import android.content.Context;
import android.text.TextUtils;

public class PosTypeChecker {
    public static boolean check(String type, Context context, String posId) {
        return context != null && !TextUtils.isEmpty(posId);
    }
}
