package com.vc.data.enums;

/**
 * Result codes of JoinConference: JOIN_OK when the request went out, INVALID_CONFERENCE when the
 * conference id is not valid.
 */
public enum CallRejectCause {
    JOIN_OK(0),
    INVALID_CONFERENCE(1);

    private final int value;

    CallRejectCause(int value) {
        this.value = value;
    }

    public int toInt() {
        return value;
    }

    /**
     * Unknown codes map to INVALID_CONFERENCE: any code but JOIN_OK means the join failed.
     */
    public static CallRejectCause getType(int value) {
        for (CallRejectCause type : values()) {
            if (type.toInt() == value) {
                return type;
            }
        }
        return INVALID_CONFERENCE;
    }
}
