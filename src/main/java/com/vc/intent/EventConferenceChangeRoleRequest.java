/*
 * Carries a peer id and a requested role in final fields set once by the constructor; the two
 * getters return them unchanged, with no null check.
 */
package com.vc.intent;

import com.vc.data.enums.ParticipantRole;

/**
 * EventBus event: a participant asks for another role.
 */
public class EventConferenceChangeRoleRequest {
    private final String peerId;
    private final ParticipantRole role;

    public EventConferenceChangeRoleRequest(String peerId, ParticipantRole role) {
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
