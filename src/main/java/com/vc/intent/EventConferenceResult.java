package com.vc.intent;

/**
 * EventBus event: how a conference started from an external link ended. ExternalSchemeHelperService
 * posts 0 (complete), 1 (not complete or timed out), 2 (busy) or 4 (cancelled).
 */
public class EventConferenceResult {
    private final int result;

    public EventConferenceResult(int result) {
        this.result = result;
    }

    public int getResult() {
        return result;
    }
}
