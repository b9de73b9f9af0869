package com.vc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;

import com.vc.app.App;
import com.vc.data.enums.UserStatus;
import com.vc.data.enums.tUserPresStatus;
import com.vc.intent.EventFSMStateChanged;
import com.vc.intent.EventPeerStatusUpdated;
import com.vc.interfaces.TrueConfListener;
import com.vc.jnilib.ShadowJniMethods;
import com.vc.jnilib.callbacks.LoginCallback;
import com.vc.utils.file.LogFilesJobsTest;

import de.greenrobot.event.EventBus;
import mono.com.vc.interfaces.TrueConfListenerImplementor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * The facade's jobs after the SDK's start: login, listeners, presence, mute, state queries, logs.
 */
@RunWith(RobolectricTestRunner.class)
public class FacadeJobsTest {

    /**
     * The same instance serves every test, so anything a test leaves behind is seen by the next
     * one.
     */
    private static final TrueConfSDK SDK = TrueConfSDK.getInstance();

    /**
     * Keeps every call it receives, in arrival order, as a string such as "onLogout".
     */
    private final RecordingListener listener = new RecordingListener();
    /**
     * Only one test adds it, but every test removes it, so a failed test cannot leave it attached.
     */
    private final XamarinListener xamarin = new XamarinListener();
    private Application app;

    @Before
    public void start() {
        app = SdkTestSupport.startSdk("a,b");
        SDK.addTrueconfListener(listener);
    }

    @After
    public void removeListeners() {
        SDK.removeTrueconfListener(listener);
        SDK.removeTrueconfListener(xamarin);
    }

    @Test
    public void loginAsAsksTheEngineAndItsAnswerReachesTheListener() {
        // The callback the SDK registered with the engine; calling it plays the engine's answers.
        LoginCallback engineSide = (LoginCallback) ShadowJniMethods.getRegistered().get(LoginCallback.TAG);

        // The request text shows the fourth argument before the third: loginAs(…, true, false)
        // becomes "LoginUser(user@host, false, true)". True here only means the request was sent;
        // login state changes after the answer.
        assertTrue(SDK.loginAs("user@host", "secret", true, false));
        assertTrue(ShadowJniMethods.getRequests().contains("LoginUser(user@host, false, true)"));
        assertFalse(SDK.isLoggedIn());
        // The answer's null message reaches the listener as an empty string, giving "onLogin(true,
        // )".
        engineSide.onLoginResult(true, null);
        SdkTestSupport.idleMain();
        assertTrue(SDK.isLoggedIn());

        // A failed answer turns isLoggedIn back to false and passes the engine's text "refused" on
        // to the listener.
        assertTrue(SDK.loginAs("user@host", "wrong", false, true));
        engineSide.onLoginResult(false, "refused");
        SdkTestSupport.idleMain();
        assertFalse(SDK.isLoggedIn());

        assertTrue(SDK.logout());
        assertTrue(ShadowJniMethods.getRequests().contains("Logout(false)"));
        engineSide.onLogout();
        SdkTestSupport.idleMain();
        // Each of the three engine answers produced exactly one listener call, in order.
        assertEquals("[onLogin(true, ), onLogin(false, refused), onLogout]", listener.calls.toString());
    }

    @Test
    public void everyNotifierReachesEachListenerAndTheXamarinWrapperUntilRemoved() {
        SDK.addTrueconfListener(xamarin);
        ShadowJniMethods.setPeerStatus("peer", UserStatus.BUSY.toInt());

        fireEachNotifier();
        List<String> expected = new ArrayList<>();
        // Same order as the calls in fireEachNotifier.
        Collections.addAll(expected, "onUserStatusUpdate(peer, userBusy)", "onConferenceStart", "onConferenceEnd",
                "onAccept(conf, conf)", "onReject(conf, conf)", "onRejectTimeout(conf, conf)", "onInvite(conf, conf)",
                "onLogin(true, )", "onLogout", "onServerStateChanged", "onServerStatus(true, host, 4307)");
        assertEquals(expected, listener.calls);
        // The wrapper receives the same calls, in the same order, as the plain listener.
        assertEquals(expected, xamarin.calls);

        // A logout is told once until the next login.
        SDK.onLogout();
        // The earlier onLogout in fireEachNotifier came after onLogin, so this second one adds no
        // call.
        assertEquals(expected.size(), listener.calls.size());

        // After removal, firing everything again must leave both lists unchanged.
        SDK.removeTrueconfListener(listener);
        SDK.removeTrueconfListener(xamarin);
        fireEachNotifier();
        assertEquals(expected, listener.calls);
        assertEquals(expected, xamarin.calls);
    }

