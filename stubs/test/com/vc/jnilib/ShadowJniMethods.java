/*
 * STAND-IN: the plain stand-in for the native engine (libTrueConf.so and libTCAAudio.so), which is
 * not rebuilt here and cannot be had on this machine.
 *
 * It is a Robolectric shadow of JniMethods, named in robolectric.properties (shadows=). With
 * com.vc.jnilib listed in instrumentedPackages, Robolectric gives every native method of JniMethods
 * a body that returns Java's default value and turns System.loadLibrary into a no-op. This shadow
 * answers like an engine that accepts each request on a job's path instead: connect, log in and
 * out, call, join, accept, reject, hang up and init the audio engine answer true (JoinConference
 * answers JOIN_OK). It records what it was asked, so tests and the example can print it. Every
 * other native keeps Robolectric's default. It keeps no engine logic and never calls back: the
 * engine's later answers (login result, incoming call, conference state) are played by the tests
 * through the project's own Java entry points.
 */
package com.vc.jnilib;

import com.vc.data.enums.CallRejectCause;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@Implements(value = JniMethods.class, isInAndroidSdk = false)
public class ShadowJniMethods {

    private static final List<String> sRequests = Collections.synchronizedList(new ArrayList<String>());
    private static final Map<String, Object> sRegistered = Collections.synchronizedMap(new LinkedHashMap<String, Object>());

    /**
     * @return every request recorded since the last reset, oldest first, as "Name(arguments)"
     */
    public static List<String> getRequests() {
        synchronized (sRequests) {
            return new ArrayList<>(sRequests);
        }
    }

    /**
     * @return the callback objects registered with the engine, by tag, in registration order
     */
    public static Map<String, Object> getRegistered() {
        synchronized (sRegistered) {
            return new LinkedHashMap<>(sRegistered);
        }
    }

    @Resetter
    public static void reset() {
        sRequests.clear();
        sRegistered.clear();
    }

    private static void record(String request) {
        sRequests.add(request);
    }

    // Lifecycle

    @Implementation
    protected int OpenClient(int glEsVersion) {
        record("OpenClient(" + glEsVersion + ")");
        return 0;
    }

    @Implementation
    protected void CloseClient() {
        record("CloseClient()");
    }

    @Implementation
    protected void JniRegisterClass(Object object, String tag) {
        record("RegisterClass(" + tag + ")");
        sRegistered.put(tag, object);
    }

    @Implementation
    protected void JniUnregisterClass(String tag) {
        record("UnregisterClass(" + tag + ")");
        sRegistered.remove(tag);
    }

    // Server and account

    @Implementation
    protected boolean ConnectServer(String server, int port) {
        record("ConnectServer(" + server + ", " + port + ")");
        return true;
    }

    @Implementation
    protected boolean ConnectService() {
        record("ConnectService()");
        return true;
    }

    @Implementation
    protected boolean ConnectLast() {
        record("ConnectLast()");
        return true;
    }

    @Implementation
    protected void DisconnectServer() {
        record("DisconnectServer()");
    }

    /**
     * The password is not recorded.
     */
    @Implementation
    protected boolean LoginUser(String login, String password, boolean third, boolean fourth) {
        record("LoginUser(" + login + ", " + third + ", " + fourth + ")");
        return true;
    }

    @Implementation
    protected boolean Logout(boolean flag) {
        record("Logout(" + flag + ")");
        return true;
    }

    // Calls and conferences

    @Implementation
    protected boolean MakeCallP2P(String peerId, boolean flag) {
        record("MakeCallP2P(" + peerId + ", " + flag + ")");
        return true;
    }

    @Implementation
    protected int JoinConference(String conferenceId) {
        record("JoinConference(" + conferenceId + ")");
        return CallRejectCause.JOIN_OK.toInt();
    }

    @Implementation
    protected boolean InviteAccept() {
        record("InviteAccept()");
        return true;
    }

    @Implementation
    protected boolean AcceptPeer(String peerId) {
        record("AcceptPeer(" + peerId + ")");
        return true;
    }

    @Implementation
    protected boolean RejectPeer(String peerId) {
        record("RejectPeer(" + peerId + ")");
        return true;
    }

    @Implementation
    protected boolean Hangup(boolean isForce) {
        record("Hangup(" + isForce + ")");
        return true;
    }

    // Audio

    @Implementation
    protected boolean InitAudioEngine(boolean input, int engine, int a, int b, int c, int d, int e, int f) {
        record("InitAudioEngine(" + (input ? "playback" : "capture") + ", engine " + engine + ")");
        return true;
    }
}
