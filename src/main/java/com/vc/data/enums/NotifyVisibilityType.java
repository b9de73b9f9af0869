package com.vc.data.enums;

/**
 * Where an unread chat message or call is still shown as new: nowhere, only inside the app, or
 * inside the app and in the status bar.
 */
public enum NotifyVisibilityType {
    NONE,
    APP_ONLY,
    APP_AND_STATUS_BAR
}
