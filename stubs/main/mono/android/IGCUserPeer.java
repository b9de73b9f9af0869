/*
 * Stand-in for the Mono runtime that a Xamarin host app provides (mono.android.IGCUserPeer); it
 * is not rebuilt here. Each Java wrapper of a managed object implements it, and the host's
 * garbage collector bridge calls these methods to keep Java objects referenced from managed code
 * alive.
 */
package mono.android;

public interface IGCUserPeer {
    void monodroidAddReference(Object obj);

    void monodroidClearReferences();
}
