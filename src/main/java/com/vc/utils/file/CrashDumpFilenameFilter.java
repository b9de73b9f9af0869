/*
 * Filename filter that ignores the directory and matches names ending in
 * AppFilesHelper.CRASH_DMP_FORMAT.
 */
package com.vc.utils.file;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts the native crash dumps (*.dmp).
 */
public class CrashDumpFilenameFilter implements FilenameFilter {

    @Override
    public boolean accept(File dir, String name) {
        return name.endsWith(AppFilesHelper.CRASH_DMP_FORMAT);
    }
}
