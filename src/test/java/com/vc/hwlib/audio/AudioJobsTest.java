/*
 * Drives the SDK's AudioHelper and hardware managers through a call's audio life and checks the
 * effects in three places: the engine requests logged by ShadowJniMethods and AudioEngine, the
 * state of Robolectric's AudioManager, vibrator, media players and receivers, and the heard list
 * that a device observer and an EventBus subscriber fill. Every test first calls start(), which
 * ends a leftover call, starts the SDK, clears AudioEngine's records, gives the phone an earpiece,
 * a speaker and a microphone, and swaps in a new AudioHelper singleton by reflection. callAudio()
 * then brings up a session with playback and capture, and flushAudio() waits until the helper's
 * thread has run its queue. tearDown releases both directions, stops the session and ends any
 * call, so the static singleton and engine log start clean for the next test.
 */
package com.vc.hwlib.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.vc.jnilib.ShadowJniMethods.requested;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioPort;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;

import com.vc.SdkTestSupport;
import com.vc.TrueConfSDK;
import com.vc.app.App;
import com.vc.data.enums.AudioEngineType;
import com.vc.data.enums.AudioOutDevice;
import com.vc.data.struct.AudioTask;
import com.vc.gui.activities.Call;
import com.vc.intent.EventAudioOutChanged;
import com.vc.interfaces.IAudioManager;
import com.vc.interfaces.IConferenceManager;
import com.vc.interfaces.IManagersStorage;
import com.vc.interfaces.IVibrationManager;
import com.vc.jnilib.ShadowJniMethods;
import com.vc.utils.file.AppFilesHelper;
import com.vc.videochat.R;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

