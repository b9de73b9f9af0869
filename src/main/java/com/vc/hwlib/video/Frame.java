package com.vc.hwlib.video;

import android.annotation.TargetApi;
import android.media.Image;
import android.os.Build;

/**
 * One cell of the CameraFrameHandler pool. With API 1 the camera fills cameraData and write(...)
 * adds the metadata; with API 2 the cell holds an Image until it is sent and closed.
 */
class Frame {

    byte[] cameraData;
    Image image;
    int mWidth;
    int mHeight;
    int format;
    int degree;
    int cameraFacing;

    Frame() {
    }

    /**
     * Stores the image with its rotation and facing. The image stays open; the API 2 executor
     * closes it after sending.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    void write(Image img, int degree, int cameraFacing) {
        this.image = img;
        this.degree = degree;
        this.cameraFacing = cameraFacing;
        if (img != null) {
            this.mWidth = img.getWidth();
            this.mHeight = img.getHeight();
            this.format = img.getFormat();
        }
    }

    /**
     * Sets the metadata only; cameraData keeps the bytes the camera wrote into it.
     */
    void write(int width, int height, int format, int degree, int cameraFacing) {
        this.mWidth = width;
        this.mHeight = height;
        this.format = format;
        this.degree = degree;
        this.cameraFacing = cameraFacing;
    }
}
