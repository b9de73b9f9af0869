package com.vc.data.enums;

import com.vc.data.gui.GridLayoutParams;
import com.vc.data.gui.Margin;

/**
 * Shape of the participant grid on the call screen: by orientation, full or minimized. NONE means
 * no grid is shown.
 */
public enum UserGridType {
    NONE(false, false),
    PORTRAIT(true, false),
    PORTRAIT_MINIMIZED(true, true),
    LANDSCAPE(false, false),
    LANDSCAPE_MINIMIZED(false, true);

    private final boolean portrait;
    private final boolean minimized;

    UserGridType(boolean portrait, boolean minimized) {
        this.portrait = portrait;
        this.minimized = minimized;
    }

    public boolean isPortrait() {
        return portrait;
    }

    public boolean isMinimized() {
        return minimized;
    }

    /**
     * @param isPortrait        device orientation
     * @param minimizeAvailable whether this screen allows a minimized grid
     * @param minimized         the requested size; honoured only when minimizing is available
     */
    public static UserGridType getType(boolean isPortrait, boolean minimizeAvailable, boolean minimized) {
        boolean min = minimizeAvailable && minimized;
        if (isPortrait) {
            return min ? PORTRAIT_MINIMIZED : PORTRAIT;
        }
        return min ? LANDSCAPE_MINIMIZED : LANDSCAPE;
    }

    /**
     * The grid's layout for this type: the margin of its orientation, the orientation and the
     * size. NONE gets an empty margin.
     */
    public GridLayoutParams getGridLayoutParams(Margin portraitMargin, Margin landscapeMargin) {
        Margin margin;
        if (this == NONE) {
            margin = new Margin(0, 0, 0, 0);
        } else {
            margin = portrait ? portraitMargin : landscapeMargin;
        }
        return new GridLayoutParams(margin, portrait, minimized);
    }
}
