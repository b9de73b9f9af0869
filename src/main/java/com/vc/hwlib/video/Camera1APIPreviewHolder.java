package com.vc.hwlib.video;

import android.view.View;

import com.vc.data.struct.Triple;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * What a camera view hands to the camera manager: its preview surface (T is SurfaceTexture for
 * CameraView14 and SurfaceHolder for CameraView9), the camera size the view last laid itself out
 * for, and the view itself. Used from the UI thread and from the camera thread.
 */
public class Camera1APIPreviewHolder<T> {

    private final AtomicReference<T> mPreviewTexture = new AtomicReference<>();
    /**
     * Weak, so a finished view is not kept alive by the camera manager that keeps this holder.
     */
    private final AtomicReference<WeakReference<View>> mView = new AtomicReference<>();
    /**
     * The camera size the view laid itself out for (updateSize); INVALID_SIZE before any layout
     * with a known camera size.
     */
    private final AtomicReference<VideoSize> mSize = new AtomicReference<>(VideoSize.INVALID_SIZE);
    /**
     * Set when the camera asked for a new layout before the view was handed over (a view acquires
     * at its first layout, before its surface exists); the view lays out as soon as it is known.
     */
    private final AtomicBoolean mRelayoutPending = new AtomicBoolean(false);

    public Camera1APIPreviewHolder() {
    }

    /**
     * Hands over the surface (first) and the view (third); null withdraws the surface, so no
     * preview can start on it. The second element is the size the view knew at that moment;
     * the holder's own size changes only through updateSize, at layout.
     */
    public void setTexture(Triple<T, VideoSize, ? extends View> texture) {
        if (texture == null) {
            mPreviewTexture.set(null);
            return;
        }
        mPreviewTexture.set(texture.first);
        if (texture.third != null) {
            mView.set(new WeakReference<View>(texture.third));
            if (mRelayoutPending.getAndSet(false)) {
                updateAspectRatio();
            }
        }
    }

    /**
     * @return the surface handed over last, or null
     */
    public T getPreviewTexture() {
        return mPreviewTexture.get();
    }

    /**
     * Records the camera size the view has just laid itself out for.
     *
     * @return true when it differs from the size recorded before
     */
    public boolean updateSize(VideoSize size) {
        VideoSize newSize = size != null ? size : VideoSize.INVALID_SIZE;
        VideoSize oldSize = mSize.getAndSet(newSize);
        return !newSize.equals(oldSize);
    }

    /**
     * True when the view is laid out for this camera size, so preview can start at the right
     * aspect ratio. Whether a surface is present is not checked here.
     */
    public boolean isUsable(VideoSize cameraSize) {
        return cameraSize != null && cameraSize.isValidSize() && cameraSize.equals(mSize.get());
    }

    /**
     * Makes the view lay itself out again. Its onLayout then reads the new camera size, calls
     * updateSize (true) and acquires the camera once more. Posted to the view, because this runs
     * on the camera thread too; before the view is handed over, it lays out when it is.
     */
    public void updateAspectRatio() {
        WeakReference<View> ref = mView.get();
        final View view = ref != null ? ref.get() : null;
        if (view != null) {
            view.post(new Runnable() {
                @Override
                public void run() {
                    view.requestLayout();
                }
            });
        } else {
            mRelayoutPending.set(true);
            WeakReference<View> again = mView.get();
            if (again != null && again.get() != null && mRelayoutPending.getAndSet(false)) {
                updateAspectRatio();
            }
        }
    }
}
