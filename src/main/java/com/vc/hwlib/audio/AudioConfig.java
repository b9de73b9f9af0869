package com.vc.hwlib.audio;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;
import android.util.Log;

import com.vc.app.App;

/**
 * The platform's audio output facts that the device checks use: low-latency support and the
 * native output rate and buffer. Each getter asks the system when called.
 */
public class AudioConfig {

    private static final String TAG = AudioConfig.class.getSimpleName();

    public static AudioConfig getInstance() {
        return SingletonHolder.HOLDER_INSTANCE;
    }

    private AudioConfig() {
    }

    /**
     * @return true if the device declares the low-latency audio feature
     */
    public boolean getSystemLowLatency() {
        final PackageManager pm = App.getAppContext().getPackageManager();
        return pm != null && pm.hasSystemFeature(PackageManager.FEATURE_AUDIO_LOW_LATENCY);
    }

    /**
     * @return the output sample rate the system mixes at, or -1 if unknown
     */
    public int getSystemOutputSampleRate() {
        return getIntProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE);
    }

    /**
     * @return the system output buffer in frames, or -1 if unknown
     */
    public int getSystemOutputFramesPerBuffer() {
        return getIntProperty(AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER);
    }

    /**
     * Whether the native (OpenSL ES / AAudio) path must not be used on this device, which makes
     * the audio manager fall back to the Java engine. No device is known to need it, so the
     * engine preference alone decides.
     */
    public boolean isNativeAudioBroken() {
        return false;
    }

    private int getIntProperty(String key) {
        // AudioManager.getProperty exists from API 17.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return -1;
        }
        final AudioManager am = (AudioManager) App.getAppContext().getSystemService(Context.AUDIO_SERVICE);
        if (am == null) {
            return -1;
        }
        final String value = am.getProperty(key);
        if (value == null || value.isEmpty()) {
            return -1;
        }
        try {
            final int result = Integer.parseInt(value.trim());
            return result > 0 ? result : -1;
        } catch (NumberFormatException e) {
            Log.w(TAG, "Bad audio property " + key + "=" + value);
            return -1;
        }
    }

    private static class SingletonHolder {
        public static final AudioConfig HOLDER_INSTANCE = new AudioConfig();
    }
}
