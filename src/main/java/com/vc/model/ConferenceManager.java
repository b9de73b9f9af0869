/*
 * Keeps one process-wide record of the current call, its conference settings and the call screen's
 * panel state. It turns the SDK's call, join, create, accept and hang-up requests into engine
 * calls made through the JNI manager. A request that starts a call claims the IDLE state under the
 * instance lock, fills the call fields through startNewCall and moves the state; only then does it
 * talk to the engine and open the call screen, and an engine refusal moves the state back to IDLE.
 * Every state move goes through setCallState, which keeps the conference clock, ringing and SDK
 * listener callbacks in step. Ends, rejects and failed room creation go through endCall, which
 * also resets the screen panels. Most of the remaining setters and getters only store values for
 * the call screen to read.
 */
package com.vc.model;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.vc.TrueConfSDK;
import com.vc.app.App;
import com.vc.data.ConferenceProperties;
import com.vc.data.contacts.MyProfile;
import com.vc.data.enums.CallRejectCause;
import com.vc.data.enums.CallState;
import com.vc.data.enums.CameraPreviewState;
import com.vc.data.enums.ChatState;
import com.vc.data.enums.ConferenceEntranceType;
import com.vc.data.enums.ConferenceType;
import com.vc.data.enums.ParticipantRole;
import com.vc.data.enums.UserGridType;
import com.vc.data.gui.GridLayoutParams;
import com.vc.data.struct.AudioTask;
import com.vc.gui.activities.TCBaseActivity;
import com.vc.gui.dialogs.AlertGenerator;
import com.vc.gui.logic.actions.ContactActions;
import com.vc.intent.EventCallRejected;
import com.vc.intent.EventConferenceChangeRoleRequest;
import com.vc.intent.EventConferenceFinish;
import com.vc.intent.EventConferenceRoleOffer;
import com.vc.intent.EventConferenceStateChanged;
import com.vc.interfaces.IConferenceManager;
import com.vc.jnilib.convention.JniMethodConvention;
import com.vc.listeners.PhoneStateChangeHandler;
import com.vc.utils.LibUtils;
import com.vc.videochat.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The state of the current call, and the requests that start, answer and end it.
 * <p>
 * The state goes IDLE → PLACE_CALL (an outgoing call or a join) or RECEIVE_CALL (an incoming call
 * or invitation) → CONFERENCE (connected) → IDLE. Every change is posted as
 * EventConferenceStateChanged; the call screen follows it. The engine's answers arrive through
 * incomingCall, incomingConference, handleInvite, startConference, onRejectReceived,
 * onCallFinished, onConferenceCreated and the role handlers.
 * <p>
 * A request is sent to the engine here unless the call screen will ask for runtime permissions
 * first; the screen then sends it itself once the user has answered (Call.onRequestPermissionsResult).
 */
public class ConferenceManager implements IConferenceManager {
    private static final String TAG = "ConferenceManager";
    /**
     * Gates the log helper only; printConferenceState writes with Log.i directly and ignores it.
     */
    private static final boolean PRINT_LOG = true;
    /**
     * Prefix that marks a conference id in the ids the SDK is given.
     */
    private static final String CONFERENCE_ID_PREFIX = "\\c\\";

    /**
     * The state is atomic so setCallState can read the old value and write the new one in one
     * step. Check-then-claim sequences still need the synchronized(this) blocks in the request
     * methods.
     */
    private final AtomicReference<CallState> mCallState = new AtomicReference<>(CallState.IDLE);

    // The current (or last) call
    private volatile boolean mIsP2PCall = false;
    /**
     * These call fields are only written by startNewCall (and mConferenceId by
     * onConferenceCreated), and endCall does not clear them. After a call ends they still describe
     * the last call.
     */
    private volatile String mInterlocutorId = "";
    private volatile String mInterlocutorName = "";
    private volatile String mConferenceId = "";
    private volatile String mGroupChatName = "";
    private volatile long mConferenceStartTime = 0;
    /**
     * Written only when the state leaves CONFERENCE. It keeps the previous call's value until
     * another connected call ends.
     */
    private volatile long mLastConferenceDuration = 0;
    private volatile String mLastConferenceOwner = "";

