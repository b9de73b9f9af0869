/*
 * Defines integer codes for kinds of audio device, plus static predicates that classify a code.
 * The predicates cover built-in, wired, USB, headset, Bluetooth, input, output and phone-usable
 * kinds. Further methods give the extra internal delay, whether echo cancellation is needed on
 * each direction, and which MediaRecorder audio source to record from. The methods keep no state
 * and accept any int. Codes outside the table fall to each switch's default, so they fit no
 * category, get zero delay, need echo cancellation on both sides and record from the default
 * source.
 */
package com.vc.data;

import android.media.MediaRecorder;

public class AudioDeviceConstants {

    /**
     * Codes 0 to 22 are contiguous, while MIRACAST, USB_CAM and NONEXISTENT sit apart at 100, 101
     * and 200.
     */
    static public final int TYPE_UNKNOWN = 0;
    public static final int TYPE_QUIET_SPEAKER = 1;
    /**
     * Device type identifying the built-in speaker and microphone of a device.
     */
    public static final int TYPE_SPEAKERPHONE = 2;
    /**
     * Device type identifying the wired headset found on hands-free kits, phones, or tablets.
     * Includes a 3.5mm TRS or TRRS connector and support for headset-class devices with or
     * without attached microphone.
     */
    public static final int TYPE_WIRED_HEADSET = 3;
    static public final int TYPE_WIRED_HEADPHONES = 4;
    /**
     * Device type identifying auxiliary devices connected via an analog connection
     * to the 3.5mm audio out.
     */
    public static final int TYPE_LINE_ANALOG = 5;
    public static final int TYPE_LINE_DIGITAL = 6;
    static public final int TYPE_BLUETOOTH_HEADSET = 7;
    static public final int TYPE_BLUETOOTH_HEADPHONES = 8;
    /**
     * Device type identifying the high definition multimedia interface (HDMI) port.
     */
    public static final int TYPE_HDMI = 9;
    /**
     * Device type identifying the HDMI audio return channel (ARC).
     */
    public static final int TYPE_HDMI_ARC = 10;
    /**
     * Device type identifying the Universal Serial Bus (USB) interface.
     */
    public static final int TYPE_USB_DEVICE = 11;
    public static final int TYPE_USB_ACCESSORY = 12;
    public static final int TYPE_DOCK = 13;
    /**
     * Device type identifying a built-in frequency modulation (FM) radio and its paired accessory.
     */
    public static final int TYPE_FM = 14;
    /**
     * Device type identifying the microphone audio source.
     */
    public static final int TYPE_BUILTIN_MIC = 15;
    /**
     * Device type identifying an FM tuner.
     */
    public static final int TYPE_FM_TUNER = 16;
    public static final int TYPE_TV_TUNER = 17;
    public static final int TYPE_TELEPHONY = 18;
    /**
     * Device type identifying the auxiliary line-level connectors.
     */
    public static final int TYPE_AUX_LINE = 19;
    public static final int TYPE_IP = 20;
    public static final int TYPE_BUS = 21;
    public static final int TYPE_USB_HEADSET = 22;

    public static final int TYPE_MIRACAST = 100;
    public static final int TYPE_USB_CAM = 101;

    /**
     * No predicate lists this code, so it behaves like an unknown value: false for every category,
     * delay 0, echo cancellation required on both sides, and the DEFAULT source.
     */
    public static final int TYPE_NONEXISTENT = 200;

    /**
     * The FM, tuner and telephony codes count as built-in alongside the two speaker codes and the
     * microphone; every externally attached kind returns false.
     */
    static public boolean isEmbedded(int type) {
        switch (type) {
            case TYPE_QUIET_SPEAKER:
            case TYPE_SPEAKERPHONE:
            case TYPE_FM:
            case TYPE_BUILTIN_MIC:
            case TYPE_FM_TUNER:
            case TYPE_TV_TUNER:
            case TYPE_TELEPHONY:
                return true;
        }
        return false;
    }

