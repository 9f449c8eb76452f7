/*
 * SQLiteOpenHelper for a database opened at version 1: on first open, onCreate runs one SQL
 * statement and writes a log line, and onUpgrade does nothing, so the schema stays as created.
 */
package com.xiaomi.onetrack.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.android.lib.string.decrypt.Base64DecryptUtils;
import com.android.lib.string.decrypt.HexDecryptUtils;

public class EventDatabaseHelper extends SQLiteOpenHelper {
    public static final String TAG = null;
    public static final String TABLE_EVENTS = null;
    public static final String COLUMN_ID = null;
    public static final String COLUMN_DATA = null;
    public static final String COLUMN_TIME = null;
    public static final String COLUMN_STATUS = null;
    public static final String COLUMN_EXTRA = null;
    public static final String COLUMN_KEY = null;
    private static final String TABLE_CONFIG = null;
    private static final int DATABASE_VERSION = 1;

    public EventDatabaseHelper(Context context) {
        // The null factory selects the default cursor factory; onUpgrade would only be called if a
        // higher version number were passed here.
        super(context, Base64DecryptUtils.decrypt(new byte[]{}, 147), null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper calls onCreate once, when the database does not exist yet, inside its
        // own transaction; a failing statement leaves the database uncreated.
        db.execSQL(HexDecryptUtils.decrypt(new byte[]{}, 176));
        Log.d(Base64DecryptUtils.decrypt(new byte[]{}, 244), HexDecryptUtils.decrypt(new byte[]{}, 134));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
