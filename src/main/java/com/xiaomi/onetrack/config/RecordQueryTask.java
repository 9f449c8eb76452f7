/*
 * Looks up one stored record by key, on whatever thread runs it as a Callable. It queries a table
 * through ConfigManager's database helper, reads the first matching row into a DbRecord and
 * derives its priority from the extras. The cursor is closed on every path. Query or parse errors
 * are logged and give null, as does a key with no row.
 */
package com.xiaomi.onetrack.config;

import android.database.Cursor;
import android.text.TextUtils;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.onetrack.util.Logger2;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class RecordQueryTask implements Callable {
    /**
     * Used only to reach the database helper through ConfigManager's static accessor.
     */
    private final ConfigManager dbHelper;
    private final String key;

    public RecordQueryTask(ConfigManager dbHelper, String key) {
        this.dbHelper = dbHelper;
        this.key = key;
    }

    public DbRecord queryRecord() throws Exception {
        Cursor cursor = null;
        DbRecord record = null;
        boolean failed = false;
        try {
            try {
                String selection = Base64DecryptUtils.decrypt(new byte[]{}, 39);
                cursor = ConfigManager.getDbHelper(dbHelper).getWritableDatabase()
                        .query(HexDecryptUtils.decrypt(new byte[]{}, 0), null, selection, new String[]{key}, null, null, null);
                int eventKeyIndex = cursor.getColumnIndex(Base64DecryptUtils.decrypt(new byte[]{}, 207));
                int extraIndex = cursor.getColumnIndex(Base64DecryptUtils.decrypt(new byte[]{}, 136));
                int contentIndex = cursor.getColumnIndex(Base64DecryptUtils.decrypt(new byte[]{}, 122));
                int timeIndex = cursor.getColumnIndex(HexDecryptUtils.decrypt(new byte[]{}, 200));
                // Only the first row is read and further matches are ignored; with no rows, record
                // stays null.
                if (cursor.moveToNext()) {
                    record = new DbRecord();
                    record.eventKey = cursor.getString(eventKeyIndex);
                    String extraString = cursor.getString(extraIndex);
                    // Null or empty extras leave record.extras null, and that null is what
                    // getPercent then receives.
                    if (!TextUtils.isEmpty(extraString)) {
                        record.extras = new JSONObject(extraString);
                    }
                    record.priority = ConfigManager.getPercent(record.extras);
                    record.content = cursor.getString(contentIndex);
                    record.createTime = cursor.getLong(timeIndex);
                }
            } catch (Exception e) {
                // Once set, failed makes the method return null even if record was already
                // created, e.g. when getLong throws after the extras were parsed.
                failed = true;
                Logger2.log(HexDecryptUtils.decrypt(new byte[]{}, 198), e.getMessage());
            }
        } catch (Throwable t) {
            // Close the cursor on any other error and pass the error on
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e2) {
                    Logger2.log(HexDecryptUtils.decrypt(new byte[]{}, 158), Base64DecryptUtils.decrypt(new byte[]{}, 250));
                }
            }
            // Only Errors, or a throw from the inner catch's logging, reach this path, since the
            // inner catch handles every Exception.
            throw t;
        }
        // On the normal path the cursor is closed here; a close failure is logged but not
        // rethrown, so the result is still returned.
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Exception e2) {
                // Each outcome logs its own close failure message
                if (failed) {
                    Logger2.log(Base64DecryptUtils.decrypt(new byte[]{}, 54), Base64DecryptUtils.decrypt(new byte[]{}, 81));
                } else if (record != null) {
                    Logger2.log(Base64DecryptUtils.decrypt(new byte[]{}, 191), HexDecryptUtils.decrypt(new byte[]{}, 170));
                } else {
                    Logger2.log(Base64DecryptUtils.decrypt(new byte[]{}, 121), Base64DecryptUtils.decrypt(new byte[]{}, 30));
                }
            }
        }
        return failed ? null : record;
    }

    @Override
    public Object call() throws Exception {
        return queryRecord();
    }
}
