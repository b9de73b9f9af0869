/*
 * Tracks the Bluetooth headset (SCO) and A2DP audio profiles and reports their availability and
 * audio changes to an IBluetoothEventListener. start binds a Handler to the given Looper, requests
 * the profile proxies and registers a broadcast receiver. Proxy callbacks and broadcasts become
 * Runnables posted to that Handler, so profile state changes run on the looper thread. Each
 * profile keeps a small state machine plus its device and a start time, and after each change
 * reportStateChange compares the old and new state to decide which listener calls to make.
 * startSco and stopSco drive SCO audio through AudioManager with a retrying timeout, and they and
 * stop must be called on the looper thread.
 */
package com.vc.hwlib.bluetooth;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.vc.app.App;
import com.vc.utils.log.TraceHelper;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Lifecycle is start, then any number of startSco and stopSco calls, then stop; stop returns both
 * profiles and the helper to UNINITIALISED, so start may be called again.
 */
public class BluetoothHelper {
    private static final String TAG = "BluetoothHelper";
    private static final boolean PRINT_LOG = false;

    /**
     * Number of SCO start requests per startSco call: startSco counts its own request as attempt
     * 1, and scoConnectTimeout retries while the count is below this value, so with 3 the request
     * is made three times and the timeout is reported on the third expiry.
     */
    private static final int MAX_SCO_CONNECTION_ATTEMPTS = 3;
    /**
     * Wait before scoConnectTimeout checks a pending SCO request; three expiries mean a failing
     * startSco gives up about 12 seconds after it was called.
     */
    private static final int BLUETOOTH_SCO_TIMEOUT_MS = 4000;

    /**
     * True only on one specific device model and board running API level 23; when set, the headset
     * proxy is never requested and profilesSettled ignores the SCO start time.
     */
    private static final boolean m_scoBroken = Build.MODEL.equals("Wileyfox Spark") &&
            Build.DEVICE.equals("porridge") &&
            Build.VERSION.SDK_INT == Build.VERSION_CODES.M;

    /**
     * How long after a profile's startTime profilesSettled keeps returning false; with a startTime
     * of 5000 it turns true once the clock passes 6000.
     */
    private static final long PROFILES_SETTLE_DELAY = 1000L;


    /**
     * start leaves the helper at NO_PERMISSIONS or UNAVAILABLE when it cannot run and at RUNNING
     * on success, and stop returns it to UNINITIALISED; each posted Runnable returns early unless
     * it is RUNNING.
     */
    static enum State {
        UNINITIALISED,
        NO_PERMISSIONS,
        UNAVAILABLE,
        RUNNING;
    }

    private State m_state = State.UNINITIALISED;

    private BluetoothAdapter m_bluetoothAdapter;
    private BluetoothProfile.ServiceListener m_bluetoothServiceListener;
    private BroadcastReceiver m_broadcastReceiver;

    /**
     * Routes changes to the listener's A2DP callbacks, building a BluetoothDeviceInfo from the
     * A2DP proxy, or passing null when the proxy or the device is missing.
     */
    private static final class A2DpProfile extends BTProfile {
        @Override
        public int getProfile() { return BluetoothProfile.A2DP; }
        @Override
        public void onStateChanged(IBluetoothEventListener listener, boolean exists,
                                   BluetoothDevice device) {
            listener.onA2dpStateChanged(exists,
                    (proxy == null || device == null) ? null :
                            new BluetoothDeviceInfo((BluetoothA2dp)proxy, device), device);
        }
        @Override
        public void onAudioChanged(IBluetoothEventListener listener, boolean connected) {
            listener.onA2dpAudioChanged(connected);
        }
        public final BluetoothA2dp getA2dpProxy() { return (BluetoothA2dp)proxy; }
    }

    /**
     * Routes changes to the listener's SCO callbacks, building a BluetoothDeviceInfo from the
     * headset proxy when both the proxy and the device are present.
     */
    private static final class ScoProfile extends BTProfile {
        @Override
        public int getProfile() { return BluetoothProfile.HEADSET; }
        @Override
        public void onStateChanged(IBluetoothEventListener listener, boolean exists,
                                   BluetoothDevice device) {
            listener.onScoStateChanged(exists,
                    (proxy == null || device == null) ? null :
                            new BluetoothDeviceInfo((BluetoothHeadset)proxy, device), device);
        }
        @Override
        public void onAudioChanged(IBluetoothEventListener listener, boolean connected) {
            listener.onScoAudioChanged(connected);
        }

        /**
         * Called only when scoConnectTimeout has used up its retries.
         */
        public final void reportConnectTimeout(IBluetoothEventListener listener) {
            listener.onScoConnectTimeout();
        }
        public final BluetoothHeadset getHeadsetProxy() { return (BluetoothHeadset)proxy; }
    }

