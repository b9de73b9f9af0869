/*
 * Drives ExternalSchemeHelperService through Robolectric: each link or explicit start builds and
 * starts a fresh service controller, then idles the main looper for one second. Assertions read
 * the engine requests recorded by ShadowJniMethods, the stored server, toasts and opened chats.
 * The engine's state is played by ConnectionEngine.moveTo, which posts the change on the EventBus.
 * Results, registered on the same bus, collects each conference result in arrival order. Tests set
 * the engine state before or after a link to check both the service's first action and its
 * reaction to later state changes.
 */
package com.vc.service;

import static com.vc.jnilib.ShadowJniMethods.last;
import static com.vc.jnilib.ShadowJniMethods.requested;
import static com.vc.service.ConnectionEngine.moveTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import com.vc.SdkTestSupport;
import com.vc.TrueConfSDK;
import com.vc.app.App;
import com.vc.data.contacts.MyProfile;
import com.vc.data.db.ChatHistoryDatabaseManager;
import com.vc.data.enums.PeerStatus;
import com.vc.data.preference.PreferencesManager;
import com.vc.intent.EventConferenceResult;
import com.vc.intent.EventPeerStatusUpdated;
import com.vc.interfaces.IConferenceManager;
import com.vc.jnilib.ShadowJniMethods;
import com.vc.jnilib.callbacks.LoginCallback;
import com.vc.utils.txt.AppName;
import com.vc.videochat.R;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Protocol links (the facade's parseProtocolLink, or a client's explicit start with a wait) run by the
 * external-scheme service, with the engine's state changes played as the engine posts them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ConnectionEngine.class)
public class ConnectionSchemeJobsTest {

    /** Hears how a linked conference ended. */
    public static class Results {
        /**
         * Conference results in the order they were posted, compared as list strings such as [1,
         * 4].
         */
        final List<Integer> got = new ArrayList<>();

        public void onEvent(EventConferenceResult event) {
            got.add(event.getResult());
        }
    }

    private final Results results = new Results();
    /**
     * Every controller a test started, in start order; its size also gives the next start id.
     */
    private final List<ServiceController<ExternalSchemeHelperService>> services = new ArrayList<>();
    private Application app;

    @Before
    public void setUp() {
        app = SdkTestSupport.startSdk("a");
        ConnectionEngine.clear();
        EventBus.getDefault().register(results);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(results);
        for (ServiceController<ExternalSchemeHelperService> service : services) {
            service.destroy();
        }
        // Ends any call a test left open and moves the engine back to state 0 before the next
        // test.
        if (!conference().isIdle()) {
            conference().finishCall();
        }
        moveTo(0);
    }

