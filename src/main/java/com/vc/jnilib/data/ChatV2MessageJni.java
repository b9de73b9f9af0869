package com.vc.jnilib.data;

/**
 * A chat message handed to the native SendChatMessage: sender, text, and the target, either one
 * peer or a conference (group chat).
 */
public class ChatV2MessageJni {
    public final String from;
    public final String text;
    public String targetPeer;
    public String targetConference;

    public ChatV2MessageJni(String from, String text) {
        this.from = from;
        this.text = text;
    }

    public void setTargetPeer(String peerId) {
        this.targetPeer = peerId;
    }

    public void setTargetConference(String conferenceId) {
        this.targetConference = conferenceId;
    }

    @Override
    public String toString() {
        return "ChatV2MessageJni [from=" + from + ", targetPeer=" + targetPeer
                + ", targetConference=" + targetConference + "]";
    }
}
