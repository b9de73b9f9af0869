/*
 * Declares the chat store. Most of its 26 methods take a shortName argument that selects whose
 * data is read or written. The writes add messages, mark them as sent, and open, close, delete or
 * save chat pages. The reads return Cursors, int counts, or lists of ChatMessage, ChatPage or
 * peer-id strings.
 */
package com.vc.interfaces;

import android.database.Cursor;

import com.vc.data.chat.ChatMessage;
import com.vc.data.chat.ChatPage;
import com.vc.data.enums.NotifyVisibilityType;

import java.util.ArrayList;
import java.util.List;

/**
 * Access to the chat-history database: messages and the chat pages a user has open.
 */
public interface IChatHistoryDatabaseManager {
    /**
     * msgId is a boxed Long, so the signature accepts a null id. The timestamp arrives as a
     * String, unlike the millisecond long that call history uses.
     */
    void addMsgToHistory(String shortName, String peerId, String msgText, Long msgId, boolean isInbox, boolean isWaited,
                         boolean isStateChanged, boolean isBuzzed, String ts);
    /**
     * The three getChatHistoryRow overloads go from one row by id, to a selection with a row
     * limit, to the same selection with a distinct flag added.
     */
    Cursor getChatHistoryRow(String[] projection, long rowId);
    Cursor getChatHistoryRow(String[] projection, String selection, String[] selectionArgs, int maxRows);
    Cursor getChatHistoryRow(String[] projection, String selection, String[] selectionArgs, int maxRows, boolean distinct);
    void multipleAddMsgTest(int count, String shortName, String peerId, String msgText, long msgId, boolean isInbox);
    void markMessagesAsSend(String shortName);
    ArrayList<ChatMessage> getNotSendMessages(String shortName);
    int setChatBuzzed(String peerId, boolean value);
    ArrayList<ChatPage> getOpenedChats(String shortName, int networkLocationProtection, boolean canTakePhoto);
    void deleteChat(String shortName, ChatPage chatPage);
    void closeChat(String shortName, ChatPage chatPage);
    /**
     * There are two openChat overloads: one takes only the peer id, and one also supplies the
     * peer's name and avatar URL.
     */
    void openChat(String shortName, String peerId, String peerName, String avatarUrl);
    void openChat(String shortName, String peerId);
    ArrayList<ChatMessage> getMessages(String shortName, List<String> msgIds, List<String> messageIds);
    Cursor getMsgsIds(String shortName, String[] notificationsFilter);
    int getMsgsCount(String shortName, String[] notificationsFilter);
    void deleteAllChats(String shortName);
    void closeAllChats(String shortName);
    List<ChatPage> closeEmptyChatPages(String shortName, List<ChatPage> savedChatPages);
    ArrayList<ChatMessage> getNotifyMessages(String shortName, NotifyVisibilityType notifyType);
    ArrayList<ChatMessage> getGroupNotifyMessages(String shortName, NotifyVisibilityType notifyType);
    int markChatAsRead(String userId, ChatPage chatPage);
    ArrayList<String> getUnreadPeers(String shortName, boolean isOpened);
    ArrayList<String> getBuzzPeers(String shortName);
    void saveOpenedChats(String shortName, List<ChatPage> openedChats);
}
