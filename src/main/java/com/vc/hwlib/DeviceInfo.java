/*
 * Collects device facts as strings from Build fields, system services, Java system properties and
 * the kernel's text files. /proc files are read whole by readLines, and valueOf splits their "key:
 * value" lines. The single facts feed getModeInfo and getFullInfo, and isNeonCPU works from
 * getAbi's output plus cpuinfo. Each call reads again; nothing is cached but the two constants.
 */
package com.vc.hwlib;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.media.AudioManager;
import android.os.Build;
import android.text.TextUtils;

import com.vc.app.App;
import com.vc.hwlib.audio.AudioConfig;
import com.vc.utils.log.MemoryCheckHelper;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Facts about the device that are sent to the server and put into crash reports: model, CPU,
 * ABI, audio and OpenGL properties.
 */
public class DeviceInfo {

    /**
     * Set once when the class loads; Build fields can be null, so notNull turns them into "".
     */
    public static final String DEVICE_MODEL = notNull(Build.MODEL);
    public static final String DEVICE_PLATFORM = notNull(Build.HARDWARE);

    /**
     * Kernel text files with one "key : value" fact per line (cpuinfo) and the kernel's version
     * line.
     */
    private static final String PROC_CPUINFO = "/proc/cpuinfo";
    private static final String PROC_VERSION = "/proc/version";

    private DeviceInfo() {
    }

    /**
     * Features of the device that change how the SDK treats it.
     */
    public static class DeviceFeatures {
        /**
         * The device is an emulator: its network is taken as Ethernet.
         */
        public final boolean isEmulator;

        DeviceFeatures(boolean isEmulator) {
            this.isEmulator = isEmulator;
        }
    }

    public static DeviceFeatures getDeviceFeatures() {
        // Built anew on each call, so isEmulator runs again each time.
        return new DeviceFeatures(isEmulator());
    }

    public static String getDeviceManufacturer() {
        return notNull(Build.MANUFACTURER);
    }

    public static String getDeviceModel() {
        return notNull(Build.MODEL);
    }

    /**
     * @return the kernel line of /proc/version, or the OS name, version and architecture
     */
    public static String getUname() {
        // readFirstLine gives null when the file is missing, unreadable or empty, and isEmpty
        // covers both null and a blank line.
        String version = readFirstLine(PROC_VERSION);
        if (!TextUtils.isEmpty(version)) {
            return version;
        }
        // Fallback from Java system properties; a missing property adds "", leaving only the
        // spaces.
        return System.getProperty("os.name", "") + " " + System.getProperty("os.version", "") + " "
                + System.getProperty("os.arch", "");
    }

    /**
     * @return the processor name from /proc/cpuinfo (or the board) and the number of cores
     */
    public static String readCPUinfo() {
        String name = null;
        String hardware = null;
        // Lines without a colon or with an empty value are skipped.
        for (String line : readLines(PROC_CPUINFO)) {
            String value = valueOf(line);
            if (value == null || value.isEmpty()) {
                continue;
            }
            // A non-null value means the line has a colon, so indexOf cannot be -1 here. The key
            // is trimmed because cpuinfo pads keys with tabs.
            String key = line.substring(0, line.indexOf(':')).trim();
            // The first Processor or model name line wins, and the first Hardware line likewise,
            // so lines repeated for each core are ignored.
            if (name == null && (key.equals("Processor") || key.equals("model name"))) {
                name = value;
            } else if (hardware == null && key.equals("Hardware")) {
                hardware = value;
            }
        }
        StringBuilder sb = new StringBuilder();
        sb.append(name != null ? name : notNull(Build.BOARD));
        if (hardware != null) {
            sb.append(" (").append(hardware).append(')');
        }
        // The result looks like "name (hardware), cores: 8", with the board name when no processor
        // line was found.
        sb.append(", cores: ").append(Runtime.getRuntime().availableProcessors());
        return sb.toString();
    }

    /**
     * @return the ABIs the device supports, most preferred first, comma separated
     */
    @SuppressWarnings("deprecation")
    public static String getAbi() {
        // On API 21 and above the full list of supported ABIs is used; older versions only have
        // CPU_ABI and CPU_ABI2.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return TextUtils.join(",", getSupportedAbis21());
        }
        // A second ABI that is empty or the same as the first is left out, so "x86,x86" never
        // appears.
        if (TextUtils.isEmpty(Build.CPU_ABI2) || Build.CPU_ABI2.equals(Build.CPU_ABI)) {
            return notNull(Build.CPU_ABI);
        }
        return notNull(Build.CPU_ABI) + "," + Build.CPU_ABI2;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static String[] getSupportedAbis21() {
        return Build.SUPPORTED_ABIS != null ? Build.SUPPORTED_ABIS : new String[0];
    }

