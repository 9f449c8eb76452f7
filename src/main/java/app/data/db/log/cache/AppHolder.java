package app.data.db.log.cache;

import android.os.Build;
import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.data.cache.ad.model.AdSlot;
import app.data.cache.ad.model.Logger2;
import app.data.cache.ad.model.PrefsStore;

public class AppHolder {
    public static JSONArray events;
    public static String primaryValue = "";
    public static String OsClock = "";
    public static String localTime = "";
    public static boolean eventsPruned = false;
    public static AppHolder closeAd;

    public static String makeClock = "";

    public static void saveIfNotEmpty(String key, String val) {
        if (!TextUtils.isEmpty(val)) {
            PrefsStore.putString(key, val);
        }
    }

    public static void handleMap(Map<String, Object> params) {
        try {
            if (params.containsKey(HexDecryptUtils.decrypt(new byte[]{}, 123))) {
                primaryValue = (String) params.get(Base64DecryptUtils.decrypt(new byte[]{}, 249));
                saveIfNotEmpty(HexDecryptUtils.decrypt(new byte[]{}, 0), primaryValue);
            }

            if (params.containsKey(HexDecryptUtils.decrypt(new byte[]{}, 20))) {
                String cz = (String) params.get(HexDecryptUtils.decrypt(new byte[]{}, 78));
                String tv = (String) params.get(HexDecryptUtils.decrypt(new byte[]{}, 147));
                if (TextUtils.equals(HexDecryptUtils.decrypt(new byte[]{}, 191), cz)) {
                    OsClock = tv;
                    saveIfNotEmpty(HexDecryptUtils.decrypt(new byte[]{}, 49), OsClock);
                } else if (TextUtils.equals(cz, Base64DecryptUtils.decrypt(new byte[]{}, 209))) {
                    makeClock = tv;
                    saveIfNotEmpty(Base64DecryptUtils.decrypt(new byte[]{}, 48), makeClock);
                } else if (TextUtils.equals(HexDecryptUtils.decrypt(new byte[]{}, 48), cz)) {
                    localTime = tv;
                    saveIfNotEmpty(HexDecryptUtils.decrypt(new byte[]{}, 47), localTime);
                }
            }

            if (params.containsKey(Base64DecryptUtils.decrypt(new byte[]{}, 188))) {
                String id = (String) params.get(HexDecryptUtils.decrypt(new byte[]{}, 159));
                String name = "";
                String ty = "";
                String slotName = "";
                if (params.containsKey(Base64DecryptUtils.decrypt(new byte[]{}, 71)))
                    name = (String) params.get(Base64DecryptUtils.decrypt(new byte[]{}, 19));
                if (params.containsKey(HexDecryptUtils.decrypt(new byte[]{}, 246)))
                    ty = (String) params.get(Base64DecryptUtils.decrypt(new byte[]{}, 103));
                if (params.containsKey(Base64DecryptUtils.decrypt(new byte[]{}, 235)))
                    slotName = (String) params.get(Base64DecryptUtils.decrypt(new byte[]{}, 28));
                boolean k = true;
                if (events != null && events.length() > 0) {
                    for (int i = 0; i < events.length(); i++) {
                        JSONObject event = (JSONObject) events.get(i);
                        if (!event.has(HexDecryptUtils.decrypt(new byte[]{}, 131))) {
                            continue;
                        }

                        String acId = event.getString(Base64DecryptUtils.decrypt(new byte[]{}, 126));
                        if (TextUtils.equals(acId, id)) {

                            event.put(HexDecryptUtils.decrypt(new byte[]{}, 204), id);
                            event.put(HexDecryptUtils.decrypt(new byte[]{}, 111), name);
                            event.put(HexDecryptUtils.decrypt(new byte[]{}, 209), ty);
                            event.put(Base64DecryptUtils.decrypt(new byte[]{}, 221), slotName);

                            k = false;
                            break;
                        }
                    }
                } else if (events == null){
                    events = new JSONArray();
                }
                // No stored event with this id yet: append a new one
                if (k){
                    JSONObject event = new JSONObject();
                    event.put(Base64DecryptUtils.decrypt(new byte[]{}, 241), id);
                    event.put(HexDecryptUtils.decrypt(new byte[]{}, 138), name);
                    event.put(Base64DecryptUtils.decrypt(new byte[]{}, 41), ty);
                    event.put(Base64DecryptUtils.decrypt(new byte[]{}, 223), slotName);
                    events.put(event);
                }

                saveIfNotEmpty(Base64DecryptUtils.decrypt(new byte[]{}, 165), events.toString());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // Once per process, drops stored events whose date lies before the current date
    public static void removeExpired() {

        if (AdSlot.getConfig().getDate().getTime() != 0L && !eventsPruned) {
            eventsPruned = true;
            if (events != null && events.length() > 0) {
                for (int i = 0; i < events.length(); i++) {
                    try {
                        JSONObject event = (JSONObject) events.get(i);
                        if (!event.has(Base64DecryptUtils.decrypt(new byte[]{}, 146))) {
                            continue;
                        }
                        String startTime = event.getString(Base64DecryptUtils.decrypt(new byte[]{}, 91));
                        String[] startTimes = startTime.split(Base64DecryptUtils.decrypt(new byte[]{}, 106));
                        long now = AdSlot.getConfig().getDate().getTime();
                        SimpleDateFormat sdf = new SimpleDateFormat(Base64DecryptUtils.decrypt(new byte[]{}, 202));
                        Date now1 = new Date(now);
                       String[] nowTimes = sdf.format(now1).split(Base64DecryptUtils.decrypt(new byte[]{}, 84));
                        if (Integer.parseInt(nowTimes[0]) > Integer.parseInt(startTimes[0])
                                || (Integer.parseInt(nowTimes[0]) == Integer.parseInt(startTimes[0]) && Integer.parseInt(nowTimes[1]) > Integer.parseInt(startTimes[1]))
                                || (Integer.parseInt(nowTimes[0]) == Integer.parseInt(startTimes[0]) && Integer.parseInt(nowTimes[1]) == Integer.parseInt(startTimes[1])
                                && Integer.parseInt(nowTimes[2]) > Integer.parseInt(startTimes[2]))) {
                            // JSONArray.remove needs API 19
                            if (Build.VERSION.SDK_INT >= 19) {
                                events.remove(i);
                                i--;
                            }
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public static AppHolder getInstance() {
        if (closeAd == null) closeAd = new AppHolder();
        return closeAd;
    }

    public void handleEvent(String event, Map<String, Object> params) {
        if (TextUtils.equals(Base64DecryptUtils.decrypt(new byte[]{}, 200), event) && params.containsKey(Base64DecryptUtils.decrypt(new byte[]{}, 126))) {
            primaryValue = (String) params.get(Base64DecryptUtils.decrypt(new byte[]{}, 40));
            saveIfNotEmpty(HexDecryptUtils.decrypt(new byte[]{}, 44), primaryValue);
        }
        if (TextUtils.equals(HexDecryptUtils.decrypt(new byte[]{}, 160), event)
                || TextUtils.equals(Base64DecryptUtils.decrypt(new byte[]{}, 143), event)) {
            handleMap(params);
        }
    }

    public void reportEvent(int realtime) {
        Logger2.d(Base64DecryptUtils.decrypt(new byte[]{}, 206),Base64DecryptUtils.decrypt(new byte[]{}, 144));
        HashMap<String, String> params = new HashMap<>();
        params.put(Base64DecryptUtils.decrypt(new byte[]{}, 28), "" + realtime);
        if (!TextUtils.isEmpty(primaryValue))
            params.put(Base64DecryptUtils.decrypt(new byte[]{}, 77), primaryValue);
        if (!TextUtils.isEmpty(OsClock))
            params.put(HexDecryptUtils.decrypt(new byte[]{}, 199), OsClock);
        if (!TextUtils.isEmpty(makeClock))
            params.put(Base64DecryptUtils.decrypt(new byte[]{}, 181), makeClock);
        if (!TextUtils.isEmpty(localTime))
            params.put(Base64DecryptUtils.decrypt(new byte[]{}, 87), localTime);
        if (events != null && events.length() > 0) {
            removeExpired();
            if (events.length() > 0)
                params.put(HexDecryptUtils.decrypt(new byte[]{}, 110), events.toString());
        }
        HashMap<String, String> extras = app.data.db.log.extras.AdExtras.getInstance().extra;
        if (extras != null && extras.size() > 0) {
            params.putAll(extras);
            Logger2.d(HexDecryptUtils.decrypt(new byte[]{}, 245), Base64DecryptUtils.decrypt(new byte[]{}, 211) + extras.size());
        }
        AdEvent2.getInstance().track(Base64DecryptUtils.decrypt(new byte[]{}, 161), params);
    }

    public HashMap<String, Object> buildParams(int code, String name, String ty) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(HexDecryptUtils.decrypt(new byte[]{}, 238), code);
        params.put(HexDecryptUtils.decrypt(new byte[]{}, 179), name);
        params.put(HexDecryptUtils.decrypt(new byte[]{}, 138), ty);
        return params;
    }

    public void loadPrefs() {
        primaryValue = PrefsStore.getString(Base64DecryptUtils.decrypt(new byte[]{}, 196), "");
        OsClock = PrefsStore.getString(HexDecryptUtils.decrypt(new byte[]{}, 217), "");
        makeClock = PrefsStore.getString(HexDecryptUtils.decrypt(new byte[]{}, 164), "");
        localTime = PrefsStore.getString(Base64DecryptUtils.decrypt(new byte[]{}, 227), "");
        String ctEvents = PrefsStore.getString(HexDecryptUtils.decrypt(new byte[]{}, 72), "");
        if (ctEvents.length() > 0) {
            try {
                events = new JSONArray(ctEvents);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
