/*
 * Tests the rows the notification storage posts, read back through Robolectric's
 * ShadowNotificationManager after each NotificationsStorage update or create call. Chat rows come
 * from messages written straight into the chat history database. Display names come from the
 * DataEngineAnswers map, which setup empties so no name carries over from another test. A swipe is
 * played by starting CleanerService with the row's delete intent, the way the system would. Setup
 * starts the SDK first, then clears the storage, the profile's chats and the list of started
 * services, so counts and started() see only what the test does.
 */
package com.vc.data;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.vc.SdkTestSupport;
import com.vc.app.App;
import com.vc.data.chat.ChatMessage;
import com.vc.data.contacts.MyProfile;
import com.vc.data.enums.ContactTab;
import com.vc.gui.activities.Call;
import com.vc.intent.CustomIntent;
import com.vc.interfaces.IChatHistoryDatabaseManager;
import com.vc.jnilib.ShadowJniMethods;
import com.vc.jnilib.callbacks.LoginCallback;
import com.vc.model.NotifyHelper;
import com.vc.service.AppNotificationService;
import com.vc.service.CleanerService;
import com.vc.videochat.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DataEngineAnswers.class)
public class NotificationJobsTest {

    private Application app;
    /**
     * The shadow of the system notification manager; size, getNotification and getAllNotifications
     * read back what the storage posted.
     */
    private ShadowNotificationManager bar;
    /**
     * The same storage instance the SDK's managers hold, so rows it posts on its own land in the
     * same bar.
     */
    private NotificationsStorage rows;
    private IChatHistoryDatabaseManager chats;
    /**
     * Profile id every message written by receive() is filed under.
     */
    private String me;

    @Before
    public void startSdk() {
        app = SdkTestSupport.startSdk("a");
        // Emptied after the SDK start, so each test sets only the names it needs and any other
        // peer gets null from GetDisplayName_ba.
        DataEngineAnswers.DISPLAY_NAMES.clear();
        bar = shadowOf(app.getSystemService(NotificationManager.class));
        rows = (NotificationsStorage) App.getManagers().getData().getNotificationsStorage();
        // Rows left by the SDK start or by an earlier test would break the exact row counts
        // asserted below.
        rows.clearAll();
        chats = App.getManagers().getData().getChatDbManager();
        me = MyProfile.getMyId();
        // Messages from an earlier test would raise the unread count that is checked as
        // row.number.
        chats.deleteAllChats(me);
        // started() takes started services from the front of the queue, so the SDK start's own
        // service starts are dropped here.
        shadowOf(app).clearStartedServices();
    }

    @Test
    public void appStateRowIsShownAndRemovedThroughItsService() {
        // The storage only asks for the service to start; Robolectric doesn't run it, so the test
        // builds the service from the intent that was sent and runs its start command.
        rows.updateAppStateNotify();
        ServiceController<AppNotificationService> service = Robolectric.buildService(AppNotificationService.class,
                started(CustomIntent.ACTION_START_SERVICE_FOREGROUND)).create().startCommand(0, 1);
        Notification row = bar.getNotification(NotifyHelper.APP_STATE_NOTIFICATION_ID);
        // No login happens in this test, so the row reads the offline status string.
        assertEquals(app.getString(R.string.profile_status_offline), text(row));

        rows.stopAppStateNotify();
        // The same service instance takes the background start as a second start command, with
        // start id 2.
        service.withIntent(started(CustomIntent.ACTION_START_SERVICE_BACKGROUND)).startCommand(0, 2);
        assertNull(bar.getNotification(NotifyHelper.APP_STATE_NOTIFICATION_ID));
        // The service left the foreground, not just dropped the row.
        assertTrue(shadowOf(service.get()).isForegroundStopped());
    }

