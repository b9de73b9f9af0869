/*
 * Hosts one TextureView that shows the local camera preview, sized and centred during layout to
 * the camera's aspect ratio, according to the preview state and screen orientation. The
 * TextureView's surface callbacks give a preview holder the current texture, the preview size and
 * this view, then ask the video manager to acquire the camera when it is waiting to start. The
 * orientation listener runs from surface availability until surface destruction and resends the
 * display orientation on each change. The preview size is static and shared by all instances; it
 * is refreshed on each layout and read whenever the holder is given a texture.
 */
package com.vc.gui.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.vc.app.App;
import com.vc.data.enums.CameraPreviewState;
import com.vc.data.struct.Triple;
import com.vc.gui.activities.Call;
import com.vc.hwlib.DeviceInfo;
import com.vc.hwlib.sensors.ActivityOrientationListener;
import com.vc.hwlib.video.Camera1APIPreviewHolder;
import com.vc.hwlib.video.CameraAPI2Manager;
import com.vc.hwlib.video.VideoSize;
import com.vc.interfaces.IConferenceManager;
import com.vc.interfaces.IVideoManager;
import com.vc.model.DeviceModel;
import com.vc.utils.SimpleMath;

import java.util.concurrent.atomic.AtomicReference;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class CameraView14 extends ViewGroup implements TextureView.SurfaceTextureListener, View.OnTouchListener, ActivityOrientationListener.OnScreenOrientationListener {

    private static final String TAG = "CameraView14";
    private static final boolean PRINT_LOG = false;
    private static final boolean PRINT_TOUCH_LOG = false;
    /**
     * Fallback aspect ratio used when the camera size gives no valid ratio.
     */
    private static final int DEFAULT_WIDTH_PREVIEW_RATIO = 4;
    private static final int DEFAULT_HEIGHT_PREVIEW_RATIO = 3;
    private static final AtomicReference<VideoSize> mPreviewSize = new AtomicReference<>(VideoSize.INVALID_SIZE);

    /**
     * Calling getContext in a field initialiser works because the ViewGroup constructor has
     * already run.
     */
    private TextureView textureView = new TextureView(getContext());
    private final ActivityOrientationListener mOrientationEventListener;

    private boolean isPreviewHolderInited;

    private SurfaceTexture ownPreviewTexture;

    private final Camera1APIPreviewHolder<SurfaceTexture> previewHolder = new Camera1APIPreviewHolder<>();

    public CameraView14(Context context) {
        super(context);
        // The orientation listener is created here but enabled only once the surface is available.
        addView(textureView);
        textureView.setSurfaceTextureListener(this);
        mOrientationEventListener = new ActivityOrientationListener(getContext());
        mOrientationEventListener.setListener(this);
    }

    public CameraView14(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(textureView);
        textureView.setSurfaceTextureListener(this);
        mOrientationEventListener = new ActivityOrientationListener(getContext());
        mOrientationEventListener.setListener(this);
    }

    public CameraView14(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addView(textureView);
        textureView.setSurfaceTextureListener(this);
        mOrientationEventListener = new ActivityOrientationListener(getContext());
        mOrientationEventListener.setListener(this);
    }

    @Override
    public void onScreenOrientationChanged(int vk) {
        // The orientation value is not read; the camera manager recomputes the display orientation
        // itself.
        updateCameraDisplayOrientation();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (App.getConfig().isPrintCameraViewStates) {
            Log.e(TAG, "onMeasure. widthMeasureSpec = " + widthMeasureSpec + " heightMeasureSpec = " + heightMeasureSpec);
        }
        // Takes whatever size the parent allows, falling back to the suggested minimum when
        // unconstrained.
        int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (App.getConfig().isPrintCameraViewStates) {
            Log.e(TAG, "onLayout. changed = " + changed + " l = " + l + " t = " + t + " r = " + r + " b = " + b);
        }
        if (getChildCount() > 0) {
            View child = getChildAt(0);

            boolean portrait = isPortraitScreen();

            int width = r - l;
            int height = b - t;

            int computedWidth = width;
            int computedHeight = height;

            // Zero sizes become 1 so the divisions and comparisons below never work with an empty
            // area.
            computedWidth = computedWidth == 0 ? 1 : computedWidth;
            computedHeight = computedHeight == 0 ? 1 : computedHeight;

            int smallestSize = Math.min(computedWidth, computedHeight);

            int ratioWidth = DEFAULT_WIDTH_PREVIEW_RATIO;
            int ratioHeight = DEFAULT_HEIGHT_PREVIEW_RATIO;

            VideoSize ratio = getPreviewRatio();
            if (ratio.isValidSize()) {
                ratioWidth = ratio.width;
                ratioHeight = ratio.height;
            }

            CameraPreviewState previewState = App.getManagers().getAppLogic().getConferenceManager().getCameraPreviewState();
            int scaleFactor = 1;
            switch (previewState) {
                case FULL_SCREEN:
                case TOP_FRONT:
                case TOP_BACK:
                    // In portrait the preview is rotated, so the long ratio side is fitted to the
                    // height. E.g. a 1080x1920 portrait view with a 4:3 camera gives 1920 / 4 =
                    // 480.
                    scaleFactor = portrait ? (computedHeight / ratioWidth) : (computedWidth / ratioWidth);
                    break;
                default:
                    scaleFactor = smallestSize / ratioWidth;
                    break;
            }
            // A view smaller than the ratio numbers would give 0, so at least 1 is used.
            scaleFactor = scaleFactor == 0 ? 1 : scaleFactor;

            // Portrait swaps the sides: with factor 480 and 4:3 this gives 1440 wide and 1920
            // high.
            int cameraWidth = scaleFactor * (!portrait ? ratioWidth : ratioHeight);
            int cameraHeight = scaleFactor * (portrait ? ratioWidth : ratioHeight);

            if (App.getConfig().isPrintCameraViewStates) {
                Log.e(TAG, "onLayout. width = " + computedWidth + " height = " + computedHeight + " previewWidth = " + cameraWidth + " previewHeight = " + cameraHeight);
            }

            int leftOffset = 0;
            int topOffset = 0;
            switch (previewState) {
                case FULL_SCREEN:
                case TOP_FRONT:
                case TOP_BACK:
                    // Cross-multiplied comparison of aspect ratios. For 1080x1920 against
                    // 1440x1920 the view is narrower, so the else branch fits the width: height
                    // 1080 * 1920 / 1440 = 1440, top offset 240, child at (0, 240, 1080, 1680).
                    if (computedWidth * cameraHeight > (computedHeight * cameraWidth)) {
                        int clippedCameraWidth = computedHeight * cameraWidth / cameraHeight;
                        leftOffset = (computedWidth - clippedCameraWidth) / 2;
                        child.layout(leftOffset, topOffset, (computedWidth + clippedCameraWidth) / 2, topOffset + computedHeight);
                    } else {
                        int clippedCameraHeight = computedWidth * cameraHeight / cameraWidth;
                        topOffset = (computedHeight - clippedCameraHeight) / 2;
                        child.layout(leftOffset, topOffset, leftOffset + computedWidth, (computedHeight + clippedCameraHeight) / 2);
                    }
                    break;
                default:
                    // Uses the call screen's stored orientation, not the configuration; if it is
                    // neither portrait nor landscape the child is not laid out again.
                    if (Call.mOrientation == Configuration.ORIENTATION_PORTRAIT) {
                        int scaledCameraWidth2 = computedWidth;
                        int scaledCameraHeight2 = scaledCameraWidth2 * cameraHeight / cameraWidth;
                        topOffset = (computedHeight - scaledCameraHeight2) / 2;
                        child.layout(leftOffset, topOffset, leftOffset + computedWidth, (computedHeight + scaledCameraHeight2) / 2);
                    } else if (Call.mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                        int scaledCameraHeight3 = computedHeight;
                        // E.g. 1920x1080 landscape with 4:3 gives factor 270 and a 1080x810
                        // camera, so width 1080 * 1080 / 810 = 1440, left offset 240, child at
                        // (240, 0, 1680, 1080).
                        int scaledCameraWidth3 = scaledCameraHeight3 * cameraWidth / cameraHeight;
                        leftOffset = (computedWidth - scaledCameraWidth3) / 2;
                        child.layout(leftOffset, topOffset, (computedWidth + scaledCameraWidth3) / 2, topOffset + computedHeight);
                    }
                    break;
            }
        }

        // getPreviewRatio above has just refreshed the static preview size. If the holder accepts
        // it and a conference is running, the camera is acquired again with the holder.
        if (previewHolder.updateSize(mPreviewSize.get())) {
            if (!getConferenceManager().isIdle()) {
                getVideo().hardwareCameraCaptureAcquire(previewHolder);
            }
        }
        invalidate();
    }

    public TextureView getTextureView() {
        return textureView;
    }

    public void initPreviewHolder() {
        // Runs at most once per view, giving the holder an offscreen texture of its own before the
        // TextureView's surface exists.
        if (!isPreviewHolderInited) {
            isPreviewHolderInited = true;
            ownPreviewTexture = new SurfaceTexture(0);
            previewHolder.setTexture(Triple.create(ownPreviewTexture, mPreviewSize.get(), this));
        }
    }

    private void releaseOwnPreviewTexture() {
        if (ownPreviewTexture != null) {
            ownPreviewTexture.release();
            ownPreviewTexture = null;
        }
    }

    public IConferenceManager getConferenceManager() {
        return App.getManagers().getAppLogic().getConferenceManager();
    }

    private VideoSize getPreviewRatio() {
        VideoSize cameraSize;

        // Camera2 is read only on Android 5.1 or later and when the video manager reports API
        // version 2; otherwise the Camera1 preview parameters are used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 && getVideo().getCameraApiVersion(false) == 2)
            cameraSize = CameraAPI2Manager.getInstance().getVideoSize();
        else
            cameraSize = getVideo().getCameraPreviewParameters().cameraImageSize;

        // Side effect: every instance and later holder setup now sees this size.
        mPreviewSize.set(cameraSize);

        int width = cameraSize.width;
        int height = cameraSize.height;

        int gcd = SimpleMath.gcd(width, height);

        // Reduced by the greatest common divisor, e.g. 1280x720 has gcd 80 and gives 16:9.
        return new VideoSize(width / gcd, height / gcd);
    }

    private boolean isPortraitScreen() {
        return App.getAppContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        if (App.getConfig().isPrintCameraViewStates) {
            Log.e(TAG, "onSurfaceTextureAvailable. Allow start camera preview. view = " + this + " surface texture = " + surface + getVideo().isWaitForCameraStart() + " " + getVideo());
        }
        // Replaces any offscreen texture with the view's own surface, so the preview now draws on
        // screen.
        previewHolder.setTexture(Triple.create(surface, mPreviewSize.get(), this));
        acquireCameraIfNeed(previewHolder);
        mOrientationEventListener.enable();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        if (App.getConfig().isPrintCameraViewStates) {
            Log.e(TAG, "onSurfaceTextureSizeChanged. view = " + this + " surface texture = " + surface);
        }
        // On one device model the view is hidden and shown again 1700 ms later.
        if(isSelfviewSwitchingWithDelay()) {
            setVisibility(View.GONE);
            changeVisibility(View.VISIBLE);
        }
        requestLayout();
        updateCameraDisplayOrientation();
    }

    private void changeVisibility(final int visibility) {
        // The Handler uses the calling thread's looper, which is the main thread for these
        // callbacks.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setVisibility(visibility);
            }
        }, 1700);
    }

    private void updateCameraDisplayOrientation() {
        try {
            // A null anywhere in this chain is printed and ignored, so orientation changes before
            // a camera manager exists have no effect.
            getVideo().getCameraManager().commandUpdateDisplayOrientation();
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        if (App.getConfig().isPrintCameraViewStates) {
            Log.e(TAG, "onSurfaceTextureDestroyed. Forbid start camera preview. view = " + this + " surface texture = " + surface);
        }
        // Stops orientation updates and detaches the holder before the textures are released. The
        // holder's own texture is released here too, as a camera may still preview on it until then.
        mOrientationEventListener.disable();
        previewHolder.setTexture(null);
        surface.release();
        releaseOwnPreviewTexture();
        // Returning true tells TextureView that nothing more is rendered into this surface.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        if (App.getConfig().isPrintCameraViewStates) {
            Log.e(TAG, "onSurfaceTextureUpdated. Allow start camera preview. view = " + this + " surface texture = " + surface);
        }
        // Runs on every new frame; acquisition happens only while the video manager is waiting for
        // the camera.
        previewHolder.setTexture(Triple.create(surface, mPreviewSize.get(), this));
        acquireCameraIfNeed(previewHolder);
    }

    private void acquireCameraIfNeed(final Camera1APIPreviewHolder<SurfaceTexture> holder) {
        if (holder == null) {
            return;
        }

        // Nothing is acquired until the holder has a texture to preview on.
        if (holder.getPreviewTexture() == null) {
            return;
        }

        final IVideoManager videoManager = getVideo();
        if (videoManager.isWaitForCameraStart()) {
            videoManager.hardwareCameraCaptureAcquire(holder);
        }
    }

    private IVideoManager getVideo() {
        return App.getManagers().getHardware().getVideo();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only reads pointer data into locals and always returns false, so the touch goes on to
        // other handlers.
        int deviceId = event.getDeviceId();
        int pointerCount = event.getPointerCount();
        int actionIndex = event.getActionIndex();
        int action = event.getActionMasked();
        int width = getWidth();
        int height = getHeight();
        if (action == MotionEvent.ACTION_MOVE && pointerCount > 1) {
            for (int i = 0; i < pointerCount; i++) {
                int pointerId = event.getPointerId(i);
                int x = (int) event.getX(i);
                int y = (int) event.getY(i);
                float pressure = event.getPressure(i);
            }
        } else {
            int pointerId = event.getPointerId(actionIndex);
            int x = (int) event.getX(actionIndex);
            int y = (int) event.getY(actionIndex);
            float pressure = event.getPressure(actionIndex);
        }
        return false;
    }

    private boolean isSelfviewSwitchingWithDelay() {
        // True only when both manufacturer and model equal the one device model checked here.
        DeviceModel deviceModel = new DeviceModel("WEXLER", "WEXLER-TAB-7T");
        DeviceModel deviceModel1 = new DeviceModel(DeviceInfo.getDeviceManufacturer(), DeviceInfo.getDeviceModel());
        if(deviceModel1.equals(deviceModel)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Never consumes touches, so they pass to views beneath.
        return false;
    }

    @Override
    public void onUpheaval() {
    }

}
