package com.vc.intent;

/**
 * Actions and extra keys of the intents the SDK sends to its own components. Each value is unique
 * and carries the package prefix, like the delete action AutoRunReceiver compares with.
 */
public final class CustomIntent {

    private static final String PREFIX = "com.vc.intent.";

    /**
     * Broadcast action: send the push registration id to the server.
     */
    public static final String SCHEDULE_SEND_REG_ID_TASK = PREFIX + "schedule_send_reg_id_task";

    /**
     * AppNotificationService actions: show the ongoing app-state row in the foreground, or leave
     * the foreground and drop that row.
     */
    public static final String ACTION_START_SERVICE_FOREGROUND = PREFIX + "start_service_foreground";
    public static final String ACTION_START_SERVICE_BACKGROUND = PREFIX + "start_service_background";

    /**
     * Opens the contact screen on the tab given as an extra.
     */
    public static final String ACTION_OPEN_CONTACT_TAB = PREFIX + "open_contact_tab";

    /**
     * CleanerService actions, sent when the user swipes a notification row away.
     */
    public static final String ACTION_CLEAR_NEW_CONTACT_NOTIFICATION_ROW = PREFIX + "clear_new_contact_notification_row";
    public static final String ACTION_CLEAR_CHAT_NOTIFICATION_ROW = PREFIX + "clear_chat_notification_row";

    /**
     * boolean: the intent comes from a notification.
     */
    public static final String EXTRA_NOTIFICATION = PREFIX + "extra_notification";
    /**
     * String: a peer id.
     */
    public static final String EXTRA_PEER_ID = PREFIX + "extra_peer_id";
    /**
     * String: a chat id.
     */
    public static final String EXTRA_CHAT_ID = PREFIX + "extra_chat_id";
    /**
     * String: the scheme-specific part of an external link handed to ExternalSchemeHelperService.
     */
    public static final String EXTRA_SCHEME_SPECIFIC_PART = PREFIX + "extra_scheme_specific_part";
    /**
     * long: how long ExternalSchemeHelperService waits for the called user.
     */
    public static final String EXTRA_WAIT_CALL_TIME = PREFIX + "extra_wait_call_time";

    private CustomIntent() {
    }
}
