package com.vc.intent;

/**
 * EventBus event: the avatar of a peer changed.
 */
public class EventPictureUpdated {
    private final String peerId;

    public EventPictureUpdated(String peerId) {
        this.peerId = peerId;
    }

    public String getPeerId() {
        return peerId;
    }
}
