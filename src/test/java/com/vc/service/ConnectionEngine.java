package com.vc.service;

import com.vc.SdkTestSupport;
import com.vc.app.App;
import com.vc.intent.EventFSMStateChanged;
import com.vc.jnilib.JniMethods;
import com.vc.jnilib.ShadowJniMethods;

import de.greenrobot.event.EventBus;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The engine stand-in, plus what the connection jobs read from the engine: the kind of login it
 * keeps (GetAutoLoginType: 0 none, 1 cookie) and the server's properties; and the network types it
 * was told (SetNetworkType), in order. A test plays the engine's state changes with moveTo.
 */
@Implements(value = JniMethods.class, isInAndroidSdk = false)
public class ConnectionEngine extends ShadowJniMethods {

    public static volatile int autoLoginType;
    public static final Map<String, String> PROPERTIES = new ConcurrentHashMap<>();
    public static final List<Integer> NETWORK_TYPES = Collections.synchronizedList(new ArrayList<Integer>());

    /** Forgets what an earlier test set and was told. */
    public static void clear() {
        autoLoginType = 0;
        PROPERTIES.clear();
        NETWORK_TYPES.clear();
    }

    /** Plays the engine: its state machine moves to the state and it says so. */
    public static void moveTo(int state) {
        int old = App.getManagers().getAppLogic().getJniManager().GetFSMState();
        setFsmState(state);
        EventBus.getDefault().post(new EventFSMStateChanged(old, state));
        SdkTestSupport.idleMain();
    }

    public static boolean requested(String prefix) {
        return getRequests().stream().anyMatch(r -> r.startsWith(prefix));
    }

    public static String last() {
        List<String> requests = getRequests();
        return requests.get(requests.size() - 1);
    }

    @Implementation
    protected int GetAutoLoginType_i() {
        return autoLoginType;
    }

    @Implementation
    protected byte[] GetPropertyByteArray(byte[] key) {
        String value = PROPERTIES.get(new String(key, StandardCharsets.UTF_8));
        return value != null ? value.getBytes(StandardCharsets.UTF_8) : null;
    }

    @Implementation
    protected void SetNetworkType(int type, int bandwidthIn, int bandwidthOut, int signal, boolean custom) {
        NETWORK_TYPES.add(type);
    }
}
