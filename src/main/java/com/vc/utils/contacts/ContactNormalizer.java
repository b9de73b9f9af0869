/*
 * Normalizes phone numbers with libphonenumber and rewrites search input strings. A contact list
 * is normalized in place: each contact's numbers are replaced by the valid ones in international
 * format. A single number can instead be turned into E.164 form or an empty string. Two further
 * string helpers rewrite rtsp-style input and strip a leading call prefix. All members are static,
 * and the only state besides the constants is the shared PhoneNumberUtil instance.
 */
package com.vc.utils.contacts;

import android.util.Log;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.vc.data.contacts.common.Contact;

import java.util.ArrayList;
import java.util.HashSet;

public class ContactNormalizer {

    private final static String TAG = "ContactNormalizer";
    private final static boolean PRINT_LOG = false;

    private static final PhoneNumberUtil PHONE_UTIL = PhoneNumberUtil.getInstance();

    /**
     * Read only when dropNumber is false: numbers of this length or shorter are then returned
     * untouched.
     */
    private static final int MIN_PHONE_NUMBER_LENGTH = 5;

    /**
     * Mutates every contact of the list in place; an empty list does nothing.
     */
    public static void normalizeOrDropNumbers(
            ArrayList<Contact> contacts, String countryCallPrefix) {
        if (PRINT_LOG)
            Log.e(TAG, "normalizeNumbers(): count contacts: " + contacts.size() + " prefix: " +
                    countryCallPrefix);

        for (Contact contact : contacts) {
            normalizeOrDropNumber(contact, countryCallPrefix);
        }
    }

    public static void normalizeOrDropNumber(Contact contact, String countryCallPrefix) {
        // The HashSet drops duplicate raw strings, so the same string listed twice is parsed once;
        // the original order of the numbers is not kept.
        HashSet<String> normalizeNumbs = new HashSet<>();
        normalizeNumbs.addAll(contact.getPhoneNumberList());
        // Phones are cleared before re-adding, so a contact whose numbers all fail to parse or
        // validate ends up with no numbers at all.
        contact.clearPhones();

        for (String number : normalizeNumbs) {
            String numberFormatted = null;
            Phonenumber.PhoneNumber phoneNumber = null;
            try {
                // The second argument is used as the default region for numbers written without a
                // leading plus; on a parse failure phoneNumber stays null and the number is
                // dropped.
                phoneNumber = PHONE_UTIL.parse(number, countryCallPrefix);
            } catch (NumberParseException e) {
                Log.e(TAG, "not a number");
            }
            // invalid numbers are dropped, valid ones kept in international format
            if (phoneNumber != null && PHONE_UTIL.isValidNumber(phoneNumber)) {
                numberFormatted = PHONE_UTIL.format(
                        phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
            }
            if (numberFormatted != null) {
                contact.addPhoneNumber(numberFormatted);
            }
        }
    }

    public static String normalizeOrDropPhoneNumber(String number, String countryCallPrefix) {
        return normalizeOrDropPhoneNumber(number, countryCallPrefix, true);
    }

    public static String normalizeOrDropPhoneNumber(String number, String countryCallPrefix,
                                                    boolean dropNumber) {
        // With dropNumber true every input is parsed; with false only inputs longer than five
        // characters are, so "12345" comes back unchanged while a longer string is parsed and
        // validated.
        if (dropNumber || number.length() > MIN_PHONE_NUMBER_LENGTH) {
            Phonenumber.PhoneNumber phoneNumber = null;
            try {
                phoneNumber = PHONE_UTIL.parse(number, countryCallPrefix);
            } catch (NumberParseException e) {
                Log.e(TAG, "not a number");
            }

            boolean validPhoneNumber = phoneNumber != null && PHONE_UTIL.isValidNumber(phoneNumber);
            // Unparseable or invalid numbers yield "" rather than null, so callers must test for
            // the empty string.
            return validPhoneNumber ? PHONE_UTIL.format(
                            phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164) : "";
        } else {
            return number;
        }
    }

    private static final String RTSP_PREFIX = "#rtsp:";
    private static final String RTSP_PREFIX_CUT = "rtsp:";

    private static final String SYMBOL_FOR_REGEX = "/";
    private static final String SYMBOL_FOR_REPLACEMENT = "%2f";

    public static String mapSearchInputIfNeed(String str) {
        if (str.startsWith(RTSP_PREFIX_CUT)) {
            // String.replace swaps every occurrence of the text, not only the leading one.
            str = str.replace(RTSP_PREFIX_CUT, RTSP_PREFIX);
        }
        if (str.startsWith(RTSP_PREFIX) && str.contains(SYMBOL_FOR_REGEX)) {
            // replaceFirst and replaceAll take regular expressions; "/" and "//" have no special
            // meaning there, so they match literally.
            return str
                    .replaceFirst(SYMBOL_FOR_REGEX + SYMBOL_FOR_REGEX, "")
                    .replaceAll(SYMBOL_FOR_REGEX, SYMBOL_FOR_REPLACEMENT);
        }
        return str;
    }

    /**
     * Example: prefix "+7" and number "+7 9001" give "9001"; trim is applied only when the prefix
     * was removed.
     */
    public static String trimCallPrefix(String callPrefix, String number) {
        if (number.startsWith(callPrefix)) {
            return number.substring(callPrefix.length()).trim();
        } else {
            return number;
        }
    }
}
