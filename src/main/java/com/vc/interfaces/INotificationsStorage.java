/*
 * Callers reach the implementation through IManagersStorage.DataManagers.getNotificationsStorage.
 * Most kinds of row have their own update or create call and a matching clear or stop call.
 * NotificationsStorage.NotifyType picks the row for the generic createNotify and clearNotify.
 */
package com.vc.interfaces;

import com.vc.data.NotificationsStorage;
import com.vc.data.chat.ChatMessage;

import java.util.HashSet;
import java.util.List;

/**
 * The SDK's status-bar notifications: app state, chats, sent messages, new contacts, missed calls
 * and the other rows.
 */
public interface INotificationsStorage {
    void clearNotify(NotificationsStorage.NotifyType notifyType);
    void clearAll();
    void createNotify(NotificationsStorage.NotifyType notifyType, String appName, String extText, String msg,
                      String senderName);
    void updatePeerAddedNotify(HashSet<String> peerIds);
    void clearPeerAddedNotify();
    void clearAllCameBackNotify();
    void clearAllCallHistoryNotify();
    void updateCallHistoryNotify();
    void updateChatNotify();
    void updateChatNotify(boolean always);
    void clearChatNotify();
    void blockChatNotify(String peerId);
    void unBlockChatNotify(String peerId);
    void unBlockAllChatNotify();
    boolean isChatNotifyBlocked(String peerId);
    void updateAppStateNotify();
    void stopAppStateNotify();
    /**
     * LoginCallback raises this after a refused login that was not silent. It removes it with
     * clearNotify(NotifyType.AUTOLOGIN_FILED) after a successful one.
     */
    void updateAutologinFailedNotify();
    void updateSentMessagesNotify(List<ChatMessage> messages);
    void clearSentMessagesNotify();
}
