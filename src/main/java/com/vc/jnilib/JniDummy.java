/*
 * Implements JniMethodConvention without calling any native code; apart from SDL_Native_Init,
 * which throws, every method does nothing, writes a log line, or returns a fixed result. Those
 * results are false, 0, -1, an empty string or array, null, a new default object, or its own
 * argument unchanged. As a result, connection, login, call and contact requests all come back as
 * failed or empty. Callers reach the one shared instance through getInstance, which creates it
 * lazily via SingletonHolder. No state changes between calls, so the order in which methods are
 * invoked never alters any result.
 */
package com.vc.jnilib;

import android.graphics.Bitmap;
import android.util.Log;

import com.vc.app.App;
import com.vc.data.contacts.PeerConference;
import com.vc.data.contacts.PeerDescription;
import com.vc.data.contacts.PhoneDescription;
import com.vc.data.enums.AudioEngineType;
import com.vc.data.enums.AutoLoginType;
import com.vc.data.enums.CallRejectCause;
import com.vc.data.enums.PeerStatus;
import com.vc.data.preference.PreferencesManager;
import com.vc.interfaces.ProfileHelperInterface;
import com.vc.jnilib.convention.IClassRegisterTag;
import com.vc.jnilib.convention.JniMethodConvention;
import com.vc.jnilib.data.ChatV2MessageJni;
import com.vc.jnilib.data.URLProtocolForVisicall;
import com.vc.model.Participant;

import java.nio.ByteBuffer;
import java.util.ArrayList;

/**
 * No-op stand-in for the native library: every call does nothing and returns a neutral value.
 */
public class JniDummy implements JniMethodConvention {

    private final static String TAG = JniDummy.class.getSimpleName();
    /**
     * Static, so it is built once when JniDummy itself is initialized, which happens on the first
     * getInstance call or other first use of the class; App.getAppContext() is evaluated at that
     * moment.
     */
    private static final PreferencesManager pm = new PreferencesManager(App.getAppContext());

    /**
     * Returns the object held by SingletonHolder; the JVM initializes that nested class only on
     * this first access and under its class-initialization lock, so every thread gets the same
     * instance without explicit synchronization.
     */
    public static JniDummy getInstance() {
        return SingletonHolder.HOLDER_INSTANCE;
    }

    /**
     * Only logs; like the connection and login methods through GetLogin, the line goes out at
     * error level under the "VcStack" tag so the call stays visible in logcat while having no
     * effect.
     */
    @Override
    public void CloseClient() {
        Log.e("VcStack", "CloseClient");

    }

    /**
     * The log text reads SetNetworkType, so search the log for that string; all five network
     * arguments are discarded.
     */
    @Override
    public void SetNetworkTypeStack(int networkType, int networkSubtype, int upstreamBandwidth, int downstreamBandwidth, boolean isMetered) {
        Log.e("VcStack", "SetNetworkType");
    }

    /**
     * False tells the caller that reconnecting to the last server failed; nothing is contacted.
     */
    @Override
    public boolean ConnectLast() {
        Log.e("VcStack", "ConnectLast");
        return false;
    }

    /**
     * Address and port are ignored; after logging, false reports that the connection did not
     * happen.
     */
    @Override
    public boolean ConnectServer(String address, int port) {
        Log.e("VcStack", "ConnectServer");
        return false;
    }

    /**
     * Same pattern as ConnectServer: log, then false, so the service connection is reported as not
     * established.
     */
    @Override
    public boolean ConnectService() {
        Log.e("VcStack", "ConnectService");
        return false;
    }

    @Override
    public void DisconnectServer() {
        Log.e("VcStack", "DisconnectServer");
    }

    /**
     * Returns 0 on every call regardless of earlier calls, so code branching on the state always
     * takes the same branch.
     */
    @Override
    public int GetFSMState() {
        Log.e("VcStack", "GetFSMState");
        return 0;
    }

    /**
     * Echoes the contact back, so UI showing display names ends up showing the raw contact string;
     * a null contact gives null.
     */
    @Override
    public String GetDisplayName(String contact) {
        Log.e("VcStack", "GetDisplayName");
        return contact;
    }