    @Test
    public void peerPresenceAndTheServersStateAndStatusReachTheListener() {
        ShadowJniMethods.setPeerStatus("peer", UserStatus.ONLINE.toInt());
        // A posted peer event reaches the listener with the engine's current status, here
        // userOnline.
        EventBus.getDefault().post(new EventPeerStatusUpdated("peer"));
        // The ":4307" is split off, so onServerStatus reports host "host" and port 4307.
        SDK.connectToServer("host:4307");
        // The engine reports disconnected, connecting, connected, logged in (still connected), disconnected.
        int[] states = {0, 1, 2, 3, 0};
        for (int i = 0; i < states.length; i++) {
            // Each event goes from the previous state to the next one; the first starts at 1.
            EventBus.getDefault().post(new EventFSMStateChanged(i == 0 ? 1 : states[i - 1], states[i]));
        }
        // Across five state events only two server statuses are told: true once connected and
        // false after the drop to 0. State 3 adds no second true.
        assertEquals("[onUserStatusUpdate(peer, userOnline), onServerStateChanged, onServerStateChanged, onServerStateChanged, "
                + "onServerStatus(true, host, 4307), onServerStateChanged, onServerStatus(false, host, 4307)]", listener.calls.toString());
    }

    @Test
    public void getUserStatusMapsEachEngineStatus() {
        tUserPresStatus[] expected = {tUserPresStatus.userUnknown, tUserPresStatus.userUndef, tUserPresStatus.userOffline,
                tUserPresStatus.userOnline, tUserPresStatus.userBusy, tUserPresStatus.userBusy1, tUserPresStatus.userBusy2,
                tUserPresStatus.userBusy3};
        // Engine codes -2 to 5 map in order onto the eight values of expected.
        int[] codes = {-2, -1, 0, 1, 2, 3, 4, 5};
        for (int i = 0; i < codes.length; i++) {
            ShadowJniMethods.setPeerStatus("peer", codes[i]);
            assertEquals("code " + codes[i], expected[i], SDK.getUserStatus("peer"));
        }
        // A code outside that range falls back to userUndef.
        ShadowJniMethods.setPeerStatus("peer", 42);
        assertEquals(tUserPresStatus.userUndef, SDK.getUserStatus("peer"));
    }

    @Test
    public void muteMicrophoneAndCameraReadBack() {
        SDK.muteMicrophone(true);
        SDK.muteCamera(true);
        assertTrue(SDK.microphoneMuted());
        // The facade's mute is also the audio manager's own mute state, read with
        // getMuteState(false).
        assertTrue(App.getManagers().getHardware().getAudio().getMuteState(false));
        assertTrue(SDK.cameraMuted());

        SDK.muteMicrophone(false);
        SDK.muteCamera(false);
        assertFalse(SDK.microphoneMuted());
        assertFalse(App.getManagers().getHardware().getAudio().getMuteState(false));
        assertFalse(SDK.cameraMuted());
    }

    @Test
    public void stateQueriesFollowTheEngine() {
        // startSdk posted a change to state 0, so a fresh start is neither connected nor logged
        // in, and has an empty id.
        assertTrue(SDK.isClientStarted());
        assertFalse(SDK.isNeedCheckPermission());
        assertEquals(app, SDK.getAppContext());
        assertFalse(SDK.isConnectedToServer());
        assertFalse(SDK.isLoggedIn());
        assertEquals("", SDK.getMyId());

        // Engine state 2 counts as connected but not logged in; state 3 is logged in.
        EventBus.getDefault().post(new EventFSMStateChanged(1, 2));
        assertTrue(SDK.isConnectedToServer());
        assertFalse(SDK.isLoggedIn());
        EventBus.getDefault().post(new EventFSMStateChanged(2, 3));
        assertTrue(SDK.isLoggedIn());

        // States 5 and above count as in a conference.
        ShadowJniMethods.setFsmState(4);
        // 4 is the highest state that is not yet a conference.
        assertFalse(SDK.isInConference());
        ShadowJniMethods.setFsmState(5);
        assertTrue(SDK.isInConference());
    }

    @Test
    public void savedLogsEndUpZippedInExternalStorage() throws Exception {
        // Without mounted external storage there is nowhere to write the zip.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The engine's log, under files/logs, is expected in the zip under the "logs2.log/"
        // prefix.
        LogFilesJobsTest.write(new File(app.getFilesDir(), "logs/client.log"), "engine log\n");

        // Two capture rounds: the newer capture is zipped as android.log and the older one as
        // android.log.1.
        SDK.startSavingLogs();
        SDK.stopSavingLogs();
        SDK.startSavingLogs();
        SDK.stopSavingLogs();

        // The archive lies in a folder named after the app in external storage.
        File zip = new File(new File(Environment.getExternalStorageDirectory(), App.getName()), "logs.zip");
        Set<String> entries = LogFilesJobsTest.unzip(zip).keySet();
        // The capture of this round, the one before it, and the engine's log files.
        assertTrue(entries.toString(), entries.contains("android.log"));
        assertTrue(entries.toString(), entries.contains("android.log.1"));
        assertTrue(entries.toString(), entries.contains("logs2.log/client.log"));
    }

