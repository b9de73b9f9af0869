package com.vc.utils.file;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Accepts the files that go into the logs archive: the logcat files, the files collected into the
 * cache dir (ANR dump, native log, network and property dumps, echo debug output, crash report and
 * dumps) and the engine files listed by getNotGeneratedSystemFileNamesSet.
 */
public class LogsFilenameFilter implements FilenameFilter {

    /**
     * Files that the engine keeps in the files dir; they are copied into the cache dir before
     * zipping.
     */
    private static final Set<String> NOT_GENERATED_SYSTEM_FILES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            AppFilesHelper.ANDROID_MANUAL_CLIENT_LOG,
            AppFilesHelper.SETTINGS_JNI_DB, AppFilesHelper.SETTINGS_JNI_DB_WAL, AppFilesHelper.SETTINGS_JNI_DB_SHM,
            AppFilesHelper.SERVERLIST_JNI_DB, AppFilesHelper.SERVERLIST_JNI_DB_WAL, AppFilesHelper.SERVERLIST_JNI_DB_SHM,
            AppFilesHelper.GA_CLIENT_ID)));

    private static final Set<String> COLLECTED_FILES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            AppFilesHelper.ANDROID_CLIENT_LOG, AppFilesHelper.ANDROID_CLIENT_LOG_OLD,
            AppFilesHelper.ANR_LOG, AppFilesHelper.LOGS_FILE, AppFilesHelper.GET_PROP,
            AppFilesHelper.NETSTAT_LOG, AppFilesHelper.IP_ROUTE_LOG, AppFilesHelper.ECHO_DEBUG_LOG,
            AppFilesHelper.CRASH_REPORT_FILE_NAME)));

    public Set<String> getNotGeneratedSystemFileNamesSet() {
        return NOT_GENERATED_SYSTEM_FILES;
    }

    @Override
    public boolean accept(File dir, String name) {
        return COLLECTED_FILES.contains(name) || NOT_GENERATED_SYSTEM_FILES.contains(name)
                || name.endsWith(AppFilesHelper.ECHO_DEBUG_PCM) || name.endsWith(AppFilesHelper.CRASH_DMP_FORMAT);
    }
}