    // Conference settings
    private volatile String mConferenceTopic = "";
    /**
     * Set by createConference and its setter; startNewCall does not reset it, so it carries over
     * between calls.
     */
    private volatile boolean mIsPublicConference = false;
    /**
     * Sent as an int to MakeConferenceRoom and used by getCurrentConferenceSettings; its setter
     * ignores null.
     */
    private volatile ConferenceType mCurrentConferenceType = ConferenceType.SYMMETRIC;
    /**
     * Only BY_CONFERENCE_ID lets joinByConferenceId go on; joinConference itself does not check
     * it.
     */
    private volatile ConferenceEntranceType mEntranceType = ConferenceEntranceType.BY_CONFERENCE_ID;
    private volatile boolean mIsAutomaticEntryToConference = true;

    // Call screen state
    private volatile boolean mMinimizeUserGridAvailable = false;
    private volatile boolean mShowUserGrid = false;
    private volatile UserGridType mUserGridType = UserGridType.NONE;
    /**
     * May be null; endCall does not reset it, unlike the other panel fields.
     */
    private volatile GridLayoutParams mUserGridParams;
    private volatile boolean mShowAddUserList = false;
    private volatile boolean mShowAbInConference = false;
    private volatile ChatState mChatState = ChatState.IDLE;
    private volatile CameraPreviewState mCameraPreviewState = CameraPreviewState.DEFAULT;
    private volatile boolean mConferenceOwnerOnPodium = false;

    /**
     * Guarded by the synchronized ringing methods, which share the monitor of the
     * synchronized(this) blocks; the lock is reentrant, so calling stopRinging from inside those
     * blocks is fine.
     */
    private boolean mIsRinging = false;

    private ConferenceManager() {
    }

    public static ConferenceManager getInstance() {
        return SingletonHolder.HOLDER_INSTANCE;
    }

    /**
     * The holder class is loaded on the first getInstance call, so the single instance is built
     * lazily, and class initialisation keeps that thread-safe without a lock.
     */
    private static class SingletonHolder {
        public static final ConferenceManager HOLDER_INSTANCE = new ConferenceManager();
    }

    /******************************************************
     * Outgoing calls
     *****************************************************/

    @Override
    public boolean call(Context context, String interlocutorId, String interlocutorName, boolean audioOnly) {
        log("call " + interlocutorId + " audioOnly = " + audioOnly);
        // An empty id fails before any state is touched, so no state event is posted.
        if (TextUtils.isEmpty(interlocutorId)) {
            return false;
        }
        // The check and the move out of IDLE happen under one lock, so two concurrent requests
        // cannot both start a call.
        synchronized (this) {
            if (getCallState() != CallState.IDLE) {
                log("call: a call is already going on, state = " + getCallState());
                return false;
            }
            startNewCall(true, interlocutorId, interlocutorName != null ? interlocutorName : "", "");
            setCallState(CallState.PLACE_CALL);
        }
        // If the call screen will ask for permissions, the engine is not called here; the screen
        // places the call itself after the user answers.
        if (!willCallScreenRequestPermissions(audioOnly)) {
            // On refusal the state goes PLACE_CALL then IDLE, so listeners see two state events,
            // and the screen is not opened.
            if (!getJniManager().MakeCallP2P(interlocutorId, audioOnly)) {
                log("call: the engine refused the call");
                setCallState(CallState.IDLE);
                return false;
            }
        }
        ContactActions.openCallScreen(context, interlocutorId, false, audioOnly, "");
        return true;
    }

    @Override
    public boolean joinByConferenceId(Context context, String conferenceId) {
        // With any other entrance type the request is refused without touching the state.
        if (!canEnterByConferenceId()) {
            log("joinByConferenceId: entering by id is not allowed");
            return false;
        }
        return joinConference(context, conferenceId);
    }

    @Override
    public boolean joinConference(Context context, String conferenceId) {
        log("joinConference " + conferenceId);
        if (TextUtils.isEmpty(conferenceId)) {
            return false;
        }
        // The engine gets the bare id, while the call screen below is given the id as passed in,
        // with the bare id as its last argument.
        String id = stripConferencePrefix(conferenceId);
        synchronized (this) {
            if (getCallState() != CallState.IDLE) {
                log("joinConference: a call is already going on, state = " + getCallState());
                return false;
            }
            startNewCall(false, "", "", id);
            setCallState(CallState.PLACE_CALL);
        }
        if (!willCallScreenRequestPermissions(false)) {
            // The status query is sent before the join request.
            getJniManager().GetStatus(id, false);
            // Any return code other than JOIN_OK counts as a refusal and shows the
            // invalid-conference toast.
            if (getJniManager().JoinConference(id) != CallRejectCause.JOIN_OK.toInt()) {
                log("joinConference: the engine refused to join " + id);
                setCallState(CallState.IDLE);
                AlertGenerator.showToast(R.string.conf_create_invalid_conf);
                return false;
            }
        }
        ContactActions.openCallScreen(context, conferenceId, true, false, id);
        return true;
    }

