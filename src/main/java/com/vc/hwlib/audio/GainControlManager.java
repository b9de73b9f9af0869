package com.vc.hwlib.audio;

import android.media.AudioRecord;
import android.os.Build;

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
     * The platform effect from API 16, otherwise one that has no effect.
     */
    private static class SingletonHolder {
        public static final GainControlManager HOLDER_INSTANCE = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                ? new GainControlManagerImpl16() : new NoEffect();
    }

    /**
     * Below API 16 there is no gain control effect.
     */
    private static final class NoEffect extends GainControlManager {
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
