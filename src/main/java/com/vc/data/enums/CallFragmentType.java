package com.vc.data.enums;

/**
 * The fragments of the call screen.
 */
public enum CallFragmentType {
    PLACE_CALL,
    RECEIVE_CALL,
    CONFERENCE_GL_VIEW,
    CARDBOARD_VIEW,
    VOICE_CALL,
    USERS_GRID,
    USERS_ADD_LIST
}
