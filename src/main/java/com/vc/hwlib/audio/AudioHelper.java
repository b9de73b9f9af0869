/*
 * Runs all audio session control on one dedicated thread at audio priority. The IAudioManager
 * methods on the singleton mostly turn each call into a command message, with the enum ordinal as
 * the message code. The inner handler owns the working state: the chosen input and output
 * sessions, player and recorder, audio focus, echo-cancellation state and a list of timed device
 * start and stop tasks. Device-list, broadcast, focus and Bluetooth listeners feed events into
 * that same logic. Values that other threads read, such as the current sessions, engine type, mute
 * flags and ringer mode, are copied into atomic fields of the outer class. The release and
 * shutdown calls block until the handler has run them, and stopAudioManager must be the last call
 * made.
 */
package com.vc.hwlib.audio;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.preference.PreferenceManager;
import android.util.Log;
import android.util.Pair;

import com.vc.app.App;
import com.vc.data.AudioDeviceConstants;
import com.vc.data.enums.AudioEngineType;
import com.vc.data.enums.AudioInDeviceType;
import com.vc.data.enums.AudioOutDevice;
import com.vc.data.enums.HeadsetType;
import com.vc.data.struct.AudioTask;
import com.vc.hwlib.bluetooth.BluetoothDeviceInfo;
import com.vc.hwlib.bluetooth.BluetoothHelper;
import com.vc.intent.EventAudioOutChanged;
import com.vc.interfaces.IAudioManager;
import com.vc.interfaces.IPreferenceHolder;
import com.vc.jnilib.SendStatesToJniHelper;
import com.vc.utils.ConfigurationHelper;
import com.vc.utils.log.TraceHelper;
import com.vc.videochat.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Mutating calls only post a command and return, so callers never touch handler-owned state
 * directly. The getters read the atomic copies, which can lag behind commands that are still
 * queued.
 */
public class AudioHelper implements IAudioManager {

    private final static String TAG = "AudioHelper";
    private static final boolean PRINT_LOG = false;
    /**
     * Copy of the handler's engine type, written only by updateEngineList on the handler thread.
     * It starts at opensl, which is the same value the handler starts with, so both agree before
     * the first initNativeAudio.
     */
    private final AtomicReference<AudioEngineType> m_engineType = new AtomicReference<>(AudioEngineType.opensl);
    /**
     * Written by setEchoMode: it becomes the probed built-in canceller availability, or false when
     * the echo preference is 2.
     */
    private final AtomicBoolean mBuiltInEchoCancelHolder = new AtomicBoolean(false);
    /**
     * Updated by the broadcast listener. Until the first ringer broadcast arrives it reports
     * RINGER_MODE_NORMAL, so defineIfSilentModeSetting returns false.
     */
    private final AtomicInteger mRingerModeHolder = new AtomicInteger(AudioManager.RINGER_MODE_NORMAL);
    private final HandlerThread mAudioManagerHandlerThread;
    private AudioManagerHandler mAudioManagerHandler;
    /**
     * Cross-thread copies of the handler's own m_sInput and m_sOutput. They are written only
     * through the handler's set and clear session helpers, which update both places at once.
     */
    private AtomicReference<AudioSession> m_sInput = new AtomicReference<>(null);
    private AtomicReference<AudioSession> m_sOutput = new AtomicReference<>(null);
    /**
     * Guarded by synchronizing on the list itself. Add and remove run on the caller's thread, and
     * the notify loops run on the handler thread under the same lock.
     */
    private List<IDeviceListObserver> m_devlistListeners = new ArrayList<>();
    /**
     * Flipped on the caller's thread. The handler reads the flag when a player or recorder is
     * created, so a mute set before creation still takes effect.
     */
    private final AtomicBoolean m_playerMuted = new AtomicBoolean(false);
    private final AtomicBoolean m_recorderMuted = new AtomicBoolean(false);


    private AudioHelper() {
        // The thread must be started before its looper is requested, otherwise getLooper has no
        // looper to return.
        mAudioManagerHandlerThread = new HandlerThread("AudioManager", Process.THREAD_PRIORITY_AUDIO);
        mAudioManagerHandlerThread.start();
        // Handler construction runs on the thread that calls getInstance, so the device list fill
        // in the handler constructor also runs there.
        mAudioManagerHandler = new AudioManagerHandler(mAudioManagerHandlerThread.getLooper());
    }

    /**
     * Builds a new canceller manager on each call. The handler calls this only the first time an
     * echo mode is set, while its stored preference is still -1.
     */
    private static boolean isHaveBuiltInEchoCancellation() {
        return EchoCancelerManager.create().isUsable();
    }

    /**
     * Lazy-holder idiom: the JVM initializes SingletonHolder once, on first access, so concurrent
     * first calls still create exactly one instance and one thread.
     */
    public static AudioHelper getInstance() {
        return SingletonHolder.HOLDER_INSTANCE;
    }

    public AudioDevicesManager getAudioDevicesManager() {
        return mAudioManagerHandler.adm;
    }

    @Override
    public void startAudioSession() {
        mAudioManagerHandler.sendCommand(AudioManagerCommand.START_AUDIO_SESSION);
    }

    /**
     * This waits for the handler to stop the session, Bluetooth and the broadcast receiver, then
     * drops queued work. Afterwards the handler field is null, so no other command may be sent.
     */
    public void stopAudioManager() {
        mAudioManagerHandler.sendCommandWait(AudioManagerCommand.STOP_AUDIO_MANAGER);
        mAudioManagerHandler.removeCallbacksAndMessages(null);
        // quit stops the looper without running what is left in its queue, so anything still
        // queued for other handlers on this looper is discarded.
        mAudioManagerHandlerThread.quit();
        mAudioManagerHandler = null;
    }

    @Override
    public void stopAudioSession() {
        mAudioManagerHandler.sendCommand(AudioManagerCommand.STOP_AUDIO_SESSION);
    }

    @Override
    public void reqReinitNativeAudio() {
        mAudioManagerHandler.sendCommand(AudioManagerCommand.REQ_REINIT);
    }

    @Override
    public void requestPlayer(int frequency) {
        // The frequency travels as arg1. REQ_PLAYER first starts the session if it is idle, so the
        // player object exists before the request is recorded.
        mAudioManagerHandler.sendCommand(AudioManagerCommand.REQ_PLAYER, frequency);
    }

    @Override
    public void requestRecorder(int frequency) {
        mAudioManagerHandler.sendCommand(AudioManagerCommand.REQ_RECORDER, frequency);
    }

    @Override
    public void setEchoCancellerMode(int echoMode) {
        mAudioManagerHandler.sendCommand(AudioManagerCommand.SET_ECHO_MODE, echoMode);
    }

    @Override
    public void setEchoOffset(int echoOffset) {
        mAudioManagerHandler.sendCommand(AudioManagerCommand.SET_ECHO_OFFSET, echoOffset);
    }

    @Override
    public void hardwareAudioRenderAcquire() {
        // Marks the source (playback) direction as required on the handler, which then requests a
        // player start and runs the first-session checks.
        mAudioManagerHandler.sendCommand(AudioManagerCommand.NATIVE_AUDIO_SOURCE_CREATED);
    }

    @Override
    public void hardwareAudioRenderReleaseSync() {
        // Blocks until the handler has processed the release, so on return the output session tied
        // to the source is already torn down, unless an input paired with the output keeps it
        // alive.
        mAudioManagerHandler.sendCommandWait(AudioManagerCommand.NATIVE_AUDIO_SOURCE_RELEASED);
    }

    @Override
    public void hardwareAudioCaptureAcquire() {
        mAudioManagerHandler.sendCommand(AudioManagerCommand.NATIVE_AUDIO_DESTINATION_CREATED);
    }

    @Override
    public void hardwareAudioCaptureReleaseSync() {
        mAudioManagerHandler.sendCommandWait(AudioManagerCommand.NATIVE_AUDIO_DESTINATION_RELEASED);
    }

    @Override
    public boolean getMuteState(boolean playerSide) {
        return playerSide ? m_playerMuted.get() : m_recorderMuted.get();
    }

    @Override
    public void mutePlayer(boolean mute) {
        // compareAndSet succeeds only when the flag actually changes, so repeated calls with the
        // same value post nothing. arg1 1 selects the player side, and the handler reads the
        // flag's current value, not the value at posting time.
        if (m_playerMuted.compareAndSet(!mute, mute)) {
            mAudioManagerHandler.sendCommand(AudioManagerCommand.MUTE_STATE, 1);
        }
    }

    @Override
    public void muteRecorder(boolean mute) {
        // Same change-only rule as mutePlayer; arg1 0 makes the handler apply the recorder flag.
        if (m_recorderMuted.compareAndSet(!mute, mute)) {
            mAudioManagerHandler.sendCommand(AudioManagerCommand.MUTE_STATE, 0);
        }
    }

    @Override
    public void switchAudioIn(int dev_id) {
        // Input routing by device id is refused below API level M, and the exception is raised on
        // the caller's thread before anything is queued.
        if (Build.VERSION_CODES.M > Build.VERSION.SDK_INT) {
            throw new IllegalStateException("Can't switch input audio dev before api " + Build.VERSION_CODES.M);
        }
        mAudioManagerHandler.sendCommand(AudioManagerCommand.SWITCH_AUDIO_IN_DEVICE, dev_id);
    }

    @Override
    public void switchAudioOut(int dev_id) {
        mAudioManagerHandler.sendCommand(AudioManagerCommand.SWITCH_AUDIO_OUT_DEVICE, dev_id);
    }

    @Override
    public void releaseAudioTask() {
        mAudioManagerHandler.sendCommand(AudioManagerCommand.RELEASE_AUDIO_TASK);
    }

    @Override
    public void runAudioTask(AudioTask task) {
        mAudioManagerHandler.sendCommand(AudioManagerCommand.RUN_AUDIO_TASK, task);
    }

    @Override
    public void setFaceProximity(boolean is_under_face) {
        // The boolean travels as arg1, 1 for under the face and 0 otherwise, because messages
        // carry ints.
        mAudioManagerHandler.sendCommand(AudioManagerCommand.UPDATE_FACE_PROXIMITY_STRATEGY, is_under_face ? 1 : 0);
    }

    @Override
    public boolean isBuiltInEchoCancellation() {
        return mBuiltInEchoCancelHolder.get();
    }

    @Override
    public int getRingerMode() {
        return mRingerModeHolder.get();
    }

    @Override
    public boolean isAudioHeadSetPresents() {
        // Queries the device manager directly on the calling thread rather than through the
        // command queue.
        return mAudioManagerHandler.adm.isHeadsetPresent();
    }

    @Override
    public AudioDeviceDescriptor getCurrentDevice(int direction) {
        // Direction 0 is input and 1 is output; any other value throws. A missing session or one
        // that is not usable yields null.
        AudioSession ses;
        switch (direction) {
            case 0:
                ses = m_sInput.get();
                break;
            case 1:
                ses = m_sOutput.get();
                break;
            default:
                throw new IllegalStateException("Direction " + direction);
        }
        return ses != null && ses.isUsable() ? ses.device() : null;
    }

    @Override
    public AudioDeviceDescriptor getDeviceByUuid(String uuid) {
        // initDevicesList runs first, on the calling thread, and then the lookup is done against
        // the resulting list.
        mAudioManagerHandler.adm.initDevicesList();
        return mAudioManagerHandler.adm.getDeviceByUuid(uuid);
    }

    @Override
    public List<AudioDeviceDescriptor> getAudioDevicesList(int side) {
        mAudioManagerHandler.adm.initDevicesList();
        return mAudioManagerHandler.adm.getDevicesList(side);
    }

    @Override
    public AudioEngineType getEngineType() {
        return m_engineType.get();
    }

    @Override
    public void addDevListListener(IDeviceListObserver aListener) {
        synchronized (m_devlistListeners) {
            // Any entry that is the same object is removed before appending. A listener added
            // twice therefore appears once, and moves to the end of the notification order.
            Iterator<IDeviceListObserver> it = m_devlistListeners.iterator();
            while (it.hasNext()) {
                if (it.next() == aListener) {
                    it.remove();
                }
            }
            m_devlistListeners.add(aListener);
        }
    }

    @Override
    public void removeDevListListener(IDeviceListObserver aListener) {
        synchronized (m_devlistListeners) {
            Iterator<IDeviceListObserver> it = m_devlistListeners.iterator();
            while (it.hasNext()) {
                if (it.next() == aListener) {
                    it.remove();
                }
            }
        }
    }

    @Override
    public int getOutputStream() {
        AudioSession ses = m_sOutput.get();
        // Integer.MIN_VALUE means there is no output session; it is the same sentinel the handler
        // uses before the first stream change.
        return ses != null ? ses.getStream() : Integer.MIN_VALUE;
    }

    @Override
    public boolean defineIfSilentModeSetting() {
        return getRingerMode() == AudioManager.RINGER_MODE_SILENT;
    }

    /**
     * Returns System.nanoTime() in milliseconds.
     */
    public static long getTimeMs() {
        // Convert from nanoseconds to milliseconds, rounding to the nearest value.
        long nowNs = System.nanoTime();
        // Java integer division truncates toward zero, so half a millisecond is added, or
        // subtracted for the negative values nanoTime may return, to round to nearest. For example
        // 1,500,000 ns gives 2,000,000 / 1,000,000 = 2 ms, 1,499,999 ns gives 1 ms, and -1,500,000
        // ns gives -2 ms.
        if (nowNs < 0) {
            return (nowNs - 500000) / 1000000;
        } else {
            return (nowNs + 500000) / 1000000;
        }
    }

    /**************************************************************************************************/
    /*                                                                                                */
    /*                                      Audio manager commands                                    */
    /*                                                                                                */
    /**************************************************************************************************/
    private enum AudioManagerCommand {
        /**
         * The ordinal is the Message.what code, and handleMessage maps it back with values().
         * Runnables posted to the handler, such as the Bluetooth start, go to their callback and
         * never reach handleMessage.
         */
        NATIVE_AUDIO_SOURCE_CREATED, NATIVE_AUDIO_SOURCE_RELEASED, NATIVE_AUDIO_DESTINATION_CREATED, NATIVE_AUDIO_DESTINATION_RELEASED,
        UPDATE_FACE_PROXIMITY_STRATEGY, SWITCH_AUDIO_IN_DEVICE, SWITCH_AUDIO_OUT_DEVICE, ADD_AUDIO_DEVICE, REMOVE_AUDIO_DEVICE,
        RELEASE_AUDIO_TASK, RUN_AUDIO_TASK, START_AUDIO_SESSION, STOP_AUDIO_SESSION, REQ_REINIT, REQ_PLAYER, REQ_RECORDER,
        NOTIFY_DEVLIST_CHANGED, NOTIFY_ACTIVE_DEV_CHANGED, AUDIOFOCUS_CHANGE, SET_ECHO_MODE, SET_ECHO_OFFSET, MUTE_STATE, STOP_AUDIO_MANAGER
    }

    /**
     * IDLE means no session. STARTING lasts from startAudioSession until checkFirstSession finds
     * the Bluetooth profiles settled. RUNNING lasts from then until stopAudioSession.
     */
    private enum SessState {IDLE, STARTING, RUNNING}

    /**
     * Holder class whose static initializer creates the singleton on first use.
     */
    private static class SingletonHolder {
        public final static AudioHelper HOLDER_INSTANCE = new AudioHelper();
    }