    @Test
    public void unreadChatRowIsUpdatedInPlaceAndStaysAwayOnceSwiped() {
        // Only ann has a name, so the row title is the engine's name rather than the id.
        DataEngineAnswers.DISPLAY_NAMES.put("ann", "Ann");
        receive("ann", "hello", 1);
        rows.updateChatNotify(true);
        // The second message carries markup; the row text asserted below shows it with the tags
        // stripped.
        receive("ann", "are you <b>there</b>", 2);
        rows.updateChatNotify(true);

        // Two updates for one chat leave a single row replaced in place, and number counts the two
        // unread messages.
        Notification row = onlyRow();
        assertEquals("Ann", row.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("are you there", text(row));
        assertEquals(2, row.number);
        assertEquals("ann", shadowOf(row.contentIntent).getSavedIntent().getStringExtra(CustomIntent.EXTRA_PEER_ID));
        // The row's second action is the call-back button.
        assertEquals(app.getString(R.string.btn_call_back), row.actions[1].title.toString());

        swipe(row);
        assertEquals(0, bar.size());
        // An update passed false after the swipe posts nothing again.
        rows.updateChatNotify(false);
        assertEquals(0, bar.size());
    }

    @Test
    public void deliveredRowNamesEachRecipientOnceAndItsSwipeLeavesTheChatRow() {
        // ann has no name here; the chat row is only there to be told apart from the delivered
        // row.
        receive("ann", "hello", 1);
        rows.updateChatNotify();
        Notification chatRow = onlyRow();
        DataEngineAnswers.DISPLAY_NAMES.put("bob", "Bob");

        // bob is listed twice and carl has no name, so the text names each once, in first-seen
        // order, by name or else by id: "Bob\ncarl".
        rows.updateSentMessagesNotify(Arrays.asList(sentTo("bob"), sentTo("carl"), sentTo("bob")));
        List<Notification> posted = new ArrayList<>(bar.getAllNotifications());
        // remove matches the same Notification object, so the one row left is the delivered row.
        posted.remove(chatRow);
        Notification delivered = posted.get(0);
        assertEquals("Bob\ncarl", text(delivered));
        Intent open = shadowOf(delivered.contentIntent).getSavedIntent();
        assertEquals(CustomIntent.ACTION_OPEN_CONTACT_TAB, open.getAction());
        // The open-state extra's key is itself a string resource; -1 is returned only if the extra
        // is missing.
        assertEquals(ContactTab.Chats.toInt(), open.getIntExtra(app.getString(R.string.extra_activity_for_open_state), -1));

        swipe(delivered);
        // Swiping the delivered row leaves the chat row as the same object.
        assertEquals(chatRow, bar.getAllNotifications().get(0));
        // A null list posts nothing, so the chat row stays alone.
        rows.updateSentMessagesNotify(null);
        assertEquals(1, bar.size());
    }

    @Test
    public void newContactRowGathersPeersWhileLoggedInAndStartsAgainOnceSwiped() {
        DataEngineAnswers.DISPLAY_NAMES.put("dan", "Dan");
        DataEngineAnswers.DISPLAY_NAMES.put("eve", "Eve");
        rows.updatePeerAddedNotify(peers("dan"));
        // Before login the peer is not posted.
        assertEquals(0, bar.size());

        ((LoginCallback) ShadowJniMethods.getRegistered().get(LoginCallback.TAG)).onLoginResult(true, "");
        SdkTestSupport.idleMain();
        rows.updatePeerAddedNotify(peers("dan"));
        Notification row = onlyRow();
        assertEquals(app.getString(R.string.has_joined_you_in_trueconf, "Dan"), text(row));
        assertEquals("dan", shadowOf(row.contentIntent).getSavedIntent().getStringExtra(CustomIntent.EXTRA_PEER_ID));

        // A second peer switches the row to the plural text: names joined by commas with no
        // spaces, and number 2.
        rows.updatePeerAddedNotify(peers("eve"));
        row = onlyRow();
        assertEquals("Dan,Eve " + app.getString(R.string.joined_you_in_trueconf), text(row));
        assertEquals(2, row.number);
        // A third peer, whose name the engine doesn't know yet, joins the row under its id.
        rows.updatePeerAddedNotify(peers("fay"));
        row = onlyRow();
        assertEquals("Dan,Eve,fay " + app.getString(R.string.joined_you_in_trueconf), text(row));
        assertEquals(3, row.number);

        swipe(row);
        // The swipe clears the gathered peers, so the next peer starts a new single-name row.
        assertEquals(0, bar.size());
        rows.updatePeerAddedNotify(peers("eve"));
        assertEquals(app.getString(R.string.has_joined_you_in_trueconf, "Eve"), text(onlyRow()));
    }

    @Test
    public void cameBackAndLogoutRowsAreShownAndCleared() {
        rows.createNotify(NotificationsStorage.NotifyType.PLACE_CALL_CAME_BACK, "Call", "Back to the call", "t", null);
        Notification cameBack = onlyRow();
        Intent open = shadowOf(cameBack.contentIntent).getSavedIntent();
        assertEquals(Call.class.getName(), open.getComponent().getClassName());
        // The came-back row brings the existing call screen to the front rather than opening a new
        // one.
        assertTrue((open.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);

        rows.createNotify(NotificationsStorage.NotifyType.LOGOUT, "Logged out", "Sign in again", "t", null);
        rows.createNotify(NotificationsStorage.NotifyType.APP_STATE, "ignored", "ignored", "t", null);
        // The APP_STATE call posts nothing through createNotify, so only the came-back and logout
        // rows are up.
        assertEquals(2, bar.size());
        // Only the came-back row goes; the logout row stays.
        rows.clearAllCameBackNotify();
        Notification logout = onlyRow();
        assertEquals("Sign in again", text(logout));
        assertEquals(NotifyHelper.CHANNEL_ALERTS, logout.getChannelId());
        assertEquals(NotifyHelper.CHANNEL_SILENT, cameBack.getChannelId());

        rows.clearAll();
        assertEquals(0, bar.size());
    }

    private void receive(String peer, String text, long id) {
        // Writes an incoming message from the peer (the same flags show as incoming in
        // HistoryManagersTest); the last argument is id times 1000 as text, e.g. id 2 gives
        // "2000".
        chats.addMsgToHistory(me, peer, text, id, true, false, false, false, String.valueOf(id * 1000));
    }

    private static HashSet<String> peers(String id) {
        return new HashSet<>(Arrays.asList(id));
    }

    private static ChatMessage sentTo(String peer) {
        // Only the peer is read from these messages for the delivered row.
        return new ChatMessage(0, peer, "", false, "hi", 0, false);
    }

    /** The first service start with the action (the SDK asks for the row too, on network changes). */
    private Intent started(String action) {
        // Started intents are consumed in order and other actions are skipped, so asking twice for
        // one action needs two starts.
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            if (action.equals(intent.getAction())) return intent;
        }
        throw new AssertionError(action + " not started");
    }

    private Notification onlyRow() {
        assertEquals(1, bar.size());
        return bar.getAllNotifications().get(0);
    }

    private static String text(Notification row) {
        return row.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
    }

    /** The user swipes the row away: the system starts its delete intent's service. */
    private static void swipe(Notification row) {
        // A row with no delete intent stays posted, which the bar size checks after each swipe
        // would show.
        if (row.deleteIntent != null) {
            Robolectric.buildService(CleanerService.class, shadowOf(row.deleteIntent).getSavedIntent())
                    .create().startCommand(0, 1);
        }
    }
}
