/*
 * Implements every camera operation of ICameraManager as a no-op, so code written against that
 * interface runs without touching camera hardware. Queries give fixed answers, and each command
 * returns false with no side effects. The class holds no state, so its methods may be called in
 * any order.
 */
package com.vc.security;

import android.view.TextureView;

import com.vc.hwlib.video.Camera1APIPreviewHolder;
import com.vc.hwlib.video.CameraPreviewParameters;
import com.vc.interfaces.ICameraManager;

/**
 * Camera manager with no camera: nothing runs or waits, commands do nothing and report false,
 * the camera id is -1 and there are no cameras. It is always idle.
 */
public class CameraManagerFake implements ICameraManager {

    @Override
    public CameraPreviewParameters getCameraPreviewParameters() {
        // Returns the INVALID constant rather than null, so callers can read preview parameters
        // without a null check.
        return CameraPreviewParameters.INVALID;
    }

    @Override
    public boolean isWaitForCameraStart() {
        // False, so nothing waits for a camera that never starts; the setter below ignores its
        // argument, so this stays false.
        return false;
    }

    @Override
    public void setWaitForCameraStart(boolean waitForCameraStart) {
    }

    @Override
    public boolean isFlashlightModeEnabled() {
        return false;
    }

    @Override
    public boolean isSupportVideoFlash() {
        return false;
    }

    @Override
    public int[] getCameraAntibandingParams() {
        // Null rather than an empty array, so callers must check it before reading antibanding
        // values.
        return null;
    }

    @Override
    public boolean isNeedCameraDataRotation() {
        return false;
    }

    @Override
    public boolean isExternalCameraUsed() {
        return false;
    }

    @Override
    public boolean isFrontCameraRun() {
        // With no camera running, neither a front nor an external camera is reported.
        return false;
    }

    @Override
    public void onBuiltInCameraTurnAngleHasBeenChangedByUser() {
    }

    @Override
    public void onExternalCameraTurnAngleHasBeenChangedByUser() {
    }

    @Override
    public boolean commandPrepareCamera(Camera1APIPreviewHolder<?> holder) {
        // False tells the caller that nothing was prepared; the holder is left untouched.
        return false;
    }

    @Override
    public boolean commandPrepareCamera() {
        return false;
    }

    @Override
    public boolean commandStopCamera() {
        return false;
    }

    @Override
    public boolean commandSwitchCamera() {
        return false;
    }

    @Override
    public boolean isIdle() {
        // Always idle, which matches every command returning false.
        return true;
    }

    @Override
    public void initAvailableCameraParams() {
    }

    @Override
    public void onRunInBackground() {
    }

    @Override
    public void onBackForeground() {
    }

    @Override
    public boolean commandUpdateDisplayOrientation() {
        return false;
    }

    @Override
    public boolean commandChangeDefaultCamera() {
        return false;
    }

    @Override
    public boolean commandSetFlashlightMode(boolean isOn) {
        return false;
    }

    @Override
    public void clearCameraSettings() {
    }

    @Override
    public void updateCameraId() {
    }

    @Override
    public void changeVideoCaptureMode(int videoCaptureMode) {
    }

    @Override
    public int getCameraId() {
        // -1 means no camera is selected; with zero cameras reported below, callers must check
        // this id before using it as an index.
        return -1;
    }

    @Override
    public int getNumberOfCameras() {
        return 0;
    }

    @Override
    public void prepareTextureView(TextureView view) {
    }

    @Override
    public String getStringCamerasInfo() {
        // Null rather than an empty string, so text built from it needs a null check.
        return null;
    }
}
