package com.vc.service;

import com.vc.SdkTestSupport;
import com.vc.app.App;
import com.vc.intent.EventFSMStateChanged;
import com.vc.jnilib.JniMethods;
import com.vc.jnilib.ShadowJniMethods;

import de.greenrobot.event.EventBus;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The engine stand-in, plus what the connection jobs read from the engine: the kind of login it
 * keeps (GetAutoLoginType: 0 none, 1 cookie); and the network types it
 * was told (SetNetworkType), in order. A test plays the engine's state changes with moveTo.
 */
@Implements(value = JniMethods.class, isInAndroidSdk = false)
public class ConnectionEngine extends ShadowJniMethods {

    public static volatile int autoLoginType;
    public static final List<Integer> NETWORK_TYPES = Collections.synchronizedList(new ArrayList<Integer>());

    /** Forgets what an earlier test set and was told. */
    public static void clear() {
        autoLoginType = 0;
        NETWORK_TYPES.clear();
    }

    /** Plays the engine: its state machine moves to the state and it says so. */
    public static void moveTo(int state) {
        int old = App.getManagers().getAppLogic().getJniManager().GetFSMState();
        setFsmState(state);
        EventBus.getDefault().post(new EventFSMStateChanged(old, state));
        SdkTestSupport.idleMain();
    }

    @Implementation
    protected int GetAutoLoginType_i() {
        return autoLoginType;
    }

    @Implementation
    protected void SetNetworkType(int type, int bandwidthIn, int bandwidthOut, int signal, boolean custom) {
        NETWORK_TYPES.add(type);
    }
}