    @Override
    public boolean createConference(Context context, boolean isPublic, List<String> membersId, String groupChatName) {
        log("createConference public = " + isPublic + " members = " + membersId + " name = " + groupChatName);
        // A busy state returns false without logging, unlike call and joinConference.
        synchronized (this) {
            if (getCallState() != CallState.IDLE) {
                return false;
            }
            // The conference id stays empty until onConferenceCreated stores the engine's room
            // number.
            startNewCall(false, "", "", "");
            mGroupChatName = groupChatName != null ? groupChatName : "";
            mIsPublicConference = isPublic;
            setCallState(CallState.PLACE_CALL);
        }
        // A null member list becomes an empty array, so the engine always gets an array.
        String[] members = membersId != null ? membersId.toArray(new String[0]) : new String[0];
        // No permission check is made here; the room request always goes to the engine at once.
        if (!getJniManager().MakeConferenceRoom(getCurrentConferenceType().toInt(), isPublic, members, null, null)) {
            log("createConference: the engine refused");
            setCallState(CallState.IDLE);
            return false;
        }
        ContactActions.openCallScreen(context, "", true, false, mGroupChatName);
        return true;
    }

    @Override
    public void onConferenceCreated(int conferenceId) {
        log("onConferenceCreated " + conferenceId);
        // A result arriving after the call left PLACE_CALL (hung up, or already connected) is
        // ignored.
        if (getCallState() != CallState.PLACE_CALL) {
            return;
        }
        if (conferenceId < 0) {
            // The room could not be made.
            endCall();
            AlertGenerator.showToast(R.string.conf_create_invalid_conf);
        } else {
            // The engine's number is kept as decimal text, e.g. 42 becomes "42".
            mConferenceId = String.valueOf(conferenceId);
        }
    }

    /******************************************************
     * Incoming calls
     *****************************************************/

    @Override
    public boolean incomingCall(Context context, String id, boolean audioOnly) {
        log("incomingCall " + id + " audioOnly = " + audioOnly);
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        synchronized (this) {
            if (getCallState() != CallState.IDLE) {
                log("incomingCall: busy, state = " + getCallState());
                return false;
            }
            // The display name is fetched from the engine while the lock is held; null becomes an
            // empty string.
            String name = getJniManager().GetDisplayName(id);
            startNewCall(true, id, name != null ? name : "", "");
            setCallState(CallState.RECEIVE_CALL);
        }
        // SDK listeners hear of the invitation only after the state is RECEIVE_CALL.
        TrueConfSDK.getInstance().onInvite(id);
        ContactActions.openCallScreen(context, id, false, audioOnly, "");
        return true;
    }

    @Override
    public boolean incomingConference(Context context, String id, int conferenceFlags) {
        // The flags are only logged.
        log("incomingConference " + id + " flags = " + conferenceFlags);
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        synchronized (this) {
            if (getCallState() != CallState.IDLE) {
                log("incomingConference: busy, state = " + getCallState());
                return false;
            }
            // The id answers the invitation; the screen shows the conference name, not a peer.
            startNewCall(false, id, "", stripConferencePrefix(id));
            setCallState(CallState.RECEIVE_CALL);
        }
        TrueConfSDK.getInstance().onInvite(id);
        ContactActions.openCallScreen(context, id, true, false, "");
        return true;
    }

    @Override
    public void handleInvite(String invitationId) {
        // Always uses the application context and flags 0; the result is dropped, so an invitation
        // arriving while busy is silently ignored.
        incomingConference(App.getAppContext(), invitationId, 0);
    }

    @Override
    public boolean acceptCall() {
        if (getCallState() != CallState.RECEIVE_CALL) {
            log("acceptCall: nothing to accept, state = " + getCallState());
            return false;
        }
        // Ringing stops before the engine is asked, even if the answer then fails.
        stopRinging();
        // The id passed is the stored interlocutor id, which for a conference invitation is the
        // full id with its prefix.
        boolean result = getJniManager().AcceptPeer(mInterlocutorId);
        log("acceptCall " + mInterlocutorId + " result = " + result);
        // On failure the state stays RECEIVE_CALL, so the user can try again or hang up.
        if (result) {
            setCallState(CallState.CONFERENCE);
        }
        return result;
    }

