/*
 * Turns raw orientation-sensor angles into display-orientation change events. Each known angle
 * makes it re-read the display orientation through DeviceScreenInfo and compare the result with
 * the last value it stored. The listener hears about a change only when that value differs. A jump
 * between 0 and 8, or between 1 and 9, also fires onUpheaval.
 */
package com.vc.hwlib.sensors;

import android.content.Context;
import android.content.res.Resources;
import android.view.Display;
import android.view.OrientationEventListener;
import android.view.WindowManager;

import com.vc.hwlib.display.DeviceScreenInfo;

public class ActivityOrientationListener extends OrientationEventListener {

    // 5 marks an unknown display orientation
    private int mDisplayOrientation = 5;
    private OnScreenOrientationListener mListener;
    private final Resources mResources;
    private final Display mDefaultDisplay;

    public ActivityOrientationListener(Context context) {
        super(context);
        mResources = context.getResources();
        mDefaultDisplay = ((WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    }

    public ActivityOrientationListener(Context context, int rate) {
        super(context, rate);
        mResources = context.getResources();
        mDefaultDisplay = ((WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    }

    @Override
	public void onOrientationChanged(int degrees) {
        // Unknown angles are dropped before the display is queried at all.
        if (degrees == ORIENTATION_UNKNOWN) return;
        int orientation = DeviceScreenInfo.getDisplayOrientation(mResources, mDefaultDisplay);
        // A reading of 5 is never stored, so once a real value is set the field never returns to
        // 5. The first real reading always counts as a change.
        if (orientation != 5 && mDisplayOrientation != orientation) {
            // The old value is kept only for the upheaval check below.
            int prev = mDisplayOrientation;
            mDisplayOrientation = orientation;
            // State is updated even with no listener set, so a listener attached later hears only
            // of later changes.
            if (mListener != null) {
                mListener.onScreenOrientationChanged(orientation);
                // Example: stored 0, new 8 gives onScreenOrientationChanged(8) and then
                // onUpheaval(). Stored 0, new 1 gives only the first call.
                if ((orientation == 0 && prev == 8) ||
                    (orientation == 8 && prev == 0) ||
                    (orientation == 1 && prev == 9) ||
                    (orientation == 9 && prev == 1)) {
                    mListener.onUpheaval();
                }
            }
        }
    }

    public void setListener(OnScreenOrientationListener listener) {
        mListener = listener;
    }

    public interface OnScreenOrientationListener {
        void onScreenOrientationChanged(int orientation);

        void onUpheaval();
    }
}
