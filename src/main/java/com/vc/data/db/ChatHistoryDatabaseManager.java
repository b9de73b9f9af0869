package com.vc.data.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.vc.app.App;
import com.vc.data.chat.ChatMessage;
import com.vc.data.chat.ChatPage;
import com.vc.data.enums.NotifyVisibilityType;
import com.vc.interfaces.IChatHistoryDatabaseManager;
import com.vc.utils.db.QueryBuilder;
import com.vc.videochat.R;

import java.util.ArrayList;
import java.util.List;

import static com.vc.data.db.ChatHistoryDatabaseOpenHelper.*;

/**
 * Reads and writes the chat history (the table that ChatHistoryProvider serves) and the list of
 * opened chats. shortName is the owner's (signed-in user's) peer id. Holds no state: every call
 * goes to the shared database helper.
 */
public class ChatHistoryDatabaseManager implements IChatHistoryDatabaseManager {

    private static final String ORDER_OLDEST_FIRST = DATE_MESSAGE + " ASC";
    /** one-to-one messages received by the owner */
    private static final String INBOX = OUTGOING + " = 0 AND " + MULTI_RECIPIENT + " = 0 AND " + USERID_TO + " = ?";
    /** one-to-one messages sent by the owner */
    private static final String OUTBOX = OUTGOING + " = 1 AND " + MULTI_RECIPIENT + " = 0 AND " + USERID_FROM + " = ?";
    /** the owner's one-to-one messages with one peer: args owner, peer, owner, peer */
    private static final String PEER_CHAT = MULTI_RECIPIENT + " = 0 AND ((" + OUTGOING + " = 0 AND " + USERID_TO + " = ? AND "
            + USERID_FROM + " = ?) OR (" + OUTGOING + " = 1 AND " + USERID_FROM + " = ? AND " + USERID_TO + " = ?))";
    /** the messages of one group chat */
    private static final String GROUP_CHAT = MULTI_RECIPIENT + " = 1 AND " + USERID_TO + " = ?";
    private static final String PAGE = OWNER + " = ? AND " + PEER_ID + " = ? AND " + CHAT_ID + " = ?";
    private static final String GROUP_PAGE = OWNER + " = ? AND " + CHAT_ID + " = ?";

    /**
     * A received message stays marked for the app and the status bar until it is read; a sent one
     * counts as sent unless it waits for sending. ts is the time in ms, now when it is no number.
     */
    @Override
    public void addMsgToHistory(String shortName, String peerId, String msgText, Long msgId, boolean isInbox, boolean isWaited,
                                boolean isStateChanged, boolean isBuzzed, String ts) {
        ContentValues values = new ContentValues();
        values.put(DATE_MESSAGE, parseTime(ts));
        values.put(USERID_FROM, isInbox ? peerId : shortName);
        values.put(USERID_TO, isInbox ? shortName : peerId);
        values.put(MESSAGE, msgText != null ? msgText : "");
        values.put(OUTGOING, !isInbox);
        values.put(SENT, isInbox || !isWaited);
        values.put(ALREADY_READ, !isInbox);
        values.put(NOTIFY_TYPE, (isInbox ? NotifyVisibilityType.APP_AND_STATUS_BAR : NotifyVisibilityType.NONE).name());
        values.put(MSG_ID, msgId);
        values.put(WAITED, isWaited);
        values.put(STATE_CHANGED, isStateChanged);
        values.put(BUZZED, isBuzzed);
        getDatabase().insert(TABLE_CHAT_HISTORY, MESSAGE, values);
        notifyChange();
    }

    private static long parseTime(String ts) {
        try {
            return Long.parseLong(ts);
        } catch (NumberFormatException e) {
            return System.currentTimeMillis();
        }
    }

    @Override
    public Cursor getChatHistoryRow(String[] projection, long rowId) {
        return getDatabase().query(TABLE_CHAT_HISTORY, projection, ID + " = ?", new String[]{String.valueOf(rowId)},
                null, null, null);
    }

    @Override
    public Cursor getChatHistoryRow(String[] projection, String selection, String[] selectionArgs, int maxRows) {
        return getChatHistoryRow(projection, selection, selectionArgs, maxRows, false);
    }

