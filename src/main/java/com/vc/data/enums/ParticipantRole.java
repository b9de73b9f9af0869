package com.vc.data.enums;

/**
 * Conference role of a participant; the ordinal is the native role number (AcceptRole,
 * RejectRole). PR_COMMON is a plain participant.
 */
public enum ParticipantRole {
    PR_COMMON,
    PR_PODIUM,
    PR_REPORTER,
    PR_REMARK;

    /**
     * Native role number to role; unknown numbers map to PR_COMMON.
     */
    public static ParticipantRole getType(int value) {
        if (value >= 0 && value < values().length) {
            return values()[value];
        }
        return PR_COMMON;
    }
}
