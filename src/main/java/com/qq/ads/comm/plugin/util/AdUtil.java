/*
 * Reads ad display data. It picks a background color for an ad item from a JSON array in the SDK
 * settings, builds an AdInfo2 from an ad JSON object, and checks whether an item carries an
 * AdInfo2 with both id and name. The color lookup falls back to a default color when the item is
 * null, no entry matches or parsing fails. The id and name test in parseAdInfo matches
 * hasValidInfo, so any AdInfo2 that parseAdInfo returns passes that check.
 */
package com.qq.ads.comm.plugin.util;

import android.graphics.Color;
import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;

import com.qq.e.comm.plugin.core.SdkContext;
import com.qq.e.comm.plugin.model.AdInfo2;
import com.qq.e.comm.plugin.model.AdItem;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdUtil {

    /**
     * 从config读取广告背景色
     */
    public static int getColorFromConfig(AdItem adItem) {
        // The default color comes from a decrypted string. It is returned unchanged when adItem is
        // null or no array entry has a color for the type. This parse sits outside the try, so a
        // bad string here throws IllegalArgumentException to the caller.
        int bgColor = Color.parseColor(Base64DecryptUtils.decrypt(new byte[]{}, 196));

        if (adItem != null) {
        	String sColors = SdkContext.getInstance().getSettings().getString(Base64DecryptUtils.decrypt(new byte[]{}, 234));
        	Logger2.log(HexDecryptUtils.decrypt(new byte[]{}, 223), HexDecryptUtils.decrypt(new byte[]{}, 216) + sColors);
        	if (TextUtils.isEmpty(sColors)) {
        		// An empty or missing setting is replaced by a built-in decrypted array string, so
        		// the loop below still has entries to scan.
        		sColors = Base64DecryptUtils.decrypt(new byte[]{}, 103);
        	}
        	
            // Ad type 25 looks up a fixed key string instead of getAdTypeKey(), so all type-25
            // items share one color entry.
            String etype = adItem.getAdType()!=25? adItem.getAdTypeKey() : Base64DecryptUtils.decrypt(new byte[]{}, 196);
            try {
            	// 配置为JSON数组, 每项按类型取颜色, 后面匹配的覆盖前面的
            	JSONArray colors = new JSONArray(sColors);
            	int len = colors.length();
            	for(int i=0; i<len; i++) {
            		JSONObject style = colors.getJSONObject(i);
            		String sColor = style.optString(etype);
            		if (TextUtils.isEmpty(sColor)) {
            			continue;
            		}
                    // Entries without the key are skipped, and a later match overwrites an earlier
                    // one. If entries 0 and 2 both name the type, entry 2's color is returned.
                    bgColor = Color.parseColor(sColor);
            	}
            } catch (Exception e) {
                // Invalid JSON or an unparsable color string ends the loop here. bgColor keeps the
                // last value it had, which may be a color set by an earlier entry.
                e.printStackTrace();
            }
        }

        return bgColor;
    }

    public static AdInfo2 parseAdInfo(JSONObject ad) {
    	AdInfo2 adInfo = new AdInfo2();
    	adInfo.id = ad.optString(HexDecryptUtils.decrypt(new byte[]{}, 40));
        adInfo.name = ad.optString(Base64DecryptUtils.decrypt(new byte[]{}, 57));
        // optString gives an empty string for a missing key, so a missing id or name makes the
        // method return null.
        if (TextUtils.isEmpty(adInfo.id) || TextUtils.isEmpty(adInfo.name)) {
            return null;
        }
        JSONArray jsons = ad.optJSONArray(HexDecryptUtils.decrypt(new byte[]{}, 216));
        // When the array is missing or empty, values keeps AdInfo2's default.
        if (jsons != null && jsons.length() > 0) {
            adInfo.values = new String[jsons.length()];
            int jsonsLength = jsons.length();
            for (int i = 0; i < jsonsLength; i++) {
                adInfo.values[i] = jsons.optString(i);
            }
		}
        adInfo.title = ad.optString(Base64DecryptUtils.decrypt(new byte[]{}, 210));
        adInfo.description = ad.optString(HexDecryptUtils.decrypt(new byte[]{}, 25));
        adInfo.type = ad.optString(HexDecryptUtils.decrypt(new byte[]{}, 168));
        // 未配置时按是否支持该广告取默认值
        if (TextUtils.isEmpty(adInfo.type)) {
        	// The fallback type is one of two decrypted strings, chosen by
        	// AdDataParser.isSupportedAd on the same JSON object.
        	adInfo.type = AdDataParser.isSupportedAd(ad)?Base64DecryptUtils.decrypt(new byte[]{}, 75):HexDecryptUtils.decrypt(new byte[]{}, 119);
        }
        Logger2.log(HexDecryptUtils.decrypt(new byte[]{}, 161), Base64DecryptUtils.decrypt(new byte[]{}, 147) + adInfo.toString());
        return adInfo;
    }

    public static boolean hasValidInfo(AdItem adItem){
    	return adItem != null 
    			&& adItem.getAdInfo() != null 
    			&& !TextUtils.isEmpty(adItem.getAdInfo().id) 
    			&& !TextUtils.isEmpty(adItem.getAdInfo().name);
    }
}
