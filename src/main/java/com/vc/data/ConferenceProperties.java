/*
 * Holds an immutable pairing of a conference type with the number of participants it allows; the
 * constructor fixes both values, and the getters and toString only read them.
 */
package com.vc.data;

import com.vc.data.enums.ConferenceType;

/**
 * A conference mode with the number of participants it allows (GetConferencePeerLimit).
 */
public class ConferenceProperties {
    private final ConferenceType type;
    private final int peerLimit;

    public ConferenceProperties(ConferenceType type, int peerLimit) {
        this.type = type;
        this.peerLimit = peerLimit;
    }

    public ConferenceType getType() {
        return type;
    }

    public int getPeerLimit() {
        return peerLimit;
    }

    @Override
    public String toString() {
        return "ConferenceProperties [type=" + type + ", peerLimit=" + peerLimit + "]";
    }
}
