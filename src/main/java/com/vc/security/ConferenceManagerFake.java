/*
 * IConferenceManager that keeps no state and performs no call or conference action. Every setter
 * and event handler discards its input, actions such as call, acceptCall, joinConference and
 * createConference return false, and getters return fixed idle values. Because nothing is stored,
 * a getter never reflects an earlier setter call; for example, getConferenceTopic stays empty
 * after setConferenceTopic. The single instance is created eagerly when the class loads.
 */
package com.vc.security;

import android.content.Context;

import com.vc.data.ConferenceProperties;
import com.vc.data.enums.CallState;
import com.vc.data.enums.CameraPreviewState;
import com.vc.data.enums.ChatState;
import com.vc.data.enums.ConferenceEntranceType;
import com.vc.data.enums.ConferenceType;
import com.vc.data.enums.ParticipantRole;
import com.vc.data.enums.UserGridType;
import com.vc.data.gui.GridLayoutParams;
import com.vc.interfaces.IConferenceManager;

import java.util.ArrayList;
import java.util.List;

public class ConferenceManagerFake implements IConferenceManager {
    /**
     * Typed as the interface, so getInstance hands callers an IConferenceManager rather than this
     * class.
     */
    private static final IConferenceManager INSTANCE = new ConferenceManagerFake();

    public static IConferenceManager getInstance() {
        return INSTANCE;
    }

    /**
     * Reports false without using the context or ids; no call is placed or recorded.
     */
    @Override
    public boolean call(Context context, String interlocutorId,
                        String interlocutorName, boolean audioOnly) {
        return false;
    }

    @Override
    public boolean incomingCall(Context context, String id, boolean audioOnly) {
        return false;
    }

    @Override
    public boolean acceptCall() {
        return false;
    }

    /**
     * finishCall reports false and onCallFinished does nothing, so no last-call data is ever
     * produced.
     */
    @Override
    public boolean finishCall() {
        return false;
    }

    @Override
    public void onCallFinished() {

    }

    /**
     * Duration and start time are 0, and the owner is an empty string rather than null.
     */
    @Override
    public long getLastConferenceDuration() {
        return 0;
    }

    @Override
    public String getLastConferenceOwner() {
        return "";
    }

    @Override
    public boolean forgotCallFromBackground() {
        return false;
    }

    @Override
    public void startConference() {

    }

    @Override
    public void printConferenceState() {

    }

    @Override
    public long getConferenceStartTime() {
        return 0;
    }

    @Override
    public void setConferenceTopic(String topic) {

    }

    /**
     * Topic and public flag are not stored; the getters return an empty string and false.
     */
    @Override
    public String getConferenceTopic() {
        return "";
    }

    @Override
    public void setPublicConference(boolean isPublic) {

    }

    @Override
    public boolean isPublicConference() {
        return false;
    }

    @Override
    public void setMinimizeUserGridAvailable(boolean minimizeUserGrid) {

    }

    @Override
    public void setShowUserGridState(boolean isShow) {

    }

    @Override
    public void setCurrentConferenceType(ConferenceType conferenceType) {

    }

    @Override
    public ConferenceType getCurrentConferenceType() {
        return ConferenceType.UNKNOWN;
    }

    /**
     * Builds a new properties object with UNKNOWN type and 0 on each call, so two calls never
     * return the same instance.
     */
    @Override
    public ConferenceProperties getCurrentConferenceSettings() {
        return new ConferenceProperties(ConferenceType.UNKNOWN, 0);
    }

    /**
     * Returns a fresh empty mutable list each time; items a caller adds are not kept.
     */
    @Override
    public List<ConferenceProperties> getConferenceSettings() {
        return new ArrayList<>();
    }

    @Override
    public boolean isReceiveCall() {
        return false;
    }

    @Override
    public boolean isPlaceCall() {
        return false;
    }

    @Override
    public boolean isGroupCall() {
        return false;
    }

    @Override
    public boolean isP2PCall() {
        return false;
    }

    @Override
    public boolean isConference() {
        return false;
    }

    /**
     * Name and id getters return empty strings, never null.
     */
    @Override
    public String getGroupChatName() {
        return "";
    }

