package com.xiaomi.onetrack.config;

import android.content.ContentValues;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;
import com.xiaomi.onetrack.base.AppContext;
import com.xiaomi.onetrack.executor.WorkerHandler;
import com.xiaomi.onetrack.util.Logger2;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This class provides functions to parse config
 */

public class ConfigManager {
    private static final String TAG = null;
    private ConcurrentHashMap<String, DbRecord> entries = new ConcurrentHashMap<>();
    private ConcurrentHashMap<String, Boolean> dirty = new ConcurrentHashMap<>();
    private EventDatabaseHelper dbHelper;
    private static final int MAX_PERCENT = 100;

    private ConfigManager() {
        Context context = AppContext.getContext();
        dbHelper = new EventDatabaseHelper(context);
    }


    public static ConfigManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public void saveAsync(ArrayList<DbRecord> dbRecords) {
        WorkerHandler.post(new BatchInsertTask(this, dbRecords));
    }

    private void writeEntries(ArrayList<DbRecord> dbRecords) {
        SQLiteDatabase db = null;
        // set when the batch failed, so that closing the transaction logs the matching message
        Exception failure = null;
        try {
            try {
                db = dbHelper.getWritableDatabase();
                db.beginTransaction();
                String selection
                        = HexDecryptUtils.decrypt(new byte[]{}, 157);
                for (DbRecord dbRecord : dbRecords) {
                    ContentValues values = new ContentValues();
                    values.put(HexDecryptUtils.decrypt(new byte[]{}, 122), dbRecord.eventKey);
                    values.put(Base64DecryptUtils.decrypt(new byte[]{}, 47), Long.valueOf(dbRecord.createTime));
                    if (dbRecord.extras != null) {
                        values.put(Base64DecryptUtils.decrypt(new byte[]{}, 175), dbRecord.extras.toString());
                    }
                    if (dbRecord.content != null) {
                        values.put(Base64DecryptUtils.decrypt(new byte[]{}, 254), dbRecord.content);
                    }

                    // 当存在重复数据的时候，更新数据
                    if (DatabaseUtils.queryNumEntries
                            (db, HexDecryptUtils.decrypt(new byte[]{}, 144),
                                    selection, new String[]{dbRecord.eventKey}) > 0) {
                        int count = db.update(Base64DecryptUtils.decrypt(new byte[]{}, 189), values,
                                selection, new String[]{dbRecord.eventKey});
                        Logger2.debug(Base64DecryptUtils.decrypt(new byte[]{}, 219),
                                Base64DecryptUtils.decrypt(new byte[]{}, 207) + count);
                    } else {
                        long id = db.insert(Base64DecryptUtils.decrypt(new byte[]{}, 24), null, values);
                        Logger2.debug(HexDecryptUtils.decrypt(new byte[]{}, 90),
                                HexDecryptUtils.decrypt(new byte[]{}, 6) + id);
                    }
                    dirty.put(dbRecord.eventKey, true);
                }
                db.setTransactionSuccessful();
            } catch (Exception e) {
                failure = e;
                Logger2.error(HexDecryptUtils.decrypt(new byte[]{}, 107)
                        , HexDecryptUtils.decrypt(new byte[]{}, 202), e);
            }
        } catch (Throwable t) {
            // close the transaction before passing the error on
            if (db != null) {
                try {
                    db.endTransaction();
                } catch (Exception e) {
                    Logger2.error(HexDecryptUtils.decrypt(new byte[]{}, 218)
                            , Base64DecryptUtils.decrypt(new byte[]{}, 41) + e);
                }
            }
            throw t;
        }
        if (db == null) {
            return;
        }
        try {
            db.endTransaction();
        } catch (Exception e) {
            if (failure != null) {
                Logger2.error(Base64DecryptUtils.decrypt(new byte[]{}, 100)
                        , Base64DecryptUtils.decrypt(new byte[]{}, 163) + e);
            } else {
                Logger2.error(Base64DecryptUtils.decrypt(new byte[]{}, 61)
                        , Base64DecryptUtils.decrypt(new byte[]{}, 122) + e);
            }
        }
    }

    public static class InstanceHolder {
        private static final ConfigManager INSTANCE = new ConfigManager();

        private InstanceHolder() {
        }

        public static ConfigManager getInstance() {
            return INSTANCE;
        }
    }

    public void removeEntry(String eventName) {
        FutureTask<Void> futureTask = new FutureTask<>(new DeleteEventTask(this, eventName), null);
        WorkerHandler.post(futureTask);
        try {
            futureTask.get();
        } catch (Exception e) {
            e.printStackTrace();
        }
        entries.remove(eventName);
    }

    public String getValue(String name) {
        DbRecord dbRecord = getEntry(name);
        if (dbRecord != null) {
            return dbRecord.content;
        }
        return "";
    }

