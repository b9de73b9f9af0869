/*
 * A process-wide singleton drives Camera2 capture: public commands only store flags and post work
 * through post, which counts tasks for isIdle. On the camera thread, startCapture always stops the
 * previous capture, picks a size, builds the ImageReader, starts CameraFrameHandler and asks to
 * open the camera. DeviceCallback.onOpened then builds the session, and
 * SessionCallback.onConfigured starts the repeating request and posts EventCameraTaskFinished. A
 * generation counter, bumped by every stop, makes the callbacks of an earlier open close what they
 * receive instead of installing it. Failures reach the registered errors callback through
 * saveError.
 */
package com.vc.hwlib.video;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.util.Log;
import android.util.Range;
import android.util.Size;
import android.view.Surface;
import android.view.TextureView;

import com.vc.app.App;
import com.vc.data.CameraError;
import com.vc.data.preference.PreferencesManager;
import com.vc.hwlib.display.DeviceScreenInfo;
import com.vc.intent.EventCameraTaskFinished;
import com.vc.intent.EventCaptureModeChanged;
import com.vc.interfaces.ICameraManager;
import com.vc.interfaces.IPreferenceHolder;
import com.vc.interfaces.observer.OnCameraErrorsCheckFinished;
import com.vc.jnilib.JniMethods;
import com.vc.jnilib.SendStatesToJniHelper;
import com.vc.utils.ConfigurationHelper;
import com.vc.videochat.R;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Camera API 2 capture, used where VideoManager.getCameraApiVersion says 2 (API 22+ devices that
 * take external USB cameras). Every camera operation runs on one camera thread. Frames come from
 * an ImageReader in YUV_420_888 and go to the native side through CameraFrameHandler; the
 * self-view, when the call screen has handed over its TextureView, gets the same stream.
 * Camera ids are indexes into the system's camera id list.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class CameraAPI2Manager implements ICameraManager {

    private static final String TAG = CameraAPI2Manager.class.getSimpleName();
    private static final boolean PRINT_LOG = false;

    private static final int MIN_PREVIEW_WIDTH = 640;
    private static final int MIN_PREVIEW_HEIGHT = 480;
    /**
     * Cells of the CameraFrameHandler pool. The reader holds two images more, so it can still
     * deliver while every cell holds an image.
     */
    private static final int CAMERA2_IMAGE_COUNT = 3;
    /**
     * With three pool cells the reader is created with maxImages 3 + 2 = 5.
     */
    private static final int READER_EXTRA_IMAGES = 2;

    /**
     * Guards the lazy creation of the thread and its handler, because commands arrive from any
     * thread.
     */
    private final Object mThreadLock = new Object();
    private HandlerThread mCameraThread;
    private Handler mCameraHandler;

    // Touched on the camera thread only.
    private CameraDevice mCameraDevice;
    private CameraCaptureSession mCaptureSession;
    private CaptureRequest.Builder mRequestBuilder;
    private ImageReader mImageReader;
    private Surface mPreviewSurface;
    /**
     * True between CameraFrameHandler.execute in startCapture and the clearQueue in stopCapture,
     * so the queue is cleared once per start.
     */
    private boolean mFramesHandlerRunning;
    /**
     * Bumped by every stopCapture, and so by every startCapture; callbacks compare the value they
     * were built with against it.
     */
    private int mGeneration = 0;
    private CameraCharacteristics mCharacteristics;

    /**
     * Replaced as a whole array by readCameraIds and never changed in place; readers such as
     * getCharacteristics take a local copy so the bounds check and the lookup see the same list.
     */
    private volatile String[] mCameraIds = new String[0];
    /**
     * Index into mCameraIds, or -1 when there is no camera; it can fall out of range when the list
     * shrinks, which isCameraAvailable(true) and startCapture check.
     */
    private final AtomicInteger mCameraIndex = new AtomicInteger(-1);
    /**
     * -1 lets the native side pick the resolution; any other value indexes the sizes of at least
     * 640x480.
     */
    private volatile int newCaptureMode = -1;

    private final AtomicReference<VideoSize> mVideoSize = new AtomicReference<>(VideoSize.INVALID_SIZE);
    private final AtomicReference<CameraPreviewParameters> mCameraPreviewParameters = new AtomicReference<>(CameraPreviewParameters.INVALID);
    private final AtomicReference<Camera1APIPreviewHolder<?>> mSurfaceHolder = new AtomicReference<>();
    private final AtomicReference<WeakReference<TextureView>> mTextureView = new AtomicReference<>();

    /**
     * Set when no permission was granted, the device was disconnected, the session failed, or a
     * session started without a self-view; onConfigured sets it to the inverse of a full start.
     */
    private final AtomicBoolean mWaitForCameraStart = new AtomicBoolean(false);
    /**
     * Set by commandPrepareCamera(holder) and prepareTextureView, cleared only by
     * clearCameraSettings; onBackForeground starts capture only while it is set.
     */
    private final AtomicBoolean mIsSurfaceAcquired = new AtomicBoolean(false);
    private final AtomicBoolean mIsFrontCameraRunning = new AtomicBoolean(false);
    private final AtomicBoolean mIsExternalCameraRunning = new AtomicBoolean(false);
    private final AtomicBoolean mIsSupportVideoFlashMode = new AtomicBoolean(false);
    private final AtomicBoolean mFlashlightOn = new AtomicBoolean(false);
    /**
     * Nothing here clears it, so the asynchronous send of capturer states happens after the first
     * successful session only.
     */
    private final AtomicBoolean mCaptureParametersSent = new AtomicBoolean(false);
    /**
     * Posted tasks not yet finished, and an open or session set-up still under way; isIdle reads
     * both.
     */
    private final AtomicInteger mPendingTasks = new AtomicInteger(0);
    /**
     * True from the openCamera request until onConfigured, stopCapture or onCameraTaskFinished
     * clears it.
     */
    private volatile boolean mOpening = false;

    /**
     * Rotation of the display in degrees, read at each start and on commandUpdateDisplayOrientation.
     */
    private final AtomicInteger mDisplayRotation = new AtomicInteger(0);
    /**
     * Degrees from SENSOR_ORIENTATION of the running camera; 0 when the camera does not report it.
     */
    private volatile int mSensorOrientation = 0;
    /**
     * CAMERA_TURN_ANGLE_NOT_SPECIFIED means getFrameDegree computes the angle itself.
     */
    private volatile int mCustomTurnAngle = PreferencesManager.CAMERA_TURN_ANGLE_NOT_SPECIFIED;

    private final AtomicReference<OnCameraErrorsCheckFinished> cameraErrorsCheckFinishedCallback = new AtomicReference<>();
    /**
     * Written by initAvailableCameraParams on the caller's thread; null when there is no camera or
     * it lists no antibanding modes.
     */
    private int[] availableAntibanding = null;
    /**
     * The order of this resource array defines the codes returned by getCameraAntibandingParams.
     */
    private final String[] antibandingStringValues = App.getAppContext().getResources().getStringArray(R.array.anti_banding_params);

    private final SendStatesToJniHelper paramsSender = new SendStatesToJniHelper();
    /**
     * Created on first use by getPreferencesManager.
     */
    private PreferencesManager mPreferencesManager;

    private static class CameraAPI2ManagerHolder {
        public static final CameraAPI2Manager INSTANCE = new CameraAPI2Manager();
    }

    private CameraAPI2Manager() {
        // The ids are read before the default index is chosen, because getDefaultCameraIndex walks
        // mCameraIds; both run on the thread of the first getInstance call.
        readCameraIds();
        mCameraIndex.set(getDefaultCameraIndex());
    }

    public static CameraAPI2Manager getInstance() {
        return CameraAPI2ManagerHolder.INSTANCE;
    }

    /**
     * Starts the camera thread, and capture too if a surface has been handed over. Called once
     * the camera permission is granted.
     */
    public void startExecuting() {
        // Creates the camera thread if needed; onBackForeground then posts a start only when a
        // surface has been handed over.
        getCameraHandler();
        onBackForeground();
    }

    /**
     * The chosen capture size; INVALID_SIZE until one is chosen. Never null.
     */
    public VideoSize getVideoSize() {
        return mVideoSize.get();
    }

    /**
     * @param recheck read the system's camera list again (a USB camera came or went)
     * @return true when there is at least one camera
     */
    public boolean isCameraAvailable(boolean recheck) {
        // A recheck may shrink the list under the current index, so an index outside the new list
        // falls back to the default camera; an index still in range is kept even if it now names
        // another camera.
        if (recheck) {
            readCameraIds();
            int count = mCameraIds.length;
            int index = mCameraIndex.get();
            if (index < 0 || index >= count) {
                mCameraIndex.set(getDefaultCameraIndex());
            }
        }
        return mCameraIds.length > 0;
    }

    public void setCameraErrorsCheckCallback(OnCameraErrorsCheckFinished callback) {
        cameraErrorsCheckFinishedCallback.set(callback);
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

    @Override
    public boolean isFlashlightModeEnabled() {
        return mFlashlightOn.get();
    }

    @Override
    public boolean isSupportVideoFlash() {
        return mIsSupportVideoFlashMode.get();
    }

    @Override
    public int[] getCameraAntibandingParams() {
        initAvailableCameraParams();
        return availableAntibanding;
    }

    @Override
    public boolean isNeedCameraDataRotation() {
        return getPreferenceHolder().isUseCameraSetDisplayOrientation();
    }

    @Override
    public boolean isExternalCameraUsed() {
        return mIsExternalCameraRunning.get();
    }

    @Override
    public boolean isFrontCameraRun() {
        return mIsFrontCameraRunning.get();
    }

    @Override
    public void onBuiltInCameraTurnAngleHasBeenChangedByUser() {
        updateUserTurnAngle();
    }

    @Override
    public void onExternalCameraTurnAngleHasBeenChangedByUser() {
        updateUserTurnAngle();
    }

    @Override
    public boolean commandPrepareCamera(Camera1APIPreviewHolder<?> holder) {
        // The flag is set before the start is posted, so a later onBackForeground also restarts
        // capture for this holder.
        mIsSurfaceAcquired.set(true);
        mSurfaceHolder.set(holder);
        return commandPrepareCamera();
    }

    @Override
    public boolean commandPrepareCamera() {
        // True only means the start was queued; its outcome arrives later through
        // EventCameraTaskFinished or the errors callback.
        post(new Runnable() {
            @Override
            public void run() {
                startCapture();
            }
        });
        return true;
    }

    @Override
    public boolean commandStopCamera() {
        post(new Runnable() {
            @Override
            public void run() {
                stopCapture();
            }
        });
        return true;
    }

    @Override
    public boolean commandSwitchCamera() {
        post(new Runnable() {
            @Override
            public void run() {
                // startCapture stops and reopens whatever camera mCameraIndex names at that
                // moment; the states are sent right after the open is requested, before the
                // session is configured.
                startCapture();
                paramsSender.sendVideoCaptorStates();
            }
        });
        return true;
    }

    /**
     * True when no posted task is left and no camera is being opened.
     */
    @Override
    public boolean isIdle() {
        return mPendingTasks.get() == 0 && !mOpening;
    }

    /**
     * Reads the antibanding modes of the current camera. No camera gives null.
     */
    @Override
    public void initAvailableCameraParams() {
        // Reads the characteristics on the calling thread, not the camera thread; Camera2 modes
        // without an API 1 name are dropped before the list is turned into indexes.
        CameraCharacteristics characteristics = getCharacteristics(mCameraIndex.get());
        int[] modes = characteristics != null
                ? characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_ANTIBANDING_MODES) : null;
        if (modes == null) {
            availableAntibanding = null;
            return;
        }
        List<String> names = new ArrayList<>();
        for (int mode : modes) {
            String name = antibandingName(mode);
            if (name != null) {
                names.add(name);
            }
        }
        // The same shape as the API 1 list.
        availableAntibanding = CameraAPI1Manager.toAntibandingIndexes(names, antibandingStringValues);
    }

    @Override
    public void onRunInBackground() {
        commandStopCamera();
    }

    /**
     * Starts the camera again if a surface was handed over, or restarts it when the self-view's
     * TextureView has become available since the start.
     */
    @Override
    public void onBackForeground() {
        // Without a handed-over surface nothing is posted, so the camera stays closed after
        // returning to the foreground.
        if (mIsSurfaceAcquired.get()) {
            post(new Runnable() {
                @Override
                public void run() {
                    startCaptureIfStopped();
                }
            });
        }
    }

    @Override
    public boolean commandUpdateDisplayOrientation() {
        post(new Runnable() {
            @Override
            public void run() {
                // Runs on the camera thread, the same thread as the image listener that reads it
                // in getFrameDegree.
                mDisplayRotation.set(DeviceScreenInfo.ScreenRotation.getCurrentScreenRotation().toInt());
            }
        });
        return true;
    }

    @Override
    public boolean commandChangeDefaultCamera() {
        // Only changes the index; the camera in use stays open until the next startCapture picks
        // this one up.
        mCameraIndex.set(getDefaultCameraIndex());
        return true;
    }

    /**
     * Camera2 switches the torch within the running session; no restart is needed.
     */
    @Override
    public boolean commandSetFlashlightMode(final boolean isOn) {
        // getAndSet returns the old value, so only a real change posts work; on then on posts
        // nothing. Without a session the flag is still stored and createCaptureSession applies it
        // at the next start.
        if (mFlashlightOn.getAndSet(isOn) != isOn) {
            post(new Runnable() {
                @Override
                public void run() {
                    // The builder is rebuilt and sent again as the repeating request; the session
                    // and the open camera stay as they are.
                    if (mCaptureSession != null && mRequestBuilder != null) {
                        applyFlashMode(mRequestBuilder);
                        setRepeatingRequest();
                    }
                }
            });
        }
        return true;
    }

    @Override
    public void clearCameraSettings() {
        // The native side chooses the resolution again on the next start.
        newCaptureMode = -1;
        // Clearing the flag stops onBackForeground from starting capture until a surface is handed
        // over again.
        mIsSurfaceAcquired.set(false);
    }

    /**
     * Moves to the next camera in the system's current list, wrapping around; -1 when there is
     * none.
     */
    @Override
    public void updateCameraId() {
        readCameraIds();
        int count = mCameraIds.length;
        // Wraps with the list's current length: index 2 of 3 cameras gives (2 + 1) % 3 = 0, and -1
        // with 2 cameras gives 0; it does not restart capture.
        mCameraIndex.set(count > 0 ? (mCameraIndex.get() + 1) % count : -1);
    }

    @Override
    public void changeVideoCaptureMode(int videoCaptureMode) {
        // Stored before the start is posted, so selectVideoSize on the camera thread sees the new
        // mode.
        newCaptureMode = videoCaptureMode;
        if (ConfigurationHelper.isAndroidTvMode(App.getAppContext())) {
            EventBus.getDefault().post(new EventCaptureModeChanged());
        }
        commandPrepareCamera();
    }

    @Override
    public int getCameraId() {
        return mCameraIndex.get();
    }

    @Override
    public int getNumberOfCameras() {
        return mCameraIds.length;
    }

    @Override
    public void prepareTextureView(TextureView view) {
        mIsSurfaceAcquired.set(true);
        // Only records the view; the capture in progress picks it up through startCaptureIfStopped
        // or the next start.
        mTextureView.set(view != null ? new WeakReference<>(view) : null);
    }

    /**
     * For the conference statistics: "cam1: 1920x1080 external, hw level: external, cam2: ...",
     * or null when there is no camera. A camera that cannot be read is left out.
     */
    @Override
    public String getStringCamerasInfo() {
        // Characteristics are read on the calling thread from the id list as it was last read.
        int count = mCameraIds.length;
        if (count == 0) {
            return null;
        }
        List<String> infos = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            CameraCharacteristics characteristics = getCharacteristics(i);
            if (characteristics == null) {
                continue;
            }
            VideoSize largest = VideoSize.INVALID_SIZE;
            for (VideoSize size : getOutputSizes(characteristics)) {
                // The areas are multiplied as long so large sensor sizes cannot overflow int.
                if ((long) size.width * size.height > (long) largest.width * largest.height) {
                    largest = size;
                }
            }
            infos.add("cam" + (i + 1) + ": " + largest.width + "x" + largest.height + " "
                    + facingName(characteristics) + ", hw level: " + hardwareLevelName(characteristics));
        }
        StringBuilder buffer = new StringBuilder();
        for (String info : infos) {
            if (buffer.length() > 0) {
                buffer.append(", ");
            }
            buffer.append(info);
        }
        return buffer.toString();
    }

    // camera thread

    private Handler getCameraHandler() {
        synchronized (mThreadLock) {
            if (mCameraThread == null) {
                // Display priority lets camera work and frame handling run ahead of ordinary
                // background threads.
                mCameraThread = new HandlerThread("CameraAPI2", Process.THREAD_PRIORITY_DISPLAY);
                mCameraThread.start();
                mCameraHandler = new Handler(mCameraThread.getLooper());
            }
            return mCameraHandler;
        }
    }

    private void post(final Runnable task) {
        // Counted before posting so isIdle cannot report idle between post and run; the finally
        // block counts down even when the task throws, and the catch keeps the looper thread
        // alive.
        mPendingTasks.incrementAndGet();
        getCameraHandler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    task.run();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    mPendingTasks.decrementAndGet();
                }
            }
        });
    }

    private void startCaptureIfStopped() {
        // Stopped means no device and no open under way. The second case is a running session
        // without a self-view while the TextureView has since become available, which restarts
        // capture to add it.
        boolean stopped = mCameraDevice == null && !mOpening;
        boolean previewMissing = mCaptureSession != null && mPreviewSurface == null && getAvailableTexture() != null;
        if (stopped || previewMissing) {
            startCapture();
        }
    }

    /**
     * Stops any capture, then opens the current camera. The session is set up in onOpened.
     */
    private void startCapture() {
        // stopCapture bumps the generation first, so callbacks of any earlier open discard what
        // they get.
        stopCapture();
        if (App.getAppContext().checkPermission(Manifest.permission.CAMERA, Process.myPid(), Process.myUid())
                != PackageManager.PERMISSION_GRANTED) {
            Log.i(TAG, "startCapture: no camera permission");
            // The wait flag lets callers see that capture still has to start once permission is
            // granted.
            mWaitForCameraStart.set(true);
            return;
        }
        final int index = mCameraIndex.get();
        // mCameraIndex may be -1 or point past a list that shrank after a USB camera left.
        if (index < 0 || index >= mCameraIds.length) {
            saveError(new CameraError("startCamera", "no camera with index " + index));
            return;
        }
        final String cameraId = mCameraIds[index];
        try {
            CameraCharacteristics characteristics = getCameraManager().getCameraCharacteristics(cameraId);
            // Kept for createCaptureSession and applyAntibanding, which run later on this thread.
            mCharacteristics = characteristics;
            readCameraFacts(characteristics);

            VideoSize size = selectVideoSize(characteristics);
            // INVALID_SIZE comes from selectVideoSize when no size of at least 640x480 matches the
            // index; the camera is then not opened.
            if (!size.isValidSize()) {
                CameraError cameraError = new CameraError("startCamera");
                cameraError.setErrorText("invalid size, capture mode = " + newCaptureMode);
                saveError(cameraError);
                return;
            }
            mVideoSize.set(size);
            // Published before the camera opens, so the preview parameters already describe this
            // size and front flag.
            mCameraPreviewParameters.set(new CameraPreviewParameters(size, ImageFormat.YUV_420_888, mIsFrontCameraRunning.get()));
            mDisplayRotation.set(DeviceScreenInfo.ScreenRotation.getCurrentScreenRotation().toInt());
            // Runs after readCameraFacts, because the stored angle depends on which camera is
            // front or external.
            updateUserTurnAngle();

            mImageReader = ImageReader.newInstance(size.width, size.height, ImageFormat.YUV_420_888,
                    CAMERA2_IMAGE_COUNT + READER_EXTRA_IMAGES);
            // Frames are delivered on the camera thread, the same thread that opens and closes the
            // reader.
            mImageReader.setOnImageAvailableListener(mImageListener, getCameraHandler());
            // mFramesHandlerRunning records this start so stopCapture clears the queue.
            CameraFrameHandler.getInstance().execute(2, CAMERA2_IMAGE_COUNT);
            mFramesHandlerRunning = true;

            // Set before openCamera so isIdle reports busy until a callback ends the open; the
            // callback keeps the current generation.
            mOpening = true;
            getCameraManager().openCamera(cameraId, new DeviceCallback(mGeneration), getCameraHandler());
        } catch (Exception e) {
            e.printStackTrace();
            CameraError cameraError = new CameraError("startCamera");
            cameraError.setExceptionStackTrace(CameraError.getExceptionStackTrace(e));
            saveError(cameraError);
            // Releases the reader and frame handler that may have been created before the failure,
            // and bumps the generation past any open already requested.
            stopCapture();
        }
    }

    private void stopCapture() {
        mGeneration++;
        if (mCaptureSession != null) {
            try {
                // stopRepeating can throw on a session that is already closed; it is caught so the
                // close and the rest of the release still run.
                mCaptureSession.stopRepeating();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mCaptureSession.close();
            mCaptureSession = null;
        }
        mRequestBuilder = null;
        if (mCameraDevice != null) {
            mCameraDevice.close();
            mCameraDevice = null;
        }
        if (mFramesHandlerRunning) {
            CameraFrameHandler.getInstance().clearQueue();
            mFramesHandlerRunning = false;
        }
        if (mImageReader != null) {
            // Closing the reader frees the images still held by the frame pool.
            mImageReader.close();
            mImageReader = null;
        }
        if (mPreviewSurface != null) {
            mPreviewSurface.release();
            mPreviewSurface = null;
        }
        // Clears the opening state even when stopCapture interrupts an open whose callback has not
        // come yet.
        mOpening = false;
    }

    /**
     * Callbacks of one open. Each start or stop begins a new generation, so the callbacks of an
     * earlier open only close what they got.
     */
    private class DeviceCallback extends CameraDevice.StateCallback {
        private final int generation;

        DeviceCallback(int generation) {
            this.generation = generation;
        }

        @Override
        public void onOpened(CameraDevice camera) {
            // An open requested before a later stop or start; nobody else will close this camera,
            // so it is closed here.
            if (generation != mGeneration) {
                camera.close();
                return;
            }
            // Stored before createCaptureSession, which builds its request from mCameraDevice.
            mCameraDevice = camera;
            try {
                createCaptureSession(generation);
            } catch (Exception e) {
                e.printStackTrace();
                CameraError cameraError = new CameraError("createCaptureSession");
                cameraError.setExceptionStackTrace(CameraError.getExceptionStackTrace(e));
                saveError(cameraError);
                stopCapture();
                // Clears mOpening and posts the finished event, so waiting code learns the start
                // has ended.
                onCameraTaskFinished();
            }
        }

        @Override
        public void onDisconnected(CameraDevice camera) {
            // A USB camera was unplugged, or another app took the camera.
            camera.close();
            // Only the current open stops capture; a late disconnect of an earlier open only
            // closes its device.
            if (generation == mGeneration) {
                stopCapture();
                mWaitForCameraStart.set(true);
                onCameraTaskFinished();
            }
        }

        @Override
        public void onError(CameraDevice camera, int error) {
            camera.close();
            // error is the Camera2 device error code, passed through as a number in the error
            // text.
            if (generation == mGeneration) {
                saveError(new CameraError("openCamera", "camera device error " + error));
                stopCapture();
                onCameraTaskFinished();
            }
        }
    }

    private void createCaptureSession(int generation) throws CameraAccessException {
        final VideoSize size = mVideoSize.get();
        List<Surface> outputs = new ArrayList<>();
        // The reader surface is always an output and a target; the self-view is added only when
        // the checks below pass.
        outputs.add(mImageReader.getSurface());

        // TEMPLATE_RECORD is the Camera2 template for a stable frame rate in video recording.
        mRequestBuilder = mCameraDevice.createCaptureRequest(CameraDevice.TEMPLATE_RECORD);
        mRequestBuilder.addTarget(mImageReader.getSurface());

        // The self-view gets the stream only when it is laid out at this size's aspect ratio;
        // otherwise it is asked to lay out again and acquires once more.
        Camera1APIPreviewHolder<?> holder = mSurfaceHolder.get();
        SurfaceTexture texture = getAvailableTexture();
        // With a holder whose view is not laid out for this size, the session starts without a
        // self-view and the holder asks the view to lay out again; without a holder the texture is
        // used as found.
        if (holder != null && !holder.isUsable(size)) {
            holder.updateAspectRatio();
            texture = null;
        }
        if (texture != null) {
            // The texture's buffers take the capture size so the self-view receives frames at the
            // same size as the reader.
            texture.setDefaultBufferSize(size.width, size.height);
            mPreviewSurface = new Surface(texture);
            outputs.add(mPreviewSurface);
            mRequestBuilder.addTarget(mPreviewSurface);
        }

        mRequestBuilder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO);
        // Null when the camera lists no ranges; the device then keeps its own frame rate.
        Range<Integer> fpsRange = selectFpsRange(mCharacteristics);
        if (fpsRange != null) {
            mRequestBuilder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE, fpsRange);
        }
        applyAntibanding(mRequestBuilder);
        applyFlashMode(mRequestBuilder);

        // The session callback carries the same generation as the open that led here.
        mCameraDevice.createCaptureSession(outputs, new SessionCallback(generation), getCameraHandler());
    }

    private class SessionCallback extends CameraCaptureSession.StateCallback {
        private final int generation;

        SessionCallback(int generation) {
            this.generation = generation;
        }

        @Override
        public void onConfigured(CameraCaptureSession session) {
            // A session set up for an open that a later stop or start replaced.
            if (generation != mGeneration) {
                session.close();
                return;
            }
            mCaptureSession = session;
            // Example: success with a self-view clears the wait flag; success without one, or a
            // failed request, leaves it set so a later start can add the self-view.
            boolean success = setRepeatingRequest();
            mOpening = false;
            mWaitForCameraStart.set(!success || mPreviewSurface == null);
            Log.i(TAG, "capture started = " + success + ", self-view = " + (mPreviewSurface != null));
            // Only the first successful session sends the capturer states.
            if (success && !mCaptureParametersSent.get()) {
                paramsSender.sendVideoCapturerStatesAsync();
                mCaptureParametersSent.set(true);
            }
            onCameraTaskFinished();
        }

        @Override
        public void onConfigureFailed(CameraCaptureSession session) {
            session.close();
            if (generation == mGeneration) {
                saveError(new CameraError("createCaptureSession", "configuration failed"));
                stopCapture();
                mWaitForCameraStart.set(true);
                onCameraTaskFinished();
            }
        }
    }

    private boolean setRepeatingRequest() {
        try {
            // The request goes to every target added to the builder: the reader, plus the
            // self-view when one was added.
            mCaptureSession.setRepeatingRequest(mRequestBuilder.build(), null, getCameraHandler());
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            CameraError cameraError = new CameraError("setRepeatingRequest");
            cameraError.setExceptionStackTrace(CameraError.getExceptionStackTrace(e));
            saveError(cameraError);
            return false;
        }
    }

    private final ImageReader.OnImageAvailableListener mImageListener = new ImageReader.OnImageAvailableListener() {
        @Override
        public void onImageAvailable(ImageReader reader) {
            Image image;
            try {
                // acquireNextImage throws IllegalStateException once all maxImages images are
                // held.
                image = reader.acquireNextImage();
            } catch (IllegalStateException e) {
                // every image is still held; this frame is skipped
                return;
            }
            if (image == null) {
                return;
            }
            // writeFrame keeps the image until it is sent; when it refuses, the image is ours.
            if (!CameraFrameHandler.getInstance().writeFrame(image, getFrameDegree(), mIsFrontCameraRunning.get() ? 1 : 0)) {
                image.close();
            }
        }
    };

    /**
     * The user's angle when one is set; otherwise the rotation that makes the image upright on
     * the current display: (sensor + display) for a front camera, (sensor - display) for the
     * others.
     */
    private int getFrameDegree() {
        int customAngle = mCustomTurnAngle;
        if (customAngle != PreferencesManager.CAMERA_TURN_ANGLE_NOT_SPECIFIED) {
            return customAngle;
        }
        int displayRotation = mDisplayRotation.get();
        if (mIsFrontCameraRunning.get()) {
            // Example: a front sensor at 270 with the display at 90 gives (270 + 90) % 360 = 0.
            return (mSensorOrientation + displayRotation) % 360;
        }
        // Example: a back sensor at 90 with the display at 270 gives (90 - 270 + 360) % 360 = 180;
        // the added 360 keeps the result out of Java's negative remainders.
        return (mSensorOrientation - displayRotation + 360) % 360;
    }

    private void onCameraTaskFinished() {
        // Also clears mOpening on the failure paths that do not go through onConfigured.
        mOpening = false;
        EventBus.getDefault().post(new EventCameraTaskFinished());
    }

    // helpers

    private CameraManager getCameraManager() {
        return (CameraManager) App.getAppContext().getSystemService(Context.CAMERA_SERVICE);
    }

    private void readCameraIds() {
        try {
            String[] ids = getCameraManager().getCameraIdList();
            // A failed query leaves an empty list, so every index check then fails and no camera
            // starts.
            mCameraIds = ids != null ? ids : new String[0];
        } catch (Exception e) {
            e.printStackTrace();
            mCameraIds = new String[0];
        }
    }

    private CameraCharacteristics getCharacteristics(int index) {
        // A local copy, because readCameraIds can replace the array on another thread between the
        // check and the lookup.
        String[] ids = mCameraIds;
        if (index < 0 || index >= ids.length) {
            return null;
        }
        try {
            return getCameraManager().getCameraCharacteristics(ids[index]);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static int getFacing(CameraCharacteristics characteristics) {
        Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
        // A camera that reports no facing counts as a back camera.
        return facing != null ? facing : CameraMetadata.LENS_FACING_BACK;
    }

    /**
     * An external (USB) camera first, these devices are meant for one; then the front camera, or
     * the back one in cardboard mode; then the first camera. -1 when there is none.
     */
    private int getDefaultCameraIndex() {
        int count = mCameraIds.length;
        if (count == 0) {
            return -1;
        }
        // The cardboard preference is a string; only "1" switches the search to the back camera.
        int lookingFacing = "1".equals(getPreferenceHolder().isUseCardBoard())
                ? CameraMetadata.LENS_FACING_BACK : CameraMetadata.LENS_FACING_FRONT;
        int facingIndex = -1;
        for (int i = 0; i < count; i++) {
            CameraCharacteristics characteristics = getCharacteristics(i);
            if (characteristics == null) {
                continue;
            }
            int facing = getFacing(characteristics);
            // The first external camera wins at once, even when a matching front camera came
            // earlier in the list.
            if (facing == CameraMetadata.LENS_FACING_EXTERNAL) {
                return i;
            }
            if (facing == lookingFacing && facingIndex < 0) {
                facingIndex = i;
            }
        }
        // Example: ids [back, front] with no external give 1; a list with no camera of the sought
        // facing gives 0.
        return facingIndex >= 0 ? facingIndex : 0;
    }

    private void readCameraFacts(CameraCharacteristics characteristics) {
        int facing = getFacing(characteristics);
        mIsFrontCameraRunning.set(facing == CameraMetadata.LENS_FACING_FRONT);
        mIsExternalCameraRunning.set(facing == CameraMetadata.LENS_FACING_EXTERNAL);
        Boolean flash = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
        // A missing FLASH_INFO_AVAILABLE counts as no flash, so applyFlashMode never asks for the
        // torch.
        mIsSupportVideoFlashMode.set(flash != null && flash);
        Integer orientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
        mSensorOrientation = orientation != null ? orientation : 0;
    }

    private static List<VideoSize> getOutputSizes(CameraCharacteristics characteristics) {
        List<VideoSize> result = new ArrayList<>();
        StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        // Only YUV_420_888 sizes, the format the ImageReader is created with.
        Size[] sizes = map != null ? map.getOutputSizes(ImageFormat.YUV_420_888) : null;
        if (sizes != null) {
            for (Size size : sizes) {
                result.add(new VideoSize(size.getWidth(), size.getHeight()));
            }
        }
        return result;
    }

    /**
     * Like API 1: the sizes of at least 640x480, in the device's order; newCaptureMode indexes
     * them, or else the native side picks one from the pushed list. INVALID_SIZE when nothing fits.
     */
    private VideoSize selectVideoSize(CameraCharacteristics characteristics) {
        List<VideoSize> supported = new ArrayList<>();
        for (VideoSize size : getOutputSizes(characteristics)) {
            // Both sides must reach the minimum: 1280x720 is kept, 640x360 is dropped.
            if (size.width >= MIN_PREVIEW_WIDTH && size.height >= MIN_PREVIEW_HEIGHT) {
                supported.add(size);
            }
        }
        int index = newCaptureMode;
        if (index < 0) {
            // The native side receives the filtered sizes in this order, so the index it returns
            // points into supported.
            int maxFps = getMaxFps(characteristics);
            JniMethods.getInstance().BeginCameraEnumerate(false);
            for (VideoSize size : supported) {
                JniMethods.getInstance().PushCameraResolution(ImageFormat.YUV_420_888, size.width, size.height, maxFps);
            }
            JniMethods.getInstance().EndCameraEnumerate();
            index = JniMethods.getInstance().GetCameraPreviewSizeIndex();
        }
        // An index from an earlier camera with more sizes, or a refusal from the native side, ends
        // here.
        if (index < 0 || index >= supported.size()) {
            Log.i(TAG, "no capture size for index " + index + " of " + supported.size());
            return VideoSize.INVALID_SIZE;
        }
        return supported.get(index);
    }

    private static Range<Integer>[] getFpsRanges(CameraCharacteristics characteristics) {
        return characteristics != null
                ? characteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES) : null;
    }

    /**
     * Highest upper bound in frames per second times 1000, the unit of the API 1 ranges.
     */
    public static int getMaxFps(CameraCharacteristics characteristics) {
        int maxFps = 0;
        Range<Integer>[] ranges = getFpsRanges(characteristics);
        if (ranges != null) {
            for (Range<Integer> range : ranges) {
                maxFps = Math.max(maxFps, range.getUpper());
            }
        }
        // Example: ranges [15,30] and [30,30] give 30, reported as 30000; no ranges give 0.
        return maxFps * 1000;
    }

    /**
     * The range with the highest upper bound, the narrowest one on a tie (as API 1 does).
     */
    private static Range<Integer> selectFpsRange(CameraCharacteristics characteristics) {
        Range<Integer> best = null;
        Range<Integer>[] ranges = getFpsRanges(characteristics);
        if (ranges != null) {
            for (Range<Integer> range : ranges) {
                // Example: [15,30] against [30,30] ties on 30 and the width 15 loses to 0, so
                // [30,30] wins; [7,60] beats both by its upper bound.
                if (best == null || range.getUpper() > best.getUpper()
                        || (range.getUpper().equals(best.getUpper())
                        && range.getUpper() - range.getLower() < best.getUpper() - best.getLower())) {
                    best = range;
                }
            }
        }
        return best;
    }

    /**
     * The antibanding setting, when it is used ("0" keeps the device default) and the camera has
     * that mode.
     */
    private void applyAntibanding(CaptureRequest.Builder builder) {
        String setting = getPreferenceHolder().getAntibandingParam();
        // Without characteristics or with setting "0" the request keeps the template's
        // antibanding.
        if (setting == null || "0".equals(setting) || mCharacteristics == null) {
            return;
        }
        int[] modes = mCharacteristics.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_ANTIBANDING_MODES);
        if (modes == null) {
            return;
        }
        for (int mode : modes) {
            // The setting is matched against the API 1 names; a mode the camera does not list
            // leaves the request unchanged.
            if (setting.equals(antibandingName(mode))) {
                builder.set(CaptureRequest.CONTROL_AE_ANTIBANDING_MODE, mode);
                return;
            }
        }
    }

    private void applyFlashMode(CaptureRequest.Builder builder) {
        // The torch is asked for only when the user turned it on and the camera reports a flash;
        // otherwise the flash mode is set to off.
        boolean torch = mFlashlightOn.get() && mIsSupportVideoFlashMode.get();
        builder.set(CaptureRequest.FLASH_MODE, torch ? CameraMetadata.FLASH_MODE_TORCH : CameraMetadata.FLASH_MODE_OFF);
    }

    /**
     * The Camera API 1 name of a Camera2 antibanding mode, as listed in anti_banding_params.
     */
    private static String antibandingName(int mode) {
        switch (mode) {
            case CameraMetadata.CONTROL_AE_ANTIBANDING_MODE_AUTO:
                return "auto";
            case CameraMetadata.CONTROL_AE_ANTIBANDING_MODE_50HZ:
                return "50hz";
            case CameraMetadata.CONTROL_AE_ANTIBANDING_MODE_60HZ:
                return "60hz";
            case CameraMetadata.CONTROL_AE_ANTIBANDING_MODE_OFF:
                return "off";
            default:
                return null;
        }
    }

    private static String facingName(CameraCharacteristics characteristics) {
        switch (getFacing(characteristics)) {
            case CameraMetadata.LENS_FACING_FRONT:
                return "frontal";
            case CameraMetadata.LENS_FACING_EXTERNAL:
                return "external";
            default:
                return "back";
        }
    }

    private static String hardwareLevelName(CameraCharacteristics characteristics) {
        Integer level = characteristics.get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
        if (level == null) {
            return "unknown";
        }
        switch (level) {
            case CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY:
                return "legacy";
            case CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED:
                return "limited";
            case CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_FULL:
                return "full";
            case CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_3:
                return "level 3";
            case CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_EXTERNAL:
                return "external";
            default:
                // Levels unknown to this switch are shown by their number.
                return String.valueOf(level);
        }
    }

    /**
     * The self-view's SurfaceTexture when the call screen handed over its TextureView and the
     * surface exists; null otherwise.
     */
    private SurfaceTexture getAvailableTexture() {
        WeakReference<TextureView> ref = mTextureView.get();
        TextureView view = ref != null ? ref.get() : null;
        // isAvailable is false until the view's surface exists, so the texture is null before
        // then.
        return view != null && view.isAvailable() ? view.getSurfaceTexture() : null;
    }

    /**
     * The angle the user stored for a built-in camera (front: camera 1, back: camera 2), or the
     * automatic angle when none is stored or the camera is external.
     */
    private void updateUserTurnAngle() {
        int angle = PreferencesManager.CAMERA_TURN_ANGLE_NOT_SPECIFIED;
        // An external camera always keeps the automatic angle.
        if (!mIsExternalCameraRunning.get()) {
            angle = mIsFrontCameraRunning.get()
                    ? getPreferencesManager().getSpecifiedBuiltInCamera1TurnAngle()
                    : getPreferencesManager().getSpecifiedBuiltInCamera2TurnAngle();
        }
        mCustomTurnAngle = angle;
    }

    /**
     * Hands the error to the registered errors check callback, if any.
     */
    private void saveError(CameraError error) {
        Log.e(TAG, String.valueOf(error));
        OnCameraErrorsCheckFinished callback = cameraErrorsCheckFinishedCallback.get();
        // Nothing is sent when no callback is registered; the error is still logged.
        if (callback != null && error != null) {
            callback.onCameraErrorsCheckFinished(new ArrayList<>(Collections.singletonList(error)));
        }
    }

    private PreferencesManager getPreferencesManager() {
        if (mPreferencesManager == null) {
            mPreferencesManager = new PreferencesManager(App.getAppContext());
        }
        return mPreferencesManager;
    }

    private IPreferenceHolder getPreferenceHolder() {
        // The holder is fetched on each call, so changed preferences apply at the next start.
        return App.getManagers().getData().getPreferenceHolder();
    }
}