    /**
     * Per-profile bookkeeping: the proxy delivered by the service listener, the current state, the
     * first connected device, the SCO retry count, and startTime, which is non-zero while the
     * profile still counts as settling for profilesSettled.
     */
    private static abstract class BTProfile {
        protected BluetoothProfile proxy = null;
        enum State {
            UNINITIALISED,
            UNAVAILABLE,
            AVAILABLE,
            DISCONNECTING,
            CONNECTING,
            CONNECTED };
        /**
         * UNINITIALISED means no proxy was requested; init moves the profile to UNAVAILABLE until
         * a device is found, and the remaining states track audio on that device.
         */
        public State state = State.UNINITIALISED;
        public BluetoothDevice device;
        public int connectionAttempts;
        public long startTime = 0;

        public final BluetoothProfile getProxy() { return proxy; }

        /**
         * Called right after getProfileProxy accepts the request; it throws if the previous proxy
         * was never closed, and it stamps startTime so profilesSettled returns false until
         * updateDevices clears it or PROFILES_SETTLE_DELAY passes.
         */
        public final void init() {
            if (proxy != null || state != State.UNINITIALISED)
                throw new IllegalStateException("Proxy is not closed " + state);
            state = State.UNAVAILABLE;
            connectionAttempts = 0;
            startTime = System.currentTimeMillis();
        }

        /**
         * Unlike clearProxy, this returns the profile to UNINITIALISED, so a later adapter
         * STATE_ON broadcast or start can request and init it again; the device field is left as
         * it was.
         */
        public final void closeProxy(BluetoothAdapter adapter) {
            if (proxy != null) {
                adapter.closeProfileProxy(getProfile(), proxy);
                proxy = null;
            }
            state = State.UNINITIALISED;
        }
        /**
         * Used when the profile service disconnects while the adapter stays on: the proxy and the
         * device are dropped, but the state falls only to UNAVAILABLE, so the STATE_ON path will
         * not request a new proxy.
         */
        public final void clearProxy(BluetoothAdapter adapter) {
            if (proxy != null) {
                adapter.closeProfileProxy(getProfile(), proxy);
                proxy = null;
            }
            clearDevice();
        }
        public final void setProxy(BluetoothProfile proxy) { this.proxy = proxy; }

        /**
         * Keeps UNINITIALISED so that a profile whose proxy was never requested does not start to
         * look initialised.
         */
        public final void clearDevice() {
            device = null;
            if (state != State.UNINITIALISED)
                state = State.UNAVAILABLE;
        }

        public final boolean isExists() { return isExists(state); }
        public final boolean isConnecting() { return isConnecting(state); }
        public final boolean isConnected() { return isConnected(state); }
        public final boolean isDisconnecting() { return isDisconnecting(state); }

        public final boolean initialized() {
            return state != State.UNINITIALISED;
        }

        /**
         * Only AVAILABLE, CONNECTING, CONNECTED and DISCONNECTING count as existing.
         */
        public static boolean isExists(State state) {
            switch (state) {
                case UNAVAILABLE:
                case UNINITIALISED:
                    return false;
                default:
                    return true;
            }
        }
        public static boolean isConnected(State state) { return state == State.CONNECTED; }
        public static boolean isConnecting(State state) { return state == State.CONNECTING; }
        public static boolean isDisconnecting(State state) { return state == State.DISCONNECTING; }

        public abstract void onStateChanged(IBluetoothEventListener listener, boolean exists,
                                            BluetoothDevice device);
        public abstract void onAudioChanged(IBluetoothEventListener listener, boolean connected);
        public abstract int getProfile();

        /**
         * The argument is the state before the change and this.state the state after it, so the
         * unprefixed locals describe the old state and the prev-prefixed ones the current state.
         * Calls go out in a fixed order: audio off, then the existence change, then audio on. For
         * example, CONNECTED to AVAILABLE fires only onAudioChanged(false), CONNECTING to
         * CONNECTED fires only onAudioChanged(true), and AVAILABLE to UNAVAILABLE fires
         * onStateChanged with false.
         */
        public final void reportStateChange(State state, IBluetoothEventListener listener) {
            // Nothing is reported once stop has cleared the listener, or when the state did not
            // change.
            if (listener == null || state == this.state)
                return;
            boolean exists = isExists(state);
            boolean prevExists = isExists(this.state);
            boolean connected = isConnected(state);
            boolean prevConnected = isConnected(this.state);
            boolean disconnecting = isDisconnecting(state);
            boolean connecting = connected || isConnecting(state);
            boolean prevConnecting = prevConnected || isConnecting(this.state);
            // An existing profile that leaves CONNECTING, CONNECTED or DISCONNECTING for any state
            // other than CONNECTING or CONNECTED has lost audio.
            if (prevExists && (connecting || disconnecting) && !prevConnecting)
                onAudioChanged(listener, false);
            // Passes whether the profile exists now; the device is read after the change, so it
            // may already be null, and then the listener receives no device info.
            if (exists != prevExists)
                onStateChanged(listener, prevExists, device);
            if (!connected && prevConnected)
                onAudioChanged(listener, true);
        }
    }