    /**
     * @return the output sample rate and buffer size and the low-latency feature, or "" when no
     * context is set or the platform reports nothing
     */
    public static String getAudioPropertiesAsString() {
        final Context context = App.getAppContext();
        if (context == null) {
            return "";
        }
        List<String> props = new ArrayList<>();
        // AudioManager.getProperty exists only from API 17, so older devices report only the
        // low-latency flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (am != null) {
                String rate = am.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE);
                String frames = am.getProperty(AudioManager.PROPERTY_OUTPUT_FRAMES_PER_BUFFER);
                if (rate != null) {
                    props.add("output sample rate " + rate);
                }
                if (frames != null) {
                    props.add("output frames per buffer " + frames);
                }
            }
        }
        if (AudioConfig.getInstance().getSystemLowLatency()) {
            props.add("low latency");
        }
        // Joining an empty list gives "".
        return TextUtils.join(", ", props);
    }

    /**
     * @param withFeatures unused: every caller asks for the configuration alone
     * @return the hardware configuration: cores, RAM, ABI, OpenGL ES and NEON
     */
    public static String getModeInfo(boolean withFeatures) {
        StringBuilder sb = new StringBuilder();
        sb.append("cores: ").append(Runtime.getRuntime().availableProcessors());
        // A non-positive reading leaves the RAM part out; kB is divided down to whole MB, so
        // 3906250 kB shows as 3814 MB.
        long memKb = MemoryCheckHelper.readTotalMemoryKb();
        if (memKb > 0) {
            sb.append(", RAM: ").append(memKb / 1024).append(" MB");
        }
        sb.append(", ABI: ").append(getAbi());
        String gl = getOpenGl();
        if (!gl.isEmpty()) {
            sb.append(", OpenGL ES: ").append(gl);
        }
        sb.append(", ").append(isNeonCPUStr());
        return sb.toString();
    }

    /**
     * @return the OpenGL ES version the device supports ("2.0", "3.1" …), or "" without a context
     */
    public static String getOpenGl() {
        final Context context = App.getAppContext();
        if (context == null) {
            return "";
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo info = am != null ? am.getDeviceConfigurationInfo() : null;
        if (info == null || info.reqGlEsVersion == ConfigurationInfo.GL_ES_VERSION_UNDEFINED) {
            return "";
        }
        // The major version is in the upper 16 bits and the minor in the lower: 0x00030001 gives
        // "3.1".
        return (info.reqGlEsVersion >> 16) + "." + (info.reqGlEsVersion & 0xffff);
    }

    /**
     * @return every fact of this class, one per line
     */
    public static String getFullInfo() {
        StringBuilder sb = new StringBuilder();
        sb.append("Manufacturer: ").append(getDeviceManufacturer()).append('\n');
        sb.append("Model: ").append(getDeviceModel()).append('\n');
        sb.append("Platform: ").append(DEVICE_PLATFORM).append('\n');
        sb.append("Android: ").append(Build.VERSION.RELEASE).append(" (API ").append(Build.VERSION.SDK_INT).append(")\n");
        sb.append("Kernel: ").append(getUname()).append('\n');
        sb.append("Processor: ").append(readCPUinfo()).append('\n');
        sb.append("Architecture: ").append(getAbi()).append('\n');
        sb.append("Hardware: ").append(getModeInfo(false)).append('\n');
        sb.append("Audio: ").append(getAudioPropertiesAsString()).append('\n');
        sb.append("Emulator: ").append(isEmulator()).append('\n');
        return sb.toString();
    }

    /**
     * @return true when the build properties name an emulator image
     */
    public static boolean isEmulator() {
        final String fingerprint = notNull(Build.FINGERPRINT);
        final String model = notNull(Build.MODEL);
        final String hardware = notNull(Build.HARDWARE);
        final String product = notNull(Build.PRODUCT);
        // Any single matching property is enough to call the device an emulator.
        return fingerprint.startsWith("generic")
                || fingerprint.startsWith("unknown")
                || fingerprint.contains("emulator")
                || model.contains("google_sdk")
                || model.contains("Emulator")
                || model.contains("Android SDK built for")
                || hardware.equals("goldfish")
                || hardware.equals("ranchu")
                || product.startsWith("sdk")
                || product.contains("emulator")
                || (notNull(Build.BRAND).startsWith("generic") && notNull(Build.DEVICE).startsWith("generic"));
    }

    /**
     * @return true on a CPU with NEON (ARM SIMD): every arm64 CPU, and an ARMv7 CPU whose
     * /proc/cpuinfo features list neon or asimd
     */
    public static boolean isNeonCPU() {
        // Only the start of getAbi's string is checked, which is the most preferred ABI:
        // "arm64-v8a,armeabi-v7a" returns true at once, "x86,armeabi-v7a" returns false.
        final String abi = getAbi().toLowerCase(Locale.US);
        if (abi.startsWith("arm64")) {
            return true;
        }
        if (!abi.startsWith("armeabi")) {
            return false;
        }
        for (String line : readLines(PROC_CPUINFO)) {
            // cpuinfo can hold a Features line per core; scanning stops at the first one that
            // lists the flag.
            if (line.startsWith("Features")) {
                String value = valueOf(line);
                if (value != null) {
                    // Split on whitespace and compared whole, so only an exact "neon" or "asimd"
                    // token counts.
                    for (String feature : value.split("\\s+")) {
                        if (feature.equals("neon") || feature.equals("asimd")) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    public static String isNeonCPUStr() {
        return "NEON: " + (isNeonCPU() ? "yes" : "no");
    }

    private static String notNull(String s) {
        return s != null ? s : "";
    }

    private static String valueOf(String line) {
        // The text after the first colon, trimmed: "Hardware\t: name" gives "name"; no colon gives
        // null.
        int colon = line.indexOf(':');
        return colon < 0 ? null : line.substring(colon + 1).trim();
    }

    private static String readFirstLine(String path) {
        List<String> lines = readLines(path);
        return lines.isEmpty() ? null : lines.get(0).trim();
    }

    private static List<String> readLines(String path) {
        List<String> lines = new ArrayList<>();
        BufferedReader reader = null;
        try {
            // FileReader decodes with the platform default charset.
            reader = new BufferedReader(new FileReader(path));
            String line;
            while ((line = reader.readLine()) != null) {
                lines.add(line);
            }
        } catch (IOException e) {
            // An unreadable file gives no lines.
        } finally {
            // Closed whether or not reading failed; lines read before a failure are still
            // returned.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
        return lines;
    }
}
