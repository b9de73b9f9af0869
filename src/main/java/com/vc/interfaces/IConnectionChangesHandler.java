package com.vc.interfaces;

import com.vc.data.enums.AppLoginState;
import com.vc.data.enums.FutureLoginType;
import com.vc.data.enums.ServerState;
import com.vc.data.enums.ServerType;
import com.vc.model.ExternalInitiatedLoginStateHolder;

/**
 * Keeps the state of the server connection and of the login.
 */
public interface IConnectionChangesHandler {
    boolean isLoggedInOnlineMode();
    boolean isConnected();
    ServerState getServerState();
    AppLoginState getLoginState();
    ExternalInitiatedLoginStateHolder getExternalInitiatedLoginState();
    ServerType getServerType();
    void toLoggedInState();
    void toLoginInProcessState();
    void resetConnectionStates();
    void toLoginNotCompletedState();
    boolean isKeepAlive();
    void setFutureLoginType(FutureLoginType futureLoginType);
    boolean isConnectedInOnlineMode();
    boolean isOldClient();
    /**
     * Connects to the server stored in the preferences, if it is not the one in use.
     */
    void updateServerConnection();
}