    public boolean getBoolean(String eventKey, String name, String key, boolean defaultValue) {
        try {
            JSONObject object = findItem(eventKey, name);
            if (object == null) {
                Logger2.debug(HexDecryptUtils.decrypt(new byte[]{}, 225),
                        Base64DecryptUtils.decrypt(new byte[]{}, 2));
                return defaultValue;
            }
            return object.getBoolean(key);
        } catch (Exception e) {
            Logger2.error(HexDecryptUtils.decrypt(new byte[]{}, 77), HexDecryptUtils.decrypt(new byte[]{}, 107)
                    + e.toString());
        }
        return defaultValue;
    }

    public String getExtra(String eventModuleName) {
        DbRecord dbRecord = getEntry(eventModuleName);
        if (dbRecord != null && dbRecord.extras != null) {
            return dbRecord.extras.optString(Base64DecryptUtils.decrypt(new byte[]{}, 103));
        }
        return "";
    }

    public int getInt(String eventModuleName) {
        DbRecord dbRecord = getEntry(eventModuleName);
        if (dbRecord != null && dbRecord.extras != null) {
            return dbRecord.extras.optInt(HexDecryptUtils.decrypt(new byte[]{}, 1));
        }
        return 0;
    }

    public String getString(String eventKey, String name, String key, String defaultValue) {
        try {
            JSONObject jsonObject = findItem(eventKey, name);
            if (jsonObject == null) {
                Logger2.debug(HexDecryptUtils.decrypt(new byte[]{}, 181),
                        Base64DecryptUtils.decrypt(new byte[]{}, 134));
                return defaultValue;
            }
            return jsonObject.getString(key);
        } catch (Exception e) {
            Logger2.error(Base64DecryptUtils.decrypt(new byte[]{}, 34), Base64DecryptUtils.decrypt(new byte[]{}, 70)
                    + e.toString());
        }
        return defaultValue;
    }

    public int getInt(String eventKey, String name, String key, int defaultValue) {
        try {
            JSONObject jsonObject = findItem(eventKey, name);
            if (jsonObject == null) {
                Logger2.debug(HexDecryptUtils.decrypt(new byte[]{}, 44),
                        HexDecryptUtils.decrypt(new byte[]{}, 126));
                return defaultValue;
            }
            return jsonObject.getInt(key);
        } catch (Exception e) {
            Logger2.error(Base64DecryptUtils.decrypt(new byte[]{}, 189), Base64DecryptUtils.decrypt(new byte[]{}, 128)
                    + e.toString());
        }
        return defaultValue;
    }

    public long getLong(String eventKey, String name, String key, long defaultValue) {
        try {
            JSONObject jsonObject = findItem(eventKey, name);
            if (jsonObject == null) {
                Logger2.debug(Base64DecryptUtils.decrypt(new byte[]{}, 168),
                        HexDecryptUtils.decrypt(new byte[]{}, 57));
                return defaultValue;
            }
            return jsonObject.getLong(key);
        } catch (Exception e) {
            Logger2.error(HexDecryptUtils.decrypt(new byte[]{}, 136), Base64DecryptUtils.decrypt(new byte[]{}, 58)
                    + e.toString());
        }
        return defaultValue;
    }

    public double getDouble(String eventKey, String name, String key, double defaultValue) {
        try {
            JSONObject jsonObject = findItem(eventKey, name);
            if (jsonObject == null) {
                Logger2.debug(Base64DecryptUtils.decrypt(new byte[]{}, 17),
                        HexDecryptUtils.decrypt(new byte[]{}, 28));
                return defaultValue;
            }
            return jsonObject.getDouble(key);
        } catch (Exception e) {
            Logger2.error(HexDecryptUtils.decrypt(new byte[]{}, 25), HexDecryptUtils.decrypt(new byte[]{}, 69)
                    + e.toString());
        }
        return defaultValue;
    }

