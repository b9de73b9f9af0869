/*
 * Declares one camera backend as queries and commands. Each command method returns a boolean and
 * asks the camera to prepare, stop, switch, rotate its display, change its default, or set the
 * flashlight. The getters report flash support, the running camera and its id, rotation needs, the
 * camera count and a text summary of the cameras. commandPrepareCamera has two overloads: one
 * takes a Camera1APIPreviewHolder and one takes no argument.
 */
package com.vc.interfaces;

import android.view.TextureView;

import com.vc.hwlib.video.Camera1APIPreviewHolder;
import com.vc.hwlib.video.CameraPreviewParameters;

/**
 * Contract for one camera API: preparing, stopping and switching the camera, the flashlight,
 * the capture mode and the facts about the available cameras.
 */
public interface ICameraManager {
    CameraPreviewParameters getCameraPreviewParameters();
    /**
     * The getter and setter form a pair over one flag that marks a camera start as awaited.
     */
    boolean isWaitForCameraStart();
    void setWaitForCameraStart(boolean waitForCameraStart);
    boolean isFlashlightModeEnabled();
    boolean isSupportVideoFlash();
    int[] getCameraAntibandingParams();
    boolean isNeedCameraDataRotation();
    boolean isExternalCameraUsed();
    boolean isFrontCameraRun();
    void onBuiltInCameraTurnAngleHasBeenChangedByUser();
    void onExternalCameraTurnAngleHasBeenChangedByUser();
    boolean commandPrepareCamera(Camera1APIPreviewHolder<?> holder);
    boolean commandPrepareCamera();
    boolean commandStopCamera();
    boolean commandSwitchCamera();
    boolean isIdle();
    void initAvailableCameraParams();
    /**
     * These two hooks are a pair, named for the app going to the background and coming back to the
     * foreground.
     */
    void onRunInBackground();
    void onBackForeground();
    boolean commandUpdateDisplayOrientation();
    boolean commandChangeDefaultCamera();
    boolean commandSetFlashlightMode(boolean isOn);
    void clearCameraSettings();
    void updateCameraId();
    void changeVideoCaptureMode(int videoCaptureMode);
    int getCameraId();
    int getNumberOfCameras();
    void prepareTextureView(TextureView view);
    String getStringCamerasInfo();
}
