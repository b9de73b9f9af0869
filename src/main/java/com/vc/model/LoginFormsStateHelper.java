/*
 * Works out which login-related screen state the app is in from four inputs: whether the own
 * profile is authorized, whether there is internet, the server connection state, and a
 * select-server flag set by callers. getState gathers these inputs fresh, adjusts the server state
 * and passes them to getNewState. getNewState moves one shared state on from its current value, so
 * the same inputs can give different results depending on the previous state. resetFormStates
 * returns the machine to IDLE, so the next getState starts from the initial transitions.
 */
package com.vc.model;

import android.util.Log;

import com.vc.app.App;
import com.vc.data.contacts.MyProfile;
import com.vc.data.enums.ServerState;
import com.vc.interfaces.ILoginFormsStateHelper;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class LoginFormsStateHelper implements ILoginFormsStateHelper {
    private final static String TAG = "LoginFormsStateHelper";
    /**
     * Set through setSelectServer and read on each getState call. While it is true, the app is
     * online and not logged in, the states that check it move to NOT_LOGGED_IN_SELECT_SERVER.
     */
    private final AtomicBoolean mSelectServer = new AtomicBoolean(false);

    public static enum LogginFormsStates {
        IDLE,
        NOT_LOGGED_IN_FAKE_SPLASH_OFFLINE,
        NOT_LOGGED_IN_FAKE_SPLASH_ONLINE_NOT_CONNECTED,
        NOT_LOGGED_IN_LOGIN_FORM_ONLINE_NOT_CONNECTED,
        NOT_LOGGED_IN_LOGIN_FORM_ONLINE_CONNECTED,
        NOT_LOGGED_IN_SELECT_SERVER,
        NOT_LOGGED_IN_LOGIN_FORM_ONLINE_DISCONNECTED,
        LOGGED_IN;


        /**
         * Static, so one state is shared by every caller and lasts across getState calls until
         * resetFormStates.
         */
        private static final AtomicReference<LogginFormsStates> state = new AtomicReference<>(IDLE);

        /**
         * Each branch applies the current state's transition rule and then returns the stored
         * state. An input combination with no matching case leaves the state unchanged. In every
         * branch, "logged in with a connected server" wins first, then "no internet", then the
         * select-server flag, then the server state.
         */
        private static LogginFormsStates getNewState(boolean loggedIn, boolean isInInet, ServerState serverState, boolean isSelectServer) {
            switch (state.get()) {
                case IDLE:
                    // For example, IDLE with loggedIn true and CONNECTED goes to LOGGED_IN.
                    // Online, with no server selection and CONNECTING, no case matches, so the
                    // state stays IDLE.
                    if (loggedIn && serverState == ServerState.CONNECTED) {
                        state.set(LOGGED_IN);
                    } else {
                        if (!isInInet) {
                            state.set(NOT_LOGGED_IN_FAKE_SPLASH_OFFLINE);
                        } else if (isSelectServer) {
                            state.set(NOT_LOGGED_IN_SELECT_SERVER);
                        } else {
                            switch (serverState) {
                                case DISCONNECTED:
                                    state.set(NOT_LOGGED_IN_LOGIN_FORM_ONLINE_DISCONNECTED);
                                    break;
                                case CONNECTED:
                                    state.set(NOT_LOGGED_IN_LOGIN_FORM_ONLINE_CONNECTED);
                                    break;
                            }
                        }
                    }
                    break;
                // Entered only from the offline splash on CONNECTING; its rules are the same as
                // IDLE's.
                case NOT_LOGGED_IN_FAKE_SPLASH_ONLINE_NOT_CONNECTED:
                    if (loggedIn && serverState == ServerState.CONNECTED) {
                        state.set(LOGGED_IN);
                    } else {
                        if (!isInInet) {
                            state.set(NOT_LOGGED_IN_FAKE_SPLASH_OFFLINE);
                        } else if (isSelectServer) {
                            state.set(NOT_LOGGED_IN_SELECT_SERVER);
                        } else {
                            switch (serverState) {
                                case DISCONNECTED:
                                    state.set(NOT_LOGGED_IN_LOGIN_FORM_ONLINE_DISCONNECTED);
                                    break;
                                case CONNECTED:
                                    state.set(NOT_LOGGED_IN_LOGIN_FORM_ONLINE_CONNECTED);
                                    break;
                            }
                        }
                    }
                    break;
                // From the offline splash, a repeated "no internet" changes nothing, and
                // CONNECTING moves to the online splash rather than to a login form.
                case NOT_LOGGED_IN_FAKE_SPLASH_OFFLINE:
                    if (loggedIn && serverState == ServerState.CONNECTED) {
                        state.set(LOGGED_IN);
                    } else {
                        if (!isInInet) {
                            //nothing
                        } else if (isSelectServer) {
                            state.set(NOT_LOGGED_IN_SELECT_SERVER);
                        } else {
                            switch (serverState) {
                                case DISCONNECTED:
                                    state.set(NOT_LOGGED_IN_LOGIN_FORM_ONLINE_DISCONNECTED);
                                    break;
                                case CONNECTED:
                                    state.set(NOT_LOGGED_IN_LOGIN_FORM_ONLINE_CONNECTED);
                                    break;
                                case CONNECTING:
                                    state.set(NOT_LOGGED_IN_FAKE_SPLASH_ONLINE_NOT_CONNECTED);
                                    break;
                            }
                        }
                    }
                    break;
                // CONNECTING has no case here, so this form stays until the server connects or
                // disconnects.
                case NOT_LOGGED_IN_LOGIN_FORM_ONLINE_NOT_CONNECTED:
                    if (loggedIn && serverState == ServerState.CONNECTED) {
                        state.set(LOGGED_IN);
                    } else {
                        if (!isInInet) {
                            state.set(NOT_LOGGED_IN_FAKE_SPLASH_OFFLINE);
                        } else if (isSelectServer) {
                            state.set(NOT_LOGGED_IN_SELECT_SERVER);
                        } else {
                            switch (serverState) {
                                case DISCONNECTED:
                                    state.set(NOT_LOGGED_IN_LOGIN_FORM_ONLINE_DISCONNECTED);
                                    break;
                                case CONNECTED:
                                    state.set(NOT_LOGGED_IN_LOGIN_FORM_ONLINE_CONNECTED);
                                    break;
                            }
                        }
                    }
                    break;
                // CONNECTED without login has no case, so this form is kept; CONNECTING moves to
                // the not-connected form.
                case NOT_LOGGED_IN_LOGIN_FORM_ONLINE_CONNECTED:
                    if (loggedIn && serverState == ServerState.CONNECTED) {
                        state.set(LOGGED_IN);
                    } else {
                        if (!isInInet) {
                            state.set(NOT_LOGGED_IN_FAKE_SPLASH_OFFLINE);
                        } else if (isSelectServer) {
                            state.set(NOT_LOGGED_IN_SELECT_SERVER);
                        } else {
                            switch (serverState) {
                                case DISCONNECTED:
                                    state.set(NOT_LOGGED_IN_LOGIN_FORM_ONLINE_DISCONNECTED);
                                    break;
                                case CONNECTING:
                                    state.set(NOT_LOGGED_IN_LOGIN_FORM_ONLINE_NOT_CONNECTED);
                                    break;
                            }
                        }
                    }
                    break;
                // Staying DISCONNECTED keeps this form; reconnecting moves to the connected or
                // not-connected form.
                case NOT_LOGGED_IN_LOGIN_FORM_ONLINE_DISCONNECTED:
                    if (loggedIn && serverState == ServerState.CONNECTED) {
                        state.set(LOGGED_IN);
                    } else {
                        if (!isInInet) {
                            state.set(NOT_LOGGED_IN_FAKE_SPLASH_OFFLINE);
                        } else if (!isInInet) {
                            state.set(NOT_LOGGED_IN_FAKE_SPLASH_OFFLINE);
                        } else if (isSelectServer) {
                            state.set(NOT_LOGGED_IN_SELECT_SERVER);
                        } else {
                            switch (serverState) {
                                case CONNECTED:
                                    state.set(NOT_LOGGED_IN_LOGIN_FORM_ONLINE_CONNECTED);
                                    break;
                                case CONNECTING:
                                    state.set(NOT_LOGGED_IN_LOGIN_FORM_ONLINE_NOT_CONNECTED);
                                    break;
                            }
                        }
                    }
                    break;
                case LOGGED_IN:
                    // LOGGED_IN is left only when authorization or the connection is lost. After
                    // that, DISCONNECTED, CONNECTING and CONNECTED each have a target form.
                    if (!loggedIn || serverState != ServerState.CONNECTED) {
                        if (!isInInet) {
                            state.set(NOT_LOGGED_IN_FAKE_SPLASH_OFFLINE);
                        } else if (isSelectServer) {
                            state.set(NOT_LOGGED_IN_SELECT_SERVER);
                        } else {
                            switch (serverState) {
                                case DISCONNECTED:
                                    state.set(NOT_LOGGED_IN_LOGIN_FORM_ONLINE_DISCONNECTED);
                                    break;
                                case CONNECTING:
                                    state.set(NOT_LOGGED_IN_LOGIN_FORM_ONLINE_NOT_CONNECTED);
                                    break;
                                case CONNECTED:
                                    state.set(NOT_LOGGED_IN_LOGIN_FORM_ONLINE_CONNECTED);
                                    break;
                            }
                        }

                    }
                    break;
                // While the flag stays set and internet is up, this state is held; clearing the
                // flag picks a login form from the server state.
                case NOT_LOGGED_IN_SELECT_SERVER:
                    if (loggedIn && serverState == ServerState.CONNECTED) {
                        state.set(LOGGED_IN);
                    } else {
                        if (!isInInet) {
                            state.set(NOT_LOGGED_IN_FAKE_SPLASH_OFFLINE);
                        } else if (isSelectServer) {
                            //nothing
                        } else {
                            switch (serverState) {
                                case DISCONNECTED:
                                    state.set(NOT_LOGGED_IN_LOGIN_FORM_ONLINE_DISCONNECTED);
                                    break;
                                case CONNECTED:
                                    state.set(NOT_LOGGED_IN_LOGIN_FORM_ONLINE_CONNECTED);
                                    break;
                                case CONNECTING:
                                    state.set(NOT_LOGGED_IN_LOGIN_FORM_ONLINE_NOT_CONNECTED);
                                    break;
                            }
                        }
                    }
                    break;
            }
            // Reads the state back after any set, so the caller gets the new value, or the old one
            // if nothing matched.
            return state.get();
        }
    }


    /**
     * The JVM creates the instance once, when getInstance first touches this holder class.
     */
    private static class SingletonHolder {
        public static final LoginFormsStateHelper HOLDER_INSTANCE = new LoginFormsStateHelper();
    }

    public static LoginFormsStateHelper getInstance() {
        return SingletonHolder.HOLDER_INSTANCE;
    }

    @Override
    public void setSelectServer(boolean isSelectServer) {
        // Only stores the flag; the state changes on the next getState call.
        mSelectServer.set(isSelectServer);
    }

    @Override
    public void resetFormStates() {
        // Writes the shared enum state directly and leaves the select-server flag as it is.
        LogginFormsStates.state.set(LogginFormsStates.IDLE);
    }

    @Override
    public LogginFormsStates getState() {
        boolean loggedIn = MyProfile.isAuthorized();
        boolean isInInet = App.getManagers().getAppLogic().getCheckNetworkHelper().isInInet();
        ServerState serverState = App.getManagers().getAppLogic().getConnectionChangesHandler().getServerState();
        if (App.getConfig().isShowLoginFormsSwitchState)
            Log.e(TAG, "getState loggedIn=" + loggedIn + " online = " + isInInet + " serverState = " + serverState + " selectServer = " + mSelectServer.get());
        // A CONNECTED report counts as CONNECTING while the native FSM state is below 2, so
        // LOGGED_IN needs both the Java-side connection and the native state. For example, an
        // authorized user with GetFSMState returning 1 does not reach LOGGED_IN.
        if (serverState == ServerState.CONNECTED) {
            int nativeFsmState = App.getManagers().getAppLogic().getJniManager().GetFSMState();
            if (nativeFsmState < 2) serverState = ServerState.CONNECTING;
        } else if (serverState == ServerState.DISCONNECTED && isInInet) {
            // A disconnected server while online returns this state without calling getNewState.
            // The stored state is therefore not updated, and the select-server flag is ignored.
            return LogginFormsStates.NOT_LOGGED_IN_LOGIN_FORM_ONLINE_DISCONNECTED;
        }
        return LogginFormsStates.getNewState(loggedIn, isInInet, serverState, mSelectServer.get());
    }
}
