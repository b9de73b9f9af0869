/*
 * Declares a write that records one call with its type, peer names, millisecond timestamp and read
 * flag, a bulk variant that takes a count, and reads that return a Cursor or an int count.
 */
package com.vc.interfaces;

import android.database.Cursor;

import com.vc.data.enums.CallHistoryRow;
import com.vc.data.enums.CallTypes;

/**
 * Access to the call-history database of the logged-in user.
 */
public interface ICallHistoryDatabaseManager {
    void addCall(CallTypes callType, String peerId, String peerName, String peerDisplayName, long tsInMs, boolean read);
    void multipleAddCallTest(int count, CallTypes callType, String peerId, String peerName, String displayName, long tsInMs, boolean toBeUpdated);
    Cursor getCallsHistoryIds(String shortName, String[] notificationsFilter);
    /**
     * This count overload takes a raw where clause with its selection arguments, and a
     * CallHistoryRow value names the column to count.
     */
    int getCallsHistoryCount(String whereClause, String[] selectionArgs, CallHistoryRow countColumn);
    int getCallsHistoryCount(String shortName, String[] notificationsFilter);
    Cursor getCallsHistoryRow(String[] projection, long rowId);
    Cursor getCallsHistoryRow(String[] projection, String selection, String[] selectionArgs, int maxRows);
}
