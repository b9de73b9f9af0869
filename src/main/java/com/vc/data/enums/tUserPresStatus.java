package com.vc.data.enums;

/**
 * Presence status handed to TrueConfListener.onUserStatusUpdate. The name and package are part of
 * the Xamarin binding's JNI signature (Lcom/vc/data/enums/tUserPresStatus;), so they stay as they
 * are. TrueConfSDK.getUserStatus maps UserStatus onto it.
 */
public enum tUserPresStatus {
    userUnknown,
    userUndef,
    userOffline,
    userOnline,
    userBusy,
    userBusy1,
    userBusy2,
    userBusy3
}
