package com.vc;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.vc.app.App;
import com.vc.data.enums.AppState;
import com.vc.jnilib.ShadowJniMethods;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.function.BooleanSupplier;

/**
 * Starts the SDK as an embedding app does, under Robolectric with the engine stand-in. The SDK keeps
 * process-wide state, so a start first stops what an earlier test started.
 */
public final class SdkTestSupport {

    private SdkTestSupport() {
    }

    /** Starts the SDK with the given hosts and waits until its init has finished on the worker. */
    public static Application startSdk(String hosts) {
        TrueConfSDK sdk = TrueConfSDK.getInstance();
        if (sdk.isClientStarted()) {
            sdk.stop();
            waitFor(() -> App.getAppState().get() == AppState.SUSPENDED);
        }
        Application app = RuntimeEnvironment.getApplication();
        useNetwork(app, ConnectivityManager.TYPE_WIFI);
        ShadowJniMethods.reset();
        sdk.start(app, hosts, false);
        // The init ends by registering the system-broadcast receiver, then posts its last steps to the main thread.
        waitFor(() -> App.getAppState().get() == AppState.NORMAL && shadowOf(app).getRegisteredReceivers().stream()
                .anyMatch(w -> w.intentFilter.hasAction(Intent.ACTION_BATTERY_CHANGED)));
        return app;
    }

    /** Makes the given network type the active, connected one. */
    public static void useNetwork(Context context, int type) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true,
                NetworkInfo.State.CONNECTED);
        shadowOf(cm).clearAllNetworks();
        shadowOf(cm).addNetwork(ShadowNetwork.newInstance(type + 1), info);
        shadowOf(cm).setActiveNetworkInfo(info);
    }

    /** Runs the main looper's due tasks. */
    public static void idleMain() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (or fails after five seconds). */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            idleMain();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        idleMain();
        assertTrue("condition not reached", condition.getAsBoolean());
    }
}
