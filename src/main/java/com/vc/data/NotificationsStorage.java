/*
 * Keeps the app's status-bar rows for unread chats, delivered messages, newly added contacts, call
 * came-back warnings and logout, building each through NotifyHelper and cancelling it by id. One
 * process-wide instance, bound to the application context, holds a NotifyEventHolder per kind of
 * row. An update reuses the holder's id so the shown row is replaced in place, and a clear cancels
 * that id and drops the holder so the next update gets a fresh id. Chat rows are rebuilt from the
 * chat database on each call after dropping blocked peers or group chats, and the
 * NotificationButtonsChecker singleton decides from the set of senders which buttons a row gets.
 * Taps and buttons fire PendingIntents to the call, chat, profile or contact screens, while the
 * app-state row is handed to AppNotificationService.
 */
package com.vc.data;

import android.annotation.TargetApi;
import android.app.PendingIntent;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;

import com.vc.app.App;
import com.vc.data.chat.ChatMessage;
import com.vc.data.contacts.MyProfile;
import com.vc.data.contacts.PeerDescription;
import com.vc.data.enums.AppLoginState;
import com.vc.data.enums.ContactTab;
import com.vc.data.enums.NotifyVisibilityType;
import com.vc.gui.activities.Call;
import com.vc.intent.CustomIntent;
import com.vc.interfaces.IConferenceManager;
import com.vc.interfaces.IConnectionChangesHandler;
import com.vc.interfaces.INotificationsStorage;
import com.vc.interfaces.StatusBarResources;
import com.vc.jnilib.convention.JniMethodConvention;
import com.vc.model.ActivitySwitcher;
import com.vc.model.NotifyHelper;
import com.vc.service.AppNotificationService;
import com.vc.service.CleanerService;
import com.vc.tasks.DecodeAvatarTask;
import com.vc.utils.OsVersionInfo;
import com.vc.utils.txt.FormatHelper;
import com.vc.videochat.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/* Класс для взаимодействия с NotificationManager.*/
public class NotificationsStorage extends ContextWrapper implements INotificationsStorage {

    private static final String TAG = NotificationsStorage.class.getSimpleName();
    private static final boolean PRINT_LOG = false;
    /**
     * Values put under the NOTIFICATION_TYPE_INCOMING_CALL extra by the incoming-call and
     * app-status buttons in getActions.
     */
    public static final String ACTION_ANSEWR = "action_answer";
    public static final String ACTION_REJECT = "action_reject";
    /**
     * Extra carrying the id of the row that a message or call-back button belongs to.
     */
    public static final String EXTRA_NOTIFICATION_ID = "notificationId";
    /**
     * Action keys for getActions; the message and call-back keys double as extra names that carry
     * the remote peer id.
     */
    public static final String NOTIFICAITON_ACTION_APP_STATUS = "notification_action_app_status";
    public static final String NOTIFICATION_ACTION_TYPE_CALL_BACK = "action_call_back";
    /**
     * Holds the same string as NOTIFICATION_TYPE_INCOMING_CALL, so either constant selects the
     * incoming-call branch in getActions.
     */
    public static final String NOTIFICATION_ACTION_TYPE_INCOMING_CALL = "notification_type_incoming_call";
    public static final String NOTIFICATION_ACTION_TYPE_MESSAGE = "action_mesage";
    /**
     * Row types passed to getActions: PUSH and NORMAL pick the call-button label, and every type
     * gets the same pair of call-screen intents from intentInitializer.
     */
    public static final String NOTIFICATION_TYPE_APP_STATUS = "notification_tpe_app_status";
    public static final String NOTIFICATION_TYPE_INCOMING_CALL = "notification_type_incoming_call";
    public static final String NOTIFICATION_TYPE_NORMAL = "notification_type_normal";
    public static final String NOTIFICATION_TYPE_PUSH = "notification_type_push";
    /**
     * Values returned by setNotificationPriority; 0 and 2 match NotificationCompat's
     * PRIORITY_DEFAULT and PRIORITY_MAX.
     */
    public static final int NORMAL_NOTIFICATION_PRIORITY = 0;
    public static final int HEADS_UP_NOTIFICATION_PRIORITY = 2;

    /**
     * Shared helper that builds, shows and cancels rows by id.
     */
    private final NotifyHelper notifHelper = NotifyHelper.getInstance();

    /**
     * One holder per kind of row; null means the next update creates a row with a newly generated
     * id, otherwise the holder's id is reused to replace the shown row.
     */
    private NotifyHelper.NotifyEventHolder logoutNotify;
    private NotifyHelper.NotifyEventHolder chatNotify;
    private NotifyHelper.NotifyEventHolder callHistoryNotify;
    private NotifyHelper.NotifyEventHolder placeCallCameBackNotify;
    private NotifyHelper.NotifyEventHolder receiveCallCameBackNotify;
    private NotifyHelper.NotifyEventHolder addedContactsNotify;
    private NotifyHelper.NotifyEventHolder sentMessagesNotify;
    /**
     * Peer ids and group chat ids whose messages are left out of the chat row; a HashSet, so
     * blocking the same id twice has no extra effect.
     */
    private Set<String> mBlockedChatNotifyIds = new HashSet<>();

    /**
     * Kinds passed to createNotify and clearNotify; each method handles only some of them and does
     * nothing for the rest.
     */
    public enum NotifyType {
        PLACE_CALL_CAME_BACK, RECEIVE_CALL_CAME_BACK, CALL_HISTORY,
        LOGOUT, REJECTED_CALL_CAME_BACK, APP_STATE, AUTOLOGIN_FILED, NEW_CONTACTS_ADDED
    }