    /**************************************************************************************************/
    /*                                                                                                */
    /*                                  Main Audio Manager methods                                    */
    /*                                                                                                */
    /**************************************************************************************************/
    private final class AudioManagerHandler extends Handler {
        // bits of m_requiredDirections
        private static final int HAS_AUDIO_DESTINATION = 1;
        /**
         * HAS_AUDIO_DESTINATION is set by NATIVE_AUDIO_DESTINATION_CREATED and HAS_AUDIO_SOURCE by
         * NATIVE_AUDIO_SOURCE_CREATED. Each bit guards its request so it is handled once. The
         * source bit is cleared on its release, and the whole mask on stopAudioChannels and
         * stopAudioSession.
         */
        private static final int HAS_AUDIO_SOURCE = 2;
        private static final boolean sPrintLogs = true;
        /**
         * Plays an AudioTask only while the session is IDLE. It is released by RELEASE_AUDIO_TASK
         * and whenever a session starts.
         */
        private final RingtonePlayer mRingtonePlayer = new RingtonePlayer();
        private final AudioFocus.IFocusChangeListener mAfChangeListener = new OnCallAudioFocusChangeListener();
        private final AudioBroadcastListener m_audioIntentListener = new AudioBroadcastListener();
        private final AudioDevicesManager.IDevicesListEventListener m_devListEventListener = new DevicesListEventListener();
        private final BluetoothHelper.IBluetoothEventListener m_bluetoothEventListener = new BluetoothEventListener();
        private int m_requiredDirections = 0;    // bitmask of audio directions which are required to be running
        private AudioFocus m_focusControl = null;
        private AudioBroadcastReceiver m_audioBcastReceiver = null;
        /**
         * -1 means no echo mode has been applied yet. A value of 2 forces echo cancellation off, 1
         * forces it to be required, and any other value lets the sessions' params decide.
         */
        private int m_EcmPreference = -1;
        private int m_echoOffset = 0;
        private boolean m_faceProximity = false;
        /**
         * Set when quiet speaker becomes the running output through an explicit switch or a start
         * task. While set, leaving the face does not switch back to the speakerphone.
         */
        private boolean m_quietSpeakerEnabledManually = false;
        private boolean m_javaEchoCancellerAvailable = false;
        private AudioSettings.EcmState m_ecmState = AudioSettings.EcmState.ECM_OFF;
        private AudioEngineType m_engineType = AudioEngineType.opensl;
        /**
         * True at creation and after REQ_REINIT. The next startAudioSession clears it and runs
         * initNativeAudio once.
         */
        private boolean m_reinitNativeAudio = true;

        private SessState m_sessionActive = SessState.IDLE;
        /**
         * False in Android TV mode. It disables best-device switching and the rule that marks
         * devices not usable in a phone as not ready.
         */
        private final boolean m_autoSwitchBestDevice = !ConfigurationHelper.isAndroidTvMode(App.getAppContext());
        private final BluetoothHelper m_bluetoothControl;
        /**
         * These shadow the outer class's atomic fields of the same names: inside the handler,
         * plain m_sInput and m_sOutput mean these, and the atomics are reached through
         * AudioHelper.this.
         */
        private AudioSession m_sInput = null;
        private AudioSession m_sOutput = null;

        private AudioPlayer m_player = null;
        private AudioRecorder m_recorder = null;
        private AudioDevicesManager.BetterDevice m_bestInDev;
        private AudioDevicesManager.BetterDevice m_bestOutDev;
        /**
         * Last stream reported through EventAudioOutChanged, so only a real change posts a new
         * event.
         */
        private int m_currOutputStream = Integer.MIN_VALUE;
        /**
         * Dirty flag set whenever sessions, device lists or the echo state change.
         * checkSendHardwareStates sends the state to the native layer and clears it.
         */
        private boolean m_sendStates = false;
        private AudioManager mAudioManager = (AudioManager) App.getAppContext().getSystemService(Context.AUDIO_SERVICE);
        /**
         * Field initializers run in textual order before the constructor body, so mAudioManager
         * and m_devListEventListener already exist when the device manager is created here.
         */
        private final AudioDevicesManager adm = AudioDevicesManager.create(mAudioManager, this, m_devListEventListener, m_autoSwitchBestDevice);

        private final AudioTasksListInt m_taskList;

        /**
         * This runs on the thread that first calls getInstance(), not on the handler thread. The
         * device list is filled here. Bluetooth monitoring is started first on the handler thread,
         * before any command, as every later Bluetooth call is: the profile callbacks it posts
         * there then find their profiles initialised.
         */
        public AudioManagerHandler(Looper looper) {
            super(looper);
            adm.initDevicesList();
            // The task list is built after super(looper), so it can take this handler's looper,
            // and its callbacks run on the same thread as the commands.
            m_taskList = new AudioTasksListInt();
            m_bluetoothControl = new BluetoothHelper(mAudioManager);
            // Best-device trackers for input (0) and output (1), consulted and cleared by
            // checkSwitchDevices.
            m_bestInDev = adm.new BetterDevice(0);
            m_bestOutDev = adm.new BetterDevice(1);
            post(() -> m_bluetoothControl.start(looper, m_bluetoothEventListener));
        }

        protected boolean sendCommand(AudioManagerCommand what) {
            return sendMessage(obtainMessage(what.ordinal()));
        }

        protected boolean sendCommand(AudioManagerCommand cmd, int value) {
            return sendMessage(obtainMessage(cmd.ordinal(), value, 0));
        }

        protected boolean sendCommand(AudioManagerCommand cmd, Object obj) {
            return sendMessage(obtainMessage(cmd.ordinal(), obj));
        }

        /**
         * The two ints go out as arg1 and arg2; callers use arg1 for the side or value and arg2 as
         * an extra flag.
         */
        protected boolean sendCommand(AudioManagerCommand cmd, int queue, int extra, Object obj) {
            return sendMessage(obtainMessage(cmd.ordinal(), queue, extra, obj));
        }

        protected boolean sendCommandDelay(AudioManagerCommand what, long delayMillis) {
            return sendCommandDelay(what.ordinal(), delayMillis);
        }

        private boolean sendCommandDelay(int what, long delayMillis) {
            Message msg = obtainMessage(what);
            // A delay of zero or less sends the message at once instead of scheduling it.
            return delayMillis > 0 ? sendMessageDelayed(msg, delayMillis) : sendMessage(msg);
        }

        /**
         * The AtomicBoolean is both the completion flag and the monitor. The handler sets it and
         * notifies under the same lock. This must not be called on the handler thread, because the
         * waited message could then never run.
         */
        protected boolean sendCommandWait(AudioManagerCommand cmd) {
            AtomicBoolean notify = new AtomicBoolean(false);
            final Message msg = obtainMessage(cmd.ordinal(), notify);
            if (sendMessage(msg)) {
                synchronized (notify) {
                    try {
                        // Checking the flag before waiting covers a handler that finished before
                        // this thread took the lock, so that wake-up is not lost.
                        if (!notify.get()) {
                            notify.wait();
                        }
                        return true;
                    } catch (InterruptedException e) {
                        Log.e(TAG, "Interrupted cmd " + msg.arg1);
                    }
                }
            }
            return false;
        }

        private void removeCommands(AudioManagerCommand cmd) {
            removeMessages(cmd.ordinal());
        }

        private void log(String msg) {
            Log.i("AudioHelper" + "_DEBUG", msg);
        }


        @Override
        public void handleMessage(Message msg) {
            // Maps the message code back to its command.
            AudioManagerCommand cmd = AudioManagerCommand.values()[msg.what];
            if (sPrintLogs) TraceHelper.print("command = " + cmd);
            // Only the three commands sent through sendCommandWait set notify, and for them
            // msg.obj is the waiter's AtomicBoolean. Posting one of them through a plain
            // sendCommand would leave obj without that flag.
            boolean notify = false;
            switch (cmd) {
                case NATIVE_AUDIO_DESTINATION_CREATED:
                    requestStartRecorder();
                    break;

                case NATIVE_AUDIO_SOURCE_CREATED:
                    requestStartPlayer();
                    break;

                case NATIVE_AUDIO_DESTINATION_RELEASED:
                    // Tears down both directions but keeps the player and recorder requests, so
                    // they can be rebuilt later.
                    if (m_sessionActive != SessState.IDLE) {
                        stopAudioChannels();
                    }
                    notify = true;
                    break;

                case NATIVE_AUDIO_SOURCE_RELEASED:
                    if (m_sessionActive != SessState.IDLE) {
                        // The playback requirement is dropped only when the input is not paired
                        // with the output. A paired input needs the output to stay, so in that
                        // case nothing changes.
                        if ((m_requiredDirections & HAS_AUDIO_SOURCE) != 0 && !inputComplementary()) {
                            m_requiredDirections &= ~(HAS_AUDIO_SOURCE);
                            if (m_player.isExists()) {
                                destroyOutputSession(true);
                            }
                            m_player.clearRequests();
                        }
                    }
                    notify = true;
                    break;

                case UPDATE_FACE_PROXIMITY_STRATEGY: {
                    final boolean is_under_face = msg.arg1 != 0;
                    updateFaceProximityStrategy(is_under_face);
                }
                break;

                case SWITCH_AUDIO_IN_DEVICE: {
                    final int dev_id = msg.arg1;
                    switchAudioIn(dev_id);
                }
                break;

                case SWITCH_AUDIO_OUT_DEVICE: {
                    final int dev_id = msg.arg1;
                    switchAudioOut(dev_id);
                }
                break;

                case ADD_AUDIO_DEVICE: {
                    boolean out_dev_added = false;
                    boolean inp_dev_added = false;
                    // arg1 1 means the output side and anything else the input side. The wired
                    // listener sends 1 even for a headset that has both halves.
                    if (msg.arg1 == 1) {
                        final AudioDeviceDescriptor dev = (AudioDeviceDescriptor) msg.obj;
                        out_dev_added = addOutputDevice(dev);
                    } else {
                        final AudioDeviceDescriptor dev = (AudioDeviceDescriptor) msg.obj;
                        inp_dev_added = addInputDevice(dev);
                    }
                    if (inp_dev_added || out_dev_added) {
                        checkSwitchDevices();
                    }
                }
                break;

                case REMOVE_AUDIO_DEVICE: {
                    boolean out_dev_changed = false;
                    boolean inp_dev_changed = false;
                    // The payload type depends on the side: AudioOutDevice when arg1 is 1,
                    // AudioInDeviceType otherwise.
                    if (msg.arg1 == 1) {
                        final AudioOutDevice dev = (AudioOutDevice) msg.obj;
                        out_dev_changed = removeOutputDevice(dev);
                    } else {
                        final AudioInDeviceType dev = (AudioInDeviceType) msg.obj;
                        inp_dev_changed = removeInputDevice(dev);
                    }
                    if (inp_dev_changed || out_dev_changed) {
                        checkSwitchDevices();
                    }
                }
                break;

                case RELEASE_AUDIO_TASK:
                    mRingtonePlayer.release();
                    break;
                case RUN_AUDIO_TASK:
                    // A ringtone task is ignored while a call session is starting or running.
                    if (m_sessionActive == SessState.IDLE) {
                        final AudioTask task = (AudioTask) msg.obj;
                        mRingtonePlayer.play(task);
                    }
                    break;
                case START_AUDIO_SESSION:
                    startAudioSession();
                    break;

                case STOP_AUDIO_SESSION:
                    stopAudioSession();
                    break;

                case REQ_REINIT:
                    m_reinitNativeAudio = true;
                    break;

                case REQ_PLAYER:
                    // Starting the session first makes sure m_player exists before the request is
                    // stored; the start does nothing unless the session is IDLE.
                    startAudioSession();
                    requestPlayer(msg.arg1);
                    break;

                case REQ_RECORDER:
                    startAudioSession();
                    requestRecorder(msg.arg1);
                    break;


                case NOTIFY_DEVLIST_CHANGED:
                    // Observers are called from the queue, so they run after the command that
                    // produced the change has finished.
                    notifyDevlistChanged(msg.arg1, (AudioDeviceDescriptor) msg.obj);
                    break;

                case NOTIFY_ACTIVE_DEV_CHANGED:
                    notifyActiveDevChanged(msg.arg1, (AudioDeviceDescriptor) msg.obj, msg.arg2 > 0);
                    break;

                case AUDIOFOCUS_CHANGE:
                    processAudioFocusChange(msg.arg1);
                    break;

                case STOP_AUDIO_MANAGER:
                    stopAudioManager();
                    notify = true;
                    break;

                case SET_ECHO_MODE:
                    setEchoMode(msg.arg1);
                    break;

                case SET_ECHO_OFFSET:
                    setEchoOffsetInt(msg.arg1);
                    break;

                case MUTE_STATE:
                    updateMuteState(msg.arg1 > 0);
                    break;

                default:

                    break;
            }
            // Wakes the thread blocked in sendCommandWait once the command's effects are complete.
            if (notify) {
                AtomicBoolean evt = (AtomicBoolean) msg.obj;
                synchronized (evt) {
                    evt.set(true);
                    evt.notify();
                }
            }
        }

        private boolean isUsableIn(final AudioDeviceDescriptor dev) {
            return dev != null && !dev.getInParams().isInvalid();
        }

        private boolean isUsableOut(final AudioDeviceDescriptor dev) {
            return dev != null && !dev.getOutParams().isInvalid();
        }

        private boolean inDevExists() {
            // A session counts as existing only while its params are not invalidated, so an
            // invalidated device makes these checks false even though the field is still set.
            return m_sInput != null && !m_sInput.getParams().isInvalid();
        }

        private boolean outDevExists() {
            return m_sOutput != null && !m_sOutput.getParams().isInvalid();
        }

        private boolean checkInputDevice(final AudioSession sInp) {
            // Refuses sessions whose device type is not an input type before any rate probing.
            if (!AudioDeviceConstants.isInput(sInp.device().getTypeIn().toInt())) return false;
            boolean result;
            final AudioConfig cfg = AudioConfig.getInstance();
            final boolean lowLatency = cfg.getSystemLowLatency();
            final int init_sampleRate = sInp.isUsable() ? sInp.getParams().sampleRate : -1;
            boolean bluetoothHeadset = sInp.device().getTypeIn() == AudioInDeviceType.BLUETOOTH_HEADSET;

            if (bluetoothHeadset) {
                // The Bluetooth headset input is tried only at 8000 Hz. If the session already has
                // that rate, no new probe runs.
                result = (8000 == init_sampleRate) || AudioRecorderJava.checkAndSetParams(sInp, 8000);
                if (!result) {
                    Log.w(TAG, "Input SCO device check fail for freq 8000");
                }
                return result;
            }
            // In low-latency mode the input first tries the checked output device's rate, then the
            // system output rate, so both directions can share a rate.
            if (lowLatency) {
                int out_sampleRate = -1;
                if (m_sOutput != null && m_sOutput.device().getOutParams().isChecked()) {
                    out_sampleRate = m_sOutput.device().getOutParams().sampleRate;
                }
                // Without a checked output rate, out_sampleRate stays -1 and this stage fails
                // straight away.
                result = out_sampleRate > 0 ? ((init_sampleRate == out_sampleRate) || AudioRecorderJava.checkAndSetParams(sInp, out_sampleRate)) : false;

                // The system rate is tried only when it is known and differs from the output rate
                // that was just tried.
                if (!result) {
                    final int system_sample_rate = cfg.getSystemOutputSampleRate();
                    if (system_sample_rate > 0 && system_sample_rate != out_sampleRate) {
                        result = (init_sampleRate == system_sample_rate) || AudioRecorderJava.checkAndSetParams(sInp, system_sample_rate);
                    }
                }
                // The early return happens only when probing actually changed the rate. For
                // example, a starting rate of -1 set to 48000 returns true here, but a session
                // already at 48000 goes on to the generic probe below.
                if (result && init_sampleRate != sInp.getParams().sampleRate) return true;
            }

            // Generic probe with no preferred rate (-1), used when low latency is off or did not
            // change the rate.
            result = AudioRecorderJava.checkAndSetParams(sInp, -1);
            if (!result) {
                Log.e(TAG, "Input device check fail " + sInp);
            }
            return result;
        }

