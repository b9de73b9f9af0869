package com.vc.utils.convertvalues;

import android.content.Context;
import android.util.DisplayMetrics;

import com.vc.app.App;

/**
 * Converts between dp, dimension resources and pixels. Results are whole pixels, rounded to the
 * nearest one.
 */
public class MeasurementsHelper {

    private MeasurementsHelper() {
    }

    /**
     * A dimension resource in pixels, read through the given context (so it follows that
     * context's configuration).
     */
    public static int dimenToPx(Context context, int dimenResId) {
        return context.getResources().getDimensionPixelSize(dimenResId);
    }

    /**
     * A dimension resource in pixels, read through the application context.
     */
    public static int getDimension(int dimenResId) {
        return dimenToPx(App.getAppContext(), dimenResId);
    }

    /**
     * dp to pixels at the density of this device's display.
     */
    public static int dpToPx(int dp) {
        DisplayMetrics metrics = App.getAppContext().getResources().getDisplayMetrics();
        return Math.round(dp * metrics.density);
    }

    /**
     * dp to pixels at the given density in dpi (160 dpi is one pixel per dp).
     */
    public static int dpToPx(int dp, int densityDpi) {
        return Math.round(dp * densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT);
    }
}
