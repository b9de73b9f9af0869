package com.vc.intent;

import com.vc.data.enums.ConnectionEvents;

/**
 * EventBus event: the connection to the server or the login changed.
 */
public class EventServerConnectionStateChanged {
    private final ConnectionEvents connectEvent;

    public EventServerConnectionStateChanged(ConnectionEvents connectEvent) {
        this.connectEvent = connectEvent;
    }

    public ConnectionEvents getConnectEvent() {
        return connectEvent;
    }
}
