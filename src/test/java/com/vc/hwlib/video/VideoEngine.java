package com.vc.hwlib.video;

import com.vc.jnilib.JniMethods;
import com.vc.jnilib.ShadowJniMethods;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The engine stand-in, extended for the video tests: it also records the camera, frame and codec
 * requests and the device properties, which the plain stand-in leaves at Robolectric's default,
 * and answers with the choices a test sets. Unset, each answer is Robolectric's default: size index
 * 0, frames refused, encoder index 0, codec state 0.
 */
@Implements(value = JniMethods.class, isInAndroidSdk = false)
public class VideoEngine extends ShadowJniMethods {

    public static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
    /** The index of the capture size the engine picks from the pushed ones. */
    public static volatile int sizeIndex;
    /** Whether the engine takes the camera's frames. */
    public static volatile boolean takesFrames;
    /** The index of the encoder the engine picks from the codec list. */
    public static volatile int encoderIndex;
    /** What the engine allows for each hardware codec (3: white-listed). */
    public static volatile int codecState;

    public static void clear() {
        calls.clear();
        sizeIndex = 0;
        takesFrames = false;
        encoderIndex = 0;
        codecState = 0;
    }

    public static List<String> calls() {
        synchronized (calls) {
            return new ArrayList<>(calls);
        }
    }

    /** The recorded calls that start with the prefix, oldest first. */
    public static List<String> calls(String prefix) {
        return calls().stream().filter(c -> c.startsWith(prefix)).collect(Collectors.toList());
    }

    @Implementation
    protected void BeginCameraEnumerate(boolean flag) {
        calls.add("BeginCameraEnumerate");
    }

    @Implementation
    protected void PushCameraResolution(int format, int width, int height, int maxFps) {
        calls.add("PushCameraResolution(" + width + "x" + height + ")");
    }

    @Implementation
    protected int GetCameraPreviewSizeIndex() {
        return sizeIndex;
    }

    @Implementation
    protected boolean OnVideoRecordReady(byte[] image, int width, int height, int format, int degree, int facing) {
        calls.add("OnVideoRecordReady(" + image.length + ", " + width + "x" + height + ", " + format + ", " + degree + ", " + facing + ")");
        return takesFrames;
    }

    @Implementation
    protected boolean OnVideoRecordReady21_YUV_420_888(ByteBuffer y, int yPixelStride, int yRowStride, ByteBuffer u, int uPixelStride,
            int uRowStride, ByteBuffer v, int vPixelStride, int vRowStride, int width, int height, int format, int degree, int facing) {
        calls.add("OnVideoRecordReady21(" + y.remaining() + "/" + yRowStride + ", " + u.remaining() + "/" + uPixelStride + ", "
                + v.remaining() + "/" + vPixelStride + ", " + width + "x" + height + ", " + format + ", " + degree + ", " + facing + ")");
        return takesFrames;
    }

    @Implementation
    protected int SetMediaCodecs(String[] names, String[] mimes, int[] profiles, int[] levels, int[] colors, boolean[] encoders) {
        calls.add("SetMediaCodecs(" + Arrays.toString(names) + ", " + Arrays.toString(mimes) + ", " + Arrays.toString(profiles) + ", "
                + Arrays.toString(levels) + ", " + Arrays.toString(colors) + ", " + Arrays.toString(encoders) + ")");
        return encoderIndex;
    }

    @Implementation
    protected int GetHwCodecAllowedState(boolean encoder, int codec) {
        return codecState;
    }

    @Implementation
    protected void SetHardwareVideoEncode(int codec, boolean enabled) {
        calls.add("SetHardwareVideoEncode(" + Integer.toHexString(codec) + ", " + enabled + ")");
    }

    @Implementation
    protected void SetHardwareVideoDecode(int codec, boolean enabled) {
        calls.add("SetHardwareVideoDecode(" + Integer.toHexString(codec) + ", " + enabled + ")");
    }

    @Implementation
    protected boolean AddDeviceProperty(String key, String value) {
        calls.add(key + "=" + value);
        return true;
    }

    @Implementation
    protected boolean SendDevicePropertiesLogin() {
        calls.add("SendDevicePropertiesLogin");
        return true;
    }

    @Implementation
    protected boolean SendDevicePropertiesConf() {
        calls.add("SendDevicePropertiesConf");
        return true;
    }
}
