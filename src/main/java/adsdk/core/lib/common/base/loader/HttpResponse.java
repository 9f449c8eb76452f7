/*
 * Loads ads for queued requests while keeping at most ten in flight; further requests wait in a
 * second deque until a slot frees. Each load runs on a shared executor and calls AdEvent2 with the
 * app context. A failure is recorded as one AdError and a success as parsed BaseAdInfo entries,
 * both appended to the request's adInfo2. The load then always calls release, which frees the slot
 * and starts the oldest waiting request. Both deques are changed only inside the synchronized
 * enqueue and release.
 */
package adsdk.core.lib.common.base.loader;

import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;
import com.miui.zeus.mimo.sdk.utils.GsonHolder;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import adsdk.core.lib.common.base.loader.http.AdEvent2;
import adsdk.core.lib.common.base.loader.model.AdModel;
import adsdk.core.lib.common.base.loader.model.AdResponse;
import adsdk.core.shared.base.common.util.AppContextHolder;
import adsdk.core.shared.base.common.util.Logger3;
import adsdk.core.internal.common.support.utils.CacheHelper;
import app.ads.bridge.sdk.core.common.error.AdError;

/**
 * 请求广告服务API
 */
public class HttpResponse {
    /**
     * Requests waiting for a free slot, in first-in, first-out order.
     */
    public final Deque<AdModel> closeAd = new ArrayDeque<>();
    /**
     * Requests whose load has been scheduled and not yet released.
     */
    public final Deque<AdModel> enabled = new ArrayDeque<>();

    /**
     * 释放请求槽位并启动下一个等待中的请求
     */
    public final synchronized void release(AdModel item) {
        enabled.remove(item);
        // The freed slot goes straight to the oldest waiting request, so with 10 running and 3
        // waiting, a release leaves 10 running and 2 waiting.
        if (closeAd.size() > 0) {
            AdModel pop = closeAd.poll();
            enabled.add(pop);
            // loadAd only hands work to the executor, so this call does not hold the lock for the
            // network request.
            loadAd(pop);
        }
    }

    /**
     * 广告队列
     */
    public synchronized void enqueue(AdModel item) {
        // The limit is ten: the eleventh call while ten are still running is parked in closeAd.
        if (enabled.size() < 10) {
            enabled.add(item);
            loadAd(item);
        } else {
            closeAd.add(item);
        }
    }

    /**
     * 加载广告
     */
    public final void loadAd(final AdModel item) {
        // The finally block below always runs release, so the slot is freed even after an
        // exception; without it, waiting requests would never start.
        CacheHelper.executor.execute(() -> {
            try {
                final AdEvent2<AdResponse> response = AdEvent2.getInstance().request(AppContextHolder.getContext(), item);
                // A null response, an unsuccessful response and a response with no ad all take the
                // failure path.
                if (response == null || !response.isSuccess() || !response.getData().hasAd()) {
                    AdError adBean = new AdError();
                    if (response != null) {
                        // A non-zero code from the response body takes precedence; otherwise the
                        // response status value is used as the code.
                        if (response.getData() != null && response.getData().getCode() != 0) {
                            int errorCode = response.getData().getCode();
                            String msg = response.getData().getMessage();
                            // Body code 300255 is reported as 2002, and its message is replaced by
                            // text built by getUrl from the request's own code and message.
                            if (errorCode == 300255) {
                                adBean.setCode(2002);
                                msg = getUrl(item.code, item.message);
                            } else {
                                adBean.setCode(errorCode);
                            }
                            adBean.setMessage(msg);
                            Logger3.debug(Base64DecryptUtils.decrypt(new byte[]{}, 118),
                                    Base64DecryptUtils.decrypt(new byte[]{}, 109) + errorCode);
                        } else {
                            adBean.setCode(response.getStatus().value());
                            Logger3.debug(Base64DecryptUtils.decrypt(new byte[]{}, 154),
                                    Base64DecryptUtils.decrypt(new byte[]{}, 248) + adBean.getCode());
                        }
                        // Each failed load adds exactly one AdError to the request.
                        item.adInfo2.add(adBean);
                    } else {
                        Logger3.debug(Base64DecryptUtils.decrypt(new byte[]{}, 249),
                                Base64DecryptUtils.decrypt(new byte[]{}, 71) + adBean.getCode());
                        item.adInfo2.add(adBean);
                    }
                } else {
                    AdResponse resource = response.getData();
                    List<BaseAdInfo> info = getAdList(resource);
                    item.adInfo2.addAll(info);
                }
            } catch (Exception e) {
                // Any exception becomes an AdError with a fixed message and no code set here.
                AdError adBean = new AdError();
                adBean.setMessage(HexDecryptUtils.decrypt(new byte[]{}, 246));
                item.adInfo2.add(adBean);
                Logger3.logError(HexDecryptUtils.decrypt(new byte[]{}, 109),
                        Base64DecryptUtils.decrypt(new byte[]{}, 60), e);
            } finally {
                release(item);
            }
        });
    }

    /**
     * 解析广告列表
     */
    public final List<BaseAdInfo> getAdList(AdResponse response) {
        List<BaseAdInfo> adList = new ArrayList<>();
        if (response != null && response.hasAd()) {
            JSONArray array = response.getAdArray();
            JSONObject options = response.getOptions();
            // The try sits inside the loop, so a JSONException skips only that entry and the other
            // ads are still returned; errors thrown by Gson are not caught here and reach the
            // catch in loadAd.
            for (int i = 0; i < array.length(); i++) {
                try {
                    JSONObject adObject = array.getJSONObject(i);
                    BaseAdInfo adInfo = GsonHolder.b().fromJson(adObject.toString(),
                            BaseAdInfo.class);
                    //设置刷新间隔
                    applyOptions(options, adInfo);
                    adList.add(adInfo);
                } catch (JSONException e) {
                    Logger3.logError(HexDecryptUtils.decrypt(new byte[]{}, 106),
                            Base64DecryptUtils.decrypt(new byte[]{}, 238), e);
                }
            }
        }
        return adList;
    }

    /**
     * 设置广告数据
     */
    public final void applyOptions(JSONObject options, BaseAdInfo adInfo) {
        if (options != null && adInfo != null) {
            try {
                // optLong and optInt return 0 when a key is missing or not numeric, so both
                // settings become 0 in that case.
                long interval = options.optLong(HexDecryptUtils.decrypt(new byte[]{}, 233));
                int circulation = options.optInt(HexDecryptUtils.decrypt(new byte[]{}, 251));
                adInfo.setRefreshInterval(interval);
                adInfo.setCirculationMaxTime(circulation);
            } catch (Exception e) {
                Logger3.logError(HexDecryptUtils.decrypt(new byte[]{}, 249),
                        Base64DecryptUtils.decrypt(new byte[]{}, 237), e);
            }
        }
    }

    /**
     * 根据类型生成对应的字符串
     */
    public final String getUrl(String code, String message) {
        // The message is compared as the text "0" or "1"; a null or any other message falls
        // through to the fixed string at the end.
        if (TextUtils.equals(message, String.valueOf(0))) {
            return Base64DecryptUtils.decrypt(new byte[]{}, 170) + code
                    + HexDecryptUtils.decrypt(new byte[]{}, 132);
        }
        if (TextUtils.equals(message, String.valueOf(1))) {
            return Base64DecryptUtils.decrypt(new byte[]{}, 52) + code
                    + Base64DecryptUtils.decrypt(new byte[]{}, 115);
        }
        return HexDecryptUtils.decrypt(new byte[]{}, 205);
    }

}
