/*
 * Passes profile, contact, ban-list, conference, podium and chat requests from the UI to the
 * native client, mostly as one call each with the arguments unchanged. The native object is looked
 * up anew on every call through the app's managers, so no reference to it is kept between calls.
 * Avatars and contact search are served by other app classes, not the native object. A single
 * shared instance is reached through getInstance; the class keeps no state of its own.
 */
package com.vc.utils;

import android.graphics.Bitmap;

import com.vc.app.App;
import com.vc.data.contacts.MyProfile;
import com.vc.data.contacts.PeerDescription;
import com.vc.data.contacts.PhoneDescription;
import com.vc.jnilib.convention.JniMethodConvention;
import com.vc.jnilib.data.ChatV2MessageJni;
import com.vc.model.Participant;
import com.vc.tasks.DecodeAvatarRunnable;
import com.vc.videochat.R;

import java.util.ArrayList;

public class LibUtils {

    public void closeClient() {
        getJniManager().CloseClient();
    }

    public void addToBanList(String peerId) {
        getJniManager().AddToBanList(peerId);
    }

    public void removeFromBanList(String peerId) {
        getJniManager().RemoveFromBanList(peerId);
    }

    public String getLoginSessionKey() {
        return getJniManager().GetLoginSessionKey();
    }

    public boolean isInBanListWithLog(String peerId) {
        return getJniManager().IsInBanListWithLog(peerId);
    }

    /**
     * Reads the filtered contact snapshot from the profile's search handler for the given input,
     * without a native call.
     */
    public ArrayList<PeerDescription> getSearchList(String input) {
        return MyProfile.getSearchHandler().getImageOfContacts(input).getPeerList();
    }

    public boolean logOut(boolean request) {
        return getJniManager().Logout(request);
    }

    public String getFirstName(String peerId) {
        return getJniManager().GetFirstName(peerId);
    }

    public String getLastName(String peerId) {
        return getJniManager().GetLastName(peerId);
    }

    public String getDisplayName(String peerId) {
        return getJniManager().GetDisplayName(peerId);
    }

    public String getCompany(String peerId) {
        return getJniManager().GetCompany(peerId);
    }

    /**
     * The native call takes no argument, so the name it returns does not depend on the peerId
     * passed in.
     */
    public String getTariffName(String peerId) {
        return getJniManager().GetTariffName();
    }

    public ArrayList<PhoneDescription> getPhoneList(String peerId, ArrayList<PhoneDescription> list) {
        return getJniManager().GetPhoneList(peerId, list);
    }

    public String getShortPeerId(String myId) {
        return getJniManager().GetShortPeerId(myId);
    }

    /**
     * Decodes through the avatar task's helper at the requested width and height instead of the
     * native thumbnail call used below.
     */
    public Bitmap getAvatar(String peerId, int width, int height) {
        return DecodeAvatarRunnable.getAvatarByPeerIdInternal(peerId, width, height, true);
    }


    public byte[] getThumbnail(String peerId, int width, int height) {
        return getJniManager().GetThumbnail(peerId, width, height);
    }

    public void saveProfile(String companyPhone, String mobilePhone, String homePhone, String facebookName, String skypeName, String company) {
        getJniManager().SaveProfile(companyPhone, mobilePhone, homePhone, facebookName, skypeName, company);
    }

    public void setPeerDisplayName(String myId, String displayName) {
        getJniManager().SetPeerDisplayName(myId, displayName);
    }

    /**
     * The native flag is the negation of isOneTimePassword: passing true sends false.
     */
    public void changePassword(String peerId, String oldPassword, String newPassword, boolean isOneTimePassword) {
        getJniManager().ChangePassword(peerId, oldPassword, newPassword, !isOneTimePassword);
    }

    public int getStatus(String peerId, boolean isStatusText) {
        return getJniManager().GetStatus(peerId, isStatusText);
    }

    public int getConferenceType() {
        return getJniManager().GetConferenceType();
    }

    public int getConferenceSubType() {
        return getJniManager().GetConferenceSubType();
    }

    public String getConferenceName() {
        return getJniManager().GetConferenceName();
    }

    public String getConferenceOwner() {
        return getJniManager().GetConferenceOwner();
    }

    public int getConferencePeerLimit(int conferenceType) {
        return getJniManager().GetConferencePeerLimit(conferenceType);
    }

    public String getConferenceSID() {
        return getJniManager().GetConferenceSID();
    }

    public void invitePeer(String peerId) {
        getJniManager().InvitePeer(peerId);
    }

    public void reject(String peerId) {
        getJniManager().RejectPeer(peerId);
    }

    public void kickOff(String peerId) {
        getJniManager().KickPeer(peerId);
    }

    public void goOnPodium() {
        getJniManager().GotoPodium();
    }

    public void leavePodium() {
        getJniManager().LeaveFromPodium();
    }

    public void inviteToPodium(String peerId) {
        getJniManager().InviteToPodium(peerId);
    }

    public void kickFromPodium(String peerId) {
        getJniManager().KickFromPodium(peerId);
    }

    public void sayReplica(boolean isPod) {
        getJniManager().SayReplica(isPod);
    }

    public void hangup(boolean isOneOnOne) {
        getJniManager().HangupStack(isOneOnOne);
    }

    /**
     * The native call fills the Participant built here in place; note it takes peerId first and
     * sId second, the reverse of this method's parameters.
     */
    public Participant getParticipantInfo(String sId, String peerId) {
        Participant info = new Participant(sId, peerId);
        getJniManager().GetRoleInfo(peerId, sId, info);
        return info;
    }

    public void setProximity(boolean on) {
        getJniManager().SetProximity(on);
    }

    public String getServerAddress() {
        return getJniManager().GetServerAddress();
    }

    /**
     * Protected so a subclass can supply a different native object; every method in this class
     * goes through it.
     */
    protected JniMethodConvention getJniManager() {
        return App.getManagers().getAppLogic().getJniManager();
    }

    /**
     * Joins the localized participants label with the current count and the native maximum, e.g.
     * count 3 and a maximum of 10 give the label followed by " 3/10".
     */
    public String getParticipantsString(int count) {
        String participants = App.getAppContext().getResources().getString(R.string.participants);
        return participants + " " + count + "/" + String.valueOf(getJniManager().GetConferenceMaxParticipants());
    }

    /**
     * The message is stamped with the local user's id as sender and aimed at the conference before
     * it is sent; sendChatMessage below does the same with a single peer as target.
     */
    public void sendChatGroupMessage(String message, String conferenceId) {
        ChatV2MessageJni m = new ChatV2MessageJni(MyProfile.getMyId(), message);
        m.setTargetConference(conferenceId);
        getJniManager().SendChatMessage(m);
    }

    public void sendChatMessage(String peerId, String message) {
        ChatV2MessageJni m = new ChatV2MessageJni(MyProfile.getMyId(), message);
        m.setTargetPeer(peerId);
        getJniManager().SendChatMessage(m);
    }

    public void setVisibilityOfTheCastButton(boolean isHasSupport) {
        getJniManager().SetMiracastAvailable(isHasSupport);
    }

    public void applyCastButtonState(boolean isChecked) {
        getJniManager().SetMiracastRunning(isChecked);
    }

    /**
     * The holder class is initialized on first access, so the instance is created lazily and the
     * JVM's class initialization guards it against concurrent first calls.
     */
    public static LibUtils getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        private static LibUtils INSTANCE = new LibUtils();
    }

}
