/*
 * Battery helper that ignores battery updates and always reports
 * BatteryHelper.BatteryState.DEFAULT_STATE, shared through a lazily created singleton; its public
 * constructor also allows separate instances.
 */
package com.vc.security;

import android.os.Bundle;

import com.vc.hwlib.BatteryHelper;
import com.vc.interfaces.IBatteryHelper;

public class BatteryHelperFake implements IBatteryHelper {

    public static IBatteryHelper getInstance() {
        return SingletonHolder.HOLDER_INSTANCE;
    }

    public BatteryHelperFake() {

    }

    @Override
    public void update(Bundle extras) {

    }

    @Override
    public BatteryHelper.BatteryState getState() {
        return BatteryHelper.BatteryState.DEFAULT_STATE;
    }

    private static class SingletonHolder {
        public static final IBatteryHelper HOLDER_INSTANCE = new BatteryHelperFake();
    }
}
