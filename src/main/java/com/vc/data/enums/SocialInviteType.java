package com.vc.data.enums;

/**
 * Invitation channels listed in the social manifest, keyed by the invitation id. UNKNOWN has the
 * value "", like SocialSettings.SocialNetwork.SocialNetworkType, so unknown and empty ids map to it.
 */
public enum SocialInviteType {
    EMAIL("email"),
    SMS("sms"),
    FACEBOOK("fb"),
    GOOGLE("gl"),
    UNKNOWN("");

    private final String mValue;

    SocialInviteType(String value) {
        mValue = value;
    }

    public static SocialInviteType getType(String id) {
        for (SocialInviteType v : values()) {
            if (v.getValue().equals(id))
                return v;
        }
        return UNKNOWN;
    }

    public String getValue() {
        return mValue;
    }
}
