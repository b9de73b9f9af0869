/*
 * Implements IVideoManager with no camera behind it: one shared instance reports the camera as
 * disabled, not waiting, not front, without flash or screen sharing, while every setter, switch,
 * acquire and release call does nothing. The only object it holds is a CameraManagerFake, built
 * once with the instance and returned from getCameraManager.
 */
package com.vc.security;

import com.vc.hwlib.video.Camera1APIPreviewHolder;
import com.vc.hwlib.video.CameraPreviewParameters;
import com.vc.interfaces.ICameraManager;
import com.vc.interfaces.IVideoManager;

public class VideoManagerFake implements IVideoManager {

    private final CameraManagerFake mCameraManagerFake = new CameraManagerFake();

    public static VideoManagerFake getInstance() {
        return SingletonHolder.HOLDER_INSTANCE;
    }

    @Override
    public ICameraManager getCameraManager() {
        // Returns the fake camera manager held by this instance, never null.
        return mCameraManagerFake;
    }

    @Override
    public CameraPreviewParameters getCameraPreviewParameters() {
        // Reports the INVALID preview parameters rather than null, so callers get a value even
        // though no camera is running.
        return CameraPreviewParameters.INVALID;
    }

    @Override
    public void setWaitForCameraStart(boolean waitForStart) {

    }

    @Override
    public boolean isWaitForCameraStart() {
        return false;
    }

    @Override
    public boolean isCameraEnabled() {
        return false;
    }

    @Override
    public void hardwareCameraCaptureAcquire(Camera1APIPreviewHolder<?> previewHolder) {

    }

    @Override
    public void hardwareCameraCaptureRelease() {

    }

    @Override
    public void applyScreenSharing(boolean isEnabled) {
    }

    @Override
    public boolean whetherTheScreenSharingWasApplied() {
        return false;
    }

    @Override
    public void changeVideoCaptureMode(int deviceType) {

    }

    @Override
    public boolean isUseCameraSetDisplayOrientation() {
        // The one boolean query that answers true; the others here all answer false.
        return true;
    }


    @Override
    public void setCameraState(boolean status, boolean isSwitchCamera) {

    }

    @Override
    public boolean isFrontCameraRunned() {
        return false;
    }

    @Override
    public boolean isSupportVideoFlash() {
        return false;
    }

    @Override
    public void updateCameraStateInfo() {

    }

    @Override
    public void switchCamera() {

    }

    /**
     * The proximity flag is not stored, so isProximityNear stays false after any call here.
     */
    @Override
    public void setFaceProximity(boolean isNear) {

    }

    @Override
    public void resetPreviousVideoCaptureMode() {

    }

    @Override
    public boolean isProximityNear() {
        return false;
    }

    @Override
    public int getCameraApiVersion(boolean isFront) {
        // Returns 0 for both the front and back camera, and getCurrentCameraId below also returns
        // 0.
        return 0;
    }


    @Override
    public int getCurrentCameraId() {
        return 0;
    }

    @Override
    public void releaseCameraDataHandling() {

    }

    @Override
    public void releaseCameraErrorsSender() {

    }

    @Override
    public boolean isExternalCameraUsed() {
        return false;
    }

    private static class SingletonHolder {
        public static final VideoManagerFake HOLDER_INSTANCE = new VideoManagerFake();
    }
}
