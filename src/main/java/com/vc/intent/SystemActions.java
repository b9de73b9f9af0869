package com.vc.intent;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.PowerManager;

/**
 * Filters for the system broadcasts the SDK listens to while it runs.
 */
public final class SystemActions {

    private SystemActions() {
    }

    /**
     * The actions RunTimeReceiver handles: network changes, device unlock, battery, headset
     * buttons, USB devices and volume changes.
     */
    public static IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        filter.addAction(Intent.ACTION_MEDIA_BUTTON);
        filter.addAction("android.hardware.usb.action.USB_DEVICE_ATTACHED");
        filter.addAction("android.hardware.usb.action.USB_DEVICE_DETACHED");
        filter.addAction("android.media.VOLUME_CHANGED_ACTION");
        return filter;
    }

    /**
     * The actions of NetworkStateHandler's Wi-Fi receiver: Wi-Fi signal and state changes, plus
     * Doze and power-save changes. The power actions are plain strings, so older systems simply
     * never send them.
     */
    public static IntentFilter getWiFiIntentFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.RSSI_CHANGED_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        filter.addAction(PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED);
        filter.addAction(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED);
        return filter;
    }
}
