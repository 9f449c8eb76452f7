/*
 * Turns an ad JSON object into an AdInfo by reading nested objects under decrypted keys. The type
 * field, tested by isAppAd and isSupportedAd, chooses where the app fields come from: app ads
 * (type 38) read them flat from the extension object, and other supported types read parts of them
 * from deeper objects. The download status always comes from ApkManager using the parsed package
 * name. getContent follows a similar type check to pull out one content string. All reads use the
 * org.json opt methods, so missing keys give defaults instead of exceptions.
 */
package com.qq.ads.comm.plugin.util;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.qq.e.comm.plugin.apkmanager.ApkManager;
import com.qq.e.comm.plugin.model.AdDetail;
import com.qq.e.comm.plugin.model.AdInfo;

import org.json.JSONObject;

public class AdDataParser {

    /**
     * json must not be null: it is dereferenced at once, before any check.
     */
    public static AdInfo parseAdInfo(JSONObject json) {
        AdInfo adInfo = new AdInfo();

        JSONObject extend = json.optJSONObject(Base64DecryptUtils.decrypt(new byte[]{}, 126));
        JSONObject svr = null;
        if (extend != null) {
            svr = extend.optJSONObject(HexDecryptUtils.decrypt(new byte[]{}, 172));
            if (svr != null) {
                // The AdDetail is filled in whenever the nested object exists, whatever the ad
                // type.
                adInfo.setAdDetail(parseAdDetail(svr));
            }
        }

        // The type 38 branch returns early, so the supported-ad branch below never handles type
        // 38, even though isSupportedType accepts it.
        if (isAppAd(json) && extend != null) {
            adInfo.setPackageName(extend.optString(HexDecryptUtils.decrypt(new byte[]{}, 148)));
            // If the key is missing, the rating falls back to 5 and the download count to 100000.
            adInfo.setRating(extend.optInt(HexDecryptUtils.decrypt(new byte[]{}, 157), 5));
            adInfo.setDownloadCount(extend.optLong(HexDecryptUtils.decrypt(new byte[]{}, 173), 100000L));
            // optDouble without a fallback gives NaN when the key is missing; optString gives ""
            // and optLong gives 0.
            adInfo.setScore(extend.optDouble(HexDecryptUtils.decrypt(new byte[]{}, 141)));
            adInfo.setAppName(extend.optString(HexDecryptUtils.decrypt(new byte[]{}, 143)));
            adInfo.setIconUrl(extend.optString(Base64DecryptUtils.decrypt(new byte[]{}, 66)));
            adInfo.setVersionName(extend.optString(HexDecryptUtils.decrypt(new byte[]{}, 74)));
            adInfo.setFileSize(extend.optLong(HexDecryptUtils.decrypt(new byte[]{}, 199)));
            adInfo.setDownloadStatus(ApkManager.getInstance().getStatus(adInfo.getPackageName()));
            return adInfo;
        }
        // Reached for types 19, 12 and 5, subject to the flag check in isSupportedAd. If extend is
        // null, the AdInfo is returned without any of these fields.
        if (isSupportedAd(json) && extend != null) {
            // svr is reused for a different nested object; its earlier value served only the
            // AdDetail above.
            svr = extend.optJSONObject(HexDecryptUtils.decrypt(new byte[]{}, 0));
            if (svr != null) {
                // The package name comes from the inner object when it is present, and otherwise
                // from svr itself.
                JSONObject gdt = svr.optJSONObject(HexDecryptUtils.decrypt(new byte[]{}, 54));
                if (gdt != null) {
                    adInfo.setPackageName(gdt.optString(HexDecryptUtils.decrypt(new byte[]{}, 103)));
                } else {
                    adInfo.setPackageName(svr.optString(HexDecryptUtils.decrypt(new byte[]{}, 174)));
                }

                adInfo.setRating(extend.optInt(HexDecryptUtils.decrypt(new byte[]{}, 109)));
                adInfo.setScore(extend.optDouble(HexDecryptUtils.decrypt(new byte[]{}, 223)));
                adInfo.setAppName(extend.optString(Base64DecryptUtils.decrypt(new byte[]{}, 211)));
                adInfo.setVersionName(extend.optString(HexDecryptUtils.decrypt(new byte[]{}, 233)));
                adInfo.setFileSize(extend.optLong(HexDecryptUtils.decrypt(new byte[]{}, 32)));
                adInfo.setDownloadStatus(ApkManager.getInstance().getStatus(adInfo.getPackageName()));

                JSONObject creative = svr.optJSONObject(Base64DecryptUtils.decrypt(new byte[]{}, 224));
                // Three cases. With creative and video, both the count and the icon come from
                // video. With creative but no video, only the count is set, from extend, and the
                // icon stays unset. With no creative, both come from extend.
                if (creative != null) {
                    JSONObject video = creative.optJSONObject(HexDecryptUtils.decrypt(new byte[]{}, 86));
                    if (video != null) {
                        adInfo.setDownloadCount(video.optLong(HexDecryptUtils.decrypt(new byte[]{}, 121)));
                        adInfo.setIconUrl(video.optString(Base64DecryptUtils.decrypt(new byte[]{}, 77)));
                    } else {
                        adInfo.setDownloadCount(extend.optLong(Base64DecryptUtils.decrypt(new byte[]{}, 218)));
                    }
                } else {
                    adInfo.setDownloadCount(extend.optLong(Base64DecryptUtils.decrypt(new byte[]{}, 113)));
                    adInfo.setIconUrl(extend.optString(Base64DecryptUtils.decrypt(new byte[]{}, 135)));
                }
            }
        }

        return adInfo;
    }

