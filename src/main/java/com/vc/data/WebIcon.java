package com.vc.data;

import android.graphics.Bitmap;
import android.graphics.Point;

import java.util.ArrayList;

/**
 * An icon of the social manifest: its URL and size in pixels, and the bitmap once downloaded.
 */
public class WebIcon {
    public final String url;
    public final Point size;
    private Bitmap bitmap;

    public WebIcon(String url, Point size) {
        this.url = url;
        this.size = size;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * The icon whose width is closest to preferredPx; on a tie the larger one, since scaling down
     * looks better than scaling up. Null for a null or empty list.
     */
    public static WebIcon getAppropriateIcon(ArrayList<WebIcon> icons, int preferredPx) {
        WebIcon best = null;
        if (icons == null) {
            return null;
        }
        for (WebIcon icon : icons) {
            if (icon == null || icon.size == null) {
                continue;
            }
            if (best == null) {
                best = icon;
                continue;
            }
            int d = Math.abs(icon.size.x - preferredPx);
            int bestD = Math.abs(best.size.x - preferredPx);
            if (d < bestD || (d == bestD && icon.size.x > best.size.x)) {
                best = icon;
            }
        }
        return best;
    }

    @Override
    public String toString() {
        return "WebIcon [url=" + url + ", size=" + size + "]";
    }
}
