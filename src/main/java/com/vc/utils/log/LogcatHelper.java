/*
 * Runs one logcat process at a time and copies its lines, on a background thread, into a log file
 * that is appended to and headed by a line with the start time and device. The singleton's
 * synchronized start, stop and prepareNewLogFile share mProcess and mReaderThread. start sets both
 * fields. stop destroys the process, which ends the reader's loop, then joins the thread and
 * clears both fields. Calling prepareNewLogFile before start makes a default-file copy begin in a
 * fresh file.
 */
package com.vc.utils.log;

import android.os.Build;
import android.util.Log;

import com.vc.interfaces.ILogcat;
import com.vc.utils.file.AppFilesHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Copies the device log (logcat) into a file, by default <cache>/android.log, from start until
 * stop. The previous file is kept as android.log.1 by prepareNewLogFile.
 */
public class LogcatHelper implements ILogcat {

    private static final String TAG = LogcatHelper.class.getSimpleName();
    /**
     * While false, the reader thread's end-of-stream exception is not logged.
     */
    private static final boolean PRINT_LOG = false;
    private static final long STOP_WAIT_MS = 2000;

    private Process mProcess;
    private Thread mReaderThread;

    private LogcatHelper() {
    }

    /**
     * Holder idiom: the instance is built on the first getInstance call, and class initialization
     * makes that thread-safe.
     */
    private static class SingletonHolder {
        public static final LogcatHelper HOLDER_INSTANCE = new LogcatHelper();
    }

    public static LogcatHelper getInstance() {
        return SingletonHolder.HOLDER_INSTANCE;
    }

    private static File getDefaultLogFile() {
        return new File(AppFilesHelper.getCachePath(), AppFilesHelper.ANDROID_CLIENT_LOG);
    }

    /**
     * Keeps the current default log file as android.log.1, so the next start begins a new file.
     */
    @Override
    public synchronized void prepareNewLogFile() {
        File current = getDefaultLogFile();
        // The old backup is deleted first, because renameTo's handling of an existing target
        // depends on the platform. If the rename still fails, the current file is deleted so the
        // next start writes a new one.
        if (current.exists()) {
            File old = new File(current.getParentFile(), AppFilesHelper.ANDROID_CLIENT_LOG_OLD);
            old.delete();
            if (!current.renameTo(old)) {
                current.delete();
            }
        }
    }

    /**
     * Starts copying into filePath (null = the default file), appending to it. Does nothing while
     * a copy is running.
     */
    @Override
    public synchronized void start(String filePath) {
        // mReaderThread is the running flag and only stop clears it, so a copy whose logcat ended
        // by itself still blocks a new start until stop is called.
        if (mReaderThread != null) {
            return;
        }
        final File file = filePath != null ? new File(filePath) : getDefaultLogFile();
        final Writer writer;
        try {
            // true means append, so a restart without prepareNewLogFile keeps adding to the same
            // file.
            writer = new FileWriter(file, true);
            writer.write("--- log started " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date())
                    + " " + Build.MANUFACTURER + " " + Build.MODEL + " API " + Build.VERSION.SDK_INT + "\n");
            writer.flush();
        } catch (IOException e) {
            Log.e(TAG, "Can't open log file " + file, e);
            return;
        }
        // If logcat can't start, the error goes into the file and the thread still runs with
        // reading null, only to close the writer, while mProcess stays null.
        Process process = null;
        try {
            process = new ProcessBuilder("logcat", "-v", "threadtime").redirectErrorStream(true).start();
        } catch (IOException e) {
            try {
                writer.write("Can't run logcat: " + e.getMessage() + "\n");
            } catch (IOException ignored) {
            }
        }
        mProcess = process;
        final Process reading = process;
        // From here the thread owns the writer: it alone writes to it and closes it, once the
        // stream ends or fails.
        mReaderThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (reading != null) {
                        BufferedReader reader = new BufferedReader(new InputStreamReader(reading.getInputStream()));
                        String line;
                        // readLine returns null or throws once stop destroys the process.
                        while ((line = reader.readLine()) != null) {
                            writer.write(line);
                            writer.write('\n');
                        }
                    }
                } catch (IOException e) {
                    if (PRINT_LOG) Log.i(TAG, "logcat reader ended: " + e.getMessage());
                } finally {
                    try {
                        writer.close();
                    } catch (IOException e) {
                        Log.e(TAG, "Can't close log file", e);
                    }
                }
            }
        }, TAG);
        mReaderThread.start();
    }

    /**
     * Ends the logcat process and waits (up to 2 s) until the file is written and closed.
     */
    @Override
    public synchronized void stop() {
        if (mProcess != null) {
            mProcess.destroy();
            mProcess = null;
        }
        if (mReaderThread != null) {
            try {
                // If the thread is still writing after STOP_WAIT_MS, the fields are cleared anyway
                // and the thread closes the file by itself.
                mReaderThread.join(STOP_WAIT_MS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            mReaderThread = null;
        }
    }
}
