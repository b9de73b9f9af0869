/*
 * Implements IVibrationManager as one shared instance whose vibrate and stopVibrate do nothing,
 * for any vibration type including null.
 */
package com.vc.security;

import com.vc.interfaces.IVibrationManager;

public class VibrationManagerFake implements IVibrationManager {

    public static VibrationManagerFake getInstance() {
        return SingletonHolder.HOLDER_INSTANCE;
    }

    @Override
    public void vibrate(VibrationType type) {

    }

    @Override
    public void stopVibrate() {

    }

    private static class SingletonHolder {
        public static final VibrationManagerFake HOLDER_INSTANCE = new VibrationManagerFake();
    }
}
