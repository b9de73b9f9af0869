package com.vc;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.vc.app.App;
import com.vc.data.enums.AppState;
import com.vc.gui.activities.Call;
import com.vc.intent.EventFSMStateChanged;
import com.vc.jnilib.ShadowJniMethods;

import de.greenrobot.event.EventBus;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSensor;

import java.util.function.BooleanSupplier;

/**
 * Starts the SDK as an embedding app does, under Robolectric with the engine stand-in. The SDK keeps
 * process-wide state, so a start first stops what an earlier test started.
 */
public final class SdkTestSupport {

    private SdkTestSupport() {
    }

    /** Starts the SDK with the given hosts and waits until its init has finished on the worker. */
    public static Application startSdk(String hosts) {
        ShadowJniMethods.bindToRunningTest();
        Application app = RuntimeEnvironment.getApplication();
        // Before anything runs: tasks an earlier test left on the main thread read the network too.
        useNetwork(app, ConnectivityManager.TYPE_WIFI);
        // A phone's proximity sensor: 0 is near, its maximum range far.
        Sensor proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY);
        shadowOf(proximity).setMaximumRange(5);
        shadowOf(app.getSystemService(SensorManager.class)).addSensor(proximity);
        TrueConfSDK sdk = TrueConfSDK.getInstance();
        if (sdk.isClientStarted()) {
            stopSdk();
        }
        // A closed engine is not connected: it reports so, whether this or an earlier test stopped it.
        EventBus.getDefault().post(new EventFSMStateChanged(1, 0));
        ShadowJniMethods.reset();
        // Robolectric's media player plays any sound (ringing, notification sounds) for one second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        sdk.start(app, hosts, false);
        waitForInit(app);
        return app;
    }

    /** Stops the SDK and waits until it is suspended. */
    public static void stopSdk() {
        TrueConfSDK.getInstance().stop();
        waitFor(() -> App.getAppState().get() == AppState.SUSPENDED);
    }

    /** Waits until the SDK's init has finished on the worker and its last steps ran on the main thread. */
    public static void waitForInit(Application app) {
        // The init ends by registering the system-broadcast receiver, then posts its last steps to the main thread.
        waitFor(() -> App.getAppState().get() == AppState.NORMAL && systemReceivers(app) > 0);
    }

    /** How many receivers of the system's broadcasts (battery, among others) the SDK has registered. */
    public static long systemReceivers(Application app) {
        return shadowOf(app).getRegisteredReceivers().stream()
                .filter(w -> w.intentFilter.hasAction(Intent.ACTION_BATTERY_CHANGED)).count();
    }

    /** Opens the call screen that the SDK started for a call, and lets the conference begin in it. */
    public static ActivityController<Call> callScreenInConference(Application app) {
        ActivityController<Call> screen = Robolectric.buildActivity(Call.class, shadowOf(app).getNextStartedActivity()).setup();
        App.getManagers().getAppLogic().getConferenceManager().startConference();
        idleMain();
        return screen;
    }

    /** Gives the phone Bluetooth, allowed and on, with a headset profile; returns the headset. */
    public static BluetoothHeadset bluetoothHeadset(Application app) {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(app.getSystemService(AudioManager.class)).setIsBluetoothScoAvailableOffCall(true);
        BluetoothHeadset headset = Shadow.newInstanceOf(BluetoothHeadset.class);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setProfileProxy(BluetoothProfile.HEADSET, headset);
        return headset;
    }

    /** Makes the given network type the active, connected one. */
    public static void useNetwork(Context context, int type) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                NetworkInfo.State.CONNECTED);
        shadowOf(cm).clearAllNetworks();
        shadowOf(cm).addNetwork(ShadowNetwork.newInstance(type + 1), info);
        shadowOf(cm).setActiveNetworkInfo(info);
    }

    /** Runs the main looper's due tasks. */
    public static void idleMain() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper until the condition holds (or fails after twenty seconds: the first start
     * in a JVM loads and instruments many classes on the SDK's worker, slowly on a busy machine).
     */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            idleMain();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        idleMain();
        assertTrue("condition not reached", condition.getAsBoolean());
    }
}
