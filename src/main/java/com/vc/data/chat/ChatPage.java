package com.vc.data.chat;

/**
 * An opened chat: a one-to-one chat with peerId, or a group chat with chatId and its name.
 */
public class ChatPage {
    public String peerId;
    public String chatId;
    public String name;

    public ChatPage(String peerId, String chatId, String name) {
        this.peerId = peerId;
        this.chatId = chatId;
        this.name = name;
    }

    public boolean isGroup() {
        return chatId != null && !chatId.isEmpty();
    }

    @Override
    public String toString() {
        return "ChatPage [peerId=" + peerId + ", chatId=" + chatId + ", name=" + name + "]";
    }
}
