package com.vc.data.enums;

/**
 * Audio engine. The int code is what the native library receives (InitAudioEngine,
 * SwitchOffAudioEngine). opensl and aaudio run inside the native library, java runs the Java
 * AudioTrack/AudioRecord path, stub plays and records nothing.
 */
public enum AudioEngineType {
    stub(0),
    java(1),
    opensl(2),
    aaudio(3);

    private final int value;

    AudioEngineType(int value) {
        this.value = value;
    }

    public int toInt() {
        return value;
    }

    public boolean isNative() {
        return this == opensl || this == aaudio;
    }

    public boolean isJava() {
        return this == java;
    }

    /**
     * Unknown codes map to opensl, the default engine.
     */
    public static AudioEngineType getType(int value) {
        for (AudioEngineType type : values()) {
            if (type.toInt() == value) {
                return type;
            }
        }
        return opensl;
    }
}