    /**
     * Null rather than an empty string, unlike most String getters in this class, so callers must
     * null-check the login.
     */
    @Override
    public String GetLogin() {
        Log.e("VcStack", "GetLogin");
        return null;
    }

    /**
     * Logged under the "JniDummy" tag rather than "VcStack"; NONE tells callers no automatic login
     * is set.
     */
    @Override
    public AutoLoginType GetAutoLoginType() {
        Log.e("JniDummy", "GetAutoLoginType");
        return AutoLoginType.NONE;
    }

    /**
     * The only method here that throws: SDL initialization against this object stops with
     * IllegalStateException instead of returning quietly like every other method.
     */
    @Override
    public void SDL_Native_Init(Class<?> activityClass) {
        throw new IllegalStateException("SDL_Native_Init is called from fake jni manager");
    }

    /**
     * All paths, the activity and the screen size are accepted and ignored; unlike SDL_Native_Init
     * this does not throw.
     */
    @Override
    public void PrepareJni(String baseSDCardDir, String sdCardAppDir, String appDirName, String sdl_thread, Object activity, int width, int height) {}

    @Override
    public void SendDeviceLoginProperties(boolean hideNonStandardVideoResolutions) {}

    /**
     * Null is returned whatever isDownloadLibs is, so callers must handle a null result string.
     */
    @Override
    public String loadNativeLibrary(boolean isDownloadLibs) {
        return null;
    }

    /**
     * Peer, ban and search lists come back as empty arrays, not null, so callers can loop over
     * them without a check.
     */
    @Override
    public String[] GetPeerList() {
        return new String[0];
    }

    @Override
    public String[] GetBanList() {
        return new String[0];
    }

    @Override
    public String[] GetSearchResults() {
        return new String[0];
    }

    /**
     * Delegates to the two-argument overload with byAddress false; for example GetStatus("abc")
     * becomes GetStatus("abc", false), which yields PeerStatus.UNDEFINED.toInt().
     */
    @Override
    public int GetStatus(String callId) {
        return GetStatus(callId, false);
    }

    /**
     * Every peer reports the UNDEFINED code, whatever the id or lookup mode.
     */
    @Override
    public int GetStatus(String peerId, boolean byAddress) {
        return PeerStatus.UNDEFINED.toInt();
    }

    @Override
    public int[] GetConferenceTypes() {
        return new int[0];
    }

    /**
     * Returns the INVALID_CONFERENCE reject cause as an int, so a join attempt is seen as rejected
     * rather than getting a neutral code.
     */
    @Override
    public int JoinConference(String confId) {
        return CallRejectCause.INVALID_CONFERENCE.toInt();
    }

    /**
     * A fresh default-constructed object on each call, never null; the uri is not parsed, so the
     * result holds only the fields' initial values.
     */
    @Override
    public URLProtocolForVisicall ParseVisicallUri(String uri) {
        return new URLProtocolForVisicall();
    }

    /**
     * Peer, role and contact actions like this one return false, which callers read as not sent or
     * not accepted.
     */
    @Override
    public boolean AcceptPeer(String peerId) {
        return false;
    }

    @Override
    public boolean AcceptRecordRequest(String peerId) {
        return false;
    }

    @Override
    public boolean AcceptRole(String role, int request) {
        return false;
    }

    @Override
    public boolean AddToBanList(String peerId) {
        return false;
    }

    @Override
    public boolean AddToContactList(String peerId) {
        return false;
    }

    @Override
    public boolean AddToContactList(String peerId, String name) {
        return false;
    }

    @Override
    public boolean AddToContactList(String[] peerIds) {
        return false;
    }

    @Override
    public boolean AddToContactList(String[] peerIds, String[] names) {
        return false;
    }

    @Override
    public boolean AddToExternalContactList(String externalContact, String contactSystem) {
        return false;
    }

    @Override
    public boolean AddToExternalContactList(String[] externalContacts, String[] contactSystems) {
        return false;
    }

    @Override
    public boolean AnswerRole(String role, int request, int duration) {
        return false;
    }

    @Override
    public boolean ApplyAudioAction(boolean type, int time, long type2) {
        return false;
    }

    @Override
    public void AudioEchoTune(int echoCorrection) {}

    @Override
    public void AudioSessionDone() {}

