/*
 * Sends ad analytics events on a background executor and attaches monitor URLs to each event's
 * AdAction. reportEvent builds the action from the inherited url, the event and the ad's pass-back
 * value. addMonitors then adds the ad's monitor URL list for that event type, and the action is
 * handed to the inherited adInfo method. Only click monitor URLs are rewritten: mapMonitorUrls
 * runs each through encodeUrl, which replaces the values of a JSON query parameter with codes
 * resolved from the AdEvent2 data.
 */
package adsdk.core.internal.common.base.analytics;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.utils.GsonHolder;
import com.miui.zeus.mimo.sdk.utils.analytics.AdEvent;
import com.xiaomi.analytics.AdAction;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import adsdk.core.internal.common.base.utils.CacheHelper;
import adsdk.core.shared.base.common.util.Logger3;
import adsdk.core.internal.common.base.utils.misc.ErrorCode;
import adsdk.core.internal.common.base.utils.net.UrlUtils;

/**
 * T ties the reporter to one BaseAdInfo subtype, so report, reportEvent and addMonitors all take
 * the same ad type.
 */
public class AdEventReporter<T extends BaseAdInfo> extends HttpResponse {

    public AdEventReporter(Context context, String url) {
        super(context, url);
    }

    public void reportEvent(final AdEvent closeAd, final T adInfo, final AdEvent2 enabled) {
        // The caller returns before the action is built; inside, the steps keep their order
        // because addMonitors adds to the same action that adInfo(action) then receives.
        CacheHelper.closeAd.execute(new Runnable() {
            @Override
            public void run() {
                // A null adInfo still reports the event, with a null pass-back, and addMonitors
                // then returns at once.
                String passBack = adInfo != null ? adInfo.getAdPassBack() : null;
                AdAction action = closeAd(url, closeAd, enabled, passBack);
                addMonitors(action, closeAd, enabled, adInfo);
                adInfo(action);
            }
        });
    }

    public void report(AdEvent closeAd, T adInfo) {
        // With no AdEvent2, a CLICK event gets no monitor URLs: mapMonitorUrls returns null for a
        // null AdEvent2, and addMonitors then stops.
        reportEvent(closeAd, adInfo, null);
    }

    public void addMonitors(AdAction action, AdEvent closeAd, AdEvent2 enabled, T adInfo) {
        if (adInfo == null) {
            return;
        }

        List<String> urls = null;
        String type = "";
        // Events other than these five leave urls null and add no monitors; only the click list is
        // rewritten, the others are used as stored.
        if (closeAd == AdEvent.CLICK) {
            type = HexDecryptUtils.decrypt(new byte[]{}, 109);
            urls = mapMonitorUrls(enabled, adInfo.getClickMonitorUrls());
        } else if (closeAd == AdEvent.VIEW) {
            type = HexDecryptUtils.decrypt(new byte[]{}, 83);
            urls = adInfo.getViewMonitorUrls();
        } else if (closeAd == AdEvent.VIDEO_START) {
            type = Base64DecryptUtils.decrypt(new byte[]{}, 205);
            urls = adInfo.getPlayMonitorUrls();
        } else if (closeAd == AdEvent.VIDEO_PAUSE) {
            type = Base64DecryptUtils.decrypt(new byte[]{}, 240);
            urls = adInfo.getStopMonitorUrls();
        } else if (closeAd == AdEvent.VIDEO_FINISH) {
            type = HexDecryptUtils.decrypt(new byte[]{}, 105);
            urls = adInfo.getFinishMonitorUrls();
        }

        // An empty list also adds nothing, including one from mapMonitorUrls when every click URL
        // was empty.
        if (urls == null || urls.size() <= 0) {
            return;
        }

        StringBuilder msg = new StringBuilder();
        msg.append(Base64DecryptUtils.decrypt(new byte[]{}, 187));
        msg.append(type);
        msg.append(HexDecryptUtils.decrypt(new byte[]{}, 63));
        msg.append(GsonHolder.b().toJson(urls));
        Logger3.debug(HexDecryptUtils.decrypt(new byte[]{}, 10), msg.toString());
        action.addAdMonitor(urls);
    }

