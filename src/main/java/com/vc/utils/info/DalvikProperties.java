package com.vc.utils.info;

import java.lang.reflect.Method;

/**
 * Reads Dalvik/ART system properties.
 */
public class DalvikProperties {

    private static final String PROPERTY_ANR_FILE = "dalvik.vm.stack-trace-file";
    private static final String DEFAULT_ANR_FILE = "/data/anr/traces.txt";

    /**
     * The file the runtime writes ANR stack traces to; the platform default when the property is
     * empty or cannot be read.
     */
    public static String getAnrFileName() {
        String name = getSystemProperty(PROPERTY_ANR_FILE);
        return name == null || name.isEmpty() ? DEFAULT_ANR_FILE : name;
    }

    private static String getSystemProperty(String key) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Throwable e) {
            return null;
        }
    }
}
