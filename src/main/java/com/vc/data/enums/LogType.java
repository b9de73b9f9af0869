package com.vc.data.enums;

/**
 * Log priorities of the native FileLog, numbered like the NDK's android_LogPriority.
 */
public enum LogType {
    ANDROID_LOG_ERROR(6);

    private final int value;

    LogType(int value) {
        this.value = value;
    }

    public int toInt() {
        return value;
    }
}
