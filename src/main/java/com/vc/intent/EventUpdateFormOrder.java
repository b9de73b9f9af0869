package com.vc.intent;

/**
 * EventBus event: the order of the login forms must be updated (for example after a failed start).
 */
public class EventUpdateFormOrder {
}
