package com.vc.data.contacts;

/**
 * A participant of the current conference. The native library fills these in
 * UpdateConferencePeerList.
 */
public class PeerConference {
    public String peerId;
    public String displayName;
    /** the ParticipantRole number */
    public int role;

    public PeerConference() {
    }

    public PeerConference(String peerId, String displayName, int role) {
        this.peerId = peerId;
        this.displayName = displayName;
        this.role = role;
    }

    public String getPeerId() {
        return peerId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getRole() {
        return role;
    }

    @Override
    public String toString() {
        return "PeerConference [peerId=" + peerId + ", displayName=" + displayName + ", role=" + role + "]";
    }
}
