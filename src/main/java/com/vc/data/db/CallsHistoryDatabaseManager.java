package com.vc.data.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import com.vc.app.App;
import com.vc.data.contacts.MyProfile;
import com.vc.data.enums.CallHistoryRow;
import com.vc.data.enums.CallTypes;
import com.vc.data.enums.NotifyVisibilityType;
import com.vc.interfaces.ICallHistoryDatabaseManager;
import com.vc.utils.db.QueryBuilder;
import com.vc.videochat.R;

import static com.vc.data.db.CallsHistoryDatabaseOpenHelper.*;

/**
 * Reads and writes the call history (the table that CallHistoryProvider serves) of the signed-in
 * user. Holds no state: every call goes to the shared database helper.
 */
public class CallsHistoryDatabaseManager implements ICallHistoryDatabaseManager {

    private static final String ORDER_NEWEST_FIRST = CALL_TIME + " DESC";

    /**
     * Adds a call of the signed-in user; an unread call stays marked for the app and the status
     * bar until it is read.
     */
    @Override
    public void addCall(CallTypes callType, String peerId, String peerName, String peerDisplayName, long tsInMs, boolean read) {
        ContentValues values = new ContentValues();
        values.put(CALL_TYPE, callType.name());
        values.put(MY_USER_ID, MyProfile.getMyId());
        values.put(USER_ID, peerId);
        values.put(USER_NAME, peerName);
        values.put(DISPLAY_NAME, peerDisplayName);
        values.put(CALL_TIME, tsInMs);
        values.put(NOTIFY_TYPE, (read ? NotifyVisibilityType.NONE : NotifyVisibilityType.APP_AND_STATUS_BAR).name());
        getDatabase().insert(TABLE_CALLS, null, values);
        notifyChange();
    }

    /**
     * Adds count copies of one call, 1 ms apart; toBeUpdated leaves them unread.
     */
    @Override
    public void multipleAddCallTest(int count, CallTypes callType, String peerId, String peerName, String displayName,
                                    long tsInMs, boolean toBeUpdated) {
        for (int i = 0; i < count; i++) {
            addCall(callType, peerId, peerName, displayName, tsInMs + i, !toBeUpdated);
        }
    }

    /**
     * The ids (newest first) of the user's calls whose notify_type is one of the filter values
     * (NotifyVisibilityType names); all of the user's calls for a null or empty filter.
     */
    @Override
    public Cursor getCallsHistoryIds(String shortName, String[] notificationsFilter) {
        String[] args = ownerArgs(shortName, notificationsFilter);
        return getDatabase().query(TABLE_CALLS, new String[]{ID}, ownerSelection(notificationsFilter), args,
                null, null, ORDER_NEWEST_FIRST);
    }

    /**
     * Counts the rows matching the selection where countColumn is not null.
     */
    @Override
    public int getCallsHistoryCount(String whereClause, String[] selectionArgs, CallHistoryRow countColumn) {
        String sql = "SELECT COUNT(" + countColumn.getColumnName() + ") FROM " + TABLE_CALLS
                + (TextUtils.isEmpty(whereClause) ? "" : " WHERE " + whereClause);
        Cursor cursor = getDatabase().rawQuery(sql, selectionArgs);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    @Override
    public int getCallsHistoryCount(String shortName, String[] notificationsFilter) {
        return getCallsHistoryCount(ownerSelection(notificationsFilter), ownerArgs(shortName, notificationsFilter),
                CallHistoryRow.ID);
    }

    @Override
    public Cursor getCallsHistoryRow(String[] projection, long rowId) {
        return getDatabase().query(TABLE_CALLS, projection, ID + " = ?", new String[]{String.valueOf(rowId)},
                null, null, null);
    }

    /**
     * Newest first; maxRows of 0 or less means no limit.
     */
    @Override
    public Cursor getCallsHistoryRow(String[] projection, String selection, String[] selectionArgs, int maxRows) {
        return getDatabase().query(TABLE_CALLS, projection, selection, selectionArgs, null, null, ORDER_NEWEST_FIRST,
                maxRows > 0 ? String.valueOf(maxRows) : null);
    }

    private static String ownerSelection(String[] notificationsFilter) {
        String selection = MY_USER_ID + " = ?";
        if (notificationsFilter != null && notificationsFilter.length > 0) {
            selection += " AND " + QueryBuilder.createInStatement(NOTIFY_TYPE, notificationsFilter.length);
        }
        return selection;
    }

    /**
     * The arguments of a selection by owner and notify type: the owner, then the filter values.
     */
    static String[] ownerArgs(String shortName, String[] notificationsFilter) {
        int filterLength = notificationsFilter != null ? notificationsFilter.length : 0;
        String[] args = new String[1 + filterLength];
        args[0] = shortName;
        if (filterLength > 0) {
            System.arraycopy(notificationsFilter, 0, args, 1, filterLength);
        }
        return args;
    }

    private static SQLiteDatabase getDatabase() {
        return CallsHistoryDatabaseOpenHelper.getInstance(App.getAppContext()).getWritableDatabase();
    }

    private static void notifyChange() {
        notifyChange(R.string.uri_content_call, TABLE_CALLS);
    }

    /**
     * Tells the observers of a provider's table (its content uri string and table name) that it changed.
     */
    static void notifyChange(int contentUriId, String table) {
        Context context = App.getAppContext();
        context.getContentResolver().notifyChange(
                Uri.parse(context.getString(contentUriId, context.getPackageName(), table)), null);
    }
}
