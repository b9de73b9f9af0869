package com.vc.interfaces;

import android.os.Bundle;

import com.vc.hwlib.BatteryHelper;

/**
 * Keeps the battery state taken from the system battery broadcasts.
 */
public interface IBatteryHelper {
    /**
     * @param extras the extras of an ACTION_BATTERY_CHANGED broadcast
     */
    void update(Bundle extras);
    BatteryHelper.BatteryState getState();
}
