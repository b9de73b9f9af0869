package com.vc.data.enums;

/**
 * Start state of the application: INIT before start, NORMAL after a successful library load,
 * CRASH_REPORT when the native library could not be loaded, SUSPENDED after a stop.
 */
public enum AppState {
    INIT,
    NORMAL,
    CRASH_REPORT,
    SUSPENDED
}