    /**
     * Initialization-on-demand holder: the JVM creates the instance once, thread-safely, the first
     * time getInstance touches this class.
     */
    private static class SingletonHolder {
        public static final NotificationsStorage HOLDER_INSTANCE = new NotificationsStorage();
    }

    public static NotificationsStorage getInstance() {
        return SingletonHolder.HOLDER_INSTANCE;
    }

    /**
     * Wraps the application context, so getString, getResources and startService here act on the
     * app's context rather than on an activity's.
     */
    private NotificationsStorage() {
        super(App.getAppContext());
    }

    /**
     * Cancels by the holder's id; a null holder means there is nothing to cancel. The field is not
     * nulled here, so each caller does that right after, which makes the next update generate a
     * new id.
     */
    private void clear(NotifyHelper.NotifyEventHolder tmp) {
        if (tmp != null) {
            notifHelper.cancelNotification(tmp.id);
        }
    }

    @Override
    public void clearAll() {
        clearAllCallHistoryNotify();
        clearNotify(NotifyType.RECEIVE_CALL_CAME_BACK);
        clearNotify(NotifyType.PLACE_CALL_CAME_BACK);
        clearNotify(NotifyType.APP_STATE);
        stopAppStateNotify();
        clearNotify(NotifyType.LOGOUT);
        clearChatNotify();
        clearPeerAddedNotify();
        clearSentMessagesNotify();
    }

    @Override
    public void updateAppStateNotify() {
        // The app-state row is not built here: AppNotificationService receives the foreground
        // action and handles it.
        Intent startForeground = new Intent(CustomIntent.ACTION_START_SERVICE_FOREGROUND);
        startForeground.setClass(this, AppNotificationService.class);
        startService(startForeground);
    }

    @Override
    public void stopAppStateNotify() {
        // Stopping also goes through startService, with the background action; a RuntimeException
        // from starting the service is caught and dropped, so clearAll and clearNotify carry on.
        try {
            Intent stopForeground = new Intent(CustomIntent.ACTION_START_SERVICE_BACKGROUND);
            stopForeground.setClass(this, AppNotificationService.class);
            startService(stopForeground);
        } catch (RuntimeException re) {
        }
    }

    @Override
    public void updateChatNotify() {
        // Rebuilds the chat row with neither sound nor vibration, since both require isAlarm.
        updateChatNotify(false);
    }

    /**
     * Process-wide record of which peers the current call and message rows cover; getActions asks
     * it whether a row comes from a single peer before adding a call-back button.
     */
    public static class NotificationButtonsChecker {
        Set<String> callsPeerList = new HashSet<>();
        Set<String> msgsPeerList = new HashSet<>();

        private NotificationButtonsChecker() {
        }

        public static NotificationButtonsChecker getInstance() {
            return SingletonHolder.INSTANCE;
        }

        private static class SingletonHolder {
            private static NotificationButtonsChecker INSTANCE = new NotificationButtonsChecker();
        }

        /**
         * Replaces rather than merges: the previous peers are dropped first. updateChatNotify
         * calls it when there is more than one unread message.
         */
        void addPeersToMsgsList(Set<String> peerList) {
            clearMsgsList();
            msgsPeerList.addAll(peerList);
        }

        /**
         * Message rows count as one user with zero or one peer, call rows only with exactly one.
         * Example: msgsPeerList {} or {a} gives true and {a, b} false, while an empty
         * callsPeerList gives false. Any other action string gives false.
         */
        boolean areNotificationsFromOneUser(String action) {
            switch (action) {
                case NOTIFICATION_ACTION_TYPE_CALL_BACK: {
                    return callsPeerList.size() == 1;
                }
                case NOTIFICATION_ACTION_TYPE_MESSAGE: {
                    return msgsPeerList.size() <= 1;
                }
                default:
                    return false;
            }
        }

        /**
         * Swaps in a new empty set rather than clearing in place; nothing happens when it is
         * already empty.
         */
        public void clearCallsList() {
            if (callsPeerList.size() > 0) {
                callsPeerList = new HashSet<>();
            }
        }

        void clearMsgsList() {
            if (msgsPeerList.size() > 0) {
                msgsPeerList = new HashSet<>();
            }
        }
    }

    /**
     * Process-wide list of display names held as a singleton; in this class only clearData touches
     * it.
     */
    public static class MissedCallsDisplayNameHolder {
        ArrayList<String> mDNList = new ArrayList<>();

        private MissedCallsDisplayNameHolder() {
        }

        public static MissedCallsDisplayNameHolder getInstance() {
            return SingletonHolder.instance;
        }

        private static class SingletonHolder {
            private static MissedCallsDisplayNameHolder instance = new MissedCallsDisplayNameHolder();
        }

        public void clearData() {
            if (mDNList.size() > 0) {
                mDNList.clear();
            }
        }
    }

    /**
     * Removes matching messages in place through the iterator, so the list must be mutable. Group
     * messages are matched by chatId, direct ones by interlocutor. Example: with {p1} blocked, a
     * direct message from p1 is dropped, but a group message with chatId c1 sent by p1 stays. The
     * loop is skipped when nothing is blocked.
     */
    private void filterBlockedChatPeerId(List<ChatMessage> messages) {
        if (!mBlockedChatNotifyIds.isEmpty()) {
            for (Iterator<ChatMessage> cmIt = messages.iterator(); cmIt.hasNext(); ) {
                ChatMessage msg = cmIt.next();
                if (msg.isMultiRecipient) {
                    if (mBlockedChatNotifyIds.contains(msg.chatId)) {
                        cmIt.remove();
                    }
                } else if (mBlockedChatNotifyIds.contains(msg.interlocutor)) {
                    cmIt.remove();
                }
            }
        }
    }

