package com.vc.data.enums;

/**
 * Result of the first probe of a platform audio effect (echo canceller, gain control):
 * NOT_CHECKED until probed, then OK or BROKEN.
 */
public enum FirstAudioEffectCheckState {
    NOT_CHECKED,
    OK,
    BROKEN
}
