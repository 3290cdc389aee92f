// Stand-in for Youbora lib6's AppDatabaseSingleton: the SQLite database of offline events, opened
// once init has been called.
package com.npaw.youbora.lib6.persistence;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AppDatabaseSingleton extends SQLiteOpenHelper {
    private static AppDatabaseSingleton instance;

    private AppDatabaseSingleton(Context context) {
        super(context, "youbora_offline.db", null, 1);
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new AppDatabaseSingleton(context.getApplicationContext());
        }
    }

    public static synchronized AppDatabaseSingleton getInstance() {
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE Event (uid INTEGER PRIMARY KEY AUTOINCREMENT, json_events TEXT, "
                + "date_update INTEGER, offline_id INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
