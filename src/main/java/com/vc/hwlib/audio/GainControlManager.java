package com.vc.hwlib.audio;

import android.media.AudioRecord;

/**
 * The platform's automatic gain control attached to a capture session. initAudioSource must run
 * before isEnabled, setEnabled and release. One manager serves the process; each capture attaches
 * it to its own session.
 */
public abstract class GainControlManager {

    public static GainControlManager getInstance() {
        return SingletonHolder.HOLDER_INSTANCE;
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

    /**
     * The platform effect (API 16, the minimum).
     */
    private static class SingletonHolder {
        public static final GainControlManager HOLDER_INSTANCE = new GainControlManagerImpl16();
    }
}
