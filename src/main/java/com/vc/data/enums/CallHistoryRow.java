/*
 * Lists the call-history columns, each tied to its name from CallsHistoryDatabaseOpenHelper, so
 * callers can choose a column by constant and get the string a query needs.
 */
package com.vc.data.enums;

import com.vc.data.db.CallsHistoryDatabaseOpenHelper;

/**
 * Columns of the call-history table ("calls", see CallHistoryProvider), each with its column name.
 */
public enum CallHistoryRow {
    ID(CallsHistoryDatabaseOpenHelper.ID),
    CALL_TYPE(CallsHistoryDatabaseOpenHelper.CALL_TYPE),
    MY_USER_ID(CallsHistoryDatabaseOpenHelper.MY_USER_ID),
    USER_ID(CallsHistoryDatabaseOpenHelper.USER_ID),
    USER_NAME(CallsHistoryDatabaseOpenHelper.USER_NAME),
    CALL_TIME(CallsHistoryDatabaseOpenHelper.CALL_TIME),
    NOTIFY_TYPE(CallsHistoryDatabaseOpenHelper.NOTIFY_TYPE);

    private final String columnName;

    CallHistoryRow(String columnName) {
        this.columnName = columnName;
    }

    /**
     * Gives the exact column string that CallsHistoryDatabaseOpenHelper uses for this column.
     */
    public String getColumnName() {
        return columnName;
    }
}
