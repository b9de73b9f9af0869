package com.vc.hwlib.video;

import static com.vc.hwlib.video.CameraTestSupport.addCameras;
import static com.vc.hwlib.video.CameraTestSupport.camera;
import static com.vc.hwlib.video.CameraTestSupport.frame;
import static com.vc.hwlib.video.CameraTestSupport.front;
import static com.vc.hwlib.video.CameraTestSupport.inCall;
import static com.vc.hwlib.video.CameraTestSupport.previewing;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.media.Image;
import android.preference.PreferenceManager;
import android.util.Size;
import android.view.TextureView;

import com.vc.SdkTestSupport;
import com.vc.TrueConfSDK;
import com.vc.app.App;
import com.vc.intent.EventHideCameraPreview;
import com.vc.interfaces.ICameraManager;
import com.vc.interfaces.IVideoManager;
import com.vc.jnilib.JniMethods;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;
import org.robolectric.util.ReflectionHelpers;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The camera managers and the frames they hand to the engine.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {VideoEngine.class, CameraTestSupport.ShadowPhoneCamera.class})
public class VideoJobsTest {

    private static IVideoManager video() {
        return App.getManagers().getHardware().getVideo();
    }

    /** A YUV_420_888 image: a full-size Y plane and two interleaved chroma planes. */
    private static class YuvImage extends Image {
        private final int width;
        private final int height;
        volatile boolean closed;

        YuvImage(int width, int height) {
            this.width = width;
            this.height = height;
        }

        private Plane plane(int bytes, int pixelStride, int rowStride) {
            return new Plane() {
                @Override
                public int getRowStride() {
                    return rowStride;
                }

                @Override
                public int getPixelStride() {
                    return pixelStride;
                }

                @Override
                public ByteBuffer getBuffer() {
                    return ByteBuffer.allocateDirect(bytes);
                }
            };
        }

        @Override
        public Plane[] getPlanes() {
            int chroma = width * height / 4;
            return new Plane[]{plane(width * height, 1, width), plane(chroma, 2, width), plane(chroma, 2, width)};
        }

        @Override
        public int getFormat() {
            return ImageFormat.YUV_420_888;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public long getTimestamp() {
            return 0;
        }

        @Override
        public int getTransform() {
            return 0;
        }

        @Override
        public int getScalingMode() {
            return 0;
        }

        @Override
        public void close() {
            closed = true;
        }
    }

    private static long count(String call) {
        return VideoEngine.calls(call).size();
    }

    private static long frameThreads() {
        return Thread.getAllStackTraces().values().stream().filter(stack -> Arrays.stream(stack)
                .anyMatch(e -> e.getClassName().endsWith("CameraFrameHandler$API1FrameExecutor"))).count();
    }

    public static class HideCounter {
        final AtomicInteger hides = new AtomicInteger();

        public void onEvent(EventHideCameraPreview event) {
            hides.incrementAndGet();
        }
    }

    @Test
    public void framesGoToTheEngineAndARefusedFrameRestartsTheCamera() {
        HideCounter counter = new HideCounter();
        EventBus.getDefault().register(counter);
        try {
            inCall(call -> {
                VideoEngine.takesFrames = true;
                Camera running = camera();
                frame();
                frame();
                // NV21 (17) at 1280x720, 12 bits a pixel; the front camera's image turned by 270.
                // The first frame taken lets the call screen hide the self view (cardboard mode).
                SdkTestSupport.waitFor(() -> count("OnVideoRecordReady(1382400, 1280x720, 17, 270, 1)") == 2 && counter.hides.get() > 0);
                assertEquals(1, counter.hides.get());
                assertSame(running, camera());

                VideoEngine.takesFrames = false;
                for (int i = 0; i < 3; i++) {
                    Camera refusing = camera();
                    frame();
                    SdkTestSupport.waitFor(() -> camera() != refusing && previewing());
                    assertTrue(shadowOf(refusing).isReleased());
                }
                // Every start had a frame thread of its own; only the last one is left.
                SdkTestSupport.waitFor(() -> frameThreads() == 1);
            });
        } finally {
            EventBus.getDefault().unregister(counter);
        }
    }

    @Test
    public void switchCameraMovesToTheOtherCameraWithoutTheFrontCamerasAngle() {
        // The user turned the front camera's image by 180 degrees.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("pref_builtin_camera1_turn_angle", 180).commit();
        inCall(call -> {
            VideoEngine.takesFrames = true;
            frame();
            SdkTestSupport.waitFor(() -> count("OnVideoRecordReady(1382400, 1280x720, 17, 180, 1)") == 1);

            video().switchCamera();
            SdkTestSupport.waitFor(() -> ShadowCamera.getLastOpenedCameraId() == 0 && previewing());
            assertEquals(0, video().getCurrentCameraId());
            frame();
            // The back camera at 90 degrees on an upright display, with its automatic angle; the
            // engine chose 1920x1080 from its sizes.
            SdkTestSupport.waitFor(() -> count("OnVideoRecordReady(3110400, 1920x1080, 17, 90, 0)") == 1);
            assertFalse(video().isFrontCameraRunned());
        });
    }

