package com.vc.data.enums;

/**
 * Connection state to the server.
 */
public enum ServerState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED
}
