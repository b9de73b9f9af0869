package com.vc.data.enums;

/**
 * Native conference type as GetConferenceType returns it; the ordinal is the native code
 * (0 = a private one-to-one call). Other codes are compared by callers only as "not private".
 */
public enum JniConferenceType {
    CT_PRIVATE
}
