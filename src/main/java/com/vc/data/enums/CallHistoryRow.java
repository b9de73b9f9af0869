package com.vc.data.enums;

/**
 * Columns of the call-history table ("calls", see CallHistoryProvider), each with its column name.
 */
public enum CallHistoryRow {
    ID("_id"),
    CALL_TYPE("call_type"),
    MY_USER_ID("my_user_id"),
    USER_ID("user_id"),
    USER_NAME("user_name"),
    CALL_TIME("call_time"),
    NOTIFY_TYPE("notify_type");

    private final String columnName;

    CallHistoryRow(String columnName) {
        this.columnName = columnName;
    }

    public String getColumnName() {
        return columnName;
    }
}
