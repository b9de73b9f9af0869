/*
 * Replaces the native engine methods under Robolectric, so the call screen's tests can steer a
 * call and observe it without the native library. Getters answer from static fields that a test
 * fills before it opens the screen. Each in-call request becomes a text such as
 * "KickPeer(ann@srv)" and is appended to calls, so a test can compare the whole ordered list. The
 * state is static and shared by every instance, so clear has to run before each test, as the test
 * class's setUp does.
 */
package com.vc.gui.activities;

import com.vc.data.contacts.PeerConference;
import com.vc.data.contacts.PeerDescription;
import com.vc.jnilib.JniMethods;
import com.vc.jnilib.ShadowJniMethods;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The engine stand-in, extended for the call screen's tests: it also records the in-call requests
 * (moderator answers, participant actions, expert mode, proximity, invitations) and answers with the
 * conference facts a test sets (own login, owner, participants, contacts, public URL, a picture).
 */
@Implements(value = JniMethods.class, isInAndroidSdk = false)
public class CallUiEngine extends ShadowJniMethods {
    /**
     * Wrapped with Collections.synchronizedList so that adds and reads from different threads are
     * serialized; the entries keep their arrival order.
     */
    static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
    static String login = "me@srv";
    /**
     * Empty until a test sets it to login to make the user the conference owner.
     */
    static String owner = "";
    /**
     * Returned for every id and for both thumbnail flags; null until a test sets it.
     */
    public static volatile byte[] picture;
    /**
     * Copied into the caller's list on each update, so a test can add a peer later and post an
     * update event to make it appear.
     */
    static final List<PeerConference> peers = new ArrayList<>();
    static final List<PeerDescription> contacts = new ArrayList<>();

    /** Forgets the facts and requests of an earlier test. */
    public static void clear() {
        calls.clear();
        peers.clear();
        contacts.clear();
        login = "me@srv";
        owner = "";
        picture = null;
    }

    /**
     * Returns true so that each request stub reports success in a single expression; SetProximity
     * drops the result.
     */
    private static boolean rec(String call) {
        calls.add(call);
        return true;
    }

    @Implementation protected String GetLogin() { return login; }
    @Implementation protected String GetConferenceOwner() { return owner; }
    /**
     * Builds the name from the id, for example "ann@srv" gives "Name of ann@srv", which the
     * moderator dialog test expects in its message.
     */
    @Implementation protected String GetDisplayName(String id) { return "Name of " + id; }
    @Implementation protected byte[] StackGetPicture(String id, boolean thumbnail) { return picture; }

    @Implementation
    protected boolean UpdateConferencePeerList(ArrayList<PeerConference> list) {
        // Appends to whatever the caller's list already holds rather than replacing it.
        list.addAll(peers);
        return true;
    }

    @Implementation
    protected ArrayList<PeerDescription> UpdateContactList(ArrayList<PeerDescription> list) {
        // Returns the same list it filled, not a copy.
        list.addAll(contacts);
        return list;
    }

    @Implementation protected boolean InvitePeer(String id) { return rec("InvitePeer(" + id + ")"); }
    /**
     * Joins ids with a bare comma, so {"cid@srv"} records "InvitePeerIds(cid@srv)".
     */
    @Implementation protected boolean InvitePeerIds(String[] ids) { return rec("InvitePeerIds(" + String.join(",", ids) + ")"); }
    @Implementation protected boolean AcceptRecordRequest(String id) { return rec("AcceptRecordRequest(" + id + ")"); }
    @Implementation protected boolean RejectRecordRequest(String id) { return rec("RejectRecordRequest(" + id + ")"); }
    /**
     * Records the role int exactly as it is received.
     */
    @Implementation protected boolean AcceptRole(String id, int role) { return rec("AcceptRole(" + id + ", " + role + ")"); }
    @Implementation protected boolean RejectRole(String id, int role) { return rec("RejectRole(" + id + ", " + role + ")"); }
    @Implementation protected boolean AddToBanList(String id) { return rec("AddToBanList(" + id + ")"); }
    @Implementation protected boolean KickPeer(String id) { return rec("KickPeer(" + id + ")"); }
    @Implementation protected boolean InviteToPodium(String id) { return rec("InviteToPodium(" + id + ")"); }
    @Implementation protected boolean KickFromPodium(String id) { return rec("KickFromPodium(" + id + ")"); }
    @Implementation protected boolean GotoPodium() { return rec("GotoPodium()"); }
    @Implementation protected boolean LeaveFromPodium() { return rec("LeaveFromPodium()"); }
    @Implementation protected boolean AddToContactList(String id) { return rec("AddToContactList(" + id + ")"); }
    @Implementation protected boolean SendCommandExpertMode(String id, boolean on) { return rec("SendCommandExpertMode(" + id + ", " + on + ")"); }
    @Implementation protected boolean SendCommandCameraFlash(String id, boolean on) { return rec("SendCommandCameraFlash(" + id + ", " + on + ")"); }
    @Implementation protected void SetProximity(boolean on) { rec("SetProximity(" + on + ")"); }
}