        private boolean checkOutputDevice(final AudioSession sOut) {
            final AudioConfig cfg = AudioConfig.getInstance();
            boolean bluetoothHeadset = sOut.device().getTypeOut() == AudioOutDevice.BLUETOOTH_HEADSET;
            final int init_sampleRate = sOut.isUsable() ? sOut.getParams().sampleRate : -1;
            boolean result;

            if (bluetoothHeadset) {
                // The Bluetooth headset output is fixed at 8000 Hz, the same single rate used for
                // its input half.
                result = (8000 == init_sampleRate) || AudioPlayerJava.setParams(sOut, 8000, -1);
                if (!result) {
                    Log.w(TAG, "Check output SCO device fail with freq 8000");
                }
                return result;
            }

            final boolean lowLatency = cfg.getSystemLowLatency();
            // Only on API N and later without low latency is a free probe with -1, -1 allowed. The
            // listed device types skip that probe and go to the fixed-parameter path below.
            if (!lowLatency && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                switch (sOut.device().getTypeOut()) {
                    case BLUETOOTH_HEADSET:
                    case BLUETOOTH_HEADPHONES:
                    case QUIET_SPEAKER:
                    case SPEAKERPHONE:
                    case WIRED_HEADPHONES:
                    case WIRED_HEADSET:
                        result = false;
                        break;
                    default:
                        result = AudioPlayerJava.checkAndSetParams(sOut, -1, -1);
                        break;
                }
            } else {
                result = false;
            }
            // Fallback: system output rate and frames per buffer, with the player's initial rate
            // used when the system rate is unknown.
            if (!result) {
                int samplerate = cfg.getSystemOutputSampleRate();
                int framesPerBuffer = cfg.getSystemOutputFramesPerBuffer();
                if (samplerate <= 0) {
                    samplerate = m_player.getInitialSamplerate();
                }
                // setParams runs if either value is known. For example, a system rate of 0, 256
                // frames and a player initial rate of 16000 call setParams with 16000 and 256.
                if (samplerate > 0 || framesPerBuffer > 0) {
                    result = (init_sampleRate == samplerate) || AudioPlayerJava.setParams(sOut, samplerate, framesPerBuffer);
                }
            }
            return result;
        }

        private void updateEchoCancellationMode() {
            final boolean haveInput = inDevExists();
            final boolean haveOutput = outDevExists();

            final AudioSettings.EcmState prev_state = m_ecmState;
            // Preference 2 forces echo cancellation off whatever the devices need.
            if (2 == m_EcmPreference) {
                m_ecmState = AudioSettings.EcmState.ECM_OFF;
            } else {
                // Cancellation is required if the preference is 1, or if no existing direction has
                // params saying it is not required. For example, with preference 0 and an input
                // whose echoCancelRequired is false, it is not required and the state becomes
                // ECM_OFF.
                final boolean fEcmRequired = 1 == m_EcmPreference
                        || !((haveInput && !m_sInput.getParams().echoCancelRequired) || (haveOutput && !m_sOutput.getParams().echoCancelRequired));
                if (!fEcmRequired) {
                    m_ecmState = AudioSettings.EcmState.ECM_OFF;
                } else if (haveOutput && !m_sOutput.getEngineType().isNative() && haveInput && !m_sInput.getEngineType().isNative()) {
                    // Both directions on Java engines: depends on the built-in echo canceller
                    m_ecmState = m_javaEchoCancellerAvailable ? AudioSettings.EcmState.ECM_ON : AudioSettings.EcmState.ECM_OFF;
                } else {
                    m_ecmState = AudioSettings.EcmState.ECM_ON;
                }
            }
            // Only a real state change marks the hardware state for sending.
            if (prev_state != m_ecmState) {
                m_sendStates = true;
            }
        }

        private void setEchoMode(int echoMode) {
            if (m_EcmPreference != echoMode) {
                // The built-in canceller is probed only on the very first call, while the
                // preference is still -1; later calls reuse the result.
                if (m_EcmPreference < 0)
                    m_javaEchoCancellerAvailable = isHaveBuiltInEchoCancellation();
                m_EcmPreference = echoMode;
                final AudioSettings.EcmState prev_state = m_ecmState;
                // The outer copy reports the built-in canceller only when cancellation is not
                // forced off.
                if (2 != m_EcmPreference) AudioHelper.this.mBuiltInEchoCancelHolder.set(m_javaEchoCancellerAvailable);
                else
                    AudioHelper.this.mBuiltInEchoCancelHolder.set(false);
                updateEchoCancellationMode();
                // Pushed only during a session and only on change; notifyEcmState also needs both
                // streams running.
                if ((m_sessionActive != SessState.IDLE) && (prev_state != m_ecmState)) {
                    notifyEcmState();
                }
            }
        }

        private void setEchoOffsetInt(int echoOffset) {
            if (m_echoOffset != echoOffset) {
                m_echoOffset = echoOffset;
                // Outside a session the offset is only stored, and startAudioSession passes it to
                // the native layer later.
                if (m_sessionActive != SessState.IDLE) {
                    App.getManagers().getAppLogic().getJniManager().AudioEchoTune(m_echoOffset);
                }
            }
        }

        private final String getSavedDeviceUUID(int direction) {
            final int resourceId;
            switch (direction) {
                case 1:
                    resourceId = R.string.pr_list_available_speakers_list;
                    break;
                case 0:
                    resourceId = R.string.pr_list_available_microphone_list;
                    break;
                default:
                    return null;
            }
            String result = PreferenceManager.getDefaultSharedPreferences(App.getAppContext())
                    .getString(App.getAppContext().getResources().getString(resourceId), null);
            // An empty saved string counts as no saved device, the same as a missing preference.
            if (result == null || result.isEmpty()) {
                result = null;
            }
            return result;
        }

        private AudioDeviceDescriptor getSavedDevice(int direction) {
            final int resourceId;
            switch (direction) {
                case 1:
                    resourceId = R.string.pr_list_available_speakers_list;
                    break;
                case 0:
                    resourceId = R.string.pr_list_available_microphone_list;
                    break;
                default:
                    return null;
            }
            String result = PreferenceManager.getDefaultSharedPreferences(App.getAppContext())
                    .getString(App.getAppContext().getResources().getString(resourceId), "");
            if (result == null || result.isEmpty()) return null;
            AudioDeviceDescriptor dev = adm.getDeviceByUuid(result);
            // The saved device must also match the requested direction, otherwise null is
            // returned.
            if (null != dev && ((0 == direction && dev.isInput()) || (1 == direction && dev.isOutput())))
                return dev;
            return null;
        }

        /**
         * Session will be marked as not existed SessState.IDLE
         */
        private final void clearInputSession() {
            // Updates both the handler field and the outer copy. Callers set m_sendStates
            // themselves when needed.
            if (m_sInput != null) {
                m_sInput = null;
                AudioHelper.this.m_sInput.set(null);
            }
        }

        /**
         * Session will be marked as not existed SessState.IDLE
         */
        private final void clearOutputSession() {
            if (m_sOutput != null) {
                m_sOutput = null;
                AudioHelper.this.m_sOutput.set(null);
            }
        }

        /**
         * @param input will be used. Must be not null
         */
        private void setInputSession(AudioSession input) {
            if (input == null) throw new IllegalStateException("Null input session");
            // Comparison by identity, so passing the current session again does nothing and does
            // not mark states for sending.
            if (m_sInput != input) {
                m_sInput = input;
                AudioHelper.this.m_sInput.set(input);
                m_sendStates = true;
                updateEchoCancellationMode();
            }
        }

        /**
         * @param output will be used. Must be not null
         */
        private final void setOutputSession(AudioSession output) {
            if (output == null) throw new IllegalStateException("Null output session");
            if (m_sOutput != output) {
                m_sOutput = output;
                AudioHelper.this.m_sOutput.set(output);
                m_sendStates = true;
                updateEchoCancellationMode();
                // An output change can change the audio stream, which is then reported on the
                // EventBus with its old and new values.
                updateOutputStream(output.getStream());
            }
        }

        private boolean startBluetoothDev(final AudioDeviceDescriptor dev) {
            // Precondition: the device's output type must be Bluetooth, otherwise the method
            // throws.
            if (!AudioDeviceConstants.isBlueTooth(dev.getTypeOut().toInt())) {
                throw new IllegalStateException("Device not ready " + dev.toString());
            } else if (dev.hasComplementary()) {
                // A paired (SCO) device needs the SCO link. A link that is already connected or
                // connecting is left alone.
                if (m_bluetoothControl.isScoConnected()) {
                    Log.e(TAG, "Sco device is connected");
                } else if (!m_bluetoothControl.isScoConnecting()) {
                    // The method returns true when the SCO start is accepted, but the link may
                    // come up later. setupOutputDevice then leaves the output STARTING.
                    if (m_bluetoothControl.startSco()) {
                        m_bluetoothControl.isScoConnected();
                    } else {
                        // When the SCO start fails, both halves are invalidated and an input
                        // session on the paired input is torn down. The false result makes
                        // setupOutputDevice fail.
                        final AudioDeviceDescriptor inp = dev.getComplementary();
                        dev.getOutParams().invalidate(true);
                        if (null != inp) {
                            if (inDevExists() && m_sInput.device().equals(inp)) {
                                destroyInputSession();
                            }
                            inp.getInParams().invalidate(true);
                        }
                        return false;
                    }
                }
            } else if (m_bluetoothControl.isA2dpExists()) {
                Log.e(TAG, "A2dp device exists");
            } else {
                return false;
            }
            // true means setup may go on: either SCO is handled or an A2DP link exists. An A2DP
            // device without a link returns false.
            return true;
        }

        private void initNativeAudio() {
            final AudioConfig cfg = AudioConfig.getInstance();
            IPreferenceHolder holder = App.getManagers().getData().getPreferenceHolder();
            AudioEngineType engineType = holder.getAudioEngineType();
            // Engine choice: native audio reported broken forces the Java engine, and AAudio
            // before API O falls back to OpenSL.
            if (cfg.isNativeAudioBroken()) {
                engineType = AudioEngineType.java;
            } else if (engineType == AudioEngineType.aaudio && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                engineType = AudioEngineType.opensl;
            }
            final int echoMode = holder.getEchoCancellationMode();
            // A changed engine resets the device check state, so sessions are probed again with
            // the new engine.
            updateEngineList(engineType);
            setEchoMode(echoMode);
            m_echoOffset = PreferenceManager.getDefaultSharedPreferences(App.getAppContext()).getInt(App.getAppContext().getString(R.string.pr_audio_echo_tune_setting), 0);
            // The broadcast receiver is registered only once, however often reinit runs, and only
            // stopAudioManager unregisters it.
            if (null == m_audioBcastReceiver) {
                m_audioBcastReceiver = new AudioBroadcastReceiver();
                m_audioBcastReceiver.register(m_audioIntentListener);
            }
        }

        /**
         * The session is torn down before the Bluetooth helper is stopped, since stopping an SCO
         * output still needs the helper. The receiver goes last.
         */
        private void stopAudioManager() {
            stopAudioSession();
            m_bluetoothControl.stop();
            if (null != m_audioBcastReceiver) {
                m_audioBcastReceiver.unregister();
                m_audioBcastReceiver = null;
            }
        }

        private void startAudioSession() {
            // Calling this again while STARTING or RUNNING does nothing, which lets REQ_PLAYER and
            // REQ_RECORDER call it freely.
            if (m_sessionActive != SessState.IDLE) return;
            if (m_reinitNativeAudio) {
                m_reinitNativeAudio = false;
                initNativeAudio();
            }
            // A ringtone is stopped as the call session begins, and RUN_AUDIO_TASK is ignored
            // until the session is IDLE again.
            mRingtonePlayer.release();
            // Focus control, player and recorder are new objects for each session, and
            // stopAudioSession drops them.
            m_focusControl = AudioFocus.create(mAudioManager, mAfChangeListener);
            m_player = new AudioPlayer();
            m_recorder = new AudioRecorder();

            // Pass the echo offset to the native audio layer when the session begins.
            App.getManagers().getAppLogic().getJniManager().AudioEchoTune(m_echoOffset);

            mAudioManager.setMode(AudioManager.MODE_NORMAL);
            // If A2DP is already connected, an output session for the headphones is created in the
            // stopping state with a stop task at the head of the list. checkFirstSession or the
            // STOPDEV timeout resolves it later.
            if (m_bluetoothControl.isA2dpConnected()) {
                final AudioDeviceDescriptor outDev = adm.getDevice(AudioOutDevice.BLUETOOTH_HEADPHONES);
                if (null != outDev) {
                    m_sOutput = AudioSession.createOutput(outDev, m_engineType);
                    m_sOutput.stateStopping();
                    scheduleStopOutput(outDev);
                }
            }
            // The session stays STARTING until checkFirstSession finds the Bluetooth profiles
            // settled.
            m_sessionActive = SessState.STARTING;
        }

        private void stopAudioSession() {
            // A session that is already IDLE is left as it is, so a repeated stop does nothing.
            if (m_sessionActive != SessState.IDLE) {
                // Input goes first, since destroying the output can also destroy a paired input.
                destroyInputSession();
                destroyOutputSession(false);
                // destroyOutputSession(false) forces a stopping output to idle, and any session
                // still set is dropped here.
                clearOutputSession();
                m_focusControl.releaseAudioFocus();
                m_focusControl = null;
                // Pending start and stop tasks are dropped, so no task callback acts on this
                // session after it ends.
                m_taskList.clearTaskList();
                m_recorder = null;
                m_player = null;
                m_requiredDirections = 0;
                mAudioManager.setMode(AudioManager.MODE_NORMAL);
                // Notify the native audio layer
                App.getManagers().getAppLogic().getJniManager().AudioSessionDone();
                // The recorder mute flag resets for each session, while the player mute flag
                // carries over to the next one.
                AudioHelper.this.m_recorderMuted.set(false);
                m_sessionActive = SessState.IDLE;
            }
        }

        private final long getStartTaskTimeout(final AudioDeviceDescriptor dev) {
            // Bluetooth outputs get 12400 ms to start; every other device passes -1 to the task
            // list.
            switch (dev.getTypeOut()) {
                case BLUETOOTH_HEADPHONES:
                case BLUETOOTH_HEADSET:
                    return 12400L;
                default:
                    return -1L;
            }
        }

        private final long getStopTaskTimeout(final AudioDeviceDescriptor dev) {
            switch (dev.getTypeOut()) {
                case BLUETOOTH_HEADPHONES:
                case BLUETOOTH_HEADSET:
                    return 2000L;
                default:
                    return -1L;
            }
        }

        private final void scheduleStartOutput(final AudioDeviceDescriptor desc) {
            // This overload appends at NO_POSITION, so the start runs after a stop task already
            // queued, as restartBluetoothHeadset needs.
            m_taskList.addTask(new AudioDevTask(AudioDevTask.Action.STARTDEV, 1, desc.getId()), NO_POSITION, getStartTaskTimeout(desc));
        }

        private final void scheduleStartOutput() {
            final AudioDeviceDescriptor desc = m_sOutput.device();
            // This overload puts the current output's start task at HEAD, ahead of any queued
            // task.
            m_taskList.addTask(new AudioDevTask(AudioDevTask.Action.STARTDEV, 1, desc.getId()), HEAD, getStartTaskTimeout(desc));
        }

        private final void scheduleStopOutput(final AudioDeviceDescriptor desc) {
            // Stop tasks go to HEAD, so the stop of the current device is handled before any
            // start.
            m_taskList.addTask(new AudioDevTask(AudioDevTask.Action.STOPDEV, 1, desc.getId()), HEAD, getStopTaskTimeout(desc));
        }

