package com.vc.security;

import android.os.Handler;
import android.os.Looper;

import com.vc.interfaces.ILightHandler;

/**
 * The app's main handler. Every wrapper that {@link #getSafeHandler(boolean)} returns, from this
 * instance or another, works on one shared {@link Handler} bound to the main looper, so a runnable
 * posted through one wrapper can be removed through another.
 */
public class LightHandler {

    private static volatile Handler sMainHandler;

    public LightHandler() {
    }

    /**
     * @param unused has no effect: every wrapper posts to the same main handler
     * @return a wrapper that hands each call on unchanged (runnables are not re-wrapped)
     */
    public ILightHandler getSafeHandler(boolean unused) {
        return new SafeHandler(getMainHandler());
    }

    private static Handler getMainHandler() {
        Handler handler = sMainHandler;
        if (handler == null) {
            synchronized (LightHandler.class) {
                handler = sMainHandler;
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                    sMainHandler = handler;
                }
            }
        }
        return handler;
    }

    private static final class SafeHandler implements ILightHandler {
        private final Handler mHandler;

        SafeHandler(Handler handler) {
            mHandler = handler;
        }

        @Override
        public boolean post(Runnable r) {
            return r != null && mHandler.post(r);
        }

        @Override
        public boolean postDelayed(Runnable r, long delayMillis) {
            return r != null && mHandler.postDelayed(r, delayMillis);
        }

        @Override
        public void removeCallbacks(Runnable r) {
            if (r != null) {
                mHandler.removeCallbacks(r);
            }
        }

        @Override
        public void removeCallbacksAndMessages(Object token) {
            mHandler.removeCallbacksAndMessages(token);
        }
    }
}
