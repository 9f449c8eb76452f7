/*
 * Holds one stored event row as public fields and renders it as text by joining helper-produced
 * label strings with each field, quoting the event key, content and extras.
 */
package com.xiaomi.onetrack.config;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;

import org.json.JSONObject;

public class DbRecord {
    public String eventKey;
    /**
     * Not read from its own column: RecordQueryTask fills it from ConfigManager.getPercent on the
     * extras.
     */
    public long priority;
    public long createTime;
    public JSONObject extras;
    public String content;

    @Override
    public String toString() {
        return HexDecryptUtils.decrypt(new byte[]{}, 27) + eventKey + '\''
                + Base64DecryptUtils.decrypt(new byte[]{}, 107) + priority
                + HexDecryptUtils.decrypt(new byte[]{}, 9) + createTime
                + HexDecryptUtils.decrypt(new byte[]{}, 234) + content + '\''
                + HexDecryptUtils.decrypt(new byte[]{}, 28) + extras + '\'' + '}';
    }
}