    /**
     * Oldest first; maxRows of 0 or less means no limit.
     */
    @Override
    public Cursor getChatHistoryRow(String[] projection, String selection, String[] selectionArgs, int maxRows, boolean distinct) {
        return getDatabase().query(distinct, TABLE_CHAT_HISTORY, projection, selection, selectionArgs, null, null,
                ORDER_OLDEST_FIRST, maxRows > 0 ? String.valueOf(maxRows) : null);
    }

    /**
     * Adds count copies of one message, with message ids msgId, msgId + 1, ...
     */
    @Override
    public void multipleAddMsgTest(int count, String shortName, String peerId, String msgText, long msgId, boolean isInbox) {
        for (int i = 0; i < count; i++) {
            addMsgToHistory(shortName, peerId, msgText, msgId + i, isInbox, false, false, false, null);
        }
    }

    @Override
    public void markMessagesAsSend(String shortName) {
        ContentValues values = new ContentValues();
        values.put(SENT, true);
        values.put(WAITED, false);
        update(values, OUTBOX + " AND " + SENT + " = 0", shortName);
    }

    @Override
    public ArrayList<ChatMessage> getNotSendMessages(String shortName) {
        return queryMessages(OUTBOX + " AND " + SENT + " = 0", shortName);
    }

    /**
     * Sets or clears the buzz mark of the messages received from peerId; returns their count.
     */
    @Override
    public int setChatBuzzed(String peerId, boolean value) {
        ContentValues values = new ContentValues();
        values.put(BUZZED, value);
        return update(values, OUTGOING + " = 0 AND " + MULTI_RECIPIENT + " = 0 AND " + USERID_FROM + " = ?", peerId);
    }