    @Override
    public String getInterlocutorId() {
        return "";
    }

    @Override
    public String getInterlocutorName() {
        return "";
    }

    @Override
    public boolean isCalling() {
        return false;
    }

    /**
     * The only call-state check here that returns true, consistent with getCallState returning
     * IDLE.
     */
    @Override
    public boolean isIdle() {
        return true;
    }

    @Override
    public void startRinging() {

    }

    @Override
    public void stopRinging() {

    }

    @Override
    public void switchChatShowing(ChatState chatState) {

    }

    @Override
    public void setUserGridParams(GridLayoutParams gridLayoutParams) {

    }

    /**
     * The user grid is reported hidden with type NONE, whatever the setters received.
     */
    @Override
    public boolean isShowUserGrid() {
        return false;
    }

    @Override
    public void setShowUserGridType(UserGridType userGridType) {

    }

    @Override
    public UserGridType getShowUserGridType() {
        return UserGridType.NONE;
    }

    /**
     * Unlike the other getters this returns null, so callers must handle a missing grid layout.
     */
    @Override
    public GridLayoutParams getUserGridParams() {
        return null;
    }

    @Override
    public CallState getCallState() {
        return CallState.IDLE;
    }

    @Override
    public void listenerPhoneState(Context context, boolean listen) {

    }

    @Override
    public void showAbInConference(boolean show) {

    }

    @Override
    public boolean isAbInConference() {
        return false;
    }

    @Override
    public void setEntranceType(ConferenceEntranceType entranceType) {

    }

    /**
     * Fixed defaults: entrance by conference id and automatic entry enabled, while
     * canEnterByConferenceId still returns false.
     */
    @Override
    public ConferenceEntranceType getEntranceType() {
        return ConferenceEntranceType.BY_CONFERENCE_ID;
    }

    @Override
    public boolean isAutomaticEntryToConference() {
        return true;
    }

    @Override
    public void setAutomaticEntryToConference(boolean isAutomaticEntryToConference) {

    }

    @Override
    public void onRejectReceived(String id) {

    }

    @Override
    public boolean canEnterByConferenceId() {
        return false;
    }

    /**
     * Joining by id fails in both joinConference and joinByConferenceId.
     */
    @Override
    public boolean joinConference(Context context, String conferenceId) {
        return false;
    }

    @Override
    public boolean isConferenceOwnerOnPodium() {
        return false;
    }

    @Override
    public void setConferenceOwnerPodiumState(boolean isOwnerOnPodium) {

    }

    @Override
    public boolean isConferenceOwner() {
        return false;
    }

    @Override
    public void handleRoleOffer(String requestId, ParticipantRole role) {

    }

    @Override
    public void handleRoleRequest(String requestId, ParticipantRole role) {

    }

    /**
     * Preview and chat states stay at DEFAULT and IDLE regardless of the setters.
     */
    @Override
    public CameraPreviewState getCameraPreviewState() {
        return CameraPreviewState.DEFAULT;
    }

    @Override
    public void setCameraPreviewState(CameraPreviewState cameraPreviewState) {

    }

    @Override
    public void setShowAddUserList(boolean showAddUserList) {

    }

    @Override
    public boolean isShowAddUserList() {
        return false;
    }

    @Override
    public ChatState getChatState() {
        return ChatState.IDLE;
    }

    @Override
    public boolean createConference(Context context, boolean isPublic, List<String> membersId, String groupChatName) {
        return false;
    }

    @Override
    public void onConferenceCreated(int conferenceId) {

    }

    @Override
    public boolean joinByConferenceId(Context context, String conferenceId) {
        return false;
    }

    @Override
    public void handleInvite(String invitationId) {

    }

    /**
     * Incoming conferences are refused the same way as incomingCall.
     */
    @Override
    public boolean incomingConference(Context context, String id, int conferenceFlags) {
        return false;
    }

    @Override
    public boolean isMinimizeUserGridAvailable() {
        return false;
    }

    /**
     * Returns UNKNOWN, like getCurrentConferenceType.
     */
    @Override
    public ConferenceType getCurrentJniConferenceType() {
        return ConferenceType.UNKNOWN;
    }

}
