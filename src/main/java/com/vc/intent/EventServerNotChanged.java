package com.vc.intent;

/**
 * EventBus event: the requested server is the one already in use, so no new connection starts.
 */
public class EventServerNotChanged {
}
