package com.vc.hwlib.wake_lock;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;

import com.vc.app.App;

/**
 * Takes and releases the locks that keep the Wi-Fi radio and the screen in the state a call needs.
 * Each lock is taken at most once and released only while it is held, so repeated or extra calls
 * are harmless.
 */
public class PowerLock {
    private static final String TAG = PowerLock.class.getSimpleName();
    private static final boolean PRINT_LOG = false;

    private PowerManager.WakeLock mProximityScreenOffLock;

    private static class SingletonHolder {
        public static final PowerLock HOLDER_INSTANCE = new PowerLock();
    }

    public static PowerLock getInstance() {
        return SingletonHolder.HOLDER_INSTANCE;
    }

    private PowerLock() {
    }

    public synchronized void lockWifi(WifiManager.WifiLock wifiLock) {
        if (wifiLock != null && !wifiLock.isHeld()) {
            log("lockWifi");
            wifiLock.acquire();
        }
    }

    public synchronized void unlockWifi(WifiManager.WifiLock wifiLock) {
        if (wifiLock != null && wifiLock.isHeld()) {
            log("unlockWifi");
            wifiLock.release();
        }
    }

    /**
     * Turns the screen off while something is near the proximity sensor (an ear during an audio
     * call). Does nothing where the device has no such lock.
     */
    public synchronized void acquireProximityScreenOffLock() {
        final PowerManager.WakeLock lock = getProximityScreenOffLock();
        if (lock != null && !lock.isHeld()) {
            log("acquireProximityScreenOffLock");
            lock.acquire();
        }
    }

    public synchronized void releaseProximityScreenOffLock() {
        if (mProximityScreenOffLock != null && mProximityScreenOffLock.isHeld()) {
            log("releaseProximityScreenOffLock");
            mProximityScreenOffLock.release();
        }
    }

    private PowerManager.WakeLock getProximityScreenOffLock() {
        if (mProximityScreenOffLock == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final PowerManager pm = (PowerManager) App.getAppContext().getSystemService(Context.POWER_SERVICE);
            if (pm != null && pm.isWakeLockLevelSupported(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK)) {
                mProximityScreenOffLock = pm.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK,
                        App.getAppContext().getPackageName() + ":ProximityScreenOff");
                mProximityScreenOffLock.setReferenceCounted(false);
            }
        }
        return mProximityScreenOffLock;
    }

    private static void log(String message) {
        if (PRINT_LOG) {
            Log.d(TAG, message);
        }
    }
}
