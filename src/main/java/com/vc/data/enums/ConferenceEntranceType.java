package com.vc.data.enums;

/**
 * How a conference is entered.
 */
public enum ConferenceEntranceType {
    BY_CONFERENCE_ID
}