    /**
     * Rebuilds the single chat row from every unread message meant for app and status bar, plus
     * the current group conference's messages, and cancels the row when none remain after
     * filtering. The first message after sorting sets the row's peer, chat id, sender and ticker.
     * Each message adds one "name: text" line, and isAlarm allows sound or vibration.
     */
    @Override
    public void updateChatNotify(boolean isAlarm) {
        List<ChatMessage> unreadMessages = App.getManagers().getData().getChatDbManager().getNotifyMessages(MyProfile.getMyId(), NotifyVisibilityType.APP_AND_STATUS_BAR);
        // Group messages are added only inside a group conference with a non-empty SID; they are
        // appended to the list returned by getNotifyMessages.
        if (getConferenceManager().isConference()) {
            if (getConferenceManager().isGroupCall()) {
                final String sid = App.getManagers().getAppLogic().getJniManager().GetConferenceSID();
                if(!TextUtils.isEmpty(sid))
                    unreadMessages.addAll(App.getManagers().getData().getChatDbManager().getGroupNotifyMessages(sid, NotifyVisibilityType.APP_AND_STATUS_BAR));
            }
        }
        // Filtering runs before counting, so if every unread message is blocked the row is
        // cleared.
        filterBlockedChatPeerId(unreadMessages);
        int unreadMsgCount = unreadMessages.size();
        if (unreadMsgCount == 0) {
            clearChatNotify();
        } else {
            // Sorted by ChatMessage's own ordering; index 0 afterwards drives the intent target,
            // the sender name and the ticker.
            Collections.sort(unreadMessages);
            ArrayList<PeerDescription> pars = MyProfile.getContacts().getImageOfContacts().getPeerList();
            // Static flag set whenever a chat row is built; this class never reads it.
            onNotificationBackStackBehavior = true;
            StringBuilder sb = new StringBuilder();
            String interlocutor = unreadMessages.get(0).interlocutor;
            String chatId = unreadMessages.get(0).chatId;
            String mUnion = getConferenceManager().getGroupChatName();
            App.getManagers().getData().getChatDbManager().openChat(MyProfile.getMyId(), interlocutor, chatId, mUnion);
            String senderName;
            // For a direct message the sender is the origin peer's display name, or the raw id
            // when the contact has no origin peer; for a group message it is the conference's
            // group chat name.
            if (!unreadMessages.get(0).isMultiRecipient) {
                final PeerDescription peer = MyProfile.getContacts().getPeer(interlocutor).getOriginPeer();
                senderName = peer != null ? peer.getDisplayName() : interlocutor;
            } else {
                senderName = mUnion;
            }

            // The first message is cropped by FormatHelper to 100 characters, and its HTML markup
            // is turned into plain text.
            String ticker = Html.fromHtml(FormatHelper.cropText(unreadMessages.get(0).message, 100, true)).toString();
            String singleMsg = senderName + " : " + ticker;
            String message;
            List<String> pathMassage = new ArrayList<>();
            List<String> userNamesInNotify = new ArrayList<>();

            // One expanded line per message. The name comes from the native layer first and, if
            // that is null or empty, from a case-insensitive id match in the contact list; when
            // neither yields one, the native value is kept as it is.
            for (ChatMessage chatMessage : unreadMessages) {
                if (chatMessage.isMultiRecipient) {
                    message = mUnion;
                } else {
                    // display name from the native layer
                    message = getJniManager().GetDisplayName(chatMessage.interlocutor);

                    // fall back to the contact list
                    if (message == null || message.isEmpty()) {
                        for (PeerDescription peer : pars) {
                            if (peer.getId().equalsIgnoreCase(chatMessage.interlocutor)) {
                                message = peer.getDisplayName();
                                break;
                            }
                        }
                    }
                }
                userNamesInNotify.add(message);
                sb.append(message);
                sb.append(": ");
                sb.append(Html.fromHtml(chatMessage.message));
                pathMassage.add(sb.toString());
                // Emptied so the next message's line starts fresh.
                sb.delete(0, sb.length());
            }

            // Title starts as the first message's sender name and is swapped below for a count
            // title when several peers are involved.
            String title = userNamesInNotify.get(0);
            // With several messages the distinct direct-message peer ids go to the checker; with
            // one message the checker's set is emptied, which counts as a single user. Example:
            // messages from a, a and b give {a, b}, so the row is multi-user, while three group
            // messages give an empty set that still counts as one user.
            if (unreadMsgCount > 1) { //Собрать все, чтобы получить Ids
                Set<String> peerIds = new HashSet<>();
                Set<String> multiChatIds = new HashSet<>();

                for (ChatMessage chatMessage : unreadMessages) {
                    if (chatMessage.isMultiRecipient) {
                        if (!TextUtils.isEmpty(chatMessage.chatId)) {
                            multiChatIds.add(chatMessage.chatId);
                        }
                    } else {
                        if (!TextUtils.isEmpty(chatMessage.interlocutor)) {
                            peerIds.add(chatMessage.interlocutor);
                        }
                    }
                }
                NotificationButtonsChecker.getInstance().addPeersToMsgsList(peerIds);
            } else {
                NotificationButtonsChecker.getInstance().clearMsgsList();
            }

            // For several peers the ticker gains the first sender's name and the title becomes the
            // count title. Example: 3 messages from a and b give gcm_messages_title_1 formatted
            // with 3.
            if (!NotificationButtonsChecker.getInstance().areNotificationsFromOneUser(NOTIFICATION_ACTION_TYPE_MESSAGE)) {
                ticker = title + " : " + ticker;
                title = getBigContentTitleForMultipleMessages(unreadMsgCount);
            }
            // The intent carries the first message's peer and chat id; where no chat screen
            // exists, getScreenIntent falls back to the launch intent, which gets the same extras.
            Intent intent = getScreenIntent(ActivitySwitcher.ActivityType.CHAT);

            intent.putExtra(CustomIntent.EXTRA_NOTIFICATION, true);
            intent.putExtra(CustomIntent.EXTRA_PEER_ID, interlocutor);
            intent.putExtra(CustomIntent.EXTRA_CHAT_ID, chatId);

            int mode = App.getManagers().getHardware().getAudio().getRingerMode();
            final Uri notificationSound = App.getCustomizableLogicHelper().getChatNotificationSound();

            // Alerts only when isAlarm is set: vibration only in vibrate ringer mode, and sound
            // when the ringer isn't silent and the conference manager is idle. Example: isAlarm
            // true, normal ringer, idle gives sound true and vibrate false.
            boolean vibrate = isAlarm && mode == AudioManager.RINGER_MODE_VIBRATE;
            boolean sound = isAlarm && mode != AudioManager.RINGER_MODE_SILENT && getConferenceManager().isIdle();

            // Large icon is the first message's peer avatar at system notification size, or null
            // for an empty id or below Honeycomb.
            Bitmap bm = getPeerNotifyBigIcon(interlocutor);

            // Reusing chatNotify.id replaces the shown row. The checker already holds this
            // update's peers, so getActions decides the call-back button from them.
            if (this.chatNotify != null) {
                this.chatNotify.updateNumber(unreadMsgCount);
                this.chatNotify = this.notifHelper.createNotification(this.chatNotify.id, intent, getChatNotifyDeleteIntent(),
                        getIconId(StatusBarResources.StatusBarResource.MSG), getBigIconId(StatusBarResources.StatusBarResource.MSG)
                        , bm, singleMsg, title, ticker, false, sound, vibrate, notificationSound, 0
                        , unreadMsgCount, title, pathMassage, getActions(NOTIFICATION_ACTION_TYPE_MESSAGE, interlocutor, chatNotify.id, NOTIFICATION_TYPE_NORMAL)
                , setNotificationPriority(isHeadsUp));
                this.notifHelper.notify(this.chatNotify);
                if (App.getConfig().isDebug) {
                    Log.e(TAG, "UPDATE chat notification. title = " + title + " message = " + ticker);
                }
            } else {
                // First chat row since the last clear: the new id goes both to the row and to the
                // buttons' EXTRA_NOTIFICATION_ID.
                final int notificationId = NotifyHelper.getInstance().generateNotificationId();
                this.chatNotify = this.notifHelper.createNotification(notificationId, intent, getChatNotifyDeleteIntent(),
                        getIconId(StatusBarResources.StatusBarResource.MSG), getBigIconId(StatusBarResources.StatusBarResource.MSG)
                        , bm, singleMsg, title, ticker, false, sound, vibrate, notificationSound, 0
                        , unreadMsgCount, title, pathMassage, getActions(NOTIFICATION_ACTION_TYPE_MESSAGE, interlocutor, notificationId, NOTIFICATION_TYPE_NORMAL)
                , setNotificationPriority(isHeadsUp));
                this.notifHelper.notify(this.chatNotify);
                if (App.getConfig().isDebug) {
                    Log.e(TAG, "CREATE chat notification. title = " + title + " message = " + ticker);
                }
            }
        }
    }

