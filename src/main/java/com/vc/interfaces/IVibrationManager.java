package com.vc.interfaces;

/**
 * Vibrates the device with a pattern for each kind of signal.
 */
public interface IVibrationManager {

    enum VibrationType {
        EXPERT_MODE_ON, EXPERT_MODE_OFF
    }

    void vibrate(VibrationType type);
    void stopVibrate();
}
