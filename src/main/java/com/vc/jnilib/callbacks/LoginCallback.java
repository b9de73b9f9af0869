package com.vc.jnilib.callbacks;

import android.util.Log;

import com.vc.TrueConfSDK;
import com.vc.app.App;
import com.vc.data.NotificationsStorage;
import com.vc.data.enums.ConnectionEvents;
import com.vc.data.preference.CrashInfoPreferencesManager;
import com.vc.intent.EventLogout;
import com.vc.intent.EventServerConnectionStateChanged;
import com.vc.interfaces.IConnectionChangesHandler;
import com.vc.jnilib.convention.IClassRegisterTag;
import com.vc.jnilib.convention.JniMethodConvention;

import de.greenrobot.event.EventBus;

/**
 * Sends login requests to the engine and takes its answers.
 * <p>
 * {@link JniCallbackHolder} registers one instance with the engine under {@link #TAG}. The engine
 * answers a login through {@link #onLoginResult(boolean, String)} and reports the end of a session
 * through {@link #onLogout()}, on its own thread. Both answers are handled on the main thread: the
 * login state of the connection handler follows them, the matching events are posted, and the
 * facade's listeners hear them through {@link TrueConfSDK#onLogin(boolean, String)} and
 * {@link TrueConfSDK#onLogout()}.
 */
public class LoginCallback implements IClassRegisterTag {
    public static final String TAG = "LoginCallback";
    private static final boolean PRINT_LOG = true;

    /**
     * The pending login was asked for silently: a refusal raises no notification.
     */
    private static volatile boolean sSilentLogin = false;

    LoginCallback() {
    }

    @Override
    public String getTag() {
        return TAG;
    }

    /**
     * Asks the engine to log in. The answer arrives later through {@link #onLoginResult}.
     *
     * @param storeLogin keep the login, so the engine can log in with it again
     * @param silent     a refused login raises no notification
     * @return true when the engine took the request
     */
    public static boolean loginUser(String name, String password, boolean storeLogin, boolean silent) {
        resetMyId();
        sSilentLogin = silent;
        // The third flag stays false: ExternalSchemeHelperService sends "encrypt" there, and this
        // password is plain. The fourth keeps the login, like the service's "not temporary" flag.
        final boolean requested = getJniManager().LoginUser(name, password, false, storeLogin);
        if (PRINT_LOG) Log.i(TAG, "login request for " + name + " taken: " + requested);
        if (!requested) {
            getConnectionHandler().toLoginNotCompletedState();
        }
        return requested;
    }

    /**
     * Forgets who the user is logged in as: until the engine answers the next login, the SDK
     * counts as logging in, not as logged in.
     */
    public static void resetMyId() {
        getConnectionHandler().toLoginInProcessState();
    }

    /**
     * The engine's answer to a login request.
     *
     * @param result true when the user is logged in
     * @param error  the reason of a refusal; ignored on success
     */
    public void onLoginResult(final boolean result, final String error) {
        if (PRINT_LOG) Log.i(TAG, "login result " + result + (result ? "" : " " + error));
        App.getHandler().post(new Runnable() {
            @Override
            public void run() {
                final boolean silent = sSilentLogin;
                sSilentLogin = false;
                if (result) {
                    getConnectionHandler().toLoggedInState();
                    new CrashInfoPreferencesManager().putFullLogin(getJniManager().GetLogin());
                    App.getManagers().getData().getNotificationsStorage().clearNotify(NotificationsStorage.NotifyType.AUTOLOGIN_FILED);
                    TrueConfSDK.getInstance().onLogin(true, "");
                } else {
                    getConnectionHandler().toLoginNotCompletedState();
                    EventBus.getDefault().post(new EventServerConnectionStateChanged(ConnectionEvents.LOGIN_FILED));
                    if (!silent) {
                        App.getManagers().getData().getNotificationsStorage().updateAutologinFailedNotify();
                    }
                    TrueConfSDK.getInstance().onLogin(false, error != null ? error : "");
                }
            }
        });
    }

    /**
     * The engine ended the session: the user is logged out.
     */
    public void onLogout() {
        if (PRINT_LOG) Log.i(TAG, "logout");
        App.getHandler().post(new Runnable() {
            @Override
            public void run() {
                getConnectionHandler().toLoginNotCompletedState();
                EventBus.getDefault().post(new EventLogout());
                TrueConfSDK.getInstance().onLogout();
            }
        });
    }

    private static JniMethodConvention getJniManager() {
        return App.getManagers().getAppLogic().getJniManager();
    }

    private static IConnectionChangesHandler getConnectionHandler() {
        return App.getManagers().getAppLogic().getConnectionChangesHandler();
    }
}
