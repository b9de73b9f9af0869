/*
 * Holds a peer id and a role in final fields fixed by the constructor; subscribers read back
 * exactly what the poster passed, nulls included.
 */
package com.vc.intent;

import com.vc.data.enums.ParticipantRole;

/**
 * EventBus event: a participant offers this user another role.
 */
public class EventConferenceRoleOffer {
    private final String peerId;
    private final ParticipantRole role;

    public EventConferenceRoleOffer(String peerId, ParticipantRole role) {
        this.peerId = peerId;
        this.role = role;
    }

    public String getPeerId() {
        return peerId;
    }

    public ParticipantRole getRole() {
        return role;
    }
}
