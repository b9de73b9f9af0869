package com.vc.interfaces.observer;

import com.vc.data.contacts.PeerConference;

/**
 * Receives the action the user picked from a conference participant's menu.
 */
public interface OnConferenceUiEventListener {

    enum ConferencePeerAction {
        ADD_TO_AB, BAN, CHAT, INVITE_TO_PODIUM, KICK, REMOVE_FROM_PODIUM
    }

    void onConferencePeerAction(PeerConference contact, ConferencePeerAction action);
}
