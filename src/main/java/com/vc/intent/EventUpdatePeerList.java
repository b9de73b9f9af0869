package com.vc.intent;

/**
 * EventBus event: a participant joined or left the conference.
 */
public class EventUpdatePeerList {
}
