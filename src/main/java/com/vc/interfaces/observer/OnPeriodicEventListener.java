package com.vc.interfaces.observer;

/**
 * Told each time a periodic position (for example of an audio track) is reached.
 */
public interface OnPeriodicEventListener {
    void onPeriodicNotification();
}