    /**
     * Covers cable connections including USB and HDMI; USB_CAM counts as wired, while the
     * Bluetooth kinds and MIRACAST do not.
     */
    static public boolean isWired(int type) {
        switch (type) {
            case TYPE_WIRED_HEADPHONES:
            case TYPE_WIRED_HEADSET:
            case TYPE_LINE_ANALOG:
            case TYPE_LINE_DIGITAL:
            case TYPE_HDMI:
            case TYPE_HDMI_ARC:
            case TYPE_USB_DEVICE:
            case TYPE_USB_ACCESSORY:
            case TYPE_DOCK:
            case TYPE_AUX_LINE:
            case TYPE_USB_CAM:
            case TYPE_USB_HEADSET:
                return true;
        }
        return false;
    }

    static public boolean isUsb(int type) {
        switch (type) {
            case TYPE_USB_ACCESSORY:
            case TYPE_USB_DEVICE:
            case TYPE_USB_HEADSET:
            case TYPE_USB_CAM:
                return true;
        }
        return false;
    }

    /**
     * Only the three headset codes count; the wired and Bluetooth headphone codes return false.
     */
    static public boolean isHeadset(int type) {
        if (type == TYPE_WIRED_HEADSET ||
                type == TYPE_BLUETOOTH_HEADSET ||
                type == TYPE_USB_HEADSET) {
            return true;
        }
        return false;
    }

    static public boolean isBlueTooth(int type) {
        if (type == TYPE_BLUETOOTH_HEADSET ||
                type == TYPE_BLUETOOTH_HEADPHONES) {
            return true;
        }
        return false;
    }

    /**
     * FM and FM_TUNER are listed next to default only to make their false result explicit. The
     * speaker codes, HDMI, BLUETOOTH_HEADPHONES and MIRACAST also return false.
     */
    static public boolean isInput(int type) {
        switch (type) {
            case TYPE_WIRED_HEADSET:
            case TYPE_LINE_ANALOG:
            case TYPE_LINE_DIGITAL:
            case TYPE_BLUETOOTH_HEADSET:
            case TYPE_HDMI_ARC:
            case TYPE_USB_DEVICE:
            case TYPE_USB_ACCESSORY:
            case TYPE_DOCK:
            case TYPE_BUILTIN_MIC:
            case TYPE_TV_TUNER:
            case TYPE_TELEPHONY:
            case TYPE_IP:
            case TYPE_BUS:
            case TYPE_USB_HEADSET:
            case TYPE_USB_CAM:
                return true;
            case TYPE_FM:
            case TYPE_FM_TUNER:
            default:
                return false;
        }
    }

    /**
     * BUILTIN_MIC, HDMI_ARC, both tuners and USB_CAM return false here, and MIRACAST is accepted
     * as output only.
     */
    static public boolean isOutput(int type) {
        switch (type) {
            case TYPE_QUIET_SPEAKER:
            case TYPE_SPEAKERPHONE:
            case TYPE_WIRED_HEADPHONES:
            case TYPE_WIRED_HEADSET:
            case TYPE_LINE_ANALOG:
            case TYPE_LINE_DIGITAL:
            case TYPE_BLUETOOTH_HEADSET:
            case TYPE_BLUETOOTH_HEADPHONES:
            case TYPE_HDMI:
            case TYPE_USB_DEVICE:
            case TYPE_USB_ACCESSORY:
            case TYPE_DOCK:
            case TYPE_TELEPHONY:
            case TYPE_AUX_LINE:
            case TYPE_IP:
            case TYPE_BUS:
            case TYPE_USB_HEADSET:
            case TYPE_MIRACAST:
                return true;
            case TYPE_FM:
            default:
                return false;
        }
    }

