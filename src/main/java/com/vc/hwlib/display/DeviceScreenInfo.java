/*
 * Reports screen geometry, density and orientation for the app's default display, and turns the
 * display rotation plus camera sensor data into a preview rotation. Most static methods start from
 * getDefaultDisplay, which asks the application context's WindowManager for the display.
 * getDisplayMetrics fills fresh metrics from that display, and getRialSize delegates to one
 * RealScreenSize strategy that the static initializer picks once, by SDK level. getFullInfo
 * combines both sizes with the getScreenInfo text into an immutable DisplayInfo. The nested
 * ScreenRotation enum maps Display.getRotation codes 0–3 to degrees and derives a camera rotation
 * from the current camera's CameraInfo.
 */
package com.vc.hwlib.display;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.vc.app.App;
import com.vc.hwlib.DeviceInfo;
import com.vc.utils.convertvalues.MeasurementsHelper;

import java.lang.reflect.Method;
import java.util.Locale;

public class DeviceScreenInfo {
    private static final String TAG = "DeviceScreenInfo";

    /**
     * Threshold in units of 100dp used by isSmallScreenHeight: any height below 4 × 100dp, that is
     * under 400dp, counts as small.
     */
    private static final float SMALL_SCREEN_HEIGHT_FACTOR = 4f;
    /**
     * Codes returned by Display.getRotation (Surface.ROTATION_0 to ROTATION_270); every rotation
     * switch below compares against these.
     */
    private static final int SCREEN_ROTATION_0 = 0;
    private static final int SCREEN_ROTATION_90 = 1;
    private static final int SCREEN_ROTATION_180 = 2;
    private static final int SCREEN_ROTATION_270 = 3;

    /**
     * Rotation angles in degrees that match the four rotation codes above, in the same order.
     */
    public static final int ANGEL_0 = 0;
    public static final int ANGEL_90 = 90;
    public static final int ANGEL_180 = 180;
    public static final int ANGEL_270 = 270;

    /**
     * Named Android density buckets with their dpi values, used by getAllScreenSizesInPixels to
     * convert each reference size; the array is public and non-final, so callers can replace or
     * edit it.
     */
    @SuppressLint("InlinedApi")
    public static ScreenDensity[] SCREEN_DENSITIES = new ScreenDensity[]{
            new ScreenDensity("ldpi", DisplayMetrics.DENSITY_LOW), // 120
            new ScreenDensity("mdpi", DisplayMetrics.DENSITY_MEDIUM), // 160
            new ScreenDensity("tvdpi", DisplayMetrics.DENSITY_TV),   // 213
            new ScreenDensity("hdpi", DisplayMetrics.DENSITY_HIGH), // 240
            new ScreenDensity("xhdpi", DisplayMetrics.DENSITY_XHIGH),  // 320
            new ScreenDensity("xxhdpi", DisplayMetrics.DENSITY_XXHIGH),// 480
            new ScreenDensity("xxxhdpi", DisplayMetrics.DENSITY_XXXHIGH) // 640
    };
    /**
     * Strategy behind getRialSize, assigned once in the static block below and shared by every
     * call.
     */
    private static RealScreenSize GET_REAL_SIZE_IMPL;

    static {
        // API 17 and above reads the full display size through Display.getRealSize; API 11–16
        // calls getRawWidth and getRawHeight by reflection; older levels fall back to the usable
        // metrics size.
        if (Build.VERSION.SDK_INT >= 17) {
            GET_REAL_SIZE_IMPL = new DeviceScreenInfo.RealScreenSize17();
        } else if (Build.VERSION.SDK_INT >= 11) {
            GET_REAL_SIZE_IMPL = new RealScreenSize11();
        } else {
            GET_REAL_SIZE_IMPL = new RealScreenSizeImpl();
        }
    }

