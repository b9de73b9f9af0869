package com.vc.interfaces;

import android.app.Activity;
import android.net.Uri;

/**
 * Behaviour the embedding application may change.
 */
public interface AppCustomizableBehavior {
    /**
     * @return true when the link was taken as an action of the SDK
     */
    boolean handleUrl(Activity activity, Uri uri);

    /**
     * @return the sound of chat notifications, or null for none
     */
    Uri getChatNotificationSound();
}
