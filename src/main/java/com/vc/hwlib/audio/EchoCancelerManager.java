package com.vc.hwlib.audio;

import android.media.AudioRecord;
import android.os.Build;

/**
 * The platform's acoustic echo canceller attached to a capture session. initAudioSource must run
 * before isEnabled, setEnabled and release.
 */
public abstract class EchoCancelerManager {

    /**
     * A new manager: the platform effect from API 16, otherwise one that has no effect.
     */
    public static EchoCancelerManager create() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return new EchoCancelerManagerImpl16();
        }
        return new NoEffect();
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
     * Below API 16 there is no echo canceller effect.
     */
    private static final class NoEffect extends EchoCancelerManager {
        @Override
        public void initAudioSource(AudioRecord audioRecord) {
        }

        @Override
        public void initAudioSource(int audioSessionId) {
        }

        @Override
        public boolean isAvailable() {
            return false;
        }

        @Override
        public boolean isUsable() {
            return false;
        }

        @Override
        public boolean isEnabled() {
            return false;
        }

        @Override
        public void setEnabled(boolean enabled) {
        }

        @Override
        public void release() {
        }
    }
}
