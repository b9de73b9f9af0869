package com.vc.gui.logic.opengl.sdl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.vc.app.App;
import com.vc.jnilib.convention.JniMethodConvention;

/**
 * Java side of the engine's SDL video renderer. Creating it hands this class to the native side
 * (SDL_Native_Init), which calls back into it; it also feeds the renderer the images it asks for.
 */
public class SDLJniHelper {
    private static final String TAG = "SDLJniHelper";

    private SDLJniHelper() {
        Log.i(TAG, "SDL_Native_Init");
        getJniManager().SDL_Native_Init(SDLJniHelper.class);
    }

    public static SDLJniHelper getInstance() {
        return SingletonHolder.HOLDER_INSTANCE;
    }

    private static class SingletonHolder {
        public static final SDLJniHelper HOLDER_INSTANCE = new SDLJniHelper();
    }

    /**
     * Hands the renderer the drawable of that name, decoded at the given size (its own size when
     * either side is not positive). An unknown name is logged and skipped.
     */
    public static void loadResource(String drawableName, int width, int height) {
        Context context = App.getAppContext();
        int resId = context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName());
        if (resId == 0) {
            Log.e(TAG, "loadResource: no drawable " + drawableName);
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        if (bitmap == null) {
            Log.e(TAG, "loadResource: cannot decode " + drawableName);
            return;
        }
        if (width > 0 && height > 0 && (bitmap.getWidth() != width || bitmap.getHeight() != height)) {
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        getJniManager().SDL_Cmd_LoadResource(drawableName, bitmap, bitmap.getWidth(), bitmap.getHeight());
    }

    private static JniMethodConvention getJniManager() {
        return App.getManagers().getAppLogic().getJniManager();
    }
}
