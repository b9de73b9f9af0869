package com.vc.utils.log;

import android.util.Log;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Checks whether the device has the memory the native library needs.
 */
public class MemoryCheckHelper {
    private static final String TAG = MemoryCheckHelper.class.getSimpleName();
    private static final boolean PRINT_LOG = true;

    /**
     * Least total RAM, in kB, with which the native client is started.
     */
    private static final long MIN_TOTAL_MEMORY_KB = 256L * 1024L;

    private static final String MEMINFO_PATH = "/proc/meminfo";
    private static final String MEMINFO_TOTAL = "MemTotal:";

    private MemoryCheckHelper() {
    }

    /**
     * @return true when the device's total RAM is known and below {@link #MIN_TOTAL_MEMORY_KB};
     * false when it is enough or cannot be read
     */
    public static boolean isHaveNotMinMemory() {
        final long totalKb = readTotalMemoryKb();
        if (PRINT_LOG) Log.i(TAG, "total memory " + totalKb + " kB");
        return totalKb > 0 && totalKb < MIN_TOTAL_MEMORY_KB;
    }

    /**
     * @return the MemTotal value of /proc/meminfo in kB, or -1 when it cannot be read
     */
    public static long readTotalMemoryKb() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(MEMINFO_PATH));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith(MEMINFO_TOTAL)) {
                    String value = line.substring(MEMINFO_TOTAL.length()).trim();
                    int space = value.indexOf(' ');
                    if (space > 0) {
                        value = value.substring(0, space);
                    }
                    return Long.parseLong(value);
                }
            }
        } catch (IOException | NumberFormatException e) {
            if (PRINT_LOG) Log.w(TAG, "cannot read " + MEMINFO_PATH + ": " + e.getMessage());
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
        return -1;
    }
}
