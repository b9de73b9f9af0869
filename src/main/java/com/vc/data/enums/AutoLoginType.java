package com.vc.data.enums;

/**
 * How the native client may log in again by itself; the int code comes from the native library
 * (JniMethods.GetAutoLoginType).
 */
public enum AutoLoginType {
    NONE(0),
    COOKIE(1);

    private final int value;

    AutoLoginType(int value) {
        this.value = value;
    }

    public int toInt() {
        return value;
    }

    /**
     * Unknown codes map to NONE.
     */
    public static AutoLoginType getType(int value) {
        for (AutoLoginType type : values()) {
            if (type.toInt() == value) {
                return type;
            }
        }
        return NONE;
    }
}
