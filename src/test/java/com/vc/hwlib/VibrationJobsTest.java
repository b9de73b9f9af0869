/*
 * Starts the SDK and, through Robolectric's vibrator shadow, checks that the hardware vibration
 * manager plays a single pattern and stops it, and that it leaves the vibrator alone when the
 * device reports none.
 */
package com.vc.hwlib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Vibrator;

import com.vc.SdkTestSupport;
import com.vc.app.App;
import com.vc.interfaces.IVibrationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class VibrationJobsTest {

    @Test
    public void theVibrationManagerVibratesAndStops() {
        Application app = SdkTestSupport.startSdk("a");
        ShadowVibrator vibrator = shadowOf(app.getSystemService(Vibrator.class));
        IVibrationManager manager = App.getManagers().getHardware().getVibrationManager();
        manager.vibrate(IVibrationManager.VibrationType.EXPERT_MODE_ON);
        assertTrue(vibrator.isVibrating());
        // The pattern is no delay, 100 ms on, 100 ms off, 100 ms on; a repeat index of -1 plays it
        // once.
        assertArrayEquals(new long[]{0, 100, 100, 100}, vibrator.getPattern());
        assertEquals(-1, vibrator.getRepeat());
        manager.stopVibrate();
        assertFalse(vibrator.isVibrating());
        // Without a vibrator nothing is asked of it.
        vibrator.setHasVibrator(false);
        manager.vibrate(IVibrationManager.VibrationType.EXPERT_MODE_OFF);
        assertFalse(vibrator.isVibrating());
    }
}