    /**
     * Fires each notifier once, in the order of the expected list in the test above.
     */
    private static void fireEachNotifier() {
        SDK.userStatusChanged("peer");
        SDK.startConference();
        SDK.endConference();
        SDK.onAccept("conf");
        SDK.reject("conf");
        SDK.rejectByTimeout("conf");
        SDK.onInvite("conf");
        SDK.onLogin(true, "");
        SDK.onLogout();
        SDK.serverStateChanged();
        SDK.onServerStatus(true, "host", 4307);
    }

    /**
     * Adds one string per call, made of the method name and its arguments in order.
     */
    private static class RecordingListener implements TrueConfListener {
        final List<String> calls = new ArrayList<>();

        @Override
        public void onLogin(boolean loginSuccess, String errorMessage) {
            calls.add("onLogin(" + loginSuccess + ", " + errorMessage + ")");
        }

        @Override
        public void onLogout() {
            calls.add("onLogout");
        }

        @Override
        public void onUserStatusUpdate(String peerId, tUserPresStatus status) {
            calls.add("onUserStatusUpdate(" + peerId + ", " + status + ")");
        }

        @Override
        public void onConferenceStart() {
            calls.add("onConferenceStart");
        }

        @Override
        public void onConferenceEnd() {
            calls.add("onConferenceEnd");
        }

        @Override
        public void onServerStatus(boolean connected, String ip, int port) {
            calls.add("onServerStatus(" + connected + ", " + ip + ", " + port + ")");
        }

        @Override
        public void onServerStateChanged() {
            calls.add("onServerStateChanged");
        }

        @Override
        public void onInvite(String confId, String peerName) {
            calls.add("onInvite(" + confId + ", " + peerName + ")");
        }

        @Override
        public void onReject(String confId, String peerName) {
            calls.add("onReject(" + confId + ", " + peerName + ")");
        }

        @Override
        public void onRejectTimeout(String confId, String peerName) {
            calls.add("onRejectTimeout(" + confId + ", " + peerName + ")");
        }

        @Override
        public void onAccept(String confId, String peerName) {
            calls.add("onAccept(" + confId + ", " + peerName + ")");
        }
    }

    /** The Xamarin wrapper, recording each call before handing it to its (here no-op) managed peer. */
    private static class XamarinListener extends TrueConfListenerImplementor {
        /**
         * Recording is delegated, so the wrapper's calls are formatted exactly like the plain
         * listener's.
         */
        final RecordingListener recorder = new RecordingListener();
        /**
         * Points to the recorder's own list, so comparing xamarin.calls compares what the recorder
         * stored.
         */
        final List<String> calls = recorder.calls;

        @Override
        public void onLogin(boolean success, String userId) {
            recorder.onLogin(success, userId);
            // Recording comes before the hand-over, so the call is kept even if the managed peer
            // does nothing.
            super.onLogin(success, userId);
        }

        @Override
        public void onLogout() {
            recorder.onLogout();
            super.onLogout();
        }

        @Override
        public void onUserStatusUpdate(String userId, tUserPresStatus status) {
            recorder.onUserStatusUpdate(userId, status);
            super.onUserStatusUpdate(userId, status);
        }

        @Override
        public void onConferenceStart() {
            recorder.onConferenceStart();
            super.onConferenceStart();
        }

        @Override
        public void onConferenceEnd() {
            recorder.onConferenceEnd();
            super.onConferenceEnd();
        }

        @Override
        public void onServerStatus(boolean connected, String serverName, int serverPort) {
            recorder.onServerStatus(connected, serverName, serverPort);
            super.onServerStatus(connected, serverName, serverPort);
        }

        @Override
        public void onServerStateChanged() {
            recorder.onServerStateChanged();
            super.onServerStateChanged();
        }

        @Override
        public void onInvite(String userId, String userName) {
            recorder.onInvite(userId, userName);
            super.onInvite(userId, userName);
        }

        @Override
        public void onReject(String userId, String userName) {
            recorder.onReject(userId, userName);
            super.onReject(userId, userName);
        }

        @Override
        public void onRejectTimeout(String userId, String userName) {
            recorder.onRejectTimeout(userId, userName);
            super.onRejectTimeout(userId, userName);
        }

        @Override
        public void onAccept(String userId, String userName) {
            recorder.onAccept(userId, userName);
            super.onAccept(userId, userName);
        }
    }
}
