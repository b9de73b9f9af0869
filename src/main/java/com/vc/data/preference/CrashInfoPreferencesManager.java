package com.vc.data.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.vc.app.App;

/**
 * What the start sequence records for a crash report: low-memory state, whether loading or
 * opening the native library may have crashed the process, and the versions and login the report
 * names. Kept in their own preferences file; every write is committed at once (commit()), so the
 * flags survive a process that dies right after setting them.
 */
public class CrashInfoPreferencesManager {

    private static final String PREFS_NAME = "crash_info";

    private static final String KEY_LOW_MEMORY_DIALOG_SHOWED = "low_memory_dialog_showed";
    private static final String KEY_LOW_DEVICE_MEMORY_STATE = "low_device_memory_state";
    private static final String KEY_ABI_CHECK_IN_PROGRESS = "abi_check_in_progress";
    private static final String KEY_ABI_INCOMPATIBILITY_OCCURRED = "abi_incompatibility_occurred";
    private static final String KEY_LAST_UNCAUGHT_EXCEPTION = "last_uncaught_exception";
    private static final String KEY_CRASH_REPORT_NATIVE_VERSION_NAME = "crash_report_native_version_name";
    private static final String KEY_CRASH_REPORT_VERSION_NAME = "crash_report_version_name";
    private static final String KEY_FULL_LOGIN = "full_login";

    private final SharedPreferences mPrefs;

    public CrashInfoPreferencesManager() {
        mPrefs = App.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean isLowMemoryDialogShowed() {
        return mPrefs.getBoolean(KEY_LOW_MEMORY_DIALOG_SHOWED, false);
    }

    public void putLowMemoryDialogShowed(boolean showed) {
        mPrefs.edit().putBoolean(KEY_LOW_MEMORY_DIALOG_SHOWED, showed).commit();
    }

    public void putLowDeviceMemoryState(boolean lowMemory) {
        mPrefs.edit().putBoolean(KEY_LOW_DEVICE_MEMORY_STATE, lowMemory).commit();
    }

    /**
     * Brackets a native step that may crash the process.
     * <p>
     * true marks the step as running. If the mark is still set from before, the previous run died
     * inside such a step, and that is recorded as a possible ABI incompatibility; otherwise any
     * earlier record is cleared, so a crash is reported by one start and the next start tries
     * again. false clears only the mark.
     */
    public void possibleAbiIncompatibilityStateChecking(boolean checking) {
        SharedPreferences.Editor editor = mPrefs.edit();
        if (checking) {
            editor.putBoolean(KEY_ABI_INCOMPATIBILITY_OCCURRED, mPrefs.getBoolean(KEY_ABI_CHECK_IN_PROGRESS, false));
        }
        editor.putBoolean(KEY_ABI_CHECK_IN_PROGRESS, checking).commit();
    }

    /**
     * @return true when a previous run died inside a bracketed native step, or while a bracketed
     * step has not finished
     */
    public boolean isPossibleAbiIncompatibilityOccurred() {
        return mPrefs.getBoolean(KEY_ABI_INCOMPATIBILITY_OCCURRED, false)
                || mPrefs.getBoolean(KEY_ABI_CHECK_IN_PROGRESS, false);
    }

    /**
     * @param exception the error text; null clears it
     */
    public void putLastUncaughtException(String exception) {
        mPrefs.edit().putString(KEY_LAST_UNCAUGHT_EXCEPTION, exception).commit();
    }

    /**
     * Stores the native library's version for the crash report, together with the app version it
     * was recorded under ({@link #getCrashReportVersionName()}).
     */
    public void putCrashReportNativeVersionName(String versionName) {
        mPrefs.edit()
                .putString(KEY_CRASH_REPORT_NATIVE_VERSION_NAME, versionName)
                .putString(KEY_CRASH_REPORT_VERSION_NAME, App.getVersionName())
                .commit();
    }

    public String getCrashReportNativeVersionName() {
        return mPrefs.getString(KEY_CRASH_REPORT_NATIVE_VERSION_NAME, "");
    }

    /**
     * @return the app version under which the native version was last recorded, "" before that
     */
    public String getCrashReportVersionName() {
        return mPrefs.getString(KEY_CRASH_REPORT_VERSION_NAME, "");
    }

    public void putFullLogin(String login) {
        mPrefs.edit().putString(KEY_FULL_LOGIN, login).commit();
    }

    /**
     * @return the login of the last successful sign-in, "" before the first one
     */
    public String getFullLogin() {
        return mPrefs.getString(KEY_FULL_LOGIN, "");
    }
}
