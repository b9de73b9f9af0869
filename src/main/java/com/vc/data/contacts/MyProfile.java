package com.vc.data.contacts;

import com.vc.app.App;
import com.vc.data.enums.AppLoginState;
import com.vc.data.enums.AutoLoginType;
import com.vc.jnilib.convention.JniMethodConvention;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The signed-in user as the engine knows it: own id, login state, contact list and the peers of
 * the current conference. Every read asks the engine, so the answers follow its current state.
 */
public class MyProfile {

    private static final Contacts CONTACTS = new Contacts();
    private static final ConferenceInterlocutors CONFERENCE_INTERLOCUTORS = new ConferenceInterlocutors();

    private MyProfile() {
    }

    /**
     * The own peer id (the login), or "" while there is none.
     */
    public static String getMyId() {
        String login = getJniManager().GetLogin();
        return login != null ? login : "";
    }

    public static boolean isAuthorized() {
        return App.getManagers().getAppLogic().getConnectionChangesHandler().getLoginState() == AppLoginState.LOGGED_IN;
    }

    /**
     * Whether the engine keeps a login it can sign in with by itself.
     */
    public static boolean isAutologinAvailable() {
        AutoLoginType type = getJniManager().GetAutoLoginType();
        return type != null && type != AutoLoginType.NONE;
    }

    public static Contacts getContacts() {
        return CONTACTS;
    }

    public static Contacts getSearchHandler() {
        return CONTACTS;
    }

    public static ConferenceInterlocutors getConferenceInterlocutors() {
        return CONFERENCE_INTERLOCUTORS;
    }

    private static JniMethodConvention getJniManager() {
        return App.getManagers().getAppLogic().getJniManager();
    }

    /**
     * A snapshot of a list of peers.
     */
    public static class ImageOfContacts<T> {
        private final ArrayList<T> mPeers;

        ImageOfContacts(List<T> peers) {
            mPeers = peers != null ? new ArrayList<>(peers) : new ArrayList<T>();
        }

        public ArrayList<T> getPeerList() {
            return mPeers;
        }

        public int size() {
            return mPeers.size();
        }
    }

    /**
     * A peer looked up by id; its origin peer is the contact-list entry, null when the id is not in
     * the list.
     */
    public static class Peer {
        private final PeerDescription mOriginPeer;

        Peer(PeerDescription originPeer) {
            mOriginPeer = originPeer;
        }

        public PeerDescription getOriginPeer() {
            return mOriginPeer;
        }
    }

    /**
     * The user's contact list.
     */
    public static class Contacts {

        private ArrayList<PeerDescription> getPeers() {
            ArrayList<PeerDescription> list = new ArrayList<>();
            ArrayList<PeerDescription> updated = getJniManager().UpdateContactList(list);
            return updated != null ? updated : list;
        }

        public ImageOfContacts<PeerDescription> getImageOfContacts() {
            return new ImageOfContacts<>(getPeers());
        }

        /**
         * The contacts whose status (PeerStatus value) equals status.
         */
        public ImageOfContacts<PeerDescription> getImageOfContacts(int status) {
            List<PeerDescription> result = new ArrayList<>();
            for (PeerDescription peer : getPeers()) {
                if (getPeerStatus(peer.getId()) == status) {
                    result.add(peer);
                }
            }
            return new ImageOfContacts<>(result);
        }

        /**
         * The contacts whose id or display name contains input, ignoring case; all of them for
         * an empty input.
         */
        public ImageOfContacts<PeerDescription> getImageOfContacts(String input) {
            String query = input != null ? input.trim().toLowerCase(Locale.getDefault()) : "";
            List<PeerDescription> result = new ArrayList<>();
            for (PeerDescription peer : getPeers()) {
                if (query.isEmpty() || contains(peer.getId(), query) || contains(peer.getDisplayName(), query)) {
                    result.add(peer);
                }
            }
            return new ImageOfContacts<>(result);
        }

        private static boolean contains(String value, String query) {
            return value != null && value.toLowerCase(Locale.getDefault()).contains(query);
        }

        public Peer getPeer(String id) {
            for (PeerDescription peer : getPeers()) {
                if (peer.getId() != null && peer.getId().equalsIgnoreCase(id)) {
                    return new Peer(peer);
                }
            }
            return new Peer(null);
        }

        /**
         * The peer's PeerStatus value.
         */
        public int getPeerStatus(String id) {
            return getJniManager().GetStatus(id);
        }
    }

    /**
     * The peers of the current conference.
     */
    public static class ConferenceInterlocutors {

        public ImageOfContacts<PeerConference> getImageOfContacts() {
            ArrayList<PeerConference> list = new ArrayList<>();
            getJniManager().UpdateConferencePeerList(list);
            return new ImageOfContacts<>(list);
        }
    }
}
