/*
 * Chat history store that records nothing and returns fixed empty results. Writes, opening,
 * closing and deleting do nothing, counts are 0, and cursor queries return null. Most list queries
 * return a new empty list. The shared instance is created lazily by a nested holder class and
 * returned by getInstance.
 */
package com.vc.security;

import android.database.Cursor;

import com.vc.data.chat.ChatMessage;
import com.vc.data.chat.ChatPage;
import com.vc.data.enums.NotifyVisibilityType;
import com.vc.interfaces.IChatHistoryDatabaseManager;

import java.util.ArrayList;
import java.util.List;

public class ChatHistoryDatabaseManagerFake implements IChatHistoryDatabaseManager {

    public static ChatHistoryDatabaseManagerFake getInstance() {
        return SingletonHolder.HOLDER_INSTANCE;

    }

    @Override
    public void addMsgToHistory(String shortName, String peerId, String msgText, Long msgId, boolean isInbox, boolean isWaited, boolean isStateChanged, boolean isBuzzed, String ts) {

    }

    @Override
    public Cursor getChatHistoryRow(final String[] projection, final long row_id) {
        // All three getChatHistoryRow overloads return null instead of a Cursor, so callers must
        // check for null before reading rows.
        return null;
    }

    @Override
    public Cursor getChatHistoryRow(final String[] projection, final String selection, final String[] selectionArgs, final int maxRows) {
        return null;
    }

    @Override
    public Cursor getChatHistoryRow(final String[] projection, final String selection, final String[] selectionArgs, final int
            maxRows, boolean distinct) {
        return null;
    }

    @Override
    public void multipleAddMsgTest(int count, String shortName, String peerId, String msgText, long msgId, boolean isInbox) {

    }

    @Override
    public void markMessagesAsSend(String shortName) {

    }

    @Override
    public ArrayList<ChatMessage> getNotSendMessages(String shortName) {
        return new ArrayList<ChatMessage>();
    }

    @Override
    public int setChatBuzzed(final String peerId, boolean value) {
        // Returns 0 whatever peerId or value is passed; markChatAsRead below does the same.
        return 0;
    }

    @Override
    public ArrayList<ChatPage> getOpenedChats(String shortName, int networkLocationProtection, boolean canTakePhoto) {
        // The filter arguments are ignored; the result is always a new empty list, so no chat is
        // ever returned as opened.
        return new ArrayList<ChatPage>();
    }

    @Override
    public void deleteChat(String shortName, ChatPage chatPage) {

    }
    @Override
    public void closeChat(String shortName, ChatPage chatPage) {

    }

    @Override
    public void openChat(String shortName, String peerId, String peerName, String avatarUrl) {

    }

    @Override
    public void openChat(String shortName, String peerId) {

    }
    @Override
    public ArrayList<ChatMessage> getMessages(String shortName, List<String> msgIds, List<String> messageIds) {
        return new ArrayList<ChatMessage>();
    }

    @Override
    public Cursor getMsgsIds(String shortName, String[] notificationsFilter) {
        return null;
    }

    @Override
    public int getMsgsCount(String shortName, String[] notificationsFilter) {
        // Together with getMsgsIds returning null, message queries report nothing stored for any
        // user.
        return 0;
    }

    @Override
    public void deleteAllChats(String shortName) {

    }


    public int getUnreadPeerMsgsCount(String shortName, String peerId) {
        return 0;
    }

    @Override
    public void closeAllChats(String shortName) {

    }

    @Override
    public List<ChatPage> closeEmptyChatPages(String shortName, List<ChatPage> savedChatPages) {
        // Unlike the other list queries, this returns null, not an empty list and not the
        // savedChatPages passed in; callers must handle null.
        return null;
    }

    @Override
    public ArrayList<ChatMessage> getNotifyMessages(String shortName, NotifyVisibilityType notifyType) {
        return new ArrayList<>();
    }

    @Override
    public ArrayList<ChatMessage> getGroupNotifyMessages(String shortName, NotifyVisibilityType notifyType) {
        return new ArrayList<>();
    }


    @Override
    public int markChatAsRead(final String userId, ChatPage chatPage) {
        return 0;
    }

    @Override
    public ArrayList<String> getUnreadPeers(String shortName, boolean isOpened) {
        // A new empty list for both values of isOpened.
        return new ArrayList<String>();
    }

    @Override
    public ArrayList<String> getBuzzPeers(String shortName) {
        return new ArrayList<String>();
    }

    @Override
    public void saveOpenedChats(String shortName, List<ChatPage> openedChats) {

    }

    private static class SingletonHolder {
        /**
         * Built once, on the first getInstance call, when the JVM initializes the holder class.
         */
        public static final ChatHistoryDatabaseManagerFake HOLDER_INSTANCE = new ChatHistoryDatabaseManagerFake();
    }
}
