package com.vc.intent;

/**
 * EventBus event: the user rejected or hung up the call on the call screen.
 */
public class EventCallRejected {
}