    @Test
    public void hostLinkStoresTheFirstServerConnectsThenTriesTheNextHostAndLogsIn() {
        // For the host list first.example,second.example, the first host is stored as the server
        // and dialled at once. The %2B in the login decodes to +, so the engine is later asked to
        // log in user+work.
        ExternalSchemeHelperService service = link("trueconf:h=first.example,second.example&login=user%2Bwork&password=secret");
        assertEquals("first.example", server());
        assertEquals("ConnectServer(first.example, 0)", last());

        // The engine is connecting again: the link's next host is dialled.
        moveTo(1);
        // Moving to state 1 makes the service store and dial the link's next host, while the
        // service keeps running.
        assertEquals("second.example", server());
        assertEquals("ConnectServer(second.example, 0)", last());
        assertFalse(shadowOf(service).isStoppedBySelf());

        // State 2 is where the service sends the login and then stops itself.
        moveTo(2);
        assertTrue(requested("LoginUser(user+work, true, true)"));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void peerAndConferenceLinksCallAndJoinWhenLoggedIn() {
        // The engine is in state 3 before the link, so the service calls at once instead of
        // connecting or logging in.
        moveTo(3);
        ExternalSchemeHelperService service = link("trueconf:peer@srv");
        assertTrue(requested("MakeCallP2P(peer@srv, false)"));
        // A call that takes place and ends is reported with result 0.
        callTakesPlaceAndEnds();
        assertEquals("[0]", results.got.toString());
        assertTrue(shadowOf(service).isStoppedBySelf());

        // conftype=multi with an id joins that conference rather than calling a peer.
        link("trueconf:conftype=multi&id=room1");
        assertTrue(requested("JoinConference(room1)"));
    }

    @Test
    public void aWaitForThePeerEndsInACallATimeoutOrTheClientsCancel() throws Exception {
        moveTo(3);
        // The peer has no online status yet, so the wait places no call.
        waitFor("id=peer@srv", 5000);
        assertFalse(requested("MakeCallP2P("));
        // The status is set on the engine and announced with EventPeerStatusUpdated; after a
        // second of idling, the waiting service calls.
        ShadowJniMethods.setPeerStatus("peer@srv", PeerStatus.ONLINE.toInt());
        EventBus.getDefault().post(new EventPeerStatusUpdated("peer@srv"));
        idle();
        assertTrue(requested("MakeCallP2P(peer@srv, false)"));
        conference().finishCall();

        ExternalSchemeHelperService timedOut = waitFor("id=other@srv", 5000);
        // Nobody comes online: idling through the full 5000 ms ends the wait with result 1, and
        // the service stops itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("[1]", results.got.toString());
        assertTrue(shadowOf(timedOut).isStoppedBySelf());

        ExternalSchemeHelperService cancelled = waitFor("id=third@srv", 5000);
        Messenger client = new Messenger(cancelled.onBind(new Intent()));
        // The service's notice codes are no commands: a login-failed notice opens no chat.
        long chats = openedChats();
        client.send(Message.obtain(null, ExternalSchemeHelperService.MSG_SERVICE_LOGIN_FILED));
        idle();
        assertEquals(chats, openedChats());
        // The cancel message ends the wait with result 4 and stops the service.
        client.send(Message.obtain(null, ExternalSchemeHelperService.MSG_CANCEL_WAITING));
        idle();
        assertEquals("[1, 4]", results.got.toString());
        assertTrue(shadowOf(cancelled).isStoppedBySelf());
        // Another five seconds add no second result, so the cancelled wait's timeout never fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("[1, 4]", results.got.toString());
    }

    @Test
    public void hotqueryCallsOnlyWhenThePeerHostsAConference() {
        moveTo(3);
        waitFor("conftype=hotquery&id=host@srv", 5000);
        ShadowJniMethods.setPeerStatus("host@srv", PeerStatus.ONLINE.toInt());
        EventBus.getDefault().post(new EventPeerStatusUpdated("host@srv"));
        idle();
        // Plain ONLINE is not enough for hotquery; no call is placed until the peer reports
        // MULTIHOST.
        assertFalse(requested("MakeCallP2P("));
        ShadowJniMethods.setPeerStatus("host@srv", PeerStatus.MULTIHOST.toInt());
        EventBus.getDefault().post(new EventPeerStatusUpdated("host@srv"));
        idle();
        assertTrue(requested("MakeCallP2P(host@srv, false)"));
    }

    @Test
    public void doLinksOpenTheChatOrTellThatTheActionCannotBePerformed() {
        moveTo(3);
        // A ban action is not carried out: the service shows the cannot-be-performed text and
        // stops.
        ExternalSchemeHelperService ban = link("trueconf:do=ban&id=peer@srv");
        assertEquals(AppName.format(R.string.app_name_this_action_can_not_be_performed), ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(ban).isStoppedBySelf());

        // The SDK has no chat or profile screen: the chat page is opened and no screen is started.
        link("trueconf:do=chat&id=peer@srv");
        link("trueconf:do=profile&id=peer@srv");
        // Both actions are checked together: at least one opened chat page for peer@srv must
        // exist.
        assertTrue(new ChatHistoryDatabaseManager().getOpenedChats(MyProfile.getMyId(), 0, false).stream()
                .anyMatch(page -> "peer@srv".equals(page.peerId)));
    }

    @Test
    public void appLinksCallOrTellThatTheSdkHasNoScreenForTheAction() {
        moveTo(3);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String scheme = app.getPackageName() + "://";
        assertTrue(App.getCustomizableLogicHelper().handleUrl(activity, Uri.parse(scheme + "call/peer@srv")));
        assertTrue(requested("MakeCallP2P(peer@srv, false)"));
        // Activities started so far are dropped, so the check at the end sees only starts caused
        // by the three actions.
        shadowOf(activity).clearNextStartedActivities();
        for (String action : new String[]{"profile/peer@srv", "chat/peer@srv", "history"}) {
            // The toast is reset for each action so that every assertion reads that action's own
            // text; the action serves as the failure message.
            ShadowToast.reset();
            assertTrue(App.getCustomizableLogicHelper().handleUrl(activity, Uri.parse(scheme + action)));
            assertEquals(action, AppName.format(R.string.app_name_this_action_can_not_be_performed), ShadowToast.getTextOfLatestToast());
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void forceRelogsInOnlyWhenItsValueIsNotZero() {
        moveTo(3);
        // Login type 1 makes the engine report a kept cookie login.
        ConnectionEngine.autoLoginType = 1;
        // With a kept login, a link that does not force drops its login.
        ExternalSchemeHelperService notForced = link("trueconf:login=user&password=secret&force=0");
        assertFalse(requested("Logout("));
        assertTrue(shadowOf(notForced).isStoppedBySelf());

        // force=1 sends Logout(false) first. Once the engine reaches state 2, Logout(true) is
        // requested and the login comes last.
        link("trueconf:login=user&password=secret&force=1");
        assertEquals("Logout(false)", last());
        moveTo(2);
        assertTrue(requested("Logout(true)"));
        assertEquals("LoginUser(user, true, true)", last());
    }

    @Test
    public void tempLoginCallsFromItsServerThenLogsOutAndReturnsToThePreviousServer() {
        // templogin=1 with a host and a peer: connect to temp.example, log in as guest, call the
        // peer, then undo the temporary login.
        ExternalSchemeHelperService service = link("trueconf:h=temp.example&login=guest&password=secret&templogin=1&id=peer@srv");
        assertEquals("ConnectServer(temp.example, 0)", last());
        moveTo(2);
        assertEquals("LoginUser(guest, true, false)", last());
        // Reaching state 3 places the call once a second has passed.
        moveTo(3);
        idle();
        assertTrue(requested("MakeCallP2P(peer@srv, false)"));

        // When the call ends, the service logs out and reconnects to "a", the value setUp passed
        // to startSdk, storing it again as the server.
        callTakesPlaceAndEnds();
        assertEquals("[0]", results.got.toString());
        assertTrue(requested("Logout(false)"));
        assertEquals("a", server());
        assertEquals("ConnectServer(a, 0)", last());
        // The service stops only once the engine reaches state 2 on that server.
        moveTo(2);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void scheduledLoginConnectsToItsServerAndLogsIn() {
        // The password holds = and &, the link's own separators, yet the login still reaches the
        // engine for user.
        ExternalSchemeHelperService service = started(() -> TrueConfSDK.getInstance()
                .scheduleLoginAs("srv.example", "pa=ss&word", true, "user", false, true, false, null, null, false));
        // With these arguments the scheduled login also leaves microphone and camera muted.
        assertTrue(TrueConfSDK.getInstance().microphoneMuted());
        assertTrue(TrueConfSDK.getInstance().cameraMuted());
        TrueConfSDK.getInstance().muteMicrophone(false);
        TrueConfSDK.getInstance().muteCamera(false);
        assertEquals("ConnectServer(srv.example, 0)", last());
        moveTo(2);
        assertEquals("LoginUser(user, false, true)", last());
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void aRefusedLoginDropsTheLinksCallAndStops() {
        moveTo(2);
        // The engine is already in state 2 before the link, so the service logs in at once.
        ExternalSchemeHelperService service = link("trueconf:peer@srv&login=user&password=secret");
        assertTrue(requested("LoginUser(user, true, true)"));
        ((LoginCallback) ShadowJniMethods.getRegistered().get(LoginCallback.TAG)).onLoginResult(false, "refused");
        idle();
        assertTrue(shadowOf(service).isStoppedBySelf());
        // A later state 3 brings no call from the stopped service.
        moveTo(3);
        assertFalse(requested("MakeCallP2P("));
    }

    @Test
    public void aLinkWithoutCommandsReconnectsAndStopsAndNoLinkStopsAtOnce() {
        // An empty link has no commands: the service asks the engine to connect to the last server
        // and stops.
        ExternalSchemeHelperService empty = link("trueconf:");
        assertEquals("ConnectLast()", last());
        assertTrue(shadowOf(empty).isStoppedBySelf());
        // In SDK mode the finished service leaves the engine without a network.
        assertEquals(Integer.valueOf(0), ConnectionEngine.NETWORK_TYPES.get(ConnectionEngine.NETWORK_TYPES.size() - 1));

        ShadowJniMethods.reset();
        // An intent without a link stops the service, and the engine receives no request at all.
        ExternalSchemeHelperService none = start(new Intent(app, ExternalSchemeHelperService.class));
        assertTrue(shadowOf(none).isStoppedBySelf());
        assertEquals("[]", ShadowJniMethods.getRequests().toString());
    }

    /** Opens the link through the facade and runs the service start it asked for. */
    private ExternalSchemeHelperService link(String link) {
        return started(() -> TrueConfSDK.getInstance().parseProtocolLink(link));
    }

    /** Runs the service start that the facade call asks for. */
    private ExternalSchemeHelperService started(Runnable facadeCall) {
        // Earlier starts are cleared so that getNextStartedService returns the one this facade
        // call asked for.
        shadowOf(app).clearStartedServices();
        facadeCall.run();
        return start(shadowOf(app).getNextStartedService());
    }

    /** A client's start: call the peer of the link once online, waiting at most waitMs. */
    private ExternalSchemeHelperService waitFor(String link, long waitMs) {
        // The intent carries the link and the wait in milliseconds and is started directly, not
        // through the facade.
        return start(ExternalSchemeHelperService.generateIntent(app, link, waitMs));
    }

    private ExternalSchemeHelperService start(Intent intent) {
        assertEquals(ExternalSchemeHelperService.class.getName(), intent.getComponent().getClassName());
        ServiceController<ExternalSchemeHelperService> service = Robolectric.buildService(ExternalSchemeHelperService.class, intent).create();
        services.add(service);
        // Start flags are 0, and the start id equals the number of controllers created so far, so
        // each start gets a new, rising id.
        service.startCommand(0, services.size());
        idle();
        return service.get();
    }

    /** Plays the engine: the peer answers, later the call ends. */
    private static void callTakesPlaceAndEnds() {
        // startConference plays the peer answering and onCallFinished the hang-up; the idle lets
        // the result reach Results.
        conference().startConference();
        conference().onCallFinished();
        idle();
    }

    /** Runs the main looper for a second: the service places a call or joins a conference a second after it is asked. */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static long openedChats() {
        return new ChatHistoryDatabaseManager().getOpenedChats(MyProfile.getMyId(), 0, false).size();
    }

    private String server() {
        return new PreferencesManager(app).getServerIp();
    }

    private static IConferenceManager conference() {
        return App.getManagers().getAppLogic().getConferenceManager();
    }

}
