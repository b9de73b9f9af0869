package com.vc.utils.graphics.bitmap;

import android.graphics.BitmapFactory;

/**
 * Helpers for decoding bitmaps at a reduced size.
 */
public class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * The largest power-of-two inSampleSize that keeps both decoded sides at least as large as the
     * requested ones. options must hold the source bounds (a decode with inJustDecodeBounds).
     * Example: 1600x1200 for 200x200 gives 4 (400x300); a further halving would give 200x150.
     * Non-positive requested sizes give 1.
     */
    public static int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (reqWidth <= 0 || reqHeight <= 0) {
            return inSampleSize;
        }

        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
}
