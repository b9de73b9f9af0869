/*
 * Plays short vibration patterns chosen by VibrationType. The instance method maps a type to a
 * fixed off/on pattern and passes it to the static vibrate, which checks for a vibrator and picks
 * the platform call for the API level. stopVibrate cancels what is playing. A missing permission
 * is caught as SecurityException and only logged, in both play and cancel.
 */
package com.vc.hwlib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;

import com.vc.app.App;
import com.vc.interfaces.IVibrationManager;

/**
 * Short feedback vibrations of the device vibrator. Needs the VIBRATE permission.
 */
public class VibrationManager implements IVibrationManager {

    private static final String TAG = VibrationManager.class.getSimpleName();
    private static final boolean PRINT_LOG = false;

    /**
     * Off/on pairs in ms, played once: turning expert mode on buzzes twice, turning it off once.
     */
    private static final long[] PATTERN_EXPERT_MODE_ON = {0, 100, 100, 100};
    /**
     * Waits 0 ms, then buzzes for 250 ms.
     */
    private static final long[] PATTERN_EXPERT_MODE_OFF = {0, 250};

    public static VibrationManager getInstance() {
        return SingletonHolder.HOLDER_INSTANCE;
    }

    private VibrationManager() {
    }

    @Override
    public void vibrate(VibrationType type) {
        // A null type does nothing.
        if (type == null) {
            return;
        }
        final long[] pattern;
        switch (type) {
            case EXPERT_MODE_ON:
                pattern = PATTERN_EXPERT_MODE_ON;
                break;
            case EXPERT_MODE_OFF:
                pattern = PATTERN_EXPERT_MODE_OFF;
                break;
            default:
                // Types without a pattern return without vibrating.
                return;
        }
        // -1 plays the pattern once with no repeat.
        vibrate(pattern, -1);
    }

    @SuppressLint("MissingPermission")
    @Override
    public void stopVibrate() {
        final Vibrator vibrator = getVibrator();
        if (vibrator != null) {
            try {
                // cancel stops any vibration this app started, including one set to repeat.
                vibrator.cancel();
            } catch (SecurityException e) {
                Log.e(TAG, "No permission to cancel vibration");
            }
        }
    }

    /**
     * Plays the pattern on the vibrator, if there is one.
     *
     * @param repeat index in the pattern to repeat from, or -1 to play it once
     */
    @SuppressLint("MissingPermission")
    public static void vibrate(long[] pattern, int repeat) {
        final Vibrator vibrator = getVibrator();
        // Devices with no vibrator hardware return here without trying.
        if (vibrator == null || !vibrator.hasVibrator()) {
            return;
        }
        if (PRINT_LOG) Log.i(TAG, "vibrate pattern of " + pattern.length + " repeat " + repeat);
        try {
            // From API 26 the pattern goes through VibrationEffect; earlier versions take the raw
            // pattern and repeat index.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createWaveform(pattern, repeat));
            } else {
                vibrator.vibrate(pattern, repeat);
            }
        } catch (SecurityException e) {
            Log.e(TAG, "No permission to vibrate");
        }
    }

    private static Vibrator getVibrator() {
        // Looked up from the application context on each call.
        return (Vibrator) App.getAppContext().getSystemService(Context.VIBRATOR_SERVICE);
    }

    private static class SingletonHolder {
        public static final VibrationManager HOLDER_INSTANCE = new VibrationManager();
    }
}
