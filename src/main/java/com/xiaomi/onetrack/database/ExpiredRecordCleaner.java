/*
 * Deletes stored records older than the start of the day seven days back, while holding the
 * store's database helper as a lock. The query and the delete use the same selection and
 * arguments. The delete runs only when the query found rows, the remaining record count is logged
 * when debug logging is on, and the cursor is closed on each path that opened one.
 */
package com.xiaomi.onetrack.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.onetrack.util.Logger2;

import java.util.Calendar;

public class ExpiredRecordCleaner implements Runnable {
    public final EventStore helper;

    public ExpiredRecordCleaner(EventStore storeHelper) {
        this.helper = storeHelper;
    }

    @Override
    public void run() {
        synchronized (EventStore.getDbHelper(this.helper)) {
            Cursor queryCursor = null;
            try {
                // Cut-off: start of the day seven days ago
                Calendar cal = Calendar.getInstance();
                cal.setTimeInMillis(System.currentTimeMillis());
                // Fields 6, 11, 12 and 13 are DAY_OF_YEAR, HOUR_OF_DAY, MINUTE and SECOND. The
                // default lenient Calendar rolls a negative day into the prior year, so January 3
                // becomes December 27 of the year before.
                cal.set(6, cal.get(6) + -7);
                cal.set(11, 0);
                cal.set(12, 0);
                cal.set(13, 0);
                SQLiteDatabase database = EventStore.getDbHelper(this.helper).getWritableDatabase();
                String selection = HexDecryptUtils.decrypt(new byte[]{}, 130);
                String[] selectionArgs = new String[]{Long.toString(cal.getTimeInMillis())};
                queryCursor = database.query(Base64DecryptUtils.decrypt(new byte[]{}, 229), new String[0], selection, selectionArgs, null, null, HexDecryptUtils.decrypt(new byte[]{}, 176));
                if (queryCursor.getCount() != 0) {
                    int deleteCount = database.delete(Base64DecryptUtils.decrypt(new byte[]{}, 74), selection, selectionArgs);
                    Logger2.debug(HexDecryptUtils.decrypt(new byte[]{}, 83), HexDecryptUtils.decrypt(new byte[]{}, 17) + deleteCount);
                }
                if (Logger2.debugEnabled) {
                    Logger2.debug(HexDecryptUtils.decrypt(new byte[]{}, 117), HexDecryptUtils.decrypt(new byte[]{}, 112) + this.helper.getRecordCount());
                }
                if (queryCursor == null) {
                    return;
                }
            } catch (Exception e) {
                // A failed query or delete is only logged; the cursor, if opened, is still closed
                // after the try.
                Logger2.error(Base64DecryptUtils.decrypt(new byte[]{}, 67), Base64DecryptUtils.decrypt(new byte[]{}, 25) + e);
                if (queryCursor == null) {
                    return;
                }
            } catch (Throwable th) {
                // Any other throwable closes the cursor before it propagates.
                if (queryCursor != null) {
                    queryCursor.close();
                }
                throw th;
            }
            queryCursor.close();
        }
    }
}