    private A2DpProfile m_a2dp = new A2DpProfile();
    private ScoProfile m_sco = new ScoProfile();
    private AudioManager m_audioManager;
    /**
     * Holds the Handler on the looper given to start; post reads it from the receiver and
     * service-listener callbacks, and stop sets it to null so that later posts are dropped.
     */
    private final AtomicReference<Handler> m_handler = new AtomicReference<Handler>();

    /**
     * Carries the proxy from onServiceConnected to the looper thread; init returns this so that
     * construction and post fit in one expression.
     */
    private abstract class OnBluetoothProfileConnected
            implements Runnable {
        protected BluetoothProfile proxy;

        public Runnable init(BluetoothProfile proxy) {
            this.proxy = proxy;
            return this;
        }

        /**
         * Stores the proxy, reads the connected devices, and reports against the state captured
         * before, so a proxy that already has a playing A2DP device reports both existence and
         * audio in one pass.
         */
        protected void process(BTProfile profile) {
            if (profile.isExists())
                Log.e(TAG, "Unexpected profile connect in state " + profile.state);
            BTProfile.State prevState = profile.state;
            profile.setProxy(proxy);
            updateDevices(profile);
            profile.reportStateChange(prevState, m_listener);
        }

        /**
         * The SCO subclass stops SCO audio here; the A2DP subclass does nothing.
         */
        protected abstract void handleStopAudio();
    }

    private final class OnScoProfileConnected
            extends OnBluetoothProfileConnected {
        @Override
        public void run() {
            // Posted work may still be queued when stop runs, so it is dropped unless the helper
            // is RUNNING.
            if (m_state != State.RUNNING)
                return;
            process(m_sco);
        }

        @Override
        protected void handleStopAudio() {
            stopSco();
        }
    }

    private final class OnA2DpProfileConnected
            extends OnBluetoothProfileConnected {
        @Override
        public void run() {
            if (m_state != State.RUNNING)
                return;
            process(m_a2dp);
        }

        @Override
        protected void handleStopAudio() {
        }
    }

    private final class OnA2DpProfileDisconnected
            implements Runnable {

        @Override
        public void run() {
            if (m_state != State.RUNNING)
                return;
            Log.i(TAG, "ServiceListener.onServiceDisconnected: A2DP state=" + m_a2dp.state);
            // Captured before clearProxy so the report compares against the state the profile had
            // while its service was connected.
            BTProfile.State prevState = m_a2dp.state;
            stopA2Dp();
            m_a2dp.clearProxy(m_bluetoothAdapter);
            m_a2dp.reportStateChange(prevState, m_listener);
            Log.i(TAG, "onServiceDisconnected done: A2DP state=" + m_a2dp.state);
        }
    }

    private boolean stopA2Dp() {
        return false;
    }

    private final class OnScoProfileDisconnected
            implements Runnable {
        @Override
        public void run() {
            if (m_state != State.RUNNING)
                return;
            Log.i(TAG, "ServiceListener.onServiceDisconnected: SCO state=" + m_sco.state);
            BTProfile.State prevState = m_sco.state;
            // SCO audio is stopped while the proxy is still held; only then is the proxy released
            // and the state dropped to UNAVAILABLE.
            stopSco();
            m_sco.clearProxy(m_bluetoothAdapter);
            m_sco.reportStateChange(prevState, m_listener);
            Log.i(TAG, "onServiceDisconnected done: SCO state=" + m_sco.state);
        }
    }

    /**
     * A single instance, so startTimer and cancelTimer post and remove the same callback.
     */
    private final Runnable m_scoTimeoutRunnable = new Runnable() {
        public void run() {
            scoConnectTimeout();
        }
    };

    /**
     * Called from reportStateChange and scoConnectTimeout on the looper thread; the existed flag
     * carries whether the profile exists after the change, and the device info is null whenever
     * there is no proxy or no device.
     */
    public static interface IBluetoothEventListener {
        void onScoStateChanged(boolean existed, BluetoothDeviceInfo device, BluetoothDevice btDevice);
        void onScoConnectTimeout();
        void onScoAudioChanged(boolean connected);
        void onA2dpStateChanged(boolean existed, BluetoothDeviceInfo device, BluetoothDevice btDevice);
        void onA2dpAudioChanged(boolean connected);
    }

