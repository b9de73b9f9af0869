package com.vc.utils;

import android.os.Looper;

/**
 * Thread helpers.
 */
public class ConcurrencyUtils {

    /**
     * @return true when called on the main (UI) thread
     */
    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