    /**
     * Every field is optional: missing strings become "" and missing numbers 0.
     */
    public static AdDetail parseAdDetail(JSONObject svr) {
        AdDetail detail = new AdDetail();
        detail.setId(svr.optString(HexDecryptUtils.decrypt(new byte[]{}, 0)));
        detail.setName(svr.optString(Base64DecryptUtils.decrypt(new byte[]{}, 162)));
        detail.setTime(svr.optLong(Base64DecryptUtils.decrypt(new byte[]{}, 113)));
        detail.setVersion(svr.optString(HexDecryptUtils.decrypt(new byte[]{}, 61)));
        detail.setUrl(svr.optString(Base64DecryptUtils.decrypt(new byte[]{}, 146)));
        detail.setDescription(svr.optString(Base64DecryptUtils.decrypt(new byte[]{}, 10)));
        return detail;
    }

    /**
     * Null-safe; true only when the type field equals 38.
     */
    public static boolean isAppAd(JSONObject json) {
        if (json == null) return false;
        return json.optInt(HexDecryptUtils.decrypt(new byte[]{}, 151)) == 38;
    }

    /**
     * Worked cases: flag 1 with type 19 gives false; flag 1 with type 5 gives true; flag 0 with
     * type 12 gives true; type 7 gives false whatever the flag.
     */
    public static boolean isSupportedAd(JSONObject json) {
        if (json == null) return false;
        boolean isBlacklistProduct = json.optInt(Base64DecryptUtils.decrypt(new byte[]{}, 169)) == 1;
        int type = json.optInt(HexDecryptUtils.decrypt(new byte[]{}, 47));
        // With the flag set, the special types are not supported
        if (!isBlacklistProduct || !isSpecialType(type)) {
            return isSupportedType(type);
        }
        return false;
    }

    public static boolean isSupportedType(int type) {
        return type == 19 || type == 12 || type == 5 || type == 38;
    }

    public static boolean isSpecialType(int type) {
        return type == 19 || type == 12;
    }

    /**
     * Returns null for null json, for types that are neither app nor supported, or when a needed
     * nested object is missing. optString can still return "" when only the final key is absent.
     */
    public static String getContent(JSONObject json) {
        if (json != null) {
            JSONObject svr = json.optJSONObject(Base64DecryptUtils.decrypt(new byte[]{}, 185));
            if (isAppAd(json) && svr != null) {
                return svr.optString(Base64DecryptUtils.decrypt(new byte[]{}, 173));
            } else if (isSupportedAd(json) && svr != null) {
                JSONObject gdt = svr.optJSONObject(Base64DecryptUtils.decrypt(new byte[]{}, 23));
                if (gdt == null) {
                    return null;
                }
                JSONObject content = gdt.optJSONObject(HexDecryptUtils.decrypt(new byte[]{}, 31));
                if (content == null) {
                    return gdt.optString(HexDecryptUtils.decrypt(new byte[]{}, 122));
                } else {
                    return content.optString(HexDecryptUtils.decrypt(new byte[]{}, 187));
                }
            }
        }
        return null;
    }
}