    /**
     * Camera and display enumeration begin/end pairs do nothing, so no devices are reported
     * between them.
     */
    @Override
    public void BeginCameraEnumerate(boolean requestCaptureCount) {}

    @Override
    public void BeginDisplayEnumerate() {}

    /**
     * The Cardboard frame calls are all empty, so the begin, draw, wait and end sequence has no
     * effect in any order.
     */
    @Override
    public void CardboardBeginFrame() {}

    @Override
    public void CardboardDrawCam(int side) {}

    @Override
    public void CardboardDrawEye(int side) {}

    @Override
    public void CardboardEnable(boolean enable) {}

    @Override
    public void CardboardEndFrame() {}

    @Override
    public void CardboardWaitCam() {}

    @Override
    public boolean ChangePassword(String login, String oldPassword, String newPassword, boolean connectAfterSave) {
        return false;
    }

    @Override
    public void EndCameraEnumerate() {}

    @Override
    public void EndDisplayEnumerate() {}

    @Override
    public void FileLog(int level, String tag, String message) {}

    @Override
    public void FileLogClose() {}

    @Override
    public void FileLogFlush() {}

    /**
     * Reports that the log folder could not be opened; the FileLog write, flush and close calls
     * are empty as well.
     */
    @Override
    public boolean FileLogOpen(String folder) {
        return false;
    }

    @Override
    public void FileLogSetLevels(int console, int file) {}

    @Override
    public void FileLogTune(int feature, int level, int sublevel, int flags) {}

    @Override
    public boolean FindUser(String company, String login, String email) {
        return false;
    }

    /**
     * Null rather than an empty buffer, whatever length is asked for, so audio pull code has to
     * tolerate null.
     */
    @Override
    public byte[] GetAudioData(int length) {
        return null;
    }

    @Override
    public Object GetAudioRoutingObject(boolean isOpenSl) {
        return null;
    }

    /**
     * Null even though the list getters above return empty arrays, so a null check is needed
     * before reading either element.
     */
    @Override
    public int[] GetBandwidthPair() {
        return null;
    }

    /**
     * -1 lies outside any 0-based index, marking that no preview size is selected.
     */
    @Override
    public int GetCameraPreviewSizeIndex() {
        return -1;
    }

    /**
     * Profile and conference string getters return an empty string rather than null, so the
     * results can be shown or concatenated directly; GetLogin and GetTariffName are the
     * exceptions.
     */
    @Override
    public String GetCompany(String peerId) {
        return "";
    }

    /**
     * Zero participants and zero peer limits, so anything sized from these values gets size zero.
     */
    @Override
    public int GetConferenceMaxParticipants() {
        return 0;
    }

    @Override
    public String GetConferenceName() {
        return "";
    }

    @Override
    public String GetConferenceOwner() {
        return "";
    }

    @Override
    public int GetConferencePeerLimit(int confType) {
        return 0;
    }

    @Override
    public int GetConferenceRolePublic() {
        return 0;
    }

    @Override
    public String GetConferenceSID() {
        return "";
    }

    @Override
    public int GetConferenceSubType() {
        return 0;
    }

    @Override
    public int GetConferenceType() {
        return 0;
    }

    @Override
    public String GetDomain() {
        return "";
    }

    @Override
    public String GetFirstName(String peerId) {
        return "";
    }

    @Override
    public boolean GetForceDisableDirectConnection() {
        return false;
    }

    /**
     * A fixed capability string, identical on every device and unrelated to the actual hardware.
     */
    @Override
    public String GetHardwareCapabilities() {
        return "max in: 320x240 out:320x240";
    }

    @Override
    public int GetHwCodecAllowedState(boolean isSoftware, int codecType) {
        return 0;
    }

    @Override
    public String GetLastName(String peerId) {
        return "";
    }

    @Override
    public String GetLibraryAbi() {
        return "";
    }

    @Override
    public String GetLibraryBuild() {
        return "";
    }

    @Override
    public String GetLoginSessionKey() {
        return "";
    }

    @Override
    public byte[] GetMyPicture() {
        return null;
    }

    /**
     * Returns the url unchanged, so the peer id equals its input; GetShortPeerId below also echoes
     * its argument.
     */
    @Override
    public String GetPeerId(String url) {
        return url;
    }

    @Override
    public String GetPhone(String peerId) {
        return "";
    }

