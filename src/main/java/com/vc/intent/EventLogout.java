package com.vc.intent;

/**
 * EventBus event: the user is logged out.
 */
public class EventLogout {
}
