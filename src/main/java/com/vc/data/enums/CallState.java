package com.vc.data.enums;

/**
 * State of the call: none, calling out, ringing in, or in the conference.
 */
public enum CallState {
    IDLE,
    PLACE_CALL,
    RECEIVE_CALL,
    CONFERENCE
}