        private final void destroyBothDirections(final boolean recreate) {
            // Acts only once neither player nor recorder exists. If the last destroyed direction
            // used a native engine, ApplyAudioAction code 5 is sent before the mode is reset.
            if (!m_player.isExists() && !m_recorder.isExists()) {
                if (recreate) {
                    App.getManagers().getAppLogic().getJniManager().ApplyAudioAction(false, 5, 0L);
                }
                mAudioManager.setMode(AudioManager.MODE_NORMAL);
            }
        }

        /**
         * Recorder will be marked as (isCreatePending) instead of (!recorder.isExists)
         * Related Player keeps existing
         */
        private final void destroyInputSession() {
            if ((m_sessionActive != SessState.IDLE) && m_recorder.isExists()) {
                // The request is kept: a recorder that was running or waiting to start asks to
                // start again, otherwise it asks to be created. The next checkInput then rebuilds
                // it.
                final boolean fstart = m_recorder.isRunning() || m_recorder.isStartPending();
                m_recorder.destroy();
                if (fstart) {
                    m_recorder.requestStart();
                } else {
                    m_recorder.requestCreate();
                }
                // Reads the session's engine while m_sInput is still set, before the idle session
                // is cleared below.
                destroyBothDirections(m_sInput.getEngineType().isNative());
            }
            // The session is dropped only if it is idle; one still in use by its device stays set.
            if (m_sInput != null && m_sInput.isIdle()) {
                clearInputSession();
                m_sendStates = true;
            }
        }

        /**
         * Player will be marked as (isCreatePending) instead of (!player.isExists)
         * Related Recorder keeps existing
         *
         * @param restart if (true) a stop task is scheduled for a stopping output device, otherwise it is set idle at once
         */
        private final void destroyOutputSession(final boolean restart) {
            if (m_sessionActive != SessState.IDLE) {
                // Order matters: the player goes first, then the device is stopped, and only then
                // are the remaining directions checked.
                if (m_player.isExists()) {
                    destroyPlayer();
                    stopOutputDevice();
                    destroyBothDirections(m_sOutput.getEngineType().isNative());
                    // A Bluetooth output whose link is still up is left stopping. On restart it
                    // waits for the stop task, otherwise it is forced idle at once.
                    if (m_sOutput.isStopping()) {
                        if (restart) {
                            scheduleStopOutput(m_sOutput.device());
                        } else {
                            m_sOutput.stateIdle();
                        }
                    }
                }
                // Rule kept here: after the teardown the output is either idle or stopping, and
                // any other state throws.
                if ((m_sOutput != null) && !m_sOutput.isIdle() && !m_sOutput.isStopping()) {
                    throw new IllegalStateException("State " + m_sOutput.getRunState());
                }
            }
            // Idle sessions are cleared and states marked, while a stopping session stays until
            // its stop task ends.
            if (m_sOutput != null && m_sOutput.isIdle()) {
                clearOutputSession();
                m_sendStates = true;
            }
        }

        private void updateOutputStream(int stream) {
            // The first change reports Integer.MIN_VALUE as the old stream.
            if (m_currOutputStream != stream) {
                sendAudioOutChangedEvent(m_currOutputStream, stream);
                m_currOutputStream = stream;
            }
        }


        private final boolean createInputSession(AudioDeviceDescriptor dev) {
            // Without an explicit device, the current output's paired input is used. Otherwise the
            // next input without a pair is taken, and false is returned if there is none.
            if (null == dev) {
                if (outDevExists() && m_sOutput.device().hasComplementary()) {
                    dev = m_sOutput.device().getComplementary();
                } else {
                    // The NONCOMPLEMENTARY filter keeps paired devices out, since those need their
                    // output created together with them.
                    dev = getNextDevice(new AudioDevicesManager.DeviceFilter(0, -1, AudioDevicesManager.DeviceFilterFlags.NONCOMPLEMENTARY));
                    if (null == dev) return false;
                }
            }
            if (!isUsableIn(dev)) {
                throw new IllegalStateException("Dev unusable " + dev.description);
            }
            if (inDevExists() && !m_sInput.isIdle()) {
                throw new IllegalStateException("Not idle dev: " + m_sInput.device() + " expected dev: " + dev);
            }
            // A paired input first needs its own output. It is created here with a player request,
            // or the method throws if a different output is already running.
            if (dev.hasComplementary()) {
                final AudioDeviceDescriptor outdev = dev.getComplementary();
                if (!outDevExists()) {
                    if (!createOutputSession(outdev)) return false;
                    m_player.requestCreate();
                    checkOutput();
                } else if (outdev.getId() != m_sOutput.device().getId()) {
                    throw new IllegalStateException("Non-complementary output device in use: " + m_sOutput.device() + " input: " + dev);
                }
            }
            // A session that is not usable is probed with checkInputDevice, and a failed probe
            // invalidates the device so it is not picked again.
            final AudioSession sess = AudioSession.createInput(dev, m_engineType);
            if (!sess.isUsable() && !checkInputDevice(sess)) {
                dev.invalidate();
                return false;
            }
            setInputSession(sess);
            return true;
        }

        private final boolean createOutputSession(AudioDeviceDescriptor dev) {
            // Without an explicit device the next output from the device manager is taken, and
            // false is returned if there is none.
            if (null == dev) {
                dev = getNextDevice(new AudioDevicesManager.DeviceFilter(1));
                if (null == dev) {
                    return false;
                }
            }
            if (!isUsableOut(dev)) {
                throw new IllegalStateException("Dev unusable " + dev.description);
            }
            if (outDevExists() && !m_sOutput.isIdle()) {
                throw new IllegalStateException("Not idle dev: " + m_sOutput.device() + " expected dev: " + dev);
            }
            // The session is probed only if it is not already usable; failure invalidates the
            // device, as on the input side.
            AudioSession sess = AudioSession.createOutput(dev, m_engineType);
            if (!sess.isUsable() && !checkOutputDevice(sess)) {
                dev.invalidate();
                return false;
            }
            setOutputSession(sess);
            return true;
        }

        private final void notifyEcmState() {
            // The native layer gets the echo setting only while both directions run.
            // notifyStreamStarted calls this again after each stream start.
            if (m_player.isRunning() && m_recorder.isRunning())
                App.getManagers().getAppLogic().getJniManager().SetEchoCancel(m_ecmState == AudioSettings.EcmState.ECM_ON);
        }

        private final void notifyStreamStarted(boolean output) {
            // Code 3 is sent after a stream starts; code 4, sent by stopNativeAudioConnector, goes
            // out before a new start is requested.
            App.getManagers().getAppLogic().getJniManager().ApplyAudioAction(output, 3, 0L);
            notifyEcmState();
        }

        private final void stopNativeAudioConnector(boolean output) {
            // Sent just before the player or recorder is asked to start again.
            App.getManagers().getAppLogic().getJniManager().ApplyAudioAction(output, 4, 0L);
        }

        private final void startStreams(boolean allowInput) {

            boolean outNativeStarted = false;
            boolean inNativeStarted = false;
            // A player waiting to start is started here. The native layer is told only if the
            // output session itself is running as well.
            if (m_player.isExists()) {
                boolean outStarted = m_player.isRunning();
                if (!outStarted) {
                    if (m_player.isStartPending() && m_player.start()) {
                        outStarted = true;
                    }
                }
                // A player started on an output whose link is still pending does not count as
                // started for the native layer.
                outNativeStarted = outStarted && m_sOutput.isRunning();
            }
            if (outNativeStarted) {
                notifyStreamStarted(true);
            }

            // The recorder starts only when the caller allows input, for example once a paired SCO
            // link is up.
            if (allowInput && m_recorder.isStartPending() && m_recorder.isExists()) {
                if (m_recorder.start()) {
                    inNativeStarted = true;
                }
            }
            if (inNativeStarted) {
                notifyStreamStarted(false);
            }
        }

        private final void unmarkBluetoothDevices() {
            // Clears failed marks on the Bluetooth devices once an output runs, because
            // getNextDevice skips devices whose setup failed.
            if (m_bluetoothControl.isRunning()) {
                AudioDeviceDescriptor dev = adm.getDevice(AudioOutDevice.BLUETOOTH_HEADPHONES);
                if (null != dev && dev.getOutParams().isSetupFailed()) {
                    dev.resetFailedState();
                }
                dev = adm.getDevice(AudioOutDevice.BLUETOOTH_HEADSET);
                if (null != dev && dev.getOutParams().isSetupFailed()) {
                    dev.resetFailedState();
                }
                dev = adm.getDevice(AudioInDeviceType.BLUETOOTH_HEADSET);
                if (null != dev && dev.getInParams().isSetupFailed()) {
                    dev.resetFailedState();
                }
            }
        }

        /**
         * Currently associated output device MUST be setup and running
         * Can get or create input recording device(s) or just start already created recorder.
         */
        private final void checkInput() {
            if (SessState.RUNNING != m_sessionActive) {
                return;
            }

            // A recorder waiting to be created needs an input session first. One is only picked
            // when a start is also requested.
            if (m_recorder.isCreatePending()) {
                if (!inDevExists()) {
                    // Creation alone does not pick a device; it waits until a start is requested.
                    if (!m_recorder.isStartPending()) return;
                    if (!createInputSession(null)) return;
                }
                if (!createRecorder()) return;
            }

            if (m_recorder.isStartPending()) {
                // A paired input starts only after its output is running, so a SCO microphone
                // waits for the link.
                if (m_sInput.device().hasComplementary()) {
                    if (!outDevExists() || !m_sOutput.isRunning()) return;
                }
                if (m_recorder.start()) {
                    notifyStreamStarted(false);
                }
            }
        }

        private final void checkOutput() {
            checkOutput(true);
        }

        /**
         * Can get or create output playback device or just start already created one.
         *
         * @param checkInput if true a start task is scheduled while the output device is starting.
         */
        private final void checkOutput(final boolean checkInput) {

            if (SessState.RUNNING != m_sessionActive) {
                return;
            }

            // The loop retries with other devices. A failed setup marks the device failed, and
            // createOutputSession(null) then skips it, so the loop ends when a device succeeds or
            // none is left.
            while (m_player.isCreatePending()) {
                if (!outDevExists() && !createOutputSession(null)) {
                    return;
                }
                // An input whose pairing does not match the new output is torn down before
                // playback is built.
                if (inDevExists()) {
                    if (m_sInput.device().hasComplementary() != m_sOutput.device().hasComplementary() || (m_sOutput.device().hasComplementary() && m_sOutput.device().getComplementary().getId() != m_sInput.device().getId())) {
                        destroyInputSession();
                    }
                }
                mAudioManager.setMode(AudioManager.MODE_NORMAL);
                // Focus is requested for the output's stream. If it is denied, the player stays
                // pending, and a later AUDIOFOCUS_GAIN runs checkSwitchDevices again.
                boolean focusReady = m_focusControl.hasFocus(m_sOutput.getStream());
                if (!focusReady) {
                    focusReady = AudioManager.AUDIOFOCUS_REQUEST_GRANTED == m_focusControl.requestAudioFocus(m_sOutput.getStream());
                    if (!focusReady) {
                        return;
                    }
                }

                if (!inDevExists() && m_sOutput.device().hasComplementary()) {
                    // Restore the complementary input device before creating the player.
                    checkInput();
                }
                if (!createPlayer()) {
                    return;
                }
                // Only a failed SCO start makes setup fail. The device is marked failed and the
                // session cleared before the next pass.
                if (!setupOutputDevice()) {
                    stopOutputDevice();
                    Log.w(TAG, "Setup output device fail");
                    m_sOutput.device().getOutParams().markFailed();
                    destroyPlayer();
                    clearOutputSession();
                    continue;
                } else if (m_sOutput.device().hasComplementary()) {
                    // On a paired device the player is asked to start so that it starts once the
                    // link is up.
                    m_player.requestStart();
                }
                // A link still pending gets a start task with the device timeout, unless the
                // caller already owns a task (checkInput false).
                if (m_sOutput.isStarting() && checkInput) {
                    scheduleStartOutput();
                }
            }

            // True when the current input is the paired half of the current output.
            final boolean complementaryPair = inDevExists() && outDevExists() && devComplementary(m_sInput.device(), m_sOutput.device());
            if (outDevExists()) {
                // A paired output starts its player only once the link runs. Input is allowed with
                // the pair, or when a recorder already exists and waits to start.
                if (m_player.isStartPending() && (m_sOutput.isRunning() || !complementaryPair)) {
                    startStreams(complementaryPair || (m_recorder.isExists() && m_recorder.isStartPending()));
                }
                // A running output clears the Bluetooth failed marks so those devices can be
                // chosen again.
                if (m_sOutput.isRunning()) {
                    unmarkBluetoothDevices();
                }
            }
        }

        /**
         * A starting SCO output lost its link. Both directions are torn down, and while the output
         * waits under its stop task, a new start task for the same SCO device is queued behind it.
         */
        private final void restartBluetoothHeadset() {
            final AudioDeviceDescriptor sco_dev = m_sOutput.device();
            // The pending start task of the lost link is removed before the teardown queues its
            // stop task.
            m_taskList.popTask(AudioDevTask.Action.STARTDEV);
            if (inputComplementary()) {
                destroyInputSession();
            }
            destroyOutputSession(true);
            // A new start for the same SCO device is queued behind the stop only when the output
            // is really stopping and no input is left.
            if (m_taskList.checkHeadTask() && !inDevExists() && outDevExists() && m_sOutput.isStopping()) {
                scheduleStartOutput(sco_dev);
            }
        }

        private void requestPlayer(final int oChannelFormat) {
            // A positive value becomes the player's initial sample rate; zero or less keeps the
            // previous one.
            if (oChannelFormat > 0) {
                m_player.setInitialSamplerate(oChannelFormat);
            }
            // An existing player keeps running; only a missing one is asked for and checked.
            if (!m_player.isExists()) {
                m_player.requestCreate();
                checkFirstSession();
            }
        }

        private void requestStartPlayer() {
            // The bit makes repeated acquires do nothing until NATIVE_AUDIO_SOURCE_RELEASED clears
            // it.
            if ((m_requiredDirections & HAS_AUDIO_SOURCE) == 0) {
                m_requiredDirections |= HAS_AUDIO_SOURCE;
                if (m_sessionActive != SessState.IDLE && !m_player.isRunning()) {
                    stopNativeAudioConnector(true);
                    m_player.requestStart();
                    checkFirstSession();
                }
            }
        }

        private boolean setupOutputDevice() {
            m_sOutput.getStream();
            final AudioDeviceDescriptor dev = m_sOutput.device();
            final AudioOutDevice sco_headset_if_connected = dev.getTypeOut();
            boolean hadyToSetupLink = true;

            // Mode and speakerphone for the device type come from AudioSettings and are applied
            // before any Bluetooth link work.
            boolean speaker = AudioSettings.getSpeakerState(sco_headset_if_connected);
            int mode = AudioSettings.getAudioMode(sco_headset_if_connected);
            mAudioManager.setMode(mode);
            mAudioManager.setSpeakerphoneOn(speaker);
            switch (sco_headset_if_connected) {
                case BLUETOOTH_HEADPHONES:
                    // A2DP output runs once the A2DP link is connected
                    hadyToSetupLink = m_bluetoothControl.isA2dpConnected();
                    break;
                case BLUETOOTH_HEADSET:
                    // For SCO a false result ends setup with failure. A true result may still
                    // leave the link pending, and then the session stays STARTING.
                    final boolean startedInBackground = startBluetoothDev(dev);
                    if (!startedInBackground) {
                        return false;
                    }
                    // The session becomes RUNNING only if the SCO link is already connected.
                    hadyToSetupLink = m_bluetoothControl.isScoConnected();
                    break;
                default:
                    break;
            }
            // STARTING sessions wait for a link callback or for their start task to time out.
            if (hadyToSetupLink) {
                m_sOutput.stateRunning();
            } else {
                m_sOutput.stateStarting();
            }
            return true;
        }

