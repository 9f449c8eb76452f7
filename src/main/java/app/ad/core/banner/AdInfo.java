package app.ad.core.banner;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ad.core.model.LoadedAd;
import app.ad.core.parser.ParamUtils;

// One ad request of the game to the ad manager, made of its parameter string
// (position, type, slot, source, name, layout, priority), with its state and listeners.
public class AdInfo extends app.ad.banner.sdk.AdInfo {
    public static final int STATUS_OPEN = 0;
    public static final int STATUS_CLOSED = 2;
    public static final int STATUS_EXPIRED = 3;

    public interface AdListener {
        void onAdShow(LoadedAd loadedAd);

        void onAdFail(String name, String error);
    }

    private HashMap<String, String> params = new HashMap<>();
    public final HashMap<String, String> extras = new HashMap<>();
    public final List<AdInfo> listeners = new ArrayList<>();
    public AdListener listener;
    public int status = STATUS_OPEN;
    public int state;
    public boolean ready;
    public String tag = "";
    public int shows;
    public int clicks;
    public long time;
    public long timeout;

    public AdInfo() {
        super(null, null);
    }

    public AdInfo(HashMap<String, String> params) {
        this();
        setParams(params);
    }

    public HashMap<String, String> getParams() {
        return params;
    }

    public void setParams(HashMap<String, String> params) {
        this.params = params;
    }

    private String param(String key) {
        String value = params.get(key);
        return value == null ? "" : value;
    }

    public int getPosition() {
        String position = params.get(AdManager.POSITION);
        return TextUtils.isEmpty(position) ? -1 : Integer.parseInt(position);
    }

    public String getType() {
        return param("type");
    }

    public String getSlot() {
        return param("slot");
    }

    public String getSource() {
        return param("source");
    }

    public String getName() {
        return param("name");
    }

    public String getLayoutId() {
        return param("layout");
    }

    public int getPriority() {
        String priority = params.get("priority");
        return TextUtils.isEmpty(priority) ? 0 : Integer.parseInt(priority);
    }

    @Override
    public String getAdType() {
        return getType();
    }

    @Override
    public String getAdId() {
        return String.valueOf(getPosition());
    }

    public boolean isLoadable(String identifiers) {
        setParams(ParamUtils.parseParams(identifiers));
        return getPosition() >= 0 && !getSource().isEmpty();
    }

    public void addListener(AdInfo other) {
        if (other != this && !listeners.contains(other)) {
            listeners.add(other);
        }
    }

    public void removeAll() {
        listeners.clear();
    }

    public void setListener(AdListener listener) {
        this.listener = listener;
    }

    public void show() {
        ready = true;
        if (listener != null) {
            listener.onAdShow(new LoadedAd(this, null));
        }
    }

    public void setFailure(int code) {
        ready = false;
        if (listener != null) {
            listener.onAdFail(getName(), String.valueOf(code));
        }
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isClosed() {
        return status == STATUS_CLOSED;
    }

    public int getStatus() {
        return status;
    }

    public int getState() {
        return state;
    }

    public void close() {
        status = STATUS_CLOSED;
    }

    public void notifyClosed() {
        close();
        for (AdInfo other : listeners) {
            other.close();
        }
    }

    public void setTag(String code, String message) {
        tag = code + message;
    }

    public void setState(String code, String message) {
        reportError(code, message);
    }

    public void setCache(String key, String value) {
        extras.put(key, value);
    }

    public void mergeFrom(AdInfo other) {
        params.putAll(other.params);
    }

    public void cancelTimeout() {
        timeout = 0;
    }

    public void updateTime() {
        time = System.currentTimeMillis();
    }

    public void reportShow() {
        shows++;
    }

    public void reportClick() {
        clicks++;
    }
}