    /**
     * Cleared at the start of stop; reportStateChange ignores a null listener.
     */
    private IBluetoothEventListener m_listener;

    public BluetoothHelper(AudioManager audioManager) {
        m_audioManager = audioManager;
    }

    /**
     * Guards the timer and client calls: it throws IllegalStateException before start or after
     * stop, and on any thread other than the handler's looper thread. Looper.myLooper() is null on
     * a thread without a looper, so there the comparison throws NullPointerException.
     */
    private final Handler checkStartThread() {
        Handler handler = m_handler.get();
        if (handler == null) throw new IllegalStateException("Null handler");
        long tid = handler.getLooper().getThread().getId();
        if (tid != Looper.myLooper().getThread().getId())
            throw new IllegalStateException("Handler was created for tid=" + tid);
        return handler;
    }

    /**
     * Unlike checkStartThread, this accepts any thread and a null handler, dropping the runnable
     * after stop.
     */
    private void post(Runnable r) {
        Handler handler = m_handler.get();
        if (handler != null)
            handler.post(r);
    }

    /**
     * Every timer here uses BLUETOOTH_SCO_TIMEOUT_MS; only the SCO timeout runnable is passed in.
     */
    private void startTimer(Runnable r) {
        checkStartThread().postDelayed(r, BLUETOOTH_SCO_TIMEOUT_MS);
    }

    private void cancelTimer(Runnable r) {
        checkStartThread().removeCallbacks(r);
    }

    /**
     * Runs when a SCO request has not produced an audio-connected broadcast in time. It checks the
     * first connected headset directly: if its audio is up, SCO becomes CONNECTED; otherwise SCO
     * is restarted and the timer rearmed until MAX_SCO_CONNECTION_ATTEMPTS, after which SCO is
     * stopped and the listener is told of the timeout.
     */
    @SuppressLint("MissingPermission")
    private void scoConnectTimeout() {
        checkStartThread();
        if (m_state != State.RUNNING || m_sco.getHeadsetProxy() == null)
            return;
        // A broadcast or stopSco may have moved the state on since the timer was armed; only a
        // request that is still pending is handled.
        if (m_sco.state != BTProfile.State.CONNECTING)
            return;

        boolean scoConnected = false;
        try {
            List<BluetoothDevice> devices =
                    m_sco.getHeadsetProxy().getConnectedDevices();
            if (devices.size() > 0) {
                BluetoothDevice device = devices.get(0);
                if (m_sco.getHeadsetProxy().isAudioConnected(device)) {
                    m_sco.device = device;
                    scoConnected = true;
                }
            }
        }
        catch (SecurityException e) {
        }
        if (scoConnected) {
            BTProfile.State prevState = m_sco.state;
            m_sco.state = BTProfile.State.CONNECTED;
            m_sco.connectionAttempts = 0;
            m_sco.reportStateChange(prevState, m_listener);
        }
        else if (m_sco.connectionAttempts++ < MAX_SCO_CONNECTION_ATTEMPTS) {
            // The post-increment compares the old count: after startSco it is 1, so the first and
            // second expiries restart SCO (count 2, then 3), and the third expiry sees 3 and takes
            // the failure branch.
            m_audioManager.stopBluetoothSco();
            m_audioManager.startBluetoothSco();
            startTimer(m_scoTimeoutRunnable);
        }
        else {
            // stopSco already turns CONNECTING into AVAILABLE; no reportStateChange runs on this
            // path, so the listener gets only onScoConnectTimeout.
            stopSco();
            m_sco.state = BTProfile.State.AVAILABLE;
            m_sco.reportConnectTimeout(m_listener);
        }
    }