        private final void stopOutputDevice() {
            final AudioDeviceDescriptor dev = m_sOutput.device();

            // The SCO link is stopped before the mode changes below.
            switch (dev.getTypeOut()) {
                case BLUETOOTH_HEADSET:
                    m_bluetoothControl.stopSco();
                    break;
                default:
                    break;
            }
            switch (dev.getTypeOut()) {
                case SPEAKERPHONE:
                    mAudioManager.setSpeakerphoneOn(false);
                    break;
                default:
                    break;
            }
            // MODE_CURRENT is used here, while startup and teardown elsewhere set MODE_NORMAL.
            mAudioManager.setMode(AudioManager.MODE_CURRENT);
            boolean needQueue = false;
            // A Bluetooth output whose link is still up, or for SCO still disconnecting, enters
            // stopping so a stop task can wait for the link to drop.
            switch (dev.getTypeOut()) {
                case BLUETOOTH_HEADSET:
                    needQueue = !(dev.getOutParams().isInvalid() || m_sOutput.isIdle()) && (m_bluetoothControl.isScoConnected() || m_bluetoothControl.isScoDisconnecting());
                    break;
                case BLUETOOTH_HEADPHONES:
                    needQueue = !(dev.getOutParams().isInvalid() || m_sOutput.isIdle()) && m_bluetoothControl.isA2dpConnected();
                    break;
                default:
                    break;
            }
            // Callers that see the stopping state schedule a stop task or force it idle.
            if (needQueue) {
                m_sOutput.stateStopping();
            } else {
                // A session that is already stopping must not be stopped again, so this throws
                // instead.
                if (m_sOutput.isStopping()) {
                    throw new IllegalStateException("Nested stopOutputDevice()");
                }
                m_sOutput.stateIdle();
            }
        }

        /////////////////////////////////////////////////////////////////////////////////////////////////////////////
        /////////////////////////////////////// creating and starting sessions //////////////////////////////////////
        /////////////////////////////////////////////////////////////////////////////////////////////////////////////

        /**
         * @return true if the player was successfully created for the current output session
         */
        private boolean createPlayer() {
            if (!outDevExists()) {
                return false;
            }
            if (!m_sOutput.device().isOutput()) {
                throw new IllegalStateException("Not output device");
            }
            // The preference decides whether received audio is saved, and an existing player mute
            // is applied right after creation.
            final boolean success = m_player.create(m_sOutput, getPreferenceHolder().isSaveReceivedAudio());
            if (success && m_playerMuted.get()) {
                m_player.updateMuteState(true);
            }
            return success;
        }

        /**
         * Player will be marked as (isCreatePending) instead of (!player.isExists)
         * A complementary input session is destroyed too
         */
        private final void destroyPlayer() {
            if ((m_sessionActive != SessState.IDLE) && m_player.isExists()) {
                // Focus is tied to the player, so it is released together with it and requested
                // again in checkOutput.
                m_focusControl.releaseAudioFocus();
                // As with the recorder, the request survives: it becomes a start if the player was
                // running or waiting to start, otherwise a create.
                final boolean fstart = m_player.isRunning() || m_player.isStartPending();
                m_player.destroy();
                if (fstart) {
                    m_player.requestStart();
                } else {
                    m_player.requestCreate();
                }
                // A paired input cannot outlive its output, so it is torn down too.
                if (inputComplementary()) {
                    destroyInputSession();
                }
            }
        }

        /**
         * Starts pending sessions: restores saved devices, then creates output and input sessions.
         */
        private final void checkFirstSession() {

            // Nothing to do unless some player or recorder create or start is pending.
            if (!(m_player.isCreatePending() || m_player.isStartPending() || m_recorder.isCreatePending() || m_recorder.isStartPending())) {
                return;
            }
            if (SessState.STARTING == m_sessionActive) {
                // While the Bluetooth profiles are not settled, one provisional start task of 1000
                // ms is queued for the next output. Its timeout calls this method again.
                if (!m_bluetoothControl.profilesSettled()) {
                    if ((m_player.isStartPending() || m_recorder.isStartPending()) && !m_taskList.hasTask()) {
                        final AudioDeviceDescriptor nextDev = getNextDevice(new AudioDevicesManager.DeviceFilter(1));
                        if (null != nextDev) {
                            m_taskList.addTask(new AudioDevTask(AudioDevTask.Action.STARTDEV, 1, nextDev.getId()), HEAD, 1000L);
                        }
                    }
                    return;
                }
                // Once the profiles are settled the session runs, and the provisional start task
                // is no longer needed.
                m_sessionActive = SessState.RUNNING;
                m_taskList.popTask(AudioDevTask.Action.STARTDEV); //clear task when BT setup allows to start playback
            }
            // The saved output from the speaker preference is tried first. Its paired input is
            // created with it, so the pair stays together.
            if (!outDevExists()) {
                final String uuid = getSavedDeviceUUID(1);
                if (null != uuid) {
                    AudioDeviceDescriptor dev = adm.getDeviceByUuid(uuid);
                    if (null != dev && dev.isOutput() && dev.isReady() && isUsableOut(dev)) {
                        createOutputSession(dev);
                        if (dev.hasComplementary()) {
                            createInputSession(dev.getComplementary());
                        }
                    }
                }
            }
            // The saved microphone is used only if it is ready and usable.
            if (!inDevExists()) {
                final String uuid = getSavedDeviceUUID(0);
                if (null != uuid) {
                    AudioDeviceDescriptor dev = adm.getDeviceByUuid(uuid);
                    if (null != dev && dev.isInput() && dev.isReady() && isUsableIn(dev)) {
                        if (dev.hasComplementary()) {
                            if (!outDevExists()) {
                                createOutputSession(dev.getComplementary());
                            } else {
                                // A paired saved input whose output is already chosen is dropped.
                                // createInputSession(null) then picks the current output's pair or
                                // another input.
                                dev = null;
                            }
                        }
                        createInputSession(dev);
                    }
                }
            }
            // Within the first 1000 of a task's run time the pending starts wait, so a device
            // change in progress is not disturbed.
            if (!hasRecentOutputOperation()) {
                // A recording device that is paired needs its output, so the player is asked to
                // start if it does not exist yet.
                if (m_recorder.isStartPending() && !m_recorder.isExists()) {
                    final AudioDeviceDescriptor recordDevice;
                    if (inDevExists()) {
                        recordDevice = m_sInput.device();
                    } else if (outDevExists()) {
                        recordDevice = m_sOutput.device().getComplementary();
                    } else {
                        recordDevice = getNextDevice(new AudioDevicesManager.DeviceFilter(0));
                    }
                    if (null != recordDevice) {
                        final boolean complemetary = recordDevice.hasComplementary();
                        if (complemetary) {
                            if (!m_player.isExists()) {
                                m_player.requestStart();
                            }
                        }
                    }
                }
                if (m_player.isStartPending()) {
                    boolean skipCheck = false;
                    // An output that is stopping normally blocks checkOutput. The exception is
                    // A2DP headphones whose own stop task is at the head: that task is removed and
                    // the session goes idle, so it can be reused.
                    if (outDevExists() && m_sOutput.isStopping()) {
                        if (AudioOutDevice.BLUETOOTH_HEADPHONES == m_sOutput.device().getTypeOut()) {
                            final AudioDevTask task = m_taskList.getTask();
                            if (null != task && task.isActionStop() && task.getDeviceId() == m_sOutput.device().getId()) {
                                m_taskList.removeTasks(AudioDevTask.Action.STOPDEV, 1);
                                m_sOutput.stateIdle();
                            } else {
                                skipCheck = true;
                            }
                        } else {
                            skipCheck = true;
                        }
                    }
                    if (!skipCheck) {
                        checkOutput();
                    }
                }
                if (m_recorder.isStartPending()) {
                    checkInput();
                }
                // Sends the hardware state if this pass changed it.
                checkSendHardwareStates();
            }
        }

        private void requestRecorder(final int iChannelFormat) {
            // Same rules as requestPlayer: a positive value sets the initial rate, and only a
            // missing recorder is asked for.
            if (iChannelFormat > 0) {
                m_recorder.setInitialSamplerate(iChannelFormat);
            }
            if (!m_recorder.isExists()) {
                m_recorder.requestCreate();
                checkFirstSession();
            }
        }

        private void requestStartRecorder() {
            // Before the session starts nothing is recorded and the destination bit stays clear.
            if (m_sessionActive == SessState.IDLE) {
                return;
            }
            // The bit makes repeated acquires do nothing until stopAudioChannels or
            // stopAudioSession clears it.
            if ((m_requiredDirections & HAS_AUDIO_DESTINATION) == 0) {
                m_requiredDirections |= HAS_AUDIO_DESTINATION;
                if (!m_recorder.isRunning()) {
                    stopNativeAudioConnector(false);
                    m_recorder.requestStart();
                    checkFirstSession();
                }
            }
        }

        /**
         * @return true if the recorder was successfully created for the current input session
         */
        private boolean createRecorder() {
            if (!inDevExists()) {
                return false;
            }
            if (!m_sInput.device().isInput()) {
                throw new IllegalStateException("Not input device");
            }
            // Microphone saving follows the preference, and an existing recorder mute is applied
            // after creation.
            boolean result = m_recorder.create(m_sInput, getPreferenceHolder().isSaveMicrophoneAudio());
            if (result && m_recorderMuted.get()) {
                m_recorder.updateMuteState(true);
            }
            return result;
        }


        /**
         * Input session will be marked as not existed SessState.IDLE
         * Output session will be marked as not existed SessState.IDLE
         * Will NOT undo request states
         */
        private final void stopAudioChannels() {
            // Pending start tasks of both directions are dropped first, so they cannot bring a
            // channel back after the teardown.
            m_taskList.removeTasks(AudioDevTask.Action.STARTDEV, 0);
            m_taskList.removeTasks(AudioDevTask.Action.STARTDEV, 1);
            destroyInputSession();
            destroyOutputSession(false);
            // Both requirement bits are cleared, so the next acquire for either side acts again.
            m_requiredDirections = 0;
        }

        private void updateFaceProximityStrategy(boolean is_under_face) {
            // Only a real change acts. The state is copied to the device manager, and outputs are
            // switched only while RUNNING with an output present.
            if (is_under_face != m_faceProximity) {
                m_faceProximity = is_under_face;
                adm.mFaceProximity.set(is_under_face);
                if (m_sessionActive == SessState.RUNNING && outDevExists()) {
                    // Near the face, the speakerphone moves to the quiet speaker. That switch is
                    // automatic, so the manual flag is cleared.
                    if (m_faceProximity) {
                        if (m_sOutput.device().getTypeOut() == AudioOutDevice.SPEAKERPHONE) {
                            final AudioDeviceDescriptor dev = adm.getDevice(AudioOutDevice.QUIET_SPEAKER);
                            if (null != dev && quickSwitchAudioOutDev(dev)) {
                                m_quietSpeakerEnabledManually = false;
                            }
                        }
                    } else if (m_sOutput.device().getTypeOut() == AudioOutDevice.QUIET_SPEAKER && !m_quietSpeakerEnabledManually) {
                        // Away from the face, the output goes back to the speakerphone only if the
                        // quiet speaker was not chosen by hand.
                        final AudioDeviceDescriptor dev = adm.getDevice(AudioOutDevice.SPEAKERPHONE);
                        if (null != dev) {
                            quickSwitchAudioOutDev(dev);
                        }
                    }
                }
            }
        }

        /**
         * @return next device after specified or first compatible if none specified
         */
        private final AudioDeviceDescriptor getNextDevice(AudioDevicesManager.DeviceFilter info) {
            final int direction = info.direction;
            final int next_after_dev_id = info.next_after_dev_id;
            final boolean hasOutput = outDevExists();

            // With a paired output running, the only input candidate is its pair. It is null when
            // that pair is the device to move past.
            if (0 == direction && hasOutput) {
                final AudioDeviceDescriptor sCurrentDev = m_sOutput.device();
                if (sCurrentDev.hasComplementary()) {
                    final AudioDeviceDescriptor complementary = sCurrentDev.getComplementary();
                    return null != complementary && complementary.getId() == next_after_dev_id ? null : complementary;
                }
            }

            // The walk starts after the given id and stops when the first returned id comes round
            // again, which means the whole list has been seen without a match.
            int current_id = next_after_dev_id;
            int first_id = -1;
            boolean wiredChecked = false;
            boolean hasWiredOutDevs = false;
            AudioDeviceDescriptor result;
            for (; ; ) {
                info.next_after_dev_id = current_id;
                result = adm.getNextDevice(info);
                if (null == result) {
                    break;
                }
                current_id = result.getId();
                if (first_id < 0) {
                    first_id = current_id;
                } else if (current_id == first_id) {
                    // the whole list has been walked through
                    result = null;
                    break;
                }
                // Devices that are not ready are skipped in both directions.
                if (!result.isReady()) {
                    continue;
                }
                if (1 == direction) {
                    final AudioOutDevice newOutDevice = result.getTypeOut();
                    if (result.getOutParams().isSetupFailed()) {
                        continue;
                    }
                    // A2DP headphones are skipped unless A2DP exists and the profiles are settled.
                    // They are accepted only when no wired output is present.
                    if (AudioOutDevice.BLUETOOTH_HEADPHONES == newOutDevice) {
                        if (m_bluetoothControl.isA2dpExists() && m_bluetoothControl.profilesSettled()) {
                            if (!wiredChecked) {
                                hasWiredOutDevs = null != adm.getWiredDevice();
                                wiredChecked = true;
                            }
                            if (!hasWiredOutDevs) {
                                if (!m_autoSwitchBestDevice) {
                                    break;
                                }
                                // With auto switching on, a ready SCO headset takes precedence
                                // over the A2DP headphones, so the headphones are skipped.
                                final AudioDeviceDescriptor headset = adm.getDevice(AudioOutDevice.BLUETOOTH_HEADSET);
                                if (null == headset || !headset.isReady()) {
                                    break;
                                }
                            }
                        }
                    } else if (AudioOutDevice.BLUETOOTH_HEADSET != newOutDevice
                            || (m_bluetoothControl.isScoExists() && result.hasComplementary())) {
                        // Any other output is accepted, but a SCO headset only when SCO exists and
                        // the device has its paired half.
                        break;
                    }
                } else {
                    final AudioInDeviceType newInDevice = result.getTypeIn();
                    // Inputs must not be marked failed. A SCO input needs SCO and its pair, and a
                    // paired input must match the running output.
                    if (!result.getInParams().isSetupFailed()
                            && (AudioInDeviceType.BLUETOOTH_HEADSET != newInDevice || (m_bluetoothControl.isScoExists() && result.hasComplementary()))
                            && (!result.hasComplementary() || !hasOutput || devComplementary(result, m_sOutput.device()))) {
                        break;
                    }
                }
            }
            if (null != result) {
                // A result equal to the starting id means the walk came back round, so "next"
                // never returns the current device.
                if (result.getId() == next_after_dev_id) {
                    return null;
                }
                // Sanity check: a paired device's partner must be the same object the device
                // manager lists under that id, otherwise this throws.
                if (result.hasComplementary()) {
                    final AudioDeviceDescriptor complementary = result.getComplementary();
                    final AudioDeviceDescriptor item = adm.getDevice(complementary.getId());
                    if (null == item) {
                        throw new IllegalStateException("Dev's " + result + " complementary " + complementary + " not in list ");
                    }
                    if (!complementary.equals(item)) {
                        throw new IllegalStateException("Dev's " + result + " complementary " + complementary + " in list " + item);
                    }
                }
            }
            return result;
        }

