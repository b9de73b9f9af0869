/*
 * Holds four pixel margins in public final fields, built once and read directly; its toString is
 * embedded in GridLayoutParams's toString.
 */
package com.vc.data.gui;

/**
 * Margins in pixels, in Android's order: left, top, right, bottom.
 */
public class Margin {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public Margin(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public String toString() {
        return "Margin [left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + "]";
    }
}
