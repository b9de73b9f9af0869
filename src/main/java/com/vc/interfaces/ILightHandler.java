package com.vc.interfaces;

/**
 * The part of android.os.Handler the SDK uses to run work on its thread, now or later.
 */
public interface ILightHandler {
    boolean post(Runnable r);
    boolean postDelayed(Runnable r, long delayMillis);
    void removeCallbacks(Runnable r);
    /**
     * @param token null removes every pending callback and message
     */
    void removeCallbacksAndMessages(Object token);
}
