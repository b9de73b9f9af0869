package com.vc.intent;

/**
 * EventBus event: a user asks to enter the conference.
 */
public class EventConferenceEntryRequest {
    private final String peerId;

    public EventConferenceEntryRequest(String peerId) {
        this.peerId = peerId;
    }

    public String getPeerId() {
        return peerId;
    }
}
