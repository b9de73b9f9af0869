/*
 * Takes the scheme-specific part of a link from its start intent, splits it into key/value
 * commands kept in a map, and carries them out step by step as the app's connection state machine
 * advances. The steps run in order: connect to one or more hosts, log in, then place a call, join
 * a conference, or open a chat or profile. Each step posts its work to a handler on the main
 * looper and removes its keys from the map. EventBus callbacks for state changes, connection
 * failures, peer status and conference end re-enter the flow to consume the next keys.
 * stopServiceIfNeed ends the service once nothing actionable or awaited remains, first
 * reconnecting to the earlier server after a temporary login.
 */
package com.vc.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.text.TextUtils;
import android.util.Log;

import com.vc.app.App;
import com.vc.data.contacts.MyProfile;
import com.vc.data.enums.AutoLoginType;
import com.vc.data.enums.ConnectionEvents;
import com.vc.data.enums.PeerStatus;
import com.vc.data.preference.PreferencesManager;
import com.vc.data.struct.Triple;
import com.vc.gui.dialogs.AlertGenerator;
import com.vc.gui.logic.actions.ContactActions;
import com.vc.intent.CustomIntent;
import com.vc.intent.EventCallRejected;
import com.vc.intent.EventConferenceFinish;
import com.vc.intent.EventConferenceResult;
import com.vc.intent.EventFSMStateChanged;
import com.vc.intent.EventLogout;
import com.vc.intent.EventPeerStatusUpdated;
import com.vc.intent.EventServerConnectionStateChanged;
import com.vc.intent.EventServerNotChanged;
import com.vc.jnilib.callbacks.LoginCallback;
import com.vc.model.ActivitySwitcher;
import com.vc.model.ServerConnectionStateHandler;
import com.vc.security.ManagersStorage;
import com.vc.utils.txt.AppName;
import com.vc.videochat.R;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExternalSchemeHelperService extends Service {

    private static final String TAG = ExternalSchemeHelperService.class.getSimpleName();
    private static final boolean PRINT_LOG = true;
    //Marker
    private static boolean isReceived = false;
    /**
     * Static marker naming the last command dispatched (host, login or conference key); reset on
     * create, destroy and conference finish, and only logged in the shown code.
     */
    private static String nowHandlingMsg = "";
    /**
     * Set true once stopServiceIfNeed has started the reconnect to the pre-temporary-login server;
     * while true the SDK transport teardown is skipped. A newly sent host command resets it.
     */
    private static boolean hasConnectToPreviosServer = false;
    /**
     * True between onCreate and onDestroy; read through isServiceRunning.
     */
    private static boolean isRunnig = false;
    /**
     * Query values are compared as strings, so only exactly "1" turns temporary login or
     * encryption on.
     */
    private static final String TEMPLOGIN_ON = "1";
    private static final String TEMPLOGIN_OFF = "0";
    private static final String ENCRYPT_ON = "1";
    private static final String ENCRYPT_OFF = "0";
    //Token part
    public static final String COMMAND_LOGIN = "login";
    public static final String COMMAND_PASSWORD = "password";
    public static final String COMMAND_ENCRYPT = "encrypt";
    public static final String COMMAND_TEMPLOGIN = "templogin";
    public static final String COMMAND_AUTOCLOSE = "autoclose";
    public static final String COMMAND_HOST = "h";
    public static final String COMMAND_DNS = "d";
    public static final String COMMAND_FORCE = "force";
    public static final String COMMAND_CONFERENCE = "conftype";
    public static final String COMMAND_CONFERENCE_MULTI = "multi";

    /**
     * The Java literal is escaped, so the runtime prefix is a backslash, the letter c, and a
     * backslash; it is put before the id when joining a multi conference.
     */
    public static final String MULTY_CONFERENCE_PREFIX = "\\c\\";

    /**
     * Value of the conftype key that makes the service wait for the peer to host a group call
     * before calling it.
     */
    private static final String COMMAND_CONFERENCE_CALL = "hotquery";
    private static final String COMMAND_DO_ACTION = "do";
    private static final String COMMAND_DO_ACTION_CHAT = "chat";
    private static final String COMMAND_DO_ACTION_HISTORY = "history";
    private static final String COMMAND_DO_ACTION_PROFILE = "profile";
    private static final String COMMAND_DO_ACTION_ADD_TO_AB = "add_to_addressbook";
    private static final String COMMAND_DO_ACTION_REMOVE_FROM_AB = "remove_from_addressbook";
    private static final String COMMAND_DO_ACTION_BAN = "ban";
    private static final String COMMAND_DO_ACTION_UNBAN = "unban";
    /**
     * Key under which any token without a usable value is stored, e.g. the bare peer id in front
     * of the query.
     */
    private static final String ID = "id";
    private final PreferencesManager preferencesManager = new PreferencesManager(App.getAppContext());
    //Command store
    private final Map<String, String> commandsStore = new HashMap<>();
    // Tread messages
    public static final int MSG_CANCEL_WAITING = 117;
    /**
     * Message codes handled by CommandHandler; the public ones can be sent by bound clients
     * through the Messenger returned from onBind.
     */
    private static final int MSG_CONNECT_TO_SERVER = 112;
    private static final int MSG_LOGIN_USER = 113;
    private static final int MSG_JOIN_TO_CONFERENCE = 114;
    private static final int MSG_MAKE_CALL = 115;
    private static final int MSG_WAIT_USER_TIMEOUT = 116;
    public static final int MSG_SERVICE_SHUT_DOWN = 118;
    public static final int MSG_SERVICE_DOES_NOT_SHUT_DOWN = 119;
    private static final int MSG_START_CHAT = 120;
    private static final int MSG_START_PROFILE = 121;
    public static final int MSG_SERVICE_LOGIN_FILED = 122;
    // handler status
    private static final int STATUS_COMPLETE = 0;
    /**
     * Result codes posted in EventConferenceResult: complete when a conference ends, non-complete
     * when the wait for a peer times out, cancel when the wait is cancelled.
     */
    private static final int STATUS_NON_COMPLETE = 1;
    private static final int STATUS_BUSY = 2;
    private static final int STATUS_CANCEL = 4;

    /**
     * Static, so it survives between service instances; stopServiceIfNeed sets it back to off
     * after restoring the earlier server.
     */
    private static String tempLoginStatus = TEMPLOGIN_OFF;

    /**
     * Server to reconnect to when finished: the saved server under temporary login, otherwise the
     * host just requested.
     */
    private String previousServer;
    private CommandHandler commandHandler;
    //Send message to service
    private Messenger serviceMessenger;

    private String specificPart;
    /**
     * Milliseconds to wait for the peer to reach the wanted status; 0 means call at once without
     * waiting.
     */
    private long waitUserTimeOut = 0;

    /**
     * Peer the service is waiting on; it is set before any wait message is posted.
     */
    private String id;
    /**
     * Status the awaited peer must reach: ONLINE for a direct call, MULTIHOST for a group-call
     * query.
     */
    private PeerStatus waitedStatus = PeerStatus.ONLINE;
    private boolean isSDK = true;

    /**
     * Hosts from the last host command, split on commas; the head is the server being tried and
     * the rest are fallbacks.
     */
    private List<String> hosts = new ArrayList<>();

    /**
     * Builds an explicit start intent carrying the scheme-specific part and the wait time that
     * parseIntent reads back.
     */
    public static Intent generateIntent(Context context, String schemeSpecificPart, long waitCallTime) {
        Intent intent = new Intent(context, ExternalSchemeHelperService.class);
        intent.putExtra(CustomIntent.EXTRA_SCHEME_SPECIFIC_PART, schemeSpecificPart);
        intent.putExtra(CustomIntent.EXTRA_WAIT_CALL_TIME, waitCallTime);
        return intent;
    }

    public ExternalSchemeHelperService() {
    }

    @Override
    public void onCreate() {
        log("onCreate");
        // The handler runs on the main looper, so its messages are handled on the same thread as
        // the onEventMainThread callbacks and need no locking over the shared map.
        commandHandler = new CommandHandler(this, Looper.getMainLooper());
        serviceMessenger = new Messenger(commandHandler);
        // Registration makes the onEventMainThread methods below receive connection, state, peer
        // and conference events until onDestroy.
        EventBus.getDefault().register(this);
        isRunnig = true;
        // The markers are static and outlive the last instance, so each new instance starts them
        // afresh.
        isReceived = false;
        isSDK = getResources().getBoolean(R.bool.is_sdk);
        nowHandlingMsg = "";
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Bound clients get this Messenger to send codes such as MSG_CANCEL_WAITING to the command
        // handler.
        return serviceMessenger.getBinder();
    }

    @Override
    public void onRebind(Intent intent) {

    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Returning true asks the system to call onRebind on later binds instead of onBind.
        return true;
    }

    @Override
    public void onDestroy() {
        log("onDestroy");
        EventBus.getDefault().unregister(this);
        isRunnig = false;
        isReceived = true;
        nowHandlingMsg = "";
    }

    public static boolean isServiceRunning() {
        return isRunnig;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start without a scheme part carries no commands, so the service only checks whether it
        // can stop.
        if (intent.getStringExtra(CustomIntent.EXTRA_SCHEME_SPECIFIC_PART) == null) {
            stopServiceIfNeed();
            return START_NOT_STICKY;
        }
        log("onStartCommand SchemePart received");
        // Order matters: the map must be filled before processAppCurrentState reads it; later
        // steps are driven by the state-change events.
        parseIntent(intent);
        parseCommandString(specificPart);
        int state = App.getManagers().getAppLogic().getJniManager().GetFSMState();
        log("onStartCommand [ AppState " + state + " ]");
        processAppCurrentState(state);
        return START_NOT_STICKY;
    }


    private void parseIntent(Intent intent) {
        specificPart = intent.getStringExtra(CustomIntent.EXTRA_SCHEME_SPECIFIC_PART);
        waitUserTimeOut = intent.getLongExtra(CustomIntent.EXTRA_WAIT_CALL_TIME, 0);
    }

    /**
     * Starts handling of the stored commands depending on the current FSM state of the app.
     */
    private void processAppCurrentState(int state) {
        // Acts on the state at start; for states not handled here the commands stay in the map
        // until a state-change event arrives.
        log("Process App state");
        switch (state) {
            case 0:
                // With no host command, state 0 reconnects to the last server; stopServiceIfNeed
                // then returns early while login or call commands are still stored.
                if (hasHost()) {
                    doConnectAction();
                } else {
                    App.getManagers().getAppLogic().getJniManager().ConnectLast();
                }
                stopServiceIfNeed();
                break;
            case 1:
                log("Start connect to server");
                // Without a host the connection already in progress is awaited, and the
                // state-change event continues the flow.
                if (hasHost()) {
                    doConnectAction();
                }
                break;
            case 2:
                if (hasHost()) {
                    doConnectAction();
                    break;
                }
                doLoginAction();
                break;
            case 3:
                // With an empty map, doLoginAction finds no login and only logs.
                if (commandsStore.size() == 0) {
                    doLoginAction();
                    break;
                }
                // A forced link carrying a login or host logs out first, and the following state
                // events reconnect and log in with the new data.
                if ((hasLogin() || hasHost()) && hasForce()) {
                    App.getManagers().getAppLogic().getJniManager().Logout(false);
                    break;
                }

                // Both are called, yet at most one acts: doConferenceAction runs only without a do
                // key and doAbAction only with one.
                if (hasConference() || hasAbAction()) {   //do both
                    doConferenceAction();
                    doAbAction();
                    break;
                }
                stopServiceIfNeed();
                break;
            case 5:
                // In a conference the commands are kept untouched.
                log("App in conference");
                break;
            default:
                break;
        }
    }

    private void parseCommandString(String stringExtra) {

        // The prefixes are removed as regular expressions, and "?" becomes "&" so the path token
        // and the query split alike. Example: "bob?do=chat" becomes "bob&do=chat", which gives
        // id=bob and do=chat.
        String baseString = stringExtra.replaceAll("trueconf:", "");
        baseString = baseString.replaceAll("visicall:", "");

        baseString = baseString.replaceAll("\\?", "&");
        String[] firstParse = baseString.split("&");
        log("parseCommandString: CommandArray Length " + firstParse.length);

        for (String command : firstParse) {
            // Values are decoded only after splitting, so encoded "&" and "=" inside values
            // survive. A token with more than one "=" is dropped, and "key=" yields a single part
            // that is stored under id.
            String[] params = command.split("=");
            log("parseCommandString: Params Length " + params.length);
            if (params.length == 1) {
                if (!TextUtils.isEmpty(params[0])) {
                    commandsStore.put(ID, urlDecode(params[0]));
                }
            } else {
                if (params.length == 2) {
                    commandsStore.put(urlDecode(params[0]), urlDecode(params[1]));
                }
            }
        }
        // The status is copied to the static field here, because doConnectAction removes the key
        // before using it.
        if (commandsStore.containsKey(COMMAND_TEMPLOGIN)) {
            tempLoginStatus = commandsStore.get(COMMAND_TEMPLOGIN);
        }

        // When auto-login relies on a saved cookie and force is absent, the link's credentials and
        // host are dropped so the current session is kept.
        if (!hasForce()
                && App.getManagers().getAppLogic().getJniManager().GetAutoLoginType() == AutoLoginType.COOKIE) {
            commandsStore.remove(COMMAND_LOGIN);
            commandsStore.remove(COMMAND_PASSWORD);
            commandsStore.remove(COMMAND_HOST);
        }
    }

    private String urlDecode(String initialString) {
        try {
            // "+" decodes to a space; UTF-8 is always supported, so the catch leaves the input
            // unchanged only in theory.
            initialString = URLDecoder.decode(initialString, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        return initialString;
    }

    private void doConnectAction() {
        Log.d(TAG, "doConnectAction: StoreSize: " + commandsStore.size() + " Store: " + commandsStore.keySet());
        // The key is only a flag; its value is already kept in tempLoginStatus.
        if (commandsStore.containsKey(COMMAND_TEMPLOGIN)) { // remove temp login data
            Log.d(TAG, "TempLoginStatus " + tempLoginStatus);
            commandsStore.remove(COMMAND_TEMPLOGIN);
        }

        // A dns key is consumed and ends this call, leaving any host command in the map for the
        // next call.
        if (commandsStore.containsKey(COMMAND_DNS)) { //remove dns
            commandsStore.remove(COMMAND_DNS);
            return;
        }

        // A null host can appear when stopServiceIfNeed re-adds a previousServer that was never
        // set.
        if (commandsStore.containsKey(COMMAND_HOST) && commandsStore.get(COMMAND_HOST) == null) {
            commandsStore.remove(COMMAND_HOST);
        }

        if (commandsStore.containsKey(COMMAND_HOST)) {
            if (isTempLoginOn()) {
                previousServer = preferencesManager.getServerIp();
                log("TL = ON Previous Server " + previousServer);

            } else {
                previousServer = commandsStore.get(COMMAND_HOST);
                log("TL = OFF Current server " + previousServer);
            }
            // Example: "s1,s2" gives hosts [s1, s2]; s1 is saved as the server address and the
            // connect message is sent.
            String[] arrayHosts = commandsStore.get(COMMAND_HOST).split(",");
            hosts.clear(); // a new host command replaces the hosts of an earlier one
            for (int i = 0; i < arrayHosts.length; i++) {
                hosts.add(arrayHosts[i]);
            }

            preferencesManager.putServerIp(hosts.get(0));
            // The handler only checks whether this string is empty; a non-empty value triggers
            // updateServerConnection.
            commandHandler.obtainAndSend(MSG_CONNECT_TO_SERVER, commandsStore.get(COMMAND_HOST));
            log("Remove Host");
            commandsStore.remove(COMMAND_HOST);
            nowHandlingMsg = COMMAND_HOST;
            hasConnectToPreviosServer = false;
            return;
        }
        // A call without a host command moves to the next fallback: hosts [s1, s2] become [s2], s2
        // is saved and connected; once the list is empty nothing more is sent.
        if (!hosts.isEmpty()) {
            hosts.remove(0);
        }
        if (hosts.size() > 0) {
            preferencesManager.putServerIp(hosts.get(0));
            commandHandler.obtainAndSend(MSG_CONNECT_TO_SERVER, hosts.get(0));
        }
    }

    private void doLoginAction() {
        if (commandsStore.containsKey(COMMAND_LOGIN) && commandsStore.containsKey(COMMAND_PASSWORD)) {
            // An existing auto-login session is logged out first, and the main thread sleeps
            // briefly to let the logout proceed before the new login.
            if (MyProfile.isAutologinAvailable()) {
                App.getManagers().getAppLogic().getJniManager().Logout(true);
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                }
            }

            String login = commandsStore.get(COMMAND_LOGIN);
            String password = commandsStore.get(COMMAND_PASSWORD);
            // Encryption defaults to on; an encrypt key with any value other than "1" turns it
            // off.
            boolean encrypt = true;
            if (commandsStore.containsKey(COMMAND_ENCRYPT)) {
                encrypt = commandsStore.get(COMMAND_ENCRYPT).equals(ENCRYPT_ON);
                commandsStore.remove(COMMAND_ENCRYPT);
            }

            // Empty credentials stay in the map, so hasLogin stays true and stopServiceIfNeed
            // keeps the service alive.
            if (!TextUtils.isEmpty(login) && !TextUtils.isEmpty(password)) {
                Triple<String, String, Boolean> triple = new Triple<>(login, password, encrypt);
                commandHandler.obtainAndSend(MSG_LOGIN_USER, triple);
                log("Remove Login and Pass");
                commandsStore.remove(COMMAND_LOGIN);
                commandsStore.remove(COMMAND_PASSWORD);
                nowHandlingMsg = COMMAND_LOGIN;
                log("Remove Login and Pass. Marker is " + nowHandlingMsg);
            }
        }
        log("Login and Pass is empty. Marker is " + nowHandlingMsg);
    }

    private void doConferenceAction() {
        // Runs only when no do key is stored; address-book actions are left to doAbAction.
        if (!commandsStore.containsKey(COMMAND_DO_ACTION)) {
            if (commandsStore.containsKey(ID) && !commandsStore.containsKey(COMMAND_CONFERENCE)) {
                int status = App.getManagers().getAppLogic().getJniManager().GetStatus(commandsStore.get(ID));
                id = commandsStore.get(ID);
                Log.d(TAG, "PeerID " + id + " Status " + status);

                waitedStatus = PeerStatus.ONLINE;
                // If the peer is not yet online and a wait time was given, a delayed timeout is
                // posted and EventPeerStatusUpdated places the call once the peer comes online.
                // Otherwise the call is posted with the handler's one-second delay.
                if (status != PeerStatus.ONLINE.toInt() && waitUserTimeOut != 0) {
                    log("Wait time " + waitUserTimeOut);
                    Message msg = commandHandler.obtainMessage(MSG_WAIT_USER_TIMEOUT);
                    commandHandler.sendMessageDelayed(msg, waitUserTimeOut);
                } else {
                    commandHandler.obtainAndSend(MSG_MAKE_CALL, id);
                }
                commandsStore.remove(ID);
                return;
            }
            // Any conftype value other than hotquery or multi is simply removed together with the
            // id.
            if (commandsStore.containsKey(COMMAND_CONFERENCE)) {
                String condType = commandsStore.get(COMMAND_CONFERENCE);
                if (!TextUtils.isEmpty(condType) && condType.equals(COMMAND_CONFERENCE_CALL)) {
                    int status = App.getManagers().getAppLogic().getJniManager().GetStatus(commandsStore.get(ID));
                    id = commandsStore.get(ID);
                    Log.d(TAG, "PeerID " + id + " Status " + status);

                    waitedStatus = PeerStatus.MULTIHOST;
                    if (status != PeerStatus.MULTIHOST.toInt() && waitUserTimeOut != 0) {
                        log("Wait time " + waitUserTimeOut);
                        Message msg = commandHandler.obtainMessage(MSG_WAIT_USER_TIMEOUT);
                        commandHandler.sendMessageDelayed(msg, waitUserTimeOut);
                    } else {
                        commandHandler.obtainAndSend(MSG_MAKE_CALL, id);
                    }
                }
                if (!TextUtils.isEmpty(condType) && condType.equals(COMMAND_CONFERENCE_MULTI)) {
                    // Example: id "room1" is joined as the prefix followed by "room1".
                    commandHandler.obtainAndSend(MSG_JOIN_TO_CONFERENCE, MULTY_CONFERENCE_PREFIX + commandsStore.get(ID));
                }
                commandsStore.remove(COMMAND_CONFERENCE);
                commandsStore.remove(ID);
                nowHandlingMsg = COMMAND_CONFERENCE;
            }
        }
    }

    private void doAbAction() {
        // Chat and profile are posted to the handler and history does nothing. Address-book and
        // ban actions clear every command and show a toast, and other values are ignored; do and
        // id are removed in each case.
        if (commandsStore.containsKey(COMMAND_DO_ACTION)) {
            String action = commandsStore.get(COMMAND_DO_ACTION);
            if (!TextUtils.isEmpty(action)) {
                if (action.equals(COMMAND_DO_ACTION_CHAT)) {
                    startChat(commandsStore.get(ID));
                } else {
                    if (action.equals(COMMAND_DO_ACTION_HISTORY)) {
                        openCallHistory();
                    } else {
                        if (action.equals(COMMAND_DO_ACTION_PROFILE)) {
                            showProfile(commandsStore.get(ID));
                        } else {
                            if (action.equals(COMMAND_DO_ACTION_ADD_TO_AB) ||
                                    action.equals(COMMAND_DO_ACTION_REMOVE_FROM_AB) ||
                                    action.equals(COMMAND_DO_ACTION_BAN) ||
                                    action.equals(COMMAND_DO_ACTION_UNBAN)) {
                                unexpectedAction();
                            }

                        }
                    }
                }
            }
            commandsStore.remove(COMMAND_DO_ACTION);
            commandsStore.remove(ID);
        }
    }

    /**
     * EXAMPLE <b>trueconf:login=&lt;login&gt;&password=&lt;password&gt;</b>
     *
     * @return true if login and password include in store
     */
    private boolean hasLogin() {
        return commandsStore.containsKey(COMMAND_LOGIN) && commandsStore.containsKey(COMMAND_PASSWORD);
    }

    /**
     * EXAMPLE <b>trueconf:h=&lt;host&gt;</b>
     *
     * @return true if host include in store
     */
    private boolean hasHost() {
        return commandsStore.containsKey(COMMAND_HOST);
    }

    /**
     * EXAMPLE <b>trueconf:force</b>
     *
     * @return true if force is in store with a value other than 0
     */
    private boolean hasForce() {
        // An explicit "force=0" counts as no force; any other stored value counts as force.
        return commandsStore.containsKey(COMMAND_FORCE) && !"0".equals(commandsStore.get(COMMAND_FORCE));
    }

    /**
     * EXAMPLE <b>trueconf:id=&lt;id&gt;</b>
     *
     * @return true if id include in store
     */
    private boolean hasConference() {
        return commandsStore.containsKey(ID);
    }


    /**
     * EXAMPLE <b>trueconf:do=chat&id=&lt;id&gt;</b>
     *
     * @return true if AB command include in store
     */
    private boolean hasAbAction() {
        return commandsStore.containsKey(COMMAND_DO_ACTION);
    }

    private void openCallHistory() {
    }

    private void startChat(String id) {
        commandHandler.obtainAndSend(MSG_START_CHAT, id);
    }

    private void showProfile(String id) {
        commandHandler.obtainAndSend(MSG_START_PROFILE, id);
    }

    /**
     * Static so the handler can read it without a service reference.
     */
    private static boolean isTempLoginOn() {
        return ExternalSchemeHelperService.tempLoginStatus.equals(TEMPLOGIN_ON);
    }

    /**
     * Holds the service only weakly, so delayed messages left in the queue do not keep a destroyed
     * service reachable; cases that need it check for null.
     */
    private static final class CommandHandler extends Handler {

        private final WeakReference<ExternalSchemeHelperService> serviceRef;

        public CommandHandler(ExternalSchemeHelperService service, Looper looper) {
            super(looper);
            serviceRef = new WeakReference<>(service);
        }

        public void obtainAndSend(int messageType, Object data) {
            Message msg = obtainMessage(messageType);
            msg.obj = data;
            // Calls and conference joins are delayed by one second; other messages are queued at
            // once.
            if (messageType == MSG_JOIN_TO_CONFERENCE || messageType == MSG_MAKE_CALL) {
                sendMessageDelayed(msg, 1000);
            } else {
                sendMessage(msg);
            }
        }

        /**
         * Check if handler handle waiting. That need to keep it alive.
         *
         * @return true if service need wait user, false otherwise.
         */
        public boolean isNeedWaitUser() {
            // A pending timeout message means a peer wait is still running, which keeps the
            // service alive.
            return hasMessages(MSG_WAIT_USER_TIMEOUT);
        }

        @Override
        public void handleMessage(Message msg) {
            Log.d(TAG, "handleMessage: [what " + msg.what + " ]");
            ExternalSchemeHelperService service = serviceRef.get();
            switch (msg.what) {
                case MSG_CONNECT_TO_SERVER:
                    if (msg.obj == null || TextUtils.isEmpty((String) msg.obj)) {
                        // An empty target asks the native layer to connect with its current
                        // settings; a host string refreshes the server connection instead.
                        App.getManagers().getAppLogic().getJniManager().ConnectService();
                    } else {
                        ServerConnectionStateHandler.getInstance().updateServerConnection();
                    }
                    break;
                case MSG_LOGIN_USER:
                    Triple<String, String, Boolean> data = (Triple<String, String, Boolean>) msg.obj;
                    // The stored own id is reset before the login. The last argument enables the
                    // cookie only when this is not a temporary login.
                    LoginCallback.resetMyId();
                    App.getManagers().getAppLogic().getJniManager().LoginUser(data.first, data.second, data.third, !ExternalSchemeHelperService.isTempLoginOn());
                    Log.d(TAG, "handleMessage: Login user  /n" +
                            "Login " + data.first + "/n" +
                            "Encrypt " + data.third + "/n" +
                            "Enable Cookie " + !ExternalSchemeHelperService.isTempLoginOn());
                    break;
                case MSG_JOIN_TO_CONFERENCE:
                    App.getManagers().getAppLogic().getConferenceManager().joinByConferenceId(App.getAppContext(), (String) msg.obj);
                    break;
                case MSG_MAKE_CALL:
                    ContactActions.makeCall(App.getAppContext(), (String) msg.obj, false, false);
                    break;
                case MSG_WAIT_USER_TIMEOUT:
                    log("Time out gone");
                    // The wait ended without the peer reaching the wanted status, so listeners get
                    // a non-complete result.
                    EventBus.getDefault().post(new EventConferenceResult(STATUS_NON_COMPLETE));
                    if (service != null) {
                        service.stopServiceIfNeed();
                    }
                    break;
                case MSG_SERVICE_LOGIN_FILED:
                    // The link's commands can't be carried out without the login.
                    if (service != null) {
                        service.commandsStore.clear();
                        service.stopServiceIfNeed();
                    }
                    break;
                case MSG_CANCEL_WAITING:
                    Log.e(TAG, "Has MSG " + hasMessages(MSG_WAIT_USER_TIMEOUT));
                    // Dropping the pending timeout also makes isNeedWaitUser false, so the
                    // following stopServiceIfNeed can proceed.
                    removeMessages(MSG_WAIT_USER_TIMEOUT);
                    EventBus.getDefault().post(new EventConferenceResult(STATUS_CANCEL));
                    if (service != null) {
                        service.stopServiceIfNeed();
                    }
                    break;
                case MSG_START_CHAT:
                    String groupName = App.getManagers().getAppLogic().getConferenceManager().getGroupChatName();
                    // The chat record is opened before the activity starts, with an empty third
                    // argument and the current group chat name.
                    ManagersStorage.getInstance().getData().getChatDbManager().openChat(MyProfile.getMyId(), (String) msg.obj, "", groupName);
                    if (App.getActivity(ActivitySwitcher.ActivityType.CHAT) == null) break; // no chat screen in this build
                    Intent intent = new Intent(App.getAppContext(), App.getActivity(ActivitySwitcher.ActivityType.CHAT));
                    intent.setFlags(intent.getFlags() | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    App.getAppContext().startActivity(intent);
                    break;
                case MSG_START_PROFILE:
                    if (App.getActivity(ActivitySwitcher.ActivityType.USER_PROFILE) == null) break; // no profile screen in this build
                    Intent profileIntent = new Intent(App.getAppContext(), App.getActivity(ActivitySwitcher.ActivityType.USER_PROFILE));
                    profileIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    profileIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    profileIntent.putExtra(CustomIntent.EXTRA_PEER_ID, msg.obj.toString());
                    App.getAppContext().startActivity(profileIntent);
                    break;
                default:
                    break;
            }
        }
    }

    private void stopServiceIfNeed() {
        // The service stays while the map still holds a host, login, do or id command; other keys
        // such as encrypt or force alone do not keep it alive.
        if (!commandsStore.isEmpty() && (hasHost() || hasLogin() || hasAbAction() || hasConference())) {
            return;
        }

        if (commandHandler.isNeedWaitUser()) {
            return;
        }

        // After a temporary login, the earlier server is put back as a host command and the status
        // is switched off first, so doConnectAction stores it as previousServer. The flag is set
        // after that call because doConnectAction clears it. The service is not stopped here; a
        // later call stops it.
        if (isTempLoginOn()) {
            log("Put Previous server " + previousServer);
            commandsStore.put(COMMAND_HOST, previousServer);
            tempLoginStatus = TEMPLOGIN_OFF;
            doConnectAction();
            hasConnectToPreviosServer = true;
            return;
        }

        // In SDK builds the native transport is torn down and the connection states are reset
        // before stopping, unless a reconnect to the earlier server is under way.
        if (isSDK && !hasConnectToPreviosServer) {
            log("IS_SDK");
            App.getManagers().getAppLogic().getCheckNetworkHelper().stopJniTransport();
            App.getManagers().getAppLogic().getConnectionChangesHandler().resetConnectionStates();
            App.getManagers().getAppLogic().getCheckNetworkHelper().setSdk(isSDK);
            App.getManagers().getAppLogic().getCheckNetworkHelper().refreshConnectionInfo(false);
        }

        notifyAndStopService(MSG_SERVICE_SHUT_DOWN);
    }

    private void notifyAndStopService(int what) {
        log("CommandHandler " + commandHandler);
        Message message = commandHandler.obtainMessage(what);
        log("ShutDownService");
        // stopSelf leads to onDestroy, which unregisters from EventBus and resets the static
        // markers.
        stopSelf();
    }

    private void notifyAndDontStop() {
        Message message = commandHandler.obtainMessage(MSG_SERVICE_DOES_NOT_SHUT_DOWN);
        log("Service is work");
    }


    /**
     * PRINT_LOG is a compile-time constant, so this gate is fixed for the build.
     */
    private static void log(String message) {
        if (PRINT_LOG) {
            Log.d(TAG, message);
        }
    }

    public void onEventMainThread(EventServerConnectionStateChanged eventServerConnectionStateChanged) {
        //handling server
        log("connection event " + eventServerConnectionStateChanged.getConnectEvent());
        log("Is commandStore is empty " + commandsStore.isEmpty() + " " + commandsStore.keySet());
        log("AppState from ServiceConnection " + App.getManagers().getAppLogic().getJniManager().GetFSMState());
        log("Marker " + nowHandlingMsg);

        // Either failure means the link's commands cannot run; the handler message clears them and
        // stops the service after this event returns.
        if (eventServerConnectionStateChanged.getConnectEvent().equals(ConnectionEvents.SERVER_UNAVAILABLE) ||
                eventServerConnectionStateChanged.getConnectEvent().equals(ConnectionEvents.LOGIN_FILED)) {
            commandHandler.obtainMessage(MSG_SERVICE_LOGIN_FILED).sendToTarget();
        }
    }

    private void unexpectedAction() {
        commandsStore.clear();
        // The toast text comes from a string resource formatted with the application name.
        AlertGenerator.showToast(AppName.format(R.string.app_name_this_action_can_not_be_performed));
        stopServiceIfNeed();
    }

    public void onEventMainThread(EventFSMStateChanged event) {
        //handling server
        log("App state from CALLBACK " + event.getNewState());
        // Both states are passed so that processAppStates can ignore entries into state 3 from
        // state 6.
        processAppStates(event.getNewState(), event.getOldState());
    }

    public void onEventMainThread(EventLogout event) {
        stopServiceIfNeed();
    }

    private void processAppStates(int state, int oldState) {
        log("ProcessAppState state = " + state);
        log("Marker " + nowHandlingMsg);
        switch (state) {
            // Each entry into state 1 calls doConnectAction, which either applies a pending host
            // command or moves to the next fallback host.
            case 1:
                log("Start connect to server");
                doConnectAction();
                break;
            case 2:
                log("Is autologin " + MyProfile.isAutologinAvailable());

                // Blocks the main thread briefly before acting in state 2.
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                }

                // A pending host is handled before the login, because connecting again brings the
                // machine back through state 2.
                if (hasHost()) {
                    doConnectAction();
                } else {
                    doLoginAction();
                }

                stopServiceIfNeed();
                break;
            case 3:
                // Entries into state 3 from state 6 are ignored and the commands remain.
                if (oldState == 6) {
                    return;
                }
                // Only one step runs per event: a stored id goes to doConferenceAction, otherwise
                // a do key goes to doAbAction, and with neither the service tries to stop.
                if (hasConference()) {
                    doConferenceAction();
                } else {
                    if (hasAbAction()) {
                        doAbAction();
                    } else {
                        stopServiceIfNeed();
                    }
                }
                break;
            default:
                break;
        }
    }

    public void onEventMainThread(EventPeerStatusUpdated eventPeerUpdated) {
        log("EventPeerStatusUpdated: peerID " + eventPeerUpdated.getPeerId() +
                " Status " + App.getManagers().getAppLogic().getJniManager().GetStatus(eventPeerUpdated.getPeerId()));
        // isNeedWaitUser is checked first, so id is always set when equals is reached; updates for
        // other peers are ignored.
        if (commandHandler.isNeedWaitUser() && id.equals(eventPeerUpdated.getPeerId())) {
            if (App.getManagers().getAppLogic().getJniManager().GetStatus(id) == waitedStatus.toInt()) {
                // The timeout is removed before the call is posted so that the timeout handler
                // cannot also report a non-complete result.
                commandHandler.removeMessages(MSG_WAIT_USER_TIMEOUT);
                commandHandler.obtainAndSend(MSG_MAKE_CALL, id);
            }
        }
    }

    public void onEventMainThread(EventConferenceFinish eventConferenceFinish) {
        log("EventConferenceFinish");
        notifyAboutConferenceResult(STATUS_COMPLETE);
        // A temporary login is ended when the conference finishes, and the resulting logout event
        // also calls stopServiceIfNeed.
        if (isTempLoginOn()) {
            App.getManagers().getAppLogic().getJniManager().Logout(false);
        }
        stopServiceIfNeed();
        nowHandlingMsg = "";
    }

    public void onEventMainThread(EventCallRejected event) {
        stopServiceIfNeed();
    }

    private void notifyAboutConferenceResult(int result) {
        EventBus.getDefault().post(new EventConferenceResult(result));
    }

    /**
     * The requested server is already the current one, so the connect step is skipped and one
     * remaining step is run per event: login, then conference, then address-book action.
     */
    public void onEventMainThread(EventServerNotChanged e) {
        log("EventServerNotChanged");

        if (hasLogin()) {
            doLoginAction();
            return;
        }

        if (hasConference()) {
            doConferenceAction();
            return;
        }

        if (hasAbAction()) {
            doAbAction();
            return;
        }
        stopServiceIfNeed();

    }

}
