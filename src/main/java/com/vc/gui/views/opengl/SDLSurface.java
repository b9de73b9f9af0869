/*
 * Connects a SurfaceView to the native SDL renderer through the JNI manager. Surface callbacks
 * drive its life: every surfaceChanged sends the new size and format, the first one after creation
 * also resumes rendering, and surfaceDestroyed pauses and then reports the loss. The host calls
 * onResume and onPause to follow its own life cycle. Touches first go to the optional custom
 * listener, then to the renderer with coordinates scaled to fractions of the view size.
 */
package com.vc.gui.views.opengl;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.vc.app.App;
import com.vc.intent.EventSDLTouch;
import com.vc.jnilib.convention.JniMethodConvention;

import de.greenrobot.event.EventBus;

/**
 * The surface the engine's SDL renderer draws the conference video on. It reports the surface's
 * life and size to the renderer, forwards touches to it, and posts EventSDLTouch for each
 * new touch. A custom touch listener (the call screen) sees every touch first.
 */
public class SDLSurface extends SurfaceView implements SurfaceHolder.Callback, View.OnTouchListener {
    private static final String TAG = "SDLSurface";

    private View.OnTouchListener mCustomOnTouchListener;
    /**
     * True from the first surfaceChanged until surfaceDestroyed, so a resume is sent once per
     * surface while a resize is sent on every change.
     */
    private boolean mSurfaceReady = false;

    public SDLSurface(Context context) {
        super(context);
        getHolder().addCallback(this);
        setFocusable(true);
        setFocusableInTouchMode(true);
        setOnTouchListener(this);
    }

    /**
     * null removes the listener.
     */
    public void setCustomOnTouchListener(View.OnTouchListener listener) {
        mCustomOnTouchListener = listener;
    }

    public void onResume() {
        getJniManager().SDL_Native_Resume();
    }

    public void onPause() {
        getJniManager().SDL_Native_Pause();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Log.i(TAG, "surfaceCreated");
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Log.i(TAG, "surfaceChanged " + width + "x" + height + " format " + format);
        // A format of PixelFormat.UNKNOWN is replaced by RGBA_8888, so the renderer always gets a
        // concrete format.
        getJniManager().SDL_Native_Resize(width, height, format != PixelFormat.UNKNOWN ? format : PixelFormat.RGBA_8888);
        if (!mSurfaceReady) {
            mSurfaceReady = true;
            getJniManager().SDL_Native_Resume();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.i(TAG, "surfaceDestroyed");
        // Cleared before pausing so that the next surface's first surfaceChanged resumes rendering
        // again.
        mSurfaceReady = false;
        getJniManager().SDL_Native_Pause();
        getJniManager().SDL_Native_SurfaceDestroyed();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (mCustomOnTouchListener != null) {
            // The custom listener's return value is ignored; the renderer gets the event either
            // way.
            mCustomOnTouchListener.onTouch(v, event);
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Posted only for the first finger down; later fingers arrive as ACTION_POINTER_DOWN
            // and post nothing.
            EventBus.getDefault().post(new EventSDLTouch());
        }
        int touchDevice = event.getDeviceId();
        // A move event carries every pointer, so each one is sent; other actions concern the
        // single pointer at the action index. Positions are divided by the view size: x 540 on a
        // view 1080 wide is sent as 0.5.
        if (action == MotionEvent.ACTION_MOVE) {
            for (int i = 0; i < event.getPointerCount(); i++) {
                getJniManager().SDL_Native_Touch(touchDevice, event.getPointerId(i), action,
                        event.getX(i) / getWidth(), event.getY(i) / getHeight(), event.getPressure(i));
            }
        } else {
            int index = event.getActionIndex();
            getJniManager().SDL_Native_Touch(touchDevice, event.getPointerId(index), action,
                    event.getX(index) / getWidth(), event.getY(index) / getHeight(), event.getPressure(index));
        }
        // Consuming the event keeps the rest of the gesture coming to this view.
        return true;
    }

    private static JniMethodConvention getJniManager() {
        return App.getManagers().getAppLogic().getJniManager();
    }
}
