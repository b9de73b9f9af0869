package com.vc.utils.file;

import android.util.Log;

import com.vc.app.App;
import com.vc.utils.stream.StreamReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * File copying and zipping for the log and crash archives.
 */
public class CopyFileUtils {

    private static final String TAG = "CopyFileUtils";

    /**
     * Copies src over dst, creating dst's parent directories.
     */
    public static void copyFile(File src, File dst) throws IOException {
        File parent = dst.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        InputStream in = new FileInputStream(src);
        try {
            OutputStream out = new FileOutputStream(dst);
            try {
                StreamReader.copyStream(in, out);
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    public static void copyDirectory(File src, File dst) throws IOException {
        copyDirectory(src, dst, null);
    }

    /**
     * Copies the tree under src into dst. A filter, when given, picks the files to copy (directories
     * are always walked). A null or missing src copies nothing.
     */
    public static void copyDirectory(File src, File dst, FilenameFilter filter) throws IOException {
        if (src == null || !src.isDirectory()) {
            return;
        }
        File[] children = src.listFiles();
        if (children == null) {
            return;
        }
        if (!dst.exists() && !dst.mkdirs()) {
            throw new IOException("Can't create directory " + dst);
        }
        for (File child : children) {
            File target = new File(dst, child.getName());
            if (child.isDirectory()) {
                copyDirectory(child, target, filter);
            } else if (filter == null || filter.accept(src, child.getName())) {
                copyFile(child, target);
            }
        }
    }

    /**
     * Copies each named file that exists in fromDir into toDir; a failing copy is logged and
     * skipped.
     */
    public static void collectInfoFiles(Set<String> names, File fromDir, File toDir) {
        for (String name : names) {
            File src = new File(fromDir, name);
            if (src.isFile()) {
                try {
                    copyFile(src, new File(toDir, name));
                } catch (IOException e) {
                    Log.e(TAG, "collectInfoFiles: " + name, e);
                }
            }
        }
    }

    /**
     * Writes the files into a new zip archive; a directory is stored with its tree under its own
     * name. The archive itself is skipped if it is among the files.
     */
    public static void zipFiles(File[] files, File zip) throws IOException {
        ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip));
        try {
            for (File file : files) {
                if (!file.equals(zip)) {
                    addToZip(out, file, file.getName(), zip);
                }
            }
        } finally {
            out.close();
        }
    }

    private static void addToZip(ZipOutputStream out, File file, String entryName, File zip) throws IOException {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    if (!child.equals(zip)) {
                        addToZip(out, child, entryName + "/" + child.getName(), zip);
                    }
                }
            }
            return;
        }
        out.putNextEntry(new ZipEntry(entryName));
        InputStream in = new FileInputStream(file);
        try {
            StreamReader.copyStream(in, out);
        } finally {
            in.close();
        }
        out.closeEntry();
    }

    /**
     * Deletes the *.pcm files left in the cache dir by audio debugging.
     */
    public static void removePcmFilesFromCashDirectory() {
        File[] pcmFiles = App.getAppContext().getCacheDir().listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name.endsWith(AppFilesHelper.ECHO_DEBUG_PCM);
            }
        });
        if (pcmFiles != null) {
            for (File pcm : pcmFiles) {
                pcm.delete();
            }
        }
    }
}
