/*
 * Fetches per-event configuration from a remote endpoint and stores it through ConfigManager as
 * DbRecord entries. Callers gate work with needsLoad, which applies a 30-minute suspension kept in
 * sLoadedTimes, or with fetchConfig, which requires a network and an expired or missing record.
 * requestConfigs then lets one request run at a time through sRunning and posts device and app
 * parameters plus each event's stored value. parseResponse marks the events loaded, and
 * handleItems turns each returned item into a save whose kind depends on the stored count and the
 * item's action. Requested events the response leaves out get default records, so they are not
 * requested again until the new expiry.
 */
package com.xiaomi.onetrack.config;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.onetrack.async.AsyncExecutor;
import com.xiaomi.onetrack.base.AppContext;
import com.xiaomi.onetrack.http.HttpUtils;
import com.xiaomi.onetrack.http.NetworkUtils;
import com.xiaomi.onetrack.util.AppInfo;
import com.xiaomi.onetrack.util.DeviceInfo;
import com.xiaomi.onetrack.util.DeviceUtil;
import com.xiaomi.onetrack.util.Logger2;
import com.xiaomi.onetrack.util.oaid.OaidManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every field is static, so all callers in the process share one running flag, one suspension map,
 * one flag map and one handler.
 */
public class ConfigFetcher {
    /**
     * Action codes read from each item in applyItem: add and update both replace the stored
     * record, while delete goes through the merge path in saveFullItem.
     */
    private static final int ACTION_ADD = 0;
    private static final int ACTION_UPDATE = 1;
    private static final int ACTION_DELETE = 2;

    private static ConcurrentHashMap<String, Boolean> sFlagMap = new ConcurrentHashMap<>();

    /**
     * 1000 * 60 * 60 * 48 = 172,800,000 ms, which still fits in int arithmetic. Record createTime
     * holds an expiry moment built from this value, not a creation time.
     */
    private static final long EXPIRE_MS = 1000 * 60 * 60 * 48; //48 hours
    /**
     * 1000 * 60 * 30 = 1,800,000 ms, added to the current time by markLoaded.
     */
    private static final long SUSPEND_MS = 1000 * 60 * 30; //suspend load for 30 minutes after last load.
    /**
     * Used when an item is null. With a positive stored count, a count of 0 never exceeds it, so
     * such an item only refreshes the expiry.
     */
    private static final int DEFAULT_COUNT = 0;
    /**
     * Each key is resolved once, at class load, by the decrypt helpers.
     */
    private static final String KEY_I = Base64DecryptUtils.decrypt(new byte[]{}, 12);
    public static final String KEY_A = Base64DecryptUtils.decrypt(new byte[]{}, 71);
    public static final String KEY_B = HexDecryptUtils.decrypt(new byte[]{}, 178);
    public static final String KEY_C = Base64DecryptUtils.decrypt(new byte[]{}, 202);
    public static final String KEY_D = HexDecryptUtils.decrypt(new byte[]{}, 133);
    public static final String KEY_E = Base64DecryptUtils.decrypt(new byte[]{}, 122);
    public static final String KEY_F = Base64DecryptUtils.decrypt(new byte[]{}, 210);
    public static final String KEY_G = HexDecryptUtils.decrypt(new byte[]{}, 123);
    private static final String KEY_K = Base64DecryptUtils.decrypt(new byte[]{}, 73);
    private static final String KEY_L = Base64DecryptUtils.decrypt(new byte[]{}, 43);
    private static final String KEY_M = Base64DecryptUtils.decrypt(new byte[]{}, 72);
    public static final String KEY_H = Base64DecryptUtils.decrypt(new byte[]{}, 50);

