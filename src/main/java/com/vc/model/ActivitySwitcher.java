package com.vc.model;

/**
 * Names the screens the SDK can open; App.getActivity maps each to its activity class.
 */
public class ActivitySwitcher {

    public enum ActivityType {
        CALL,
        PERMISSIONS,
        CHAT,
        CONTACT_TABS,
        USER_PROFILE,
        LOGIN
    }
}
