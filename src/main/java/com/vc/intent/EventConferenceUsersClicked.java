package com.vc.intent;

/**
 * EventBus event: the participant grid is to be opened or closed.
 */
public class EventConferenceUsersClicked {
}
