package com.vc.data.enums;

import java.util.EnumSet;
import java.util.Set;

/**
 * Profile fields the server lets the user edit (server property editable_profile_fields). Each
 * field is named in the property by its lower-case key.
 */
public enum ProfileField {
    DISPLAY_NAME("display_name"),
    FIRST_NAME("first_name"),
    LAST_NAME("last_name"),
    PHONE("phone"),
    EMAIL("email"),
    COMPANY("company"),
    STATUS("status"),
    PASSWORD_PLAIN("password_plain");

    private final String key;

    ProfileField(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    /**
     * Parses a lower-case list of field keys separated by commas, semicolons or white space.
     * Unknown keys are skipped; null or empty input gives an empty set.
     */
    public static Set<ProfileField> parseFieldsSet(String lowercase) {
        Set<ProfileField> result = EnumSet.noneOf(ProfileField.class);
        if (lowercase == null) {
            return result;
        }
        for (String token : lowercase.split("[,;\\s]+")) {
            for (ProfileField field : values()) {
                if (field.key.equals(token)) {
                    result.add(field);
                }
            }
        }
        return result;
    }
}
