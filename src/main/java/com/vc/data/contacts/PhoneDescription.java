package com.vc.data.contacts;

/**
 * A phone number of a peer's profile. The native library fills these in GetPhoneList.
 */
public class PhoneDescription {
    public String number;
    public int type;

    public PhoneDescription() {
    }

    @Override
    public String toString() {
        return "PhoneDescription [number=" + number + ", type=" + type + "]";
    }
}
