package com.vc.utils;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;

/**
 * Facts about attached USB devices.
 */
public class UsbDeviceHelper {

    private UsbDeviceHelper() {
    }

    /**
     * True for a video device (a USB camera): either the device itself or one of its interfaces is
     * of the USB video class.
     */
    public static boolean defineWhetherVideoDevice(UsbDevice device) {
        if (device == null) {
            return false;
        }
        if (device.getDeviceClass() == UsbConstants.USB_CLASS_VIDEO) {
            return true;
        }
        for (int i = 0; i < device.getInterfaceCount(); i++) {
            if (device.getInterface(i).getInterfaceClass() == UsbConstants.USB_CLASS_VIDEO) {
                return true;
            }
        }
        return false;
    }
}
