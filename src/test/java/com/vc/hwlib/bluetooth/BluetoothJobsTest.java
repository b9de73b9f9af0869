/*
 * Checks, under Robolectric on the main looper, that a Bluetooth helper reports an already
 * connected headset when started and turns SCO on. It then checks that after stop the helper sends
 * no further listener events, even once the looper's clock has passed the pending link timeout.
 * The listener writes every SCO-side event into one list, so the final size check covers timeouts
 * and audio changes alike.
 */
package com.vc.hwlib.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.media.AudioManager;
import android.os.Looper;

import com.vc.SdkTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The Bluetooth helper on the main looper, where the test runs: its headset link timer and its stop.
 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothJobsTest {

    @Test
    public void stoppingDropsThePendingHeadsetLinkTimeout() {
        Application app = SdkTestSupport.startSdk("a");
        AudioManager am = app.getSystemService(AudioManager.class);
        BluetoothHeadset headset = SdkTestSupport.bluetoothHeadset(app);
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        // The headset already holds this device before the helper starts, so the first idle should
        // yield exactly one report with existed true, named by the device's address.
        shadowOf(headset).addConnectedDevice(device);
        List<String> heard = new ArrayList<>();
        BluetoothHelper helper = new BluetoothHelper(am);

        // Only SCO-side callbacks are recorded, and the A2DP ones are ignored, so heard counts SCO
        // reports, timeouts and SCO audio changes.
        assertTrue(helper.start(Looper.getMainLooper(), new BluetoothHelper.IBluetoothEventListener() {
            @Override
            public void onScoStateChanged(boolean existed, BluetoothDeviceInfo info, BluetoothDevice btDevice) {
                heard.add("sco " + existed + " " + info.getName());
            }

            @Override
            public void onScoConnectTimeout() {
                heard.add("timeout");
            }

            @Override
            public void onScoAudioChanged(boolean connected) {
                heard.add("audio " + connected);
            }

            @Override
            public void onA2dpStateChanged(boolean existed, BluetoothDeviceInfo info, BluetoothDevice btDevice) {
            }

            @Override
            public void onA2dpAudioChanged(boolean connected) {
            }
        }));
        // Runs the main-looper work queued by start before the first report is checked.
        SdkTestSupport.idleMain();
        assertEquals("[sco true 00:11:22:33:44:55]", heard.toString());
        assertTrue(helper.startSco());
        // The effect of startSco is checked on the AudioManager itself.
        assertTrue(am.isBluetoothScoOn());
        helper.stop();
        // The link's four-second timeout was dropped with the helper's other work: it would find
        // no handler left to retry on.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertFalse(helper.isRunning());
        // Still only the first SCO report: neither a timeout nor an audio change arrived after
        // stop.
        assertEquals(1, heard.size());
    }
}