    @Test
    public void captureModeChosenByTheEngineRestartsTheCameraAtThatSize() {
        inCall(call -> {
            long asked = count("BeginCameraEnumerate");
            // Index 1 of the sizes of at least 640x480: 640x480.
            video().changeVideoCaptureMode(1);
            TextureView selfView = call.get().vgCameraView.getTextureView();
            // The self view follows at 4:3, upright, and the camera starts once more into it.
            SdkTestSupport.waitFor(() -> front.getPreviewSize().width == 640 && previewing()
                    && Math.abs(selfView.getHeight() * 3 - selfView.getWidth() * 4) < 8);
            assertEquals(480, front.getPreviewSize().height);
            // The engine's mode is used as it is; nothing is offered to choose from.
            assertEquals(asked, count("BeginCameraEnumerate"));
            // The same mode again leaves the camera running as it is.
            Camera running = camera();
            video().changeVideoCaptureMode(1);
            assertSame(running, camera());
            // Reading a camera's parameters leaves the running camera in place.
            video().getCameraManager().initAvailableCameraParams();
            assertSame(running, camera());
        });
    }

    @Test
    public void cameraDescriptionAndAntibandingChoices() {
        SdkTestSupport.startSdk("a");
        addCameras();
        ICameraManager cameras = video().getCameraManager();
        assertEquals("cam1: 1920x1080 back, hw level: legacy, cam2: 1280x720 frontal, hw level: legacy",
                cameras.getStringCamerasInfo());
        // Positions in anti_banding_params (auto, 50hz, 60hz, off) of what the camera offers.
        assertArrayEquals(new int[]{3, 1, 0}, cameras.getCameraAntibandingParams());
        front.remove("antibanding-values");
        assertNull(cameras.getCameraAntibandingParams());
    }

    @Test
    public void cameraErrorIsSentInTheConferenceProperties() {
        inCall(call -> {
            // The camera goes off and on, and the engine finds no size it can use.
            VideoEngine.sizeIndex = -1;
            TrueConfSDK.getInstance().muteCamera(true);
            SdkTestSupport.waitFor(() -> camera() == null);
            TrueConfSDK.getInstance().muteCamera(false);
        });
        // At the end of the conference the engine asks for its properties, twice.
        JniMethods.getInstance().SendDeviceConfProperties("10", "0", "5");
        assertEquals(1, count("CameraErrors=filed run camera command: startCamera\nnote: invalid parameters"));
        JniMethods.getInstance().SendDeviceConfProperties("10", "0", "5");
        assertEquals(1, count("CameraErrors="));
        assertEquals(2, count("SendDevicePropertiesConf"));
    }

    @Test
    public void camera2ManagerCapturesFromAUsbCameraAtTheEnginesSize() {
        Application app = SdkTestSupport.startSdk("a");
        VideoEngine.clear();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        CameraCharacteristics usb = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics characteristics = Shadow.extract(usb);
        characteristics.set(CameraCharacteristics.LENS_FACING, CameraMetadata.LENS_FACING_EXTERNAL);
        characteristics.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_EXTERNAL);
        characteristics.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(ImageFormat.YUV_420_888, new Size(320, 240))
                .addOutputSize(ImageFormat.YUV_420_888, new Size(1280, 720)).build());
        shadowOf((CameraManager) app.getSystemService(Context.CAMERA_SERVICE)).addCamera("usb0", usb);

        // The USB camera is plugged in.
        CameraAPI2Manager camera2 = CameraAPI2Manager.getInstance();
        assertTrue(camera2.isCameraAvailable(true));
        camera2.commandPrepareCamera(new Camera1APIPreviewHolder<>());
        SdkTestSupport.waitFor(() -> camera2.isIdle() && camera2.isExternalCameraUsed());
        assertEquals(1, count("PushCameraResolution"));
        assertEquals(1, count("PushCameraResolution(1280x720)"));
        assertEquals("1280x720", camera2.getVideoSize().toString());
        assertEquals("cam1: 1280x720 external, hw level: external", camera2.getStringCamerasInfo());

        // A frame as the camera's image reader hands it on (Robolectric's reader gives images no
        // planes): the three planes go to the engine, and the image is closed.
        YuvImage image = new YuvImage(1280, 720);
        assertTrue(CameraFrameHandler.getInstance().writeFrame(image, 0, 0));
        SdkTestSupport.waitFor(() -> image.closed);
        assertEquals(1, count("OnVideoRecordReady21(921600/1280, 230400/2, 230400/2, 1280x720, 35, 0, 0)"));
        camera2.commandStopCamera();
        SdkTestSupport.waitFor(camera2::isIdle);
    }

    @Test
    public void deviceModelFlags() {
        SdkTestSupport.startSdk("a");
        // The process's own list is made first, for this device, and stays so for other tests.
        assertFalse(DeviceList.getInstance().isInTheExternalCameraDevicesList());
        ShadowBuild.setManufacturer("NVIDIA");
        ShadowBuild.setModel("SHIELD Android TV");
        DeviceList shield = ReflectionHelpers.callConstructor(DeviceList.class);
        assertTrue(shield.isNvidiaShield() && shield.isInTheExternalCameraDevicesList());
        ShadowBuild.setManufacturer("sony");
        ShadowBuild.setModel("e5823");
        DeviceList sony = ReflectionHelpers.callConstructor(DeviceList.class);
        assertTrue(sony.isSony_E5823());
        assertFalse(sony.isInTheExternalCameraDevicesList() || sony.isNvidiaShield());
        ShadowBuild.setManufacturer("HUAWEI");
        ShadowBuild.setModel("BLN-L21");
        assertTrue(ReflectionHelpers.callConstructor(DeviceList.class).isHuaweiBLN_L21());
        ShadowBuild.setModel("BLN-L22");
        DeviceList other = ReflectionHelpers.callConstructor(DeviceList.class);
        assertFalse(other.isHuaweiBLN_L21() || other.isInTheExternalCameraDevicesList());
    }
}
