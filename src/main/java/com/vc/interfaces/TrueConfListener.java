/*
 * Callbacks for client events: login result and logout, peer presence changes, conference start
 * and end, server connection state, and invite, reject, reject-timeout and accept notices carrying
 * a conference id and peer name.
 */
package com.vc.interfaces;

import com.vc.data.enums.tUserPresStatus;

public interface TrueConfListener {
    void onLogin(boolean loginSuccess, String errorMessage);
    void onLogout();

    void onUserStatusUpdate(String peerId, tUserPresStatus status);

    void onConferenceStart();
    void onConferenceEnd();

    void onServerStatus(boolean connected, String ip, int port);
    void onServerStateChanged();

    void onInvite(String confId, String peerName);
    void onReject(String confId, String peerName);
    void onRejectTimeout(String confId, String peerName);
    void onAccept(String confId, String peerName);
}
