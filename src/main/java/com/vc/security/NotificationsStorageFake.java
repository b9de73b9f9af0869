/*
 * Implements INotificationsStorage with no effects: every create, update, clear and block call
 * returns at once without showing or storing anything, and the only query, isChatNotifyBlocked,
 * always answers false. One shared instance is handed out through a lazily loaded holder class,
 * and since no state is kept, call order does not matter.
 */
package com.vc.security;

import com.vc.data.NotificationsStorage;
import com.vc.data.chat.ChatMessage;
import com.vc.interfaces.INotificationsStorage;

import java.util.HashSet;
import java.util.List;

public class NotificationsStorageFake implements INotificationsStorage {

    public static NotificationsStorageFake getInstance() {
        return SingletonHolder.HOLDER_INSTANCE;
    }

    @Override
    public void clearNotify(NotificationsStorage.NotifyType notifyType) {

    }

    @Override
    public void clearAll() {

    }

    @Override
    public void createNotify(NotificationsStorage.NotifyType notifyType, String appName, String extText, String msg,
                             String sender_name) {

    }

    @Override
    public void updatePeerAddedNotify(HashSet<String> uids) {

    }

    @Override
    public void clearPeerAddedNotify() {

    }

    @Override
    public void clearAllCameBackNotify() {

    }

    @Override
    public void clearAllCallHistoryNotify() {

    }

    @Override
    public void updateCallHistoryNotify() {
    }

    @Override
    public void updateChatNotify() {
    }

    /**
     * Does nothing whatever the flag, same as the no-argument overload.
     */
    @Override
    public void updateChatNotify(boolean always) {
    }

    @Override
    public void clearChatNotify() {

    }

    /**
     * Blocking is not recorded, so a later isChatNotifyBlocked for the same string still returns
     * false.
     */
    @Override
    public void blockChatNotify(String s) {

    }

    @Override
    public void unBlockChatNotify(String s) {

    }

    @Override
    public void unBlockAllChatNotify() {

    }

    @Override
    public boolean isChatNotifyBlocked(String s) {
        return false;
    }


    @Override
    public void updateAppStateNotify() {

    }

    @Override
    public void stopAppStateNotify() {

    }

    @Override
    public void updateAutologinFailedNotify() {

    }

    /**
     * The passed list is neither read nor kept; null or empty lists are accepted alike.
     */
    @Override
    public void updateSentMessagesNotify(List<ChatMessage> messages) {

    }

    @Override
    public void clearSentMessagesNotify() {

    }

    private static class SingletonHolder {
        public static final NotificationsStorageFake HOLDER_INSTANCE = new NotificationsStorageFake();
    }
}
