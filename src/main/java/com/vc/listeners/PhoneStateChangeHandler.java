/*
 * Keeps the last telephony call state in a process-wide singleton so other code can ask whether
 * the phone is idle. When a call goes off-hook it turns the flashlight off, finishes the current
 * conference and posts a finish event with that conference's duration.
 */
package com.vc.listeners;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.vc.app.App;
import com.vc.intent.EventConferenceFinish;

import de.greenrobot.event.EventBus;

import java.util.concurrent.atomic.AtomicInteger;

public class PhoneStateChangeHandler extends PhoneStateListener {
    /**
     * Starts at 0, the value of CALL_STATE_IDLE, so the phone counts as idle before any callback
     * arrives.
     */
    private final AtomicInteger mPhoneStateHolder = new AtomicInteger(0);


    /**
     * The JVM creates INSTANCE once, when getInstance first touches this holder class.
     */
    private static class PhoneStateHolder {
        public static final PhoneStateChangeHandler INSTANCE = new PhoneStateChangeHandler();
    }
    private PhoneStateChangeHandler() {

    }

    public static PhoneStateChangeHandler getInstance() {
        return PhoneStateHolder.INSTANCE;
    }

    public int getState() {
        return mPhoneStateHolder.get();
    }

    public boolean isCallStateIdle() {
        return mPhoneStateHolder.get() == TelephonyManager.CALL_STATE_IDLE;
    }
    public void resetToIdle() {
        mPhoneStateHolder.set(TelephonyManager.CALL_STATE_IDLE);
    }
    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        Log.i("PhoneStateChangeHandler", "state is " + state);
        // Stored before the off-hook handling, so isCallStateIdle already reports false while the
        // conference is being finished.
        mPhoneStateHolder.set(state);
        if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
            App.getManagers().getHardware().getVideo().getCameraManager().commandSetFlashlightMode(false);
            App.getManagers().getAppLogic().getConferenceManager().finishCall();

            // The duration is read after finishCall and narrowed to int for the event.
            EventBus.getDefault().post(new EventConferenceFinish((int)App.getManagers().getAppLogic().getConferenceManager().getLastConferenceDuration()));
        }

        super.onCallStateChanged(state, incomingNumber);

    }
}
