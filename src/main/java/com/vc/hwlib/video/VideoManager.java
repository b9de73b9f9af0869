package com.vc.hwlib.video;

import android.os.Build;
import android.util.Log;

import com.vc.app.App;
import com.vc.intent.EventCameraStateChanged;
import com.vc.intent.EventCameraTaskFinished;
import com.vc.interfaces.ICameraManager;
import com.vc.interfaces.IVideoManager;
import com.vc.listeners.CameraErrorsSender;

import de.greenrobot.event.EventBus;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The video manager behind App.getManagers().getHardware().getVideo(). It picks the camera
 * manager (Camera API 1, or Camera API 2 on the devices that use external cameras), keeps the
 * user's camera on/off state, and bridges the names of IVideoManager to those of ICameraManager.
 */
public class VideoManager implements IVideoManager {

    private static final String TAG = VideoManager.class.getSimpleName();
    private static final boolean PRINT_LOG = false;

    /**
     * How often, and for how long at most, the end of a posted camera task is waited for.
     */
    private static final long TASK_POLL_MS = 50;
    private static final long TASK_WAIT_LIMIT_MS = 5000;

    /**
     * The user's camera on/off choice. The camera is on until the user turns it off.
     */
    private final AtomicBoolean mCameraEnabled = new AtomicBoolean(true);
    private final AtomicBoolean mScreenSharingApplied = new AtomicBoolean(false);
    private final AtomicBoolean mProximityNear = new AtomicBoolean(false);
    /**
     * The last capture mode passed on to the camera manager, or -1. A repeated mode does not
     * restart the camera; resetPreviousVideoCaptureMode forgets it.
     */
    private final AtomicInteger mPreviousCaptureMode = new AtomicInteger(-1);
    /**
     * The last holder a camera view handed over, so capture can start again when the camera is
     * turned back on.
     */
    private final AtomicReference<Camera1APIPreviewHolder<?>> mLastHolder = new AtomicReference<>();
    /**
     * Set once the camera manager has been given CameraErrorsSender (or it was released first).
     */
    private final AtomicBoolean mErrorsSenderAttached = new AtomicBoolean(false);

    // Camera facts as read after the last camera task (updateCameraStateInfo).
    private final AtomicBoolean mFrontCameraRunned = new AtomicBoolean(false);
    private final AtomicBoolean mSupportVideoFlash = new AtomicBoolean(false);
    private final AtomicBoolean mExternalCameraUsed = new AtomicBoolean(false);

    /**
     * Waits, one task at a time, for posted camera tasks to end and then posts
     * EventCameraTaskFinished.
     */
    private final ExecutorService mTaskWatcher = Executors.newSingleThreadExecutor();

    private VideoManager() {
    }

