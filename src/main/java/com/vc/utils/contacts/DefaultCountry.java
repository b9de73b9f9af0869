/*
 * Resolves the user's country code from the telephony service and the default locale, and can
 * trace the raw value of each source. getUserCountry walks its sources in a fixed order and stops
 * at the first non-empty one, while printUserCountry only reports all three.
 */
package com.vc.utils.contacts;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.vc.app.App;
import com.vc.utils.log.TraceHelper;

import java.util.Locale;

public class DefaultCountry {

    private final static String TAG = "DefaultCountry";
    private final static boolean PRINT_LOG = false;

    /**
     * Sources are tried in order: SIM, then network, then default locale. The first non-empty one
     * wins. The result is upper-cased independently of the locale (e.g. "ru" gives "RU"), and null
     * when all three are empty.
     */
    public static String getUserCountry() {
        // Starting from "" lets the later fallbacks run even when the telephony service is
        // unavailable.
        String country = "";
        TelephonyManager tm = (TelephonyManager) App.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null) {
            // TextUtils.isEmpty treats null and "" alike, so either result moves on to the next
            // source.
            country = tm.getSimCountryIso();
            if (!TextUtils.isEmpty(country)) {
                if (PRINT_LOG)  Log.i(TAG, "get sim country: " + country);
            }
        }

        if (TextUtils.isEmpty(country) && tm != null) {
            country = tm.getNetworkCountryIso();
            if (!TextUtils.isEmpty(country)) {
                if (PRINT_LOG)  Log.i(TAG, "get network country: " + country);
            }
        }

        if (TextUtils.isEmpty(country)) {
            country = Locale.getDefault().getCountry();
            if (!TextUtils.isEmpty(country)) {
                if (PRINT_LOG)  Log.i(TAG, "get locale country: " + country);
            }
        }

        return !TextUtils.isEmpty(country) ? country.toUpperCase(Locale.ROOT) : null;
    }

    /**
     * Prints all three sources exactly as returned, possibly lowercase or empty, without the
     * fallback order or upper-casing of getUserCountry.
     */
    public static void printUserCountry() {
        TelephonyManager tm = (TelephonyManager) App.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);

        TraceHelper.print("form sim " + tm.getSimCountryIso() + " form network " + tm.getNetworkCountryIso()
                + " form locale " + Locale.getDefault().getCountry());
    }
}
