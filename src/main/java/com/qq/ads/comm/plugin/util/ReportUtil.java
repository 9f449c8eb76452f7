/*
 * Sends report GET requests to URLs taken either from a field of an ad response or from an ad
 * item's start URL. Every path ends in reportUrl, which passes only non-empty URLs to
 * UrlHandler.sendGetRequest.
 */
package com.qq.ads.comm.plugin.util;

import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.qq.e.comm.plugin.model.AdItem;
import com.qq.e.comm.plugin.ad.AdRequestInfo;

import org.json.JSONObject;

public class ReportUtil {

    public static void reportFromResponse(AdRequestInfo adRequestInfo, JSONObject response) {
        // Requests of type 1 are never reported from their response.
        if (adRequestInfo == null || response == null || adRequestInfo.getType() == 1) {
            return;
        }
        // optString gives "" for a missing key, which reportUrl then skips.
        String url = response.optString(Base64DecryptUtils.decrypt(new byte[]{}, 88));
        reportUrl(url);
    }

    public static void reportAd(AdItem adItem) {
        if (adItem == null || !adItem.shouldReportStart()) {
            return;
        }
        final String startUrl = adItem.getStartUrl();
        reportUrl(startUrl);
    }

    public static void reportUrl(final String url) {
        // TextUtils.isEmpty covers both null and "", so neither sends a request.
        if (!TextUtils.isEmpty(url)) {
            UrlHandler.sendGetRequest(url, true);
        }
    }
}
