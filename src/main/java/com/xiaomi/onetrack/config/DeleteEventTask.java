/*
 * Runnable that deletes the rows matching one event id from a table in the database held by the
 * given ConfigManager, and swallows any failure after printing its stack trace.
 */
package com.xiaomi.onetrack.config;

import android.database.sqlite.SQLiteDatabase;

import com.android.lib.string.decrypt.HexDecryptUtils;

public class DeleteEventTask implements Runnable {
    public final ConfigManager dbManager;
    public final String eventId;

    public DeleteEventTask(ConfigManager dbManager, String eventId) {
        this.dbManager = dbManager;
        this.eventId = eventId;
    }

    @Override
    public void run() {
        try {
            SQLiteDatabase db = ConfigManager.getDbHelper(dbManager).getWritableDatabase();
            // eventId goes in as a bound selection argument rather than as text joined into the
            // SQL.
            String whereClause = HexDecryptUtils.decrypt(new byte[]{}, 230);
            db.delete(HexDecryptUtils.decrypt(new byte[]{}, 66), whereClause, new String[]{eventId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