    /**
     * Returns null and ignores newPhoneArray, so the list passed in is neither filled nor handed
     * back.
     */
    @Override
    public ArrayList<PhoneDescription> GetPhoneList(String phoneId, ArrayList<PhoneDescription> newPhoneArray) {
        return null;
    }

    /**
     * No profile object exists, so callers must handle null here.
     */
    @Override
    public ProfileHelperInterface GetProfile(String url) {
        return null;
    }

    @Override
    public String GetProfileDisplayName() {
        return "";
    }

    @Override
    public String GetProperty(String peerId) {
        return "";
    }

    /**
     * A fixed rating of 10, whatever the login state.
     */
    @Override
    public int GetRating() {
        return 10;
    }

    /**
     * A constant rights value returned on every call; nothing is computed from a server response.
     */
    @Override
    public int GetRights() {
        return 268435456;
    }

    @Override
    public boolean GetRoleInfo(String userAddress, String userName, Participant participant) {
        return false;
    }

    @Override
    public String GetSID() {
        return "";
    }

    @Override
    public String GetServerAddress() {
        return "";
    }

    @Override
    public int GetServerDefaultPort() {
        return 0;
    }

    @Override
    public String GetShortPeerId(String peerId) {
        return peerId;
    }

    @Override
    public int GetTarifRestr() {
        return 0;
    }

    /**
     * Null, like GetLogin, while most String getters here return an empty string.
     */
    @Override
    public String GetTariffName() {
        return null;
    }

    @Override
    public byte[] GetThumbnail(String peerId, int iconWidthForBackend, int iconHeightForBackend) {
        return null;
    }

    @Override
    public int GetType() {
        return 0;
    }

    @Override
    public boolean GotoPodium() {
        return false;
    }

    @Override
    public boolean HangupStack(boolean microLibrary) {
        return false;
    }

    /**
     * Reports that the audio engine did not start; none of the format parameters are checked or
     * kept.
     */
    @Override
    public boolean InitAudioEngine(boolean sync, AudioEngineType engineType, int channells, int sampleLength, int sampleRate, int samplesPerChannel, int playoutDelay, int recordDelay) {
        return false;
    }

    @Override
    public void Initialize() {}

    @Override
    public boolean InviteAccept() {
        return false;
    }

    @Override
    public boolean InvitePeer(String peerId) {
        return false;
    }

    @Override
    public boolean InvitePeerIds(String[] peerId) {
        return false;
    }

    @Override
    public boolean InviteRequest(String peerId) {
        return false;
    }

    @Override
    public boolean InviteToPodium(String peerId) {
        return false;
    }

    @Override
    public boolean IsDebug() {
        return false;
    }

    @Override
    public boolean IsInBanListWithLog(String peerId) {
        return false;
    }

    @Override
    public boolean IsNeonBuild() {
        return false;
    }

    @Override
    public boolean KickFromPodium(String peerId) {
        return false;
    }

    @Override
    public boolean KickPeer(String peerId) {
        return false;
    }

    @Override
    public boolean LeaveFromPodium() {
        return false;
    }

    @Override
    public void LoadFont(String fontName, byte[] fontData) {}

    /**
     * Login fails with false, and no credentials are kept whatever the save flags say.
     */
    @Override
    public boolean LoginUser(String login, String password, boolean saveTruePassword, boolean saveToken) {
        return false;
    }

    @Override
    public boolean Logout(boolean logoutFromStackOnly) {
        return false;
    }

    @Override
    public boolean MakeCallP2P(String conferenceName, boolean oauthSso) {
        return false;
    }

    @Override
    public boolean MakeConferenceRoom(int confType, boolean isWeb, String[] peerId, String mediaFlags, String sessionId) {
        return false;
    }

    @Override
    public void MuteAudioStream(boolean muteAudio, boolean muteVideo) {}

    @Override
    public boolean OnAudioRecordReady(byte[] dataBuffer, int length, int isReverseStream) {
        return false;
    }

    @Override
    public boolean OnVideoRecordReady(byte[] dataBuffer, int lengthBuffer, int forceIFrame, int cameraIndex, int width, int height) {
        return false;
    }

