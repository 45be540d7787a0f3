// Stand-in for LitePal (not served): called members only. Models persist for real in the SQLite
// database "litepal.db" (Android's SQLiteOpenHelper); see crud.ModelTable for the mapping.
package org.litepal;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.crud.ModelTable;

import java.util.List;

public class LitePal {

    private static Context appContext;
    private static SQLiteOpenHelper helper;

    /** Opens litepal.db for this application; a new application context reopens it. */
    public static synchronized void initialize(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (app == appContext && helper != null) {
            return;
        }
        if (helper != null) {
            helper.close();
        }
        appContext = app;
        // The database name and version are fixed here; LitePal reads them, and the list of mapped
        // classes, from assets/litepal.xml.
        helper = new SQLiteOpenHelper(app, "litepal.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Tables are created on first use of each model class.
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static synchronized SQLiteDatabase getDatabase() {
        if (helper == null) {
            throw new IllegalStateException("LitePal.initialize(context) has not been called");
        }
        return helper.getWritableDatabase();
    }

    /** All rows of the model's table in id order, or only those with the given ids. */
    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        return ModelTable.of(modelClass).findAll(modelClass, ids);
    }

    /** Deletes the row with this id; returns the number of rows deleted. */
    public static int delete(Class<?> modelClass, long id) {
        return ModelTable.of(modelClass).delete(id);
    }
}
