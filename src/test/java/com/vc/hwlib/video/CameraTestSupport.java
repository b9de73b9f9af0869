package com.vc.hwlib.video;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.TextureView;

import com.vc.SdkTestSupport;
import com.vc.TrueConfSDK;
import com.vc.gui.activities.Call;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

/**
 * A phone's two cameras under Robolectric's camera shadow, and the call screen whose self view
 * shows one of them.
 */
public final class CameraTestSupport {

    /** The settings the shadow keeps for the front camera; the manager writes its choices into them. */
    public static Camera.Parameters front;
    private static final int[][] MOUNTING = {{Camera.CameraInfo.CAMERA_FACING_BACK, 90}, {Camera.CameraInfo.CAMERA_FACING_FRONT, 270}};

    private CameraTestSupport() {
    }

    /**
     * Robolectric's camera, except that turning the preview leaves the camera's mounting angle as
     * it is, as on a device (the shadow writes the preview's angle into the camera's info).
     */
    @Implements(Camera.class)
    public static class ShadowPhoneCamera extends ShadowCamera {
        @Implementation
        protected void setDisplayOrientation(int degrees) {
            super.setDisplayOrientation(degrees);
            mount(ReflectionHelpers.getField(this, "id"));
        }
    }

    private static void mount(int id) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = MOUNTING[id][0];
        info.orientation = MOUNTING[id][1];
        ShadowCamera.addCameraInfo(id, info);
    }

    /**
     * A back camera mounted at 90 degrees (largest size 1920x1080) and a front one at 270
     * (1280x720 is the first of its sizes of at least 640x480); the manager goes back to its
     * default camera, the front one.
     */
    public static void addCameras() {
        describe(0, "320x240,1920x1080,640x480");
        front = describe(1, "320x240,1280x720,640x480");
        CameraAPI1Manager.getInstance().commandChangeDefaultCamera();
    }

    private static Camera.Parameters describe(int id, String sizes) {
        mount(id);
        Camera camera = Camera.open(id);
        Camera.Parameters parameters = camera.getParameters();
        camera.release();
        parameters.set("preview-size-values", sizes);
        parameters.set("preview-size", "640x480");
        parameters.set("horizontal-view-angle", "60");
        parameters.set("vertical-view-angle", "45");
        parameters.set("flash-mode-values", "off,torch");
        parameters.set("flash-mode", "off");
        parameters.set("antibanding-values", "off,50hz,auto");
        return parameters;
    }

    /** The camera the manager holds open, or null. */
    public static Camera camera() {
        AtomicReference<Camera> camera = ReflectionHelpers.getStaticField(CameraAPI1Manager.class, "mCamera");
        return camera.get();
    }

    public static boolean previewing() {
        Camera camera = camera();
        return camera != null && shadowOf(camera).isPreviewing();
    }

    /** The camera delivers a frame into the buffer the manager queued last. */
    public static void frame() {
        List<byte[]> buffers = shadowOf(camera()).getAddedCallbackBuffers();
        shadowOf(camera()).invokePreviewCallback(buffers.get(buffers.size() - 1));
    }

    /**
     * Runs the body in a call screen with the camera running, then hangs up and leaves the screen.
     */
    public static void inCall(Consumer<ActivityController<Call>> body) {
        ActivityController<Call> call = openCallScreen();
        try {
            body.accept(call);
        } finally {
            TrueConfSDK.getInstance().hangup();
            call.pause().stop().destroy();
            SdkTestSupport.idleMain();
        }
    }

    /**
     * Starts the SDK, places a video call through the facade and opens the call screen it asks
     * for; the system then hands the self view its surface.
     */
    private static ActivityController<Call> openCallScreen() {
        Application app = SdkTestSupport.startSdk("a");
        VideoEngine.clear();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // The manager keeps the settings of the application it first ran in; each test has its own.
        ReflectionHelpers.setField(CameraAPI1Manager.getInstance(), "mPreferencesManager", null);
        // Off and on: the camera manager forgets an earlier test's capture mode and surface.
        TrueConfSDK.getInstance().muteCamera(true);
        TrueConfSDK.getInstance().muteCamera(false);
        addCameras();
        TrueConfSDK.getInstance().callTo("peer@x");
        ActivityController<Call> controller = Robolectric.buildActivity(Call.class, shadowOf(app).getNextStartedActivity()).setup();
        TextureView view = controller.get().vgCameraView.getTextureView();
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 320, 414);
        SdkTestSupport.waitFor(CameraTestSupport::previewing);
        return controller;
    }
}
