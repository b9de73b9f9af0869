package com.vc.model;

import com.vc.data.enums.ParticipantRole;

/**
 * A participant's role in a conference. The native GetRoleInfo fills {@code role} in place.
 */
public class Participant {
    public final String sId;
    public final String peerId;
    /** the ParticipantRole number */
    public int role;

    public Participant(String sId, String peerId) {
        this.sId = sId;
        this.peerId = peerId;
    }

    public ParticipantRole getRole() {
        return ParticipantRole.getType(role);
    }

    @Override
    public String toString() {
        return "Participant [sId=" + sId + ", peerId=" + peerId + ", role=" + getRole() + "]";
    }
}
