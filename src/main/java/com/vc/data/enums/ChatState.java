package com.vc.data.enums;

/**
 * Chat panel of the call screen: hidden (IDLE) or showing the chat list (SELECT_CHAT).
 */
public enum ChatState {
    IDLE,
    SELECT_CHAT
}
