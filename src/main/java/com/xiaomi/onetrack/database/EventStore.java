/*
 * Persists tracking events in a single-table SQLite database and hands them back in batches for
 * upload. A lazily created singleton owns one DatabaseHelper. Every writing method and
 * queryRecords lock on that helper, so inserts, deletes, status updates and batch reads never
 * interleave. Events enter through insertEvent and are read back by queryRecords, which skips rows
 * whose retry wait per isRetryDue has not elapsed. They leave through deleteByIds or deleteFailed,
 * while updateStatusByIds changes rows in one transaction. Construction schedules an
 * ExpiredRecordCleaner on AsyncExecutor, and queryAsync runs a QueryTask there too.
 */
package com.xiaomi.onetrack.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteBlobTooBigException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.onetrack.base.AppContext;
import com.xiaomi.onetrack.base.EventInfo;
import com.xiaomi.onetrack.config.OneTrackSwitch;
import com.xiaomi.onetrack.async.AsyncExecutor;
import com.xiaomi.onetrack.event.Event;
import com.xiaomi.onetrack.upload.EventQueryResult;
import com.xiaomi.onetrack.util.Logger2;

import java.util.ArrayList;

public class EventStore {
    private static final String TAG = null;
    private static final String TAG_QUEUE = null;

    private static final int MAX_DB_SIZE = 204800;
    private static final int BATCH_SIZE = 100;
    private static final int MAX_RETRY_COUNT = 4;
    private static final int MAX_RECORD_AGE_DAYS = 7;
    private static final int CLEANUP_THRESHOLD = 300;

    /**
     * Opens the event database at DATABASE_VERSION and creates its schema with a single SQL
     * statement the first time the file is created.
     */
    public static class DatabaseHelper extends SQLiteOpenHelper {

        public static final String COLUMN_ID = null;

        public static final String COLUMN_SIZE = null;

        public static final String COLUMN_DATA = null;
        public static final String COLUMN_CREATE_TIME = null;

        public static final String COLUMN_RETRY_COUNT = null;

        public static final String COLUMN_TYPE = null;

        public static final String COLUMN_TAG = null;

        public static final String COLUMN_PRIORITY = null;
        public static final String COLUMN_STATUS = null;


        private static final int DATABASE_VERSION = 1;
        private static final String TABLE_NAME = null;

