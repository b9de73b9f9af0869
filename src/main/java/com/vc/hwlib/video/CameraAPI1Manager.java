/*
 * Drives one device camera through the legacy android.hardware.Camera API for video capture.
 * Switch, stop, flashlight, orientation and capture-mode commands are queued on a one-thread
 * executor, while prepare and background calls run on the caller's thread. Starting a camera opens
 * it into a static AtomicReference, asks the native side through JniMethods to pick a preview size
 * (unless a capture mode index was set), writes the fps, antibanding, flash, size and format
 * parameters, and starts the preview into the holder's SurfaceTexture. Frames and camera errors go
 * to CameraPreviewCallback. The isAlreadyStarted flag pairs each startCamera with a stopCamera,
 * and camera errors can be gathered for a registered check callback.
 */
package com.vc.hwlib.video;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.Camera.AutoFocusCallback;
import android.hardware.Camera.CameraInfo;
import android.hardware.Camera.ErrorCallback;
import android.hardware.Camera.FaceDetectionListener;
import android.hardware.Camera.OnZoomChangeListener;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.PreviewCallback;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;
import android.view.WindowManager;

import com.vc.app.App;
import com.vc.data.CameraError;
import com.vc.data.preference.PreferencesManager;
import com.vc.intent.EventCameraCountChanged;
import com.vc.intent.EventCaptureModeChanged;
import com.vc.interfaces.ICameraManager;
import com.vc.interfaces.IPreferenceHolder;
import com.vc.interfaces.observer.OnCameraErrorsCheckFinished;
import com.vc.jnilib.JniMethods;
import com.vc.jnilib.SendStatesToJniHelper;
import com.vc.model.ConferenceManager;
import com.vc.utils.ConfigurationHelper;
import com.vc.utils.log.TraceHelper;
import com.vc.videochat.R;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Singleton ICameraManager for the legacy camera API. The only constructor is private, so callers
 * get the instance through getInstance.
 */
public class CameraAPI1Manager implements ICameraManager {

    private static final String TAG = CameraAPI1Manager.class.getSimpleName();
    /**
     * Compile-time switch that gates the chosen fps range log in runPreview. While it is false,
     * that log never prints.
     */
    private static final boolean PRINT_LOG = false;

    /**
     * Lower bounds for the preview sizes offered to the native side. A size is kept only when both
     * its width and its height reach them, so 640x360 is dropped and 640x480 is kept.
     */
    private static final int MIN_PREVIEW_WIDTH = 640;
    private static final int MIN_PREVIEW_HEIGTH = 480;

    /**
     * Wraps the Camera calls with null checks. It is also the source of the camera count used for
     * ids and defaults.
     */
    private final CameraCommand17 mCameraCommand;

    /**
     * Static slot for the single open Camera, used by preview start/stop. stopCamera uses
     * compareAndSet so a given instance is released by one caller only.
     */
    private static AtomicReference<Camera> mCamera = new AtomicReference<Camera>();

    /**
     * Created lazily by getPreferencesManager on first use.
     */
    private PreferencesManager mPreferencesManager;

    /**
     * Last rotation given to Camera.setDisplayOrientation. It is shared with cameraDataHandler,
     * and runPreview compares it with a freshly computed rotation to decide whether the start
     * succeeded.
     */
    private final AtomicInteger mDisplayOrientation = new AtomicInteger(0);

    /**
     * Receives the preview frames and camera error callbacks. It reads the same preview parameters
     * and orientation references that this class updates.
     */
    private final CameraPreviewCallback cameraDataHandler;
    private final ThreadPoolExecutor mCameraExecutor;
    /**
     * Id opened by startCamera. It is -1 when no camera exists, and then CameraCommand17.open
     * returns null, so no camera starts.
     */
    private final AtomicInteger mCameraId;
    /**
     * Set only by runPreview's final result and cleared by every stopCamera.
     * setCameraUpdateDisplayOrientation does nothing while it is false.
     */
    private final AtomicBoolean mCameraPreviewRun;
    private final AtomicBoolean mWaitForCameraStart;
    private final AtomicBoolean checkErrors;
    /**
     * Refreshed by getCameraInfo from the facing of mCameraId. It selects which stored turn angle,
     * front or back, is reapplied.
     */
    private final AtomicBoolean mIsFrontCameraRunning;
    private final AtomicBoolean mIsSupportVideoFlashMode;
    /**
     * True once a preview holder or a TextureView has been handed in. onBackForeground restarts
     * the camera only while it is set, and clearCameraSettings clears it.
     */
    private final AtomicBoolean mIsSurfaceAcquired;
    private final AtomicReference<String> mCameraColorEffect;
    /**
     * Requested flash mode. It is null until commandSetFlashlightMode first runs, and runPreview
     * applies it only if the camera lists that mode.
     */
    private final AtomicReference<String> mCameraFlashlightMode;
    private final AtomicReference<VideoSize> mCameraPreviewSize;
    /**
     * Holds INVALID until selectCameraPreviewParameters succeeds. A later failed selection leaves
     * the previous value in place, and allocateBuff sizes frame buffers from it.
     */
    private final AtomicReference<CameraPreviewParameters> mCameraPreviewParameters = new AtomicReference<CameraPreviewParameters>(CameraPreviewParameters.INVALID);
    /**
     * Errors collected during an errors check. saveError swaps in a fresh list each time it
     * delivers one.
     */
    private final AtomicReference<ArrayList<CameraError>> cameraErrorsList;
    private final AtomicReference<OnCameraErrorsCheckFinished> cameraErrorsCheckFinishedCallback;
    /**
     * Positions in antibandingStringValues of the values the current camera supports.
     * initAvailableCameraParams rebuilds it, and it is null when parameters can't be read.
     */
    private int[] availableAntibanding = null;
    /**
     * Loaded from the app resources when the instance is built, so the App context must already
     * exist.
     */
    String[] antibandingStringValues = App.getAppContext().getResources().getStringArray(R.array.anti_banding_params);
    /**
     * Target for the preview. When it is null, runPreview sets up the camera and frame callback
     * but does not start a preview.
     */
    private final AtomicReference<Camera1APIPreviewHolder<?>> surfaceHolder = new AtomicReference<>();

