/*
 * Declares the operations a video manager exposes. These cover camera capture through a
 * Camera1APIPreviewHolder with separate acquire and release calls, front/back switching and camera
 * id lookup, and capture-mode changes and resets. There are also screen-sharing and proximity
 * toggles, and boolean queries about flash, external camera, enabled and waiting-for-start state.
 * It also hands out the camera preview parameters and an ICameraManager.
 */
package com.vc.interfaces;

import com.vc.hwlib.video.Camera1APIPreviewHolder;
import com.vc.hwlib.video.CameraPreviewParameters;

public interface IVideoManager {

    CameraPreviewParameters getCameraPreviewParameters();

    void resetPreviousVideoCaptureMode();
    void hardwareCameraCaptureAcquire(Camera1APIPreviewHolder<?> captureHolder);
    void hardwareCameraCaptureRelease();
    boolean isSupportVideoFlash();
    boolean isFrontCameraRunned();
    boolean whetherTheScreenSharingWasApplied();
    boolean isProximityNear();
    boolean isUseCameraSetDisplayOrientation();
    boolean isExternalCameraUsed();
    boolean isWaitForCameraStart();
    boolean isCameraEnabled();
    void changeVideoCaptureMode(int captureMode);
    void updateCameraStateInfo();
    void releaseCameraDataHandling();
    void releaseCameraErrorsSender();
    void setCameraState(boolean front, boolean state);
    void applyScreenSharing(boolean isScreenShare);
    int getCameraApiVersion(boolean isFront);
    void setWaitForCameraStart(boolean enable);
    void setFaceProximity(boolean enable);
    void switchCamera();
    int getCurrentCameraId();

    ICameraManager getCameraManager();
}
