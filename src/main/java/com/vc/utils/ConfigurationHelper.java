package com.vc.utils;

import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.util.DisplayMetrics;

/**
 * Facts about the device configuration: whether the SDK runs in Android TV mode, and a text
 * description of the configuration for the crash report.
 */
public class ConfigurationHelper {

    /**
     * Set once the app theme asks for the TV layout (AppStatesExecutor); from then on the SDK
     * behaves as on a TV.
     */
    private static volatile boolean sForcedAndroidTvMode = false;

    private ConfigurationHelper() {
    }

    /**
     * @return true on a television (UI mode or leanback feature) or after
     * {@link #forceAndroidTvMode(boolean)} with true
     */
    public static boolean isAndroidTvMode(Context context) {
        if (sForcedAndroidTvMode) {
            return true;
        }
        if (context == null) {
            return false;
        }
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        if (uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION) {
            return true;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            PackageManager pm = context.getPackageManager();
            return pm != null && pm.hasSystemFeature(PackageManager.FEATURE_LEANBACK);
        }
        return false;
    }

    public static void forceAndroidTvMode(boolean force) {
        sForcedAndroidTvMode = force;
    }

    /**
     * @return the current configuration and display metrics, one item per line; "" without a context
     */
    public static String getConfigurationInfo(Context context) {
        if (context == null) {
            return "";
        }
        final Configuration config = context.getResources().getConfiguration();
        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        final StringBuilder sb = new StringBuilder();
        sb.append("Configuration: ").append(config).append('\n');
        sb.append("UI mode type: ").append(config.uiMode & Configuration.UI_MODE_TYPE_MASK).append('\n');
        sb.append("Screen layout size: ").append(config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK).append('\n');
        sb.append("Orientation: ").append(config.orientation).append('\n');
        sb.append("Display: ").append(metrics.widthPixels).append('x').append(metrics.heightPixels)
                .append(" dpi ").append(metrics.densityDpi).append('\n');
        sb.append("Android TV mode: ").append(isAndroidTvMode(context)).append('\n');
        return sb.toString();
    }
}
