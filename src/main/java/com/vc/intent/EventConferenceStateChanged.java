package com.vc.intent;

/**
 * EventBus event: the conference state changed; it may be an error state.
 */
public class EventConferenceStateChanged {
}
