package com.vc.model;

import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.vc.TrueConfSDK;
import com.vc.app.App;
import com.vc.data.enums.AppLoginState;
import com.vc.data.enums.ConnectionEvents;
import com.vc.data.enums.FutureLoginType;
import com.vc.data.enums.ServerState;
import com.vc.data.enums.ServerType;
import com.vc.data.preference.PreferencesManager;
import com.vc.intent.EventFSMStateChanged;
import com.vc.intent.EventLibLoad;
import com.vc.intent.EventLogout;
import com.vc.intent.EventPeerStatusUpdated;
import com.vc.intent.EventServerConnectionStateChanged;
import com.vc.intent.EventServerNotChanged;
import com.vc.interfaces.IConnectionChangesHandler;
import com.vc.jnilib.convention.JniMethodConvention;
import com.vc.utils.network.SafeIdn;

import de.greenrobot.event.EventBus;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Keeps the server connection state and the login state of the client.
 * <p>
 * The states move with the engine's events: the FSM state (0 not connected, 1 connecting,
 * 2 connected, 3 and more logged in), a logout and the connection events. The login callbacks can
 * also set the login state through the state setters.
 * <p>
 * {@link #updateServerConnection()} dials the server that {@link PreferencesManager#putServerIp}
 * stored. When that server is already in use, nothing is dialled and {@link EventServerNotChanged}
 * is posted instead.
 * <p>
 * The facade's listeners hear a peer's presence report, each change of the server's state, and the
 * connection coming up or going down with the server and port dialled.
 */
public class ServerConnectionStateHandler implements IConnectionChangesHandler {
    private static final String TAG = ServerConnectionStateHandler.class.getSimpleName();
    private static final boolean PRINT_LOG = false;

    private final AtomicReference<ServerState> mServerState = new AtomicReference<>(ServerState.DISCONNECTED);
    private final AtomicReference<AppLoginState> mLoginState = new AtomicReference<>(AppLoginState.NOT_COMPLETED);
    private final AtomicReference<ServerType> mServerType = new AtomicReference<>(ServerType.ONLINE_SERVICE);
    /**
     * The server last asked for, as stored in the preferences; null before the first request.
     */
    private final AtomicReference<String> mServerInUse = new AtomicReference<>();
    /**
     * The host and port last dialled; an empty host and port 0 for the service.
     */
    private final AtomicReference<Pair<String, Integer>> mDialled = new AtomicReference<>(new Pair<>("", 0));
    private final ExternalInitiatedLoginStateHolder mExternalInitiatedLoginState = new ExternalInitiatedLoginStateHolder();

    private static class SingletonHolder {
        public static final ServerConnectionStateHandler HOLDER_INSTANCE = new ServerConnectionStateHandler();
    }

    public static ServerConnectionStateHandler getInstance() {
        return SingletonHolder.HOLDER_INSTANCE;
    }

    private ServerConnectionStateHandler() {
        EventBus.getDefault().register(this);
    }

    @Override
    public boolean isLoggedInOnlineMode() {
        return getLoginState() == AppLoginState.LOGGED_IN && getServerType() == ServerType.ONLINE_SERVICE;
    }

    @Override
    public boolean isConnected() {
        return getServerState() == ServerState.CONNECTED;
    }

    @Override
    public ServerState getServerState() {
        return mServerState.get();
    }

    @Override
    public AppLoginState getLoginState() {
        return mLoginState.get();
    }

    @Override
    public ExternalInitiatedLoginStateHolder getExternalInitiatedLoginState() {
        return mExternalInitiatedLoginState;
    }

    @Override
    public ServerType getServerType() {
        return mServerType.get();
    }

    @Override
    public void toLoggedInState() {
        log("toLoggedInState");
        mLoginState.set(AppLoginState.LOGGED_IN);
    }

    @Override
    public void toLoginInProcessState() {
        log("toLoginInProcessState");
        mLoginState.set(AppLoginState.IN_PROCESS);
    }

    @Override
    public void resetConnectionStates() {
        log("resetConnectionStates");
        mServerState.set(ServerState.DISCONNECTED);
        mLoginState.set(AppLoginState.NOT_COMPLETED);
    }

    @Override
    public void toLoginNotCompletedState() {
        log("toLoginNotCompletedState");
        mLoginState.set(AppLoginState.NOT_COMPLETED);
    }

    /**
     * The client always keeps its server connection, in the background too.
     */
    @Override
    public boolean isKeepAlive() {
        return true;
    }

    /**
     * Nothing in the SDK reads the type of a coming login.
     */
    @Override
    public void setFutureLoginType(FutureLoginType futureLoginType) {
    }

    @Override
    public boolean isConnectedInOnlineMode() {
        return isConnected() && getServerType() == ServerType.ONLINE_SERVICE;
    }

    /**
     * The server's minimal client version is known only while connected.
     */
    @Override
    public boolean isOldClient() {
        return isConnected() && PropertiesChecker.isClientDeprecated();
    }

    /**
     * Dials the stored server, written as "host" or "host:port" ("[v6]:port" for an IPv6 address).
     * Without a port the engine's default port is used. An empty server connects to the service.
     */
    @Override
    public void updateServerConnection() {
        final String server = new PreferencesManager(App.getAppContext()).getServerIp();
        final String serverInUse = mServerInUse.get();
        log("updateServerConnection server = " + server + " in use = " + serverInUse + " state = " + getServerState());
        if (server != null && server.equals(serverInUse) && getServerState() != ServerState.DISCONNECTED) {
            EventBus.getDefault().post(new EventServerNotChanged());
            return;
        }
        final JniMethodConvention jni = App.getManagers().getAppLogic().getJniManager();
        mServerInUse.set(server);
        mLoginState.set(AppLoginState.NOT_COMPLETED);
        final ServerState before = getServerState();
        mServerState.set(ServerState.CONNECTING);
        notifyServerState(before);
        final boolean started;
        if (TextUtils.isEmpty(server)) {
            mServerType.set(ServerType.ONLINE_SERVICE);
            mDialled.set(new Pair<>("", 0));
            started = jni.ConnectService();
        } else {
            mServerType.set(ServerType.SERVER);
            String host = server;
            int port = 0;
            final int colon = server.lastIndexOf(':');
            final boolean bracketed = server.startsWith("[");
            if (colon > 0 && (bracketed ? server.charAt(colon - 1) == ']' : server.indexOf(':') == colon)) {
                host = server.substring(0, colon);
                try {
                    port = Integer.parseInt(server.substring(colon + 1));
                } catch (NumberFormatException e) {
                    port = 0;
                }
            }
            if (bracketed && host.endsWith("]")) {
                host = host.substring(1, host.length() - 1);
            }
            if (port <= 0 || port > 65535) {
                port = jni.GetServerDefaultPort();
            }
            mDialled.set(new Pair<>(host, port));
            started = jni.ConnectServer(SafeIdn.toASCII(host), port);
        }
        if (!started) {
            Log.e(TAG, "connect request refused for " + server);
            mServerInUse.set(null);
            mServerState.set(ServerState.DISCONNECTED);
            notifyServerState(ServerState.CONNECTING);
        }
    }

    public void onEventMainThread(EventFSMStateChanged event) {
        final int state = event.getNewState();
        final ServerState before = getServerState();
        log("FSM state " + event.getOldState() + " -> " + state);
        if (state <= 0) {
            resetConnectionStates();
        } else if (state == 1) {
            mServerState.set(ServerState.CONNECTING);
            mLoginState.compareAndSet(AppLoginState.LOGGED_IN, AppLoginState.NOT_COMPLETED);
        } else if (state == 2) {
            mServerState.set(ServerState.CONNECTED);
            mLoginState.compareAndSet(AppLoginState.LOGGED_IN, AppLoginState.NOT_COMPLETED);
        } else {
            mServerState.set(ServerState.CONNECTED);
            mLoginState.set(AppLoginState.LOGGED_IN);
        }
        notifyServerState(before);
    }

    public void onEventMainThread(EventPeerStatusUpdated event) {
        TrueConfSDK.getInstance().userStatusChanged(event.getPeerId());
    }

    /**
     * The client was opened again (start, or the end of Doze): it has no connection yet. Heard on the
     * start thread, before that start dials.
     */
    public void onEvent(EventLibLoad event) {
        resetConnectionStates();
    }

    public void onEventMainThread(EventLogout event) {
        toLoginNotCompletedState();
    }

    public void onEventMainThread(EventServerConnectionStateChanged event) {
        final ConnectionEvents connectEvent = event.getConnectEvent();
        final ServerState before = getServerState();
        log("connection event " + connectEvent);
        if (connectEvent == ConnectionEvents.SERVER_UNAVAILABLE) {
            resetConnectionStates();
        } else if (connectEvent == ConnectionEvents.LOGIN_FILED) {
            toLoginNotCompletedState();
        }
        notifyServerState(before);
    }

    /**
     * Tells the facade's listeners when the server's state is no longer the one before, and, when the
     * connection came up or went down, with which server and port.
     */
    private void notifyServerState(ServerState before) {
        final ServerState now = getServerState();
        if (now == before) {
            return;
        }
        TrueConfSDK.getInstance().serverStateChanged();
        if (before == ServerState.CONNECTED || now == ServerState.CONNECTED) {
            final Pair<String, Integer> dialled = mDialled.get();
            TrueConfSDK.getInstance().onServerStatus(now == ServerState.CONNECTED, dialled.first, dialled.second);
        }
    }

    private static void log(String message) {
        if (PRINT_LOG) {
            Log.d(TAG, message);
        }
    }
}
