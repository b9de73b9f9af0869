/*
 * Checks what a single log-collection call puts into logs.zip. The test starts the SDK and writes
 * log files and other files across the cache, files and external echo_debug folders. It then runs
 * AppFilesHelper.collectFiles with LogsFilenameFilter, unzips the result and checks each entry and
 * the entry count.
 */
package com.vc.utils.file;

import static org.junit.Assert.*;

import android.app.Application;

import com.google.common.io.ByteStreams;
import com.vc.SdkTestSupport;
import com.vc.utils.log.LogcatHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** The files step of TrueConfSDK.stopSavingLogs, once the logcat copy has stopped. */
@RunWith(RobolectricTestRunner.class)
public class LogFilesJobsTest {

    @Test
    public void logsZipHoldsTheLogFilesOnly() throws IOException {
        Application app = SdkTestSupport.startSdk("a");
        File cache = app.getCacheDir();
        File files = app.getFilesDir();
        write(new File(cache, "android.log"), "earlier run");
        // Moves the earlier logcat file out of the way, as the next assertion shows; the archive
        // later holds it as android.log.1.
        LogcatHelper.getInstance().prepareNewLogFile();
        assertFalse(new File(cache, "android.log").exists());
        write(new File(cache, "android.log"), "logcat");
        write(new File(cache, "mic.pcm"), "raw audio");
        write(new File(cache, "notes.txt"), "not a log");
        write(new File(files, "logs/engine.log"), "native");
        write(new File(files, "app.log"), "app");
        write(new File(files, "settings.sqlite"), "db");
        write(new File(files, "core.dmp"), "dump");
        write(new File(app.getExternalFilesDir("echo_debug"), "echo.log"), "echo");

        AppFilesHelper.collectFiles("logs.zip", new LogsFilenameFilter(), null);
        Map<String, String> zip = unzip(new File(cache, "logs.zip"));
        assertEquals("logcat", zip.get("android.log"));
        assertEquals("earlier run", zip.get("android.log.1"));
        // The native logs folder is stored in the archive under the name logs2.log, not logs.
        assertEquals("native", zip.get("logs2.log/engine.log"));
        assertEquals("app", zip.get("app.log"));
        // settings.sqlite is taken although it is no .log file, while notes.txt is left out.
        assertEquals("db", zip.get("settings.sqlite"));
        assertEquals("echo", zip.get("echo.log"));
        // None of these three is written above, so the collection step itself produces them.
        assertTrue(zip.keySet().toString(), zip.keySet().containsAll(Arrays.asList("getprop", "netstat.log", "ip_route.log")));
        // Six written files plus the three produced ones; mic.pcm, notes.txt and core.dmp stay
        // out.
        assertEquals(9, zip.size()); // no crash dump, nor other files
        // The raw audio file is deleted from the cache, not merely left out of the archive.
        assertFalse(new File(cache, "mic.pcm").exists());
    }

    public static void write(File file, String text) throws IOException {
        // Creates missing folders so that nested paths such as logs/engine.log can be written.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
    }

    public static Map<String, String> unzip(File zip) throws IOException {
        // A TreeMap keeps the entry names sorted, so the key list in a failure message has a
        // stable order.
        Map<String, String> entries = new TreeMap<>();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            // After getNextEntry, reads from the stream stop at the end of the current entry, so
            // toByteArray takes only that entry's bytes.
            for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                entries.put(entry.getName(), new String(ByteStreams.toByteArray(in), StandardCharsets.UTF_8));
            }
        }
        return entries;
    }
}
