/*
 * Owns the call-history SQLite file and defines the column names that other classes use in their
 * queries. getInstance hands out one shared helper per process, and the tables are built from
 * those column constants when the database is first created.
 */
package com.vc.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.vc.utils.db.QueryBuilder;

/**
 * The call-history database: one table, "calls", one row per call.
 */
public class CallsHistoryDatabaseOpenHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "calls_history.db";
    /**
     * Raising this number makes the framework call onUpgrade on existing installs, which erases
     * every stored call.
     */
    private static final int DATABASE_VERSION = 1;

    public static final String TABLE_CALLS = "calls";
    public static final String ID = "_id";
    /** CallTypes name */
    public static final String CALL_TYPE = "call_type";
    /** owner of the history */
    public static final String MY_USER_ID = "my_user_id";
    /** the other party */
    public static final String USER_ID = "user_id";
    public static final String USER_NAME = "user_name";
    public static final String DISPLAY_NAME = "display_name";
    /** ms since the epoch */
    public static final String CALL_TIME = "call_time";
    /** NotifyVisibilityType name: where the call still has to be shown as new */
    public static final String NOTIFY_TYPE = "notify_type";

    /**
     * The holder keeps the instance in a nested class, and getInstance creates it lazily under its
     * lock.
     */
    private static class SingletonHolder {
        private static CallsHistoryDatabaseOpenHelper sInstance;
    }

    /**
     * The method is synchronized so that threads calling at the same time cannot each build a
     * separate helper.
     */
    public static synchronized CallsHistoryDatabaseOpenHelper getInstance(Context context) {
        if (SingletonHolder.sInstance == null) {
            // Keeping the application context prevents the helper from holding on to whatever
            // short-lived context the first caller passed.
            SingletonHolder.sInstance = new CallsHistoryDatabaseOpenHelper(context.getApplicationContext());
        }
        return SingletonHolder.sInstance;
    }

    private CallsHistoryDatabaseOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(QueryBuilder.createTableQuery(true, TABLE_CALLS,
                ID, "INTEGER PRIMARY KEY AUTOINCREMENT",
                CALL_TYPE, "TEXT",
                MY_USER_ID, "TEXT",
                USER_ID, "TEXT",
                USER_NAME, "TEXT",
                DISPLAY_NAME, "TEXT",
                CALL_TIME, "INTEGER",
                NOTIFY_TYPE, "TEXT"));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping before recreating means that onCreate builds the table with the current
        // columns, at the cost of losing all existing rows.
        db.execSQL(QueryBuilder.dropTableQuery(TABLE_CALLS));
        onCreate(db);
    }
}
