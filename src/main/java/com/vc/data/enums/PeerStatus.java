package com.vc.data.enums;

/**
 * Presence status of a peer, with the same codes as UserStatus (GetStatus).
 */
public enum PeerStatus {
    INVALID(-2),
    UNDEFINED(-1),
    LOGOFF(0),
    ONLINE(1),
    BUSY(2),
    PUBLIC(3),
    VIP_PUBLIC(4),
    MULTIHOST(5);

    private final int value;

    PeerStatus(int value) {
        this.value = value;
    }

    public int toInt() {
        return value;
    }

    /**
     * Unknown codes map to UNDEFINED.
     */
    public static PeerStatus getType(int value) {
        for (PeerStatus type : values()) {
            if (type.toInt() == value) {
                return type;
            }
        }
        return UNDEFINED;
    }
}
