package com.vc.intent;

/**
 * EventBus event: the remote expert points at a spot of the picture. The coordinates are in
 * thousandths of the screen width and height.
 */
public class EventCentrateImage {
    private final int x;
    private final int y;

    public EventCentrateImage(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
}
