/*
 * Tests the call screen's camera with VideoEngine and a shadowed phone camera installed.
 * CameraTestSupport.inCall runs each body with a call screen up; camera(), front and previewing()
 * read what the camera was told. The camera is switched through the checkbox, the SDK facade's
 * muteCamera, the center key, the activity lifecycle and the camera manager's flashlight command.
 * Each test then waits with SdkTestSupport.waitFor until the camera and the views agree, since
 * these changes don't complete at once.
 */
package com.vc.gui.activities;

import static com.vc.hwlib.video.CameraTestSupport.camera;
import static com.vc.hwlib.video.CameraTestSupport.front;
import static com.vc.hwlib.video.CameraTestSupport.inCall;
import static com.vc.hwlib.video.CameraTestSupport.previewing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.KeyEvent;
import android.view.TextureView;
import android.view.View;
import android.widget.CompoundButton;

import com.vc.SdkTestSupport;
import com.vc.TrueConfSDK;
import com.vc.app.App;
import com.vc.hwlib.video.CameraAPI1Manager;
import com.vc.hwlib.video.CameraPreviewParameters;
import com.vc.hwlib.video.CameraTestSupport;
import com.vc.hwlib.video.VideoEngine;
import com.vc.hwlib.video.VideoSize;
import com.vc.interfaces.ICameraManager;
import com.vc.videochat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