    /**
     * Picks the string by count and passes the count to both as a format argument: 5 or more uses
     * gcm_messages_title_2, fewer uses gcm_messages_title_1. Example: 4 gives title_1, 7 gives
     * title_2.
     */
    public String getBigContentTitleForMultipleMessages(int unreadMsgCount) {
        return unreadMsgCount >= 5 ? getString(R.string.gcm_messages_title_2, unreadMsgCount) : getString(R.string.gcm_messages_title_1, unreadMsgCount);
    }

    /**
     * Builds a row's buttons. Every type gets two separate call-screen intents from
     * intentInitializer, and buttons use index 0 and then 1, so their extras never land on the
     * same Intent object. An action string that matches no case returns an empty list.
     */
    public List<NotificationCompat.Action> getActions(String action, String remoteIdentifier, int notificationId, String notificationType) {
        List<NotificationCompat.Action> lActions = new ArrayList<>();
        List<Intent> lIntents = intentInitializer(notificationType);
        switch (action) {
        case NOTIFICATION_ACTION_TYPE_MESSAGE:
            // PendingIntent matching ignores extras. Two actions with the same target activity and
            // request code would share one PendingIntent, and with FLAG_UPDATE_CURRENT the later
            // extras would replace the earlier ones. Each action therefore takes its own request
            // code from nextRequestCode(), counted up from 1000, clear of the notification ids
            // that content intents use as theirs.
            lActions.add(new NotificationCompat.Action(R.drawable.tc_ic_action_btn_chat, getResources().getString(R.string.btn_reply),
                    PendingIntent.getActivity(App.getAppContext(), nextRequestCode(), lIntents.get(0).putExtra(NOTIFICATION_ACTION_TYPE_MESSAGE, remoteIdentifier).putExtra(EXTRA_NOTIFICATION_ID, notificationId),
                            PendingIntent.FLAG_UPDATE_CURRENT)));
            // During a conference a message row offers only the reply button.
            if (!getConferenceManager().isConference()) {
                if (NotificationButtonsChecker.getInstance().areNotificationsFromOneUser(action)) {
                    lActions.add(new NotificationCompat.Action(R.drawable.tc_ic_action_btn_call_back, getResources().getString(R.string.btn_call_back),
                            PendingIntent.getActivity(App.getAppContext(), nextRequestCode(), lIntents.get(1).putExtra(NOTIFICATION_ACTION_TYPE_CALL_BACK, remoteIdentifier).putExtra(EXTRA_NOTIFICATION_ID, notificationId),
                                    PendingIntent.FLAG_UPDATE_CURRENT)));
                }
            }
            break;
        case NOTIFICATION_ACTION_TYPE_CALL_BACK:
            // The call button needs exactly one peer in the checker's calls set; its label is
            // btn_call for push rows and btn_call_back for normal rows, and any other type leaves
            // it null. The chat button is added either way.
            if (NotificationButtonsChecker.getInstance().areNotificationsFromOneUser(action)) {
                String name = null;
                switch (notificationType) {
                case NOTIFICATION_TYPE_PUSH:
                    name = getResources().getString(R.string.btn_call);
                    break;
                case NOTIFICATION_TYPE_NORMAL:
                    name = getResources().getString(R.string.btn_call_back);
                    break;
                }
                lActions.add(new NotificationCompat.Action(R.drawable.tc_ic_action_btn_call_back, name,
                        PendingIntent.getActivity(App.getAppContext(), nextRequestCode(), lIntents.get(0).putExtra(NOTIFICATION_ACTION_TYPE_CALL_BACK, remoteIdentifier).putExtra(EXTRA_NOTIFICATION_ID, notificationId),
                                PendingIntent.FLAG_UPDATE_CURRENT)));
            }
            lActions.add(new NotificationCompat.Action(R.drawable.tc_ic_action_btn_chat, getResources().getString(R.string.btn_chat),
                    PendingIntent.getActivity(App.getAppContext(), nextRequestCode(), lIntents.get(1).putExtra(NOTIFICATION_ACTION_TYPE_MESSAGE, remoteIdentifier).putExtra(EXTRA_NOTIFICATION_ID, notificationId),
                            PendingIntent.FLAG_UPDATE_CURRENT)));
            break;
        // Answer and reject are left out once Call.STATE_CONFERENCE_ROOM_CREATED is set, giving an
        // empty list; these intents carry no notification id.
        case NOTIFICATION_TYPE_INCOMING_CALL:
            if (!Call.STATE_CONFERENCE_ROOM_CREATED) {
                lActions.add(new NotificationCompat.Action(R.drawable.tc_ic_action_btn_call_back, getResources().getString(R.string.btn_answer),
                        PendingIntent.getActivity(App.getAppContext(), nextRequestCode(), lIntents.get(0).putExtra(NOTIFICATION_TYPE_INCOMING_CALL, ACTION_ANSEWR),
                                PendingIntent.FLAG_UPDATE_CURRENT)));
                lActions.add(new NotificationCompat.Action(R.drawable.tc_ic_action_btn_reject, getResources().getString(R.string.btn_reject),
                        PendingIntent.getActivity(App.getAppContext(), nextRequestCode(), lIntents.get(1).putExtra(NOTIFICATION_TYPE_INCOMING_CALL, ACTION_REJECT),
                                PendingIntent.FLAG_UPDATE_CURRENT)));
            }
            break;
        // A single clear button with icon 0 that sends the reject value under the incoming-call
        // extra.
        case NOTIFICAITON_ACTION_APP_STATUS:
            lActions.add(new NotificationCompat.Action(0, getResources().getString(R.string.btn_clear),
                    PendingIntent.getActivity(App.getAppContext(), nextRequestCode(), lIntents.get(0).putExtra(NOTIFICATION_TYPE_INCOMING_CALL, ACTION_REJECT),
                            PendingIntent.FLAG_UPDATE_CURRENT)));
            break;
        }
        return lActions;
    }

