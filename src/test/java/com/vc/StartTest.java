package com.vc;

import static com.vc.jnilib.ShadowJniMethods.last;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.vc.app.App;
import com.vc.data.enums.AppState;
import com.vc.data.enums.ServerState;
import com.vc.data.preference.PreferencesManager;
import com.vc.intent.EventFSMStateChanged;
import com.vc.jnilib.ShadowJniMethods;
import com.vc.jnilib.callbacks.LoginCallback;
import com.vc.security.DozeModeManager;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The facade's start, server choice and stop, as an embedding app uses them.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static final TrueConfSDK SDK = TrueConfSDK.getInstance();

    @Test
    public void startInitialisesTheEngineAndDialsAHostOfTheList() {
        Application app = SdkTestSupport.startSdk("a,b");

        assertEquals(AppState.NORMAL, App.getAppState().get());
        assertTrue(SDK.isClientStarted());
        List<String> requests = ShadowJniMethods.getRequests();
        // Callbacks are registered before the client opens; the init logs at ANDROID_LOG_ERROR (6);
        // the rotation dials the second host first.
        int registered = requests.indexOf("RegisterClass(" + LoginCallback.TAG + ")");
        assertTrue(requests.toString(), registered >= 0 && registered < requests.indexOf("FileLog(6, NEW_LOGS)")
                && requests.indexOf("FileLog(6, NEW_LOGS)") < requests.indexOf("OpenClient(131072)"));
        assertEquals("ConnectServer(b, 0)", requests.get(requests.size() - 1));
        assertEquals(ServerState.CONNECTING, connection().getServerState());
        assertTrue(SdkTestSupport.systemReceivers(app) > 0);
    }

    @Test
    public void startAgainAndInitAgainDialByTheRotation() {
        Application app = SdkTestSupport.startSdk("a,b");
        engineReportsState(2);

        // A start while connected keeps the connection: the rotation restarts and picks b again.
        SDK.start(app, "a,b", false);
        assertEquals(1, dialled().size());
        // Once the engine lost it, a start dials again, from the new list's rotation.
        engineReportsState(0);
        SDK.start(app, "a,b", false);
        SDK.start(app, "c,d,e", false);
        assertEquals("[ConnectServer(b, 0), ConnectServer(b, 0), ConnectServer(d, 0)]", dialled().toString());
        assertEquals(1, SdkTestSupport.systemReceivers(app));

        // Doze closes the client; when it ends the init runs again and the rotation moves on.
        DozeModeManager.getInstance().processIdleState();
        assertEquals("CloseClient()", last());
        engineReportsState(0);
        DozeModeManager.getInstance().processReturnFromIdle();
        SdkTestSupport.waitFor(() -> dialled().size() == 4);
        assertEquals("ConnectServer(e, 0)", dialled().get(3));
        // A list emptied before its dial leaves nothing to dial.
        App.setHosts("a");
        App.setHosts(null);
        App.connectToServer();
        assertEquals(4, dialled().size());
    }

    @Test
    public void checkServerGivesTheAsciiFormAndConnectToServerStoresItTrimmed() {
        Application app = SdkTestSupport.startSdk("a,b");

        assertEquals("xn--bcher-kva.example", SDK.checkServer("bücher.example"));
        assertEquals("plain.example", SDK.checkServer("plain.example"));

        SDK.connectToServer("  host.example:4307 ");
        assertEquals("host.example:4307", new PreferencesManager(app).getServerIp());
        assertEquals("ConnectServer(host.example, 4307)", last());
        assertEquals(ServerState.CONNECTING, connection().getServerState());
        // An IDN server is dialled in its ASCII form.
        SDK.connectToServer("bücher.example");
        assertEquals("ConnectServer(xn--bcher-kva.example, 0)", last());
    }

    @Test
    public void stopSuspendsFinishesTheLastActivityAndClosesTheEngineThenStartInitialisesAgain() {
        Application app = SdkTestSupport.startSdk("a,b");
        Activity last = Robolectric.buildActivity(Activity.class).setup().get();
        App.setLastActivity(last);

        SdkTestSupport.stopSdk();
        assertFalse(SDK.isClientStarted());
        assertTrue(last.isFinishing());
        assertEquals("CloseClient()", last());
        assertEquals(0, SdkTestSupport.systemReceivers(app));
        App.setLastActivity(null);

        SdkTestSupport.startSdk("a,b");
        assertTrue(ShadowJniMethods.getRequests().contains("OpenClient(131072)"));
        assertEquals("ConnectServer(b, 0)", last());
    }

    private static com.vc.interfaces.IConnectionChangesHandler connection() {
        return App.getManagers().getAppLogic().getConnectionChangesHandler();
    }

    /** Plays the engine's report of its state machine (0 not connected, 2 connected). */
    private static void engineReportsState(int state) {
        EventBus.getDefault().post(new EventFSMStateChanged(1, state));
    }

    private static List<String> dialled() {
        List<String> requests = ShadowJniMethods.getRequests();
        requests.removeIf(r -> !r.startsWith("ConnectServer("));
        return requests;
    }
}
