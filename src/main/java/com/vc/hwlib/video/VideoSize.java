package com.vc.hwlib.video;

/**
 * Width and height of a camera image or of an aspect ratio, in pixels or ratio units.
 */
public class VideoSize {

    /**
     * 0x0: not a valid size. SimpleMath.gcd(0, 0) is 1, so reducing it by its gcd gives 0x0 again,
     * which stays invalid and lets the views fall back to 4:3.
     */
    public static final VideoSize INVALID_SIZE = new VideoSize(0, 0);

    public final int width;
    public final int height;

    public VideoSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * @return true when both sides are positive
     */
    public boolean isValidSize() {
        return width > 0 && height > 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VideoSize)) {
            return false;
        }
        VideoSize other = (VideoSize) o;
        return width == other.width && height == other.height;
    }

    @Override
    public int hashCode() {
        return 31 * width + height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
