package com.vc.utils.txt;

import com.vc.app.App;

/**
 * Fills the app's name into a string resource whose first placeholder (%1$s) is that name.
 */
public class AppName {

    private AppName() {
    }

    /**
     * @param resId a string resource whose %1$s is the app name
     * @param args  the values of the placeholders that follow (%2$s …)
     */
    public static String format(int resId, Object... args) {
        Object[] all = new Object[args.length + 1];
        all[0] = App.getName();
        System.arraycopy(args, 0, all, 1, args.length);
        return App.getAppContext().getString(resId, all);
    }
}
