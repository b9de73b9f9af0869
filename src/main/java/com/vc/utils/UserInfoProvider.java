/*
 * Static answers about the own user and the server link: login state and id come from MyProfile,
 * while connection state and display name are read through App's managers on each call.
 */
package com.vc.utils;

import com.vc.app.App;
import com.vc.data.contacts.MyProfile;

/**
 * Answers the facade's questions about the own user and the server connection.
 */
public class UserInfoProvider {

    private UserInfoProvider() {
    }

    public static boolean isLoggedIn() {
        return MyProfile.isAuthorized();
    }

    public static boolean isConnectedToServer() {
        return App.getManagers().getAppLogic().getConnectionChangesHandler().isConnected();
    }

    public static String getMyId() {
        return MyProfile.getMyId();
    }

    public static String getDisplayName() {
        return App.getManagers().getAppLogic().getJniManager().GetProfileDisplayName();
    }
}
