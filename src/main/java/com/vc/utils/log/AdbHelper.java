package com.vc.utils.log;

import android.util.Log;

import com.vc.utils.file.AppFilesHelper;
import com.vc.utils.stream.StreamReader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Saves the output of shell commands (network routes, sockets, system properties) into the cache
 * dir, for the logs archive.
 */
public class AdbHelper {

    private static final String TAG = "AdbHelper";

    public static void saveIPRouteLog() {
        saveCommandOutput(AppFilesHelper.IP_ROUTE_LOG, "ip", "route");
    }

    public static void saveNetStatLog() {
        saveCommandOutput(AppFilesHelper.NETSTAT_LOG, "netstat");
    }

    public static void saveGetProp() {
        saveCommandOutput(AppFilesHelper.GET_PROP, "getprop");
    }

    /**
     * Writes the command's output and error stream to <cache>/fileName, replacing the old file. A
     * command that can't be run leaves its error message in the file instead.
     */
    private static void saveCommandOutput(String fileName, String... command) {
        File file = new File(AppFilesHelper.getCachePath(), fileName);
        OutputStream out = null;
        try {
            out = new FileOutputStream(file);
            try {
                Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
                InputStream in = process.getInputStream();
                try {
                    StreamReader.copyStream(in, out);
                } finally {
                    in.close();
                    process.destroy();
                }
            } catch (IOException e) {
                out.write(("Can't run " + command[0] + ": " + e.getMessage() + "\n").getBytes("UTF-8"));
            }
        } catch (IOException e) {
            Log.e(TAG, "Can't write " + file, e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    Log.e(TAG, "Can't close " + file, e);
                }
            }
        }
    }
}
