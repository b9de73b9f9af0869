/*
 * Call history store that keeps nothing: adding calls has no effect, counts are 0, cursor queries
 * return null and list queries return a new empty list. One shared instance comes from getInstance
 * through a nested holder class.
 */
package com.vc.security;

import android.database.Cursor;

import com.vc.data.enums.CallHistoryRow;
import com.vc.data.enums.CallTypes;
import com.vc.interfaces.ICallHistoryDatabaseManager;

import java.util.ArrayList;

public class CallsHistoryDatabaseManagerFake implements ICallHistoryDatabaseManager {

    public static CallsHistoryDatabaseManagerFake getInstance() {
        return SingletonHolder.HOLDER_INSTANCE;
    }

    @Override
    public void addCall(CallTypes call_type, String peer_id, String peer_name, String peer_display_name, long ts_in_ml_sec, boolean read) {

    }

    @Override
    public void multipleAddCallTest(int count, CallTypes pCallType, String pPeerId, String pPeerName, String pDisplayName, long tsInMlSec, boolean toBeUpdated) {

    }

    @Override
    public Cursor getCallsHistoryIds(String shortName, String[] notificationsFilter) {
        // Callers get null, not an empty Cursor, so they must null-check before moving or closing
        // it.
        return null;
    }

    @Override
    public int getCallsHistoryCount(final String whereClause, final String[] selectionArgs, final CallHistoryRow countColumn) {
        return 0;
    }

    @Override
    public int getCallsHistoryCount(String shortName,
                                    String[] notificationsFilter) {
        return 0;
    }

    @Override
    public Cursor getCallsHistoryRow(final String[] projection, final long row_id) {
        return null;
    }

    @Override
    public Cursor getCallsHistoryRow(final String[] projection, final String selection, final String[] selectionArgs, final int maxRows) {
        return null;
    }

    /**
     * A new empty list each time, so no peer is ever reported as missed.
     */
    public ArrayList<String> getMissedPeers(String shortName) {
        return new ArrayList<String>();
    }

    public void markAllCallsAsReaded() {

    }

    public void clearUserCallHistory(String shortName) {

    }

    public void clearAllUsersCallHistory() {

    }

    public void clearMissedFromUser(String peerId) {

    }

    private static class SingletonHolder {
        /**
         * Created by the JVM once, on first access to the holder, so getInstance always returns
         * this same object.
         */
        public static final CallsHistoryDatabaseManagerFake HOLDER_INSTANCE = new CallsHistoryDatabaseManagerFake();
    }
}