    /**
     * Static and atomic, so codes stay distinct across threads; the first call returns 1001, then
     * 1002 and so on.
     */
    private static final AtomicInteger sRequestCode = new AtomicInteger(1000);

    private static int nextRequestCode() {
        return sRequestCode.incrementAndGet();
    }

    /**
     * Returns two new intents for the call screen for any argument, since the only case falls
     * through to default.
     */
    private List<Intent> intentInitializer(String initializer) {
        List<Intent> lIntentList = new ArrayList<>();
        switch (initializer) {
        case NOTIFICATION_TYPE_INCOMING_CALL:
        default:
            for (int i = 0; i < 2; i++)
                lIntentList.add(new Intent(this, App.getActivity(ActivitySwitcher.ActivityType.CALL)));
            break;
        }
        return lIntentList;
    }

    @Override
    public void updateAutologinFailedNotify() {

    }

    /**
     * Shows one row listing the distinct recipients of delivered messages, one name per line; a
     * null or empty list cancels the row instead. One recipient opens that chat, several open the
     * contact screen on its Chats tab.
     */
    @Override
    public void updateSentMessagesNotify(List<ChatMessage> messages) {
        if (messages != null && (null == messages || !messages.isEmpty())){
            final String title = getString(R.string.messages_were_delivered_to_users) + ":";
            Set<String> userIds = new HashSet<>();
            StringBuilder sb = new StringBuilder();
            List<String> pathMassage = new ArrayList<>();

            for (ChatMessage msg : messages) {
                // Set.add returns false for a repeat, so each recipient is listed once; a null or
                // empty native name falls back to the raw peer id. Example: messages to a, b, a
                // give the lines a and b and a count of 2.
                if (userIds.add(msg.interlocutor)) {
                    if (sb.length() > 0) {
                        sb.append("\n");
                    }
                    String nameUser = App.getManagers().getAppLogic().getJniManager().GetDisplayName(msg.interlocutor);
                    if(nameUser == null || nameUser.equals("")){
                        nameUser = msg.interlocutor;
                    }
                    sb.append(nameUser);
                    pathMassage.add(nameUser);
                }
            }
            int counterUserNames = pathMassage.size();
            String msg = sb.toString();
            Intent intent;

            if (counterUserNames == 1) {
                // With one distinct recipient every message shares that interlocutor, so the first
                // message gives the peer.
                final String peerId = messages.get(0).interlocutor;
                intent = getScreenIntent(ActivitySwitcher.ActivityType.CHAT);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

                intent.putExtra(CustomIntent.EXTRA_PEER_ID, peerId);
            } else {
                intent = getScreenIntent(ActivitySwitcher.ActivityType.CONTACT_TABS);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setAction(CustomIntent.ACTION_OPEN_CONTACT_TAB);
                int tabId = ContactTab.Chats.toInt();
                intent.putExtra(getString(R.string.extra_activity_for_open_state), tabId);
            }

            int mode = App.getManagers().getHardware().getAudio().getRingerMode();
            final Uri notificationSound = App.getCustomizableLogicHelper().getChatNotificationSound();

            // Unlike the chat row there is no isAlarm or conference check: vibrate in vibrate
            // mode, sound whenever the ringer isn't silent.
            boolean vibrate = mode == AudioManager.RINGER_MODE_VIBRATE;
            boolean sound = mode != AudioManager.RINGER_MODE_SILENT;
                // An existing row keeps its id; a new row uses the overload that takes no id.
                if (this.sentMessagesNotify != null) {
                    this.sentMessagesNotify.updateNumber(counterUserNames);
                    this.sentMessagesNotify = this.notifHelper.createNotification(this.sentMessagesNotify.id, intent, null,
                            getIconId(StatusBarResources.StatusBarResource.MSG), getBigIconId(StatusBarResources.StatusBarResource.MSG)
                            , null, title, title, msg, true, sound, vibrate, notificationSound, 0
                            , counterUserNames, title, pathMassage, null, 0);
                    this.notifHelper.notify(this.sentMessagesNotify);

                } else {
                    this.sentMessagesNotify = this.notifHelper.createNotification(intent, null,
                            getIconId(StatusBarResources.StatusBarResource.MSG), getBigIconId(StatusBarResources.StatusBarResource.MSG)
                            , null, title, title, msg, true, sound, vibrate, notificationSound, 0
                            , counterUserNames, title, pathMassage, null, 0);
                    this.notifHelper.notify(this.sentMessagesNotify);

                }


        } else {
            clearSentMessagesNotify();
        }
    }

