package com.vc.gui.dialogs;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.vc.app.App;
import com.vc.utils.ConcurrencyUtils;

/**
 * Shows short messages to the user. Callable from any thread: the toast is shown on the main
 * thread with the application context.
 */
public class AlertGenerator {

    private AlertGenerator() {
    }

    public static void showToast(final int resId) {
        runOnMainThread(() -> Toast.makeText(App.getAppContext(), resId, Toast.LENGTH_LONG).show());
    }

    public static void showToast(final String text) {
        runOnMainThread(() -> Toast.makeText(App.getAppContext(), text, Toast.LENGTH_LONG).show());
    }

    private static void runOnMainThread(Runnable runnable) {
        if (ConcurrencyUtils.isMainThread()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