    private static final String KEY_N = HexDecryptUtils.decrypt(new byte[]{}, 72);
    private static final String KEY_O = HexDecryptUtils.decrypt(new byte[]{}, 55);
    private static final String KEY_P = Base64DecryptUtils.decrypt(new byte[]{}, 152);
    private static final String KEY_Q = Base64DecryptUtils.decrypt(new byte[]{}, 174);
    /**
     * Bound to the main looper, so handleMessage runs on the UI thread and hands parsing off to
     * AsyncExecutor.
     */
    private static ConfigHandler sHandler = new ConfigHandler(Looper.getMainLooper());
    /**
     * True while a request is in flight. It is set by compareAndSet in requestConfigs and cleared
     * in its finally block.
     */
    private static AtomicBoolean sRunning = new AtomicBoolean(false);
    /**
     * Maps each event to the moment until which reloads are suspended, written by markLoaded as
     * now plus SUSPEND_MS.
     */
    private static ConcurrentHashMap<String, Long> sLoadedTimes = new ConcurrentHashMap<>();

    /**
     * Returns the live shared map itself as a raw type, so a change made through it is seen by
     * every caller.
     */
    public static ConcurrentHashMap getFlagMap() {
        return sFlagMap;
    }

    public static ConfigHandler getHandler() {
        return sHandler;
    }

    /**
     * Load event config if no load happened within the last 30 minutes.
     *
     * @param event the event to check.
     * @return true if config needs load.
     */
    public static boolean needsLoad(String event) {
        // Checks only the 30-minute load suspension, not the 48-hour record expiry or network
        // state.
        return isLoadExpired(event);
    }

    /**
     * Check if config needs refresh base on the expired time.
     * Returns false when no network is available.
     *
     * @return true if config needs refresh.
     */
    private static boolean needsRefresh(String event) {
        if (!NetworkUtils.isNetworkConnected()) {
            Logger2.debug(Base64DecryptUtils.decrypt(new byte[]{}, 1), HexDecryptUtils.decrypt(new byte[]{}, 248));
            return false;
        }
        DbRecord record = ConfigManager.getInstance().getEntry(event);
        // A refresh is due when there is no record, when the stored expiry has passed, or when the
        // expiry lies more than 48 hours ahead. The last case cannot come from handleItems, which
        // sets at most 48 hours, so it covers a clock moved backwards.
        return record == null || record.createTime < System.currentTimeMillis()
                || record.createTime - System.currentTimeMillis() > EXPIRE_MS;
    }

    /**
     * Check if config needs load base on the last load time.
     *
     * @param evt the event to check.
     * @return true if config needs load.
     */
    private static boolean isLoadExpired(String evt) {
        Long expiredTime = sLoadedTimes.get(evt);
        // Example: marked at T, so T + 1,800,000 is stored. At T + 10 min the difference is 20
        // min, so this returns false. At T + 31 min it is negative, so it returns true. A
        // difference above 30 min means the clock went back, and that also allows a load.
        return expiredTime == null || (expiredTime - System.currentTimeMillis()) < 0
                || (expiredTime - System.currentTimeMillis()) > SUSPEND_MS;
    }

    /**
     * fetch for multi events.
     */
    public static void fetchConfigs(List<String> events) {
        // Skips the network and expiry checks that fetchConfig applies. The list passed in reaches
        // removeAndSave, which may change it in place, so it must be mutable.
        requestConfigs(events);
    }

    /**
     * fetch for single event.
     */
    public static void fetchConfig(String event) {
        if (needsRefresh(event)) {
            // A fresh mutable list is built, because removeAndSave may remove entries from it.
            List<String> configs = new ArrayList<>();
            configs.add(event);
            requestConfigs(configs);
        } else {
            Logger2.debug(HexDecryptUtils.decrypt(new byte[]{}, 204), Base64DecryptUtils.decrypt(new byte[]{}, 68));
        }
    }

