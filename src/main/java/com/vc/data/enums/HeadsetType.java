package com.vc.data.enums;

/**
 * Wired plug state: nothing, headphones (no microphone) or a headset (with microphone).
 */
public enum HeadsetType {
    NONE,
    HEADPHONES,
    HEADSET
}
