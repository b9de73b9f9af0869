package com.vc.hwlib.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;

/**
 * A connected Bluetooth audio device as one profile (A2DP or headset) reports it. Two infos are
 * equal when they name the same device (by address). The name is read once, at creation, because
 * it becomes the audio device's description and with it part of its UUID.
 */
public class BluetoothDeviceInfo {

    private final int m_profile;
    private final String m_address;
    private final String m_name;

    public BluetoothDeviceInfo(BluetoothA2dp proxy, BluetoothDevice device) {
        this(BluetoothProfile.A2DP, device);
    }

    public BluetoothDeviceInfo(BluetoothHeadset proxy, BluetoothDevice device) {
        this(BluetoothProfile.HEADSET, device);
    }

    private BluetoothDeviceInfo(int profile, BluetoothDevice device) {
        if (device == null) throw new IllegalArgumentException("Null device");
        m_profile = profile;
        m_address = device.getAddress();
        m_name = readName(device, m_address);
    }

    /**
     * The device's friendly name, or its address when it has none or it may not be read (API 31+
     * without BLUETOOTH_CONNECT).
     */
    @SuppressLint("MissingPermission")
    private static String readName(BluetoothDevice device, String address) {
        String name = null;
        try {
            name = device.getName();
        } catch (SecurityException e) {
            // no BLUETOOTH_CONNECT permission
        }
        return name != null && !name.isEmpty() ? name : address;
    }

    public String getName() {
        return m_name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BluetoothDeviceInfo)) return false;
        final BluetoothDeviceInfo other = (BluetoothDeviceInfo) o;
        return m_address == null ? other.m_address == null : m_address.equals(other.m_address);
    }

    @Override
    public int hashCode() {
        return m_address != null ? m_address.hashCode() : 0;
    }

    @Override
    public String toString() {
        return (m_profile == BluetoothProfile.A2DP ? "A2DP " : "HFP ") + m_name + " (" + m_address + ")";
    }
}