    private static String buildRequestItems(List<String> list) {
        JSONArray requestObjs = new JSONArray();
        JSONObject obj = null;
        try {
            // Each entry pairs the event with its currently stored value, read from ConfigManager.
            // If put throws, the loop stops and the entries built so far are still returned.
            for (int i = 0; i < list.size(); i++) {
                obj = new JSONObject();
                String evt = list.get(i);
                obj.put(HexDecryptUtils.decrypt(new byte[]{}, 41), evt);
                obj.put(HexDecryptUtils.decrypt(new byte[]{}, 113), ConfigManager.getInstance().getValue(evt));
                requestObjs.put(obj);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty list yields "[]".
        return requestObjs.toString();
    }

    public static void loadAsync(String events) {
        // Runs LoadTask on AsyncExecutor instead of the calling thread.
        LoadTask loadTask = new LoadTask(events);
        AsyncExecutor.execute(loadTask);
    }

    private static void requestConfigs(List<String> events) {
        Logger2.debug(Base64DecryptUtils.decrypt(new byte[]{}, 46), HexDecryptUtils.decrypt(new byte[]{}, 140) + events.toString());
        // A disabled feature returns before the running flag is touched, so nothing is sent.
        if (DeviceInfo.isDisabled(Base64DecryptUtils.decrypt(new byte[]{}, 124))) {
            return;
        }
        // Only one request runs at a time. A call made while another is in flight returns at once
        // without queuing its events.
        if (sRunning.compareAndSet(false, true)) {
            Map<String, String> postParams = new HashMap<>();
            try {
                Context context = AppContext.getContext();
                postParams.put(Base64DecryptUtils.decrypt(new byte[]{}, 151), OaidManager.getInstance().getOaid(context));
                postParams.put(Base64DecryptUtils.decrypt(new byte[]{}, 246), DeviceInfo.getAppVersionName());
                postParams.put(HexDecryptUtils.decrypt(new byte[]{}, 237), DeviceInfo.getOsVersion());
                postParams.put(HexDecryptUtils.decrypt(new byte[]{}, 146), DeviceInfo.isInternational() ? HexDecryptUtils.decrypt(new byte[]{}, 23) : Base64DecryptUtils.decrypt(new byte[]{}, 47));
                postParams.put(Base64DecryptUtils.decrypt(new byte[]{}, 53), HexDecryptUtils.decrypt(new byte[]{}, 32));
                postParams.put(HexDecryptUtils.decrypt(new byte[]{}, 190), AppContext.getAppId());
                postParams.put(HexDecryptUtils.decrypt(new byte[]{}, 219), DeviceInfo.getRegion());
                postParams.put(HexDecryptUtils.decrypt(new byte[]{}, 142), DeviceUtil.getModel());
                postParams.put(Base64DecryptUtils.decrypt(new byte[]{}, 207), DeviceInfo.getLanguage());
                // Items are built from values stored before this request, so the server can
                // compare them with its own.
                String items = buildRequestItems(events);
                postParams.put(Base64DecryptUtils.decrypt(new byte[]{}, 45), items);
                postParams.put(HexDecryptUtils.decrypt(new byte[]{}, 204), AppContext.getChannel());
                postParams.put(HexDecryptUtils.decrypt(new byte[]{}, 24), HexDecryptUtils.decrypt(new byte[]{}, 235));
                postParams.put(Base64DecryptUtils.decrypt(new byte[]{}, 187), HexDecryptUtils.decrypt(new byte[]{}, 253));
                final String url = AppInfo.getInstance().getConfigUrl();
                Logger2.debug(HexDecryptUtils.decrypt(new byte[]{}, 97), HexDecryptUtils.decrypt(new byte[]{}, 189) + url);
                // Posts the form parameters through HttpUtils.postFormSigned on the current thread
                // and passes the result straight to parseResponse.
                String result = HttpUtils.postFormSigned(url, postParams, true);
                Logger2.debug(Base64DecryptUtils.decrypt(new byte[]{}, 124), HexDecryptUtils.decrypt(new byte[]{}, 174) + result);
                parseResponse(result, events);
            } catch (Exception e) {
                // Any failure while building, posting or parsing is logged here rather than thrown
                // to the caller.
                Logger2.error(HexDecryptUtils.decrypt(new byte[]{}, 55), HexDecryptUtils.decrypt(new byte[]{}, 9) + e.getMessage());
            } finally {
                // The flag is reset in finally. Without this, one exception would leave sRunning
                // true and block every later request.
                sRunning.set(false);
            }
        }
    }

    public static void parseResponse(String response, List<String> events) {
        // A null or empty response changes nothing, so the events stay loadable at once.
        if (TextUtils.isEmpty(response)) {
            return;
        }

        try {
            JSONObject json = new JSONObject(response);
            int code = json.optInt(Base64DecryptUtils.decrypt(new byte[]{}, 3));
            // Only code 0 counts as success. Any other code leaves sLoadedTimes and the stored
            // records unchanged.
            if (code == 0) {
                // Events are marked loaded before the data object is read. A missing data object
                // then throws, the exception is logged below, and the 30-minute suspension stays
                // in place.
                markLoaded(events);
                JSONObject data = json.optJSONObject(Base64DecryptUtils.decrypt(new byte[]{}, 254));
                JSONArray items = data.optJSONArray(Base64DecryptUtils.decrypt(new byte[]{}, 92));
                handleItems(items, events);
            }
        } catch (Exception e) {
            Logger2.debug(HexDecryptUtils.decrypt(new byte[]{}, 29), Base64DecryptUtils.decrypt(new byte[]{}, 122) + e.toString());
        }
    }

    private static void markLoaded(List<String> events) {
        if (events == null || events.size() == 0) {
            return;
        }

        // Every event gets the same suspension end, based on the time of this loop.
        for (int i = 0; i < events.size(); i++) {
            // update load time.
            sLoadedTimes.put(events.get(i), System.currentTimeMillis() + SUSPEND_MS);
        }
    }

    /**
     * Save the returned config items and the requested events the response left out.
     *
     * @param items  the items of the response.
     * @param events the requested events.
     */
    private static void handleItems(JSONArray items, List<String> events) throws JSONException {
        Logger2.debug(HexDecryptUtils.decrypt(new byte[]{}, 31), HexDecryptUtils.decrypt(new byte[]{}, 220));
        // Expiry is now + 86,400,000 + a random value in [0, 86,400,000), which falls between 24
        // and 48 hours ahead. The cast applies before the division, and 172,800,000 fits in an
        // int. This spreads refreshes over time and keeps needsRefresh's 48-hour upper bound from
        // firing.
        long expireTime = System.currentTimeMillis() + EXPIRE_MS / 2 + (new Random()).nextInt((int) EXPIRE_MS / 2);
        // An empty or missing item array still records every requested event with the new expiry.
        if (items == null || items.length() <= 0) {
            saveList(events, expireTime); // record all requested events with the new expire time.
            return;
        }

        List<String> evtArray = new ArrayList<>();
        for (int i = 0; i < items.length(); i++) {
            String evt = "";
            JSONObject item = items.optJSONObject(i);
            if (item != null) {
                evt = item.optString(Base64DecryptUtils.decrypt(new byte[]{}, 170));
            }
            Logger2.debug(Base64DecryptUtils.decrypt(new byte[]{}, 199), HexDecryptUtils.decrypt(new byte[]{}, 127) + evt);

            // Items that are not objects or lack an event name are skipped. They are not added to
            // evtArray, so a requested event behind them is treated as missing.
            if (TextUtils.isEmpty(evt)) {
                continue;
            }
            evtArray.add(evt);
            // handle parsed item.
            applyItem(evt, item, expireTime);
        }
        // save the requested events missing from the response.
        removeAndSave(events, expireTime, evtArray);
    }

    /**
     * Save the item according to the stored count and the item's action.
     *
     * @param event the event of the item.
     * @param item  the item from the response.
     * @throws JSONException if the item can't be updated.
     */
    private static void applyItem(String event, JSONObject item, long expireTime) throws JSONException {
        int newCount = DEFAULT_COUNT;
        if (item != null) {
            newCount = item.optInt(Base64DecryptUtils.decrypt(new byte[]{}, 28));
        }
        int oldCount = ConfigManager.getInstance().getInt(event);
        Logger2.debug(HexDecryptUtils.decrypt(new byte[]{}, 240), HexDecryptUtils.decrypt(new byte[]{}, 109) + oldCount + HexDecryptUtils.decrypt(new byte[]{}, 157) + newCount);
        // Example: stored count 3 with item count 3 or 2 only refreshes the expiry, while item
        // count 4 goes on to the action. A stored count of 0 or less always goes on to the action.
        if (oldCount > 0 && newCount <= oldCount) {
            saveNormalItem(item, expireTime); // only refresh the expire time.
            return;
        }

        // -1 matches no case, so a null item would only be logged.
        int action = -1;
        if (item != null) {
            action = item.optInt(HexDecryptUtils.decrypt(new byte[]{}, 214));
        }
        Logger2.debug(Base64DecryptUtils.decrypt(new byte[]{}, 203), HexDecryptUtils.decrypt(new byte[]{}, 68) + action);
        // Actions 0 and 1 replace the record with the item. Action 2 merges the item's array into
        // the stored one. Any other value saves nothing, leaving the old expiry in place.
        switch (action) {
            case ACTION_ADD:
            case ACTION_UPDATE:
                saveItem(item, expireTime, newCount);
                break;
            case ACTION_DELETE:
                saveFullItem(item, expireTime);
                break;
            default:
                Logger2.debug(Base64DecryptUtils.decrypt(new byte[]{}, 164),
                        Base64DecryptUtils.decrypt(new byte[]{}, 152));
                break;
        }
    }

    /**
     * Save the item with its data merged into the stored record's data.
     *
     * @param item the item to save.
     */
    private static void saveFullItem(JSONObject item, long expireTime) {
        ArrayList<DbRecord> records = new ArrayList<>();
        // An item without the required key is logged and nothing is saved.
        boolean isInvalid = item == null || !item.has(HexDecryptUtils.decrypt(new byte[]{}, 170));
        if (isInvalid) {
            Logger2.debug(HexDecryptUtils.decrypt(new byte[]{}, 18), HexDecryptUtils.decrypt(new byte[]{}, 164));
        } else {
            DbRecord config = new DbRecord();
            config.content = item.optString(Base64DecryptUtils.decrypt(new byte[]{}, 181));
            config.eventKey = item.optString(Base64DecryptUtils.decrypt(new byte[]{}, 207));
            // Priority is limited to 0..100, otherwise it falls back to 100.
            config.priority = parsePriority(item);
            config.createTime = expireTime;
            // mergeItemData returns the item itself with its array replaced by the merged one, or
            // null if merging throws.
            config.extras = mergeItemData(config.eventKey, item);
            records.add(config);
        }
        //save
        if (!records.isEmpty()) {
            ConfigManager.getInstance().saveAsync(records);
        } else {
            Logger2.debug(HexDecryptUtils.decrypt(new byte[]{}, 86), HexDecryptUtils.decrypt(new byte[]{}, 134));
        }
    }

    private static void saveNormalItem(JSONObject item, long expireTime) {
        ArrayList<DbRecord> records = new ArrayList<>();
        // Only the event key and new expiry are set. The other DbRecord fields keep their
        // defaults.
        if (item != null) {
            DbRecord config = new DbRecord();
            config.eventKey = item.optString(HexDecryptUtils.decrypt(new byte[]{}, 101));
            config.createTime = expireTime;
            records.add(config);
        }

        if (!records.isEmpty()) {
            ConfigManager.getInstance().saveAsync(records);
        } else {
            Logger2.debug(Base64DecryptUtils.decrypt(new byte[]{}, 98), HexDecryptUtils.decrypt(new byte[]{}, 134));
        }
    }

    private static void saveItem(JSONObject item, long expireTime, int newCount) throws JSONException {
        ArrayList<DbRecord> records = new ArrayList<>();
        if (item != null) {
            DbRecord config = new DbRecord();
            config.content = item.optString(Base64DecryptUtils.decrypt(new byte[]{}, 201));
            config.eventKey = item.optString(HexDecryptUtils.decrypt(new byte[]{}, 28));
            config.priority = parsePriority(item);
            config.createTime = expireTime;
            // When the item carries no array of its own, one is copied from the stored record into
            // the item before it becomes extras. This way an update keeps the existing entries.
            if (!item.has(Base64DecryptUtils.decrypt(new byte[]{}, 228))) {
                // copy the array of the stored record when the item has none.
                DbRecord exists = ConfigManager.getInstance().getEntry(config.eventKey);
                if (exists != null && exists.extras != null
                        && exists.extras.optJSONArray(HexDecryptUtils.decrypt(new byte[]{}, 169)) != null) {
                    JSONArray oldProps = exists.extras.optJSONArray(Base64DecryptUtils.decrypt(new byte[]{}, 159));
                    item.put(Base64DecryptUtils.decrypt(new byte[]{}, 209), oldProps);
                }
            }
            // The whole item, possibly with the copied array, is stored as extras.
            config.extras = item;
            records.add(config);
        }

        if (!records.isEmpty()) {
            ConfigManager.getInstance().saveAsync(records);
        } else {
            Logger2.debug(Base64DecryptUtils.decrypt(new byte[]{}, 111), HexDecryptUtils.decrypt(new byte[]{}, 110));
        }
    }

    private static int parsePriority(JSONObject item) {
        int value = 100;
        try {
            // optInt returns 100 when the key is missing or not numeric. A null item throws, and
            // 100 is kept. Example: -5 becomes 100, 150 becomes 100, and 40 stays 40.
            int temp = item.optInt(Base64DecryptUtils.decrypt(new byte[]{}, 112), 100);
            value = temp >= 0 && temp <= 100 ? temp : 100;
        } catch (Exception e) {
            Logger2.debug(Base64DecryptUtils.decrypt(new byte[]{}, 147), HexDecryptUtils.decrypt(new byte[]{}, 185) + e.getMessage());
        }
        return value;
    }

    private static JSONObject mergeItemData(String oldKey, JSONObject newObj) {
        try {
            // The stored record is looked up by the item's event key. If none exists or it has no
            // extras, the merge starts from null.
            DbRecord exists = ConfigManager.getInstance().getEntry(oldKey);
            JSONArray oldArray = null;
            if (exists != null && exists.extras != null) {
                oldArray = exists.extras.optJSONArray(Base64DecryptUtils.decrypt(new byte[]{}, 116));
            }
            JSONArray newArray = newObj.optJSONArray(Base64DecryptUtils.decrypt(new byte[]{}, 252));

            JSONArray combine = mergeArrays(oldArray, newArray);
            // The merged array replaces the item's own array, so the saved extras hold the old
            // entries plus the new ones.
            newObj.put(Base64DecryptUtils.decrypt(new byte[]{}, 66), combine);
            return newObj;
        } catch (Exception e) {
            Logger2.error(HexDecryptUtils.decrypt(new byte[]{}, 141), HexDecryptUtils.decrypt(new byte[]{}, 133) + e.toString());
        }
        return null;
    }

    private static JSONArray mergeArrays(JSONArray oldArray, JSONArray newArray) {
        // Merging works on the stored record's array object directly rather than on a new array.
        JSONArray combine = oldArray;
        try {
            for (int i = 0; newArray != null && i < newArray.length(); ++i) {
                JSONObject item = newArray.optJSONObject(i);
                // A new entry that is not an object makes optString throw. The exception is logged
                // below, and the array merged so far is returned.
                String id = item.optString(HexDecryptUtils.decrypt(new byte[]{}, 116));
                // remove the old entry if any.
                for (int j = 0; combine != null && j < combine.length(); ++j) {
                    JSONObject objItem = combine.optJSONObject(j);
                    String objId = objItem.optString(Base64DecryptUtils.decrypt(new byte[]{}, 55));
                    // TextUtils.equals treats two nulls as equal, and only the first match is
                    // removed. Example: old [A1, B2] with new B2' gives [A1] and then [A1, B2'],
                    // so replaced entries move to the end.
                    if (TextUtils.equals(id, objId)) {
                        combine.remove(j);
                        break;
                    }
                }
                // add new one if present.
                boolean disuse = item.has(HexDecryptUtils.decrypt(new byte[]{}, 36))
                        && (!item.has(HexDecryptUtils.decrypt(new byte[]{}, 28))
                        || TextUtils.equals(item.optString(HexDecryptUtils.decrypt(new byte[]{}, 128)), HexDecryptUtils.decrypt(new byte[]{}, 255)));
                // An entry that has the first marker field, and either lacks the second field or
                // carries the given value, is only removed and never appended. This is how delete
                // entries drop items.
                if (!disuse) {
                    if (combine == null) {
                        combine = new JSONArray();
                    }
                    combine.put(item);
                }
            }
        } catch (Exception e) {
            Logger2.error(HexDecryptUtils.decrypt(new byte[]{}, 205), HexDecryptUtils.decrypt(new byte[]{}, 79) + e.toString());
        }

        // Null is returned only when there were no old entries and every new entry was dropped or
        // absent.
        return combine;
    }

    /**
     * Save the requested events that are missing from the valid events.
     *
     * @param validArray the events found in the response.
     */
    private static void removeAndSave(List<String> events, long expireTime, List<String> validArray) {
        try {
            // Default records are saved only when the counts differ. removeAll then modifies the
            // caller's list in place, so an immutable list throws, and the exception is logged
            // here.
            if (events.size() != validArray.size()) {
                events.removeAll(validArray);
                saveList(events, expireTime);
            }

        } catch (Exception e) {
            Logger2.error(HexDecryptUtils.decrypt(new byte[]{}, 227), Base64DecryptUtils.decrypt(new byte[]{}, 18) + e.toString());
        }
    }

    /**
     * Save default records for the events with the given expire time.
     *
     * @param list       the events to save.
     * @param expireTime the expire time of the records.
     */
    private static void saveList(List<String> list, long expireTime) {
        try {
            ArrayList<DbRecord> records = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                DbRecord config = new DbRecord();
                config.eventKey = list.get(i);
                // MAX_PRIORITY equals the fallback used by parsePriority, so default records rank
                // like items without a valid priority.
                config.priority = MAX_PRIORITY;
                config.createTime = expireTime;
                records.add(config);
            }
            // An empty list still calls saveAsync with no records.
            ConfigManager.getInstance().saveAsync(records);
        } catch (Exception e) {
            Logger2.error(HexDecryptUtils.decrypt(new byte[]{}, 223), Base64DecryptUtils.decrypt(new byte[]{}, 107) + e.toString());
        }
    }

    public static class ConfigHandler extends Handler {

        /**
         * Private, so only the static sHandler instance exists.
         */
        private ConfigHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            Logger2.debug(Base64DecryptUtils.decrypt(new byte[]{}, 205), HexDecryptUtils.decrypt(new byte[]{}, 238) + msg.what);
            // Only what == 0 is handled, and other message codes are ignored.
            if (msg.what == 0) {
                if (msg.obj != null) {
                    try {
                        // A non-String obj throws ClassCastException, which is caught and logged
                        // instead of crashing the main thread.
                        String result = (String) msg.obj;
                        Logger2.debug(Base64DecryptUtils.decrypt(new byte[]{}, 242), HexDecryptUtils.decrypt(new byte[]{}, 99) + result);
                        // The response is handled by ResponseTask on AsyncExecutor, keeping
                        // parsing and saving off the main looper.
                        AsyncExecutor.execute(new ResponseTask(this, result));
                    } catch (Exception e) {
                        Logger2.error(HexDecryptUtils.decrypt(new byte[]{}, 169), HexDecryptUtils.decrypt(new byte[]{}, 23) + e.getMessage());
                    }
                } else {
                    Logger2.debug(HexDecryptUtils.decrypt(new byte[]{}, 157), Base64DecryptUtils.decrypt(new byte[]{}, 154));
                }
            }
        }
    }

    /**
     * Declared after its use in saveList, which is fine for a static constant. The value 100 is
     * the top of the range parsePriority accepts.
     */
    private static final int MAX_PRIORITY = 100;

    public static void pushAsync(JSONObject event) {
        // Builds an EventSendTask for the event and runs it on AsyncExecutor, so the caller does
        // not wait for it.
        AsyncExecutor.execute(new EventSendTask(event));
    }
}
