package com.vc.utils.convertvalues;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats times for logs.
 */
public class DateTimeHelper {
    private static final String TIME_WITH_MILLIS_PATTERN = "HH:mm:ss.SSS";

    private DateTimeHelper() {
    }

    /**
     * The time of day of a millisecond timestamp, with milliseconds, e.g. "14:03:27.512". A new
     * formatter is built per call, because SimpleDateFormat is not thread-safe.
     */
    public static String getTimeStringWithMilis(long timeMillis) {
        return new SimpleDateFormat(TIME_WITH_MILLIS_PATTERN, Locale.US).format(new Date(timeMillis));
    }
}
