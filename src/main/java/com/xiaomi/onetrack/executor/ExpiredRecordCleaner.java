/*
 * Deletes stored event rows older than a cutoff at midnight seven days back, then sets the global
 * pause switch from the number of records left. All work runs while holding the lock on the object
 * returned by EventStore.getHelper, so other code that synchronizes on that helper cannot overlap
 * it. Failures are logged as warnings, and the cursor is closed whether or not anything threw.
 */
package com.xiaomi.onetrack.executor;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.onetrack.config.OneTrackSwitch;
import com.xiaomi.onetrack.util.Logger2;

import java.util.Calendar;

public class ExpiredRecordCleaner implements Runnable {

    public final EventStore store;

    public ExpiredRecordCleaner(EventStore store) {
        this.store = store;
    }

    @Override
    public void run() {
        synchronized (EventStore.getHelper(store)) {
            SQLiteDatabase db = null;
            Cursor c = null;
            try {
                db = EventStore.getHelper(store).getWritableDatabase();

                // Millisecond timestamp of midnight seven days ago
                Calendar todayStart = Calendar.getInstance();
                todayStart.setTimeInMillis(System.currentTimeMillis());
                // Calendar.getInstance is lenient, so subtracting seven from an early day of the
                // year rolls back into the previous year: day 3 becomes day -4, which normalizes
                // to a late-December date. Milliseconds are not reset, so the cutoff keeps the
                // current millisecond-of-second.
                todayStart.set(Calendar.DAY_OF_YEAR, todayStart.get(Calendar.DAY_OF_YEAR) - 7);
                todayStart.set(Calendar.HOUR_OF_DAY, 0);
                todayStart.set(Calendar.MINUTE, 0);
                todayStart.set(Calendar.SECOND, 0);
                long millis = todayStart.getTimeInMillis();

                String selection = HexDecryptUtils.decrypt(new byte[]{}, 214);
                String[] selectionArgs = new String[] {Long.toString(millis)};
                c = db.query(HexDecryptUtils.decrypt(new byte[]{}, 101),
                    new String[] {},
                    selection,
                    selectionArgs,
                    null,
                    null,
                    Base64DecryptUtils.decrypt(new byte[]{}, 60));
                // The query only checks whether any rows match; delete runs with the same
                // selection and cutoff argument only when at least one row matched.
                if (c.getCount() != 0) {
                    int count = db.delete(Base64DecryptUtils.decrypt(new byte[]{}, 29), selection, selectionArgs);
                    Logger2.info(HexDecryptUtils.decrypt(new byte[]{}, 219), HexDecryptUtils.decrypt(new byte[]{}, 151) + count);
                }
                long remaining = EventStore.getInstance().getCount();
                // Pauses when no records remain and unpauses otherwise, whether or not anything
                // was deleted on this run.
                OneTrackSwitch.setPaused(remaining == 0 ? true : false);
                Logger2.info(Base64DecryptUtils.decrypt(new byte[]{}, 156),
                    HexDecryptUtils.decrypt(new byte[]{}, 132) + remaining);
            } catch (Exception e) {
                Logger2.warn(Base64DecryptUtils.decrypt(new byte[]{}, 36),
                    HexDecryptUtils.decrypt(new byte[]{}, 170) + e);
            } finally {
                if (c != null) {
                    c.close();
                }
            }
        }
    }
}