    /**
     * Rejects FM, both tuners, TELEPHONY, IP, BUS, MIRACAST and every unlisted code, including
     * UNKNOWN and NONEXISTENT; every other defined code is accepted.
     */
    static public boolean usableInPhone(int type) {
        switch (type) {
            case TYPE_QUIET_SPEAKER:
            case TYPE_SPEAKERPHONE:
            case TYPE_WIRED_HEADPHONES:
            case TYPE_WIRED_HEADSET:
            case TYPE_LINE_ANALOG:
            case TYPE_LINE_DIGITAL:
            case TYPE_BLUETOOTH_HEADSET:
            case TYPE_BLUETOOTH_HEADPHONES:
            case TYPE_HDMI:
            case TYPE_HDMI_ARC:
            case TYPE_USB_DEVICE:
            case TYPE_USB_ACCESSORY:
            case TYPE_DOCK:
            case TYPE_BUILTIN_MIC:
            case TYPE_AUX_LINE:
            case TYPE_USB_HEADSET:
            case TYPE_USB_CAM:
                return true;
            default:
                return false;
        }
    }

    /**
     * Only the two Bluetooth kinds add delay: 20 for the headset and 100 for headphones. Every
     * other code returns 0.
     */
    static public int getInternalDelay(int type) {
        switch (type) {
            case TYPE_BLUETOOTH_HEADSET:
                return 20;
            case TYPE_BLUETOOTH_HEADPHONES:
                return 100;
        }
        return 0;
    }

    /**
     * The listed kinds return false and everything else returns true, including SPEAKERPHONE, both
     * Bluetooth kinds, HDMI, USB_DEVICE and unknown codes.
     */
    static public boolean isEchoCancelRequiredOnOutput(int type) {
        switch (type) {
            case TYPE_QUIET_SPEAKER:
            case TYPE_WIRED_HEADSET:
            case TYPE_WIRED_HEADPHONES:
            case TYPE_LINE_ANALOG:
            case TYPE_LINE_DIGITAL:
            case TYPE_FM:
            case TYPE_TELEPHONY:
            case TYPE_AUX_LINE:
            case TYPE_IP:
            case TYPE_BUS:
            case TYPE_USB_HEADSET:
            case TYPE_MIRACAST:
                return false;
        }
        return true;
    }

    /**
     * Only tuners, TELEPHONY, IP, BUS and MIRACAST skip echo cancellation on input; microphones,
     * headsets of every kind and unknown codes return true.
     */
    static public boolean isEchoCancelRequiredOnInput(int type) {
        switch (type) {
            case TYPE_TV_TUNER:
            case TYPE_FM_TUNER:
            case TYPE_TELEPHONY:
            case TYPE_IP:
            case TYPE_BUS:
            case TYPE_MIRACAST:
                return false;
        }
        return true;
    }

    /**
     * Headset, line, USB and similar inputs use VOICE_COMMUNICATION, USB_CAM uses CAMCORDER, and
     * the built-in microphone uses plain MIC. Speaker codes and unlisted values fall back to
     * DEFAULT; for example TYPE_BLUETOOTH_HEADPHONES (8) is not listed, so it gets DEFAULT.
     */
    static public int getAudioSource(int type) {
        switch (type) {
            case TYPE_BLUETOOTH_HEADSET:
            case TYPE_LINE_ANALOG:
            case TYPE_LINE_DIGITAL:
            case TYPE_WIRED_HEADSET:
            case TYPE_HDMI_ARC:
            case TYPE_DOCK:
            case TYPE_USB_ACCESSORY:
            case TYPE_USB_DEVICE:
            case TYPE_IP:
            case TYPE_USB_HEADSET:
            case TYPE_BUS:
            case TYPE_TELEPHONY:
            case TYPE_FM_TUNER:
            case TYPE_TV_TUNER:
                return MediaRecorder.AudioSource.VOICE_COMMUNICATION;
            case TYPE_USB_CAM:
                return MediaRecorder.AudioSource.CAMCORDER;
            case TYPE_BUILTIN_MIC:
                return MediaRecorder.AudioSource.MIC;
            default:
                return MediaRecorder.AudioSource.DEFAULT;
        }
    }
}
