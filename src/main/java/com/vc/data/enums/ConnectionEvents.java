package com.vc.data.enums;

/**
 * Server connection events carried by EventServerConnectionStateChanged.
 */
public enum ConnectionEvents {
    CONNECTED,
    SERVER_UNAVAILABLE,
    LOGIN_FILED
}
