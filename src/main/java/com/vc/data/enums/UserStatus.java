package com.vc.data.enums;

/**
 * Presence status of a user as the native library reports it (GetStatus). The order of the codes
 * follows the presence ladder LOGOFF < ONLINE < BUSY < PUBLIC < VIP_PUBLIC < MULTIHOST.
 */
public enum UserStatus {
    INVALID(-2),
    UNDEFINED(-1),
    LOGOFF(0),
    ONLINE(1),
    BUSY(2),
    PUBLIC(3),
    VIP_PUBLIC(4),
    MULTIHOST(5);

    private final int value;

    UserStatus(int value) {
        this.value = value;
    }

    public int toInt() {
        return value;
    }

    /**
     * Unknown codes map to UNDEFINED.
     */
    public static UserStatus getType(int value) {
        for (UserStatus type : values()) {
            if (type.toInt() == value) {
                return type;
            }
        }
        return UNDEFINED;
    }
}