        private final boolean hasRecentOutputOperation() {

            // Rules kept here: a starting or stopping output must have a task; with no output no
            // task may exist; an output at rest may only have an idle start task.
            final AudioDevTask task = m_taskList.getTask();
            if (outDevExists()) {
                long runTime = 0;
                if (m_sOutput.isStarting()) {
                    if (null == task) {
                        throw new IllegalStateException("Starting without task");
                    }
                    runTime = task.getRunTime();
                } else if (m_sOutput.isStopping()) {
                    if (null == task) {
                        throw new IllegalStateException("Stopping without task");
                    }
                    runTime = task.getRunTime();
                } else if (null != task && (!task.isActionStart() || !task.isIdle())) {
                    throw new IllegalStateException("Output not in progress. Task " + task);
                }
                // Reports a recent operation only while the head task's run time is above 0 and at
                // most 1000.
                if (runTime > 0 && runTime <= 1000) {
                    return true;
                }
            } else if (null != task) {
                throw new IllegalStateException("No output. Task " + task);
            }
            return false;
        }

        private final boolean startOutputForInput(final AudioDeviceDescriptor inpDev, final boolean checkInputMode) {
            // A paired input brings its own output; otherwise the next output without a pair is
            // used.
            final AudioDeviceDescriptor outDev = inpDev.hasComplementary() ? inpDev.getComplementary() : getNextDevice(new AudioDevicesManager.DeviceFilter(1, -1, AudioDevicesManager.DeviceFilterFlags.NONCOMPLEMENTARY));
            if (null != outDev && isUsableOut(outDev)) {
                if (createOutputSession(outDev)) {
                    checkOutput(checkInputMode);
                    return true;
                }
            }
            return false;
        }

        private final boolean stopOutput() {
            boolean removeOutput = false;

            // A starting output is treated as running, so it is torn down rather than left to
            // finish.
            if (m_sOutput.isStarting()) {
                m_sOutput.stateRunning();
            }
            // A stopping output cannot be stopped again, so false tells the caller to wait behind
            // the stop task.
            if (m_sOutput.isRunning()) {
                removeOutput = true;
            } else if (m_sOutput.isStopping()) {
                return false;
            }

            // Teardown with restart may leave the output stopping under a stop task; true is
            // returned only if the session is gone.
            if (removeOutput) {
                destroyOutputSession(true);
                return !outDevExists();
            }

            return true;
        }

        private final void switchAudioIn(int dev_id) {
            final AudioDeviceDescriptor sAudioDev = inDevExists() ? m_sInput.device() : null;
            AudioDeviceDescriptor dev = null;
            boolean failed = false;
            boolean taskPlaced = false;

            // During a recent output operation the device stays null, so the request fails and is
            // reported.
            if (!hasRecentOutputOperation()) {
                // Asking for the current input does nothing; a non-input, not-ready or invalid
                // device is treated as not found.
                if (dev_id >= 0) {
                    if (null != sAudioDev && sAudioDev.getId() == dev_id) {
                        return;
                    }
                    dev = adm.getDevice(dev_id);
                    if (dev != null && (!dev.isInput() || !dev.isReady() || dev.getInParams().isInvalid())) {
                        dev = null;
                    }
                } else {
                    Log.e(TAG, "Wrong input dev id " + dev_id);
                }
            }

            // The old input goes first. The output must change too when the old and new inputs
            // differ in pairing.
            if (isUsableIn(dev)) {
                destroyInputSession();
                boolean stop_side;
                boolean startOutput = true;
                if (outDevExists()) {
                    final AudioDeviceDescriptor sAudioOutDev = m_sOutput.device();
                    // With a paired output, only its own partner can take over without changing
                    // the output.
                    if (sAudioOutDev.hasComplementary()) {
                        stop_side = !sAudioOutDev.getComplementary().equals(dev);
                    } else {
                        stop_side = dev.hasComplementary();
                    }
                    if (stop_side) {
                        startOutput = stopOutput();
                    }
                } else {
                    // Without an output, only a paired input needs one started.
                    stop_side = dev.hasComplementary();
                }

                boolean createInput = true;
                // Pending starts of both directions are dropped before a new one is chosen.
                if (stop_side) {
                    m_taskList.removeTasks(AudioDevTask.Action.STARTDEV, 1);
                    m_taskList.removeTasks(AudioDevTask.Action.STARTDEV, 0);
                    // While the old output is still stopping, an input start task is queued behind
                    // it. Its completion is reported from onTaskStart, not here.
                    if (!startOutput) {
                        m_taskList.addTask(new AudioDevTask(AudioDevTask.Action.STARTDEV, 0, dev.getId()), NO_POSITION, getStartTaskTimeout(dev.hasComplementary() ? dev.getComplementary() : dev));
                        createInput = false;
                        taskPlaced = true;
                    } else {
                        // The paired or next output is started for the new input, and the result
                        // decides failure.
                        failed = !startOutputForInput(dev, true);
                    }
                }
                if (createInput) {
                    // The input session is created only if it is not already on this device, and
                    // the recorder is then checked.
                    if ((!inDevExists() || m_sInput.device().getId() != dev.getId()) && !createInputSession(dev)) {
                        failed = true;
                    }
                    checkInput();
                }
            } else {
                // An unusable request is reported as a failure, and the current state is sent to
                // the native layer again.
                m_sendStates = true;
                failed = true;
            }
            checkSendHardwareStates();
            // A failure reports the old device as not active; success reports old and new only if
            // they differ; a queued task reports later.
            if (failed) {
                queueNotifyActiveDevChanged(0, null, sAudioDev, false);
            } else if (!taskPlaced) {
                queueNotifyActiveDevChanged(0, sAudioDev, dev, true);
            }
        }

        /**
         * Positions for the task list: NO_POSITION appends behind queued tasks, HEAD goes first.
         */
        private static final int NO_POSITION = -1;
        private static final int HEAD = 0;

        private final boolean switchAudioOut(int dev_id) {
            final AudioDeviceDescriptor sAudioDev = outDevExists() ? m_sOutput.device() : null;
            AudioDeviceDescriptor outDev = null;
            boolean failed;
            boolean taskPlaced = false;

            if (!hasRecentOutputOperation()) {
                // A negative id cycles to the next output after the current one, with the
                // SAME_EMBD_SPEAKER filter flag.
                if (dev_id < 0) {
                    outDev = getNextDevice(new AudioDevicesManager.DeviceFilter(1, null != sAudioDev ? sAudioDev.getId() : -1, AudioDevicesManager.DeviceFilterFlags.SAME_EMBD_SPEAKER));
                } else {
                    if (null != sAudioDev && sAudioDev.getId() == dev_id) {
                        return true;
                    }
                    outDev = adm.getDevice(dev_id);
                    // A valid choice must be an output, not invalid, and ready. A2DP headphones
                    // are refused while a wired output exists.
                    if (outDev != null && (!outDev.isOutput() || outDev.getOutParams().isInvalid() || !outDev.isReady() ||
                            outDev.getTypeOut() == AudioOutDevice.BLUETOOTH_HEADPHONES && adm.getWiredDevice() != null)) {
                        outDev = null;
                    }
                }
            }
            if (isUsableOut(outDev)) {
                boolean changedInputSide = false;
                boolean a2dpSide = false;
                boolean stopOutputDevice = false;
                // Switching away from a paired or an A2DP output may also force the input to
                // change.
                if (null != sAudioDev) {
                    stopOutputDevice = true;
                    if (sAudioDev.hasComplementary()) {
                        changedInputSide = true;
                    } else {
                        a2dpSide = sAudioDev.getTypeOut() == AudioOutDevice.BLUETOOTH_HEADPHONES;
                    }
                }

                // For a paired target, the input changes unless it is already the target's
                // partner, or when no input exists but a recorder is waiting.
                if (outDev.hasComplementary()) {
                    if (inDevExists()) {
                        changedInputSide = !outDev.getComplementary().equals(m_sInput.device());
                    } else {
                        changedInputSide = m_recorder.isCreatePending();
                    }
                } else {
                    a2dpSide = outDev.getTypeOut() == AudioOutDevice.BLUETOOTH_HEADPHONES;
                }
                // Moving to or from A2DP headphones also rebuilds an existing recorder.
                if (!changedInputSide && a2dpSide) {
                    changedInputSide = m_recorder.isExists();
                }
                if (changedInputSide) {
                    destroyInputSession();
                }

                // Without a current output there is nothing to stop, so the switch can go on
                // straight away.
                final boolean outputStopped = stopOutputDevice ? stopOutput() : true;

                // Pending starts in both directions are replaced by this switch.
                m_taskList.removeTasks(AudioDevTask.Action.STARTDEV, 1);
                m_taskList.removeTasks(AudioDevTask.Action.STARTDEV, 0);
                if (!outputStopped) {
                    // While the old output is still stopping, the new device is queued as a task:
                    // as its input half if the input side changes, otherwise as the output.
                    if (changedInputSide && outDev.hasComplementary()) {
                        m_taskList.addTask(new AudioDevTask(AudioDevTask.Action.STARTDEV, 0, outDev.getComplementary().getId()), NO_POSITION, getStartTaskTimeout(outDev));
                    } else {
                        m_taskList.addTask(new AudioDevTask(AudioDevTask.Action.STARTDEV, 1, outDev.getId()), NO_POSITION, getStartTaskTimeout(outDev));
                    }
                    failed = false;
                    taskPlaced = true;
                } else {
                    failed = true;
                    // failed stays true unless an output session still exists after checkOutput.
                    if (createOutputSession(outDev)) {
                        checkOutput();
                        if (changedInputSide) {
                            checkInput();
                        }
                        if (outDevExists()) {
                            // Choosing the quiet speaker by hand stops face proximity from
                            // switching back to the speakerphone.
                            if (m_sOutput.isRunning() && m_sOutput.device().getTypeOut() == AudioOutDevice.QUIET_SPEAKER) {
                                m_quietSpeakerEnabledManually = true;
                            }
                            failed = false;
                        }
                    }
                }
            } else {
                m_sendStates = true;
                failed = true;
            }
            checkSendHardwareStates();
            // Reporting follows the same rules as switchAudioIn, on side 1.
            if (failed) {
                queueNotifyActiveDevChanged(1, null, sAudioDev, false);
            } else if (!taskPlaced) {
                queueNotifyActiveDevChanged(1, sAudioDev, outDev, true);
            }
            return !failed;
        }

        private final boolean quickSwitchAudioOutDev(final AudioDeviceDescriptor outDev) {
            // The new session is probed before the current one is torn down, so a failed probe
            // leaves the output unchanged.
            if (isUsableOut(outDev)) {
                AudioSession sess = AudioSession.createOutput(outDev, m_engineType);
                if (sess.isUsable() || checkOutputDevice(sess)) {
                    destroyOutputSession(true);
                    // A quick switch expects the old output to go idle at once; an output left
                    // stopping, such as Bluetooth, throws.
                    if (outDevExists() && m_sOutput.isStopping()) {
                        throw new IllegalStateException("Isn't quick");
                    }
                    setOutputSession(sess);
                    checkOutput();
                    checkSendHardwareStates();
                    return true;
                }
            }
            return false;
        }


        private void checkSwitchDevices() {
            // Acts only while RUNNING. While the head task is running, only the state is sent, so
            // device changes do not race the task.
            if (SessState.RUNNING != m_sessionActive) {
                return;
            } else if (m_taskList.checkHeadTask()) {
                checkSendHardwareStates();
                return;
            }
            final boolean hasInput = inDevExists();
            final boolean hasOutput = outDevExists();

            // Rule kept here: without a task the output must not be starting or stopping.
            if (hasOutput && (m_sOutput.isStopping() || m_sOutput.isStarting())) {
                throw new IllegalStateException("No tasks when starting " + m_sOutput.isStarting() + ", stopping " + m_sOutput.isStopping() + " dev " + m_sOutput.device());
            }

            AudioDeviceDescriptor output = null, input = null;

            // Best devices are taken only once the profiles are settled, but both trackers are
            // cleared on every call.
            if (m_autoSwitchBestDevice) {
                if (m_bluetoothControl.profilesSettled()) {
                    if (hasOutput) output = m_bestOutDev.getBestDevice(m_sOutput);
                    if (hasInput) input = m_bestInDev.getBestDevice(m_sInput);
                }
                m_bestOutDev.clear();
                m_bestInDev.clear();
                // When the output switches, an input switch that involves pairing is dropped, or a
                // paired current input is torn down, so the output switch can build the pair
                // itself.
                if (null != output) {
                    if (null != input) {
                        if (input.hasComplementary() || output.hasComplementary()) {
                            input = null;
                        }
                    } else if (inDevExists() && (m_sInput.device().hasComplementary() || output.hasComplementary())) {
                        destroyInputSession();
                    }
                }
            }
            if (null != output) {
                switchAudioOut(output.getId());
            }
            if (null != input) {
                switchAudioIn(input.getId());
            }

            // Missing or waiting directions are filled in afterwards, and new active devices are
            // announced.
            if (!outDevExists() || m_player.isStartPending() || !inDevExists() || m_recorder.isStartPending()) {
                if (!hasRecentOutputOperation()) {
                    final AudioDeviceDescriptor oldInp = inDevExists() ? m_sInput.device() : null;
                    final AudioDeviceDescriptor oldOut = outDevExists() ? m_sOutput.device() : null;
                    checkOutput();
                    checkInput();
                    if (inDevExists()) {
                        queueNotifyActiveDevChanged(0, oldInp, m_sInput.device(), true);
                    }
                    if (outDevExists()) {
                        queueNotifyActiveDevChanged(1, oldOut, m_sOutput.device(), true);
                    }
                }
            }
            checkSendHardwareStates();
        }

        /**
         * @param dev device to be set or updated if already exists
         * @return true if success
         */
        private boolean addInputDevice(AudioDeviceDescriptor dev) {
            boolean updatedDevice = true;
            // A known similar device that is still valid is updated in place, and the result says
            // whether anything changed.
            AudioDeviceDescriptor existsed = adm.getSimilarDevice(0, dev);
            // An invalid stored copy is replaced, but never while its device or its pair is in
            // use; that case throws.
            if (null != existsed && !existsed.getInParams().isInvalid()) {
                updatedDevice = existsed.updateFrom(dev);
            } else {
                if (null != existsed) {
                    if (inDevExists() && m_sInput.device().equals(existsed)) {
                        throw new IllegalStateException("Invalid input device is in use" + existsed);
                    }
                    final AudioDeviceDescriptor complementary = existsed.getComplementary();
                    if (outDevExists() && m_sOutput.device().equals(complementary)) {
                        throw new IllegalStateException("Invalid input device but complementary output is in use" + existsed);
                    }
                    adm.removeDevice(existsed.getId());
                }
                dev = adm.addDevice(dev);
                // Under auto switching, a new device that is not usable in a phone is added as not
                // ready.
                if (m_autoSwitchBestDevice && dev.isReady() && !AudioDeviceConstants.usableInPhone(dev.getTypeIn().toInt())) {
                    dev.setReady(false);
                }
            }
            // Only a change marks the state for sending.
            if (updatedDevice) {
                m_sendStates = true;
            }
            return updatedDevice;
        }