    /******************************************************
     * Connected call and its end
     *****************************************************/

    /**
     * The media of the call has started (first acquire of the sending hardware), or the engine
     * reports the call as connected.
     */
    @Override
    public void startConference() {
        CallState previous = getCallState();
        log("startConference, state was " + previous);
        // Repeated reports while connected do nothing, so the clock and listeners are started once
        // per call.
        if (previous == CallState.CONFERENCE) {
            return;
        }
        setCallState(CallState.CONFERENCE);
        // onAccept fires only when a P2P call placed from here connects; an accepted incoming call
        // reaches CONFERENCE through acceptCall and skips it.
        if (previous == CallState.PLACE_CALL && mIsP2PCall) {
            TrueConfSDK.getInstance().onAccept(mInterlocutorId);
        }
    }

    @Override
    public boolean finishCall() {
        CallState state = getCallState();
        log("finishCall, state = " + state);
        // With no call, the engine is not asked and false is returned.
        if (state == CallState.IDLE) {
            return false;
        }
        boolean result = getJniManager().HangupStack(mIsP2PCall);
        // Local state returns to IDLE whether or not the engine reports success; no
        // EventConferenceFinish is posted on this path, unlike onCallFinished.
        endCall();
        return result;
    }

    /**
     * The engine reports that the call has ended (the other side hung up, or the connection broke).
     */
    @Override
    public void onCallFinished() {
        // The state is read before endCall resets it to IDLE, since the branch below needs the
        // state the call ended in.
        CallState state = getCallState();
        log("onCallFinished, state = " + state);
        if (state == CallState.IDLE) {
            return;
        }
        endCall();
        // The finish event is only for calls that had connected; endCall's move out of CONFERENCE
        // has just recorded the duration it carries.
        if (state == CallState.CONFERENCE) {
            EventBus.getDefault().post(new EventConferenceFinish((int) getLastConferenceDuration()));
        }
    }

    @Override
    public void onRejectReceived(String id) {
        log("onRejectReceived " + id);
        // A reject arriving when no call is going on is ignored.
        if (getCallState() == CallState.IDLE) {
            return;
        }
        // SDK listeners get the rejecting id as the engine sent it, before local state is reset.
        TrueConfSDK.getInstance().reject(id);
        endCall();
        EventBus.getDefault().post(new EventCallRejected());
    }

    /**
     * A call that has not connected yet is dropped while none of the SDK's screens is in the
     * foreground.
     *
     * @return true if a call was dropped
     */
    @Override
    public boolean forgotCallFromBackground() {
        // Only PLACE_CALL and RECEIVE_CALL are dropped; a connected call keeps running in the
        // background.
        if (isCalling() && !TCBaseActivity.isAppForeground()) {
            log("forgotCallFromBackground: dropping the call");
            return finishCall();
        }
        return false;
    }

    /**
     * Duration of the last connected part of a call, in milliseconds.
     */
    @Override
    public long getLastConferenceDuration() {
        // Computed in setCallState; 0 if the conference start time was 0.
        return mLastConferenceDuration;
    }

    @Override
    public String getLastConferenceOwner() {
        return mLastConferenceOwner;
    }

    @Override
    public long getConferenceStartTime() {
        // 0 from the start of a call until it connects.
        return mConferenceStartTime;
    }

    @Override
    public void printConferenceState() {
        Log.i(TAG, "state = " + getCallState() + " p2p = " + mIsP2PCall + " interlocutor = " + mInterlocutorId
                + " (" + mInterlocutorName + ") conference = " + mConferenceId + " start = " + mConferenceStartTime
                + " lastDuration = " + mLastConferenceDuration + " grid = " + mShowUserGrid + "/" + mUserGridType
                + " addList = " + mShowAddUserList + " chat = " + mChatState);
    }

    /******************************************************
     * State queries
     *****************************************************/

    @Override
    public CallState getCallState() {
        return mCallState.get();
    }

    @Override
    public boolean isReceiveCall() {
        return getCallState() == CallState.RECEIVE_CALL;
    }

    @Override
    public boolean isPlaceCall() {
        return getCallState() == CallState.PLACE_CALL;
    }

