package com.vc.model;

import com.vc.app.App;

/**
 * Small queries about the app as a whole.
 */
public class AppUtils {

    private AppUtils() {
    }

    /**
     * True while one of the app's activities is in the foreground.
     */
    public static boolean isAppOnForeground() {
        return App.isAppForeground();
    }
}
