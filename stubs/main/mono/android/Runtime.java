/*
 * Stand-in for the Mono runtime that a Xamarin host app provides (mono.android.Runtime); it is
 * not rebuilt here. In a Xamarin app, register binds the native methods of a generated Java
 * wrapper to its managed (C#) type. This stand-in only records each registration, so the
 * wrappers load and their registrations can be looked up; no managed code runs.
 */
package mono.android;

import java.util.HashMap;
import java.util.Map;

public class Runtime {

    private static final Map<Class<?>, String[]> sRegistrations = new HashMap<Class<?>, String[]>();

    private Runtime() {
    }

    /**
     * Records that nativeClass is the wrapper of managedType, with its method list (one
     * "name:signature:handler:invoker" entry a line).
     */
    public static void register(String managedType, Class nativeClass, String methods) {
        synchronized (sRegistrations) {
            sRegistrations.put(nativeClass, new String[]{managedType, methods});
        }
    }

    /**
     * The managed type that nativeClass was registered for, or null if it never was.
     */
    public static String getRegisteredType(Class<?> nativeClass) {
        synchronized (sRegistrations) {
            String[] registration = sRegistrations.get(nativeClass);
            return registration != null ? registration[0] : null;
        }
    }
}
