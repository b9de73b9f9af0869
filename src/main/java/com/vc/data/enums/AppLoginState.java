package com.vc.data.enums;

/**
 * Login state of the application, set by the connection handler's toLoggedInState,
 * toLoginInProcessState and toLoginNotCompletedState.
 */
public enum AppLoginState {
    NOT_COMPLETED,
    IN_PROCESS,
    LOGGED_IN
}
