/*
 * Locates the app's internal, cache and external storage directories and gathers crash-report
 * material into the cache directory. A report text is built by constractAppInfoFile and written
 * with addAppInfoFile or addLogsFile, then collectFiles copies ANR traces, log directories,
 * echo-debug files, selected info files and optional dump files into the cache and zips the files
 * accepted by the filter into the named archive there. These steps report percentages from 10 to
 * 90 to a single static listener, which is whatever was last set through
 * setOnCollectingLogsProgressListener. The caller registers it before the steps and clears it
 * afterwards.
 */
package com.vc.utils.file;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.vc.app.App;
import com.vc.data.preference.CrashInfoPreferencesManager;
import com.vc.hwlib.DeviceInfo;
import com.vc.utils.ConfigurationHelper;
import com.vc.utils.info.DalvikProperties;
import com.vc.utils.log.AdbHelper;
import com.vc.videochat.R;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AppFilesHelper {

    /**
     * Name of the subdirectory under the app data directory that getAppDbDir resolves.
     */
    private static final String DATABASES = "databases";

    public static final String CRASH_ZIP_FILE_NAME = "crash.zip";
    public static final String CRASH_DMP_FORMAT = ".dmp";
    public static final String CRASH_REPORT_FILE_NAME = "crash_report.txt";
    public static final String ANR_LOG = "anr.log";
    public static final String ANDROID_CLIENT_LOG = "android.log";
    public static final String ANDROID_CLIENT_LOG_OLD = "android.log.1";
    public static final String ANDROID_MANUAL_CLIENT_LOG = "app.log";
    public static final String LOGS_FILE = "logs2.log";

    public static final String GET_PROP = "getprop";

    /**
     * SQLite database file names together with their write-ahead-log and shared-memory companion
     * files.
     */
    public static final String SETTINGS_JNI_DB = "settings.sqlite";
    public static final String SETTINGS_JNI_DB_WAL = "settings.sqlite-wal";
    public static final String SETTINGS_JNI_DB_SHM = "settings.sqlite-shm";

    public static final String SERVERLIST_JNI_DB = "serverlist.sqlite";
    public static final String SERVERLIST_JNI_DB_WAL = "serverlist.sqlite-wal";
    public static final String SERVERLIST_JNI_DB_SHM = "serverlist.sqlite-shm";

    // app info labels and separators
    public static final String NAME_HEADER = "NAME:";
    /**
     * Labels and separators joined by constractAppInfoFile; SPACE follows only the device and OS
     * labels, so "NAME:" runs straight into its value.
     */
    public static final char SPACE = ' ';
    public static final String DEVICE_NAME_HEADER = "DEVICE:";
    public static final char A_NEW_LINE = '\n';
    public static final String OS_VERSION_HEADER = "ANDROID VERSION:";
    public static final String CPU_TYPE = "CPU_ABI: ";
    public static final String BUILD_TAG = "BUILD_FOR: ";
    public static final String STACK_TRACE_HEADER = "STACK TRACE:";
    public static final String VERSION = "Version: ";
    public static final String LIB_VERSION = "Lib version: ";
    public static final String CALL_ID = "callid:";

    public static final String GA_CLIENT_ID = "gaClientId";
    public static final String ECHO_DEBUG_DIRECTORY = "echo_debug";
    public static final String ECHO_DEBUG_LOG = "echo.log";
    public static final String ECHO_DEBUG_PCM = ".pcm";

    public static final String NETSTAT_LOG = "netstat.log";
    public static final String IP_ROUTE_LOG = "ip_route.log";

    public static final String TAG = "CrashReport";

    /**
     * @return path of the app data directory (parent of the files dir)
     */
    public static String getAppDir() {
        // Returns the parent of the files directory, e.g. /data/data/<package>. When getFilesDir
        // returns null, the conventional path is rebuilt from the package name instead.
        // IllegalStateException is thrown if that path does not exist.
        String dir = null;
        Context context = App.getAppContext();
        final File filesDir_ = context.getFilesDir();

        if (filesDir_ == null) {
            final File filesDir = new File(getExpectedFilesDir(context));

            if (!filesDir.exists()) {
                throw new IllegalStateException("No files dir! No access to " + filesDir);
            }

            dir = filesDir.getParent();
        } else {
            dir = filesDir_.getParent();
        }

        return dir;
    }

    /**
     * File drops the trailing separator, so getParent of this path yields /data/data/<package>.
     */
    @SuppressLint("SdCardPath")
    private static String getExpectedFilesDir(Context context) {
        return "/data/data/" + context.getPackageName() + "/files/";
    }

    /**
     * Unlike getAppDir there is no fallback here; a null files directory ends in a
     * NullPointerException.
     */
    public static File getAppDirFile() {
        return App.getAppContext().getFilesDir().getParentFile();
    }

    /**
     * Resolves <app data dir>/databases without creating it.
     */
    public static File getAppDbDir() {
        return new File(getAppDirFile(), DATABASES);
    }

    public static File getCachePath() {
        return App.getAppContext().getCacheDir();
    }

    /**
     * Resolves filepath under the external app folder and deletes it if present. It returns that
     * absolute path whether or not a file existed or the delete succeeded. It returns null when
     * storage is not mounted or filepath is null or empty.
     */
    public static String deleteExternalAppFile(String filepath) {
        File sdcardDir = null;
        String result = null;

        if ((sdcardDir = getExternalAppPath()) != null && filepath != null && filepath.length() > 0) {

            sdcardDir = new File(sdcardDir, filepath);
            if (sdcardDir.exists()) {
                sdcardDir.delete();
            }
            result = sdcardDir.getAbsolutePath();
        }
        return result;
    }

    /**
     * Returns <external storage root>/<App.getName()> and tries to create it if missing, ignoring
     * the mkdir result. It returns null when external storage is not mounted.
     */
    public static File getExternalAppPath() {
        File sdcardDir = null;
        if (isExternalStorageMounted()) {
            sdcardDir = new File(Environment.getExternalStorageDirectory(), App.getName());
            if (!sdcardDir.exists() || !sdcardDir.isDirectory()) {
                sdcardDir.mkdir();
            }
        }
        return sdcardDir;
    }

    /**
     * 
     * @return true if external storage mounted
     */
    public static boolean isExternalStorageMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Copies each named file from the cache directory to the same name in the external app folder.
     * A failure on one file is only logged and the loop moves on, so a partial copy is possible.
     * The array itself must not be null.
     */
    public static void copyToExternalStorageFromCache(String[] filesName) {
        for (String name : filesName) {
            try {
                CopyFileUtils.copyFile(new File(getCachePath(), name), new File(
                        getExternalAppPath(), name));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Method returns all application dirs
     * 
     * @return data dir paths of all installed applications, or null
     */
    public static String[] getAllAppDirs() {
        String[] resultArr = null;
        // The parent of this app's data directory, e.g. /data/data, is the base to which each
        // installed package name is appended.
        String parent = App.getAppContext().getFilesDir().getParentFile().getParent();
        StringBuilder sb = new StringBuilder();
        List<ApplicationInfo> list = App.getAppContext().getPackageManager()
                .getInstalledApplications(PackageManager.GET_META_DATA);

        // resultArr stays null only when the package manager returns no list; each entry has the
        // form <base>/<packageName>.
        if (list != null) {
            resultArr = new String[list.size()];
            for (int i = 0; i < list.size(); i++) {
                sb.setLength(0);
                sb.append(parent);
                sb.append(File.separator);
                sb.append(list.get(i).packageName);
                resultArr[i] = sb.toString();
            }
        }
        return resultArr;
    }

    public static File getCustomTempFile(Context context, String filePath) {

        // filePath is taken relative to the external storage root when mounted, otherwise to the
        // internal files directory; nothing is created.
        if (isExternalStorageMounted()) {
            return new File(Environment.getExternalStorageDirectory(), filePath);
        } else {
            return new File(context.getFilesDir(), filePath);
        }
    }

    @SuppressLint("NewApi")
    public static File getUniqueTempImageFile() {

        // Returns null at once when external storage is not mounted; otherwise it tries the public
        // Pictures, DCIM, Downloads and Documents directories in that order.
        if (isExternalStorageMounted()) {
            // Formatted with the default locale; the "JPEG_<timestamp>_" prefix plus the random
            // part createTempFile inserts keeps names distinct even within one second.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());

            String imageFileName = "JPEG_" + timeStamp + "_";
            File tempImageFile = null;

            File storageDir = Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

            try {
                // createTempFile creates the empty file on disk; only an IOException moves on to
                // the next directory.
                tempImageFile = File.createTempFile(imageFileName, /* prefix */
                        ".jpg", /* suffix */
                        storageDir /* directory */
                        );
            } catch (IOException e) {

                storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);

                try {
                    tempImageFile = File.createTempFile(imageFileName, /* prefix */
                            ".jpg", /* suffix */
                            storageDir /* directory */
                            );
                } catch (IOException e2) {
                    storageDir = Environment
                            .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                    try {
                        tempImageFile = File.createTempFile(imageFileName, /* prefix */
                                ".jpg", /* suffix */
                                storageDir /* directory */
                                );
                    } catch (IOException e3) {
                        storageDir = Environment
                                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
                        try {
                            tempImageFile = File.createTempFile(imageFileName, /* prefix */
                                    ".jpg", /* suffix */
                                    storageDir /* directory */
                                    );
                        } catch (IOException e4) {
                            // Every directory failed, so tempImageFile stays null and null is
                            // returned.
                            Log.e("AppFileHelper", "Need add anouther anouther"
                                    + " enviroment varialbe for store image");
                        }
                    }
                }
            }
            return tempImageFile;
        }
        return null;
    }

    public static Uri addFileToMediaGallery(Context context, String filePath) {
        Intent mediaScanIntent = new Intent(
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(new File(filePath));
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
        return contentUri;
    }

    public static String constractAppInfoFile() {

        // Gathers device model, SDK level, Build.DEVICE, CPU ABI, the build-tag resource, the
        // stored crash trace and the values stored in CrashInfoPreferencesManager into one text
        // block; it reports 10% before returning.
        CrashInfoPreferencesManager crashInfoPreferencesManager = new CrashInfoPreferencesManager();

        String deviceNameLabel = new String(DEVICE_NAME_HEADER);
        String deviceName = Build.MODEL;
        String osVersionLabel = new String(OS_VERSION_HEADER);
        int osVersion = Build.VERSION.SDK_INT;
        String nameLabel = new String(NAME_HEADER);
        String name = Build.DEVICE;
        String cpuType = Build.CPU_ABI;
        String buildTag = App.getAppContext().getResources().getString(R.string.super_build_tag);
        String stackTraceLabel = new String(STACK_TRACE_HEADER);
        String stackTrace = App.getCrashInfo();
        String libVersion = crashInfoPreferencesManager.getCrashReportVersionName();
        String libNativeVersion = crashInfoPreferencesManager.getCrashReportNativeVersionName();
        String callId = crashInfoPreferencesManager.getFullLogin();
        String opList = ConfigurationHelper.getConfigurationInfo(App.getAppContext());
        String adapterInfo = DeviceInfo.getFullInfo();

        updateProgress(10);

        // construct appInfo
        String appInfo = deviceNameLabel + SPACE + deviceName + A_NEW_LINE + osVersionLabel
                + SPACE + osVersion + A_NEW_LINE + nameLabel + name + A_NEW_LINE + CPU_TYPE
                + cpuType + A_NEW_LINE + BUILD_TAG + buildTag + A_NEW_LINE + stackTraceLabel
                + A_NEW_LINE + stackTrace + A_NEW_LINE + VERSION + libVersion + A_NEW_LINE
                + LIB_VERSION + libNativeVersion + A_NEW_LINE + CALL_ID + callId + A_NEW_LINE
                + opList + A_NEW_LINE + A_NEW_LINE + adapterInfo + A_NEW_LINE;

        // Layout is one labelled value per line, e.g. "DEVICE: <model>\nANDROID VERSION:
        // <sdk>\nNAME:<device>\n...", with the stack trace on its own lines and a blank line
        // before the adapter info.
        return appInfo;
    }

    public static void collectFiles(String result, LogsFilenameFilter filenameFilter,
            CrashDumpFilenameFilter dmpFilenameFilter) {

        // Everything below is copied into this cache directory, which is also where the final zip
        // is written.
        File cashDir = App.getAppContext().getCacheDir();
        // Source of the echo-debug files copied into the cache directory later in this method.
        File echoDebugDir = App.getAppContext().getExternalFilesDir(ECHO_DEBUG_DIRECTORY);

        // remove redundand .pcm files from /data/data/<package_name>/cache
        // directory
        CopyFileUtils.removePcmFilesFromCashDirectory();

        // save ip route, netstat and getprop logs
        AdbHelper.saveIPRouteLog();
        AdbHelper.saveNetStatLog();
        AdbHelper.saveGetProp();

        // Each stage catches and logs its own exceptions, so a failing step does not stop the
        // remaining copies or the zip.
        updateProgress(30);

        // copy ANR dump to <cache>/anr.log
        try {
            // The whole lookup, including reading the ANR file name, sits in the try so any
            // exception only skips the ANR copy.
            File anr = new File(DalvikProperties.getAnrFileName());
            if (anr.exists() && anr.isFile()) {
                CopyFileUtils.copyFile(anr, new File(getCachePath(), ANR_LOG));
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }

        try {
            // <files>/logs -> <cache>/logs2.log
            String pathToUpdatedLogsDir = App.getAppContext().getFilesDir().getPath()
                    + File.separator;

            File dirToUpdatedLogs = new File(pathToUpdatedLogsDir + "logs");

            String pathToOldLogs = cashDir.getAbsolutePath() + File.separator + LOGS_FILE;

            File dirToOldLogs = new File(pathToOldLogs);

            // The copy runs only when the logs directory exists; otherwise the cache keeps
            // whatever logs2.log already holds.
            if (dirToUpdatedLogs.exists()) {
                CopyFileUtils.copyDirectory(dirToUpdatedLogs, dirToOldLogs);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }

        updateProgress(40);

        try {
            // Copies the echo-debug directory into the cache root with no name filter; an
            // IOException is only logged.
            CopyFileUtils.copyDirectory(echoDebugDir, cashDir, null);
        } catch (IOException e) {
            e.printStackTrace();
        }

        updateProgress(50);

        // Passes the filter's set of names so those files are copied from the files directory into
        // the cache directory.
        CopyFileUtils.collectInfoFiles(filenameFilter.getNotGeneratedSystemFileNamesSet(),
                App.getAppContext().getFilesDir(), cashDir);

        updateProgress(70);

        // Dump files are copied only when a dump filter is supplied; a null filter skips this step
        // entirely.
        if (dmpFilenameFilter != null) {
            try {
                CopyFileUtils.copyDirectory(App.getAppContext().getFilesDir(), cashDir,
                        dmpFilenameFilter);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        updateProgress(80);

        // Only files in the cache root that filenameFilter accepts go into the zip named result.
        // The 90% step is reported only when at least one file matched, so a listener may see 80
        // as the last value.
        if (cashDir != null && cashDir.exists() && cashDir.isDirectory()) {
            File[] files = cashDir.listFiles(filenameFilter);
            if (files != null && files.length > 0) {
                File zipFile = new File(cashDir, result);
                try {
                    CopyFileUtils.zipFiles(files, zipFile);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                updateProgress(90);
            }
        }
    }

    /**
     * Writes logsFile into <cache>/zipFileName, replacing an existing file. If the delete fails,
     * the old file is kept and nothing is written, yet 20% is still reported. An IOException skips
     * the progress report.
     */
    public static void addLogsFile(String logsFile, String zipFileName) {
        File crashReport = null;
        FileWriter fileWriter = null;
        File cacheDir = App.getAppContext().getCacheDir();
        try {
            crashReport = new File(cacheDir, zipFileName);
            if (crashReport.exists()) {
                crashReport.delete();
            }
            if (!crashReport.exists()) {
                crashReport.createNewFile();
                fileWriter = new FileWriter(crashReport);
                fileWriter.write(logsFile);
                fileWriter.flush();
            }
            updateProgress(20);
        } catch (IOException ioex) {
            ioex.printStackTrace();
        } finally {
            try {
                if (fileWriter != null) {
                    fileWriter.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Same steps as addLogsFile: replaces <cache>/fileName with appInfoFile, closes the writer in
     * finally, and reports 20% unless an IOException occurs.
     */
    public static void addAppInfoFile(String appInfoFile, String fileName) {
        File crashReport = null;
        FileWriter fileWriter = null;
        File cacheDir = App.getAppContext().getCacheDir();
        try {
            crashReport = new File(cacheDir, fileName);
            if (crashReport.exists()) {
                crashReport.delete();
            }
            if (!crashReport.exists()) {
                crashReport.createNewFile();
                fileWriter = new FileWriter(crashReport);
                fileWriter.write(appInfoFile);
                fileWriter.flush();
            }
            updateProgress(20);
        } catch (IOException ioex) {
            ioex.printStackTrace();
        } finally {
            try {
                if (fileWriter != null) {
                    fileWriter.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * One listener shared by every caller; setting a new one replaces the previous one, and it is
     * read on each updateProgress call.
     */
    private static OnCollectingLogsProgressListener mOnProgressListener;

    public static void setOnCollectingLogsProgressListener(
            OnCollectingLogsProgressListener onProgressListener) {
        mOnProgressListener = onProgressListener;
    }

    /**
     * After this, progress calls are silently dropped until a new listener is set.
     */
    public static void unbindProgressListener() {
        mOnProgressListener = null;
    }

    /**
     * Calls the listener synchronously on the thread running the collection step; does nothing
     * when no listener is registered.
     */
    private static void updateProgress(int percent) {
        if (mOnProgressListener != null) {
            mOnProgressListener.onPublishProgress(percent);
        }
    }

    /**
     * Receives percentages between 10 and 90 from the collection steps; the values are not
     * guaranteed to arrive in ascending order if the steps are called out of sequence.
     */
    public interface OnCollectingLogsProgressListener {
        void onPublishProgress(int progress);
    }
}
