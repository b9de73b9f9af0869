/*
 * Callers reach the implementation through IManagersStorage.LogicManagers.getConferenceManager.
 * Most screen settings come as a setter and getter pair: topic, public flag, user grid, camera
 * preview, entrance type and add-user list. The actions that start or end a call (call,
 * acceptCall, finishCall, createConference, joinConference, joinByConferenceId) return a boolean,
 * and the incoming-event methods take ids as the engine gives them.
 */
package com.vc.interfaces;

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

import java.util.List;

/**
 * Contract for calls and conferences: placing, receiving, accepting and ending them, the state of
 * the current one and the call screen's settings for it. The incoming-event methods (incomingCall,
 * incomingConference, onConferenceCreated, onRejectReceived, onCallFinished, handleInvite,
 * handleRoleOffer, handleRoleRequest) are where the engine's answers arrive.
 */
public interface IConferenceManager {
    boolean call(Context context, String interlocutorId, String interlocutorName, boolean audioOnly);
    boolean incomingCall(Context context, String id, boolean audioOnly);
    boolean acceptCall();
    boolean finishCall();
    void onCallFinished();
    long getLastConferenceDuration();
    String getLastConferenceOwner();
    boolean forgotCallFromBackground();
    void startConference();
    void printConferenceState();
    long getConferenceStartTime();
    void setConferenceTopic(String topic);
    String getConferenceTopic();
    void setPublicConference(boolean isPublic);
    boolean isPublicConference();
    void setMinimizeUserGridAvailable(boolean minimizeUserGrid);
    void setShowUserGridState(boolean isShow);
    void setCurrentConferenceType(ConferenceType conferenceType);
    ConferenceType getCurrentConferenceType();
    ConferenceProperties getCurrentConferenceSettings();
    List<ConferenceProperties> getConferenceSettings();
    boolean isReceiveCall();
    boolean isPlaceCall();
    boolean isGroupCall();
    boolean isP2PCall();
    boolean isConference();
    String getGroupChatName();
    String getInterlocutorId();
    String getInterlocutorName();
    boolean isCalling();
    boolean isIdle();
    void startRinging();
    void stopRinging();
    void switchChatShowing(ChatState chatState);
    void setUserGridParams(GridLayoutParams gridLayoutParams);
    boolean isShowUserGrid();
    /**
     * The grid's type and its layout are kept in two separate pairs: setShowUserGridType with
     * getShowUserGridType, and setUserGridParams with getUserGridParams.
     */
    void setShowUserGridType(UserGridType userGridType);
    UserGridType getShowUserGridType();
    GridLayoutParams getUserGridParams();
    CallState getCallState();
    void listenerPhoneState(Context context, boolean listen);
    void showAbInConference(boolean show);
    boolean isAbInConference();
    void setEntranceType(ConferenceEntranceType entranceType);
    ConferenceEntranceType getEntranceType();
    boolean isAutomaticEntryToConference();
    void setAutomaticEntryToConference(boolean isAutomaticEntryToConference);
    void onRejectReceived(String id);
    boolean canEnterByConferenceId();
    /**
     * Has the same signature as joinByConferenceId, so callers tell the two apart only by name.
     */
    boolean joinConference(Context context, String conferenceId);
    boolean isConferenceOwnerOnPodium();
    void setConferenceOwnerPodiumState(boolean isOwnerOnPodium);
    boolean isConferenceOwner();
    /**
     * Role offers and role requests share one shape: a requestId plus the ParticipantRole in
     * question.
     */
    void handleRoleOffer(String requestId, ParticipantRole role);
    void handleRoleRequest(String requestId, ParticipantRole role);
    CameraPreviewState getCameraPreviewState();
    void setCameraPreviewState(CameraPreviewState cameraPreviewState);
    void setShowAddUserList(boolean showAddUserList);
    boolean isShowAddUserList();
    ChatState getChatState();
    boolean createConference(Context context, boolean isPublic, List<String> membersId, String groupChatName);
    /**
     * Takes the conference id as an int, while joinConference and joinByConferenceId take it as a
     * String.
     */
    void onConferenceCreated(int conferenceId);
    boolean joinByConferenceId(Context context, String conferenceId);
    void handleInvite(String invitationId);
    /**
     * Unlike incomingCall, which carries an audioOnly flag, this carries conferenceFlags as an
     * int.
     */
    boolean incomingConference(Context context, String id, int conferenceFlags);
    boolean isMinimizeUserGridAvailable();
    /**
     * Has no setter in this interface, unlike getCurrentConferenceType, which
     * setCurrentConferenceType fills.
     */
    ConferenceType getCurrentJniConferenceType();
}
