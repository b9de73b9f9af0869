/*
 * Stand-in for the Mono runtime that a Xamarin host app provides (mono.android.Runtime); it is
 * not rebuilt here. In a Xamarin app, register binds the native methods of a generated Java
 * wrapper to its managed (C#) type. This stand-in takes each registration and does nothing with
 * it, so the wrappers load; no managed code runs.
 */
package mono.android;

public class Runtime {

    private Runtime() {
    }

    /**
     * Would bind nativeClass, the wrapper of managedType, to its method list (one
     * "name:signature:handler:invoker" entry a line).
     */
    public static void register(String managedType, Class nativeClass, String methods) {
    }
}
