package com.vc.intent;

/**
 * EventBus event: a participant's role in the conference changed.
 */
public class EventConferenceRoleNotify {
}
