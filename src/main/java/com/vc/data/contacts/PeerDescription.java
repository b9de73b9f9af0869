package com.vc.data.contacts;

/**
 * An entry of the user's contact list. The native library fills these in UpdateContactList.
 */
public class PeerDescription {
    public String id;
    public String displayName;
    public int status;

    public PeerDescription() {
    }

    public PeerDescription(String id, String displayName, int status) {
        this.id = id;
        this.displayName = displayName;
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * The presence status, a PeerStatus code.
     */
    public int getStatus() {
        return status;
    }

    @Override
    public String toString() {
        return "PeerDescription [id=" + id + ", displayName=" + displayName + ", status=" + status + "]";
    }
}
