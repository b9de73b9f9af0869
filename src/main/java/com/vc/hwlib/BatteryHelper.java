/*
 * Turns the extras of the battery broadcast into one BatteryState and keeps it for readers.
 * update() parses and stores the state and getState() returns the last one stored. A single shared
 * instance holds it.
 */
package com.vc.hwlib;

import android.os.BatteryManager;
import android.os.Bundle;
import android.util.Log;

import com.vc.interfaces.IBatteryHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Keeps the battery state, fed with the extras of the battery broadcast (BATTERY_CHANGED).
 */
public class BatteryHelper implements IBatteryHelper {
    private static final String TAG = BatteryHelper.class.getSimpleName();
    private static final boolean PRINT_LOG = false;
    /**
     * At or below this charge, in percent, the battery counts as low.
     */
    private static final int LOW_LEVEL_PERCENT = 15;

    public enum BatteryState {
        /**
         * Nothing known yet about the battery.
         */
        DEFAULT_STATE,
        CHARGING,
        FULL,
        NORMAL,
        LOW
    }

    /**
     * An AtomicReference so a state set by update is seen by getState on another thread.
     */
    private final AtomicReference<BatteryState> mState = new AtomicReference<>(BatteryState.DEFAULT_STATE);

    private static class SingletonHolder {
        public static final BatteryHelper HOLDER_INSTANCE = new BatteryHelper();
    }

    public static BatteryHelper getInstance() {
        return SingletonHolder.HOLDER_INSTANCE;
    }

    private BatteryHelper() {
    }

    @Override
    public void update(Bundle extras) {
        final BatteryState state = parse(extras);
        if (PRINT_LOG) {
            Log.d(TAG, "update state = " + state);
        }
        mState.set(state);
    }

    @Override
    public BatteryState getState() {
        return mState.get();
    }

    private static BatteryState parse(Bundle extras) {
        if (extras == null) {
            return BatteryState.DEFAULT_STATE;
        }
        final int status = extras.getInt(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        // Charging and full are decided before the level, so a charging battery at 5% reports
        // CHARGING, not LOW.
        if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
            return BatteryState.CHARGING;
        }
        if (status == BatteryManager.BATTERY_STATUS_FULL) {
            return BatteryState.FULL;
        }
        final int level = extras.getInt(BatteryManager.EXTRA_LEVEL, -1);
        final int scale = extras.getInt(BatteryManager.EXTRA_SCALE, -1);
        // A missing level or a missing or zero scale gives DEFAULT_STATE and also avoids dividing
        // by zero.
        if (level < 0 || scale <= 0) {
            return BatteryState.DEFAULT_STATE;
        }
        // Integer percent: level 15 of 100 gives 15, LOW; level 31 of 200 gives 3100 / 200 = 15,
        // LOW; level 32 of 200 gives 16, NORMAL.
        return level * 100 / scale <= LOW_LEVEL_PERCENT ? BatteryState.LOW : BatteryState.NORMAL;
    }
}