    @Override
    public boolean isConference() {
        return getCallState() == CallState.CONFERENCE;
    }

    @Override
    public boolean isCalling() {
        // True for both pre-connection states, outgoing and incoming.
        CallState state = getCallState();
        return state == CallState.PLACE_CALL || state == CallState.RECEIVE_CALL;
    }

    @Override
    public boolean isIdle() {
        return getCallState() == CallState.IDLE;
    }

    @Override
    public boolean isP2PCall() {
        // mIsP2PCall keeps the last call's value after the end, so the state check is what makes
        // this false when idle.
        return getCallState() != CallState.IDLE && mIsP2PCall;
    }

    @Override
    public boolean isGroupCall() {
        return getCallState() != CallState.IDLE && !mIsP2PCall;
    }

    @Override
    public String getInterlocutorId() {
        return mInterlocutorId;
    }

    @Override
    public String getInterlocutorName() {
        return mInterlocutorName;
    }

    /**
     * The name of the group conference's chat: the name given when it was created, else the
     * conference's own name. Empty outside a group call.
     */
    @Override
    public String getGroupChatName() {
        if (isGroupCall() && !TextUtils.isEmpty(mGroupChatName)) {
            return mGroupChatName;
        }
        // Reached with a group call only when no name was given at creation; a null engine name
        // becomes empty.
        if (isGroupCall()) {
            String name = LibUtils.getInstance().getConferenceName();
            return name != null ? name : "";
        }
        return "";
    }

    @Override
    public boolean isConferenceOwner() {
        String owner = LibUtils.getInstance().getConferenceOwner();
        // An empty owner means no owner is known, so the answer is false; ids are compared
        // ignoring case.
        return !TextUtils.isEmpty(owner) && owner.equalsIgnoreCase(MyProfile.getMyId());
    }

    /******************************************************
     * Ringing and phone state
     *****************************************************/

    @Override
    public synchronized void startRinging() {
        // The guard keeps a second ring request from starting another audio task while one plays.
        if (mIsRinging) {
            return;
        }
        mIsRinging = true;
        App.getManagers().getHardware().getAudio().runAudioTask(new AudioTask(R.raw.tc_ring, 0));
    }

    @Override
    public synchronized void stopRinging() {
        if (!mIsRinging) {
            return;
        }
        mIsRinging = false;
        // Releases whatever audio task is running; the flag check above keeps this to the case
        // where ringing was started here.
        App.getManagers().getHardware().getAudio().releaseAudioTask();
    }