    @Override
    public boolean OnVideoRecordReady21_YUV_420_888(ByteBuffer yPlane, int yRowWidth, int yPixelStridei, ByteBuffer uPlane, int uRowWidth, int uPixelStride, ByteBuffer vPlane, int vRowWidth, int vPixelStride, int rotation, int forceIFrame, int cameraIndex, int width, int height) {
        return false;
    }

    @Override
    public boolean OnVideoScreenImageReady(ByteBuffer directByteData, int directByteCapasity, int rotation, int screenShare, int width, int height) {
        return false;
    }

    /**
     * 0 is returned for any port; nothing is opened.
     */
    @Override
    public int OpenClient(int port) {
        return 0;
    }

    @Override
    public void PushCameraResolution(int minX, int minY, int maxX, int maxY) {}

    @Override
    public void PushDisplayMode(int x, int y, float density) {}

    /**
     * Registration stores nothing for the passed tag, so the matching UnregisterClazz has nothing
     * to release.
     */
    @SuppressWarnings("all")
    @Override
    public void RegisterClazz(IClassRegisterTag activityClass) {}

    @Override
    public boolean RejectPeer(String peerId) {
        return false;
    }

    @Override
    public boolean RejectRecordRequest(String peerId) {
        return false;
    }

    @Override
    public boolean RejectRole(String role, int request) {
        return false;
    }

    @Override
    public boolean RemoveFromBanList(String peerId) {
        return false;
    }

    @Override
    public boolean RemoveFromContactList(String peerId) {
        return false;
    }

    @Override
    public boolean RemoveFromExternalContactList(String externalUri) {
        return false;
    }

    @Override
    public void SDL_Cmd_LoadResource(String path, Bitmap bitmap, int width, int height) {}

    @Override
    public void SDL_Cmd_LoadStringId(String str, int id, int height) {}

    @Override
    public void SDL_Cmd_PostMessage(int what, int id) {}

    @Override
    public void SDL_Native_Accel(float x, float y, float z) {}

    @Override
    public void SDL_Native_CommitText(String text, int duration) {}

    @Override
    public void SDL_Native_KeyDown(int keyCode) {}

    @Override
    public void SDL_Native_KeyUp(int keyCode) {}

    @Override
    public void SDL_Native_KeyboardFocusLost() {}

    @Override
    public void SDL_Native_LowMemory() {}

    @Override
    public void SDL_Native_Pause() {}

    @Override
    public void SDL_Native_Resize(int h, int w, int format) {}

    @Override
    public void SDL_Native_Resume() {}

    @Override
    public void SDL_Native_SetComposingText(String text, int start) {}

    @Override
    public void SDL_Native_SurfaceDestroyed() {}

    @Override
    public void SDL_Native_Touch(int touchId, int pointerId, int action, float x, float y, float p) {}

    @Override
    public void SDL_View_Pause() {}

    @Override
    public void SDL_View_Resume() {}

    @Override
    public void SDL_View_Update(int x, int y, int w, int h, float density) {}

    @Override
    public boolean SaveProfile(String login, String company, String country, String language, String gmt, String displayName) {
        return false;
    }

    @Override
    public boolean SayReplica(boolean isBye) {
        return false;
    }

    @Override
    public boolean SendChatMessage(ChatV2MessageJni chatMessage) {
        return false;
    }

    @Override
    public boolean SendCommandCameraFlash(String peerId, boolean on) {
        return false;
    }

    @Override
    public boolean SendCommandExpertMode(String peerId, boolean enable) {
        return false;
    }

    @Override
    public boolean SendCommandRotate(String peerId, int rotateToCamera) {
        return false;
    }

    @Override
    public boolean SendCommandShowTarget(String peerId, int x, int y) {
        return false;
    }

    @Override
    public void SendDeviceConfProperties(String mediaFlary, String groupSubscribeType, String multiCastSupportIndex) {}

    @Override
    public boolean SendMyExternalContacts(String[] externalContacts) {
        return false;
    }

    @Override
    public void SetAudioCapabilites(int rec, int ply, int sleep, int codecs, boolean multicodecs, boolean isMute) {}

    @Override
    public void SetAudioPlaybackVolume(int volume) {}

    @Override
    public boolean SetDefaultAvatar(byte[] data) {
        return false;
    }

    @Override
    public void SetEchoCancel(boolean enable) {}

