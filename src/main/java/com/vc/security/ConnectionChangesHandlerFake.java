/*
 * IConnectionChangesHandler that reports a fixed, disconnected state: not connected or logged in,
 * server CONNECTING, login NOT_COMPLETED, server type ONLINE_SERVICE, and keep-alive on. The
 * transition and update methods do nothing, so these answers never change. One instance is created
 * lazily through the holder class.
 */
package com.vc.security;

import com.vc.data.enums.AppLoginState;
import com.vc.data.enums.FutureLoginType;
import com.vc.data.enums.ServerState;
import com.vc.data.enums.ServerType;
import com.vc.interfaces.IConnectionChangesHandler;
import com.vc.model.ExternalInitiatedLoginStateHolder;

public class ConnectionChangesHandlerFake implements IConnectionChangesHandler {

    public static ConnectionChangesHandlerFake getInstance() {
        return SingletonHolder.HOLDER_INSTANCE;
    }

    private static class SingletonHolder {
        public static final ConnectionChangesHandlerFake HOLDER_INSTANCE = new ConnectionChangesHandlerFake();
    }

    @Override
    public boolean isLoggedInOnlineMode() {
        return false;
    }

    @Override
    public boolean isConnected() {
        return false;
    }

    @Override
    public ServerState getServerState() {
        return ServerState.CONNECTING;
    }

    @Override
    public AppLoginState getLoginState() {
        return AppLoginState.NOT_COMPLETED;
    }

    @Override
    public ExternalInitiatedLoginStateHolder getExternalInitiatedLoginState() {
        // Builds a new holder object on every call, so callers never share one instance.
        return new ExternalInitiatedLoginStateHolder();
    }

    @Override
    public ServerType getServerType() {
        return ServerType.ONLINE_SERVICE;
    }

    @Override
    public void toLoggedInState() {

    }

    @Override
    public void toLoginInProcessState() {

    }

    @Override
    public void resetConnectionStates() {

    }

    @Override
    public void toLoginNotCompletedState() {

    }

    /**
     * The only boolean query here that returns true.
     */
    @Override
    public boolean isKeepAlive() {
        return true;
    }

    @Override
    public void setFutureLoginType(FutureLoginType futureLoginType) {

    }

    @Override
    public boolean isConnectedInOnlineMode() {
        return false;
    }

    @Override
    public boolean isOldClient() {
        return false;
    }

    @Override
    public void updateServerConnection() {

    }

}