    /**
     * Takes the first device connected through the profile's proxy as the profile's device. A
     * newly found device moves UNAVAILABLE to AVAILABLE and clears startTime, which lets
     * profilesSettled return true. A playing A2DP device goes straight to CONNECTED and restarts
     * startTime, so profilesSettled waits another PROFILES_SETTLE_DELAY. With no devices, the
     * profile ends UNAVAILABLE with no device.
     */
    @SuppressLint("MissingPermission")
    private final void updateDevices(BTProfile profile) {
        BluetoothProfile proxy = profile.getProxy();
        if (proxy == null) {
            profile.clearDevice();
            return;
        }
        // Stays null on a SecurityException, which the branch below treats like an empty list.
        List<BluetoothDevice> devices = null;
        try { devices = proxy.getConnectedDevices(); }
        catch (SecurityException e) {
        }
        if (devices != null && !devices.isEmpty()) {
            profile.device = devices.get(0);
            if (profile.state == BTProfile.State.UNAVAILABLE) {
                if (profile instanceof ScoProfile)
                    ((ScoProfile)profile).getHeadsetProxy().getConnectionState(profile.device);
                else if (profile instanceof A2DpProfile)
                    ((A2DpProfile)profile).getA2dpProxy().getConnectionState(profile.device);
                else
                    throw new IllegalStateException("Unknown profile type");
                profile.state = BTProfile.State.AVAILABLE;
                profile.startTime = 0L;
            }
            if (proxy instanceof BluetoothA2dp) {
                BluetoothA2dp a2dp = (BluetoothA2dp)proxy;
                if (a2dp.isA2dpPlaying(profile.device)) {
                    profile.state = BTProfile.State.CONNECTED;
                    profile.startTime = System.currentTimeMillis();
                }
            }
        }
        else {
            profile.device = null;
            profile.state = BTProfile.State.UNAVAILABLE;
            profile.startTime = 0L;
        }
    }

    /**
     * Re-posts proxy callbacks to the helper's handler so profile state is only changed on the
     * looper thread; profiles other than HEADSET and A2DP are ignored.
     */
    private class BluetoothServiceListener
            implements BluetoothProfile.ServiceListener {
        @Override
        public void onServiceConnected(int profile, BluetoothProfile proxy) {
            switch (profile) {
            case BluetoothProfile.HEADSET:
                post(new OnScoProfileConnected().init(proxy));
                break;
            case BluetoothProfile.A2DP:
                post(new OnA2DpProfileConnected().init(proxy));
                break;
            default:
                break;
            }
        }

        @Override
        public void onServiceDisconnected(int profile) {
            switch (profile) {
            case BluetoothProfile.HEADSET:
                post(new OnScoProfileDisconnected());
                break;
            case BluetoothProfile.A2DP:
                post(new OnA2DpProfileDisconnected());
                break;
            default:
                break;
            }
        }
    }

// ----------------------------------
//  Intent actions process
// ----------------------------------
    private enum BroadcastActionEnum {
        /**
         * One value per broadcast action the receiver handles; HEADSET_AUDIO comes from the
         * headset profile and SCO_AUDIO from AudioManager.
         */
        ADAPTER_STATE,
        HEADSET_CONNECTION,
        HEADSET_AUDIO,
        SCO_AUDIO,
        A2DP_CONNECTION,
        A2DP_AUDIO
    }

