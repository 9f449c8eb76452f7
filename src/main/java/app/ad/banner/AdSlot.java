package app.ad.banner;

import android.content.Context;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ad.banner.core.ad.app.CodeLookup;
import app.ad.banner.core.ad.app.ConfigFetcher;
import app.ad.banner.core.ad.app.LoadTracker;

// One ad slot of the game: its id, the ad unit that fills it, its state and the events it reported.
public class AdSlot {
    /** The ad SDK's hooks that a plug-in installs (none by default). */
    public static CodeLookup codeLookup;
    public static ConfigFetcher configFetcher;
    public static LoadTracker loadTracker;

    public static final int STATE_IDLE = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_SHOWN = 2;
    public static final int STATE_CLOSED = 3;

    /** The views of a slot's ad that its banner binds again when it closes. */
    public enum Binding {
        adInfo, failureCount, pending
    }

    /** How a slot's ad ended up, for the slots that report through onError. */
    public enum ResultType {
        TYPE_SUCCESS, TYPE_FAIL
    }

    /** The results of the slots that keep no cache (cache state -1), in order. */
    public static final List<String> results = new ArrayList<>();

    public final int slotId;
    public final String adUnitId;
    public int slotValue;
    public String slotExtra = "";
    /** -1 for a slot whose views belong to the game's own layout. */
    public int slotType;
    public Context context;
    public final HashMap<String, View> views = new HashMap<>();
    public String brand = "";
    public String adType = "";
    public String platform = "";
    public String attachMode = "";
    /** The slot's settings from the ad config, by key. */
    public final HashMap<String, String> values = new HashMap<>();
    /** -1 for a slot that keeps no loaded ad (its results go to onError). */
    public int cacheState;
    public int state = STATE_READY;
    public boolean loaded;
    public final List<String> events = new ArrayList<>();

    public AdSlot(int slotId, String adUnitId) {
        this.slotId = slotId;
        this.adUnitId = adUnitId;
    }

    public int getSlotId() {
        return slotId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getAdSourceId() {
        return adUnitId;
    }

    public int getSlotValue() {
        return slotValue;
    }

    public String getSlotExtra() {
        return slotExtra;
    }

    public String getPlacementId() {
        return adUnitId;
    }

    public String getBrand() {
        return brand;
    }

    public String getAdType() {
        return adType;
    }

    public String getPlatform() {
        return platform;
    }

    public String getAttachMode() {
        return attachMode;
    }

    public String getPositionId() {
        return adUnitId;
    }

    public String getValue(String key) {
        return values.get(key);
    }

    public void putValue(String key, String value) {
        values.put(key, value);
    }

    /** A numeric setting, -1 when it is not set. */
    public int getInt(String key) {
        String value = values.get(key);
        return value == null ? -1 : Integer.parseInt(value);
    }

    public void reportEvent(String step, String reason, String code, String message) {
        report(step, reason, code, message);
    }

    public int getCacheState() {
        return cacheState;
    }

    public int getStatus() {
        return state;
    }

    public String getErrorMessage(String key) {
        return values.get(key);
    }

    public static void onError(String message, ResultType type, int status) {
        results.add(type + " " + status + " " + message);
    }

    public void onFailure(String step, String reason, String code, String message) {
        reportFailure(step, reason, code, message);
    }

    /** Forgets the loaded ad once it is shown. */
    public void reset() {
        loaded = false;
    }

    /** Makes the slot ready for its next ad. */
    public void prepare() {
        state = STATE_READY;
    }

    public void clearCache() {
        values.clear();
    }

    public int getSlotType() {
        return slotType;
    }

    public Context getContext() {
        return context;
    }

    public View findView(String name) {
        return views.get(name);
    }

    /** Gives one of the game's views back to the game once the ad that covered it is gone. */
    public static void bindView(View view, Binding binding, Context context) {
        if (view != null) {
            view.setTag(binding);
            view.setVisibility(View.VISIBLE);
        }
    }

    public void stop() {
        state = STATE_IDLE;
        event("stop");
    }

    public void show(String step, String reason, String code, String message) {
        event("show " + step + "|" + reason + "|" + code + "|" + message);
    }

    public int getState() {
        return state;
    }

    public void setReady() {
        state = STATE_READY;
    }

    public void markShown() {
        state = STATE_SHOWN;
    }

    public void finish() {
        state = STATE_IDLE;
    }

    public void clearState() {
        loaded = false;
        state = STATE_READY;
    }

    public void destroy() {
        state = STATE_CLOSED;
        event("destroy");
    }

    public void onLoaded() {
        loaded = true;
    }

    public void notifyLoaded() {
        onLoaded();
    }

    public void recordLoad() {
        reportLoaded();
    }

    public void recordShow() {
        markShown();
    }

    public void resetState() {
        clearState();
    }

    public void onClosed() {
        reportClosed();
    }

    public void reportLoaded() {
        event("loaded");
    }

    public void reportShown() {
        event("shown");
    }

    public void reportClick() {
        event("click");
    }

    public void recordClick() {
        reportClick();
    }

    public void reportClosed() {
        event("closed");
    }

    public void report(String step, String reason, String code, String message) {
        event("report " + step + "|" + reason + "|" + code + "|" + message);
    }

    public void reportFailure(String step, String reason, String code, String message) {
        event("failure " + step + "|" + reason + "|" + code + "|" + message);
    }

    public void reportLoadError(String step, String reason, String code, String message) {
        event("load error " + step + "|" + reason + "|" + code + "|" + message);
    }

    private void event(String event) {
        events.add(event);
        Log.i("AdSlot", slotId + " " + event);
    }
}
