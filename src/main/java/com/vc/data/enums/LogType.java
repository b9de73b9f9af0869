package com.vc.data.enums;

/**
 * Log priorities of the native FileLog, numbered like the NDK's android_LogPriority.
 */
public enum LogType {
    ANDROID_LOG_UNKNOWN(0),
    ANDROID_LOG_DEFAULT(1),
    ANDROID_LOG_VERBOSE(2),
    ANDROID_LOG_DEBUG(3),
    ANDROID_LOG_INFO(4),
    ANDROID_LOG_WARN(5),
    ANDROID_LOG_ERROR(6),
    ANDROID_LOG_FATAL(7),
    ANDROID_LOG_SILENT(8);

    private final int value;

    LogType(int value) {
        this.value = value;
    }

    public int toInt() {
        return value;
    }

    /**
     * Unknown codes map to ANDROID_LOG_UNKNOWN.
     */
    public static LogType getType(int value) {
        for (LogType type : values()) {
            if (type.toInt() == value) {
                return type;
            }
        }
        return ANDROID_LOG_UNKNOWN;
    }
}