    /**
     * The owner's opened chats in the order they were opened. The last two arguments don't change
     * the result.
     */
    @Override
    public ArrayList<ChatPage> getOpenedChats(String shortName, int networkLocationProtection, boolean canTakePhoto) {
        ArrayList<ChatPage> pages = new ArrayList<>();
        Cursor cursor = getDatabase().query(TABLE_CHAT_PAGES, new String[]{PEER_ID, CHAT_ID, NAME}, OWNER + " = ?",
                new String[]{shortName}, null, null, ID + " ASC");
        try {
            while (cursor.moveToNext()) {
                pages.add(new ChatPage(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            cursor.close();
        }
        return pages;
    }

    /**
     * Deletes the chat's messages and closes it.
     */
    @Override
    public void deleteChat(String shortName, ChatPage chatPage) {
        if (chatPage.isGroup()) {
            getDatabase().delete(TABLE_CHAT_HISTORY, GROUP_CHAT, new String[]{chatPage.chatId});
        } else {
            getDatabase().delete(TABLE_CHAT_HISTORY, PEER_CHAT, peerChatArgs(shortName, chatPage.peerId));
        }
        closeChat(shortName, chatPage);
        notifyChange();
    }

    @Override
    public void closeChat(String shortName, ChatPage chatPage) {
        if (chatPage.isGroup()) {
            getDatabase().delete(TABLE_CHAT_PAGES, GROUP_PAGE, new String[]{shortName, chatPage.chatId});
        } else {
            getDatabase().delete(TABLE_CHAT_PAGES, PAGE, new String[]{shortName, nonNull(chatPage.peerId), ""});
        }
    }

    /**
     * Opens (or renames) the chat with peerId, or the group chat chatId named name when chatId is
     * not empty.
     */
    @Override
    public void openChat(String shortName, String peerId, String chatId, String name) {
        ChatPage page = new ChatPage(nonNull(peerId), nonNull(chatId), name);
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            closeChat(shortName, page);
            insertPage(db, shortName, page);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void openChat(String shortName, String peerId) {
        openChat(shortName, peerId, "", null);
    }

    /**
     * The messages whose row id (_id) is in msgIds or whose message id is in messageIds; either
     * list may be null.
     */
    @Override
    public ArrayList<ChatMessage> getMessages(String shortName, List<String> msgIds, List<String> messageIds) {
        List<String> args = new ArrayList<>();
        StringBuilder selection = new StringBuilder();
        if (msgIds != null && !msgIds.isEmpty()) {
            selection.append(QueryBuilder.createInStatement(ID, msgIds.size()));
            args.addAll(msgIds);
        }
        if (messageIds != null && !messageIds.isEmpty()) {
            if (selection.length() > 0) {
                selection.append(" OR ");
            }
            selection.append(QueryBuilder.createInStatement(MSG_ID, messageIds.size()));
            args.addAll(messageIds);
        }
        if (args.isEmpty()) {
            return new ArrayList<>();
        }
        return queryMessages(selection.toString(), args.toArray(new String[args.size()]));
    }

    /**
     * The ids of the messages the owner received whose notify_type is one of the filter values
     * (NotifyVisibilityType names); all received ones for a null or empty filter.
     */
    @Override
    public Cursor getMsgsIds(String shortName, String[] notificationsFilter) {
        return getDatabase().query(TABLE_CHAT_HISTORY, new String[]{ID}, inboxSelection(notificationsFilter),
                CallsHistoryDatabaseManager.ownerArgs(shortName, notificationsFilter), null, null, ORDER_OLDEST_FIRST);
    }

    @Override
    public int getMsgsCount(String shortName, String[] notificationsFilter) {
        return (int) DatabaseUtils.queryNumEntries(getDatabase(), TABLE_CHAT_HISTORY, inboxSelection(notificationsFilter),
                CallsHistoryDatabaseManager.ownerArgs(shortName, notificationsFilter));
    }

    /**
     * Deletes the owner's one-to-one messages and closes all the owner's chats.
     */
    @Override
    public void deleteAllChats(String shortName) {
        getDatabase().delete(TABLE_CHAT_HISTORY, "(" + INBOX + ") OR (" + OUTBOX + ")", new String[]{shortName, shortName});
        closeAllChats(shortName);
        notifyChange();
    }

    @Override
    public void closeAllChats(String shortName) {
        getDatabase().delete(TABLE_CHAT_PAGES, OWNER + " = ?", new String[]{shortName});
    }

    /**
     * Closes the chats of savedChatPages that have no messages and returns the others.
     */
    @Override
    public List<ChatPage> closeEmptyChatPages(String shortName, List<ChatPage> savedChatPages) {
        List<ChatPage> kept = new ArrayList<>();
        for (ChatPage page : savedChatPages) {
            long count = page.isGroup()
                    ? DatabaseUtils.queryNumEntries(getDatabase(), TABLE_CHAT_HISTORY, GROUP_CHAT, new String[]{page.chatId})
                    : DatabaseUtils.queryNumEntries(getDatabase(), TABLE_CHAT_HISTORY, PEER_CHAT, peerChatArgs(shortName, page.peerId));
            if (count > 0) {
                kept.add(page);
            } else {
                closeChat(shortName, page);
            }
        }
        return kept;
    }

    /**
     * The one-to-one messages the owner received that are marked notifyType.
     */
    @Override
    public ArrayList<ChatMessage> getNotifyMessages(String shortName, NotifyVisibilityType notifyType) {
        return queryMessages(INBOX + " AND " + NOTIFY_TYPE + " = ?", shortName, notifyType.name());
    }

    /**
     * The messages others sent to the group chat chatId that are marked notifyType.
     */
    @Override
    public ArrayList<ChatMessage> getGroupNotifyMessages(String chatId, NotifyVisibilityType notifyType) {
        return queryMessages(GROUP_CHAT + " AND " + OUTGOING + " = 0 AND " + NOTIFY_TYPE + " = ?", chatId, notifyType.name());
    }

    /**
     * Marks the received messages of the chat as read and no longer new; returns their count.
     */
    @Override
    public int markChatAsRead(String userId, ChatPage chatPage) {
        ContentValues values = new ContentValues();
        values.put(ALREADY_READ, true);
        values.put(NOTIFY_TYPE, NotifyVisibilityType.NONE.name());
        if (chatPage.isGroup()) {
            return update(values, GROUP_CHAT + " AND " + OUTGOING + " = 0", chatPage.chatId);
        }
        return update(values, OUTGOING + " = 0 AND " + PEER_CHAT, peerChatArgs(userId, chatPage.peerId));
    }

    /**
     * The peers with unread messages to the owner whose chat is opened (isOpened) or not.
     */
    @Override
    public ArrayList<String> getUnreadPeers(String shortName, boolean isOpened) {
        String opened = "EXISTS (SELECT 1 FROM " + TABLE_CHAT_PAGES + " WHERE " + OWNER + " = ? AND " + PEER_ID + " = "
                + USERID_FROM + " AND " + CHAT_ID + " = '')";
        return queryPeers(INBOX + " AND " + ALREADY_READ + " = 0 AND " + (isOpened ? "" : "NOT ") + opened,
                shortName, shortName);
    }

    /**
     * The peers whose unread messages to the owner carry a buzz.
     */
    @Override
    public ArrayList<String> getBuzzPeers(String shortName) {
        return queryPeers(INBOX + " AND " + ALREADY_READ + " = 0 AND " + BUZZED + " = 1", shortName);
    }

    /**
     * Replaces the owner's opened chats by openedChats, in their order.
     */
    @Override
    public void saveOpenedChats(String shortName, List<ChatPage> openedChats) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            closeAllChats(shortName);
            for (ChatPage page : openedChats) {
                insertPage(db, shortName, page);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * After the user dismissed the chat row: the received messages still new in the status bar stay
     * new inside the app only, so the row doesn't come back with them.
     */
    public int hideFromStatusBar(String shortName) {
        ContentValues values = new ContentValues();
        values.put(NOTIFY_TYPE, NotifyVisibilityType.APP_ONLY.name());
        return update(values, OUTGOING + " = 0 AND (" + MULTI_RECIPIENT + " = 1 OR " + USERID_TO + " = ?) AND "
                + NOTIFY_TYPE + " = ?", shortName, NotifyVisibilityType.APP_AND_STATUS_BAR.name());
    }

    private static void insertPage(SQLiteDatabase db, String shortName, ChatPage page) {
        ContentValues values = new ContentValues();
        values.put(OWNER, shortName);
        values.put(PEER_ID, nonNull(page.peerId));
        values.put(CHAT_ID, nonNull(page.chatId));
        values.put(NAME, page.name);
        db.insert(TABLE_CHAT_PAGES, null, values);
    }

    private static String inboxSelection(String[] notificationsFilter) {
        return notificationsFilter != null && notificationsFilter.length > 0
                ? INBOX + " AND " + QueryBuilder.createInStatement(NOTIFY_TYPE, notificationsFilter.length) : INBOX;
    }

    private static String[] peerChatArgs(String shortName, String peerId) {
        return new String[]{shortName, nonNull(peerId), shortName, nonNull(peerId)};
    }

    private static String nonNull(String value) {
        return value != null ? value : "";
    }

    private int update(ContentValues values, String selection, String... args) {
        int count = getDatabase().update(TABLE_CHAT_HISTORY, values, selection, args);
        if (count > 0) {
            notifyChange();
        }
        return count;
    }

    private ArrayList<ChatMessage> queryMessages(String selection, String... args) {
        ArrayList<ChatMessage> messages = new ArrayList<>();
        Cursor cursor = getDatabase().query(TABLE_CHAT_HISTORY,
                new String[]{ID, MSG_ID, USERID_FROM, USERID_TO, MULTI_RECIPIENT, MESSAGE, DATE_MESSAGE, OUTGOING},
                selection, args, null, null, ORDER_OLDEST_FIRST);
        try {
            while (cursor.moveToNext()) {
                boolean multi = cursor.getInt(4) != 0;
                boolean outgoing = cursor.getInt(7) != 0;
                String from = cursor.getString(2);
                String to = cursor.getString(3);
                messages.add(new ChatMessage(cursor.isNull(1) ? cursor.getLong(0) : cursor.getLong(1),
                        multi || !outgoing ? from : to, multi ? to : "", multi, cursor.getString(5), cursor.getLong(6),
                        !outgoing));
            }
        } finally {
            cursor.close();
        }
        return messages;
    }

    private ArrayList<String> queryPeers(String selection, String... args) {
        ArrayList<String> peers = new ArrayList<>();
        Cursor cursor = getDatabase().query(true, TABLE_CHAT_HISTORY, new String[]{USERID_FROM}, selection, args,
                null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                peers.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        return peers;
    }

    private static SQLiteDatabase getDatabase() {
        return ChatHistoryDatabaseOpenHelper.getInstance(App.getAppContext()).getWritableDatabase();
    }

    private static void notifyChange() {
        CallsHistoryDatabaseManager.notifyChange(R.string.uri_content_chat, TABLE_CHAT_HISTORY);
    }
}