    // SEND Capturer states to JNI
    private SendStatesToJniHelper paramsSender = new SendStatesToJniHelper();

    /**
     * Index into the filtered size list that selectCameraPreviewParameters will use. -1 lets the
     * native side choose.
     */
    private int newCaptureMode = -1;

    /**
     * Guards startCamera against a second open. It is set once the open and runPreview return,
     * even when runPreview reported failure, and only stopCamera clears it.
     */
    private AtomicBoolean isAlreadyStarted = new AtomicBoolean(false);
    /**
     * Makes sure capturer states are sent once, after the first successful start. Nothing in this
     * class clears it.
     */
    private AtomicBoolean m_captureParametersSent = new AtomicBoolean(false);

    /**
     * The holder class is initialised on first access, so the instance is built lazily and once,
     * under the JVM's class-initialisation lock.
     */
    private static class CameraAPI1ManagerHolder {
        public static final CameraAPI1Manager INSTANCE = new CameraAPI1Manager();
    }

    /**
     * The constructor reads preferences and camera facings through getDefaultCameraId, so App
     * managers must be ready before the first getInstance call.
     */
    private CameraAPI1Manager() {
        mCameraCommand = new CameraCommand17();
        cameraDataHandler = new CameraPreviewCallback(mCameraPreviewParameters, mDisplayOrientation);
        // A single worker with an unbounded queue runs posted tasks strictly in submission order.
        // clearTasksAndPost relies on this to drop pending tasks.
        mCameraExecutor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>());
        // This must come after mCameraCommand is assigned, because getDefaultCameraId counts and
        // inspects cameras through it.
        mCameraId = new AtomicInteger(getDefaultCameraId());
        mCameraPreviewRun = new AtomicBoolean(false);
        mWaitForCameraStart = new AtomicBoolean(false);
        checkErrors = new AtomicBoolean(false);
        mIsFrontCameraRunning = new AtomicBoolean(false);
        mIsSupportVideoFlashMode = new AtomicBoolean(false);
        mIsSurfaceAcquired = new AtomicBoolean(false);
        mCameraColorEffect = new AtomicReference<>();
        mCameraFlashlightMode = new AtomicReference<>();
        mCameraPreviewSize = new AtomicReference<>();
        cameraErrorsList = new AtomicReference<>(new ArrayList<>());
        cameraErrorsCheckFinishedCallback = new AtomicReference<>();
    }

    /**
     * Method for getting Camera1ManagerImpl singleton instance.
     *
     * @return {@link CameraAPI1Manager}
     */
    public static CameraAPI1Manager getInstance() {
        return CameraAPI1ManagerHolder.INSTANCE;
    }

    //ICameraManager impl
    @Override
    public CameraPreviewParameters getCameraPreviewParameters() {
        return mCameraPreviewParameters.get();
    }

    @Override
    public boolean isWaitForCameraStart() {
        return mWaitForCameraStart.get();
    }

    @Override
    public void setWaitForCameraStart(boolean waitForCameraStart) {
        mWaitForCameraStart.set(waitForCameraStart);
    }

    /**
     * Reflects the requested mode, not whether the running camera accepted it. It is true only
     * when torch was last requested.
     */
    @Override
    public boolean isFlashlightModeEnabled() {
        if (mCameraFlashlightMode.get() != null)
            return mCameraFlashlightMode.get().equals(Parameters.FLASH_MODE_TORCH);
        else
            return false;
    }


    public boolean isCameraPreviewRunned() {
        return mCameraPreviewRun.get();
    }


    @Override
    public boolean isSupportVideoFlash() {
        return mIsSupportVideoFlashMode.get();

    }

    /**
     * Each call opens and releases the current camera to read its parameters, then returns the
     * refreshed array, which may be null.
     */
    @Override
    public int[] getCameraAntibandingParams() {
        initAvailableCameraParams();
        return availableAntibanding;
    }

    /**
     * Comes straight from the stored preference; no camera state is involved.
     */
    @Override
    public boolean isNeedCameraDataRotation() {
        IPreferenceHolder holder = App.getManagers().getData().getPreferenceHolder();
        return holder.isUseCameraSetDisplayOrientation();
    }

    @Override
    public boolean isExternalCameraUsed() {
        return false;
    }

    @Override
    public boolean isFrontCameraRun() {
        return mIsFrontCameraRunning.get();
    }

    @Override
    public void onBuiltInCameraTurnAngleHasBeenChangedByUser() {
        // The return value is ignored. The call only pushes the stored user angle, or the automatic
        // one when none is stored, to the preview callback.
        isBuiltInCameraTurnAngleHasBeenSpecifiedByUser();

    }

    @Override
    public void onExternalCameraTurnAngleHasBeenChangedByUser() {
        // nothing
    }

    /**
     * Records the holder before restarting so runPreview can start the preview into it. The
     * restart runs synchronously on the caller's thread, not on the executor.
     */
    @Override
    public boolean commandPrepareCamera(Camera1APIPreviewHolder<?> holder) {
        mIsSurfaceAcquired.set(true);
        surfaceHolder.set(holder);

        return commandPrepareCamera();
    }

    /**
     * Always returns true, whatever the stop and start reported.
     */
    @Override
    public boolean commandPrepareCamera() {
        prepareCamera();
        return true;
    }

    /**
     * Queued tasks are dropped so the stop runs right after any task already running, instead of
     * after stale starts.
     */
    @Override
    public boolean commandStopCamera() {
        clearTasksAndPost(new Callable<Void>() {
            @Override
            public Void call() {
                stopCamera();
                return null;
            }
        });
        return true;
    }

    /**
     * The same mCameraId is reopened here; updateCameraId is what moves to the next id. The
     * capturer states are then sent from the executor thread.
     */
    @Override
    public boolean commandSwitchCamera() {
        post(() -> {
            stopCamera();
            startCamera();
            paramsSender.sendVideoCaptorStates();
            return null;
        });

        return true;
    }

    /**
     * Only a task being executed counts as activity. Tasks still waiting in the queue do not make
     * this false.
     */
    @Override
    public boolean isIdle() {
        Log.d(TAG, "isIdle: is Executor NULL" + String.valueOf(mCameraExecutor == null));
        return mCameraExecutor.getActiveCount() == 0;
    }

    /**
     * Reads parameters of the camera at the current id through a temporary open, not from the
     * running camera.
     */
    @Override
    public void initAvailableCameraParams() {
        Parameters params = startStopCameraForParams();

        if (params != null) {
            convertAntibandingListToArray(params.getSupportedAntibanding());
        } else {
            availableAntibanding = null;
        }
    }

    /**
     * Stops synchronously on the caller's thread, bypassing the executor queue.
     */
    @Override
    public void onRunInBackground() {
        if (mCamera.get() == null) {
            return;
        }

        stopCamera();
    }


    /**
     * startCamera returns without effect if a start is already recorded.
     */
    @Override
    public void onBackForeground() {
        if (mIsSurfaceAcquired.get()) {
            startCamera();
        }
    }

    /**
     * The orientation update waits behind queued tasks, so it applies to the camera they leave
     * running.
     */
    @Override
    public boolean commandUpdateDisplayOrientation() {
        post(new Callable<Void>() {
            @Override
            public Void call() {
                setCameraUpdateDisplayOrientation();
                return null;
            }
        });
        return true;
    }

    /**
     * Only the id changes. The running camera keeps going until the next start.
     */
    @Override
    public boolean commandChangeDefaultCamera() {
        int cameraId = getDefaultCameraId();
        mCameraId.set(cameraId);
        return true;
    }

    /**
     * The mode is stored before the idle check, so a later start uses it even if no restart is
     * queued here. A restart is queued only on a real change: a first call with false (old null)
     * queues nothing, and a later true (old "off") queues one.
     */
    @Override
    public boolean commandSetFlashlightMode(boolean isOn) {
        String newMode = isOn ? Parameters.FLASH_MODE_TORCH : Parameters.FLASH_MODE_OFF;

        String oldMode = mCameraFlashlightMode.getAndSet(newMode);
        if (ConferenceManager.getInstance().isIdle()) {
            return true;
        }

        if ((isOn && oldMode == null) || (oldMode != null && !oldMode.equals(newMode))) {
            post(new Callable<Void>() {
                @Override
                public Void call() {
                    stopCamera();
                    startCamera();
                    //restart preview
                    return null;
                }
            });
        }
        return true;
    }

    /**
     * The camera is not stopped here. The capture mode goes back to native selection, and the
     * frame handler drops its callbacks.
     */
    @Override
    public void clearCameraSettings() {
        newCaptureMode = -1;
        mIsSurfaceAcquired.set(false);
        cameraDataHandler.unregisterCallbacks();
    }

    /**
     * Cycles through ids: with two cameras 0 becomes 1 and 1 becomes 0; with none the id becomes
     * -1.
     */
    @Override
    public void updateCameraId() {
        int camId = getNextCameraId(mCameraId.get());
        mCameraId.set(camId);
    }

    /**
     * The mode is stored between stop and start so that the new start selects this index instead
     * of asking the native side.
     */
    @Override
    public void changeVideoCaptureMode(int videoCaptureMode) {
        // This runs on the camera executor, after any task already queued.
        post(() -> {
            stopCamera();
            newCaptureMode = videoCaptureMode;

            // On TV configurations, listeners are told about the mode change before the camera
            // restarts.
            if (ConfigurationHelper.isAndroidTvMode(App.getAppContext())) {
                EventBus.getDefault().post(new EventCaptureModeChanged());
            }

            startCamera();
            return null;
        });
    }

    @Override
    public int getCameraId() {
        return mCameraId.get();

    }


    @Override
    public int getNumberOfCameras() {
        return mCameraCommand.getCamerasCount();
    }

    /**
     * Only marks the surface as acquired; the view itself is not stored or used.
     */
    @Override
    public void prepareTextureView(TextureView view) {
        mIsSurfaceAcquired.set(true);
    }

    /**
     * method for getting information about cameras for conference statistic report
     *
     * @return comma separated cameras info, or null if there are no cameras
     */
    @Override
    public String getStringCamerasInfo() {
        // Each camera is opened briefly by getInfo, so this should not run while a camera is held.
        // Output looks like "cam1: 1920x1080 back, hw level: legacy, cam2: ...".
        int camsCnt = getNumberOfCameras();
        StringBuilder buffer = new StringBuilder();

        if (camsCnt > 0) {
            for (int i = 0; i < camsCnt; ++i) {
                String camInfo = getInfo(i);
                if (camInfo != null) {
                    buffer.append(camInfo);
                    if (i < camsCnt - 1) {
                        buffer.append(", ");
                    }
                }
            }
            return buffer.toString();
        } else {
            return null;
        }
    }

    private PreferencesManager getPreferencesManager() {
        if (mPreferencesManager == null) {
            mPreferencesManager = new PreferencesManager(App.getAppContext());
        }

        return mPreferencesManager;
    }

    /**
     * Reads the stored angle for the facing recorded in mIsFrontCameraRunning and forwards it to
     * the frame handler. The value 555 is passed when none is stored.
     */
    private boolean isBuiltInCameraTurnAngleHasBeenSpecifiedByUser() {
        boolean isBuiltInCameraTurnAngleHasBeenSpecifiedByUser = false;

        if (mIsFrontCameraRunning.get()) {
            int builtInCamera1TurnAngle = getPreferencesManager().getSpecifiedBuiltInCamera1TurnAngle();

            // 555 means the angle is not specified
            if (builtInCamera1TurnAngle != 555) {
                cameraDataHandler.onAngleHasBeenChangedByUser(builtInCamera1TurnAngle);
                isBuiltInCameraTurnAngleHasBeenSpecifiedByUser = true;
            }

        } else {
            int builtInCamera2TurnAngle = getPreferencesManager().getSpecifiedBuiltInCamera2TurnAngle();

            if (builtInCamera2TurnAngle != 555) {
                cameraDataHandler.onAngleHasBeenChangedByUser(builtInCamera2TurnAngle);
                isBuiltInCameraTurnAngleHasBeenSpecifiedByUser = true;
            }
        }
        // No stored angle for the running camera brings back the automatic one.
        if (!isBuiltInCameraTurnAngleHasBeenSpecifiedByUser) {
            cameraDataHandler.onAngleHasBeenChangedByUser(555);
        }

        return isBuiltInCameraTurnAngleHasBeenSpecifiedByUser;
    }

    /**
     * Ids other than 0 are all labelled "cam2". Any failure while opening or reading yields null,
     * and the caller skips that camera.
     */
    private String getInfo(int id) {
        StringBuilder camInfoBuffer = new StringBuilder();
        camInfoBuffer.append("cam");
        camInfoBuffer.append((id == 0) ? "1" : "2");
        camInfoBuffer.append(": ");

        try {
            Parameters params = startStopCameraForParams(id);
            if (params == null) return null;

            List<VideoSize> videoSizes = CameraParametersHelper.getVideoSizeList(params);
            if (videoSizes == null) return null;

            int maxWidth = 0, maxHeight = 0;
            // A size replaces the current one when either dimension is larger, so it is not the
            // largest area. With 1920x1080 followed by 1440x1440, the result is 1440x1440.
            for (VideoSize size : videoSizes) {
                if ((maxWidth == 0 && maxHeight == 0) ||
                        ((size.width > maxWidth) || (size.height > maxHeight))) {
                    maxWidth = size.width;
                    maxHeight = size.height;
                }
            }

            camInfoBuffer.append(String.valueOf(maxWidth)).
                    append("x").append(String.valueOf(maxHeight));

            Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
            Camera.getCameraInfo(id, cameraInfo);
            boolean isFront = (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT);

            camInfoBuffer.append(" ").append(isFront ? "frontal" : "back").append(", ")
                    .append("hw level: legacy");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return camInfoBuffer.toString();
    }

    /**
     * Wraps around modulo the camera count and returns -1 when there are no cameras.
     */
    private int getNextCameraId(int currentId) {
        int camCount = mCameraCommand.getCamerasCount();
        return (camCount > 0) ? ((currentId + 1) % camCount) : -1;
    }

    /**
     * Looks for a front camera unless the cardboard preference is "1", then for a back one. If no
     * facing matches, the loop ends on the last id. With facings back then front and front wanted,
     * i=0 misses and i=1 matches, so 1 is returned. With no cameras it returns -1.
     */
    public int getDefaultCameraId() {
        int lookingFacing = !App.getManagers().getData().getPreferenceHolder()
                .isUseCardBoard().equals("1") ? CameraInfo.CAMERA_FACING_FRONT
                : CameraInfo.CAMERA_FACING_BACK;
        boolean idFound = false;
        int defaultId = -1;
        int camCount = mCameraCommand.getCamerasCount();
        for (int i = 0; i < camCount && !idFound; i++) {
            int facing = mCameraCommand.getCameraFacing(i);
            idFound = (facing == lookingFacing);
            defaultId = i;
        }
        return defaultId;
    }

    /**
     * Opens mCameraId, configures it and starts the preview through runPreview. It must be called
     * with the previous camera stopped, or the isAlreadyStarted guard returns false.
     */
    private boolean startCamera() {
        if (isAlreadyStarted.get()) {
            return false;
        }
        boolean success = false;
        final int cameraId = mCameraId.get();
        try {
            // A leftover camera is released without stopPreview before the slot is reused.
            if (mCamera.get() != null) {
                mCamera.get().release();
                mCamera.set(null);
            }
            mCamera.set(mCameraCommand.open(cameraId));
            if (mCamera.get() != null) {
                success = runPreview(mCamera.get().getParameters());
            }
            isAlreadyStarted.set(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The first successful start triggers an asynchronous send of capturer states. Later
        // starts skip it.
        if (success && !m_captureParametersSent.get()) {
            paramsSender.sendVideoCapturerStatesAsync();
            m_captureParametersSent.set(true);
        }
        // This runs whether or not the start succeeded, and reapplies the user-set angle for the
        // facing recorded by getCameraInfo, or clears it when that facing has none.
        isBuiltInCameraTurnAngleHasBeenSpecifiedByUser();

        return success;
    }

    /**
     * Runs only while a preview is running. getCameraInfo also refreshes the front-facing flag.
     */
    private boolean setCameraUpdateDisplayOrientation() {
        if (mCameraPreviewRun.get()) {
            CameraInfo info = getCameraInfo();
            setDisplayOrientation(info);
        }

        return true;
    }

    /**
     * Needed to execute within Enumerate Calls. Opens the current camera, reads its parameters and releases it synchronously.
     *
     * @return camera parameters
     */
    public Parameters startStopCameraForParams() {
        return startStopCameraForParams(getCameraId());
    }

    /**
     * Returns null when the id is out of range, the open throws, or reading parameters throws. The
     * temporary camera is released in every case once opened.
     */
    private Parameters startStopCameraForParams(int cameraId) {
        final Camera camera;
        try {
            // A local reference is used, so the shared camera slot is left untouched.
            camera = mCameraCommand.open(cameraId);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        if (camera == null) {
            return null;
        }

        try {
            return camera.getParameters();
        } catch (Exception e) {
            return null;
        } finally {
            camera.release();
        }
    }

    /**
     * Order matters: getCameraInfo runs first so the front flag passed to size selection matches
     * mCameraId, and all parameters are written before the buffers, callbacks and preview start.
     * Exceptions are swallowed and give false.
     */
    private boolean runPreview(Parameters params) {
        try {
            TraceHelper.print(200, "camera parameters: "
                    + mCameraCommand.dumpParameters(params));
            boolean result = true;
            CameraInfo cameraInfo = getCameraInfo();
            CameraPreviewParameters cameraPreviewParameters = selectCameraPreviewParameters(params, mIsFrontCameraRunning.get());

            if (cameraPreviewParameters.isValid()) {//it can be invalid when preferred resolution not found
                String str = mCameraCommand.dumpParameters(params);
                Log.i(TAG, "camera parameters valid: " + str);

                // pick the range with the highest max fps, preferring the narrowest one
                List<int[]> supportedFrameRates = params.getSupportedPreviewFpsRange();
                // Example: ranges [15000,30000], [30000,30000], [7000,24000]. The first sets max
                // 30000 with diff 15000, the second has the same max and diff 0 so it wins, and
                // the third has a lower max, so [30000,30000] is used.
                int bestMax = 0, bestMin = 0, bestDiff = -1, bestIndex = -1;
                for (int i = 0; i < supportedFrameRates.size(); i++) {
                    int min = supportedFrameRates.get(i)[0];
                    int max = supportedFrameRates.get(i)[1];

                    if (max > bestMax) {
                        bestDiff = max - min;
                        bestMin = min;
                        bestMax = max;
                        bestIndex = i;
                    } else if (max == bestMax) {
                        int diff = max - min;
                        if (diff < bestDiff) {
                            bestMin = min;
                            bestMax = max;
                            bestIndex = i;
                            bestDiff = diff;
                        }
                    }
                }

                // The range is applied only if one was found and both its ends are positive. A
                // best range with min 0 leaves the camera default.
                if (-1 != bestIndex && bestMax > 0 && bestMin > 0) {
                    if (PRINT_LOG)
                        Log.i(TAG, "camera fps range: " + supportedFrameRates.get(bestIndex)[0] + ".." + supportedFrameRates.get(bestIndex)[1]);
                    params.setPreviewFpsRange(supportedFrameRates.get(bestIndex)[0], supportedFrameRates.get(bestIndex)[1]);
                }

                List<String> supportedFlashModes = params.getSupportedFlashModes();

                List<String> supportedAntibanding = params.getSupportedAntibanding();
                boolean isUseAntibandingFromSetting = isUseAntibandingFromSetting();

                // The stored antibanding value is applied only when the setting isn't "0" and the
                // camera lists that exact string.
                if (supportedAntibanding != null && isUseAntibandingFromSetting) {
                    if (supportedAntibanding.contains(getPreferenceHolder().getAntibandingParam())) {
                        params.setAntibanding(getPreferenceHolder().getAntibandingParam());
                    }
                }

                boolean isSupportFlashMode = supportedFlashModes != null
                        && supportedFlashModes.contains(Parameters.FLASH_MODE_TORCH);
                mIsSupportVideoFlashMode.set(isSupportFlashMode);

                // Size and format come from the selected preview parameters, so they match what
                // the native side was told.
                params.setPreviewSize(cameraPreviewParameters.cameraImageSize.width, cameraPreviewParameters.cameraImageSize.height);
                params.setPreviewFormat(cameraPreviewParameters.cameraImageFormat);

                String flashMode = mCameraFlashlightMode.get();
                if (flashMode != null
                        && supportedFlashModes != null
                        && supportedFlashModes.contains(flashMode)) {
                    params.setFlashMode(flashMode );
                }

                if (App.getConfig().isDebug) {
                    String paramsDump = mCameraCommand.dumpParameters(params);
                    Log.i(TAG, "set camera parameters: " + paramsDump);
                }
                mCamera.get().setParameters(params);
                // The frame callback is cleared while the handler starts and takes its buffers for
                // this camera, then set again below.
                mCamera.get().setPreviewCallbackWithBuffer(null);

                //init cam data handler
                cameraDataHandler.execute();
                cameraDataHandler.initCameraBuffer(mCamera.get());

                setDisplayOrientation(cameraInfo);

                final Camera1APIPreviewHolder<?> holder = surfaceHolder.get();

                mCamera.get().setPreviewCallbackWithBuffer(cameraDataHandler);
                mCamera.get().setErrorCallback(cameraDataHandler);

                if (holder != null) {
                    // When the holder cannot show this size, only its aspect ratio is updated and
                    // the preview is not started here.
                    if (!holder.isUsable(mCameraPreviewParameters.get().cameraImageSize)) {
                        holder.updateAspectRatio();
                    } else {
                        result = mCameraCommand.setPreviewTextureAndStart(mCamera.get(), holder);
                        // Success also needs the applied rotation to equal the rotation for the
                        // current display. A rotation in between gives false, which sets the wait
                        // flag.
                        result = result && (mDisplayOrientation.get() == getPreviewRotation(cameraInfo));
                    }
                }

                mWaitForCameraStart.set(!result);
                mCameraPreviewRun.set(result);

                Log.i(TAG, "startPreview. Successfully = " + result);
            } else {
                // Invalid parameters, such as the native side returning no index, are logged and
                // handed to saveError.
                String error = "invalid parameters = " + cameraPreviewParameters;

                Log.e(TAG, "startCamera " + error);
                CameraError cameraError = new CameraError("startCamera");
                cameraError.setErrorText(error);
                saveError(cameraError);
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Frame buffers get the size that the current preview parameters call for, so a size change
     * needs new buffers.
     */
    void allocateBuff(Frame frame) {
        frame.cameraData = mCameraPreviewParameters.get().allocateCameraFrameBuffer();
    }

    /**
     * The rotation is stored after it is applied, and runPreview later compares it against a fresh
     * value.
     */
    private void setDisplayOrientation(CameraInfo cameraInfo) {
        int rotation = getPreviewRotation(cameraInfo);
        mCameraCommand.setDisplayOrientation(mCamera.get(), rotation);
        mDisplayOrientation.set(rotation);
    }

    /**
     * Combines the display rotation with the sensor orientation. Front, sensor 270, display 0:
     * (270+0)%360 = 270, mirrored to 90. Back, sensor 90, display 90: (90-90+360)%360 = 0. An
     * unknown display rotation counts as 0.
     */
    private int getPreviewRotation(CameraInfo cameraInfo) {
        int displayRotation = ((WindowManager) App.getAppContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        int rotationAngle = 0;
        switch (displayRotation) {
            case Surface.ROTATION_0:
                rotationAngle = 0;
                break;
            case Surface.ROTATION_90:
                rotationAngle = 90;
                break;
            case Surface.ROTATION_180:
                rotationAngle = 180;
                break;
            case Surface.ROTATION_270:
                rotationAngle = 270;
                break;
            default:
                break;
        }

        int previewRotation;
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            previewRotation = (cameraInfo.orientation + rotationAngle) % 360;
            previewRotation = (360 - previewRotation) % 360;  // compensate the mirror
        } else {  // back-facing
            previewRotation = (cameraInfo.orientation - rotationAngle + 360) % 360;
        }

        if (App.getConfig().isDebug) {
            Log.i(TAG, "getDisplayOrientation " + previewRotation + " camera "
                    + (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? "FRONT" : "BACK")
                    + " camera orientation " + cameraInfo.orientation + " display rotation " + rotationAngle);
        }

        return previewRotation;
    }

    /**
     * Besides returning the info for mCameraId, this call updates mIsFrontCameraRunning as a side
     * effect.
     */
    private CameraInfo getCameraInfo() {
        final CameraInfo info = new CameraInfo();
        Camera.getCameraInfo(mCameraId.get(), info);
        mIsFrontCameraRunning.set(info.facing == CameraInfo.CAMERA_FACING_FRONT);

        return info;
    }

    /**
     * Filters sizes to at least 640x480, then either uses newCaptureMode as an index into that
     * filtered list or pushes the list to the native side and asks it for an index. The stored
     * preview parameters change only on success.
     */
    private CameraPreviewParameters selectCameraPreviewParameters(Parameters parameters, boolean isFrontCamera) {
        CameraPreviewParameters params = CameraPreviewParameters.INVALID;

        if (parameters == null) {
            return params;
        }

        List<VideoSize> videoSizes = CameraParametersHelper.getVideoSizeList(parameters);
        List<VideoSize> supportedVideoSizes = new ArrayList<VideoSize>();

        // keep only resolutions of at least 640x480
        for (VideoSize videoSize : videoSizes) {
            if (videoSize.width >= MIN_PREVIEW_WIDTH && videoSize.height >= MIN_PREVIEW_HEIGTH) {
                supportedVideoSizes.add(videoSize);
            }
        }

        int enumeratorIndex = newCaptureMode;
        if (enumeratorIndex < 0) {
            // let the native side choose one of the supported resolutions
            JniMethods.getInstance().BeginCameraEnumerate(false);
            for (int i = 0; i < supportedVideoSizes.size(); i++) {
                // Every size is pushed as NV21 with the same maximum fps. The native index refers
                // to this push order.
                JniMethods.getInstance().PushCameraResolution(ImageFormat.NV21, supportedVideoSizes.get(i).width, supportedVideoSizes.get(i).height, getMaxFps(parameters));
            }
            JniMethods.getInstance().EndCameraEnumerate();
            enumeratorIndex = JniMethods.getInstance().GetCameraPreviewSizeIndex();
        }

        if (enumeratorIndex < 0) {
            Log.i(TAG, "invalid parameters, enumerator < 0");
            return params;
        }

        VideoSize resolution = supportedVideoSizes.get(enumeratorIndex);
        params = new CameraPreviewParameters(resolution, ImageFormat.NV21, isFrontCamera);
        mCameraPreviewParameters.set(params);

        return params;
    }

    /**
     * Largest upper fps bound among the supported ranges, or 0 when the list is empty.
     */
    private int getMaxFps(Parameters params) {
        List<int[]> supportedFrameRates = params.getSupportedPreviewFpsRange();
        int maxFrameRate = 0;

        for (int i = 0; i < supportedFrameRates.size(); i++) {
            int max = supportedFrameRates.get(i)[1];
            if (max > maxFrameRate || max == maxFrameRate) {
                maxFrameRate = max;
            }
        }
        return maxFrameRate;
    }

    /**
     * Because of the short-circuit, a stop that reports an error skips the start.
     */
    private boolean prepareCamera() {
        return stopCamera() && startCamera();
    }

    public void setCameraCollorEffect(String mode) {
        mCameraColorEffect.set(mode);
    }

    public void setCameraPreviewSize(VideoSize size) {
        mCameraPreviewSize.set(size);
    }

    /**
     * compareAndSet lets only one caller release a given camera. The running flag, frame queue and
     * start guard are reset even when no camera was open, and false is returned only when a
     * release step threw.
     */
    private boolean stopCamera() {
        final Camera camera = mCamera.get();
        CameraError cameraError = null;
        if (camera != null) {
            if (mCamera.compareAndSet(camera, null)) {
                try {
                    camera.setErrorCallback(null);
                    camera.stopPreview();
                    Log.i("CameraManager17__", " stopCamera() -- mCamera.stopPreview()");
                    camera.setPreviewCallbackWithBuffer(null);
                    camera.release();

                    Log.i("CameraManager17__", "stopCamera() -- mCamera.release()");

                } catch (Exception e) {
                    e.printStackTrace();

                    cameraError = new CameraError("stopCapture");
                    cameraError.setExceptionStackTrace(CameraError.getExceptionStackTrace(e));
                }
            }
        }
        // clean frame buff queue
        mCameraPreviewRun.set(false);
        cameraDataHandler.clearQueue();

        saveError(cameraError);
        isAlreadyStarted.set(false);
        return cameraError == null;
    }

    /**
     * saving camera errors for getting it when camera checking finished
     *
     * @param error
     */
    private void saveError(CameraError error) {
        // Errors are collected only while checkErrors is set. A null error is ignored. Each
        // collected error ends a check: the list goes to the callback and a new one starts.
        if (checkErrors != null && checkErrors.get()) {
            if (cameraErrorsList != null && cameraErrorsList.get() != null && error != null) {
                cameraErrorsList.get().add(error);
                OnCameraErrorsCheckFinished callback = cameraErrorsCheckFinishedCallback.get();
                if (callback != null) callback.onCameraErrorsCheckFinished(cameraErrorsList.getAndSet(new ArrayList<>()));
            }
        }

    }

    /**
     * A callback starts the errors check; null ends it.
     */
    public void setCameraErrorsCheckCallback(OnCameraErrorsCheckFinished callback) {
        cameraErrorsCheckFinishedCallback.set(callback);
        checkErrors.set(callback != null);
    }

    /**
     * Tasks run one at a time on the single camera thread. The returned Future is not awaited by
     * callers here.
     */
    private Future<?> post(Callable<?> callable) {
        return mCameraExecutor.submit(callable);
    }

    /**
     * Only waiting tasks are dropped. A task already running finishes before the new one.
     */
    private Future<?> clearTasksAndPost(Callable<?> callable) {
        clearTasks();
        return post(callable);
    }

    private void clearTasks() {
        mCameraExecutor.getQueue().clear();
    }

    CameraPreviewCallback getCameraDataHandler() {
        return cameraDataHandler;
    }


    /**
     * Thin wrappers over Camera calls that mostly skip work when the camera is null, plus camera
     * counting and a parameter dump for logs.
     */
    private static class CameraCommand17 {

        public void takePicture3p(Object o, Object o2) {
        }

        public void takePicture4p(Object o, Object o2) {
        }

        public void addCallbackBuffer(Camera camera, byte[] buff) {
            camera.addCallbackBuffer(buff);
        }

        public void autoFocus(Camera camera, AutoFocusCallback cb) {
            if (camera != null) {
                camera.autoFocus(cb);
            }
        }

        public void cancelAutoFocus(Camera camera) {
            if (camera != null) {
                camera.cancelAutoFocus();
            }
        }

        public Parameters getParameters(Camera camera) {
            if (camera != null) {
                return camera.getParameters();
            } else {
                return null;
            }
        }

        public void lock(Camera camera) {
            if (camera != null) {
                camera.lock();
            }
        }

        public void unlock(Camera camera) {
            if (camera != null) {
                camera.unlock();
            }
        }

        public Camera open() {
            return Camera.open();
        }

        /**
         * Ids outside 0..count-1, including -1, give null instead of an exception.
         */
        public Camera open(int id) {
            final int cameraCount = getCamerasCount();
            if (id >= 0 && id < cameraCount) {
                return Camera.open(id);
            }
            return null;
        }

        public boolean reconnect(Camera camera) {
            if (camera != null) {
                try {
                    camera.reconnect();
                } catch (IOException e) {
                    e.printStackTrace();
                    return false;
                }
            }
            return true;
        }

        public void release(Camera camera) {
            if (camera != null) {
                camera.release();
            }
        }

        public void setDisplayOrientation(Camera camera, int angle) {
            if (camera != null) {
                camera.setDisplayOrientation(angle);
            }
        }

        public void setErrorCallback(Camera camera, ErrorCallback cb) {
            if (camera != null) {
                camera.setErrorCallback(cb);
            }
        }

        public void setOneShotPreviewCallback(Camera camera, PreviewCallback cb) {
            if (camera != null) {
                camera.setOneShotPreviewCallback(cb);
            }
        }

        public void setParameters(Camera camera, Parameters params) {
            camera.setParameters(params);
        }

        public void setPreviewCallback(Camera camera, PreviewCallback cb) {
            if (camera != null) {
                camera.setPreviewCallback(cb);
            }
        }

        public void setPreviewCallbackWithBuffer(Camera camera, PreviewCallback cb) {
            if (camera != null) {
                camera.setPreviewCallbackWithBuffer(cb);
            }
        }

        public boolean setPreviewDisplay(Camera camera, SurfaceHolder surfaceHolder) {
            if (camera != null) {
                try {
                    camera.setPreviewDisplay(surfaceHolder);
                } catch (IOException e) {
                    e.printStackTrace();
                    return false;
                }
            }
            return true;
        }

        public void setZoomChangeListener(Camera camera, OnZoomChangeListener zoomListener) {
            if (camera != null) {
                camera.setZoomChangeListener(zoomListener);
            }

        }

        public void startPreview(Camera camera) {
            if (camera != null) {
                camera.startPreview();
            }
        }

        public void startSmoothZoom(Camera camera, int steps) {
            if (camera != null) {
                camera.startSmoothZoom(steps);
            }
        }

        public void stopPreview(Camera camera) {
            if (camera != null) {
                camera.stopPreview();
            }
        }

        public void stopSmoothZoom(Camera camera) {
            if (camera != null) {
                camera.stopSmoothZoom();
            }
        }

        public CameraInfo getCameraInfo(int id) {
            CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(id, info);
            return info;
        }

        /**
         * Every call that finds zero cameras posts EventCameraCountChanged, and the count is read
         * often, so the event can repeat.
         */
        public int getCamerasCount() {
            int camCount = Camera.getNumberOfCameras();
            if (camCount == 0) {
                EventBus.getDefault().post(new EventCameraCountChanged());
            }
            return camCount;
        }

        public int getCameraFacing(int id) {
            return getCameraInfo(id).facing;
        }

        /**
         * Only a SurfaceTexture target is accepted. The shutter sound is disabled before the
         * preview starts, and false is returned for any other target or on IOException.
         */
        public boolean setPreviewTextureAndStart(Camera camera, Camera1APIPreviewHolder<?> holder) {
            if (camera != null && holder != null) {
                Object texture = holder.getPreviewTexture();
                if (texture != null && texture instanceof SurfaceTexture) {
                    try {
                        camera.setPreviewTexture((SurfaceTexture) texture);
                        camera.enableShutterSound(false);
                        camera.startPreview();
                        return true;
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            return false;
        }

        public void setFaceDetectionListener(Camera camera, FaceDetectionListener listener) {
            if (camera != null) {
                camera.setFaceDetectionListener(listener);
            }

        }

        public void startFaceDetection(Camera camera) {
            if (camera != null) {
                camera.startFaceDetection();
            }

        }

        public void stopFaceDetection(Camera camera) {
            if (camera != null) {
                camera.stopFaceDetection();
            }
        }

        /**
         * Builds a multi-line log text with the supported sizes, formats and fps ranges, then the
         * current size and several exposure, scene and flash values.
         */
        public String dumpParameters(Camera.Parameters parameters) {
            StringBuilder builder = new StringBuilder();

            if (null != parameters) {
                // preview sizes
                List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
                // preview formats
                List<Integer> formats = parameters.getSupportedPreviewFormats();
                // frame rate ranges
                List<int[]> rates = parameters.getSupportedPreviewFpsRange();

                {// parameters
                    builder.append("preview sizes : ");
                    for (Camera.Size size : sizes) {
                        builder.append(size.width);
                        builder.append('x');
                        builder.append(size.height);
                        builder.append(' ');
                    }
                    builder.append('\n');

                    builder.append("preview formats : ");
                    for (Integer format : formats) // ImageFormat
                    {
                        builder.append(format);
                        builder.append(' ');
                    }
                    builder.append('\n');

                    builder.append("fps range : ");
                    for (int[] range : rates) {
                        builder.append(" [");
                        for (int fps : range) {
                            builder.append(fps);
                            builder.append(' ');
                        }
                        builder.append(']');
                    }
                    builder.append('\n');

                    Camera.Size clientPreviewSize = parameters.getPreviewSize();
                    builder.append("preview size : ");
                    if (null == clientPreviewSize) {
                        builder.append(clientPreviewSize);
                    } else {
                        builder.append(clientPreviewSize.width);
                        builder.append('x');
                        builder.append(clientPreviewSize.height);
                    }
                    builder.append(" rotation : ").append(parameters.get("rotation"));
                    builder.append(" horizontal view angle : ").append(parameters.getHorizontalViewAngle());
                    builder.append(" vertical view angle : ").append(parameters.getVerticalViewAngle());
                    builder.append(" scene mode : ").append(parameters.getSceneMode());
                    builder.append(" supported scene modes : ").append(parameters.getSupportedSceneModes());
                    builder.append(" exposure compensation : ").append(parameters.getExposureCompensation());
                    builder.append(" exposure compensation step : ").append(parameters.getExposureCompensationStep());
                    builder.append(" max exposure compensation : ").append(parameters.getMaxExposureCompensation());
                    builder.append(" min exposure compensation : ").append(parameters.getMinExposureCompensation());
                    builder.append(" supported flash modes : ").append(parameters.getSupportedFlashModes());
                }
            } else {
                builder.append("no valid parameters");
            }
            return builder.toString();
        }
    }

    /**
     * A null list, meaning the camera reports no antibanding support, leaves the array null.
     */
    private void convertAntibandingListToArray(List<String> list) {
        availableAntibanding = list != null ? toAntibandingIndexes(list, antibandingStringValues) : null;
    }

    /**
     * Maps each supported value to its position in the resource array. With array {"a","b","c"}
     * and list ["c","x"] the result is [2,0]; an unknown value keeps 0, the same as the first
     * entry.
     */
    static int[] toAntibandingIndexes(List<String> list, String[] antibandingStringValues) {
        int[] availableAntibanding = new int[list.size()];
        List<String> antibandingSttringValues = Arrays.asList(antibandingStringValues);

        for (int i = 0; i < list.size(); i++) {
            int k = antibandingSttringValues.indexOf(list.get(i));
            if (k != -1) {
                availableAntibanding[i] = k;
            }
        }
        return availableAntibanding;
    }

    private IPreferenceHolder getPreferenceHolder() {
        return App.getManagers().getData()
                .getPreferenceHolder();
    }

    /**
     * The stored value "0" means the camera's own antibanding is kept.
     */
    private boolean isUseAntibandingFromSetting() {
        return !"0".equals(getPreferenceHolder().getAntibandingParam());
    }
}
