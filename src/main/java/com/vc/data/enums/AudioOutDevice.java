package com.vc.data.enums;

import com.vc.data.AudioDeviceConstants;

/**
 * Audio playback route. Each code is the matching AudioDeviceConstants.TYPE_* value, which equals
 * android.media.AudioDeviceInfo.TYPE_* where the system has one (QUIET_SPEAKER is the earpiece).
 * The constants cover every code that AudioDeviceConstants.isOutput accepts.
 */
public enum AudioOutDevice {
    QUIET_SPEAKER(AudioDeviceConstants.TYPE_QUIET_SPEAKER),
    SPEAKERPHONE(AudioDeviceConstants.TYPE_SPEAKERPHONE),
    WIRED_HEADSET(AudioDeviceConstants.TYPE_WIRED_HEADSET),
    WIRED_HEADPHONES(AudioDeviceConstants.TYPE_WIRED_HEADPHONES),
    TYPE_LINE_ANALOG(AudioDeviceConstants.TYPE_LINE_ANALOG),
    TYPE_LINE_DIGITAL(AudioDeviceConstants.TYPE_LINE_DIGITAL),
    BLUETOOTH_HEADSET(AudioDeviceConstants.TYPE_BLUETOOTH_HEADSET),
    BLUETOOTH_HEADPHONES(AudioDeviceConstants.TYPE_BLUETOOTH_HEADPHONES),
    TYPE_HDMI(AudioDeviceConstants.TYPE_HDMI),
    TYPE_USB_DEVICE(AudioDeviceConstants.TYPE_USB_DEVICE),
    TYPE_USB_ACCESSORY(AudioDeviceConstants.TYPE_USB_ACCESSORY),
    TYPE_DOCK(AudioDeviceConstants.TYPE_DOCK),
    TYPE_TELEPHONY(AudioDeviceConstants.TYPE_TELEPHONY),
    TYPE_AUX_LINE(AudioDeviceConstants.TYPE_AUX_LINE),
    TYPE_IP(AudioDeviceConstants.TYPE_IP),
    TYPE_BUS(AudioDeviceConstants.TYPE_BUS),
    TYPE_USB_HEADSET(AudioDeviceConstants.TYPE_USB_HEADSET),
    TYPE_MIRACAST(AudioDeviceConstants.TYPE_MIRACAST),
    NONEXISTENT(AudioDeviceConstants.TYPE_NONEXISTENT);

    private final int value;

    AudioOutDevice(int value) {
        this.value = value;
    }

    public int toInt() {
        return value;
    }

    /**
     * The capture half of a two-way route (wired, Bluetooth SCO and USB headsets); NONEXISTENT for
     * playback-only routes such as the speakers and headphones.
     */
    public AudioInDeviceType getInputDevice() {
        switch (this) {
            case WIRED_HEADSET:
                return AudioInDeviceType.WIRED_HEADSET;
            case BLUETOOTH_HEADSET:
                return AudioInDeviceType.BLUETOOTH_HEADSET;
            case TYPE_USB_HEADSET:
                return AudioInDeviceType.TYPE_USB_HEADSET;
            default:
                return AudioInDeviceType.NONEXISTENT;
        }
    }

    /**
     * Unknown codes map to NONEXISTENT.
     */
    public static AudioOutDevice find(int value) {
        for (AudioOutDevice type : values()) {
            if (type.toInt() == value) {
                return type;
            }
        }
        return NONEXISTENT;
    }
}