    @Override
    public void clearSentMessagesNotify() {
        clear(sentMessagesNotify);
        sentMessagesNotify = null;
    }

    @Override
    public void clearChatNotify() {
        clear(chatNotify);
        chatNotify = null;
    }

    @Override
    public void clearPeerAddedNotify() {
        clear(addedContactsNotify);
        addedContactsNotify = null;
    }

    @Override
    public void clearAllCallHistoryNotify() {
        clear(callHistoryNotify);
        callHistoryNotify = null;
    }

    /**
     * The field is taken and nulled before cancelling, so the next createNotify builds a fresh
     * row. APP_STATE only sends the stop request and leaves tmp null; the remaining types do
     * nothing.
     */
    @Override
    public void clearNotify(NotifyType type) {
        NotifyHelper.NotifyEventHolder tmp = null;

        switch (type) {
        case LOGOUT:
            tmp = this.logoutNotify;
            this.logoutNotify = null;
            break;
        case PLACE_CALL_CAME_BACK:
            tmp = this.placeCallCameBackNotify;
            this.placeCallCameBackNotify = null;
            break;
        case RECEIVE_CALL_CAME_BACK:
            tmp = this.receiveCallCameBackNotify;
            this.receiveCallCameBackNotify = null;
            break;
        case APP_STATE:
            stopAppStateNotify();
            break;
        }

        clear(tmp);
    }

    private IConferenceManager getConferenceManager() {
        return App.getManagers().getAppLogic().getConferenceManager();
    }

    private JniMethodConvention getJniManager() {
        return App.getManagers().getAppLogic().getJniManager();
    }

    @Override
    public void clearAllCameBackNotify() {
        clearNotify(NotifyType.PLACE_CALL_CAME_BACK);
        clearNotify(NotifyType.RECEIVE_CALL_CAME_BACK);
    }

    @Override
    public void updateCallHistoryNotify() {
    }

    private int getIconId(StatusBarResources.StatusBarResource name) {
        return App.getGuiHelper().getStatusBarResources().getIconId(name);
    }

    private int getBigIconId(StatusBarResources.StatusBarResource name) {
        return App.getGuiHelper().getStatusBarResources().getBigIconId(name);
    }

