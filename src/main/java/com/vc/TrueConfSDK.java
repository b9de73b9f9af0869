/*
 * Single shared facade that turns SDK calls into calls on the app's managers and turns app events
 * into callbacks on registered listeners. start runs full initialization through initLibs the
 * first time, and later only resets the hosts and reconnects, with clientStarted deciding which;
 * stop clears that flag again. Every event method passes a lambda to applyFunctionFor, which calls
 * it on each non-null listener in the static list. Call-screen fragments are held weakly, with
 * default fragments used when none remain. isLogoutMade limits logout notifications to one per
 * login.
 */
package com.vc;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.util.Pair;
import android.view.View;

import com.vc.app.App;
import com.vc.data.contacts.MyProfile;
import com.vc.data.enums.UserStatus;
import com.vc.data.enums.tUserPresStatus;
import com.vc.data.preference.PreferencesManager;
import com.vc.gui.activities.contract.CallEventObserver;
import com.vc.gui.fragments.PlaceCallFragment;
import com.vc.gui.fragments.ReceiveCallFragment;
import com.vc.gui.logic.actions.ContactActions;
import com.vc.interfaces.Func;
import com.vc.interfaces.TrueConfListener;
import com.vc.interfaces.observer.Command;
import com.vc.jnilib.callbacks.LoginCallback;
import com.vc.security.LightHandler;
import com.vc.service.ExternalSchemeHelperService;
import com.vc.tasks.AppStatesExecutor;
import com.vc.utils.ExternalSchemeSpecificPartProvider;
import com.vc.utils.LibUtils;
import com.vc.utils.UserInfoProvider;
import com.vc.utils.file.AppFilesHelper;
import com.vc.utils.file.LogsFilenameFilter;
import com.vc.utils.network.SafeIdn;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class TrueConfSDK {
    /**
     * Name of the archive that stopSavingLogs builds and then copies to external storage.
     */
    private static final String LOGS_ZIP_FILE_NAME = "logs.zip";

    private PreferencesManager pm;
    private CallEventObserver callEventObserver;
    /**
     * A plain list, so adding the same listener twice notifies it twice, and remove drops only one
     * occurrence.
     */
    private static List<TrueConfListener> trueConfCallbacks = new ArrayList<>();
    /**
     * Set after onLogout notifies and cleared by onLogin, so a second onLogout before the next
     * login is ignored.
     */
    private boolean isLogoutMade = false;
    /**
     * Records only the last value passed to muteMicrophone; it is not read back from the hardware,
     * unlike cameraMuted.
     */
    private boolean isMuted = false;
    private boolean isNeedCheckPermission = true;
    /**
     * Read by startSDK to choose between full initialization and a reconnect; set true after
     * startSDK returns, so that call still sees the old value.
     */
    private boolean clientStarted = false;

    private TrueConfSDK() {}

    /**
     * Weak references keep the SDK from holding the caller's fragments alive; once collected, the
     * getters fall back to new default fragments.
     */
    private WeakReference<Fragment> placeCallFragment;
    private WeakReference<Fragment> receiveCallFragment;
    private View customButton;

    /**
     * The instance is created when InstanceHolder is first initialized, which the JVM does once,
     * on the first call here.
     */
    public static TrueConfSDK getInstance() {
        return InstanceHolder.SDK_INSTANCE;
    }

    public Context getAppContext() {
        return App.getAppContext();
    }

    public void start(Context context, boolean needCheckPermission) {
        isNeedCheckPermission = needCheckPermission;
        // A null hosts value is passed through to App.setHosts unchanged.
        startSDK(context, null);
        clientStarted = true;
    }

    public void start(Context context, String hosts, boolean needCheckPermission) {
        isNeedCheckPermission = needCheckPermission;
        startSDK(context, hosts);
        clientStarted = true;
    }

    public boolean isNeedCheckPermission() {
        return isNeedCheckPermission;
    }

    public String checkServer(final String server) {
        return SafeIdn.toASCII(server);
    }

    public void connectToServer(String server) {
        // Surrounding whitespace is removed before storing, so " host " is saved as "host"; the
        // address is stored before the connection update runs.
        server = server.trim();
        getPreferencesManager().putServerIp(server);
        App.getManagers().getAppLogic().getConnectionChangesHandler().updateServerConnection();
        App.getManagers().getAppLogic().getLoginFormsStateHelper().setSelectServer(false);
    }

    public boolean loginAs(String name, String password, boolean storeLogin, boolean silent) {
        return LoginCallback.loginUser(name, password, storeLogin, silent);
    }

    /**
     * The server and login are packed into one external-scheme string and handled by the service.
     * The scheme has no keys for the microphone and camera, so those choices are applied directly.
     */
    public void scheduleLoginAs(String server, String password, boolean autoConnectMic, String name, boolean autoConnectCam,
                                boolean muteMicro, boolean quality, String microDeviceName, String audioDeviceName, boolean silent) {
        // The microphone stays on only when autoConnectMic is true and muteMicro is false; any
        // other pair mutes it. The camera is on exactly when autoConnectCam is true.
        muteMicrophone(muteMicro || !autoConnectMic);
        muteCamera(!autoConnectCam);
        String externalUrl = ExternalSchemeSpecificPartProvider.provide(null, name, password, null, server,
                false, false, false, false, false);
        Intent schemeIntent = ExternalSchemeHelperService.generateIntent(App.getAppContext(), externalUrl, 0);
        App.getAppContext().startService(schemeIntent);
    }

    public void muteMicrophone(boolean isMutedState) {
        App.getManagers().getHardware().getAudio().muteRecorder(isMutedState);
        // The flag is updated after the hardware call, so microphoneMuted reports the last
        // requested state.
        this.isMuted = isMutedState;
    }

    public void muteCamera(boolean isMutedState) {
        App.getManagers().getHardware().getVideo().setCameraState(!isMutedState, true);
    }

    public boolean microphoneMuted(){
        return isMuted;
    }

    public boolean cameraMuted(){
        // Reads the live video state, so it also reflects camera changes made outside muteCamera.
        return !App.getManagers().getHardware().getVideo().isCameraEnabled();
    }

    public void parseProtocolLink(String links) {
        Context context = App.getAppContext();
        // Takes the same path as scheduleLoginAs: the link goes to ExternalSchemeHelperService in
        // an intent and is handled there.
        Intent callIntent = ExternalSchemeHelperService.generateIntent(context, links, 0L);
        context.startService(callIntent);
    }

    public tUserPresStatus getUserStatus(String params){
        final UserStatus userStatus = UserStatus.getType(MyProfile.getContacts().getPeerStatus(params));
        // Kept as the result when the status matches none of the cases; for example PUBLIC maps to
        // userBusy1 and VIP_PUBLIC to userBusy2.
        tUserPresStatus userPresStatus = tUserPresStatus.userUndef;

        switch (userStatus) {
            case INVALID:
                userPresStatus = tUserPresStatus.userUnknown;
                break;
            case UNDEFINED:
                userPresStatus = tUserPresStatus.userUndef;
                break;
            case LOGOFF:
                userPresStatus = tUserPresStatus.userOffline;
                break;
            case ONLINE:
                userPresStatus = tUserPresStatus.userOnline;
                break;
            case BUSY:
                userPresStatus = tUserPresStatus.userBusy;
                break;
            case PUBLIC:
                userPresStatus = tUserPresStatus.userBusy1;
                break;
            case VIP_PUBLIC:
                userPresStatus = tUserPresStatus.userBusy2;
                break;
            case MULTIHOST:
                userPresStatus = tUserPresStatus.userBusy3;
                break;
        }

        return userPresStatus;
    }

    public <T extends Fragment> void setPlaceCallFragment(T fragment) {
        // A null argument is ignored and the earlier fragment stays registered.
        if(fragment != null) {
            placeCallFragment = new WeakReference<>(fragment);
        }
    }

    public Fragment getPlaceCallFragment() {
        if(placeCallFragment != null && placeCallFragment.get() != null) {
            // With nothing set, or after the fragment has been collected, each call returns a new
            // PlaceCallFragment rather than a cached one.
            return placeCallFragment.get();
        } else return new PlaceCallFragment();
    }

    public <T extends Fragment> void setReceiveCallFragment(T fragment) {
        if(fragment != null) {
            receiveCallFragment = new WeakReference<>(fragment);
        }
    }

    public Fragment getReceiveCallFragment() {
        if(receiveCallFragment != null && receiveCallFragment.get() != null) {
            return receiveCallFragment.get();
        } else return new ReceiveCallFragment();
    }

    public void addCustomButton(View button) {
        // Null is ignored; unlike the fragments, the button is held by a strong reference.
        if(button != null) {
            customButton = button;
        }
    }

    public View obtainCustomButton() {
        return customButton;
    }

    public void provideCallEventObserver(CallEventObserver observer) {
        this.callEventObserver = observer;
    }

    public void unbindCallEventObserver() {
        this.callEventObserver = null;
    }

    public boolean acceptCall(boolean isAccepted) {
        // With no observer bound the call does nothing and reports false.
        if (callEventObserver == null) return false;
        // Accepting sends 0 and rejecting sends 1, so acceptCall(true) calls apply(0).
        return callEventObserver.apply(!isAccepted ? 1 : 0);
    }

    public boolean hangup() {
        return App.getManagers().getAppLogic().getConferenceManager().finishCall();
    }

    public void startSavingLogs() {
        // A new log file is prepared before logging starts, so the new run is written to that
        // file.
        App.getManagers().getUtils().getLogcat().prepareNewLogFile();
        App.getManagers().getUtils().getLogcat().start(null);
    }

    public void stopSavingLogs() {
        // Logging stops before the files matched by LogsFilenameFilter are zipped into logs.zip,
        // and the archive is copied out of the cache afterwards.
        App.getManagers().getUtils().getLogcat().stop();
        AppFilesHelper.collectFiles(LOGS_ZIP_FILE_NAME, new LogsFilenameFilter(), null);
        AppFilesHelper.copyToExternalStorageFromCache(new String[]{LOGS_ZIP_FILE_NAME});
    }

    public boolean isLoggedIn() {
        return UserInfoProvider.isLoggedIn();
    }
    public boolean isConnectedToServer() {
        return UserInfoProvider.isConnectedToServer();
    }

    public boolean isInConference() {
        return App.getManagers().getAppLogic().getJniManager().GetFSMState() >= 5;
    }

    public String getMyId() {
        return UserInfoProvider.getMyId();
    }

    public String getMyName() {
        return UserInfoProvider.getDisplayName();
    }


    public boolean callTo(String peerId) {
        return ContactActions.makeCall(App.getAppContext(), peerId, false, false);
    }

    public boolean joinConf(String conf) {
        // Same call as callTo, except that the last flag is true for a conference.
        return ContactActions.makeCall(App.getAppContext(), conf, false, true);
    }

    public void addTrueconfListener(TrueConfListener listener) {
        trueConfCallbacks.add(listener);
    }

    public void removeTrueconfListener(TrueConfListener listener) {
        trueConfCallbacks.remove(listener);
    }

    public void userStatusChanged(String params) {
        // getUserStatus runs inside the lambda, so the status is looked up again for every
        // listener.
        applyFunctionFor((listener -> listener.onUserStatusUpdate(params, getUserStatus(params))));
    }

    public void startConference() {
        applyFunctionFor(TrueConfListener::onConferenceStart);
    }

    public void endConference() {
        applyFunctionFor(TrueConfListener::onConferenceEnd);
    }

    public void onAccept(String params) {
        // The display name is looked up once per listener, not once per event; reject,
        // rejectByTimeout and onInvite work the same way.
        applyFunctionFor((TrueConfListener listener) ->
                listener.onAccept(params, obtainDisplayName(params)));
    }

    public void reject(String params) {
        applyFunctionFor((TrueConfListener listener) ->
                listener.onReject(params, obtainDisplayName(params)));
    }

    public void rejectByTimeout(String params) {
        applyFunctionFor((TrueConfListener listener) ->
                listener.onRejectTimeout(params, obtainDisplayName(params)));
    }

    public void onInvite(String params) {
        applyFunctionFor((TrueConfListener listener) ->
                listener.onInvite(params, obtainDisplayName(params)));
    }

    public void onLogin(boolean result, String arg) {
        applyFunctionFor(listener -> listener.onLogin(result, arg));
        // Listeners are told first, and then the flag is cleared, so the next onLogout will notify
        // again.
        isLogoutMade = false;
    }

    public void onLogout() {
        if(isLogoutMade) {
            return;
        }
        applyFunctionFor(TrueConfListener::onLogout);
        isLogoutMade = true;
    }

    public void serverStateChanged() {
        applyFunctionFor(TrueConfListener::onServerStateChanged);
    }

    public void onServerStatus(boolean result, String status, int callback) {
        applyFunctionFor(listener -> listener.onServerStatus(result, status, callback));
    }

    public void stop() {
        // The file log is closed and the stop step runs for the current app state before unbind
        // drops the observer and preferences manager; clearing clientStarted makes the next start
        // initialize again.
        App.getManagers().getAppLogic().getJniManager().FileLogClose();
        AppStatesExecutor.getInstance().runStop(App.getAppState());
        unbind();
        clientStarted = false;
    }

    public boolean logout() {
        return LibUtils.getInstance().logOut(false);
    }

    private void startSDK(Context context, String hosts) {
        // On the first start, initLibs runs before the hosts are set; after that, the hosts are
        // replaced and connectToServer is called without initializing again.
        if (!isClientStarted()) {
            initLibs(context);
            App.setHosts(hosts);
        } else {
            App.setHosts(hosts);
            App.connectToServer();
        }
    }

    private void initLibs(Context context) {
        // The context and handler are assigned before the preferences manager is built or init
        // runs.
        App.AppContext = context;
        App.handler = new LightHandler();
        Command init = () -> AppStatesExecutor.getInstance().runInit(App.getAppState());
        // Preferences are updated before the init command executes runInit for the current app
        // state.
        getPreferencesManager().updatePreferences();
        init.execute();
    }

    private static Pair<File, File> getCustomNativeLibs() {
        // The pair holds lib/libTrueConf.so first and lib/arm64/libTrueConf.so second, both under
        // the app's data directory; the files are only named, not checked.
        File privateAppDir = new File(App.getAppContext().getApplicationInfo().dataDir);
        File privateAppLibDir = new File(privateAppDir, "lib");
        File libTrueConf = new File(privateAppLibDir, "libTrueConf.so");

        File libTrueConf64bit = new File(privateAppLibDir, "arm64/libTrueConf.so");

        return new Pair<>(libTrueConf, libTrueConf64bit);
    }

    private PreferencesManager getPreferencesManager(){
        // Built lazily, and built again after unbind sets the field to null.
        if(pm == null) {
            pm = new PreferencesManager(App.getAppContext());
        }
        return pm;
    }

    private void applyFunctionFor(Func<TrueConfListener> func) {
        for (TrueConfListener listener : trueConfCallbacks) {
            // Null entries are skipped, since addTrueconfListener accepts null.
            if(listener != null) {
                func.apply(listener);
            }
        }
    }

    private String obtainDisplayName(String peer) {
        return LibUtils.getInstance().getDisplayName(peer);
    }

    private void unbind() {
        unbindCallEventObserver();
        pm = null;
    }

    public LightHandler getHandler() {
        // Each call returns a new handler rather than the one initLibs stores in App.handler.
        return new LightHandler();
    }

    public boolean isClientStarted() {
        return clientStarted;
    }

    static class InstanceHolder {
        final static TrueConfSDK SDK_INSTANCE = new TrueConfSDK();
    }
}
