/*
 * Dims a call window and disables its lock view while a face is held close to the proximity
 * sensor, but only while the built-in audio device is in use. listenProximity(true) resets state
 * and registers a sensor listener, and a near reading arms offScreenRunnable after
 * PROXIMITY_SENSOR_DELAY ms. If the face is still near, the runnable marks the screen off and
 * tells the audio and video hardware; outside the PR_REMARK role it also tells the JNI manager and
 * dims the window that WindowSource supplies. A far reading calls disableProximity, which reverses
 * those steps once, and stopping the listening while a face is near is deferred until it moves
 * away.
 */
package com.vc.hwlib.display;

import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.vc.app.App;
import com.vc.data.AudioDeviceConstants;
import com.vc.data.enums.ParticipantRole;
import com.vc.hwlib.audio.AudioDeviceDescriptor;
import com.vc.hwlib.sensors.ProximitySensor;
import com.vc.hwlib.wake_lock.PowerLock;
import com.vc.utils.LibUtils;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class  ProximityScreenLockHelper {
    private static final String TAG = "ProximityScreenLockHelper";
    /**
     * Delay in milliseconds between a near reading and the screen switching off; a far reading
     * within this delay cancels the switch.
     */
    public static final int PROXIMITY_SENSOR_DELAY = 1_000;

    private final ProximitySensor mProximitySensor = new ProximitySensor();
    private final AtomicReference<WindowSource> mWindowSource = new AtomicReference<>();
    /**
     * Last accepted sensor state, true while a face is near.
     */
    private final AtomicBoolean mEnoughProximity = new AtomicBoolean();
    /**
     * True while the screen is switched off; compareAndSet on this flag makes switching off and
     * back on each happen once per near/far cycle.
     */
    private final AtomicBoolean m_offScreen = new AtomicBoolean();
    /**
     * Set when listening stops while a face is near, so that the sensor is unregistered on the
     * next far reading.
     */
    private boolean scheduleCancellationTask = false;
    private final Runnable offScreenRunnable = () -> {

        boolean faceEnough = mEnoughProximity.get();
        if (App.getConfig().isDebug) Log.e(TAG, "offScreenRunnable faceEnough = " + faceEnough);
        // Runs after the delay and acts only if the face is still near and the screen is not
        // already off.
        if (faceEnough && m_offScreen.compareAndSet(false, true)) {
            hardwareSensorChanges(true);

            // In the PR_REMARK role the hardware is told about the proximity, but neither the JNI
            // manager nor the window changes.
            if (!sayingReplica()) {
                App.getManagers().getAppLogic().getJniManager().SetProximity(true);
                offScreen(true);
            }
        }
    };

    private final ProximitySensor.OnSensorTriggeredListener mOnSensorTriggeredListener = new ProximitySensor.OnSensorTriggeredListener() {
        @Override
        public void onSensorTriggered(boolean faceNear) {
            // condition holds the previous state; a reading equal to it is a repeat and changes
            // nothing.
            boolean condition = mEnoughProximity.get();
            boolean conditionUnchanged = (condition == faceNear);
            if (App.getConfig().isDebug) {
                Log.e(TAG, "onSensorTriggered  = " + faceNear + " condition changes = " + !conditionUnchanged);
            }

            // ignore approach while the built-in audio device isn't used or the participant is in the remark role
            if ((!condition) && (!useEmbeddedAudioDev() || sayingReplica())) {
                // A pending stop request completes here, since no screen switch will follow.
                if (scheduleCancellationTask) {
                    scheduleCancellationTask = false;
                    unregisterProximitySensor();
                }
                return;
            }

            if (!conditionUnchanged) {
                // Any pending switch-off is cancelled first, so only the latest near reading can
                // arm it.
                App.getHandler().removeCallbacks(offScreenRunnable);
                mEnoughProximity.set(faceNear);
                if (faceNear) {
                    // the screen is switched off only after the proximity has lasted for a while
                    App.getHandler().postDelayed(offScreenRunnable, PROXIMITY_SENSOR_DELAY);
                } else {
                    disableProximity();
                }

                // A deferred stop waits for the first far reading, after disableProximity has
                // restored the screen.
                if (scheduleCancellationTask && !faceNear) {
                    scheduleCancellationTask = false;
                    unregisterProximitySensor();
                }
            }
        }
    };

    /**
     * Process-wide instance created on the first call through the holder-class idiom; the public
     * constructor still allows separate instances.
     */
    public static ProximityScreenLockHelper getInstance() {
        return SingletonHolder.HOLDER_INSTANCE;
    }

    private static class SingletonHolder {
        public static final ProximityScreenLockHelper HOLDER_INSTANCE = new ProximityScreenLockHelper();
    }

    public ProximityScreenLockHelper() {
    }


    /**
     * True when the current login's participant info for the current conference has the role
     * PR_REMARK.
     */
    private boolean sayingReplica() {
        return LibUtils.getInstance().getParticipantInfo(App.getManagers().getAppLogic().getJniManager().GetLogin(),
                LibUtils.getInstance().getConferenceSID()).getRole() == ParticipantRole.PR_REMARK;
    }

    /**
     * The proximity screen lock is used only with the built-in audio device.
     */
    private boolean useEmbeddedAudioDev() {
        AudioDeviceDescriptor ad = App.getManagers().getHardware().getAudio().getCurrentDevice(1);
        return (ad != null) && (AudioDeviceConstants.isEmbedded(ad.getTypeOut().toInt()));
    }

    /**
     * Cancels any pending switch-off; the restore steps run only if the screen was actually off,
     * so a repeated call does nothing more.
     */
    public void disableProximity() {
        App.getHandler().removeCallbacks(offScreenRunnable);
        if (m_offScreen.compareAndSet(true, false)) {
            hardwareSensorChanges(false);
            offScreen(false);
            App.getManagers().getAppLogic().getJniManager().SetProximity(false);
            useAudioModeLockIfNeed(false);
        }
    }


    /**
     * An off value of true shows the view, and false hides it with GONE.
     */
    private void changeViewVisibility(View view, boolean off) {
        if (off)
            view.setVisibility(View.VISIBLE);
        else view.setVisibility(View.GONE);
    }

    /**
     * Passes the proximity state to both the audio and the video hardware managers.
     */
    private void hardwareSensorChanges(boolean disable) {
        App.getManagers().getHardware().getAudio().setFaceProximity(disable);
        App.getManagers().getHardware().getVideo().setFaceProximity(disable);
    }

    public void listenProximity(boolean listen) {

        if (listen) {
            // The flags are reset before registering, so state from a previous session cannot
            // suppress the first reading.
            mEnoughProximity.set(false);
            m_offScreen.set(false);
            scheduleCancellationTask = false;
            mProximitySensor.registerListener(mOnSensorTriggeredListener);
        } else {
            // while the face is near, unregistering is postponed until it moves away
            if (!mEnoughProximity.get()) {
                unregisterProximitySensor();
            } else {
                // The sensor stays registered, and the listener unregisters it once the face moves
                // away.
                scheduleCancellationTask = true;
            }
        }
    }

    /**
     * Also restores brightness and view state on the window, without changing m_offScreen.
     */
    private void unregisterProximitySensor() {
        mProximitySensor.unregisterListener();
        offScreen(false);
    }


    public boolean isProximityNear() {
        return mEnoughProximity.get();
    }

    /**
     * Does nothing until setWindowSource has supplied a window. A brightness of 0 dims the screen
     * and the lock view is disabled; BRIGHTNESS_OVERRIDE_NONE hands brightness back to the system.
     */
    private synchronized void offScreen(boolean off) {
        WindowSource window = mWindowSource.get();
        if (window != null) {
            Window screenwindow = window.getScreenWindow();
            WindowManager.LayoutParams params = screenwindow.getAttributes();
            View decorView = window.getViewForLock();
            View viewForVanish = window.getViewForDisappeare();
            View textView = window.getTextView();
            boolean isAudioCall = window.isAudioCall();
            Log.d(TAG, "Is audio Call " + isAudioCall);

            if (App.getConfig().isDebug) {
                Log.e(TAG, "offScreen off = " + off + " screenBrightness=" + params.screenBrightness + " decorView " + decorView);
            }

            if (off) {
                Log.d(TAG, "Need off screen");
                params.screenBrightness = 0.0f;
                decorView.setEnabled(false);
            } else {
                Log.d(TAG, "Need ON screen");
                params.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
                decorView.setEnabled(true);
            }

            // For audio calls the power lock is acquired or released instead, and the changed
            // params are not written back to the window; for other calls the views are toggled and
            // setAttributes applies the new brightness.
            if (isAudioCall) {
                useAudioModeLockIfNeed(off);
            } else {
                changeViewVisibility(viewForVanish, off);
                changeViewVisibility(textView, off);
                screenwindow.setAttributes(params);
            }
        }
    }

    /**
     * A value of true acquires the proximity screen-off lock from PowerLock, and false releases
     * it.
     */
    private void useAudioModeLockIfNeed(boolean energyManage) {
        if (energyManage) {
            PowerLock.getInstance().acquireProximityScreenOffLock();
        } else {
            PowerLock.getInstance().releaseProximityScreenOffLock();
        }
    }

    /**
     * Supplies the window and views that offScreen acts on; it can be replaced at any time, and
     * null stops all window changes.
     */
    public void setWindowSource(WindowSource window) {
        mWindowSource.set(window);
    }

    /**
     * Implemented by the screen that hosts the call. It supplies the window whose brightness
     * changes, the view disabled while the screen is off, two views shown while off and hidden
     * otherwise, and whether the call is audio-only.
     */
    public interface WindowSource {
        Window getScreenWindow();

        View getViewForDisappeare();

        View getViewForLock();

        View getTextView();

        boolean isAudioCall();
    }
}