    /**
     * A snapshot of one broadcast (action, state extra and whether it was the initial sticky
     * delivery), applied to the profiles later on the looper thread.
     */
    private class OnBroadcastIntent
            implements Runnable {
        protected final BroadcastActionEnum action;
        protected final int state;
        /**
         * True for the delivery replayed at registration; the two audio-state actions ignore such
         * deliveries, leaving audio state to updateDevices and to later broadcasts.
         */
        protected final boolean initialStickyBroadcast;

        public OnBroadcastIntent(BroadcastActionEnum action, int state, boolean initialStickyBroadcast) {
            this.action = action;
            this.state = state;
            this.initialStickyBroadcast = initialStickyBroadcast;
        }

        @Override
        public void run() {
            if (m_state != State.RUNNING)
                return;
            switch (action) {
            case ADAPTER_STATE:
                switch(state) {
                case BluetoothAdapter.STATE_OFF: {
                    // Both states are captured before closeProxy resets them to UNINITIALISED, so
                    // each report sees the drop from the old state; A2DP is reported before SCO.
                    BTProfile.State scoState = m_sco.state;
                    BTProfile.State a2dpState = m_a2dp.state;
                    // Cancelled so that no SCO retry runs once the adapter is off.
                    cancelTimer(m_scoTimeoutRunnable);

                    m_sco.closeProxy(m_bluetoothAdapter);
                    m_a2dp.closeProxy(m_bluetoothAdapter);
                    m_a2dp.reportStateChange(a2dpState, m_listener);
                    m_sco.reportStateChange(scoState, m_listener);
                    break;
                }
                // Proxies are requested again only for profiles that closeProxy returned to
                // UNINITIALISED; other adapter states are ignored.
                case BluetoothAdapter.STATE_ON:
                    if (m_a2dp.state == BTProfile.State.UNINITIALISED && getProxyA2dp())
                        m_a2dp.init();
                    if (m_sco.state == BTProfile.State.UNINITIALISED && getProxySco())
                        m_sco.init();
                    break;
                default:
                    break;
                }
                break;
            case HEADSET_CONNECTION: {
                BTProfile.State prevState = m_sco.state;
                // Connecting and disconnecting values change nothing, so the report below returns
                // early.
                switch (state) {
                    case BluetoothProfile.STATE_DISCONNECTED:
                        stopSco();
                        m_sco.clearDevice();
                        break;
                    case BluetoothProfile.STATE_CONNECTED:
                        updateDevices(m_sco);
                        // A newly connected headset gets a fresh retry budget.
                        m_sco.connectionAttempts = 0;
                        break;
                }
                m_sco.reportStateChange(prevState, m_listener);
                break;
            }
            case HEADSET_AUDIO:
                if (!initialStickyBroadcast) {
                    BTProfile.State prevState = m_sco.state;
                    switch (state) {
                        case BluetoothHeadset.STATE_AUDIO_DISCONNECTED:
                            // Only a connected or disconnecting SCO drops to AVAILABLE; a
                            // CONNECTING state is kept so the pending request and its timer can
                            // still succeed or retry.
                            if (m_sco.state == BTProfile.State.CONNECTED ||
                                    m_sco.state == BTProfile.State.DISCONNECTING) {
                                m_sco.state = BTProfile.State.AVAILABLE;
                            }
                            break;
                        case BluetoothHeadset.STATE_AUDIO_CONNECTED:
                            // Audio has arrived, so the retry timer is dropped and the attempt
                            // count resets.
                            cancelTimer(m_scoTimeoutRunnable);
                            m_sco.state = BTProfile.State.CONNECTED;
                            m_sco.connectionAttempts = 0;
                            break;
                        // Connecting and unknown values return without reporting.
                        case BluetoothHeadset.STATE_AUDIO_CONNECTING:
                        default:
                            return;
                    }
                    m_sco.reportStateChange(prevState, m_listener);
                }
                break;
            case SCO_AUDIO: {
                BTProfile.State prevState = m_sco.state;
                switch (state) {
                    // Connected and connecting values are left to the headset audio broadcast,
                    // which sets CONNECTED and cancels the timer.
                    case AudioManager.SCO_AUDIO_STATE_CONNECTED:
                        return;
                    case AudioManager.SCO_AUDIO_STATE_CONNECTING:
                        return;
                    // Handled like the headset audio-disconnected case; any other value leaves the
                    // state unchanged, so the report below returns early.
                    case AudioManager.SCO_AUDIO_STATE_DISCONNECTED:
                        if (m_sco.state == BTProfile.State.CONNECTED ||
                                m_sco.state == BTProfile.State.DISCONNECTING) {
                            m_sco.state = BTProfile.State.AVAILABLE;
                        }
                        break;
                }
                m_sco.reportStateChange(prevState, m_listener);
                break;
            }
            case A2DP_CONNECTION: {
                BTProfile.State prevState = m_a2dp.state;
                switch (state) {
                    case BluetoothProfile.STATE_DISCONNECTED:
                        m_a2dp.clearDevice();
                        break;
                    case BluetoothProfile.STATE_CONNECTED:
                        updateDevices(m_a2dp);
                        break;
                }
                m_a2dp.reportStateChange(prevState, m_listener);
                break;
            }
            case A2DP_AUDIO:
                if (!initialStickyBroadcast) {
                    BTProfile.State a2dpState = m_a2dp.state;
                    BTProfile.State scoState = m_sco.state;
                    switch (state) {
                        // Marks A2DP CONNECTED from whatever state it was in.
                        case BluetoothA2dp.STATE_PLAYING:
                            m_a2dp.state = BTProfile.State.CONNECTED;
                            break;
                        case BluetoothA2dp.STATE_NOT_PLAYING:
                            // When playback stops while a SCO request is pending, SCO moves to
                            // DISCONNECTING; the SCO timer then finds it not CONNECTING and stops
                            // retrying, while startSco still accepts that state.
                            if (m_a2dp.state == BTProfile.State.CONNECTED) {
                                m_a2dp.state = BTProfile.State.AVAILABLE;
                                if (m_sco.state == BTProfile.State.CONNECTING)
                                    m_sco.state = BTProfile.State.DISCONNECTING;
                            }
                            break;
                    }
                    // A2DP is reported before SCO, so the listener sees playback end first.
                    m_a2dp.reportStateChange(a2dpState, m_listener);
                    m_sco.reportStateChange(scoState, m_listener);
                }
                break;
            default:
                throw new IllegalStateException("Unknown action");
            }
        }
    }

    /**
     * Runs on the thread the receiver was registered for, the main thread for a registerReceiver
     * call without a handler. It only reads the state extra, defaulting to off, disconnected or
     * not playing when the extra is absent, and posts the work to the helper's handler.
     */
    private class BluetoothBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Reflects the broadcast now being delivered, so it is read here and passed along with
            // the state.
            boolean isInitialStickyBroadcast = isInitialStickyBroadcast();
            boolean showReceivedIntents = App.getConfig().isShowReceivedIntents;

