/*
 * STAND-IN: the plain stand-in for the native engine (the libraries that JniMethods loads), which is
 * not rebuilt here and cannot be had on this machine.
 *
 * It is a Robolectric shadow of JniMethods, named in robolectric.properties (shadows=). With
 * com.vc.jnilib listed in instrumentedPackages, Robolectric gives every native method of JniMethods
 * a body that returns Java's default value and turns System.loadLibrary into a no-op. This shadow
 * answers like an engine that accepts each request on a job's path instead: connect, log in and
 * out, call, make a conference room, join, accept, reject, hang up, init the audio engine and apply
 * an audio action answer true (JoinConference answers JOIN_OK). A peer's presence (GetStatus) is
 * the one a test set with setPeerStatus, LOGOFF (0) otherwise; the state machine (GetFSMState) is
 * the one set with setFsmState, 0 otherwise; a server property (GetPropertyByteArray) is the one set
 * with setProperty, none otherwise; with no address book, a peer's display name and
 * short id (GetDisplayName, GetShortPeerId) are the id it was given. It records what it was asked, so tests and the example
 * can print it. Every other native keeps Robolectric's default. It keeps no engine logic and never
 * calls back: the engine's later answers (login result, incoming call, conference state) are played
 * by the tests through the project's own Java entry points.
 */
package com.vc.jnilib;

import com.vc.data.enums.CallRejectCause;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@Implements(value = JniMethods.class, isInAndroidSdk = false)
public class ShadowJniMethods {

    private static final List<String> sRequests = Collections.synchronizedList(new ArrayList<String>());
    private static final Map<String, Object> sRegistered = Collections.synchronizedMap(new LinkedHashMap<String, Object>());
    private static volatile int sFsmState;
    private static final Map<String, Integer> sPeerStatus = Collections.synchronizedMap(new LinkedHashMap<String, Integer>());
    private static final Map<String, String> sProperties = Collections.synchronizedMap(new LinkedHashMap<String, String>());

    /**
     * @return every request recorded since the last reset, oldest first, as "Name(arguments)"
     */
    public static List<String> getRequests() {
        synchronized (sRequests) {
            return new ArrayList<>(sRequests);
        }
    }

    /**
     * @return whether a request starting with the prefix was recorded since the last reset
     */
    public static boolean requested(String prefix) {
        return getRequests().stream().anyMatch(r -> r.startsWith(prefix));
    }

    /**
     * @return the newest request recorded
     */
    public static String last() {
        List<String> requests = getRequests();
        return requests.get(requests.size() - 1);
    }

    /**
     * @return the callback objects registered with the engine, by tag, in registration order
     */
    public static Map<String, Object> getRegistered() {
        synchronized (sRegistered) {
            return new LinkedHashMap<>(sRegistered);
        }
    }

    /**
     * Gives the engine (a process-wide singleton that outlives a test) a new shadow of the class that
     * the running test's configuration names for JniMethods: this stand-in or a test's extension of
     * it. Robolectric binds a shadow once, when the object is built, so without this a test whose
     * configuration names another extension fails on the first shadowed call.
     */
    public static void bindToRunningTest() {
        try {
            JniMethods jni = JniMethods.getInstance();
            Field data = JniMethods.class.getDeclaredField("__robo_data__");
            data.setAccessible(true);
            data.set(jni, null);
            Method init = JniMethods.class.getDeclaredMethod("$$robo$init");
            init.setAccessible(true);
            init.invoke(jni);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("can't rebind the engine stand-in", e);
        }
    }

    @Resetter
    public static void reset() {
        sRequests.clear();
        sRegistered.clear();
        sPeerStatus.clear();
        sProperties.clear();
        sFsmState = 0;
    }

    /**
     * Sets the state that GetFSMState answers.
     */
    public static void setFsmState(int state) {
        sFsmState = state;
    }

    /**
     * Sets the presence code (a UserStatus value) that GetStatus answers for the peer.
     */
    public static void setPeerStatus(String peerId, int status) {
        sPeerStatus.put(peerId, status);
    }

    /**
     * Sets the value that GetPropertyByteArray (GetProperty) answers for the server property.
     */
    public static void setProperty(String key, String value) {
        sProperties.put(key, value);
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

    /**
     * The message itself is not recorded.
     */
    @Implementation
    protected void FileLog_ba(int level, String tag, byte[] message) {
        record("FileLog(" + level + ", " + tag + ")");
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
    protected boolean MakeConferenceRoom_ba(int type, boolean isPublic, byte[][] members, byte[] b, byte[] c) {
        record("MakeConferenceRoom(" + type + ", " + isPublic + ", " + (members != null ? members.length : 0) + " members)");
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

    @Implementation
    protected int GetFSMState() {
        return sFsmState;
    }

    @Implementation
    protected int GetStatus(String peerId, boolean flag) {
        Integer status = sPeerStatus.get(peerId);
        return status != null ? status : 0;
    }

    @Implementation
    protected byte[] GetPropertyByteArray(byte[] key) {
        String value = key != null ? sProperties.get(new String(key, StandardCharsets.UTF_8)) : null;
        return value != null ? value.getBytes(StandardCharsets.UTF_8) : null;
    }

    @Implementation
    protected byte[] GetDisplayName_ba(byte[] peerId) {
        return peerId;
    }

    @Implementation
    protected byte[] GetShortPeerId_ba(byte[] peerId) {
        return peerId;
    }

    // Audio

    @Implementation
    protected boolean InitAudioEngine(boolean input, int engine, int a, int b, int c, int d, int e, int f) {
        record("InitAudioEngine(" + (input ? "playback" : "capture") + ", engine " + engine + ")");
        return true;
    }

    @Implementation
    protected boolean ApplyAudioAction(boolean output, int action, long data) {
        record("ApplyAudioAction(" + (output ? "playback" : "capture") + ", " + action + ")");
        return true;
    }
}