/**
 * The camera side of the call screen: the self view, the camera checkbox, the screen's pause and
 * resume, the torch.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {VideoEngine.class, CameraTestSupport.ShadowPhoneCamera.class})
public class CallCameraJobsTest {

    @Test
    public void selfViewStartsThePreviewAtTheSizeTheEngineChose() {
        // The camera manager keeps its last choice, an earlier call's 640x480, so the new self view
        // is first laid out for that.
        SdkTestSupport.startSdk("a");
        AtomicReference<CameraPreviewParameters> lastChoice = ReflectionHelpers.getField(CameraAPI1Manager.getInstance(), "mCameraPreviewParameters");
        // The field is an AtomicReference, so setting it in place changes what the manager holds
        // before the call starts.
        lastChoice.set(new CameraPreviewParameters(new VideoSize(640, 480), ImageFormat.NV21, true));
        inCall(call -> {
            // The front camera, turned upright on a portrait display: (360 - 270) % 360.
            assertEquals(1, ShadowCamera.getLastOpenedCameraId());
            assertEquals(90, shadowOf(camera()).getDisplayOrientation());
            // The engine was offered the sizes of at least 640x480, in the camera's order, and
            // answered index 0.
            assertEquals("[BeginCameraEnumerate, PushCameraResolution(1280x720), PushCameraResolution(640x480)]",
                    VideoEngine.calls().stream().filter(c -> c.contains("Camera")).distinct().collect(Collectors.toList()).toString());
            // Index 0 of the offered list is 1280x720, which the preview and the manager's
            // parameters now hold in place of the 640x480.
            assertEquals(1280, front.getPreviewSize().width);
            assertEquals(720, front.getPreviewSize().height);
            assertEquals("1280x720", App.getManagers().getHardware().getVideo().getCameraPreviewParameters().cameraImageSize.toString());
            // The self view is laid out at 16:9, upright.
            TextureView selfView = call.get().vgCameraView.getTextureView();
            // Portrait and turned upright, the view is taller than wide: 1280/720 is about 1.78;
            // the tolerance covers rounding of pixel sizes.
            assertEquals(16.0 / 9, (double) selfView.getHeight() / selfView.getWidth(), 0.01);
        });
    }

    @Test
    public void cameraGoesOffAndOnWithTheCheckboxAndTheFacadeAndTheSelfViewFollows() {
        inCall(call -> {
            View selfView = call.get().vgCameraView;
            CompoundButton checkbox = call.get().findViewById(R.id.cb_camera);
            Camera running = camera();
            checkbox.performClick();
            // Both the released camera and the hidden self view must be seen together.
            SdkTestSupport.waitFor(() -> camera() == null && selfView.getVisibility() == View.GONE);
            assertTrue(shadowOf(running).isReleased());
            assertTrue(TrueConfSDK.getInstance().cameraMuted());

            checkbox.performClick();
            // Turning it on again opens a new camera that previews, and the view shows again.
            SdkTestSupport.waitFor(() -> previewing() && selfView.getVisibility() == View.VISIBLE);
            assertFalse(TrueConfSDK.getInstance().cameraMuted());
            // Turning it off dropped the frame handler's events; turning it on took them up again,
            // so a frame the engine refuses still restarts the camera.
            Camera restarted = camera();
            CameraTestSupport.frame();
            // A different Camera object shows that the camera was restarted.
            SdkTestSupport.waitFor(() -> camera() != restarted);

            // From the facade, the checkbox follows too.
            TrueConfSDK.getInstance().muteCamera(true);
            SdkTestSupport.waitFor(() -> camera() == null && selfView.getVisibility() == View.GONE && !checkbox.isChecked());
            TrueConfSDK.getInstance().muteCamera(false);
            SdkTestSupport.waitFor(() -> previewing() && selfView.getVisibility() == View.VISIBLE && checkbox.isChecked());
        });
    }

    @Test
    public void theCameraKeyTurnsTheCameraOffAndOnWithTheCheckboxInStep() {
        inCall(call -> {
            App.getManagers().getAppLogic().getConferenceManager().startConference();
            SdkTestSupport.idleMain();
            CompoundButton checkbox = call.get().findViewById(R.id.cb_camera);
            // Each center-key press flips the camera; starting from on, the loop expects off, on,
            // off, with the checkbox and the facade's mute state matching each time.
            for (boolean on : new boolean[]{false, true, false}) {
                call.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
                SdkTestSupport.waitFor(() -> previewing() == on);
                assertEquals(on, checkbox.isChecked());
                assertEquals(!on, TrueConfSDK.getInstance().cameraMuted());
            }
            // The facade's unmute still moves the checkbox, and leaves the camera on for later tests.
            TrueConfSDK.getInstance().muteCamera(false);
            SdkTestSupport.waitFor(() -> previewing() && checkbox.isChecked());
        });
    }

    @Test
    public void cameraIsReleasedWhileTheScreenIsPausedAndStartsAgainOnResume() {
        inCall(call -> {
            Camera running = camera();
            call.pause();
            // Pausing releases the camera at once, with no wait.
            assertNull(camera());
            assertTrue(shadowOf(running).isReleased());
            call.resume();
            // Resuming opens the camera again asynchronously, as a new object.
            SdkTestSupport.waitFor(CameraTestSupport::previewing);
            assertNotSame(running, camera());
        });
    }

    @Test
    public void torchGoesOnAndOffInTheRunningCall() {
        inCall(call -> {
            ICameraManager cameraManager = App.getManagers().getHardware().getVideo().getCameraManager();
            Camera running = camera();
            cameraManager.commandSetFlashlightMode(true);
            // Changing the torch mode reopens the camera: the wait is for a different Camera
            // object that previews.
            SdkTestSupport.waitFor(() -> camera() != running && previewing());
            assertEquals(Camera.Parameters.FLASH_MODE_TORCH, front.getFlashMode());
            assertTrue(cameraManager.isFlashlightModeEnabled());

            Camera lit = camera();
            cameraManager.commandSetFlashlightMode(false);
            SdkTestSupport.waitFor(() -> camera() != lit && previewing());
            assertEquals(Camera.Parameters.FLASH_MODE_OFF, front.getFlashMode());
            // The same mode again does not restart the camera.
            Camera dark = camera();
            cameraManager.commandSetFlashlightMode(false);
            // No change is expected, so the wait is for the manager to go idle, after which the
            // camera object must be the same.
            SdkTestSupport.waitFor(cameraManager::isIdle);
            assertSame(dark, camera());
        });
    }
}
