/*
 * Turns each ringing vibration choice into one of three fixed patterns started through the static
 * VibrationManager.vibrate, while stopVibrate goes through the VibrationManager instance.
 * vibrateOnlyInTheSilentMode plays the default pattern only when the audio manager reports the
 * silent mode setting or the ringer is in vibrate mode.
 */
package com.vc.hwlib.audio.ringtone.impl;

import android.media.AudioManager;

import com.vc.app.App;
import com.vc.hwlib.VibrationManager;
import com.vc.hwlib.audio.ringtone.interfaces.IRingtoneVibration;
import com.vc.interfaces.IAudioManager;

/**
 * Ringing vibration patterns on the device vibrator. Each pattern is off/on pairs in ms and
 * repeats from its start until stopVibrate.
 */
public class RingtoneVibration implements IRingtoneVibration {

    /**
     * Read as off/on pairs, each array opens with 0 ms off so vibration starts at once; here 1000
     * ms on, then 1000 ms off before the repeat.
     */
    private static final long[] PATTERN_DEFAULT = {0, 1000, 1000};
    private static final long[] PATTERN_SHORT = {0, 300, 700};
    private static final long[] PATTERN_LONG = {0, 2000, 1000};

    @Override
    public void defaultVibration() {
        VibrationManager.vibrate(PATTERN_DEFAULT, 0);
    }

    @Override
    public void shortVibration() {
        VibrationManager.vibrate(PATTERN_SHORT, 0);
    }

    @Override
    public void longVibration() {
        VibrationManager.vibrate(PATTERN_LONG, 0);
    }

    @Override
    public void vibrateOnlyInTheSilentMode() {
        final IAudioManager audio = App.getManagers().getHardware().getAudio();
        if (audio.defineIfSilentModeSetting() || audio.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE) {
            defaultVibration();
        }
    }

    @Override
    public void stopVibrate() {
        VibrationManager.getInstance().stopVibrate();
    }
}