    /**
     * Registers PhoneStateChangeHandler for the phone's call state, so a GSM call going off-hook
     * ends this call. Call from the main thread.
     */
    @Override
    public void listenerPhoneState(Context context, boolean listen) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager == null) {
            return;
        }
        try {
            // The same singleton listener is registered or removed; LISTEN_NONE unregisters it.
            telephonyManager.listen(PhoneStateChangeHandler.getInstance(),
                    listen ? PhoneStateListener.LISTEN_CALL_STATE : PhoneStateListener.LISTEN_NONE);
        } catch (SecurityException e) {
            // Newer systems need READ_PHONE_STATE for the call state.
            Log.e(TAG, "listenerPhoneState: " + e.getMessage());
        }
    }

    /******************************************************
     * Roles
     *****************************************************/

    @Override
    public void handleRoleOffer(String requestId, ParticipantRole role) {
        log("handleRoleOffer " + requestId + " " + role);
        // Role offers and requests keep no state here; the call screen reacts to the posted
        // events.
        EventBus.getDefault().post(new EventConferenceRoleOffer(requestId, role));
    }

    @Override
    public void handleRoleRequest(String requestId, ParticipantRole role) {
        log("handleRoleRequest " + requestId + " " + role);
        EventBus.getDefault().post(new EventConferenceChangeRoleRequest(requestId, role));
    }

    @Override
    public boolean isConferenceOwnerOnPodium() {
        return mConferenceOwnerOnPodium;
    }

    @Override
    public void setConferenceOwnerPodiumState(boolean isOwnerOnPodium) {
        // Reset to false by endCall.
        mConferenceOwnerOnPodium = isOwnerOnPodium;
    }

    /******************************************************
     * Conference settings
     *****************************************************/

    @Override
    public void setConferenceTopic(String topic) {
        // Null is kept as an empty string so the getter never returns null.
        mConferenceTopic = topic != null ? topic : "";
    }

    @Override
    public String getConferenceTopic() {
        return mConferenceTopic;
    }

    @Override
    public void setPublicConference(boolean isPublic) {
        mIsPublicConference = isPublic;
    }

    @Override
    public boolean isPublicConference() {
        return mIsPublicConference;
    }

    @Override
    public void setCurrentConferenceType(ConferenceType conferenceType) {
        // Null is ignored and the previous type stays.
        if (conferenceType != null) {
            mCurrentConferenceType = conferenceType;
        }
    }

    @Override
    public ConferenceType getCurrentConferenceType() {
        return mCurrentConferenceType;
    }

    @Override
    public ConferenceProperties getCurrentConferenceSettings() {
        ConferenceType type = getCurrentConferenceType();
        // The peer limit is asked of the engine on every call, not cached.
        return new ConferenceProperties(type, getJniManager().GetConferencePeerLimit(type.toInt()));
    }

    /**
     * Each conference type the engine offers, with its participant limit.
     */
    @Override
    public List<ConferenceProperties> getConferenceSettings() {
        List<ConferenceProperties> settings = new ArrayList<>();
        // A null answer from the engine gives an empty list.
        int[] types = getJniManager().GetConferenceTypes();
        if (types != null) {
            for (int type : types) {
                // Each engine type number is mapped to the enum and paired with its own limit.
                settings.add(new ConferenceProperties(ConferenceType.getType(type), getJniManager().GetConferencePeerLimit(type)));
            }
        }
        return settings;
    }

    /**
     * The type of the conference the engine is in now.
     */
    @Override
    public ConferenceType getCurrentJniConferenceType() {
        // Reads the engine's current subtype, which may differ from mCurrentConferenceType, the
        // type used for new rooms.
        return ConferenceType.getType(getJniManager().GetConferenceSubType());
    }

    @Override
    public void setEntranceType(ConferenceEntranceType entranceType) {
        if (entranceType != null) {
            mEntranceType = entranceType;
        }
    }

    @Override
    public ConferenceEntranceType getEntranceType() {
        return mEntranceType;
    }

    @Override
    public boolean canEnterByConferenceId() {
        return mEntranceType == ConferenceEntranceType.BY_CONFERENCE_ID;
    }

    @Override
    public boolean isAutomaticEntryToConference() {
        return mIsAutomaticEntryToConference;
    }

    @Override
    public void setAutomaticEntryToConference(boolean isAutomaticEntryToConference) {
        mIsAutomaticEntryToConference = isAutomaticEntryToConference;
    }

    /******************************************************
     * Call screen state
     *****************************************************/

    @Override
    public void setMinimizeUserGridAvailable(boolean minimizeUserGrid) {
        mMinimizeUserGridAvailable = minimizeUserGrid;
    }

    @Override
    public boolean isMinimizeUserGridAvailable() {
        return mMinimizeUserGridAvailable;
    }

    @Override
    public void setShowUserGridState(boolean isShow) {
        mShowUserGrid = isShow;
    }

    @Override
    public boolean isShowUserGrid() {
        return mShowUserGrid;
    }

    @Override
    public void setShowUserGridType(UserGridType userGridType) {
        // Null becomes NONE; the same null fallback is used by switchChatShowing and
        // setCameraPreviewState.
        mUserGridType = userGridType != null ? userGridType : UserGridType.NONE;
    }

    @Override
    public UserGridType getShowUserGridType() {
        return mUserGridType;
    }

    @Override
    public void setUserGridParams(GridLayoutParams gridLayoutParams) {
        mUserGridParams = gridLayoutParams;
    }

    @Override
    public GridLayoutParams getUserGridParams() {
        return mUserGridParams;
    }

    @Override
    public void setShowAddUserList(boolean showAddUserList) {
        mShowAddUserList = showAddUserList;
    }

    @Override
    public boolean isShowAddUserList() {
        return mShowAddUserList;
    }

    @Override
    public void showAbInConference(boolean show) {
        mShowAbInConference = show;
    }

    @Override
    public boolean isAbInConference() {
        return mShowAbInConference;
    }

    @Override
    public void switchChatShowing(ChatState chatState) {
        mChatState = chatState != null ? chatState : ChatState.IDLE;
    }

    @Override
    public ChatState getChatState() {
        return mChatState;
    }

    @Override
    public CameraPreviewState getCameraPreviewState() {
        return mCameraPreviewState;
    }

    @Override
    public void setCameraPreviewState(CameraPreviewState cameraPreviewState) {
        mCameraPreviewState = cameraPreviewState != null ? cameraPreviewState : CameraPreviewState.DEFAULT;
    }

    /******************************************************
     * Internals
     *****************************************************/

    private void startNewCall(boolean isP2P, String interlocutorId, String interlocutorName, String conferenceId) {
        // Called only inside the synchronized blocks, before the state leaves IDLE, so listeners
        // of the state event see the new call's fields. Topic, public flag and conference type are
        // left as they were.
        mIsP2PCall = isP2P;
        mInterlocutorId = interlocutorId;
        mInterlocutorName = interlocutorName;
        mConferenceId = conferenceId;
        mGroupChatName = "";
        // 0 marks a call that has not connected; setCallState then records a duration of 0.
        mConferenceStartTime = 0;
    }

    /**
     * Back to IDLE, with the call screen's panels reset for the next call.
     */
    private void endCall() {
        // Ringing is stopped here as well as in setCallState, which only stops it when leaving
        // RECEIVE_CALL; this covers a ring started while placing a call.
        stopRinging();
        mShowUserGrid = false;
        mUserGridType = UserGridType.NONE;
        mShowAddUserList = false;
        mChatState = ChatState.IDLE;
        mCameraPreviewState = CameraPreviewState.DEFAULT;
        mConferenceOwnerOnPodium = false;
        // The state changes last, so listeners of the posted event already see the reset panels.
        setCallState(CallState.IDLE);
    }

    /**
     * Sets the state and posts EventConferenceStateChanged when it changed. Entering CONFERENCE
     * starts the conference clock and tells the SDK listeners; leaving it records the duration and
     * owner and tells them the conference ended.
     */
    private void setCallState(CallState newState) {
        // getAndSet returns the old value atomically, so each real change is handled exactly once
        // even if two threads set the same state.
        CallState oldState = mCallState.getAndSet(newState);
        // Setting the current state again posts nothing and starts no clock.
        if (oldState == newState) {
            return;
        }
        log("call state " + oldState + " -> " + newState);
        // Leaving RECEIVE_CALL in any way (accept, reject, end, remote hang-up) stops the ring.
        if (oldState == CallState.RECEIVE_CALL) {
            stopRinging();
        }
        if (newState == CallState.CONFERENCE) {
            mConferenceStartTime = System.currentTimeMillis();
            TrueConfSDK.getInstance().startConference();
        } else if (oldState == CallState.CONFERENCE) {
            // Example: started at 10000 ms, left at 70000 ms, so the duration is 60000 ms; with no
            // start time it is 0.
            mLastConferenceDuration = mConferenceStartTime > 0 ? System.currentTimeMillis() - mConferenceStartTime : 0;
            // The owner is read from the engine as the conference is left, and null becomes empty.
            String owner = LibUtils.getInstance().getConferenceOwner();
            mLastConferenceOwner = owner != null ? owner : "";
            TrueConfSDK.getInstance().endConference();
        }
        // Posted after every field above is updated, so the screen reads a consistent picture.
        EventBus.getDefault().post(new EventConferenceStateChanged());
    }

    /**
     * Mirrors the check of Call.onCreate: the screen asks for the microphone, and for the camera
     * on a video call, when the SDK was started with permission checks and they are missing.
     */
    private static boolean willCallScreenRequestPermissions(boolean audioOnly) {
        // Without permission checks the screen never asks, so the request goes to the engine at
        // once.
        if (!TrueConfSDK.getInstance().isNeedCheckPermission()) {
            return false;
        }
        Context context = App.getAppContext();
        // A missing microphone permission is enough, for audio and video calls alike.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_DENIED) {
            return true;
        }
        // The camera only matters for a video call.
        return !audioOnly && ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED;
    }

    private static String stripConferencePrefix(String id) {
        // Ids without the prefix come back unchanged; with it, everything after the prefix is
        // kept.
        return id.startsWith(CONFERENCE_ID_PREFIX) ? id.substring(CONFERENCE_ID_PREFIX.length()) : id;
    }

    private static JniMethodConvention getJniManager() {
        // Looked up through App on every call rather than stored.
        return App.getManagers().getAppLogic().getJniManager();
    }

    private static void log(String message) {
        if (PRINT_LOG) Log.i(TAG, message);
    }
}