        private boolean addOutputDevice(AudioDeviceDescriptor dev) {
            boolean updatedDevice = true;
            // Same replace-or-update rules as addInputDevice, seen from the output side.
            AudioDeviceDescriptor existsed = adm.getSimilarDevice(1, dev);
            if (null != existsed && !existsed.getOutParams().isInvalid()) {
                updatedDevice = existsed.updateFrom(dev);
            } else {
                if (null != existsed) {
                    if (outDevExists() && m_sOutput.device().equals(existsed)) {
                        throw new IllegalStateException("Invalid output device is in use" + existsed);
                    }
                    final AudioDeviceDescriptor complementary = existsed.getComplementary();
                    if (inDevExists() && m_sInput.device().equals(complementary)) {
                        throw new IllegalStateException("Invalid output device but complementary input is in use" + existsed);
                    }
                    adm.removeDevice(existsed.getId());
                }
                dev = adm.addDevice(dev);

                if (m_autoSwitchBestDevice && dev.isReady() && !AudioDeviceConstants.usableInPhone(dev.getTypeOut().toInt())) {
                    dev.setReady(false);
                }
            }
            if (updatedDevice) {
                m_sendStates = true;
                if (m_autoSwitchBestDevice) {
                    // After an output change, the current first choice is offered to the
                    // best-output tracker against the running session.
                    final AudioDeviceDescriptor headphone = getNextDevice(new AudioDevicesManager.DeviceFilter(1));
                    if (null != headphone)
                        m_bestOutDev.update(m_sOutput, headphone);
                }
            }
            return updatedDevice;
        }

        private boolean removeDevice(final AudioDeviceDescriptor dev) {
            final AudioDeviceDescriptor complementary = dev.getComplementary();
            final int dev_id = dev.getId();
            final int cmp_id = null != complementary ? complementary.getId() : -1;
            int inpResult = 0;
            int outResult = 0;

            // Sessions on the device or on its partner are torn down before it leaves the list.
            if (m_sInput != null && (m_sInput.device().equals(dev) || m_sInput.device().equals(complementary))) {
                inpResult = 1;
                destroyInputSession();
            }
            if (m_sOutput != null && (m_sOutput.device().equals(dev) || m_sOutput.device().equals(complementary))) {
                outResult = 1;
                // A stopping output is just cleared and its stop task removed. A starting output
                // first loses its start task, then is torn down.
                if (m_sOutput.isStopping()) {
                    clearOutputSession();
                    m_taskList.popTask(AudioDevTask.Action.STOPDEV);
                } else {
                    if (m_sOutput.isStarting()) {
                        m_taskList.popTask(AudioDevTask.Action.STARTDEV);
                    }
                    destroyOutputSession(false);
                }
            }
            // Both the device and its partner are removed. Any removal or torn-down session counts
            // as a change.
            final boolean cmpRemoved = cmp_id >= 0 && adm.removeDevice(cmp_id);
            if (adm.removeDevice(dev_id) || cmpRemoved || inpResult != 0 || outResult != 0) {
                m_sendStates = true;
                return true;
            }
            return false;
        }

        private boolean removeInputDevice(AudioInDeviceType inDev) {
            // Returns false when no such device is listed.
            final AudioDeviceDescriptor dev = adm.getDevice(inDev);
            return (null != dev) && removeDevice(dev);
        }

        private boolean removeOutputDevice(AudioOutDevice outDev) {
            final AudioDeviceDescriptor dev = adm.getDevice(outDev);
            return null != dev && removeDevice(dev);
        }

        private void applyDevicesListDifference(final Object obj) {
            @SuppressWarnings("unchecked") Pair<List<AudioDeviceDescriptor>, List<AudioDeviceDescriptor>> newval = (Pair<List<AudioDeviceDescriptor>, List<AudioDeviceDescriptor>>) obj;
            final List<AudioDeviceDescriptor> devs = newval.first;
            final List<AudioDeviceDescriptor> removed = newval.second;

            boolean anyInputUpdated = false;
            boolean anyOutputUpdated = false;
            // Removals are applied before additions, so a device that was replaced is gone before
            // its new copy arrives.
            if (null != removed) {
                for (AudioDeviceDescriptor dev : removed) {
                    if (removeDevice(dev)) {
                        if (!anyInputUpdated && dev.isInput()) {
                            anyInputUpdated = true;
                        }
                        if (!anyOutputUpdated && dev.isOutput()) {
                            anyOutputUpdated = true;
                        }
                    }
                }
            }
            if (null != devs) {
                for (AudioDeviceDescriptor dev : devs) {
                    // Paired devices report as outputs and go through addOutputDevice.
                    boolean r = dev.isOutput() ? addOutputDevice(dev) : addInputDevice(dev);
                    if (r) {
                        if (!anyInputUpdated && dev.isInput()) {
                            anyInputUpdated = true;
                        }
                        if (!anyOutputUpdated && dev.isOutput()) {
                            anyOutputUpdated = true;
                        }
                    }
                }
            }
            // Device selection runs once for the whole batch, not once per device.
            if (anyInputUpdated || anyOutputUpdated) {
                checkSwitchDevices();
            }
        }

        private boolean updateEngineList(AudioEngineType engine) {
            // Sets both copies and resets the device check state only on a real change.
            if (m_engineType != engine) {
                m_engineType = engine;
                AudioHelper.this.m_engineType.set(engine);
                adm.resetCheckState();
                return true;
            }
            return false;
        }

        private void updateMuteState(boolean playerSide) {
            // Outside a session the flags are only stored, and createPlayer or createRecorder
            // applies them later.
            if (m_sessionActive != SessState.IDLE) {
                if (playerSide) {
                    m_player.updateMuteState(m_playerMuted.get());
                } else {
                    m_recorder.updateMuteState(m_recorderMuted.get());
                }
            }
        }

        private final boolean inputComplementary() {
            // True for an input that is the running output's partner, or for any paired input.
            return inDevExists() && ((outDevExists() && devComplementary(m_sInput.device(), m_sOutput.device())) || m_sInput.device().hasComplementary());
        }

        private final boolean devComplementary(final AudioDeviceDescriptor inp, final AudioDeviceDescriptor out) {
            // Compares ids only: the output's partner must have the input's id.
            return out.hasComplementary() && inp.getId() == out.getComplementary().getId();
        }

        private void processAudioFocusChange(int focusChange) {
            // Focus changes are ignored unless the session is RUNNING.
            if (m_sessionActive != SessState.RUNNING) {
                return;
            }
            switch (focusChange) {
                // Regaining focus reruns device selection, which retries an output whose player
                // was left waiting for focus.
                case AudioManager.AUDIOFOCUS_GAIN:
                    checkSwitchDevices();
                    break;
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                case AudioManager.AUDIOFOCUS_LOSS:
                    // The output is rebuilt to match the head task. A stop task finishes the
                    // teardown at once, and a start task or paired input makes the output session
                    // start again from a fresh session.
                    if (outDevExists()) {
                        m_sOutput.getStream();
                        final AudioDevTask task = m_taskList.getTask();
                        if (null != task) {
                            if (task.isActionStop()) {
                                if (inputComplementary()) {
                                    destroyInputSession();
                                }
                                destroyOutputSession(false);
                                m_taskList.popTask();
                            } else if (task.isActionStart()) {
                                if (inputComplementary()) {
                                    destroyInputSession();
                                }
                                final AudioDeviceDescriptor outDev = m_sOutput.device();
                                destroyOutputSession(false);
                                createOutputSession(outDev);
                                m_taskList.popTask();
                            }
                        } else if (inputComplementary()) {
                            // Without a task, only a paired input forces the output to be rebuilt.
                            destroyInputSession();
                            final AudioDeviceDescriptor outDev = m_sOutput.device();
                            destroyOutputSession(false);
                            createOutputSession(outDev);
                        }
                    }
                    // Streams that lost focus stop but keep a start request, so they start again
                    // once focus returns.
                    if (m_recorder.isRunning() && !m_focusControl.hasFocus(m_sInput.getStream())) {
                        m_recorder.stop();
                        m_recorder.requestStart();
                    }
                    if (m_player.isRunning() && !m_focusControl.hasFocus(m_sOutput.getStream())) {
                        m_player.stop();
                        m_player.requestStart();
                    }
                    break;
                default:
                    break;
            }
        }

        private IPreferenceHolder getPreferenceHolder() {
            return App.getManagers().getData().getPreferenceHolder();
        }

        private void notifyDevlistChanged(int reason, AudioDeviceDescriptor dev) {
            // Listeners run under the list lock on the handler thread. Adding or removing a
            // listener from inside this callback would modify the list during the loop.
            synchronized (m_devlistListeners) {
                for (IDeviceListObserver aListener : m_devlistListeners) {
                    aListener.deviceListChanged(reason, dev);
                }
            }
        }

        private boolean devicesEqual(AudioDeviceDescriptor oldSess, AudioDeviceDescriptor newSess) {
            final boolean hasOld = null != oldSess;
            // Two nulls count as equal; otherwise both must be present and equal.
            return hasOld == (null != newSess) && (!hasOld || oldSess.equals(newSess));
        }

        private void queueNotifyActiveDevChanged(int side, AudioDeviceDescriptor oldSess, AudioDeviceDescriptor newSess, boolean active) {
            // A failure is always reported. A success is reported only when the device actually
            // changed.
            if (!active || !devicesEqual(oldSess, newSess)) {
                // Posted rather than called, so observers run after the current command has
                // finished.
                sendCommand(AudioManagerCommand.NOTIFY_ACTIVE_DEV_CHANGED, side, active ? 1 : 0, newSess);
            }
        }

        private void notifyActiveDevChanged(int side, AudioDeviceDescriptor dev, boolean activating) {
            synchronized (m_devlistListeners) {
                for (IDeviceListObserver aListener : m_devlistListeners) {
                    if (0 == side) {
                        aListener.inputDeviceChanged(dev, activating);
                    } else {
                        aListener.outputDeviceChanged(dev, activating);
                    }
                }
            }
        }


        private final void checkSendHardwareStates() {
            // Sends only when something marked the state dirty since the last send.
            if (m_sendStates) {
                sendHardwareStates();
            }
        }

        private final void sendHardwareStates() {
            final boolean hasInput = inDevExists();
            final boolean hasOutput = outDevExists();
            int outDevices = adm.getValidDevicesCount(1);
            int inDevices = adm.getValidDevicesCount(0);
            AudioInDeviceType sAudioInDev = hasInput ? m_sInput.device().getTypeIn() : AudioInDeviceType.NONEXISTENT;
            AudioOutDevice sAudioOutDev = hasOutput ? m_sOutput.device().getTypeOut() : AudioOutDevice.NONEXISTENT;
            // need_set_state_on is true when both directions require echo cancellation but the
            // state is still ECM_OFF.
            final boolean ecm_need_state_on = hasInput && hasOutput && m_sInput.getParams().echoCancelRequired && m_sOutput.getParams().echoCancelRequired;
            final boolean ecm_state_on = AudioSettings.EcmState.ECM_ON == m_ecmState;
            final boolean need_set_state_on = ecm_need_state_on && AudioSettings.EcmState.ECM_OFF == m_ecmState;

            log("sending audio capabilities");
            SendStatesToJniHelper.sendAudioCapabilities(sAudioInDev, sAudioOutDev, inDevices, outDevices, ecm_state_on, need_set_state_on);
            // The flag is cleared only after the capabilities have been handed over.
            m_sendStates = false;
        }

        private void sendAudioOutChangedEvent(final int oldStream, final int newStream) {
            // Delivered through the default EventBus to any subscriber for EventAudioOutChanged.
            EventBus.getDefault().post(new EventAudioOutChanged(oldStream, newStream));
        }

        /******************************************************************************************/
        /*                                                                                        */
        /*                             Audio device tasks dispatcher                              */
        /*                                                                                        */
        /******************************************************************************************/
        private class AudioTasksListInt extends AudioTasksList {

            AudioTasksListInt() {
                // The task list takes the handler's looper, so its callbacks run on the handler
                // thread.
                super(AudioManagerHandler.this.getLooper());
            }

            @Override
            protected void onTaskStart(final AudioDevTask task) {
                final int dev_id = task.getDeviceId();

                switch (task.getAction()) {
                    case STARTDEV: {

                        // An output that already exists means the start was handled in
                        // onTaskTimeout, so the task is just removed.
                        if (outDevExists()) {
                            m_taskList.popTask(); // must have been already run in onTaskTimeout
                        } else if (task.isInput()) {
                            // For an input task, its output is started first, with no new start
                            // task of its own. The task is removed once that output runs.
                            boolean taskFailed = true;
                            final AudioDeviceDescriptor input = adm.getDevice(dev_id);
                            if (null != input) {
                                // Failure to start the output also removes the task.
                                if (startOutputForInput(input, false)) {
                                    if (m_sOutput.isRunning()) {
                                        m_taskList.popTask();
                                    }
                                    // The input is created only if it is not already on this
                                    // device; otherwise the recorder is only checked.
                                    if (!inDevExists() || m_sInput.device().getId() != input.getId()) {
                                        if (createInputSession(input)) {
                                            checkInput();
                                            taskFailed = false;
                                        }
                                    } else {
                                        checkInput();
                                        taskFailed = false;
                                    }
                                } else {
                                    m_taskList.popTask();
                                }
                            } else {
                                m_taskList.popTask(); //The device has been lost
                            }
                            if (taskFailed) {
                                queueNotifyActiveDevChanged(0, null, input, false);
                            } else {
                                queueNotifyActiveDevChanged(0, null, input, true);
                            }
                        } else if (task.isOutput()) {
                            // For an output task, checkOutput(false) stops it from queuing a
                            // second start task. The task stays until the output runs or times
                            // out.
                            boolean taskFailed = true;
                            final AudioDeviceDescriptor output = adm.getDevice(dev_id);
                            if (null != output) {
                                if (createOutputSession(output)) {
                                    checkOutput(false);
                                    if (outDevExists()) {
                                        taskFailed = false;
                                        // When the output runs at once, the task is done. A quiet
                                        // speaker picked this way counts as a manual choice.
                                        if (m_sOutput.isRunning()) {
                                            m_taskList.popTask();
                                            if (m_sOutput.device().getTypeOut() == AudioOutDevice.QUIET_SPEAKER) {
                                                m_quietSpeakerEnabledManually = true;
                                            }
                                        }
                                    } else {
                                        m_taskList.popTask();
                                    }
                                } else {
                                    m_taskList.popTask();
                                }
                            } else {
                                m_taskList.popTask(); //The device has been lost
                            }
                            if (taskFailed) {
                                // A negative device id does not report a failure.
                                if (dev_id >= 0) {
                                    queueNotifyActiveDevChanged(1, null, output, false);
                                }
                            } else {
                                queueNotifyActiveDevChanged(1, null, output, true);
                            }
                        }
                        // Runs device selection after every start attempt.
                        checkSwitchDevices();
                    }
                    break;

                    default:
                        throw new IllegalStateException("Action: " + task.getAction());
                }
            }

            @Override
            protected void onTaskTimeout(final AudioDevTask task) {
                final int dev_id = task.getDeviceId();
                AudioDeviceDescriptor device_dev = adm.getDevice(dev_id);

                switch (task.getAction()) {
                    case STARTDEV:
                        // A start timeout acts only on an output still STARTING that matches the
                        // task.
                        if (outDevExists() && m_sOutput.isStarting()) {
                            // -1 when the task's device is unknown or has no pair.
                            final int dev_cmp = null != device_dev && device_dev.hasComplementary() ? device_dev.getComplementary().getId() : -1;
                            final boolean from_input = task.isInput();
                            // An input task matches when the running output is its partner or it
                            // has no partner. An output task matches on its own id.
                            if (from_input && (m_sOutput.device().getId() == dev_cmp || dev_cmp < 0) || task.isOutput() && m_sOutput.device().getId() == dev_id) {
                                if (inDevExists() && m_sOutput.device().hasComplementary() && m_sOutput.device().getComplementary().getId() == m_sInput.device().getId()) {
                                    destroyInputSession();
                                }
                                // The device is marked failed so getNextDevice skips it, after its
                                // paired input has been torn down.
                                m_sOutput.device().getOutParams().markFailed();
                                destroyOutputSession(false);
                            }
                        }
                        break;
                    case STOPDEV:
                        // A stop timeout for the stopping output drops it at once, together with
                        // its paired input.
                        if (outDevExists() && m_sOutput.isStopping() && m_sOutput.device().getId() == dev_id) {
                            if (inDevExists() && m_sOutput.device().hasComplementary() && m_sOutput.device().getComplementary().getId() == m_sInput.device().getId()) {
                                destroyInputSession();
                            }
                            // Clearing without a teardown: the player was already destroyed when
                            // the stop began.
                            clearOutputSession();
                        }
                        break;
                    default:
                        throw new IllegalStateException("Action: " + task.getAction());
                }
                // A session still STARTING ends its provisional start task here, so the first
                // session is checked again. Otherwise device selection runs again only once no
                // task remains.
                if (SessState.STARTING == m_sessionActive) {
                    checkFirstSession();
                } else if (!m_taskList.hasTask()) {
                    checkSwitchDevices();
                }
                checkSendHardwareStates();
            }
        }