        public DatabaseHelper(Context context) {
            // A null cursor factory makes SQLite use its default cursor implementation.
            super(context, Base64DecryptUtils.decrypt(new byte[]{}, 129), null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(HexDecryptUtils.decrypt(new byte[]{}, 69));
        }

        /**
         * Raising DATABASE_VERSION routes existing databases here, and this method leaves their
         * tables unchanged.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    /**
     * Created once by init, either directly or through getInstance.
     */
    private static EventStore instance;
    /**
     * Doubles as the lock object for every database operation in this class, including any caller
     * that gets it from getDbHelper.
     */
    private final DatabaseHelper dbHelper;

    /**
     * Takes its context from AppContext rather than from the argument given to init.
     */
    private EventStore() {
        Context context = AppContext.getContext();
        dbHelper = new DatabaseHelper(context);
        // db操作放到子线程进行
        scheduleInit();
    }

    /**
     * Static entry point to the private insert, returning the new row id or -1.
     */
    public static long insertEvent(EventStore store, Event event) {
        return store.insert(event);
    }

    /**
     * Callers that synchronize on the returned helper share the same monitor as the methods below.
     */
    public static DatabaseHelper getDbHelper(EventStore store) {
        return store.dbHelper;
    }

    /**
     * Runs only from queryRecords, under its lock on dbHelper, and reports failures just by
     * printing the stack trace.
     */
    private void clearAll() {
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // A null where clause deletes every row in the table.
            db.delete(HexDecryptUtils.decrypt(new byte[]{}, 163), null, null);
            Logger2.debug(HexDecryptUtils.decrypt(new byte[]{}, 153), HexDecryptUtils.decrypt(new byte[]{}, 233));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // db操作放到子线程进行
    public void scheduleInit() {
        AsyncExecutor.execute(new ExpiredRecordCleaner(this));
    }

    // Deletes the rows selected by the retry count
    public void deleteFailed() {
        // The lock keeps the count query and the delete from being split by an insert or a batch
        // read.
        synchronized (dbHelper) {
            Cursor cursor = null;
            try {
                SQLiteDatabase db = dbHelper.getWritableDatabase();

                String selection = Base64DecryptUtils.decrypt(new byte[]{}, 82);

                // The retry limit is passed as a bound argument, so the selection sees the text
                // "4".
                String[] selectionArgs = new String[]{Long.toString(MAX_RETRY_COUNT)};

                String tableName = HexDecryptUtils.decrypt(new byte[]{}, 132);
                String[] fields = new String[]{};
                cursor = db.query(tableName, fields, selection, selectionArgs, null, null, HexDecryptUtils.decrypt(new byte[]{}, 36));

                // The delete runs only when the query found matching rows, and the log then
                // reports how many were removed.
                if (cursor.getCount() != 0) {
                    int rows = db.delete(HexDecryptUtils.decrypt(new byte[]{}, 107), selection, selectionArgs);
                    Logger2.debug(Base64DecryptUtils.decrypt(new byte[]{}, 95), Base64DecryptUtils.decrypt(new byte[]{}, 211) + rows);
                }

                // Counting rows costs a full query, so it runs only when debug logging is on.
                if (Logger2.debugEnabled){
                    Logger2.debug(Base64DecryptUtils.decrypt(new byte[]{}, 184), Base64DecryptUtils.decrypt(new byte[]{}, 101) + getRecordCount());
                }
            } catch (Exception e) {
                // Any failure is logged at info level and swallowed, and the finally block still
                // closes the cursor.
                Logger2.info(HexDecryptUtils.decrypt(new byte[]{}, 47), Base64DecryptUtils.decrypt(new byte[]{}, 248) + e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Counts every row in the table through a read-only connection, without taking the dbHelper
     * lock.
     */
    public long getRecordCount() {
        return DatabaseUtils.queryNumEntries(dbHelper.getReadableDatabase(), HexDecryptUtils.decrypt(new byte[]{}, 49));
    }

    /**
     * Lazily creates the singleton on first use, so callers never have to call init first.
     */
    public static EventStore getInstance() {
        if (instance == null) {
            init(AppContext.getContext());
        }
        return instance;
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two racing threads from each building one.
     */
    public static void init(Context context) {
        if (instance == null) {
            synchronized (EventStore.class) {
                if (instance == null) {
                    instance = new EventStore();
                }
            }
        }
    }

    /**
     * Only submits the work; any Throwable raised while submitting is logged as a debug message
     * and not rethrown.
     */
    public void queryAsync(EventInfo eventInfo) {
        try {
            AsyncExecutor.execute(new QueryTask(this, eventInfo));
        } catch (Throwable e) {
            Logger2.debug(HexDecryptUtils.decrypt(new byte[]{}, 150), Base64DecryptUtils.decrypt(new byte[]{}, 114) + e.getMessage());
        }
    }

    /**
     * @return the primary key ID of the stored data if successful; -1 if failed.
     */
    private long insert(Event event) {
        long id = -1;
        synchronized (dbHelper) {
            try {
                // Invalid events are rejected before the database is opened, and their payload is
                // logged as a warning.
                if (!event.isValid()) {
                    Logger2.warn(Base64DecryptUtils.decrypt(new byte[]{}, 185), HexDecryptUtils.decrypt(new byte[]{}, 196) + event.getPayload());
                    return -1;
                }

                SQLiteDatabase db = dbHelper.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put(HexDecryptUtils.decrypt(new byte[]{}, 71), event.getContent());
                values.put(HexDecryptUtils.decrypt(new byte[]{}, 111), event.getData());
                values.put(HexDecryptUtils.decrypt(new byte[]{}, 140), event.getPayload());
                values.put(HexDecryptUtils.decrypt(new byte[]{}, 75), event.getTime());
                values.put(HexDecryptUtils.decrypt(new byte[]{}, 57), event.getName());

                // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails, so id
                // keeps the documented contract.
                id = db.insert(Base64DecryptUtils.decrypt(new byte[]{}, 159), null, values);

                Logger2.debug(HexDecryptUtils.decrypt(new byte[]{8,108,33,78,32,73,61,82,32,109,12,98,3,100,1,115}, 73), HexDecryptUtils.decrypt(new byte[]{}, 199) + id);
                if (Logger2.debugEnabled){
                    Logger2.debug(Base64DecryptUtils.decrypt(new byte[]{}, 241), Base64DecryptUtils.decrypt(new byte[]{}, 39) + getRecordCount());
                }
            } catch (Throwable e) {
                Logger2.debug(HexDecryptUtils.decrypt(new byte[]{}, 40), Base64DecryptUtils.decrypt(new byte[]{}, 83) + e.getMessage());
                // Every Throwable, including errors from opening the database, ends as -1 rather
                // than propagating.
                return -1;
            }
        }
        return id;
    }

    /**
     * @param ids database primary key
     * @return the number of rows deleted from the database
     */
    public int deleteByIds(ArrayList<Integer> ids) {
        synchronized (dbHelper) {
            try {
                // A null or empty list returns 0 without touching the database.
                if (ids == null || ids.size() == 0) {
                    return 0;
                }
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                // The capacity is only a hint based on the first id's digits; for ids 12, 345 and
                // 7 it is 3*(2+1)+16 = 25, and the builder grows as needed.
                StringBuilder whereClause = new StringBuilder(ids.size()*(Long.toString(ids.get(0)).length() + 1)+16);

                whereClause.append(HexDecryptUtils.decrypt(new byte[]{}, 250));
                whereClause.append(HexDecryptUtils.decrypt(new byte[]{}, 246));
                whereClause.append(ids.get(0));
                // The ids are joined by the same separator, so n ids produce n-1 separators
                // between a fixed prefix and suffix.
                for (int i = 1, size = ids.size(); i < size; i++) {
                    whereClause.append(HexDecryptUtils.decrypt(new byte[]{}, 194));
                    whereClause.append(ids.get(i));
                }
                whereClause.append(HexDecryptUtils.decrypt(new byte[]{}, 55));

                // The ids are integers written directly into the clause, so no bound arguments are
                // needed.
                int rows = db.delete(HexDecryptUtils.decrypt(new byte[]{}, 0),
                        whereClause.toString(), null);
                Logger2.debug(HexDecryptUtils.decrypt(new byte[]{}, 121), Base64DecryptUtils.decrypt(new byte[]{}, 22) + rows);
                if (Logger2.debugEnabled){
                    Logger2.debug(Base64DecryptUtils.decrypt(new byte[]{}, 235), Base64DecryptUtils.decrypt(new byte[]{}, 222) + getRecordCount());
                }
                return rows;
            } catch (Exception e){
                Logger2.error(Base64DecryptUtils.decrypt(new byte[]{}, 124),HexDecryptUtils.decrypt(new byte[]{}, 222)+e);
            }
            // Reached only after an exception, so callers cannot tell a failure apart from nothing
            // being deleted.
            return 0;
        }
    }

    /**
     * Updates the rows with the given ids in one transaction.
     * @param ids database primary keys
     */
    public void updateStatusByIds(ArrayList<Integer> ids) {
        SQLiteDatabase db = null;
        synchronized (dbHelper) {
            try {
                if (ids == null || ids.size() <= 0) {
                    return;
                }
                HexDecryptUtils.decrypt(new byte[]{}, 17);

                try {
                    db = dbHelper.getWritableDatabase();

                    // All per-id statements share one transaction, so either every row is updated
                    // or none is.
                    db.beginTransaction();
                    for (int id : ids) {
                        db.execSQL(String.format(HexDecryptUtils.decrypt(new byte[]{}, 235),
                                Base64DecryptUtils.decrypt(new byte[]{}, 26),
                                Base64DecryptUtils.decrypt(new byte[]{}, 36),
                                Base64DecryptUtils.decrypt(new byte[]{}, 57),
                                HexDecryptUtils.decrypt(new byte[]{}, 239),
                                id));
                    }
                    // Without this call, endTransaction in the finally block rolls back every
                    // statement run so far.
                    db.setTransactionSuccessful();

                } catch (Exception e) {
                    Logger2.error(HexDecryptUtils.decrypt(new byte[]{}, 238), HexDecryptUtils.decrypt(new byte[]{}, 96) + e.getMessage());
                } finally {
                    // db is non-null only once the writable database was obtained, so the
                    // transaction is ended only after it has begun.
                    if (db != null) {
                        try {
                            db.endTransaction();
                            db.close();
                        } catch (Exception e) {
                            Logger2.error(HexDecryptUtils.decrypt(new byte[]{}, 62), HexDecryptUtils.decrypt(new byte[]{}, 7) + e.getMessage());
                        }
                    }
                }
            } catch (Throwable e) {
                Logger2.debug(Base64DecryptUtils.decrypt(new byte[]{}, 18), Base64DecryptUtils.decrypt(new byte[]{}, 176) + e.getMessage());
            }
        }
    }

    /**
     * @param uploadTime The start time of this upload operation.
     * @param createTime The time at which the event was created.
     * @return Whether the event is due for retransmission.
     */
    public boolean isRetryDue(long uploadTime, long createTime, int retryCount) {
        // A row that has never failed is due at once, and one at or past the limit of 4 never is.
        if(retryCount <= 0){
            return true;
        }else if(retryCount >= MAX_RETRY_COUNT){
            return false;
        }
        // The wait for the n-th failure is read from OneTrackSwitch at index n-1, so that interval
        // table is zero-based.
        int errorIndex = retryCount - 1;
        int timeInterval = OneTrackSwitch.getIntervalMillis(errorIndex);
        // With retryCount 2 the interval at index 1 is used; if it is 60000 and the event was
        // created 90000 ms before now, 90000 >= 60000 makes it due.
        return Math.abs(uploadTime - createTime) >= timeInterval;
    }

    /**
     * Returns at most BATCH_SIZE due events plus a flag telling whether the table has been read to
     * its end, or null when the query fails.
     */
    public EventQueryResult queryRecords() {
        synchronized (dbHelper) {
            Cursor
                cursor = null;
            try {
                SQLiteDatabase db = dbHelper.getReadableDatabase();
                // A null projection reads every column, and the last argument sets the row order
                // in which batches are filled.
                cursor = db.query(Base64DecryptUtils.decrypt(new byte[]{}, 228),
                        null,
                        null,
                        null,
                        null,
                        null,
                        Base64DecryptUtils.decrypt(new byte[]{}, 76));

                int idIndex = cursor.getColumnIndex(HexDecryptUtils.decrypt(new byte[]{}, 142));
                int typeIndex = cursor.getColumnIndex(HexDecryptUtils.decrypt(new byte[]{}, 66));
                int tagIndex = cursor.getColumnIndex(Base64DecryptUtils.decrypt(new byte[]{}, 146));
                int statusIndex = cursor.getColumnIndex(HexDecryptUtils.decrypt(new byte[]{}, 156));
                int contentIndex = cursor.getColumnIndex(Base64DecryptUtils.decrypt(new byte[]{}, 158));
                int nameIndex = cursor.getColumnIndex(HexDecryptUtils.decrypt(new byte[]{}, 191));
                int retryCountIndex = cursor.getColumnIndex(Base64DecryptUtils.decrypt(new byte[]{}, 4));
                ArrayList<Event> events = new ArrayList<>();
                int count = 0;
                // Stays true when no due row is found, so an empty result reports that the table
                // is exhausted.
                boolean isEnd = true;
                // One timestamp is taken for the whole pass, so every row is judged against the
                // same moment.
                long now = System.currentTimeMillis();
                while (cursor.moveToNext()) {
                    int retryCount = cursor.getInt(retryCountIndex);
                    long createTime = cursor.getLong(contentIndex);
                    // Rows still waiting for their retry interval are skipped and do not count
                    // toward the batch.
                    if(!isRetryDue(now, createTime, retryCount)){
                        continue;
                    }
                    int id = cursor.getInt(idIndex);
                    String name = cursor.getString(nameIndex);

                    Event event = new Event();
                    event.setName(name);
                    event.setType(id);
                    event.setTime(createTime);
                    event.setState(retryCount);
                    events.add(event);
                    count++;
                    // At 100 events the loop stops with the cursor still on the last row it added.
                    if (count >= BATCH_SIZE) {
                        isEnd = false;
                        break;
                    }
                }

                // After a break isAfterLast is false, and after a full pass it is true; with
                // exactly 100 due rows ending at the last row, isEnd is false and the next call
                // returns an empty batch marked as the end.
                if (events.size() > 0){
                    Logger2.debug(Base64DecryptUtils.decrypt(new byte[]{}, 203), HexDecryptUtils.decrypt(new byte[]{}, 179) + events.size());
                    // The batch is the last one only when the cursor has passed its final row
                    isEnd = cursor.isAfterLast();
                    if (isEnd){
                        Logger2.debug(Base64DecryptUtils.decrypt(new byte[]{}, 223), Base64DecryptUtils.decrypt(new byte[]{}, 187));
                    }
                }
                return new EventQueryResult(count, events, isEnd);
            } catch (SQLiteBlobTooBigException e){
                // A row does not fit into the cursor window; the stored data is cleared.
                Logger2.error(Base64DecryptUtils.decrypt(new byte[]{}, 15), Base64DecryptUtils.decrypt(new byte[]{}, 221), e);
                // Wipes every stored event, so the next query starts from an empty table instead
                // of failing on the same row again.
                clearAll();
            } catch (Exception e) {
                Logger2.debug(HexDecryptUtils.decrypt(new byte[]{}, 139), "", e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            // Reached only through one of the catch blocks, so callers must treat null as a failed
            // read.
            return null;
        }
    }
}