    public static VideoManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        public static final VideoManager INSTANCE = new VideoManager();
    }

    /**
     * Never null: the Camera API 2 manager when getCameraApiVersion says 2, else the API 1 one.
     */
    @Override
    public ICameraManager getCameraManager() {
        final boolean api2 = getCameraApiVersion(false) == 2;
        // On first use the camera manager gets the errors sender, which keeps its errors for the
        // next conference report; releaseCameraErrorsSender takes it away again.
        if (mErrorsSenderAttached.compareAndSet(false, true)) {
            if (api2) {
                CameraAPI2Manager.getInstance().setCameraErrorsCheckCallback(CameraErrorsSender.getInstance());
            } else {
                CameraAPI1Manager.getInstance().setCameraErrorsCheckCallback(CameraErrorsSender.getInstance());
            }
        }
        if (api2) {
            return CameraAPI2Manager.getInstance();
        }
        return CameraAPI1Manager.getInstance();
    }

    @Override
    public CameraPreviewParameters getCameraPreviewParameters() {
        CameraPreviewParameters parameters = getCameraManager().getCameraPreviewParameters();
        return parameters != null ? parameters : CameraPreviewParameters.INVALID;
    }

    @Override
    public void resetPreviousVideoCaptureMode() {
        mPreviousCaptureMode.set(-1);
    }

    /**
     * Starts (or restarts) capture into the view's holder. While the user has the camera off, the
     * holder is only remembered, so layout passes do not reopen a muted camera.
     */
    @Override
    public void hardwareCameraCaptureAcquire(Camera1APIPreviewHolder<?> captureHolder) {
        if (captureHolder != null) {
            mLastHolder.set(captureHolder);
        }
        if (!mCameraEnabled.get()) {
            if (PRINT_LOG) Log.i(TAG, "hardwareCameraCaptureAcquire: camera is off, not started");
            return;
        }
        if (captureHolder != null) {
            getCameraManager().commandPrepareCamera(captureHolder);
        } else {
            getCameraManager().commandPrepareCamera();
        }
        updateCameraStateInfo();
    }

    @Override
    public void hardwareCameraCaptureRelease() {
        getCameraManager().commandStopCamera();
        notifyWhenCameraTaskFinished();
    }

    @Override
    public boolean isSupportVideoFlash() {
        return mSupportVideoFlash.get();
    }

    @Override
    public boolean isFrontCameraRunned() {
        return mFrontCameraRunned.get();
    }

    @Override
    public boolean whetherTheScreenSharingWasApplied() {
        return mScreenSharingApplied.get();
    }

    @Override
    public boolean isProximityNear() {
        return mProximityNear.get();
    }

    @Override
    public boolean isUseCameraSetDisplayOrientation() {
        return App.getManagers().getData().getPreferenceHolder().isUseCameraSetDisplayOrientation();
    }

    @Override
    public boolean isExternalCameraUsed() {
        return mExternalCameraUsed.get();
    }

    @Override
    public boolean isWaitForCameraStart() {
        return getCameraManager().isWaitForCameraStart();
    }

    @Override
    public boolean isCameraEnabled() {
        return mCameraEnabled.get();
    }

    /**
     * Passes a capture mode chosen by the native side to the camera manager, which restarts the
     * camera with it. A repeated mode is skipped. While the camera is off the mode is only kept,
     * and applied when the camera is turned on.
     */
    @Override
    public void changeVideoCaptureMode(int captureMode) {
        if (mPreviousCaptureMode.getAndSet(captureMode) == captureMode) {
            return;
        }
        if (mCameraEnabled.get()) {
            getCameraManager().changeVideoCaptureMode(captureMode);
        }
    }

    /**
     * Reads again the facts of the running camera: facing, torch support and whether it is an
     * external one.
     */
    @Override
    public void updateCameraStateInfo() {
        ICameraManager cameraManager = getCameraManager();
        mFrontCameraRunned.set(cameraManager.isFrontCameraRun());
        mSupportVideoFlash.set(cameraManager.isSupportVideoFlash());
        mExternalCameraUsed.set(cameraManager.isExternalCameraUsed());
    }

    /**
     * Forgets the camera settings (chosen resolution, handed-over surface) and detaches the frame
     * handler from its events.
     */
    @Override
    public void releaseCameraDataHandling() {
        getCameraManager().clearCameraSettings();
    }

    /**
     * The camera manager stops collecting errors and no longer hands them to CameraErrorsSender.
     */
    @Override
    public void releaseCameraErrorsSender() {
        mErrorsSenderAttached.set(true);
        if (getCameraApiVersion(false) == 2) {
            CameraAPI2Manager.getInstance().setCameraErrorsCheckCallback(null);
        } else {
            CameraAPI1Manager.getInstance().setCameraErrorsCheckCallback(null);
        }
    }

    /**
     * Stores the user's camera choice and tells the call screen (EventCameraStateChanged). When
     * applyToCapture is set (every caller sets it), capture follows at once: off stops the camera
     * and withdraws the surface, so coming back to the foreground does not restart it; on restarts
     * the camera with the last holder if a call is running, or else waits for the camera view.
     */
    @Override
    public void setCameraState(boolean enabled, boolean applyToCapture) {
        mCameraEnabled.set(enabled);
        if (applyToCapture) {
            ICameraManager cameraManager = getCameraManager();
            if (enabled) {
                cameraManager.setWaitForCameraStart(true);
                Camera1APIPreviewHolder<?> holder = mLastHolder.get();
                if (holder != null && !App.getManagers().getAppLogic().getConferenceManager().isIdle()) {
                    cameraManager.commandPrepareCamera(holder);
                    // clearCameraSettings dropped the mode when the camera was turned off
                    int captureMode = mPreviousCaptureMode.get();
                    if (captureMode >= 0) {
                        cameraManager.changeVideoCaptureMode(captureMode);
                    }
                    updateCameraStateInfo();
                }
            } else {
                cameraManager.clearCameraSettings();
                cameraManager.commandStopCamera();
                notifyWhenCameraTaskFinished();
            }
        }
        EventBus.getDefault().post(new EventCameraStateChanged());
    }

    @Override
    public void applyScreenSharing(boolean isScreenShare) {
        mScreenSharingApplied.set(isScreenShare);
        App.getManagers().getAppLogic().getJniManager().SetScreenSharing(isScreenShare);
    }

    /**
     * 2 only from API 22 (the views read Camera2 sizes from there on) and only on the devices that
     * take external (USB) cameras; 1 everywhere else. Front and back cameras get the same answer.
     */
    @Override
    public int getCameraApiVersion(boolean isFront) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
                && DeviceList.getInstance().isInTheExternalCameraDevicesList()) {
            return 2;
        }
        return 1;
    }

    @Override
    public void setWaitForCameraStart(boolean enable) {
        getCameraManager().setWaitForCameraStart(enable);
    }

    /**
     * @param enable true when a face (or anything) is near the proximity sensor
     */
    @Override
    public void setFaceProximity(boolean enable) {
        mProximityNear.set(enable);
    }

    /**
     * Moves to the next camera id first, then restarts capture on it.
     */
    @Override
    public void switchCamera() {
        ICameraManager cameraManager = getCameraManager();
        cameraManager.updateCameraId();
        cameraManager.commandSwitchCamera();
        notifyWhenCameraTaskFinished();
    }

    /**
     * @return the id of the camera in use, -1 when there is none
     */
    @Override
    public int getCurrentCameraId() {
        return getCameraManager().getCameraId();
    }

    /**
     * Waits on a worker thread until the camera manager has run the task just posted to it, then
     * refreshes the camera facts and posts EventCameraTaskFinished (the call screen then checks
     * whether it may finish).
     */
    private void notifyWhenCameraTaskFinished() {
        mTaskWatcher.execute(new Runnable() {
            @Override
            public void run() {
                final ICameraManager cameraManager = getCameraManager();
                final long deadline = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(TASK_WAIT_LIMIT_MS);
                // Sleeps once first, so the camera thread has taken the task before isIdle is read.
                try {
                    do {
                        Thread.sleep(TASK_POLL_MS);
                    } while (!cameraManager.isIdle() && System.nanoTime() < deadline);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                updateCameraStateInfo();
                EventBus.getDefault().post(new EventCameraTaskFinished());
            }
        });
    }
}
