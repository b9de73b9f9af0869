package com.vc.interfaces;

/**
 * A receiver that registers and unregisters itself.
 */
public interface SimpleBroadcastReceiver {
    void register();
    void unregister();
}
