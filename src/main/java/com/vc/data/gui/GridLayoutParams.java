package com.vc.data.gui;

/**
 * Layout of the participant grid on the call screen, made by UserGridType.getGridLayoutParams:
 * the margin that keeps the grid clear of the camera view and the buttons, the orientation and
 * whether the grid is minimized.
 */
public class GridLayoutParams {
    private final Margin margin;
    private final boolean portrait;
    private final boolean minimized;

    public GridLayoutParams(Margin margin, boolean portrait, boolean minimized) {
        this.margin = margin;
        this.portrait = portrait;
        this.minimized = minimized;
    }

    public Margin getMargin() {
        return margin;
    }

    public boolean isPortrait() {
        return portrait;
    }

    public boolean isMinimized() {
        return minimized;
    }

    @Override
    public String toString() {
        return "GridLayoutParams [margin=" + margin + ", portrait=" + portrait + ", minimized=" + minimized + "]";
    }
}