    /**
     * Reference size classes given as width × height in dp, with the first value the longer side;
     * this private array is only printed by getAllScreenSizesInPixels and takes no part in the
     * small-screen checks.
     */
    private static ScreenSize[] screenSizeArr = new ScreenSize[]{
            new ScreenSize("small", 426, 320),
            new ScreenSize("normal", 470, 320),
            new ScreenSize("large", 640, 480),
            new ScreenSize("xlarge", 960, 720)
    };

    /**
     * Builds a multi-line table. For each size class it writes a header such as "small 426dp X
     * 320dp", then one tab-indented line per density giving both dimensions converted to pixels by
     * MeasurementsHelper.dpToPx at that density. With the arrays as initialized this gives 4
     * headers and 4 × 7 = 28 density lines, each ending in a newline.
     */
    public static String getAllScreenSizesInPixels() {
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < screenSizeArr.length; i++) {
            sb.append(screenSizeArr[i].name).append(" ").
                    append(screenSizeArr[i].widthInDp).append("dp").append(" X ").append(screenSizeArr[i].heightInDp).
                    append("dp").append("\n");
            for (int j = 0; j < SCREEN_DENSITIES.length; j++) {
                sb.append("\t").append(SCREEN_DENSITIES[j].name).append(" ").
                        append(MeasurementsHelper.dpToPx(screenSizeArr[i].widthInDp, SCREEN_DENSITIES[j].density)).
                        append("px").
                        append(" X ").
                        append(MeasurementsHelper.dpToPx(screenSizeArr[i].heightInDp, SCREEN_DENSITIES[j].density)).
                        append("px").append("\n");
            }
        }
        return sb.toString();
    }

    /**
     * Diagnostic one-line summary containing the screen-layout size bits (screenLayout masked with
     * SCREENLAYOUT_SIZE_MASK), the dpi and density values from the metrics, the pixel size and the
     * full Configuration text. getFullInfo stores it as displayFullInfo, and isSmallScreenHeight
     * logs it.
     */
    public static String getScreenInfo() {
        DisplayMetrics dm = getDisplayMetrics();
        Context context = App.getAppContext();
        Configuration c = context.getResources().getConfiguration();
        return "screen layout = " + (c.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                + " xdpi = " + dm.xdpi + " ydpi = " + dm.ydpi + " densityDpi = " + dm.densityDpi
                + " scaledDensity = " + dm.scaledDensity + " density = " + dm.density
                + " heightPixels=" + dm.heightPixels + " widthPixels=" + dm.widthPixels
                + " configuration = " + c.toString();
    }

    /**
     * Uses the metrics height, which follows the current orientation, so the same device can
     * report small in landscape and not small in portrait.
     */
    public static boolean isSmallScreenHeight() {
        DisplayMetrics dm = getDisplayMetrics();
        int h = dm.heightPixels;
        int w = dm.widthPixels;
        // Without this guard a zero height would give a relativeHeight of 0 and report a small
        // screen.
        if (h <= 0 || w <= 0) return false;
        // screen height measured in units of 100dp
        float relativeHeight = (float) h / MeasurementsHelper.dpToPx(100);
        if (App.getConfig().isDebug) {
            Log.i(TAG, "relativeHeight = " + relativeHeight + " " + getScreenInfo());
        }
        // Example: if 100dp converts to 200px, a 1280px height gives 6.4 and returns false, while
        // a 700px height gives 3.5 and returns true.
        return (relativeHeight < SMALL_SCREEN_HEIGHT_FACTOR);
    }

    /**
     * Physical display size in pixels from the strategy chosen at class load; on API 11–16 the
     * values come from reflection and stay 0 if those calls fail.
     */
    public static Point getRialSize() {
        return GET_REAL_SIZE_IMPL.getRealSize();
    }

    /**
     * Compares the shorter real side with a dp limit converted to pixels, so the answer does not
     * depend on orientation. Example: with a 720x1280 real size and a 360dp limit that converts to
     * 720px, the check is 720 < 720, which is false; any larger limit makes it true.
     */
    public static boolean isSmallScreen(int smallSideMinLimitDp) {
        Point p = getRialSize();
        int min = Math.min(p.x, p.y);
        int treadHold = MeasurementsHelper.dpToPx(smallSideMinLimitDp);

        return (min < treadHold);
    }

    // special utility class for complicated rotation logic
    public enum ScreenRotation {
        /**
         * Each constant carries its angle in degrees, and valueOf(int) looks constants up by this
         * value.
         */
        DEG0(0), DEG90(90), DEG180(180), DEG270(270);
        private int value;

        ScreenRotation(int val) {
            value = val;
        }

        /**
         * Maps the default display's rotation code to a constant; any code outside 0–3 leaves the
         * DEG0 default.
         */
        public static ScreenRotation getCurrentScreenRotation() {
            Context context = App.getAppContext();
            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

            int rotation = display.getRotation();

            ScreenRotation sr = DEG0;

            switch (rotation) {
                case DeviceScreenInfo.SCREEN_ROTATION_0:
                    sr = DEG0;
                    break;
                case DeviceScreenInfo.SCREEN_ROTATION_90:
                    sr = DEG90;
                    break;
                case DeviceScreenInfo.SCREEN_ROTATION_180:
                    sr = DEG180;
                    break;
                case DeviceScreenInfo.SCREEN_ROTATION_270:
                    sr = DEG270;
                    break;
            }
            return sr;
        }

        /**
         * Derives the rotation to apply to the current camera's frames from the display rotation,
         * the camera sensor orientation and whether the camera faces front. If the camera lookup
         * throws, the stack trace is printed and a back-facing camera with orientation 0 is
         * assumed, which gives (360 - degrees) % 360, for example 270 for a display at rotation
         * 90. Back-facing example: sensor 90 on a display at rotation 0 gives (90 - 0 + 360) % 360
         * = 90, so DEG90.
         */
        public static ScreenRotation getNiceCameraForScreenRotation() {
            Context context = App.getAppContext();
            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            int deviceCanvasRotation = display.getRotation();

            int result;

            int cameraIsFrontFacing = 0;  // 0 - camera looks back from screen
            int cameraNativeInitialRotation = 0;
            try {
                int currentId = App.getManagers().getHardware().getVideo().getCurrentCameraId();
                Camera.CameraInfo info = new Camera.CameraInfo();
                Camera.getCameraInfo(currentId, info);
                cameraNativeInitialRotation = info.orientation;
                cameraIsFrontFacing = (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) ? 1 : 0;
                // The extra device and orientation diagnostics are logged only when the
                // testConference config flag is set.
                if (App.getConfig().testConference) {
                    int orientationFromSystem = context.getResources().getConfiguration().orientation;
                    Log.e(TAG, "device = " + DeviceInfo.getDeviceModel().toUpperCase(Locale.getDefault())
                            + (" " + getScreenOrientationStr(orientationFromSystem, deviceCanvasRotation)
                            + " camera facing = " + (cameraIsFrontFacing == 1 ? "FRONT" : "BACK")
                            + " camera rotation from default screen orientation = " + cameraNativeInitialRotation)
                    );
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            int degrees = 0;
            switch (deviceCanvasRotation) {
                case SCREEN_ROTATION_0:
                    degrees = ANGEL_0;
                    break;
                case SCREEN_ROTATION_90:
                    degrees = ANGEL_90;
                    break;
                case SCREEN_ROTATION_180:
                    degrees = ANGEL_180;
                    break;
                case SCREEN_ROTATION_270:
                    degrees = ANGEL_270;
                    break;
            }

            // Front-facing example: sensor 270 on a display at 0 gives 270, the mirror step makes
            // it 90, and the swap below turns it back into 270. For multiples of 90 the two steps
            // cancel, so a front camera ends at (sensor + degrees) % 360.
            if (cameraIsFrontFacing == 1) {
                result = (cameraNativeInitialRotation + degrees) % 360;
                result = (360 - result) % 360;  // compensate the mirror
            } else { // back-facing
                result = (cameraNativeInitialRotation - degrees + 360) % 360;
            }
            // to expose real rotation
            if (cameraIsFrontFacing == 1) {
                if (result == 90) {
                    result = 270;
                } else if (result == 270) {
                    result = 90;
                }
            }

            if (App.getConfig().testConference) {
                Log.e(TAG, "result rotate = " + result);
            }
            // Any result other than 0, 90, 180 or 270, which happens when the sensor orientation
            // is not a multiple of 90, falls back to DEG0.
            return valueOf(result);
        }

        /**
         * Builds a log description. The configuration orientation and the rotation code are first
         * combined into an ActivityInfo screen-orientation constant: landscape at 0/90 gives
         * landscape and at 180/270 reverse landscape, while portrait at 0/270 gives portrait and
         * at 90/180 reverse portrait. Any other configuration orientation leaves -1, which falls
         * to the default label. The text then adds the orientation word and the rotation in
         * degrees.
         */
        public static String getScreenOrientationStr(int orientation, int rotation) {
            int SCREEN_ORIENTATION_UNKNOWN = -1;
            int screenOrientation = SCREEN_ORIENTATION_UNKNOWN;
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                switch (rotation) {
                    case SCREEN_ROTATION_0:
                    case SCREEN_ROTATION_90:
                        screenOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                        break;
                    case SCREEN_ROTATION_180:
                    case SCREEN_ROTATION_270:
                        screenOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                        break;
                }
            } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                switch (rotation) {
                    case SCREEN_ROTATION_0:
                    case SCREEN_ROTATION_270:
                        screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                        break;
                    case SCREEN_ROTATION_90:
                    case SCREEN_ROTATION_180:
                        screenOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                        break;
                }
            }

            StringBuilder sb = new StringBuilder();
            sb.append("real screen orientation = ");
            switch (screenOrientation) {
                case ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE:
                    sb.append("SCREEN_ORIENTATION_LANDSCAPE");
                    break;
                case ActivityInfo.SCREEN_ORIENTATION_PORTRAIT:
                    sb.append("SCREEN_ORIENTATION_PORTRAIT");
                    break;
                case ActivityInfo.SCREEN_ORIENTATION_BEHIND:
                    sb.append("SCREEN_ORIENTATION_BEHIND");
                    break;
                case ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR:
                    sb.append("SCREEN_ORIENTATION_FULL_SENSOR");
                    break;
                case ActivityInfo.SCREEN_ORIENTATION_NOSENSOR:
                    sb.append("SCREEN_ORIENTATION_NOSENSOR");
                    break;
                case ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE:
                    sb.append("SCREEN_ORIENTATION_REVERSE_LANDSCAPE");
                    break;
                case ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT:
                    sb.append("SCREEN_ORIENTATION_REVERSE_PORTRAIT");
                    break;
                case ActivityInfo.SCREEN_ORIENTATION_SENSOR:
                    sb.append("SCREEN_ORIENTATION_SENSOR");
                    break;
                case ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE:
                    sb.append("SCREEN_ORIENTATION_SENSOR_LANDSCAPE");
                    break;
                case ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT:
                    sb.append("SCREEN_ORIENTATION_SENSOR_PORTRAIT");
                    break;
                case ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED:
                    sb.append("SCREEN_ORIENTATION_UNSPECIFIED");
                    break;
                case ActivityInfo.SCREEN_ORIENTATION_USER:
                    sb.append("SCREEN_ORIENTATION_USER");
                    break;
                default:
                    sb.append("XZ");
                    break;
            }

            // Any value other than ORIENTATION_PORTRAIT, including ORIENTATION_UNDEFINED, is
            // printed as LANDSCAPE.
            sb.append(" system say oriantation is ").append(
                orientation == Configuration.ORIENTATION_PORTRAIT ? "PORTRAIT" : "LANDSCAPE");

            sb.append(" screen rotation = ");
            switch (rotation) {
                case SCREEN_ROTATION_0:
                    sb.append(DeviceScreenInfo.ANGEL_0);
                    break;
                case SCREEN_ROTATION_90:
                    sb.append(DeviceScreenInfo.ANGEL_90);
                    break;
                case SCREEN_ROTATION_180:
                    sb.append(DeviceScreenInfo.ANGEL_180);
                    break;
                case SCREEN_ROTATION_270:
                    sb.append(DeviceScreenInfo.ANGEL_270);
                    break;
                default:
                    sb.append("XZ");
                    break; // Unreal
            }
            return sb.toString();
        }


        /**
         * Reverse lookup by degrees that overloads, rather than replaces, the enum's built-in
         * valueOf(String); an unmatched value yields DEG0 instead of throwing.
         */
        public static ScreenRotation valueOf(int callCameraPreferRotateNew) {
            for (ScreenRotation r : values()) {
                if (r.toInt() == callCameraPreferRotateNew) return r;
            }
            return DEG0; // Default value
        }

        public int toInt() {
            return value;
        }
    }

    /**
     * Strategy for reading the physical display size; the static block chooses the implementation
     * once.
     */
    interface RealScreenSize {
        Point getRealSize();
    }

    /**
     * Reads the raw size through the Display methods getRawWidth and getRawHeight, looked up by
     * name through reflection. If either lookup or invocation throws, the exception is swallowed
     * and any dimension not yet read stays 0.
     */
    private static class RealScreenSize11 implements RealScreenSize {
        @Override
        public Point getRealSize() {
            Display d = getDefaultDisplay();

            int realWidth = 0, realHeight = 0;

            try {
                Method mGetRawH = Display.class.getMethod("getRawHeight");
                Method mGetRawW = Display.class.getMethod("getRawWidth");
                realWidth = (Integer) mGetRawW.invoke(d);
                realHeight = (Integer) mGetRawH.invoke(d);
            } catch (Exception e) {
                realHeight = 0;
            }

            return new Point(realWidth, realHeight);
        }
    }

    /**
     * Fallback for levels below 11 that returns the usable metrics size, which can be smaller than
     * the physical screen.
     */
    private static class RealScreenSizeImpl implements RealScreenSize {
        @Override
        public Point getRealSize() {
            DisplayMetrics metrics = getDisplayMetrics();
            return new Point(metrics.widthPixels, metrics.heightPixels);
        }
    }

    /**
     * The inner SDK check repeats the test from the static block, so this class falls back to the
     * reflection path if it runs on a lower level.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private static class RealScreenSize17 implements RealScreenSize {
        @Override
        public Point getRealSize() {
            Display display = getDefaultDisplay();

            Point size = new Point();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                display.getRealSize(size);
            } else {
                size = new RealScreenSize11().getRealSize();
            }
            return size;
        }
    }

    /**
     * Immutable snapshot built by getFullInfo; the constructor derives the two size strings and
     * the equality flag.
     */
    public static final class DisplayInfo {
        public final int widthPixels;
        public final int heightPixels;
        public final int realWidthPixels;
        public final int realHeightPixels;
        public final int densityDpi;
        public final String displayFullInfo;

        public final String displaySize;
        public final String displayRealSize;
        /**
         * True when the usable size string equals the real size string, as with "1080x1920" and
         * "1080x1920"; false when they differ, as with "1080x1920" and "1080x2160".
         */
        public final boolean screeSizeEquals;

        public DisplayInfo(int widthPixels, int heightPixels,
                           int realWidthPixels, int realHeightPixels,
                           int densityDpi, String displayFullInfo) {

            this.widthPixels = widthPixels;
            this.heightPixels = heightPixels;

            this.realWidthPixels = realWidthPixels;
            this.realHeightPixels = realHeightPixels;

            this.densityDpi = densityDpi;
            this.displayFullInfo = displayFullInfo;

            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(widthPixels).append('x').append(heightPixels);
            this.displaySize = stringBuffer.toString();
            // Clearing the buffer lets it be reused for the real size string; without this step
            // the real size would be appended after the usable size.
            stringBuffer.setLength(0);

            this.displayRealSize = stringBuffer.append(realWidthPixels).append('x').append(realHeightPixels).toString();
            this.screeSizeEquals = displaySize.equals(displayRealSize);
        }
    }

    /**
     * A density bucket name paired with its dpi value, as listed in SCREEN_DENSITIES.
     */
    public static class ScreenDensity {
        public final String name;
        public final int density;

        public ScreenDensity(String name, int density) {
            this.name = name;
            this.density = density;
        }
    }

    /**
     * A named size class with its width and height in dp.
     */
    private static class ScreenSize {
        public final String name;
        public final int widthInDp, heightInDp;

        public ScreenSize(String name, int widthInDp, int heightInDp) {
            this.name = name;
            this.widthInDp = widthInDp;
            this.heightInDp = heightInDp;
        }
    }

    /**
     * Combines the usable metrics, the physical size from the active strategy and the
     * getScreenInfo text into one DisplayInfo.
     */
    public static DisplayInfo getFullInfo() {
        final DisplayMetrics displayMetrics = getDisplayMetrics();
        Point realSize = getRialSize();
        return new DisplayInfo(
                displayMetrics.widthPixels,
                displayMetrics.heightPixels,
                realSize.x,
                realSize.y,
                displayMetrics.densityDpi,
                getScreenInfo()
        );
    }

    /**
     * Returns a new DisplayMetrics on each call, filled from the default display, so a caller can
     * modify it without affecting other callers.
     */
    public static DisplayMetrics getDisplayMetrics() {
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics;
    }

    /**
     * Convenience overload that uses the application context's resources and the default display.
     */
    public static int getDisplayOrientation() {
        Context context = App.getAppContext();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        return getDisplayOrientation(context.getResources(), display);
    }

    /**
     * Applies the same orientation and rotation mapping as ScreenRotation.getScreenOrientationStr,
     * but returns the ActivityInfo constant. Landscape at rotation codes 0/1 gives
     * SCREEN_ORIENTATION_LANDSCAPE and at 2/3 gives REVERSE_LANDSCAPE; portrait at 0/3 gives
     * PORTRAIT and at 1/2 gives REVERSE_PORTRAIT.
     */
    public static int getDisplayOrientation(final Resources resources, final Display display) {
        // Missing inputs, like an unknown orientation or rotation code below, yield
        // SCREEN_ORIENTATION_NOSENSOR.
        if (resources == null || display == null) {
            return ActivityInfo.SCREEN_ORIENTATION_NOSENSOR;
        }

        int deviceOrientation = resources.getConfiguration().orientation;
        int displayRotation = display.getRotation();

        int actualDeviceOrientation = ActivityInfo.SCREEN_ORIENTATION_NOSENSOR;

        if (deviceOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            switch (displayRotation) {
                case SCREEN_ROTATION_0:
                case SCREEN_ROTATION_90:
                    actualDeviceOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    break;

                case SCREEN_ROTATION_180:
                case SCREEN_ROTATION_270:
                    actualDeviceOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                    break;
            }
        } else if (deviceOrientation == Configuration.ORIENTATION_PORTRAIT) {
            switch (displayRotation) {
                case SCREEN_ROTATION_0:
                case SCREEN_ROTATION_270:
                    actualDeviceOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    break;

                case SCREEN_ROTATION_90:
                case SCREEN_ROTATION_180:
                    actualDeviceOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    break;
            }
        }

        return actualDeviceOrientation;
    }

    /**
     * Shared source of the display for most methods here; it depends on App.getAppContext
     * returning a context.
     */
    public static Display getDefaultDisplay() {
        return ((WindowManager) App.getAppContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    }
}
