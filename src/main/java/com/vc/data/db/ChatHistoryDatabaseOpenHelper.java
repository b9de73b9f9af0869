/*
 * Opens the app's chat-history SQLite database through a single shared helper and defines the
 * names of its two tables and their columns. getInstance creates the helper lazily on first use.
 * SQLiteOpenHelper calls onCreate when the file has no tables yet, and onUpgrade when the stored
 * version is lower than DATABASE_VERSION. Other code reads and writes rows through the public
 * column-name constants.
 */
package com.vc.data.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.vc.utils.db.QueryBuilder;

/**
 * The chat-history database: the messages ("chat_history") and the chats the user keeps open
 * ("chat_pages"). A one-to-one message goes from the sender's id to the receiver's id; a group
 * message goes from the sender's id to the chat id and is marked multi-recipient.
 */
public class ChatHistoryDatabaseOpenHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "chat_history.db";
    /**
     * Raising this number makes the next open run onUpgrade, which deletes every stored message
     * and chat page.
     */
    private static final int DATABASE_VERSION = 1;

    public static final String TABLE_CHAT_HISTORY = "chat_history";
    public static final String ID = "_id";
    /** ms since the epoch */
    public static final String DATE_MESSAGE = "date_message";
    public static final String USERID_FROM = "userid_from";
    public static final String USERID_TO = "userid_to";
    public static final String MESSAGE = "message";
    public static final String OUTGOING = "outgoing";
    public static final String SENT = "sent";
    public static final String ALREADY_READ = "already_read";
    /** NotifyVisibilityType name: where the message still has to be shown as new */
    public static final String NOTIFY_TYPE = "notify_type";
    /** the message id given by the caller */
    public static final String MSG_ID = "msg_id";
    public static final String MULTI_RECIPIENT = "multi_recipient";
    public static final String WAITED = "waited";
    public static final String STATE_CHANGED = "state_changed";
    public static final String BUZZED = "buzzed";

    public static final String TABLE_CHAT_PAGES = "chat_pages";
    public static final String OWNER = "owner";
    public static final String PEER_ID = "peer_id";
    public static final String CHAT_ID = "chat_id";
    public static final String NAME = "name";

    /**
     * Holds the one helper instance; it is assigned only inside the synchronized getInstance, so
     * all callers share one connection pool.
     */
    private static class SingletonHolder {
        private static ChatHistoryDatabaseOpenHelper sInstance;
    }

    /**
     * Synchronized so that two threads making the first call at once still create only one helper.
     */
    public static synchronized ChatHistoryDatabaseOpenHelper getInstance(Context context) {
        if (SingletonHolder.sInstance == null) {
            // The application context is kept instead of the caller's, so the long-lived helper
            // never keeps an activity alive.
            SingletonHolder.sInstance = new ChatHistoryDatabaseOpenHelper(context.getApplicationContext());
        }
        return SingletonHolder.sInstance;
    }

    private ChatHistoryDatabaseOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The flag columns are INTEGER 0/1 and default to 0, so an insert that leaves a flag out
        // stores it as false; the message text likewise defaults to an empty string.
        db.execSQL(QueryBuilder.createTableQuery(true, TABLE_CHAT_HISTORY,
                ID, "INTEGER PRIMARY KEY AUTOINCREMENT",
                DATE_MESSAGE, "INTEGER",
                USERID_FROM, "TEXT NOT NULL",
                USERID_TO, "TEXT NOT NULL",
                MESSAGE, "TEXT NOT NULL DEFAULT ''",
                OUTGOING, "INTEGER NOT NULL DEFAULT 0",
                SENT, "INTEGER NOT NULL DEFAULT 0",
                ALREADY_READ, "INTEGER NOT NULL DEFAULT 0",
                NOTIFY_TYPE, "TEXT",
                MSG_ID, "INTEGER",
                MULTI_RECIPIENT, "INTEGER NOT NULL DEFAULT 0",
                WAITED, "INTEGER NOT NULL DEFAULT 0",
                STATE_CHANGED, "INTEGER NOT NULL DEFAULT 0",
                BUZZED, "INTEGER NOT NULL DEFAULT 0"));
        // If an insert leaves out peer_id or chat_id, that column stores an empty string rather
        // than null.
        db.execSQL(QueryBuilder.createTableQuery(true, TABLE_CHAT_PAGES,
                ID, "INTEGER PRIMARY KEY AUTOINCREMENT",
                OWNER, "TEXT NOT NULL",
                PEER_ID, "TEXT NOT NULL DEFAULT ''",
                CHAT_ID, "TEXT NOT NULL DEFAULT ''",
                NAME, "TEXT"));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // There is no migration: both tables are dropped and then rebuilt empty by onCreate, so
        // any version change loses all rows.
        db.execSQL(QueryBuilder.dropTableQuery(TABLE_CHAT_HISTORY));
        db.execSQL(QueryBuilder.dropTableQuery(TABLE_CHAT_PAGES));
        onCreate(db);
    }
}
