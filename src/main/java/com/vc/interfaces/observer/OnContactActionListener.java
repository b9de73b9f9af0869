package com.vc.interfaces.observer;

/**
 * Actions the user starts on a contact.
 */
public interface OnContactActionListener {
    void makeCall(String peerId);
    void showProfile(String peerId);
    void showCallHistory(String peerId);
    /**
     * Either id may be empty: a peer chat has no room id, a conference chat no scene id.
     */
    void showChat(String sceneId, String roomId);
}