    /**
     * Posts a one-off row for the two came-back kinds or for logout; other types do nothing. Each
     * came-back kind clears its previous row first, so at most one of each is shown, and tapping
     * brings the call screen forward. Logout opens the login screen with the activities above it
     * cleared.
     */
    @Override
    public void createNotify(final NotifyType type, String title, String text, String ticker, String refuseName) {
        if (App.getConfig().isDebug) {
            Log.e(TAG, "createNotify. type = " + type + " title = " + title + " text = " + text + " tickerText = " + ticker);
            getConferenceManager().printConferenceState();
        }
        Intent intent;
        switch (type) {
        case PLACE_CALL_CAME_BACK:

            clearNotify(NotifyType.PLACE_CALL_CAME_BACK);

            intent = new Intent(App.getAppContext(), App.getActivity(ActivitySwitcher.ActivityType.CALL));
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

            // No delete intent, buttons or large icon, and the flags in the slots where the chat
            // row passes sound and vibrate are both false.
            this.placeCallCameBackNotify = this.notifHelper.createNotification(intent, null,
                    getIconId(StatusBarResources.StatusBarResource.IN_CONFERENCE), getBigIconId(StatusBarResources.StatusBarResource.WARNING)
                    , null, ticker, title, text, true, false, false, 0, 0, null, null, null, 0);
            this.notifHelper.notify(this.placeCallCameBackNotify);
            break;
        case RECEIVE_CALL_CAME_BACK:
            clearNotify(NotifyType.RECEIVE_CALL_CAME_BACK);

            intent = new Intent(App.getAppContext(), App.getActivity(ActivitySwitcher.ActivityType.CALL));
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

            this.receiveCallCameBackNotify = this.notifHelper.createNotification(intent, null,
                    getIconId(StatusBarResources.StatusBarResource.IN_CONFERENCE), getBigIconId(StatusBarResources.StatusBarResource.WARNING)
                    , null, ticker, title, text, true, false, false, 0, 0, null, null, null, 0);
            this.notifHelper.notify(this.receiveCallCameBackNotify);
            break;
        case LOGOUT:
            intent = getScreenIntent(ActivitySwitcher.ActivityType.LOGIN);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Logout is posted with both sound and vibrate set, whatever the ringer mode.
            this.logoutNotify = this.notifHelper.createNotification(intent, null,
                    getIconId(StatusBarResources.StatusBarResource.WARNING), getBigIconId(StatusBarResources.StatusBarResource.WARNING)
                    , null, ticker, title, text, true, true, true, 0, 0, null, null, null, 0);
            this.notifHelper.notify(this.logoutNotify);
            break;
        }
    }

    /**
     * Merges the new ids with those already on the row, kept in its tag, and rebuilds the row;
     * nothing happens unless logged in. Example: the row holds {a} and {b, a} arrives, so peers is
     * {a, b}, count 2, and both names are listed.
     */
    @Override
    public void updatePeerAddedNotify(HashSet<String> peerIds) {
        if (getConnectionChangesHandler().getLoginState() != AppLoginState.LOGGED_IN) {
            return;
        }
        HashSet<String> peers = new HashSet<>();

        if (addedContactsNotify != null) {
            // The tag is the peer set stored by an earlier call to this method.
            HashSet<String> oldTag = (HashSet<String>) addedContactsNotify.getTag();
            if (oldTag != null) {
                peers.addAll(oldTag);
            }
        }

        peers.addAll(peerIds);

        final int count = peers.size();

        // An empty merge, for example an empty argument with no row shown, cancels the row.
        if (count == 0) {
            clearPeerAddedNotify();
        } else {

            final ArrayList<String> ids = new ArrayList<>();
            ids.addAll(peers);

            // Whichever id the HashSet yields first becomes the intent's peer and, for a single
            // peer, the avatar source.
            final String lastPeerId = ids.get(0);

            List<String> displayNameList = new ArrayList<>();
            List<String> pathMassage = new ArrayList<>();
            String msg;
            for (String peerId : ids) {
                // getDisplayName throws IllegalArgumentException for a peer with no native display
                // name; the raw peer id stands in for it.
                try {
                    msg = getDisplayName(peerId);
                } catch (IllegalArgumentException e) {
                    msg = peerId;
                }
                pathMassage.add(getResources().getString(R.string.added_contact) + " " + msg);
                displayNameList.add(msg);
            }

            // Sorting makes the shown names alphabetical by display name, while pathMassage keeps
            // the set's order.
            Collections.sort(displayNameList);

            final String displayName = displayNameList.get(0);
            StringBuilder messageToDisplay = new StringBuilder();
            Bitmap bigIcon;
            String all;
            Intent intent;

            // One peer opens that user's profile with the avatar as large icon; several open the
            // address book tab with a stock icon and a comma-separated list. Example: Ann and Bob
            // give "Ann,Bob " followed by the joined_you_in_trueconf text.
            if (count == 1) {
                intent = getScreenIntent(ActivitySwitcher.ActivityType.USER_PROFILE);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                intent.putExtra(CustomIntent.EXTRA_PEER_ID, lastPeerId);

                bigIcon = getPeerNotifyBigIcon(ids.get(0));
                all = getString(R.string.one_new_contact_added);
                messageToDisplay.append(getResources().getString(R.string.has_joined_you_in_trueconf, displayName));
            }else {

                intent = getScreenIntent(ActivitySwitcher.ActivityType.CONTACT_TABS);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setAction(CustomIntent.ACTION_OPEN_CONTACT_TAB);
                int tabId = ContactTab.AddressBook.toInt();
                intent.putExtra(getString(R.string.extra_activity_for_open_state), tabId);
                intent.putExtra(getString(R.string.extra_notification_type), NotifyType.NEW_CONTACTS_ADDED.ordinal());
                intent.putExtra(CustomIntent.EXTRA_PEER_ID, lastPeerId);

                bigIcon = BitmapFactory.decodeResource(getResources(),
                        getBigIconId(StatusBarResources.StatusBarResource.NEW_CONTACT_ADDED));
                all = getString(R.string.added_new_contacts_val2);
                for(int i = 0; i < count; i++){
                    messageToDisplay.append(displayNameList.get(i));

                    if (i < (count - 1)) {
                        messageToDisplay.append(",");
                    }
                }

                messageToDisplay.append(" ");
                messageToDisplay.append(getString(R.string.joined_you_in_trueconf));

            }
            final String message = messageToDisplay.toString();
            final int mode = App.getManagers().getHardware().getAudio().getRingerMode();
            final boolean vibrate = mode == AudioManager.RINGER_MODE_VIBRATE;
            final boolean sound = mode != AudioManager.RINGER_MODE_SILENT;

            // An existing row keeps its id and gets the new count; this path passes the action bar
            // text colour where the create path passes 0. Both paths store the merged set as the
            // tag for the next merge.
            if (addedContactsNotify != null) {
                addedContactsNotify.updateNumber(count);

                final int color = getResources().getColor(R.color.ActionBarTextColor);

                addedContactsNotify = notifHelper.createNotification(addedContactsNotify.id,
                        intent, getNewContactNotifyDeleteIntent(),
                        getIconId(StatusBarResources.StatusBarResource.NEW_CONTACT_ADDED),
                        getBigIconId(StatusBarResources.StatusBarResource.NEW_CONTACT_ADDED),
                        bigIcon, all, all, message, true, sound, vibrate, color, count, all, pathMassage, null, 0);
                addedContactsNotify.setTag(peers);

                notifHelper.notify(addedContactsNotify);
            } else {
                addedContactsNotify = notifHelper.createNotification(
                        intent,
                        getNewContactNotifyDeleteIntent(),
                        getIconId(StatusBarResources.StatusBarResource.NEW_CONTACT_ADDED),
                        getBigIconId(StatusBarResources.StatusBarResource.NEW_CONTACT_ADDED),
                        bigIcon, all, all, message, true, sound, vibrate, 0, count, all, pathMassage, null, 0);
                addedContactsNotify.setTag(peers);
                notifHelper.notify(addedContactsNotify);
            }
        }
    }

