package com.vc.intent;

/**
 * EventBus event: a participant asks to record the conversation.
 */
public class EventRecordRequestReceived {
    private final String fromPeerId;

    public EventRecordRequestReceived(String fromPeerId) {
        this.fromPeerId = fromPeerId;
    }

    public String getFromPeerId() {
        return fromPeerId;
    }
}
