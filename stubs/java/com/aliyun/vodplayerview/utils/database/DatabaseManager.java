// Stand-in for the Aliyun player view kit's download database (not served): a small SQLite table
// of download records, each kept as a key and a JSON text.
package com.aliyun.vodplayerview.utils.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DatabaseManager {
    private static final String DB_NAME = "aliyun_download.db";
    private static final String TABLE = "download_info";
    private static DatabaseManager instance;

    private SQLiteOpenHelper helper;
    private Context application;

    private DatabaseManager() {
    }

    public static synchronized DatabaseManager getInstance() {
        if (instance == null) {
            instance = new DatabaseManager();
        }
        return instance;
    }

    /** Opens (creating when needed) the application's database; later calls keep it. */
    public synchronized void createDataBase(Context context) {
        if (helper != null && context.getApplicationContext() == application) {
            return;
        }
        if (helper != null) {
            helper.close();
        }
        application = context.getApplicationContext();
        helper = new SQLiteOpenHelper(application, DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE " + TABLE + " (key TEXT PRIMARY KEY, info TEXT NOT NULL)");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    /** Inserts the record, or replaces the one with the same key. */
    public synchronized void insertOrReplace(String key, String infoJson) {
        ContentValues values = new ContentValues();
        values.put("key", key);
        values.put("info", infoJson);
        requireHelper().getWritableDatabase()
                .insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** Removes the record with this key. */
    public synchronized void delete(String key) {
        requireHelper().getWritableDatabase().delete(TABLE, "key = ?", new String[]{key});
    }

    /** All stored records, in insertion order. */
    public synchronized List<String> selectAll() {
        List<String> rows = new ArrayList<>();
        Cursor cursor = requireHelper().getReadableDatabase()
                .query(TABLE, new String[]{"info"}, null, null, null, null, "rowid");
        try {
            while (cursor.moveToNext()) {
                rows.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        return rows;
    }

    private SQLiteOpenHelper requireHelper() {
        if (helper == null) {
            throw new IllegalStateException("createDataBase has not been called");
        }
        return helper;
    }
}