            TraceHelper.printTraceMethodName("action =  " + action + ". Sticky : " + isInitialStickyBroadcast);

            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF);
                post(new OnBroadcastIntent(BroadcastActionEnum.ADAPTER_STATE, state, isInitialStickyBroadcast));
            }
            else if (action.equals(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)) {
                int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE,
                        BluetoothProfile.STATE_DISCONNECTED);
                post(new OnBroadcastIntent(BroadcastActionEnum.HEADSET_CONNECTION, state, isInitialStickyBroadcast));
            }
            else if (action.equals(BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED)) {
                int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE,
                        BluetoothHeadset.STATE_AUDIO_DISCONNECTED);
                post(new OnBroadcastIntent(BroadcastActionEnum.HEADSET_AUDIO, state, isInitialStickyBroadcast));
            }
            else if (action.equals(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED)) {
                int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE,
                        BluetoothProfile.STATE_DISCONNECTED);
                post(new OnBroadcastIntent(BroadcastActionEnum.A2DP_CONNECTION, state, isInitialStickyBroadcast));
            }
            else if (action.equals(BluetoothA2dp.ACTION_PLAYING_STATE_CHANGED)) {
                int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE,
                        BluetoothA2dp.STATE_NOT_PLAYING);
                post(new OnBroadcastIntent(BroadcastActionEnum.A2DP_AUDIO, state, isInitialStickyBroadcast));
            }
            else if (action.equals(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED)) {
                int state = intent.getIntExtra(AudioManager.EXTRA_SCO_AUDIO_STATE,
                        AudioManager.SCO_AUDIO_STATE_DISCONNECTED);
                post(new OnBroadcastIntent(BroadcastActionEnum.SCO_AUDIO, state, isInitialStickyBroadcast));
            }
            else
                Log.e(TAG, "Got unknoun action " + action);
        }
    }

    public final boolean isRunning() { return m_state == State.RUNNING; }
    public boolean isScoExists() { return m_sco.isExists(); }
    public boolean isScoConnecting() { return m_sco.isConnecting(); }
    public boolean isA2dpConnected() { return m_a2dp.isConnected(); }
    public boolean isA2dpExists() { return m_a2dp.isExists(); }
    public final boolean isScoDisconnecting() { return m_sco.isDisconnecting(); }
    public boolean isScoConnected() { return m_sco.isConnected(); }
    public boolean isA2dpConnecting() { return m_a2dp.isConnecting(); }

    /**
     * Uses the later start time among the initialised profiles (SCO is skipped on the flagged
     * device); 0 means neither profile is settling. With SCO at 10000 and A2DP at 10400 the start
     * is 10400, so the result stays false until the clock passes 11400. A helper that is not
     * running counts as settled.
     */
    public final boolean profilesSettled() {
        if (m_state != State.RUNNING)
            return true;

        long start = 0;
        if (!m_scoBroken && m_sco.initialized())
            start = m_sco.startTime;
        if (m_a2dp.initialized() && start < m_a2dp.startTime)
            start = m_a2dp.startTime;

        return start == 0 ? true : start + PROFILES_SETTLE_DELAY < System.currentTimeMillis();
    }

    /**
     * True only means the request was accepted; the proxy itself arrives later through
     * BluetoothServiceListener.
     */
    private boolean getProxyA2dp() {
        if (m_bluetoothAdapter.getProfileProxy(App.getAppContext(), m_bluetoothServiceListener, BluetoothProfile.A2DP))
            return true;
        Log.e(TAG, "BluetoothAdapter.getProfileProxy(A2DP) failed");
        return false;
    }

    /**
     * SCO is never requested on the flagged device, or when AudioManager reports SCO unusable off
     * call; false leaves the profile UNINITIALISED.
     */
    private boolean getProxySco() {
        if (m_scoBroken || !m_audioManager.isBluetoothScoAvailableOffCall())
            return false;
        if (m_bluetoothAdapter.getProfileProxy(App.getAppContext(), m_bluetoothServiceListener, BluetoothProfile.HEADSET))
            return true;
        Log.e(TAG, "BluetoothAdapter.getProfileProxy(HEADSET) failed");
        return false;
    }

    /**
     * Throws if already RUNNING. Returns false with state NO_PERMISSIONS when the BLUETOOTH
     * permission is missing, or UNAVAILABLE when there is no adapter. Proxies are requested only
     * while the adapter is on; otherwise a later STATE_ON broadcast requests them. The receiver is
     * registered last.
     */
    public boolean start(Looper looper, IBluetoothEventListener listener) {
        if (m_state == State.RUNNING)
            throw new IllegalStateException("Already initialised");

        if (ContextCompat.checkSelfPermission(App.getAppContext(), Manifest.permission.BLUETOOTH) != PackageManager.PERMISSION_GRANTED) {
            if (m_state != State.NO_PERMISSIONS) {
                m_state = State.NO_PERMISSIONS;
            }
            return false;
        }

        m_bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if(m_bluetoothAdapter == null) {
            if (m_state != State.UNAVAILABLE) {
                m_state = State.UNAVAILABLE;
            }
            return false;
        }

        m_handler.set(new Handler(looper));
        m_state = State.RUNNING;
        // Set before the proxies are requested: their callbacks are posted to the looper, which
        // may run them before start returns when start runs on another thread.
        m_listener = listener;

//  Subscribe to broadcasts
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(AudioManager.ACTION_SCO_AUDIO_STATE_UPDATED);
        // Created before getProxySco and getProxyA2dp, which pass it to getProfileProxy.
        m_bluetoothServiceListener = new BluetoothServiceListener();

        if (m_bluetoothAdapter.isEnabled()) {
            if (getProxySco())
                m_sco.init();
            if (getProxyA2dp())
                m_a2dp.init();
        }

        filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        filter.addAction(BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED);
        filter.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED);
        filter.addAction(BluetoothA2dp.ACTION_PLAYING_STATE_CHANGED);

        m_broadcastReceiver = new BluetoothBroadcastReceiver();
        // The returned Intent is the latest matching sticky broadcast and is only logged; the
        // receiver also gets sticky deliveries, flagged as initial.
        Intent intent = App.getAppContext().registerReceiver(m_broadcastReceiver, filter);
        Log.i(TAG, "Intent " + (intent != null ? intent.toString() : "null"));
        return true;
    }

    /**
     * Accepted only from AVAILABLE or DISCONNECTING; returns false when no headset is known or a
     * request is already pending or connected. True means the request was sent: CONNECTED comes
     * later from the headset audio broadcast or from scoConnectTimeout.
     */
    public boolean startSco() {
        checkStartThread();
        if (m_state != State.RUNNING)
            throw new IllegalStateException("Call out of order");

        // Reset even when the call returns false; on success the increment below leaves the count
        // at 1 for this first request.
        m_sco.connectionAttempts = 0;
        switch (m_sco.state) {
        case AVAILABLE:
        case DISCONNECTING:
            m_sco.state = BTProfile.State.CONNECTING;
            m_audioManager.startBluetoothSco();
            m_audioManager.setBluetoothScoOn(true);
            m_sco.connectionAttempts++;
            startTimer(m_scoTimeoutRunnable);
            return true;
        default:
            return false;
        }
    }

    /**
     * Ignored unless RUNNING, and otherwise it must run on the looper thread. The listener is
     * cleared first, then the receiver and proxies are released, and the handler is detached and
     * emptied so queued runnables and the SCO timer never run.
     */
    public void stop() {
        if (m_state != State.RUNNING)
            return;

        Handler handler = checkStartThread();
        m_listener = null;
        App.getAppContext().unregisterReceiver(m_broadcastReceiver);
        m_broadcastReceiver = null;
        m_a2dp.closeProxy(m_bluetoothAdapter);
        m_sco.closeProxy(m_bluetoothAdapter);
        m_bluetoothServiceListener = null;
        m_handler.set(null);
        handler.removeCallbacksAndMessages(null);
        m_state = State.UNINITIALISED;
    }

    /**
     * Returns true at once when no request is pending or connected. Otherwise it cancels the timer
     * and turns SCO off: CONNECTED becomes DISCONNECTING until an audio-disconnected broadcast
     * sets AVAILABLE, while CONNECTING goes straight to AVAILABLE, and the result is
     * AudioManager's SCO-on flag. Called after stop, it throws because checkStartThread finds no
     * handler.
     */
    public boolean stopSco() {
        checkStartThread();
        if (m_state == State.RUNNING) {
            if (m_sco.state != BTProfile.State.CONNECTING &&
                    m_sco.state != BTProfile.State.CONNECTED) {
                return true;
            }

            cancelTimer(m_scoTimeoutRunnable);
            m_audioManager.setBluetoothScoOn(false);
            m_audioManager.stopBluetoothSco();
            m_sco.state = m_sco.state == BTProfile.State.CONNECTED ?
                    BTProfile.State.DISCONNECTING : BTProfile.State.AVAILABLE;
        }
        return m_audioManager.isBluetoothScoOn();
    }
}