        /******************************************************************************************/
        /*                                                                                        */
        /*                                   Device list events                                   */
        /*                                                                                        */
        /******************************************************************************************/
        private class DevicesListEventListener implements AudioDevicesManager.IDevicesListEventListener {

            @Override
            public void applyDevListDifference(final List<AudioDeviceDescriptor> aDevices, final List<AudioDeviceDescriptor> aRemoved) {
                // Applied directly in the listener call, not through the command queue.
                applyDevicesListDifference(new Pair<>(aDevices, aRemoved));
            }


            @Override
            public void notifyDevlistObservers(final int changedState, final AudioDeviceDescriptor dev) {
                // Observer notifications are queued, so they reach listeners only from the handler
                // thread.
                sendCommand(AudioManagerCommand.NOTIFY_DEVLIST_CHANGED, changedState, 0, dev);
            }
        }

        /******************************************************************************************/
        /*                                                                                        */
        /*                                    Audio broadcasts                                    */
        /*                                                                                        */
        /******************************************************************************************/
        private class AudioBroadcastListener implements AudioBroadcastReceiver.IAudioBroadcastListener {

            @Override
            public final void setRingerMode(int mode) {
                // Stored for getRingerMode.
                mRingerModeHolder.set(mode);
                // Any mode other than vibrate stops a running vibration.
                if (AudioManager.RINGER_MODE_VIBRATE != mode) {
                    App.getManagers().getHardware().getVibrationManager().stopVibrate();
                }
            }

            @Override
            public final void setWiredHeadset(final HeadsetType headsetType) {
                // getAndSet returns the previous type. Only a change acts: the new type is added
                // first, then the old one is removed.
                HeadsetType wired = adm.mWiredHeadset.getAndSet(headsetType);
                // For example, going from HEADSET to HEADPHONES queues an add of WIRED_HEADPHONES
                // and then a remove of WIRED_HEADSET.
                if (wired != headsetType) {
                    AudioDeviceDescriptor audioDevice = null;
                    switch (headsetType) {
                        case HEADPHONES:
                            audioDevice = new AudioDeviceDescriptor(AudioOutDevice.WIRED_HEADPHONES);
                            break;
                        case HEADSET:
                            audioDevice = new AudioDeviceDescriptor(AudioInDeviceType.WIRED_HEADSET, AudioOutDevice.WIRED_HEADSET);
                            break;
                        default:
                            break;
                    }
                    if (null != audioDevice) {
                        // arg1 1 even for the two-sided headset, so it goes through
                        // addOutputDevice.
                        sendCommand(AudioManagerCommand.ADD_AUDIO_DEVICE, 1, 0, audioDevice);
                    }

                    // The previous type is mapped back; a previous type with no wired device maps
                    // to NONEXISTENT and sends nothing.
                    notifyDeviceListChanges(AudioManagerCommand.REMOVE_AUDIO_DEVICE, wiredHeadset(wired));
                }
            }

            private AudioOutDevice wiredHeadset(final HeadsetType headsetType) {
                // Maps only the two wired kinds; every other type becomes NONEXISTENT.
                switch (headsetType) {
                    case HEADPHONES:
                        return AudioOutDevice.WIRED_HEADPHONES;
                    case HEADSET:
                        return AudioOutDevice.WIRED_HEADSET;
                }
                return AudioOutDevice.NONEXISTENT;
            }

            private void notifyDeviceListChanges(AudioManagerCommand evt, AudioOutDevice dev) {
                // NONEXISTENT is filtered out, so only real wired devices are removed.
                if (AudioOutDevice.NONEXISTENT != dev) {
                    sendCommand(evt, 1, 0, dev);
                }
            }
        }

        /******************************************************************************************/
        /*                                                                                        */
        /*                                        Audio focus                                     */
        /*                                                                                        */
        /******************************************************************************************/
        private class OnCallAudioFocusChangeListener implements AudioFocus.IFocusChangeListener {
            @Override
            public final void onAudioFocusChange(final int focusChange) {
                // Focus callbacks are posted to the handler, so focus changes are handled in order
                // with the other commands.
                sendCommand(AudioManagerCommand.AUDIOFOCUS_CHANGE, focusChange);
            }
        }

        /******************************************************************************************/
        /*                                                                                        */
        /*                                      Bluetooth events                                  */
        /*                                                                                        */
        /******************************************************************************************/
        private class BluetoothEventListener implements BluetoothHelper.IBluetoothEventListener {

            @Override
            public void onA2dpStateChanged(boolean connected, BluetoothDeviceInfo info, BluetoothDevice aDevice) {
                // Device lists change in any state; switching happens only during a session.
                final boolean active = (m_sessionActive != SessState.IDLE);
                boolean updateDevs = false;
                if (connected) {
                    final AudioDeviceDescriptor a2dpdev = new AudioDeviceDescriptor(AudioOutDevice.BLUETOOTH_HEADPHONES);
                    gatherBtInfo(a2dpdev, info, aDevice);
                    // Added as an output with the Bluetooth info, then the listed copy is marked
                    // ready.
                    updateDevs = addOutputDevice(a2dpdev) && active;

                    final AudioDeviceDescriptor a2dpHeadphone = adm.getDevice(AudioOutDevice.BLUETOOTH_HEADPHONES);
                    if (null != a2dpHeadphone) {
                        // The listed device is marked ready even if it already existed.
                        a2dpHeadphone.setReady(true);
                        m_sendStates = true;
                    }
                    if (updateDevs) {
                        // With the A2DP link up, a running paired output moves to A2DP at once.
                        // The later device selection is then skipped.
                        if (m_bluetoothControl.isA2dpConnected() && switchToA2dp(a2dpHeadphone)) {
                            updateDevs = false;
                        }
                    }
                } else if (removeOutputDevice(AudioOutDevice.BLUETOOTH_HEADPHONES)) {
                    // Losing A2DP reselects devices only during a session.
                    updateDevs = active;
                }

                if (updateDevs) {
                    checkSwitchDevices();
                }
            }

            /**
             * Replaces a complementary (SCO) output with the A2DP headphones.
             *
             * @return true if the output was replaced
             */
            private final boolean switchToA2dp(final AudioDeviceDescriptor a2dpHeadphone) {
                // Acts only when an output exists and it is a paired (SCO) device.
                if (!outDevExists()) {
                    return false;
                }
                // A current A2DP output is left alone.
                final boolean currentA2dp = AudioOutDevice.BLUETOOTH_HEADPHONES == m_sOutput.device().getTypeOut();
                if (!currentA2dp && null != a2dpHeadphone && m_sOutput.device().hasComplementary()) {
                    final boolean compl_active = inputComplementary();
                    // The paired SCO output is torn down first, then the input that was paired
                    // with it.
                    destroyOutputSession(false);
                    if (compl_active) {
                        destroyInputSession();
                    }
                    // The new A2DP session is set as running and then stopped through
                    // stopOutputDevice. With the link up, it stays stopping under a new stop task;
                    // otherwise it is idle and selection runs.
                    setOutputSession(AudioSession.createOutput(a2dpHeadphone, m_engineType));
                    m_sOutput.stateRunning();
                    stopOutputDevice();
                    if (m_sOutput.isIdle()) {
                        checkSwitchDevices();
                    } else if (m_sOutput.isStopping()) {
                        scheduleStopOutput(m_sOutput.device());
                    }
                    return true;
                }
                return false;
            }

            @Override
            public void onA2dpAudioChanged(boolean connected) {
                // Ignored outside a session or when A2DP headphones are not listed.
                if (m_sessionActive != SessState.IDLE) {
                    final AudioDeviceDescriptor desc = adm.getDevice(AudioOutDevice.BLUETOOTH_HEADPHONES);
                    if (null == desc) {
                        return;
                    }

                    if (outDevExists()) {
                        if (m_sOutput.device().equals(desc)) {
                            // A connect on the current output completes its start without allowing
                            // input. A drop while running tears it down, and a drop while stopping
                            // completes the stop.
                            if (connected) {
                                processAudioStarted(null, desc);
                            } else if (m_sOutput.isRunning()) {
                                destroyOutputSession(false);
                                checkSwitchDevices();
                            } else if (m_sOutput.isStopping()) {
                                onOutputStopped();
                            }
                        }
                    } else if (!connected) {
                        // With no output, a disconnect still clears any stop task left behind.
                        onOutputStopped();
                    }
                    checkSendHardwareStates();
                }
            }

            @Override
            public void onScoStateChanged(final boolean connected, final BluetoothDeviceInfo info, final BluetoothDevice aDevice) {
                boolean updateDevices = false;
                // The headset is added as one two-sided device, and both listed halves are then
                // marked ready.
                if (connected) {
                    final AudioDeviceDescriptor scodev = new AudioDeviceDescriptor(AudioInDeviceType.BLUETOOTH_HEADSET, AudioOutDevice.BLUETOOTH_HEADSET);
                    gatherBtInfo(scodev, info, aDevice);
                    updateDevices = addOutputDevice(scodev);

                    AudioDeviceDescriptor scoHeadset = adm.getDevice(AudioInDeviceType.BLUETOOTH_HEADSET);
                    AudioDeviceDescriptor scoHeadphone = adm.getDevice(AudioOutDevice.BLUETOOTH_HEADSET);
                    if (null != scoHeadset && !scoHeadset.isReady()) {
                        m_sendStates = true;
                        scoHeadset.setReady(true);
                        updateDevices = true;
                    }

                    // The output half is handled separately only when it is a different object
                    // from the input half.
                    if (null != scoHeadphone && scoHeadphone != scoHeadset && !scoHeadphone.isReady()) {
                        m_sendStates = true;
                        scoHeadphone.setReady(true);
                        updateDevices = true;
                    }
                    // addOutputDevice weighed the best output while the headset was not ready yet,
                    // so it is weighed again against the running output now that it is.
                    if (updateDevices && m_autoSwitchBestDevice && null != scoHeadphone) {
                        m_bestOutDev.update(m_sOutput, scoHeadphone);
                    }
                } else {
                    // A disconnect removes both halves and reselects only if either was listed.
                    final boolean isCurrentInDeviceRemoved = removeInputDevice(AudioInDeviceType.BLUETOOTH_HEADSET);
                    final boolean isCurrentOutDeviceRemoved = removeOutputDevice(AudioOutDevice.BLUETOOTH_HEADSET);
                    updateDevices = (isCurrentInDeviceRemoved || isCurrentOutDeviceRemoved);
                }
                if (updateDevices && m_sessionActive != SessState.IDLE) {
                    checkSwitchDevices();
                }
            }

            @Override
            public void onScoAudioChanged(final boolean connected) {
                // Link changes are ignored outside a session.
                if (m_sessionActive != SessState.IDLE) {
                    handleConnected(connected);
                }
            }

            @Override
            public void onScoConnectTimeout() {
                // A connect timeout is handled like a lost link.
                if (m_sessionActive != SessState.IDLE) {
                    handleConnected(false);
                }
            }

            private final void gatherBtInfo(final AudioDeviceDescriptor bluetoothDev, final BluetoothDeviceInfo info, final BluetoothDevice device) {
                // Without info the device keeps its default description.
                if (null == info) {
                    return;
                }
                bluetoothDev.description = info.getName();

                bluetoothDev.setBluetoothInfo(info);
            }


            private final void handleConnected(final boolean connected) {
                final AudioDeviceDescriptor headset = adm.getDevice(AudioOutDevice.BLUETOOTH_HEADSET);
                final AudioDeviceDescriptor scoHeadset = adm.getDevice(AudioInDeviceType.BLUETOOTH_HEADSET);
                boolean localCompletesNotify = false;

                final boolean hasSco = null != headset;
                final boolean hasBt = null != scoHeadset;

                // Rule kept here: both SCO halves are listed together or not at all; only one half
                // throws.
                if (hasSco && hasBt) {
                    boolean scoInp = inDevExists() && m_sInput.device().equals(scoHeadset);
                    boolean scoOut = outDevExists() && m_sOutput.device().equals(headset);
                    if (connected) {
                        // Routing goes to SCO before the start completes and input is allowed to
                        // start.
                        mAudioManager.setBluetoothScoOn(true);
                        processAudioStarted(scoHeadset, headset);
                    } else {
                        // A link drop while starting and disconnecting is treated as a restart,
                        // not as a failure.
                        if (scoOut && m_sOutput.isStarting() && m_bluetoothControl.isScoDisconnecting()) {
                            restartBluetoothHeadset();
                            localCompletesNotify = true;
                        } else {
                            if (scoInp) {
                                destroyInputSession();
                            }
                            if (scoOut) {
                                // A drop on a stopping output completes the stop.
                                if (m_sOutput.isStopping()) {
                                    onOutputStopped();
                                } else {
                                    // A start that failed marks both halves failed, so
                                    // getNextDevice skips them until an output runs again.
                                    if (m_sOutput.isStarting()) {
                                        headset.getOutParams().markFailed();
                                        if (headset.hasComplementary()) {
                                            headset.getComplementary().getInParams().markFailed();
                                        }
                                        m_taskList.popTask(AudioDevTask.Action.STARTDEV);
                                    }
                                    destroyOutputSession(false);
                                    localCompletesNotify = true;
                                }
                            } else {
                                localCompletesNotify = true;
                            }
                        }
                        if (localCompletesNotify) {
                            checkSwitchDevices();
                        }
                    }
                } else if (hasSco != hasBt) {
                    // Only one of the two SCO halves being listed breaks the pairing rule, so this
                    // throws.
                    throw new IllegalStateException("Out BT " + hasSco + ", inp. BT " + hasBt);
                }
            }

            private final void onOutputStopped() {
                // Clears without a teardown and removes the stop task before selection runs again.
                clearOutputSession();
                m_taskList.popTask(AudioDevTask.Action.STOPDEV);
                checkSwitchDevices();
            }

            private final void processAudioStarted(final AudioDeviceDescriptor audioDev, final AudioDeviceDescriptor desc) {
                // Only a STARTING output completes; other states ignore the callback.
                if (m_sOutput != null && m_sOutput.isStarting()) {
                    m_sOutput.stateRunning();
                    // Input starts only when the input half of the device is given, as for SCO.
                    startStreams(null != audioDev);
                    final AudioDevTask task = m_taskList.getTask();
                    // The head start task is removed if it belongs to this output or to its input
                    // half.
                    if (null != task && task.getAction() == AudioDevTask.Action.STARTDEV) {
                        if (task.isOutput() && desc.getId() == task.getDeviceId() || task.isInput() && null != audioDev && audioDev.getId() == task.getDeviceId()) {
                            m_taskList.popTask();
                        }
                    }
                    checkSwitchDevices();
                }
            }
        }

    }
}
