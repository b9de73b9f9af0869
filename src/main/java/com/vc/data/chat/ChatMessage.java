package com.vc.data.chat;

/**
 * A chat message from the chat history. interlocutor is the other party's peer id, chatId the
 * group chat (conference) id for group messages, message the HTML text. The natural order is by
 * time, newest first.
 */
public class ChatMessage implements Comparable<ChatMessage> {
    public long msgId;
    public String interlocutor;
    public String chatId;
    public boolean isMultiRecipient;
    public String message;
    /** ms since the epoch */
    public long time;
    public boolean isInbox;

    public ChatMessage() {
    }

    public ChatMessage(long msgId, String interlocutor, String chatId, boolean isMultiRecipient,
                       String message, long time, boolean isInbox) {
        this.msgId = msgId;
        this.interlocutor = interlocutor;
        this.chatId = chatId;
        this.isMultiRecipient = isMultiRecipient;
        this.message = message;
        this.time = time;
        this.isInbox = isInbox;
    }

    @Override
    public int compareTo(ChatMessage another) {
        if (time == another.time) {
            return 0;
        }
        return time > another.time ? -1 : 1;
    }

    @Override
    public String toString() {
        return "ChatMessage [msgId=" + msgId + ", interlocutor=" + interlocutor + ", chatId=" + chatId
                + ", isMultiRecipient=" + isMultiRecipient + ", time=" + time + ", isInbox=" + isInbox + "]";
    }
}
