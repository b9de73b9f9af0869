package com.vc.hwlib.audio.ringtone.interfaces;

/**
 * Vibration that accompanies a ringtone. Each vibration repeats until stopVibrate.
 */
public interface IRingtoneVibration {

    void defaultVibration();

    void shortVibration();

    void longVibration();

    /**
     * Vibrates only while the device's sound is off (silent or vibrate ringer mode).
     */
    void vibrateOnlyInTheSilentMode();

    void stopVibrate();
}
