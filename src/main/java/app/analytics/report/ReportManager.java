/*
 * Counts one analytics event in persistent preferences and forwards it to a registered callback.
 * recordEvent filters by event name, runs both counters on the same map, then notifies the
 * listener only when setKeys has listed the event. Listener and keys live on the shared, lazily
 * created instance.
 */
package app.analytics.report;

import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;

import java.util.ArrayList;
import java.util.HashMap;

import app.analytics.base.support.util.Logger2;
import app.analytics.base.support.util.PrefsStore;

public class ReportManager {

    public static ReportManager instance;
    public StatsStore.RequestCall listener;
    public ArrayList<String> keys;

    public static ReportManager getInstance() {
        if (instance == null) {
            instance = new ReportManager();
        }
        return instance;
    }

    public void setListener(StatsStore.RequestCall listener) {
        Logger2.d(HexDecryptUtils.decrypt(new byte[]{}, 209), Base64DecryptUtils.decrypt(new byte[]{}, 111) + listener);
        if (listener != null) {
            this.listener = listener;
        }
    }

    // 事件上报
    public void recordEvent(String event, HashMap<String, String> pageStatistics) {
        Logger2.d(Base64DecryptUtils.decrypt(new byte[]{}, 184), Base64DecryptUtils.decrypt(new byte[]{}, 243) + event +
                HexDecryptUtils.decrypt(new byte[]{}, 171) + pageStatistics);
        // Only one fixed event name is counted; any other name, or a null map, returns before any
        // counting.
        if (!HexDecryptUtils.decrypt(new byte[]{}, 99).equals(event) || pageStatistics == null) return;
        // 计数
        incrementCount(pageStatistics);
        incrementCountIfValid(pageStatistics);
        // Given the name check above, only that one event can reach the callback, and only once
        // setKeys has listed it.
        if (keys != null && keys.contains(event) && listener != null) {
            // 通知监听者
            listener.onEvent(event, pageStatistics);
        }
    }

    // 累加该键对应的计数
    public final void incrementCount(HashMap<String, String> pageStatistics) {
        Logger2.d(HexDecryptUtils.decrypt(new byte[]{}, 96), HexDecryptUtils.decrypt(new byte[]{}, 201) + pageStatistics);
        // If the map lacks this field, keySuffix is null and Java string concatenation appends the
        // text null to the key.
        String keySuffix = pageStatistics.get(Base64DecryptUtils.decrypt(new byte[]{}, 44));
        // A missing stored value defaults to 0, so the first call stores 1; a stored 4 becomes 5.
        int count = PrefsStore.getInt(Base64DecryptUtils.decrypt(new byte[]{}, 200) + keySuffix, 0) + 1;
        PrefsStore.putInt(HexDecryptUtils.decrypt(new byte[]{}, 209) + keySuffix, count);
    }

    // 第二个字段非空且不等于排除值时累加计数
    public final void incrementCountIfValid(HashMap<String, String> pageStatistics) {
        Logger2.d(Base64DecryptUtils.decrypt(new byte[]{}, 38), Base64DecryptUtils.decrypt(new byte[]{}, 236) + pageStatistics);
        String keySuffix = pageStatistics.get(Base64DecryptUtils.decrypt(new byte[]{}, 252));
        String flag = pageStatistics.get(Base64DecryptUtils.decrypt(new byte[]{}, 82));
        // Returns when the flag field is null, empty or equal to the excluded value; the key
        // suffix itself is not checked.
        if (TextUtils.isEmpty(flag) || HexDecryptUtils.decrypt(new byte[]{}, 94).equals(flag)) return;
        int count = PrefsStore.getInt(Base64DecryptUtils.decrypt(new byte[]{}, 250) + keySuffix, 0) + 1;
        PrefsStore.putInt(HexDecryptUtils.decrypt(new byte[]{}, 80) + keySuffix, count);

    }

    public void setKeys(ArrayList<String> keys) {
        Logger2.d(Base64DecryptUtils.decrypt(new byte[]{}, 255), Base64DecryptUtils.decrypt(new byte[]{}, 209) + keys);
        // Null or empty lists are ignored and the previous list kept; otherwise the list itself is
        // stored, not a copy.
        if (keys == null || keys.size() <= 0) return;
        this.keys = keys;
    }

}
