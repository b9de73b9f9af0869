package com.vc.security;

import android.os.Handler;
import android.os.Looper;

import com.vc.interfaces.ILightHandler;

/**
 * The app's main handler: {@link #getSafeHandler(boolean)} returns, from this instance or another,
 * one wrapper of a {@link Handler} bound to the main looper, so a runnable posted through it can be
 * removed through it from anywhere.
 */
public class LightHandler {

    private static final ILightHandler MAIN = new SafeHandler(new Handler(Looper.getMainLooper()));

    public LightHandler() {
    }

    /**
     * @param unused has no effect: every wrapper posts to the same main handler
     * @return the wrapper, which hands each call on unchanged (runnables are not re-wrapped)
     */
    public ILightHandler getSafeHandler(boolean unused) {
        return MAIN;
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
