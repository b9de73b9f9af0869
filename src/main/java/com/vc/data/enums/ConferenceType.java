package com.vc.data.enums;

/**
 * Conference modes; the int code is the native conference-type code (GetConferenceTypes).
 * UNKNOWN stands for "no or not a known type".
 */
public enum ConferenceType {
    UNKNOWN(-1),
    SYMMETRIC(0),
    ASYMMETRIC(1),
    ROLE(2);

    private final int value;

    ConferenceType(int value) {
        this.value = value;
    }

    public int toInt() {
        return value;
    }

    /**
     * Unknown codes map to UNKNOWN.
     */
    public static ConferenceType getType(int value) {
        for (ConferenceType type : values()) {
            if (type.toInt() == value) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