    private JSONObject findItem(String eventModuleName, String eventName) {
        if (TextUtils.isEmpty(eventModuleName) || TextUtils.isEmpty(eventName)) {
            return null;
        }
        try {
            if (entries.get(eventModuleName) == null
                    || dirty.containsKey(eventModuleName) && dirty.get(eventModuleName))
                loadEntry(eventModuleName);
            DbRecord dbRecord = entries.get(eventModuleName);
            if (dbRecord == null || dbRecord.extras == null) return null;
            JSONArray jsonArray = dbRecord.extras.optJSONArray(HexDecryptUtils.decrypt(new byte[]{}, 120));
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    if (TextUtils.equals(eventName, jsonObject.optString(HexDecryptUtils.decrypt(new byte[]{}, 49)))) {
                        if (Logger2.LOGGER) {
                            Logger2.debug(Base64DecryptUtils.decrypt(new byte[]{}, 182), HexDecryptUtils.decrypt(new byte[]{}, 18)
                                    + (jsonObject != null ? jsonObject.toString() : ""));
                        }
                        return jsonObject;
                    }
                }
            }
        } catch (Exception e) {
            Log.e(Base64DecryptUtils.decrypt(new byte[]{}, 223), Base64DecryptUtils.decrypt(new byte[]{}, 177) + e.toString());
        }
        return null;
    }

    public boolean getFlag(String eventModuleName, String flagName) {
        try {
            DbRecord entry = getEntry(eventModuleName);
            if (entry != null && entry.extras != null) {
                if (entry.extras.has(flagName)) {
                    return entry.extras.optBoolean(flagName);
                }
            }
        } catch (Exception e) {
            Logger2.error(HexDecryptUtils.decrypt(new byte[]{}, 234), Base64DecryptUtils.decrypt(new byte[]{}, 231) + e.toString());
        }
        return false;
    }

    public DbRecord getEntry(String eventModuleName) {
        Logger2.debug(Base64DecryptUtils.decrypt(new byte[]{}, 249), HexDecryptUtils.decrypt(new byte[]{}, 63) + eventModuleName);
        if (TextUtils.isEmpty(eventModuleName)) return null;
        Logger2.debug(HexDecryptUtils.decrypt(new byte[]{}, 64), HexDecryptUtils.decrypt(new byte[]{}, 217) + dirty + Base64DecryptUtils.decrypt(new byte[]{}, 8) + entries.get(eventModuleName));
        try {
            if (entries.get(eventModuleName) == null
                    || dirty.containsKey(eventModuleName) && dirty.get(eventModuleName)) {
                loadEntry(eventModuleName);
            }
        } catch (Exception e) {
            Logger2.error(Base64DecryptUtils.decrypt(new byte[]{}, 44), Base64DecryptUtils.decrypt(new byte[]{}, 79) + e.getMessage());
        }
        return entries.get(eventModuleName);
    }

    public static int getPercent(JSONObject configObject) {
        return parsePercent(configObject);
    }

    private static int parsePercent(JSONObject configObject) {
        try {
            int percent = configObject.optInt(Base64DecryptUtils.decrypt(new byte[]{}, 184), MAX_PERCENT);
            return percent >= 0 && percent <= MAX_PERCENT ? percent : MAX_PERCENT;
        } catch (Exception e) {
            Logger2.debug(HexDecryptUtils.decrypt(new byte[]{}, 194),
                    HexDecryptUtils.decrypt(new byte[]{}, 227) + e.getMessage());
        }
        return MAX_PERCENT;
    }

    public long getThreshold(String name, String eventName) {
        if (TextUtils.isEmpty(name)) return MAX_PERCENT;
        try {
            if (entries.get(name) == null) {
                loadEntry(name);
            }
            if (entries.get(name) != null) {
                int pe = getInt(name, eventName, HexDecryptUtils.decrypt(new byte[]{}, 183), -1);
                if (pe == -1) {
                    DbRecord record = entries.get(name);
                    if (record != null) {
                        Logger2.debug(HexDecryptUtils.decrypt(new byte[]{}, 146),
                                HexDecryptUtils.decrypt(new byte[]{}, 255) + record.priority);
                        return record.priority;
                    }
                }
                Logger2.debug(Base64DecryptUtils.decrypt(new byte[]{}, 20),
                        Base64DecryptUtils.decrypt(new byte[]{}, 127) + pe);
                return pe;
            }
        } catch (Exception e) {
            Logger2.error(HexDecryptUtils.decrypt(new byte[]{}, 78), Base64DecryptUtils.decrypt(new byte[]{}, 79) + e.toString());
        }
        Logger2.debug(Base64DecryptUtils.decrypt(new byte[]{}, 0),
                Base64DecryptUtils.decrypt(new byte[]{}, 86));
        return MAX_PERCENT;
    }

    public void loadEntry(String eventModuleName) {
        FutureTask<DbRecord> futureTask = new FutureTask<>(new RecordQueryTask(this, eventModuleName));
        WorkerHandler.post(futureTask);
        try {
            DbRecord record = futureTask.get(5, TimeUnit.SECONDS);
            if (record != null) {
                entries.put(eventModuleName, record);
                dirty.put(eventModuleName, false);
                if (Logger2.LOGGER) {
                    Logger2.debug(Base64DecryptUtils.decrypt(new byte[]{}, 94),
                            HexDecryptUtils.decrypt(new byte[]{}, 29)
                                    + eventModuleName + Base64DecryptUtils.decrypt(new byte[]{}, 92) + record.toString());
                }
            }
        } catch (Exception e) {
            Logger2.error(HexDecryptUtils.decrypt(new byte[]{}, 24),
                    HexDecryptUtils.decrypt(new byte[]{}, 216) + e.toString());
        }
    }

    public static EventDatabaseHelper getDbHelper(ConfigManager configManager) {
        return configManager.dbHelper;
    }

    public static void saveEntries(ConfigManager configManager, ArrayList instance) {
        configManager.writeEntries(instance);
    }
}
