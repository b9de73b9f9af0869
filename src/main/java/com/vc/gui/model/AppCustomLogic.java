package com.vc.gui.model;

import android.net.Uri;
import android.provider.Settings;

/**
 * The SDK's own link and notification behaviour: it takes links whose scheme is the embedding
 * app's package name (for example {@code com.example.app://call/user}) and plays the system's
 * default notification sound for chat notifications.
 */
public class AppCustomLogic extends com.vc.model.AppCustomLogic {

    public AppCustomLogic() {
    }

    @Override
    protected boolean isNeedHandle(Uri uri) {
        final String scheme = uri.getScheme();
        return scheme != null && scheme.equalsIgnoreCase(getPackageName());
    }

    @Override
    public Uri getChatNotificationSound() {
        return Settings.System.DEFAULT_NOTIFICATION_URI;
    }
}
