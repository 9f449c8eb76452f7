/*
 * Runnable that walks the event array in a JSON payload and may schedule a config load for each
 * event. A load is scheduled only for a named event whose priority exceeds ConfigManager's stored
 * value, that ConfigFetcher reports as needing a load, and that is not yet flagged. For such an
 * event it posts a what=0 message carrying the name to ConfigFetcher's handler after a random
 * delay, then sets the flag. The flag map shared with ConfigFetcher blocks a second message for
 * the same name while its flag stays true.
 */
package com.xiaomi.onetrack.config;

import android.os.Message;
import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.onetrack.util.Logger2;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EventSendTask implements Runnable {

    public final JSONObject payload;

    public EventSendTask(JSONObject payload) {
        this.payload = payload;
    }

    @Override
    public void run() {
        Logger2.debug(Base64DecryptUtils.decrypt(new byte[]{}, 30), Base64DecryptUtils.decrypt(new byte[]{}, 217));
        JSONArray events = payload.optJSONArray(HexDecryptUtils.decrypt(new byte[]{}, 3));
        // A payload without the array ends the task with nothing scheduled.
        if (events == null) return;

        for (int i = 0; i < events.length(); i++) {
            JSONObject eventObj = events.optJSONObject(i);
            // Null array entries get an empty name and are skipped by the isEmpty check below.
            String eventName = eventObj == null ? "" : eventObj.optString(Base64DecryptUtils.decrypt(new byte[]{}, 236));

            Logger2.debug(Base64DecryptUtils.decrypt(new byte[]{}, 79), Base64DecryptUtils.decrypt(new byte[]{}, 211) + eventName);

            if (TextUtils.isEmpty(eventName)) continue;

            // optInt yields 0 for a missing key, and the priority must be above 0 for anything to
            // be scheduled.
            int priority = eventObj == null ? 0 : eventObj.optInt(HexDecryptUtils.decrypt(new byte[]{}, 50));
            int currentAllow = ConfigManager.getInstance().getInt(eventName);
            boolean needsUpdate = ConfigFetcher.needsLoad(eventName);
            // A name absent from the map counts as not flagged.
            boolean flagSet = ConfigFetcher.getFlagMap().containsKey(eventName)
                    && (Boolean) ConfigFetcher.getFlagMap().get(eventName);

            Logger2.debug(Base64DecryptUtils.decrypt(new byte[]{}, 226),
                    HexDecryptUtils.decrypt(new byte[]{}, 130) + currentAllow
                            + Base64DecryptUtils.decrypt(new byte[]{}, 41) + priority
                            + Base64DecryptUtils.decrypt(new byte[]{}, 92) + needsUpdate
                            + Base64DecryptUtils.decrypt(new byte[]{}, 30) + flagSet);

            // Example: priority 3, currentAllow 1, needsUpdate true and no flag schedules a load;
            // priority 1 with currentAllow 1 does not, because the comparison is strict.
            if (priority > 0 && priority > currentAllow && needsUpdate && !flagSet) {
                Message msg = Message.obtain();
                msg.what = 0;
                msg.obj = eventName;
                // Random delay of up to 30 minutes to spread out the loads
                long delay = (long)(Math.random() * 1.8E06);
                Logger2.debug(Base64DecryptUtils.decrypt(new byte[]{}, 174),
                        HexDecryptUtils.decrypt(new byte[]{}, 200) + delay
                                + Base64DecryptUtils.decrypt(new byte[]{}, 31));

                ConfigFetcher.getHandler().sendMessageDelayed(msg, delay);
                // The flag is set right after queueing, so later payloads naming this event fail
                // the !flagSet test.
                ConfigFetcher.getFlagMap().put(eventName, true);
            }
        }
    }
}
