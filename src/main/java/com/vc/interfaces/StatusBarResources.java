package com.vc.interfaces;

/**
 * The icons of the status-bar notifications: a small icon and a large (bitmap) icon for each kind
 * of notification.
 */
public interface StatusBarResources {

    enum StatusBarResource {
        IN_CONFERENCE, WARNING, NEW_CONTACT_ADDED, MSG
    }

    int getIconId(StatusBarResource resource);
    int getBigIconId(StatusBarResource resource);
}
