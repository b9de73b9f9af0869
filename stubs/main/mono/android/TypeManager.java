/*
 * Stand-in for the Mono runtime that a Xamarin host app provides (mono.android.TypeManager); it
 * is not rebuilt here. In a Xamarin app, Activate creates the managed (C#) peer of a Java wrapper
 * object. Without a managed runtime there is no peer to create, so Activate does nothing and the
 * wrapper stays a plain Java object.
 */
package mono.android;

public class TypeManager {

    private TypeManager() {
    }

    public static void Activate(String typeName, String signature, Object instance, Object[] parameterList) {
    }
}