    @Override
    public void SetForceDisableDirectConnection(boolean val) {}

    @Override
    public void SetHardwareCapabilites(int adaptivePacketTime, int cameraClash, boolean multicodecs) {}

    @Override
    public void SetHardwareVideoDecode(int codecAutoSelect, boolean forceIndex) {}

    @Override
    public void SetHardwareVideoEncode(int peerName, boolean allowSize) {}

    @Override
    public void SetIMEI(String imei) {}

    /**
     * Returns -1 regardless of the codec arrays, which are not read.
     */
    @Override
    public int SetMediaCodecs(String[] name, String[] codecs, int[] encodeLength, int[] vDecoderLength, int[] vEncoderLength, boolean[] interfaces) {
        return -1;
    }

    @Override
    public void SetMiracastAvailable(boolean available) {}

    @Override
    public void SetMiracastRunning(boolean run) {}

    @Override
    public boolean SetMyPicture(byte[] data) {
        return false;
    }

    @Override
    public boolean SetMyStatus(int onOffPhone) {
        return false;
    }

    @Override
    public boolean SetPeerDisplayName(String peerId, String displayName) {
        return false;
    }

    @Override
    public void SetProximity(boolean enable) {}

    @Override
    public boolean SetRegId(String peerId, String name, boolean byLogin) {
        return false;
    }

    @Override
    public void SetScreenSharing(boolean isScreenSharing) {}

    @Override
    public void SetThumbnail(String peerId, int name, int byLogin, byte[] data) {}

    @Override
    public boolean SetUiCapabilites(boolean useOurVideo, boolean ourNameLabel, boolean remoteNameLabel, boolean notification) {
        return false;
    }

    @Override
    public void SetVideoCapturerCapabilites(boolean enableAEC, boolean enableAGC, boolean incrementalAGC, int microphoneVolume) {}

    @Override
    public void SetVideoParams(boolean rcFillHigh, int couchmodeHorizontal, int couchMode, int noiseSuppression, int videoDecoderWidth, int videoDecoderHeight, int videoDecoderFrameRate, int videoDecoderBitrate, int videoDecoderType, int videoEncodeWidth, int videoEncodeHeight, int videoEncodeFrameRate, int videoEncodeType) {}

    @Override
    public boolean SlideShowPlay(String company, String login, String email, int isForwardBackward, int isfile, int israwData, int mode, int length, String uri) {
        return false;
    }

    @Override
    public boolean SlideShowStop(String peerId) {
        return false;
    }

    /**
     * No picture data is available: null for thumbnails and full pictures alike.
     */
    @Override
    public byte[] StackGetPicture(String peerId, boolean isThumbnail) {
        return null;
    }

    @Override
    public void StartEchoDebug(String filepath) {}

    @Override
    public void StopEchoDebug() {}

    /**
     * The audio engine was never started by InitAudioEngine, and switching it off likewise does
     * nothing.
     */
    @Override
    public void SwitchOffAudioEngine(boolean sync, AudioEngineType engineType, int membersCount, int lastRemoteAudioLevel) {}

    @SuppressWarnings("all")
    @Override
    public void UnregisterClazz(IClassRegisterTag activityClass) {}

    @Override
    public boolean UpdateConferencePeerList(ArrayList<PeerConference> data) {
        return false;
    }

    /**
     * Returns null instead of the passed contactList, so a caller that replaces its list with this
     * result ends up holding null.
     */
    @Override
    public ArrayList<PeerDescription> UpdateContactList(ArrayList<PeerDescription> contactList) {
        return null;
    }

    /**
     * The sync flag makes no difference; the result is null as in the one-argument overload.
     */
    @Override
    public ArrayList<PeerDescription> UpdateContactList(ArrayList<PeerDescription> contactList, int sync) {
        return null;
    }

    /**
     * Never in a call, which matches MakeCallP2P, InviteAccept and JoinConference all reporting
     * failure.
     */
    @Override
    public boolean isInCall() {
        return false;
    }

    /**
     * Holder for lazy creation of the single instance; the JVM initializes it only when
     * getInstance first reads HOLDER_INSTANCE.
     */
    private static class SingletonHolder {
        public static final JniDummy HOLDER_INSTANCE = new JniDummy();
    }
}
