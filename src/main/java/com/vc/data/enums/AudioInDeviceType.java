package com.vc.data.enums;

import com.vc.data.AudioDeviceConstants;

/**
 * Audio capture route. Each code is the matching AudioDeviceConstants.TYPE_* value, which equals
 * android.media.AudioDeviceInfo.TYPE_* where the system has one. The constants cover every code
 * that AudioDeviceConstants.isInput accepts.
 */
public enum AudioInDeviceType {
    WIRED_HEADSET(AudioDeviceConstants.TYPE_WIRED_HEADSET),
    TYPE_LINE_ANALOG(AudioDeviceConstants.TYPE_LINE_ANALOG),
    TYPE_LINE_DIGITAL(AudioDeviceConstants.TYPE_LINE_DIGITAL),
    BLUETOOTH_HEADSET(AudioDeviceConstants.TYPE_BLUETOOTH_HEADSET),
    TYPE_HDMI_ARC(AudioDeviceConstants.TYPE_HDMI_ARC),
    TYPE_USB_DEVICE(AudioDeviceConstants.TYPE_USB_DEVICE),
    TYPE_USB_ACCESSORY(AudioDeviceConstants.TYPE_USB_ACCESSORY),
    TYPE_DOCK(AudioDeviceConstants.TYPE_DOCK),
    TYPE_BUILTIN_MIC(AudioDeviceConstants.TYPE_BUILTIN_MIC),
    TYPE_TV_TUNER(AudioDeviceConstants.TYPE_TV_TUNER),
    TYPE_TELEPHONY(AudioDeviceConstants.TYPE_TELEPHONY),
    TYPE_IP(AudioDeviceConstants.TYPE_IP),
    TYPE_BUS(AudioDeviceConstants.TYPE_BUS),
    TYPE_USB_HEADSET(AudioDeviceConstants.TYPE_USB_HEADSET),
    TYPE_USB_CAM(AudioDeviceConstants.TYPE_USB_CAM),
    NONEXISTENT(AudioDeviceConstants.TYPE_NONEXISTENT);

    private final int value;

    AudioInDeviceType(int value) {
        this.value = value;
    }

    public int toInt() {
        return value;
    }

    /**
     * The output half of a two-way route (wired, Bluetooth SCO and USB headsets); NONEXISTENT for
     * capture-only routes such as the built-in microphone.
     */
    public AudioOutDevice getOutputDevice() {
        switch (this) {
            case WIRED_HEADSET:
                return AudioOutDevice.WIRED_HEADSET;
            case BLUETOOTH_HEADSET:
                return AudioOutDevice.BLUETOOTH_HEADSET;
            case TYPE_USB_HEADSET:
                return AudioOutDevice.TYPE_USB_HEADSET;
            default:
                return AudioOutDevice.NONEXISTENT;
        }
    }

    /**
     * Unknown codes map to NONEXISTENT.
     */
    public static AudioInDeviceType find(int value) {
        for (AudioInDeviceType type : values()) {
            if (type.toInt() == value) {
                return type;
            }
        }
        return NONEXISTENT;
    }
}
