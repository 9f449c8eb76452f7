// Stand-in for the vendor ad SDK's placement statistics: what a report says about a placement.
package com.qq.e.comm.plugin.stat;

import com.qq.e.comm.plugin.ad.AdPosition;

import org.json.JSONObject;

public class PosStatHelper {
    public static Object getPosInfo(AdPosition position) {
        JSONObject info = new JSONObject();
        try {
            info.put("posId", position.getPosId());
            info.put("adType", position.getAdType());
        } catch (Exception ignored) {
        }
        return info;
    }
}
