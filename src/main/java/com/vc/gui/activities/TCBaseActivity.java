package com.vc.gui.activities;

import android.support.v4.app.FragmentActivity;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Base of the SDK's activities. It counts its started activities, so the SDK can tell whether one
 * of its screens is in the foreground.
 */
public class TCBaseActivity extends FragmentActivity {

    private static final AtomicInteger sStartedActivities = new AtomicInteger(0);

    /**
     * True while at least one TCBaseActivity is between onStart and onStop.
     */
    public static boolean isAppForeground() {
        return sStartedActivities.get() > 0;
    }

    @Override
    protected void onStart() {
        super.onStart();
        sStartedActivities.incrementAndGet();
    }

    @Override
    protected void onStop() {
        // Never below zero, even if a stop arrives without its start.
        int count;
        do {
            count = sStartedActivities.get();
        } while (count > 0 && !sStartedActivities.compareAndSet(count, count - 1));
        super.onStop();
    }
}
