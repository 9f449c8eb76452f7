package adsdk.core.lib.common.base.loader.model;

import com.miui.zeus.mimo.sdk.server.api.BaseAdInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import adsdk.core.lib.common.base.loader.HttpResponse;
import app.ads.bridge.sdk.core.common.error.AdError;

/**
 * One ad request of the queue: the position (code), the ad type (message), how many ads, and where its
 * result goes. The loader puts the result into adInfo2 once (the ads, or one error); that hands it on.
 */
public class AdModel {
    /** The SDK's request queue. */
    public static final HttpResponse QUEUE = new HttpResponse();

    public interface Listener {
        void onResult(List<BaseAdInfo> ads, AdError error);
    }

    public String code;
    public String message;
    public int count = 1;
    public Listener listener;

    public final List<Object> adInfo2 = new ArrayList<Object>() {
        @Override
        public boolean add(Object result) {
            boolean added = super.add(result);
            deliver();
            return added;
        }

        @Override
        public boolean addAll(Collection<?> results) {
            boolean added = super.addAll(results);
            deliver();
            return added;
        }
    };

    public AdModel(String code, String message, int count, Listener listener) {
        this.code = code;
        this.message = message;
        this.count = count;
        this.listener = listener;
    }

    public void deliver() {
        List<BaseAdInfo> ads = new ArrayList<>();
        AdError error = null;
        for (Object result : adInfo2) {
            if (result instanceof AdError) {
                error = (AdError) result;
            } else if (result instanceof BaseAdInfo) {
                ads.add((BaseAdInfo) result);
            }
        }
        if (listener != null) {
            listener.onResult(ads, error);
        }
    }
}
