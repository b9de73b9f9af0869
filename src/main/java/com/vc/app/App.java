/*
 * Holds process-wide static state and exposes it through static accessors: the application
 * Context, the app state, the last shown activities, a lazily cached handler, shared GUI helpers,
 * and a host list that connectToServer steps through in rotation. AppContext must be assigned
 * before any method that reads it runs, such as getName, getVersionName, getConfig or
 * checkIsAccountExist, because each one dereferences it. Server connections and the handler lookup
 * go to the TrueConfSDK singleton.
 */
package com.vc.app;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.util.Pair;

import com.vc.TrueConfSDK;
import com.vc.data.enums.AppState;
import com.vc.data.value_object.JniExternalStorageDir;
import com.vc.gui.activities.Call;
import com.vc.gui.activities.PermissionActivity;
import com.vc.gui.activities.TCBaseActivity;
import com.vc.gui.logic.GuiHelper;
import com.vc.gui.model.AppCustomLogic;
import com.vc.interfaces.AppCustomizableBehavior;
import com.vc.interfaces.AppGuiCompatibilityHelper;
import com.vc.interfaces.ILightHandler;
import com.vc.interfaces.IManagersStorage;
import com.vc.model.ActivitySwitcher;
import com.vc.model.RunConfig;
import com.vc.security.LightHandler;
import com.vc.security.ManagersStorage;
import com.vc.utils.PackageHelper;
import com.vc.videochat.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class App {
    public final static int STOP_APP_CODE = -1;
    /**
     * Starts at INIT; getAppState hands out the reference itself, so callers read and swap the
     * state atomically.
     */
    private static final AtomicReference<AppState> mState = new AtomicReference<>(AppState.INIT);
    public static String ACCOUNT_TYPE = "";
    public static String ACCOUNT_NAME = "";
    public static Context AppContext;
    private static JniExternalStorageDir jniExternalStorageDir = new JniExternalStorageDir();
    private static Activity lastActivity;
    private final static GuiHelper mGuiHelper = new GuiHelper();
    private final static AppCustomLogic mAppCustomLogic = new AppCustomLogic();
    /**
     * Rotation state for connectToServer: the hosts parsed by setHosts, the index of the host last
     * tried, and a flag that forces the next attempt even if the SDK already reports a connection.
     */
    private static List<String> hosts = new ArrayList<String>();
    private static int index = 0;
    private static boolean firstConnect = false;

    public static void setJniExternalStoragePath(String path) {
        jniExternalStorageDir.path = path;
    }

    public static String getJniExternalStorageDirPath() {
        return jniExternalStorageDir.path;
    }


    public static Pair<String, String> getNativeLibPath() {
        return new Pair<>(App.getAppContext().getApplicationInfo().nativeLibraryDir, "TrueConf");
    }

    /**
     * Replaces the host list and resets the rotation. A null or empty string leaves the list empty
     * and the flag off, so connectToServer then does nothing. Entries are split on commas without
     * trimming, so "a,b" gives hosts a and b.
     */
    public static void setHosts(String str) {
        hosts.clear();
        index = 0;
        firstConnect = false;
        if (str == null || str.isEmpty())
            return;
        firstConnect = true;
        String[] l = str.split(",");
        for (int i = 0; i < l.length; i++) {
            hosts.add(l[i]);
        }
    }

    public static void connectToServer() {
        // Because && binds tighter than ||, this reads as (hosts present and not connected) or
        // firstConnect, so firstConnect alone is enough to start an attempt.
        if (hosts.isEmpty() == false && TrueConfSDK.getInstance().isConnectedToServer() == false || firstConnect) {
            // The index advances before connecting and wraps to zero after the last entry. With
            // hosts a,b,c the calls go to b, c, a, b and so on; with a single host, every call
            // uses that host.
            if (index == hosts.size() - 1) {
                index = 0;
                TrueConfSDK.getInstance().connectToServer(hosts.get(0));
            } else {
                index++;
                TrueConfSDK.getInstance().connectToServer(hosts.get(index));
            }
            firstConnect = false;
        }
    }

    /*
    * return the common and the v7a library files lib<core>.so and lib<core>v7a.so in the given dir
    * <common lib, v7a lib>
     */
    public static Pair<File, File> getCustomNativeLibs(String libPath, String core) {
        // Only builds paths and does not check that the files exist. For core "x" in /d the result
        // is (/d/libx.so, /d/libxv7a.so).
        File dir = new File(libPath);
        File common = new File(dir, "lib" + core + ".so");
        File v7 = new File(dir, "lib" + core + "v7a.so");
        return new Pair<>(common, v7);
    }

    public static boolean isAppForeground() {
        return TCBaseActivity.isAppForeground();
    }

    public static String getVersionName() {
        return PackageHelper.getVersionName(getAppContext(), true);
    }

    public static String getName() {
        return getAppContext().getString(R.string.app_name);
    }

    public static Context getAppContext() {
        return AppContext;
    }

    public static String getCrashInfo() {
        return "";
    }

    public static IManagersStorage getManagers() {
        return ManagersStorage.getInstance();
    }

    public static boolean isCrashReportMode() {
        return false;
    }

    public static String getHost() {
        return "";
    }

    public static LightHandler handler;

    public static ILightHandler getHandler() {
        // The SDK handler is fetched once and cached in the public field; any value assigned to
        // handler beforehand is used instead.
        if (handler == null) {
            handler = TrueConfSDK.getInstance().getHandler();
        }
        return handler.getSafeHandler(false);
    }

    public static RunConfig getConfig() {
        return new RunConfig(AppContext);
    }

    public static Class<?> getActivity(ActivitySwitcher.ActivityType activityName) {
        Class<?> cls;
        // Only CALL and PERMISSIONS map to activity classes; every other type yields null.
        switch (activityName) {
            case CALL:
                cls = Call.class;
                break;
            case PERMISSIONS:
                cls = PermissionActivity.class;
                break;
            default:
                cls = null;
        }
        return cls;
    }

    public static AppGuiCompatibilityHelper getGuiHelper() {
        return mGuiHelper;
    }

    public static AppCustomizableBehavior getCustomizableLogicHelper() {
        return mAppCustomLogic;
    }

    public static boolean checkIsAccountExist() {
        // Counts raw contacts whose account type equals ACCOUNT_TYPE, and any row means the
        // account exists. A null cursor counts as absent, and the cursor is closed before
        // returning.
        String selection = ContactsContract.RawContacts.ACCOUNT_TYPE + "= ?";
        String[] selectionArgs = {App.ACCOUNT_TYPE};
        Cursor c = App.getAppContext().getContentResolver().query(ContactsContract.RawContacts.CONTENT_URI, null, selection, selectionArgs, null);
        boolean isAccountExist = c != null && c.getCount() > 0;
        if (c != null)
            c.close();
        return isAccountExist;
    }

    public static AtomicReference<AppState> getAppState() {
        return mState;
    }

    public static final String LOAD_NATIVE_LIBRARY_FAILED = "loadNativeLibrary() failed";

    public static Call lastCallActivity = null;

    public static void setLastCallActivity(Call call) {
        lastCallActivity = call;
    }

    public static void setLastActivity(Activity activity) {
        lastActivity = activity;
    }

    public static Activity getLastActivity() {
        return lastActivity;
    }

}
