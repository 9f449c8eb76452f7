/*
 * Queries OAID_URI once and returns the first column of the first row. It returns "" when there is
 * no cursor, the cursor has no rows, or the query throws.
 */
package com.xiaomi.onetrack.util.oaid.helpers;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.xiaomi.onetrack.util.Logger2;

/**
 * Reads the OAID from the device's id content provider.
 */
public class ProviderIdHelper {
    public static final Uri OAID_URI = Uri.parse("content://com.xiaomi.onetrack.oaid/oaid");

    public String getOaid(Context context) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(OAID_URI, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                // The finally block still runs after this return, so the cursor is closed on every
                // path.
                return cursor.getString(0);
            }
        } catch (Exception e) {
            Logger2.debug("ProviderIdHelper", "query failed: " + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return "";
    }
}
