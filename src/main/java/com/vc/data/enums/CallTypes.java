package com.vc.data.enums;

/**
 * Kind of a call-history entry; stored by name in the call_type column.
 */
public enum CallTypes {
    INCOMING,
    OUTGOING,
    MISSED
}
