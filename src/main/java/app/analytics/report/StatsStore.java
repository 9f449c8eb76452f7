/*
 * Acts as a facade over the shared ReportManager and adds typed readers for values kept in
 * PrefsStore. Each reader puts a decoded prefix in front of the caller's key and falls back to a
 * default when nothing is stored.
 */
package app.analytics.report;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;

import java.util.ArrayList;
import java.util.HashMap;

import app.analytics.base.support.util.PrefsStore;

public class StatsStore {

    public static StatsStore store;

    public static StatsStore getInstance() {
        if (store == null){
            store = new StatsStore();
        }
        return store;
    }

    public void setListener(RequestCall requestCall){
        ReportManager.getInstance().setListener(requestCall);
    }

    public void setKeys(ArrayList<String> keys){
        ReportManager.getInstance().setKeys(keys);
    }

    public void reportEvent(String event, HashMap<String,String> pageStatistics){
        ReportManager.getInstance().recordEvent(event, pageStatistics);
    }

    public int readCount(String key){
        return PrefsStore.getInt(Base64DecryptUtils.decrypt(new byte[]{}, 247) + key, 0);
    }

    public int readInt(String key){
        return PrefsStore.getInt(Base64DecryptUtils.decrypt(new byte[]{}, 102) + key, 0);
    }

    public long readLong(String key){
        // Returns -1 rather than 0 when absent, so a stored 0 and a missing value can be told
        // apart.
        return PrefsStore.getLong(Base64DecryptUtils.decrypt(new byte[]{}, 235) + key, -1L);
    }

    public boolean readBoolean(String key){
        return PrefsStore.getBoolean(HexDecryptUtils.decrypt(new byte[]{}, 135) + key, false);
    }

    /**
     * ReportManager invokes this from recordEvent with the event name and the same map it just
     * counted.
     */
    public interface RequestCall {
        void onEvent(String event, HashMap<String,String> pageStatistics);
    }
}
