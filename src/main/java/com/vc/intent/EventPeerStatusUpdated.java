package com.vc.intent;

/**
 * EventBus event: the presence status of a peer changed.
 */
public class EventPeerStatusUpdated {
    private final String peerId;

    public EventPeerStatusUpdated(String peerId) {
        this.peerId = peerId;
    }

    public String getPeerId() {
        return peerId;
    }
}
