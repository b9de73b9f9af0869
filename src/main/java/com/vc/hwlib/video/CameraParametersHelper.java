package com.vc.hwlib.video;

import android.hardware.Camera;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads Camera API 1 parameters into this package's types.
 */
@SuppressWarnings("deprecation")
public class CameraParametersHelper {

    /**
     * The supported preview sizes in the device's order (the native resolution index refers to
     * this order after filtering). Empty, never null, when the device lists none.
     */
    public static List<VideoSize> getVideoSizeList(Camera.Parameters parameters) {
        List<VideoSize> result = new ArrayList<>();
        List<Camera.Size> sizes = parameters != null ? parameters.getSupportedPreviewSizes() : null;
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                result.add(new VideoSize(size.width, size.height));
            }
        }
        return result;
    }
}
