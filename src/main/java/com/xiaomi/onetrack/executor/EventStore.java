package com.xiaomi.onetrack.executor;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.IntentFilter;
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
import com.xiaomi.onetrack.crypto.AesCipherUtil;
import com.xiaomi.onetrack.crypto.Base64Utils;
import com.xiaomi.onetrack.crypto.DigestUtil;
import com.xiaomi.onetrack.util.Logger2;
import com.xiaomi.onetrack.util.PreferenceUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventStore {
    
    private static final String TAG = Base64DecryptUtils.decrypt(new byte[] {}, 124);
    private static final String LOG_TAG = Base64DecryptUtils.decrypt(new byte[] {}, 96);
    private static final boolean DEBUG = false;
    private static final int MAX_BLOB_SIZE = 200 * 1024;
    private static final int MAX_TOTAL_SIZE = 300 * 1024;
    private static final int MAX_RECORD_COUNT = 300;
    private static final int EXPIRE_DAYS = 7;
    private DatabaseHelper helper;
    private static EventStore sInstance;

    private static BroadcastReceiver sReceiver = new EventReceiver();

    private EventStore() {
        Context context = AppContext.getContext();
        helper = new DatabaseHelper(context);
        scheduleDeletion();
    }

    public static DatabaseHelper getHelper(EventStore eventStore) {
        return eventStore.helper;
    }

    private static void registerReceiver(Context context) {
        IntentFilter connectivityFilter = new IntentFilter();
        connectivityFilter.addAction(Base64DecryptUtils.decrypt(new byte[] {}, 29));
        connectivityFilter.addAction(HexDecryptUtils.decrypt(new byte[] {}, 85));
        context.registerReceiver(sReceiver, connectivityFilter);
    }

    private void deleteExpired() {
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.delete(HexDecryptUtils.decrypt(new byte[] {}, 69), null, null);
            Logger2.d(HexDecryptUtils.decrypt(new byte[] {}, 6), Base64DecryptUtils.decrypt(new byte[] {}, 116));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public long getCount() {
        SQLiteDatabase db = helper.getReadableDatabase();
        return DatabaseUtils.queryNumEntries(db, HexDecryptUtils.decrypt(new byte[] {}, 84));
    }

    public static void saveEvent(EventStore eventStore, EventInfo event) {
        eventStore.insertEvent(event);
    }

    public static class DatabaseHelper extends SQLiteOpenHelper {
        private static final int DATABASE_VERSION = 1;
        private static final String DATABASE_NAME = null;

        public static final String COLUMN_ID = null;
        public static final String COLUMN_TIME = null;
        public static final String COLUMN_DATA = null;
        public static final String COLUMN_TYPE = null;
        public static final String COLUMN_SIZE = null;
        public static final String COLUMN_FLAG = null;
        public static final String COLUMN_EXTRA = null;
        public static final String COLUMN_STATE = null;
        public static final String COLUMN_NAME = null;

        public DatabaseHelper(Context context) {
            super(context, HexDecryptUtils.decrypt(new byte[] {}, 51), null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(HexDecryptUtils.decrypt(new byte[] {}, 125));
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    public static EventStore getInstance() {
        if (sInstance == null) {
            Context context = AppContext.getApplicationContext();
            init(context);
        }
        return sInstance;
    }

    private void insertEvent(EventInfo event) {
        synchronized (helper) {
            if (!event.isValid()) {
                Logger2.w(Base64DecryptUtils.decrypt(new byte[] {}, 61), Base64DecryptUtils.decrypt(new byte[] {}, 134) + event.getEventName());
                return;
            }
            SQLiteDatabase db = helper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(HexDecryptUtils.decrypt(new byte[] {}, 132), event.getEventType());
            values.put(HexDecryptUtils.decrypt(new byte[] {}, 75), event.getAppId());
            values.put(Base64DecryptUtils.decrypt(new byte[] {}, 83), event.getEventName());
            values.put(HexDecryptUtils.decrypt(new byte[] {}, 135), event.getEventType());
            values.put(Base64DecryptUtils.decrypt(new byte[] {}, 227), System.currentTimeMillis());
            byte[] bytes = encrypt(event.getProperties().toString());

            int length = bytes.length;
            int old = MAX_BLOB_SIZE;
            if (length > old) {
                Logger2.e(HexDecryptUtils.decrypt(new byte[] {}, 109), Base64DecryptUtils.decrypt(new byte[] {}, 242));
                return;
            }
            values.put(Base64DecryptUtils.decrypt(new byte[] {}, 25), bytes);
            long ret = db.insert(HexDecryptUtils.decrypt(new byte[] {}, 135), null, values);
            Logger2.d(Base64DecryptUtils.decrypt(new byte[] {}, 74), Base64DecryptUtils.decrypt(new byte[] {}, 237) + ret);
            if (ret != -1) {
                if (Logger2.debugEnabled) {
                    Logger2.d(HexDecryptUtils.decrypt(new byte[] {}, 59), Base64DecryptUtils.decrypt(new byte[] {}, 126) + getCount());
                }
                long lastUpdateTime = System.currentTimeMillis();
                if (Base64DecryptUtils.decrypt(new byte[] {}, 27).equals(event.getEventName())) {
                    PreferenceUtil.setLastEventTime(lastUpdateTime);
                }
                OneTrackSwitch.setPaused(false);
            }
        }
    }

    public static void init(Context context) {
        if (sInstance == null) {
            synchronized (EventStore.class) {
                if (sInstance == null) {
                    sInstance = new EventStore();
                }
            }
        }
        registerReceiver(context);
    }

    public synchronized void addEvent(EventInfo event) {
        WorkerHandler.post(new EventSaveTask(this, event));
    }

    public EventQueryResult queryEvents(int maxCount) {
        Cursor cursor = null;
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            cursor = db.query(
                    Base64DecryptUtils.decrypt(new byte[] {}, 21),
                    null,
                    null,
                    null,
                    null,
                    null,
                    HexDecryptUtils.decrypt(new byte[] {}, 0));
            int idIdx = cursor.getColumnIndex(Base64DecryptUtils.decrypt(new byte[] {}, 101));
            int nameIdx = cursor.getColumnIndex(Base64DecryptUtils.decrypt(new byte[] {}, 235));
            cursor.getColumnIndex(HexDecryptUtils.decrypt(new byte[] {}, 192));
            cursor.getColumnIndex(HexDecryptUtils.decrypt(new byte[] {}, 226));
            int flagIdx = cursor.getColumnIndex(HexDecryptUtils.decrypt(new byte[] {}, 90));
            int dataIdx = cursor.getColumnIndex(Base64DecryptUtils.decrypt(new byte[] {}, 225));
            int timeIdx = cursor.getColumnIndex(Base64DecryptUtils.decrypt(new byte[] {}, 232));

            int eventTotalSize = 0;
            int dbCount = 0;
            boolean isFirst = true;
            JSONArray allEventsArray = new JSONArray();
            ArrayList<Long> ids = new ArrayList<>();
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIdx);
                long eventTime = cursor.getLong(timeIdx);
                String eventName = cursor.getString(nameIdx);
                byte[] bytes = cursor.getBlob(dataIdx);
                String event = null;
                if (bytes != null) {
                    event = decrypt(bytes);
                }
                if (isFirst) {
                    int eventFlag = cursor.getInt(flagIdx);
                    if (eventFlag > maxCount) {
                        Logger2.d(Base64DecryptUtils.decrypt(new byte[] {}, 168), Base64DecryptUtils.decrypt(new byte[] {}, 219) + maxCount + Base64DecryptUtils.decrypt(new byte[] {}, 199) + eventFlag);
                        return null;
                    }
                    isFirst = false;
                }
                try {
                    JSONObject json = new JSONObject(event);
                    allEventsArray.put(json);
                    ids.add(id);
                    dbCount++;
                    eventTotalSize += event.length();
                } catch (Exception e) {
                    Logger2.e(HexDecryptUtils.decrypt(new byte[] {}, 175), Base64DecryptUtils.decrypt(new byte[] {}, 61), e);
                }
                if (eventTotalSize >= MAX_TOTAL_SIZE) {
                    // stop once the batch reaches the size limit
                    Logger2.d(Base64DecryptUtils.decrypt(new byte[] {}, 124), Base64DecryptUtils.decrypt(new byte[] {}, 223) + eventTotalSize);
                    break;
                }
            }
            if (ids.size() > 0) {
                boolean hasMoreData = false;
                if (cursor.isAfterLast()) {
                    hasMoreData = true;
                    Logger2.d(Base64DecryptUtils.decrypt(new byte[] {}, 5), Base64DecryptUtils.decrypt(new byte[] {}, 105));
                } else {
                    int count = cursor.getInt(flagIdx);
                    if (count > maxCount) {
                        hasMoreData = true;
                    }
                }
                EventQueryResult result = new EventQueryResult(allEventsArray, dbCount, ids, hasMoreData);
                return result;
            }
        } catch (SQLiteBlobTooBigException e) {
            // a row too large for the cursor window; clear the table
            Logger2.e(Base64DecryptUtils.decrypt(new byte[] {}, 23), HexDecryptUtils.decrypt(new byte[] {}, 22), e);
            deleteExpired();
        } catch (Exception e) {
            Logger2.d(Base64DecryptUtils.decrypt(new byte[] {}, 252), "", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    public void scheduleDeletion() {
        WorkerHandler.post(new ExpiredRecordCleaner(this));
    }

	public int deleteEvents(ArrayList<Long> ids) {
        synchronized (helper) {
            if (ids == null || ids.size() == 0) {
                return 0;
            }
            try {
                SQLiteDatabase db = helper.getWritableDatabase();
                int capacity = (Long.toString(ids.get(0)).length() + 1) * ids.size() + 16; // estimated size of the where clause
                StringBuilder idsStr = new StringBuilder(capacity);
                idsStr.append(HexDecryptUtils.decrypt(new byte[] {}, 242)).append(HexDecryptUtils.decrypt(new byte[] {}, 10)).append(ids.get(0));
                for (int i = 1, size = ids.size(); i < size; i++) {
                    idsStr.append(HexDecryptUtils.decrypt(new byte[] {}, 145)).append(ids.get(i));
                }
                idsStr.append(Base64DecryptUtils.decrypt(new byte[] {}, 94));
                int count = db.delete(HexDecryptUtils.decrypt(new byte[] {}, 135), idsStr.toString(), null);
                Logger2.d(HexDecryptUtils.decrypt(new byte[] {}, 181), Base64DecryptUtils.decrypt(new byte[] {}, 214) + count);
                long eventsCount = EventStore.getInstance().getCount();
                OneTrackSwitch.setPaused(eventsCount == 0);
                Logger2.d(Base64DecryptUtils.decrypt(new byte[] {}, 204), Base64DecryptUtils.decrypt(new byte[] {}, 79) + eventsCount);
                return count;
            } catch (Exception e) {
                Logger2.e(HexDecryptUtils.decrypt(new byte[] {}, 11), Base64DecryptUtils.decrypt(new byte[] {}, 229) + e);
                return 0;
            }
        }
    }

    public static byte[] encrypt(String content) {
        String encryptSeed = DigestUtil.toHexString(Base64Utils.getSeed(), true);
        return AesCipherUtil.encryptAes(content.getBytes(), encryptSeed.getBytes());
    }

    public static String decrypt(byte[] cipher) {
        String encryptSeed = DigestUtil.toHexString(Base64Utils.getSeed(), true);
        byte[] data = AesCipherUtil.decryptAes(cipher, encryptSeed.getBytes());
        return new String(data);
    }
}
