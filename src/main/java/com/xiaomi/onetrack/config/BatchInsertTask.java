/*
 * Runnable that passes a list of events to ConfigManager.saveEntries on whichever thread runs it,
 * and logs the list first when debug logging is on.
 */
package com.xiaomi.onetrack.config;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.xiaomi.onetrack.util.Logger2;

import java.util.ArrayList;

public class BatchInsertTask implements Runnable {
    public final ConfigManager dbManager;
    public final ArrayList events;

    public BatchInsertTask(ConfigManager dbManager, ArrayList events) {
        this.dbManager = dbManager;
        this.events = events;
    }

    @Override
    public void run() {
        // The check means the list is only turned into a string when debug output is enabled.
        if (Logger2.debugEnabled) {
            Logger2.debug(Base64DecryptUtils.decrypt(new byte[]{}, 36), Base64DecryptUtils.decrypt(new byte[]{}, 127) + events);
        }
        ConfigManager.saveEntries(dbManager, events);
    }
}
