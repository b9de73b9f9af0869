package com.vc.hwlib.audio;

import android.media.AudioRecord;

/**
 * The platform's acoustic echo canceller attached to a capture session. initAudioSource must run
 * before isEnabled, setEnabled and release.
 */
public abstract class EchoCancelerManager {

    /**
     * A new manager with the platform effect (API 16, the minimum).
     */
    public static EchoCancelerManager create() {
        return new EchoCancelerManagerImpl16();
    }

    public abstract void initAudioSource(AudioRecord audioRecord);

    public abstract void initAudioSource(int audioSessionId);

    /**
     * @return true if the platform offers the effect
     */
    public abstract boolean isAvailable();

    /**
     * @return true if the effect can actually be switched on (probed once per process)
     */
    public abstract boolean isUsable();

    public abstract boolean isEnabled();

    public abstract void setEnabled(boolean enabled);

    public abstract void release();
}