    /**
     * Intent for CleanerService with the clear-new-contact action, passed to createNotification
     * next to the content intent.
     */
    private Intent getNewContactNotifyDeleteIntent() {
        Intent intent = new Intent(App.getAppContext(), CleanerService.class);
        intent.setAction(CustomIntent.ACTION_CLEAR_NEW_CONTACT_NOTIFICATION_ROW);

        return intent;
    }

    /**
     * Opens the screen. The SDK lacks some of the app's screens (App.getActivity gives null for
     * them): their rows open the embedding app's start screen, with the same extras.
     */
    private Intent getScreenIntent(ActivitySwitcher.ActivityType type) {
        // Falls back to the package's launch intent, or to a bare intent limited to this package
        // when the package manager returns none.
        Class<?> screen = App.getActivity(type);
        if (screen != null) {
            return new Intent(App.getAppContext(), screen);
        }
        Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
        return launch != null ? launch : new Intent().setPackage(getPackageName());
    }

    private Intent getChatNotifyDeleteIntent() {
        Intent intent = new Intent(App.getAppContext(), CleanerService.class);
        intent.setAction(CustomIntent.ACTION_CLEAR_CHAT_NOTIFICATION_ROW);

        return intent;
    }

    /**
     * Blocked ids take effect on the next updateChatNotify and do not cancel a row already shown.
     */
    @Override
    public void blockChatNotify(String remoteIdentifier) {
        mBlockedChatNotifyIds.add(remoteIdentifier);
    }

    @Override
    public void unBlockChatNotify(String remoteIdentifier) {
        mBlockedChatNotifyIds.remove(remoteIdentifier);
    }

    @Override
    public void unBlockAllChatNotify() {
        mBlockedChatNotifyIds.clear();
    }

    @Override
    public boolean isChatNotifyBlocked(String remoteIdentifier) {
        return mBlockedChatNotifyIds.contains(remoteIdentifier);
    }

    /**
     * Avatar scaled to the system's large notification icon size; null below Honeycomb or for a
     * null or empty id. Static, so it needs no instance.
     */
    @TargetApi(11)
    public static Bitmap getPeerNotifyBigIcon(String id) {
        Bitmap largeIcon = null;
        if (OsVersionInfo.hasHoneycomb() && null != id && !id.isEmpty()) {
            final Resources res = App.getAppContext().getResources();

            int height = res.getDimensionPixelSize(android.R.dimen.notification_large_icon_height);
            int width = res.getDimensionPixelSize(android.R.dimen.notification_large_icon_width);
            largeIcon = DecodeAvatarTask.getAvatarByPeerId(id, width,
                height, true);
        }
        return largeIcon;
    }

    private IConnectionChangesHandler getConnectionChangesHandler() {
        return App.getManagers().getAppLogic().getConnectionChangesHandler();
    }

    /**
     * Throws IllegalArgumentException for a null or empty native name instead of returning it.
     */
    private String getDisplayName(String peerId) {
        final String peerDN = App.getManagers().getAppLogic().getJniManager().GetDisplayName(peerId);

        if(TextUtils.isEmpty(peerDN)) {
            throw new IllegalArgumentException("displayName = " + peerDN);
        }
        return peerDN;
    }

    public static boolean onNotificationBackStackBehavior = false;
    /**
     * Read each time a chat row is built: true gives priority 2, false gives 0.
     */
    public static boolean isHeadsUp = true;

    /**
     * Example: true returns 2 and false returns 0; the argument decides, not the static field of
     * the same name.
     */
    public int setNotificationPriority(boolean isHeadsUp){
        return isHeadsUp ? HEADS_UP_NOTIFICATION_PRIORITY: NORMAL_NOTIFICATION_PRIORITY;
    }
}