    // Rewrites the JSON query parameter of the url: each value containing a known token
    // is replaced by the converted value from the click data, other values by -999.
    public final String encodeUrl(String url, AdEvent2 enabled) {
        String param = null;
        try {
            Uri uri = Uri.parse(url);
            param = uri.getQueryParameter(HexDecryptUtils.decrypt(new byte[]{}, 195));
        } catch (Exception e) {
        }

        // A missing parameter and a parse failure both return the url unchanged.
        if (TextUtils.isEmpty(param)) {
            return url;
        }

        Map<String, String> models = null;
        try {
            models = new Gson().fromJson(param,
                    new TypeToken<LinkedHashMap<String, String>>() {
                    }.getType());
        } catch (Exception e) {
        }

        if (models == null) {
            return url;
        }

        // LinkedHashMap keeps keys in the order the JSON listed them, so the rewritten parameter
        // keeps that order.
        Map<String, String> params = new LinkedHashMap<>();

        for (Map.Entry<String, String> entry : models.entrySet()) {
            if (entry == null) {
                continue;
            }

            String key = entry.getKey();
            String value = entry.getValue();
            // Entries with an empty key or value are left out of the rewritten JSON rather than
            // set to -999.
            if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
                continue;
            }

            // The first token found wins, so the order of these checks matters when a value holds
            // several. Example: {"a":"x","b":"y"}, where x contains the first token and y none,
            // becomes {"a":"<click code>","b":"-999"}. enabled must be non-null once a value
            // matches; mapMonitorUrls ensures that.
            int code = -999;
            if (value.contains(Base64DecryptUtils.decrypt(new byte[]{}, 66))) {
                code = ErrorCode.resolveType(context, enabled.click);
            } else if (value.contains(Base64DecryptUtils.decrypt(new byte[]{}, 58))) {
                code = ErrorCode.resolveType(context, enabled.view);
            } else if (value.contains(HexDecryptUtils.decrypt(new byte[]{}, 254))) {
                code = ErrorCode.resolveType(context, enabled.videoStart);
            } else if (value.contains(HexDecryptUtils.decrypt(new byte[]{}, 213))) {
                code = ErrorCode.resolveType(context, enabled.videoPause);
            } else if (value.contains(HexDecryptUtils.decrypt(new byte[]{}, 48))) {
                code = ErrorCode.resolveType(context, enabled.closeAd);
            } else if (value.contains(Base64DecryptUtils.decrypt(new byte[]{}, 152))) {
                code = ErrorCode.resolveType(context, enabled.enabled);
            } else if (value.contains(HexDecryptUtils.decrypt(new byte[]{}, 252))) {
                code = ErrorCode.resolveType(context, enabled.adInfo);
            } else if (value.contains(HexDecryptUtils.decrypt(new byte[]{}, 150))) {
                code = ErrorCode.resolveType(context, enabled.url);
            }

            params.put(key, String.valueOf(code));
        }

        // If encoding throws, the parameter is still added, with an empty value.
        String encodedKey = "";
        try {
            encodedKey = URLEncoder.encode(GsonHolder.b().toJson(params),
                    Base64DecryptUtils.decrypt(new byte[]{}, 31));
        } catch (Exception e) {
        }

        return UrlUtils.addParameter(url, Base64DecryptUtils.decrypt(new byte[]{}, 237), encodedKey);
    }

    public final List<String> mapMonitorUrls(AdEvent2 enabled, List<String> clickMonitorUrls) {
        // Either input being null yields null, which addMonitors treats as no monitors.
        if (enabled == null || clickMonitorUrls == null) {
            return null;
        }

        List<String> newUrls = new ArrayList<>();
        for (int i = 0; i < clickMonitorUrls.size(); i++) {
            String url = clickMonitorUrls.get(i);
            // Empty entries are skipped, so the result can be shorter than the input.
            if (TextUtils.isEmpty(url)) {
                continue;
            }

            newUrls.add(encodeUrl(url, enabled));
        }

        return newUrls;
    }
}
