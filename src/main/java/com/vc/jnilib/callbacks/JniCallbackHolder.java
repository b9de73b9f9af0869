package com.vc.jnilib.callbacks;

import android.util.Log;

import com.vc.app.App;
import com.vc.jnilib.convention.IClassRegisterTag;
import com.vc.jnilib.convention.JniMethodConvention;

/**
 * Holds the objects the native engine calls back into and registers them with it.
 */
public class JniCallbackHolder {
    private static final String TAG = JniCallbackHolder.class.getSimpleName();
    private static final boolean PRINT_LOG = true;

    private final LoginCallback mLoginCallback = new LoginCallback();
    private boolean mRegistered = false;

    public static JniCallbackHolder getInstance() {
        return SingletonHolder.HOLDER_INSTANCE;
    }

    private static class SingletonHolder {
        public static final JniCallbackHolder HOLDER_INSTANCE = new JniCallbackHolder();
    }

    private JniCallbackHolder() {
    }

    /**
     * Registers every callback object with the engine, under its tag. The start sequence runs
     * again after Doze; a callback registered before is unregistered first, so the engine holds
     * each tag once.
     */
    public synchronized void initCallbackManagers() {
        final JniMethodConvention jni = App.getManagers().getAppLogic().getJniManager();
        for (IClassRegisterTag callback : getCallbacks()) {
            if (mRegistered) {
                jni.UnregisterClazz(callback);
            }
            jni.RegisterClazz(callback);
            if (PRINT_LOG) Log.i(TAG, "registered " + callback.getTag());
        }
        mRegistered = true;
    }

    private IClassRegisterTag[] getCallbacks() {
        return new IClassRegisterTag[]{mLoginCallback};
    }
}
