/*
 * Receives runtime system broadcasts, registered with the filter from SystemActions, and routes
 * each one by its action string. Connectivity changes and unlock refresh network info, battery
 * changes go to the battery manager, and media-button presses end the call. USB attach and detach
 * are filtered to video devices; in Android TV mode with a camera manager on camera API version 2
 * they post a UsbDeviceEvent, and an attach also schedules a delayed camera refresh that a later
 * non-camera detach cancels.
 */
package com.vc.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.util.Log;
import android.view.KeyEvent;

import com.vc.app.App;
import com.vc.hwlib.video.CameraAPI2Manager;
import com.vc.intent.SystemActions;
import com.vc.intent.UsbDeviceEvent;
import com.vc.interfaces.IAudioManager;
import com.vc.interfaces.IVideoManager;
import com.vc.interfaces.SimpleBroadcastReceiver;
import com.vc.utils.ConfigurationHelper;
import com.vc.utils.OsVersionInfo;
import com.vc.utils.UsbDeviceHelper;
import com.vc.utils.log.TraceHelper;

import de.greenrobot.event.EventBus;

public class RunTimeReceiver extends BroadcastReceiver implements SimpleBroadcastReceiver {
    private static final String TAG = "RunTimeReceiver";
    private final static boolean PRINT_LOG = false;
    /**
     * Built once per receiver and reused by register(), so every registration listens for the same
     * actions.
     */
    private final IntentFilter mReceiverFilter = SystemActions.getIntentFilter();
    /**
     * Kept as one field so the same Runnable reference queued by postDelayed can later be passed
     * to removeCallbacks; a new lambda each time could not be cancelled. It re-reads the camera id
     * before switching the camera state on.
     */
    private final Runnable mPostponedCameraUpdate = () -> {
        Log.d(TAG, "postponing update event");
        App.getManagers().getHardware().getVideo().getCameraManager().updateCameraId();
        App.getManagers().getHardware().getVideo().setCameraState(true, true);
    };

    public static SimpleBroadcastReceiver newInstance() {
        return new RunTimeReceiver();
    }

    private IntentFilter getIntentFilter() {
        return mReceiverFilter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        if (App.getConfig().isShowReceivedIntents) {
            TraceHelper.printTraceMethodName("action =  " + action);
        }

        if (action.equals("android.net.conn.CONNECTIVITY_CHANGE") || action.equals("android.intent.action.USER_PRESENT")) {
            App.getManagers().getAppLogic().getCheckNetworkHelper().refreshConnectionInfo(false);
        } else if (action.equals("android.intent.action.BATTERY_CHANGED")) {
            updateBatteryInfo(intent);
        } else if (action.equals(Intent.ACTION_MEDIA_BUTTON)) {
            handleMediaButton(intent);
        } else if (action.equals("android.hardware.usb.action.USB_DEVICE_ATTACHED")) {
            // The "device" key is the one UsbManager uses for the attached UsbDevice; the extra
            // can be absent, which the null checks cover.
            final UsbDevice usbDevice = intent.getParcelableExtra("device");
            Log.d(TAG, "USB device attached: " + (usbDevice != null ? usbDevice.toString() : ""));
            // On older versions or with no device extra, the attach is only logged and nothing
            // else happens.
            if (OsVersionInfo.hasLolliPop() && usbDevice != null) {
                if (!UsbDeviceHelper.defineWhetherVideoDevice(usbDevice)) {
                    Log.d(TAG, "Attached non-camera device");
                    return;
                } else {
                    if (ConfigurationHelper.isAndroidTvMode(App.getAppContext())) {
                        if (getVideo().getCameraManager() != null && getVideo().getCameraApiVersion(false) == 2) {
                            // postpone the camera update by 500 ms
                            App.getHandler().postDelayed(mPostponedCameraUpdate, 500);
                            // Subscribers hear of the attach at once, while the camera id update
                            // waits the 500 ms delay on the app handler.
                            EventBus.getDefault().post(new UsbDeviceEvent(true));
                            CameraAPI2Manager.getInstance().isCameraAvailable(true);
                        }
                    }
                }
            }
        } else if (action.equals("android.hardware.usb.action.USB_DEVICE_DETACHED")) {
            onUsbDeviceDetached(intent);
        } else if (action.equals("android.media.VOLUME_CHANGED_ACTION")) {
            // volume changes need no handling
        }
    }

    private void handleMediaButton(Intent intent) {
        KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        int code = event.getKeyCode();
        // The five end, hook, close, play-pause and stop keys share one branch; any other key code
        // is ignored.
        switch (code) {
            case KeyEvent.KEYCODE_ENDCALL:
            case KeyEvent.KEYCODE_HEADSETHOOK:
            case KeyEvent.KEYCODE_MEDIA_CLOSE:
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
            case KeyEvent.KEYCODE_MEDIA_STOP:
                // Only the press, not the release, ends the call, so one tap of the button
                // finishes the call once rather than twice.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    //cancel call when user pressed mediabutton
                    App.getManagers().getAppLogic().getConferenceManager().finishCall();
                }
                break;
        }
    }

    private void updateBatteryInfo(Intent intent) {
        App.getManagers().getHardware().getBattery().update(intent.getExtras());
    }

    private IAudioManager getAudio() {
        return App.getManagers().getHardware().getAudio();
    }

    private IVideoManager getVideo() {
        return App.getManagers().getHardware().getVideo();
    }

    private void onUsbDeviceDetached(Intent intent) {
        final UsbDevice usbDevice = intent.getParcelableExtra("device");
        Log.d(TAG, "USB device detached: " + (usbDevice != null ? usbDevice.toString() : ""));
        if (OsVersionInfo.hasLolliPop() && usbDevice != null) {
            // Only a non-camera detach drops a postponed camera update; a camera detach leaves it
            // queued.
            if (!UsbDeviceHelper.defineWhetherVideoDevice(usbDevice)) {
                Log.d(TAG, "Detached non-camera device");
                // drop a postponed camera update
                App.getHandler().removeCallbacks(mPostponedCameraUpdate);
                return;
            } else {
                Log.d(TAG, "Checking configuration details in onUsbDeviceDetached()");
                if (ConfigurationHelper.isAndroidTvMode(App.getAppContext())) {
                    // Same TV-mode and camera API version 2 gate as on attach; outside it, a
                    // camera detach is only logged.
                    if (getVideo().getCameraManager() != null && getVideo().getCameraApiVersion(false) == 2) {
                        EventBus.getDefault().post(new UsbDeviceEvent(false));
                        CameraAPI2Manager.getInstance().isCameraAvailable(true);
                    }
                }
            }
        }
    }

    @Override
    public void register() {
        // Registers this object with the filter built at construction; from then on onReceive runs
        // for each matching broadcast.
        App.getAppContext().registerReceiver(this, getIntentFilter());
    }

    @Override
    public void unregister() {
        // unregisterReceiver throws when the receiver is not registered; the exception is
        // swallowed, so unregister can be called more than once, or before register, without
        // failing.
        try {
            App.getAppContext().unregisterReceiver(this);
        } catch (Exception e) {
        }
    }
}