/**
 * The call's audio jobs, after the SDK's start, with the engine stand-in and Robolectric's audio
 * shadows. The audio manager runs on its own thread: results are awaited by bounded polling.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioEngine.class, instrumentedPackages = "com.vc.hwlib.audio")
public class AudioJobsTest {

    /**
     * Shared by every port() call in the process and incremented each time, so no two built
     * devices share an id.
     */
    private static int sPortIds = 100;

    private Application app;
    private AudioManager am;
    /**
     * Created in renewAudio and installed as the process's AudioHelper singleton; null in a test
     * that never called start().
     */
    private AudioHelper audio;
    /**
     * The helper's own handler thread, read from its private field so flushAudio can post marker
     * tasks to it.
     */
    private HandlerThread audioThread;
    /** What the device-list observer and the EventBus subscriber heard, e.g. "out+SPEAKERPHONE". */
    private final List<String> heard = Collections.synchronizedList(new ArrayList<String>());
    /**
     * Appended to by both the observer and the subscriber, so it is a synchronized list.
     */
    private final Object subscriber = new StreamSubscriber(heard);

    /**
     * Public, with a public onEvent method, because greenrobot EventBus finds subscriber methods
     * by their onEvent name through reflection.
     */
    public static class StreamSubscriber {
        private final List<String> heard;

        StreamSubscriber(List<String> heard) {
            this.heard = heard;
        }

        public void onEvent(EventAudioOutChanged e) {
            // For example, the stream going from unset (Integer.MIN_VALUE) to STREAM_MUSIC gives
            // "stream -2147483648>3".
            heard.add("stream " + e.oldStream + ">" + e.newStream);
        }
    }

    /** A system device as the platform lists it: one port that plays (sink) or records. */
    static AudioDeviceInfo port(int type, boolean sink) {
        AudioDeviceInfo info = AudioDeviceInfoBuilder.newBuilder().setType(type).build();
        // The built info wraps an internal AudioPort; its role decides whether the device is
        // listed among outputs (sink) or inputs (source).
        Object port = ReflectionHelpers.getField(info, "mPort");
        ReflectionHelpers.setField(port, "mRole", sink ? AudioPort.ROLE_SINK : AudioPort.ROLE_SOURCE);
        if (!sink) {
            // The platform keeps input device types in a separate internal encoding, so an input
            // port's type is converted to match.
            ReflectionHelpers.setField(port, "mType", AudioDeviceInfo.convertDeviceTypeToInternalInputDevice(type));
        }
        // Each port's handle gets the next id from the shared counter.
        ReflectionHelpers.setField(ReflectionHelpers.getField(port, "mHandle"), "mId", sPortIds++);
        ReflectionHelpers.setField(port, "mSamplingRates", new int[0]);
        return info;
    }

    /**
     * Starts the SDK on a phone with an earpiece, a speaker and a microphone, and gives it an audio
     * manager of its own: the process keeps one, bound to the app of the test that made it first.
     * (This package is instrumented, which leaves its static fields open to that.)
     */
    private void start() throws Exception {
        // A call left running from an earlier test would still hold the audio, so it is ended
        // before the SDK starts again.
        endCall();
        app = SdkTestSupport.startSdk("a");
        AudioEngine.clear();
        am = app.getSystemService(AudioManager.class);
        // Two outputs and one input; the tests expect the call to begin on the speaker and to
        // offer the earpiece as QUIET_SPEAKER.
        shadowOf(am).setOutputDevices(Arrays.asList(port(AudioDeviceInfo.TYPE_BUILTIN_EARPIECE, true), port(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER, true)));
        shadowOf(am).setInputDevices(Collections.singletonList(port(AudioDeviceInfo.TYPE_BUILTIN_MIC, false)));
        renewAudio();
        // Registered after the new helper is installed, so heard only records events from this
        // test's manager.
        EventBus.getDefault().register(subscriber);
    }

    private void renewAudio() throws Exception {
        // The old singleton's handler thread is quit first; otherwise its looper thread would keep
        // running next to the new helper's.
        Field threadField = AudioHelper.class.getDeclaredField("mAudioManagerHandlerThread");
        threadField.setAccessible(true);
        ((HandlerThread) threadField.get(AudioHelper.getInstance())).quit();
        // The constructor is private, so it is opened by reflection to build a second instance.
        Constructor<AudioHelper> c = AudioHelper.class.getDeclaredConstructor();
        c.setAccessible(true);
        audio = c.newInstance();
        // The singleton lives in the static HOLDER_INSTANCE field of the nested SingletonHolder
        // class; overwriting it makes every later getInstance() return the new helper.
        Field holder = Class.forName(AudioHelper.class.getName() + "$SingletonHolder").getDeclaredField("HOLDER_INSTANCE");
        holder.setAccessible(true);
        holder.set(null, audio);
        // Confirms the hardware managers hand out the new helper too, so calls through hw() and
        // through audio reach the same object.
        assertSame(audio, hw().getAudio());
        audioThread = (HandlerThread) threadField.get(audio);
        // Only input and output changes are recorded, as "in" or "out", then "+" when a device
        // activates or "-" when it deactivates, then its type; a null device gives "null".
        audio.addDevListListener(new IAudioManager.IDeviceListObserver() {
            @Override
            public void deviceListChanged(int reason, AudioDeviceDescriptor dev) {
            }

            @Override
            public void inputDeviceChanged(AudioDeviceDescriptor dev, boolean activating) {
                heard.add("in" + (activating ? "+" : "-") + (dev != null ? dev.getTypeIn() : null));
            }

            @Override
            public void outputDeviceChanged(AudioDeviceDescriptor dev, boolean activating) {
                heard.add("out" + (activating ? "+" : "-") + (dev != null ? dev.getTypeOut() : null));
            }
        });
    }

    @After
    public void tearDown() {
        // Unregistered first so the releases below add nothing to heard.
        EventBus.getDefault().unregister(subscriber);
        // The recorder source set by the Java-engine test is static, so it is cleared for the
        // other tests.
        ShadowAudioRecord.clearSource();
        if (audio != null) {
            hw().hardwareReleaseSender();
            hw().hardwareReleaseReceiver();
            // Releases sender and receiver before stopping the session, matching the order in
            // which callAudio set them up in reverse.
            audio.stopAudioSession();
        }
        endCall();
    }

    /** Capture's acquisition starts the conference; a test ends it. */
    private static void endCall() {
        // The conference manager is only consulted once the SDK client has started, and a call is
        // finished only when it is not idle.
        if (TrueConfSDK.getInstance().isClientStarted() && !cm().isIdle()) {
            cm().finishCall();
        }
    }

    private static IConferenceManager cm() {
        return App.getManagers().getAppLogic().getConferenceManager();
    }

    private static IManagersStorage.HardwareManagers hw() {
        return App.getManagers().getHardware();
    }

    private static long count(String request) {
        return count(ShadowJniMethods.getRequests(), request);
    }

    private static long count(List<String> requests, String request) {
        // Streaming a Collections.synchronizedList must be synchronized on the list by hand, or
        // another thread's append could break the iteration.
        synchronized (requests) {
            return requests.stream().filter(request::equals).count();
        }
    }

    /** Runs what the audio thread has queued, including what that posts in turn. */
    private void flushAudio() throws InterruptedException {
        // Each marker runs only after everything queued before it, so three rounds also cover work
        // that queued work of its own, two levels deep; each round fails after five seconds
        // instead of hanging.
        for (int i = 0; i < 3; i++) {
            CountDownLatch done = new CountDownLatch(1);
            new Handler(audioThread.getLooper()).post(done::countDown);
            assertTrue(done.await(5, TimeUnit.SECONDS));
        }
        // Work the audio thread posted to the main looper is run last.
        SdkTestSupport.idleMain();
    }

    private AudioOutDevice output() {
        // Side 1 is the output side and side 0 the input side, as used throughout these tests.
        AudioDeviceDescriptor dev = audio.getCurrentDevice(1);
        return dev != null ? dev.getTypeOut() : null;
    }

    /**
     * Returns the first device on the given side whose output type matches, or null; input-side
     * devices are matched by getTypeOut as well.
     */
    private AudioDeviceDescriptor listed(int side, AudioOutDevice type) {
        for (AudioDeviceDescriptor dev : audio.getAudioDevicesList(side)) {
            if (dev.getTypeOut() == type) {
                return dev;
            }
        }
        return null;
    }

    /**
     * A call's audio as the engine brings it up: a session, then playback and capture. While the
     * Bluetooth profiles settle, the streams start a second later.
     */
    private void callAudio() throws Exception {
        audio.startAudioSession();
        hw().hardwareAcquireReceiver();
        hw().hardwareAcquireSender();
        SdkTestSupport.waitFor(() -> {
            // Each poll moves the main looper's clock on by 100 ms, so work posted there with a
            // delay becomes due; the wait ends when capture has been applied.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            return requested("ApplyAudioAction(capture, 3)");
        });
        flushAudio();
    }

    @Test
    public void playbackAndCaptureAreAcquiredAndReleasedThroughTheManagers() throws Exception {
        start();
        audio.startAudioSession();
        hw().hardwareAcquireReceiver();
        SdkTestSupport.waitFor(() -> requested("ApplyAudioAction(playback, 3)"));
        List<String> r = ShadowJniMethods.getRequests();
        // The request log's order shows the playback engine is set up before playback is applied.
        assertTrue(r.toString(), r.indexOf("InitAudioEngine(playback, engine " + audio.getEngineType().toInt() + ")")
                < r.indexOf("ApplyAudioAction(playback, 1)"));
        assertEquals(AudioOutDevice.SPEAKERPHONE, output());
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, am.getMode());
        assertTrue(am.isSpeakerphoneOn());
        assertNotNull(shadowOf(am).getLastAudioFocusRequest());
        // Capture's engine is not set up while only the receiver is acquired.
        assertFalse(requested("InitAudioEngine(capture, engine " + audio.getEngineType().toInt() + ")"));

        hw().hardwareAcquireSender();
        SdkTestSupport.waitFor(() -> requested("ApplyAudioAction(capture, 3)"));
        assertEquals(AudioDeviceInfo.TYPE_BUILTIN_MIC, audio.getCurrentDevice(0).getTypeIn().toInt());

        // Releasing capture stops both directions; the render release then finds nothing to do.
        hw().hardwareReleaseSender();
        // Checked without waiting: the release has sent both requests by the time
        // hardwareReleaseSender returns.
        assertTrue(requested("ApplyAudioAction(capture, 2)"));
        assertTrue(requested("ApplyAudioAction(playback, 2)"));
        assertNull(audio.getCurrentDevice(1));
        hw().hardwareReleaseReceiver();
    }

    @Test
    public void aSessionStartsAndStops() throws Exception {
        start();
        // Both mutes are set before the session exists, to see which of them outlives its end.
        audio.muteRecorder(true);
        audio.mutePlayer(true);
        audio.startAudioSession();
        // The requested rate reaches the output device's parameters: 16000 in, 16000 on the
        // descriptor.
        audio.requestPlayer(16000);
        hw().hardwareAcquireReceiver();
        SdkTestSupport.waitFor(() -> requested("ApplyAudioAction(playback, 3)"));
        assertEquals(16000, audio.getCurrentDevice(1).getOutParams().sampleRate);
        assertEquals(AudioManager.STREAM_MUSIC, audio.getOutputStream());
        // A running session has a receiver registered for wired-headset plugging.
        assertTrue(shadowOf(app).getRegisteredReceivers().stream().anyMatch(w -> w.intentFilter.hasAction(Intent.ACTION_HEADSET_PLUG)));

        audio.stopAudioSession();
        flushAudio();
        assertNull(audio.getCurrentDevice(1));
        // Stopping the session leaves no output stream, reported as Integer.MIN_VALUE.
        assertEquals(Integer.MIN_VALUE, audio.getOutputStream());
        assertEquals(AudioManager.MODE_NORMAL, am.getMode());
        assertNotNull(shadowOf(am).getLastAbandonedAudioFocusRequest());
        assertTrue(AudioEngine.calls.contains("AudioSessionDone()"));
        // The recorder's mute ends with the session, the player's stays.
        assertFalse(audio.getMuteState(false));
        assertTrue(audio.getMuteState(true));
        audio.mutePlayer(false);
    }

    @Test
    public void devicesAreListedAndSwitchedByHand() throws Exception {
        start();
        // A USB microphone is added beside the built-in one, so two inputs are listed.
        shadowOf(am).addInputDevice(port(AudioDeviceInfo.TYPE_USB_DEVICE, false), true);
        callAudio();
        // Sorted by enum order, so the check does not depend on the order in which the helper
        // lists devices.
        assertEquals(Arrays.asList(AudioOutDevice.QUIET_SPEAKER, AudioOutDevice.SPEAKERPHONE),
                audio.getAudioDevicesList(1).stream().map(AudioDeviceDescriptor::getTypeOut).sorted().collect(Collectors.toList()));
        List<AudioDeviceDescriptor> inputs = audio.getAudioDevicesList(0);
        assertEquals(2, inputs.size());
        assertEquals(AudioOutDevice.SPEAKERPHONE, output());
        assertTrue(heard.toString(), heard.contains("stream " + Integer.MIN_VALUE + ">" + AudioManager.STREAM_MUSIC));

        audio.switchAudioOut(listed(1, AudioOutDevice.QUIET_SPEAKER).getId());
        SdkTestSupport.waitFor(() -> heard.contains("out+QUIET_SPEAKER"));
        assertEquals(AudioOutDevice.QUIET_SPEAKER, output());
        assertFalse(am.isSpeakerphoneOn());
        // Changing output restarts playback, so a second playback request with action 3 is logged.
        assertEquals(2, count("ApplyAudioAction(playback, 3)"));
        // A negative id means the next output.
        audio.switchAudioOut(-1);
        SdkTestSupport.waitFor(() -> heard.contains("out+SPEAKERPHONE"));
        assertTrue(am.isSpeakerphoneOn());

        // With exactly two inputs, this picks whichever one is not current.
        AudioDeviceDescriptor other = inputs.get(0).getId() == audio.getCurrentDevice(0).getId() ? inputs.get(1) : inputs.get(0);
        audio.switchAudioIn(other.getId());
        SdkTestSupport.waitFor(() -> heard.contains("in+" + other.getTypeIn()));
        assertEquals(other.getId(), audio.getCurrentDevice(0).getId());
        // Switching the input restarts capture, giving a second capture request with action 3.
        assertEquals(2, count("ApplyAudioAction(capture, 3)"));
    }

    private void plugHeadset(int state) {
        // The plug broadcast's "state" extra is 1 for plugged and 0 for unplugged; "microphone" 1
        // says the headset has a microphone.
        app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", state).putExtra("microphone", 1));
    }

    @Test
    public void aWiredHeadsetIsPluggedAndUnplugged() throws Exception {
        start();
        callAudio();
        // Cleared so the assertions only see what plugging the headset caused.
        heard.clear();
        plugHeadset(1);
        SdkTestSupport.waitFor(() -> output() == AudioOutDevice.WIRED_HEADSET);
        flushAudio();
        // The wired headset also becomes the input, as its microphone.
        assertEquals(AudioOutDevice.WIRED_HEADSET, audio.getCurrentDevice(0).getTypeOut());
        assertTrue(audio.isAudioHeadSetPresents());
        assertTrue(heard.toString(), heard.containsAll(Arrays.asList("out+WIRED_HEADSET",
                "stream " + AudioManager.STREAM_MUSIC + ">" + AudioManager.STREAM_VOICE_CALL)));

        // Unplugged, the call falls back to the speaker; with no output left in between, that is
        // reported as a fresh activation.
        heard.clear();
        plugHeadset(0);
        SdkTestSupport.waitFor(() -> output() == AudioOutDevice.SPEAKERPHONE);
        flushAudio();
        // Unplugging removes the wired headset from the output list, not only from the current
        // device.
        assertNull(listed(1, AudioOutDevice.WIRED_HEADSET));
        assertFalse(audio.isAudioHeadSetPresents());
        assertTrue(heard.toString(), heard.containsAll(Arrays.asList("out+SPEAKERPHONE", "in+TYPE_BUILTIN_MIC",
                "stream " + AudioManager.STREAM_VOICE_CALL + ">" + AudioManager.STREAM_MUSIC)));
    }

    @Test
    public void theMicrophoneIsMutedThroughTheFacadeAndThePlayerByItself() throws Exception {
        start();
        // A player muted before the call starts muted.
        audio.mutePlayer(true);
        callAudio();
        assertTrue(AudioEngine.calls.contains("MuteAudioStream(playback, true)"));
        // The microphone is muted through the public TrueConfSDK entry point; getMuteState(false)
        // reads the recorder's mute and getMuteState(true) the player's.
        TrueConfSDK.getInstance().muteMicrophone(true);
        SdkTestSupport.waitFor(() -> AudioEngine.calls.contains("MuteAudioStream(capture, true)"));
        assertTrue(audio.getMuteState(false));
        TrueConfSDK.getInstance().muteMicrophone(false);
        audio.mutePlayer(false);
        SdkTestSupport.waitFor(() -> AudioEngine.calls.containsAll(Arrays.asList("MuteAudioStream(capture, false)", "MuteAudioStream(playback, false)")));
        assertFalse(audio.getMuteState(true));
    }

    @Test
    public void echoCancellationFollowsItsMode() throws Exception {
        start();
        callAudio();
        // Automatic: the speaker and the microphone both ask for it.
        assertEquals(Collections.singletonList("SetEchoCancel(true)"), AudioEngine.calls);
        audio.setEchoCancellerMode(2);
        SdkTestSupport.waitFor(() -> AudioEngine.calls.contains("SetEchoCancel(false)"));
        audio.setEchoCancellerMode(1);
        // Back in mode 1 the canceller is turned on again, making two "SetEchoCancel(true)"
        // entries.
        SdkTestSupport.waitFor(() -> count(AudioEngine.calls, "SetEchoCancel(true)") == 2);
        // Off by hand with only the playback running: nothing is sent until both streams run.
        hw().hardwareReleaseSender();
        audio.setEchoCancellerMode(2);
        flushAudio();
        // The three entries are true, false, true: the mode change after the capture release sent
        // nothing.
        assertEquals(3, AudioEngine.calls.size());
    }

    @Test
    public void faceProximityMovesTheSpeakerToTheEarpieceAndBack() throws Exception {
        start();
        callAudio();
        audio.setFaceProximity(true);
        SdkTestSupport.waitFor(() -> output() == AudioOutDevice.QUIET_SPEAKER);
        assertFalse(am.isSpeakerphoneOn());
        audio.setFaceProximity(false);
        SdkTestSupport.waitFor(() -> output() == AudioOutDevice.SPEAKERPHONE);
        assertTrue(am.isSpeakerphoneOn());
        // An earpiece chosen by hand stays when the face moves away.
        audio.switchAudioOut(listed(1, AudioOutDevice.QUIET_SPEAKER).getId());
        audio.setFaceProximity(true);
        audio.setFaceProximity(false);
        flushAudio();
        assertEquals(AudioOutDevice.QUIET_SPEAKER, output());
    }

    /** The proximity sensor reads the given distance: 0 is near, 5 (its maximum range) far. */
    private void proximity(float distance) {
        SensorManager sensors = app.getSystemService(SensorManager.class);
        Sensor sensor = sensors.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, new float[]{distance}).build());
    }

    @Test
    public void aFaceNearTheSensorInACallTurnsTheScreenOffAndTheSoundToTheEarpiece() throws Exception {
        start();
        // A real outgoing call is placed so the Call activity runs in a conference; the finally
        // block destroys it even when an assertion fails.
        assertTrue(cm().call(app, "ann@srv", "Ann", false));
        ActivityController<Call> controller = SdkTestSupport.callScreenInConference(app);
        try {
            callAudio();
            assertEquals(AudioOutDevice.SPEAKERPHONE, output());
            Call call = controller.get();
            View ear = call.findViewById(R.id.im_view_ear);
            // A face near for less than a second leaves the screen on.
            proximity(0);
            // Near for 500 ms, then far, then a further second: no proximity request and a hidden
            // ear icon show a short approach is ignored.
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            proximity(5);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertFalse(AudioEngine.calls.contains("SetProximity(true)"));
            assertEquals(View.GONE, ear.getVisibility());

            proximity(0);
            // Held near for a full second, the call reports proximity, dims the window to
            // brightness 0 and shows the ear icon.
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertTrue(AudioEngine.calls.contains("SetProximity(true)"));
            assertEquals(0f, call.getWindow().getAttributes().screenBrightness, 0);
            assertEquals(View.VISIBLE, ear.getVisibility());
            SdkTestSupport.waitFor(() -> output() == AudioOutDevice.QUIET_SPEAKER);

            proximity(5);
            // Moving away takes effect at once, with no wait: brightness goes back to the system's
            // value and the icon hides.
            assertTrue(AudioEngine.calls.contains("SetProximity(false)"));
            assertEquals(WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, call.getWindow().getAttributes().screenBrightness, 0);
            assertEquals(View.GONE, ear.getVisibility());
            SdkTestSupport.waitFor(() -> output() == AudioOutDevice.SPEAKERPHONE);
        } finally {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void audioFocusLostStopsTheStreamsAndRegainedRestartsThem() throws Exception {
        start();
        callAudio();
        // The listener is taken from the focus request the session made, so the test can report
        // focus changes to it directly.
        AudioManager.OnAudioFocusChangeListener focus = shadowOf(am).getLastAudioFocusRequest().listener;
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        SdkTestSupport.waitFor(() -> requested("ApplyAudioAction(playback, 2)") && requested("ApplyAudioAction(capture, 2)"));
        assertEquals(AudioOutDevice.SPEAKERPHONE, output());
        focus.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        // Each stream was started once by callAudio and once more on regaining focus, hence counts
        // of two.
        SdkTestSupport.waitFor(() -> count("ApplyAudioAction(playback, 1)") == 2 && count("ApplyAudioAction(capture, 1)") == 2);
    }

    @Test
    public void theRingerModeComesFromTheSystem() throws Exception {
        start();
        // The broadcast is sticky: the session's start reads the mode the phone is in.
        app.sendStickyBroadcast(new Intent(AudioManager.RINGER_MODE_CHANGED_ACTION).putExtra(AudioManager.EXTRA_RINGER_MODE, AudioManager.RINGER_MODE_SILENT));
        audio.startAudioSession();
        // Polls until the session's start has read the silent mode from the sticky broadcast.
        SdkTestSupport.waitFor(audio::defineIfSilentModeSetting);
        hw().getVibrationManager().vibrate(IVibrationManager.VibrationType.EXPERT_MODE_ON);
        app.sendBroadcast(new Intent(AudioManager.RINGER_MODE_CHANGED_ACTION).putExtra(AudioManager.EXTRA_RINGER_MODE, AudioManager.RINGER_MODE_VIBRATE));
        SdkTestSupport.waitFor(() -> audio.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE);
        // After the switch to vibrate, the vibration started just before is found running.
        assertTrue(vibrator().isVibrating());
        // Leaving vibrate stops a vibration.
        app.sendBroadcast(new Intent(AudioManager.RINGER_MODE_CHANGED_ACTION).putExtra(AudioManager.EXTRA_RINGER_MODE, AudioManager.RINGER_MODE_NORMAL));
        SdkTestSupport.waitFor(() -> audio.getRingerMode() == AudioManager.RINGER_MODE_NORMAL);
        assertFalse(audio.defineIfSilentModeSetting());
        assertFalse(vibrator().isVibrating());
    }

    private ShadowVibrator vibrator() {
        return shadowOf(app.getSystemService(Vibrator.class));
    }

    @Test
    public void aNotificationSoundAndAnIncomingCallsRingtoneArePlayedAndReleased() throws Exception {
        start();
        List<MediaPlayer> players = Collections.synchronizedList(new ArrayList<MediaPlayer>());
        // Collects every MediaPlayer the code creates, in creation order, so the test can follow
        // each one's state.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));

        audio.runAudioTask(new AudioTask(R.raw.tc_incom_msg, 1));
        SdkTestSupport.waitFor(() -> players.size() == 1 && shadowOf(players.get(0)).getState() == ShadowMediaPlayer.State.STARTED);
        assertFalse(players.get(0).isLooping());
        assertFalse(vibrator().isVibrating());

        assertTrue(cm().incomingCall(app, "caller@srv", false));
        cm().startRinging();
        // The ringtone replaces the sound, loops, and the phone vibrates.
        SdkTestSupport.waitFor(() -> players.size() == 2 && shadowOf(players.get(1)).getState() == ShadowMediaPlayer.State.STARTED);
        // The notification's player reached END, so it was released when the ringtone began.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        assertTrue(players.get(1).isLooping());
        SdkTestSupport.waitFor(() -> vibrator().isVibrating());
        cm().stopRinging();
        SdkTestSupport.waitFor(() -> shadowOf(players.get(1)).getState() == ShadowMediaPlayer.State.END);
        assertFalse(vibrator().isVibrating());
    }

    @Test
    public void theJavaEngineRecorderDeliversTenMillisecondFramesAndWritesMicWav() throws Exception {
        // Written before start() with commit, so the SDK sees the Java engine and the mic-saving
        // setting when it starts.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("pref_audio_engine_type", AudioEngineType.java.toString())
                .putBoolean("pref_save_microphone_audio", true).commit();
        // External storage is reported mounted so mic.wav can be written there.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A microphone delivers in real time.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                try {
                    // Sleeping 10 ms on each read paces the recorder like real hardware, so frames
                    // arrive over time.
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    return 0;
                }
                // Every captured byte is 7, which lets the test recognise captured audio in the
                // WAV file.
                Arrays.fill(data, offset, offset + size, (byte) 7);
                return size;
            }
        });
        start();
        callAudio();
        assertTrue(requested("InitAudioEngine(capture, engine " + AudioEngineType.java.toInt() + ")"));
        SdkTestSupport.waitFor(() -> AudioEngine.frames.get() >= 5);
        // Ten milliseconds is sampleRate / 100 samples at two bytes each; at 16000 Hz that is 160
        // samples and 320 bytes.
        int frameBytes = audio.getCurrentDevice(0).getInParams().sampleRate / 100 * 2;
        assertEquals(frameBytes, AudioEngine.lastFrameBytes);

        // Releasing capture ends the recording, after which the file's header holds its final
        // size.
        hw().hardwareReleaseSender();
        File wav = new File(AppFilesHelper.getExternalAppPath(), "mic.wav");
        byte[] bytes = Files.readAllBytes(wav.toPath());
        ByteBuffer header = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals("RIFF", new String(bytes, 0, 4, "US-ASCII"));
        // In a 44-byte WAV header the data size sits at offset 40; it must equal the bytes after
        // the header, hold at least the five frames counted and be whole frames only.
        assertEquals(bytes.length - 44, header.getInt(40));
        assertTrue(header.getInt(40) >= 5 * frameBytes);
        assertEquals(0, header.getInt(40) % frameBytes);
        // The first data byte after the header is a captured sample.
        assertEquals(7, bytes[44]);
    }

    private BluetoothHeadset headset;
    /**
     * getRemoteDevice builds a device for this address; the same device is then used in every
     * headset broadcast.
     */
    private final BluetoothDevice btDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");

    /** A phone whose Bluetooth is on, with the headset profile and no headset connected yet. */
    private void withBluetooth() {
        headset = SdkTestSupport.bluetoothHeadset(RuntimeEnvironment.getApplication());
    }

    private void headsetBroadcast(String action, int state) {
        // Each broadcast carries the new state and the headset device, as the Bluetooth profile
        // broadcasts do.
        app.sendBroadcast(new Intent(action).putExtra(BluetoothProfile.EXTRA_STATE, state).putExtra(BluetoothDevice.EXTRA_DEVICE, btDevice));
    }

    /** A call on the speaker that a Bluetooth headset joins: the call moves to it. */
    private void headsetJoinsTheCall() throws Exception {
        withBluetooth();
        start();
        callAudio();
        // The device is added to the profile's connected list before the broadcast, so a lookup
        // done on the broadcast finds it.
        shadowOf(headset).addConnectedDevice(btDevice);
        headsetBroadcast(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED, BluetoothProfile.STATE_CONNECTED);
        SdkTestSupport.waitFor(() -> heard.contains("out+BLUETOOTH_HEADSET"));
    }

    @Test
    public void aBluetoothHeadsetConnectingTakesTheCall() throws Exception {
        headsetJoinsTheCall();
        // A Bluetooth headset's description is its device address.
        assertEquals(btDevice.getAddress(), listed(0, AudioOutDevice.BLUETOOTH_HEADSET).description);
        // The headset's audio link is asked for; the streams wait for it.
        assertTrue(am.isBluetoothScoOn());
        // Playback has still been applied only once, by callAudio: the streams wait for the SCO
        // link.
        assertEquals(1, count("ApplyAudioAction(playback, 3)"));
        headsetBroadcast(BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED, BluetoothHeadset.STATE_AUDIO_CONNECTED);
        // Once the link is up, both streams are applied again on the headset.
        SdkTestSupport.waitFor(() -> count("ApplyAudioAction(playback, 3)") == 2 && count("ApplyAudioAction(capture, 3)") == 2);
        assertEquals(AudioOutDevice.BLUETOOTH_HEADSET, output());
        assertEquals(AudioOutDevice.BLUETOOTH_HEADSET, audio.getCurrentDevice(0).getTypeOut());
        assertEquals(AudioManager.STREAM_VOICE_CALL, audio.getOutputStream());
    }

    @Test
    public void stoppingTheAudioManagerEndsAHeadsetCallAndItsThread() throws Exception {
        headsetJoinsTheCall();
        headsetBroadcast(BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED, BluetoothHeadset.STATE_AUDIO_CONNECTED);
        SdkTestSupport.waitFor(() -> count("ApplyAudioAction(capture, 3)") == 2);
        Looper looper = audioThread.getLooper();
        // Run on a daemon thread with a five-second join, so a hang in stopAudioManager fails the
        // test rather than blocking the run.
        Thread stopper = new Thread(audio::stopAudioManager);
        stopper.setDaemon(true);
        stopper.start();
        stopper.join(5000);
        assertFalse("stopAudioManager did not return", stopper.isAlive());
        audioThread.join(5000);
        assertFalse(audioThread.isAlive());
        // The thread's looper was made to quit: it takes no more work.
        assertFalse(new Handler(looper).post(() -> { }));
        assertFalse(am.isBluetoothScoOn());
        assertFalse(shadowOf(app).getRegisteredReceivers().stream().anyMatch(w -> w.intentFilter.hasAction(BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED)
                || w.intentFilter.hasAction(Intent.ACTION_HEADSET_PLUG)));
        // A new helper is installed so tearDown and later tests find a live one.
        renewAudio();
    }

    @Test
    public void aHeadsetChosenByHandIsRestartedWhenItsLinkDropsWhileStarting() throws Exception {
        withBluetooth();
        // The A2DP proxy is registered before start(), so the SDK finds it when it looks up
        // Bluetooth profiles.
        BluetoothA2dp a2dp = Shadow.newInstanceOf(BluetoothA2dp.class);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setProfileProxy(BluetoothProfile.A2DP, a2dp);
        start();
        callAudio();
        plugHeadset(1);
        SdkTestSupport.waitFor(() -> output() == AudioOutDevice.WIRED_HEADSET);
        // The headset connects with both profiles and plays music; the wired headset keeps the call.
        shadowOf(headset).addConnectedDevice(btDevice);
        headsetBroadcast(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED, BluetoothProfile.STATE_CONNECTED);
        shadowOf(a2dp).addDevice(btDevice, BluetoothProfile.STATE_CONNECTED);
        headsetBroadcast(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED, BluetoothProfile.STATE_CONNECTED);
        headsetBroadcast(BluetoothA2dp.ACTION_PLAYING_STATE_CHANGED, BluetoothA2dp.STATE_PLAYING);
        // The connected headset is listed twice: as BLUETOOTH_HEADSET for calls and as
        // BLUETOOTH_HEADPHONES for music.
        SdkTestSupport.waitFor(() -> listed(1, AudioOutDevice.BLUETOOTH_HEADSET) != null && listed(1, AudioOutDevice.BLUETOOTH_HEADPHONES) != null);
        flushAudio();
        assertEquals(AudioOutDevice.WIRED_HEADSET, output());

        audio.switchAudioOut(listed(1, AudioOutDevice.BLUETOOTH_HEADSET).getId());
        SdkTestSupport.waitFor(() -> heard.contains("out+BLUETOOTH_HEADSET"));
        // Music stopping while the headset's link comes up takes the link down; once it is down,
        // the chosen headset is started again rather than left for the wired one.
        headsetBroadcast(BluetoothA2dp.ACTION_PLAYING_STATE_CHANGED, BluetoothA2dp.STATE_NOT_PLAYING);
        flushAudio();
        headsetBroadcast(BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED, BluetoothHeadset.STATE_AUDIO_DISCONNECTED);
        SdkTestSupport.waitFor(() -> count(heard, "out+BLUETOOTH_HEADSET") == 2);
        // Counted after the link dropped and the headset was chosen again, so the next start can
        // be told apart.
        long started = count("ApplyAudioAction(playback, 3)");
        headsetBroadcast(BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED, BluetoothHeadset.STATE_AUDIO_CONNECTED);
        SdkTestSupport.waitFor(() -> count("ApplyAudioAction(playback, 3)") == started + 1);
        assertEquals(AudioOutDevice.BLUETOOTH_HEADSET, output());
        // The headset was never reported as deactivated, only activated twice.
        assertFalse(heard.toString(), heard.contains("out-BLUETOOTH_HEADSET"));
    }
}
