package com.vc.jnilib;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.util.Log;

import com.vc.app.App;
import com.vc.data.enums.AudioInDeviceType;
import com.vc.data.enums.AudioOutDevice;
import com.vc.hwlib.video.CameraAPI2Manager;
import com.vc.jnilib.convention.JniMethodConvention;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Tells the native engine what the device's audio and camera hardware can do.
 */
public class SendStatesToJniHelper {
    private static final String TAG = SendStatesToJniHelper.class.getSimpleName();
    private static final boolean PRINT_LOG = true;

    /**
     * Frame rate reported when the cameras do not tell theirs.
     */
    private static final int DEFAULT_CAPTURE_FPS = 30;

    /**
     * One worker for every asynchronous report, so reports reach the engine in order.
     */
    private static final ExecutorService sExecutor = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, TAG);
            thread.setDaemon(true);
            return thread;
        }
    });

    public SendStatesToJniHelper() {
    }

    /**
     * Sends the current audio devices and echo cancellation state.
     *
     * @param in          the input device in use
     * @param out         the output device in use
     * @param inDevices   number of usable input devices
     * @param outDevices  number of usable output devices
     * @param ecmOn       echo cancellation is on
     * @param ecmNeededOn echo cancellation is needed but off
     */
    public static void sendAudioCapabilities(AudioInDeviceType in, AudioOutDevice out, int inDevices, int outDevices,
                                             boolean ecmOn, boolean ecmNeededOn) {
        if (PRINT_LOG) Log.i(TAG, "audio capabilities in " + in + " out " + out + " (" + inDevices + "/" + outDevices
                + ") ecm " + ecmOn + " need " + ecmNeededOn);
        getJniManager().SetAudioCapabilites(in.toInt(), out.toInt(), inDevices, outDevices, ecmOn, ecmNeededOn);
    }

    /**
     * Sends on the caller's thread which cameras the device has (front, back, external or USB) and
     * the highest frame rate they offer.
     */
    public void sendVideoCaptorStates() {
        boolean front = false;
        boolean back = false;
        boolean external = false;
        int fps = 0;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                int[] facts = readCameras21();
                front = facts[0] != 0;
                back = facts[1] != 0;
                external = facts[2] != 0;
                fps = facts[3];
            } else {
                boolean[] facings = readCameras9();
                front = facings[0];
                back = facings[1];
            }
        } catch (Exception e) {
            Log.e(TAG, "camera enumeration failed: " + e.getMessage());
        }
        if (!external && App.getManagers().getHardware().getVideo().isExternalCameraUsed()) {
            external = true;
        }
        if (fps <= 0) {
            fps = DEFAULT_CAPTURE_FPS;
        }
        if (PRINT_LOG) Log.i(TAG, "video capturer front " + front + " back " + back + " usb " + external + " fps " + fps);
        getJniManager().SetVideoCapturerCapabilites(front, back, external, fps);
    }

    /**
     * Same as {@link #sendVideoCaptorStates()}, on a worker thread.
     */
    public void sendVideoCapturerStatesAsync() {
        sExecutor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    sendVideoCaptorStates();
                } catch (Exception e) {
                    Log.e(TAG, "sending video capturer states failed", e);
                }
            }
        });
    }

    /**
     * @return {has front, has back}
     */
    @SuppressWarnings("deprecation")
    private static boolean[] readCameras9() {
        boolean[] facings = new boolean[2];
        final int count = Camera.getNumberOfCameras();
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                facings[0] = true;
            } else if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                facings[1] = true;
            }
        }
        return facings;
    }

    /**
     * @return {has front, has back, has external, highest frame rate} with 1 and 0 for the flags
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private static int[] readCameras21() throws CameraAccessException {
        int[] facts = new int[4];
        CameraManager manager = (CameraManager) App.getAppContext().getSystemService(Context.CAMERA_SERVICE);
        if (manager == null) {
            return facts;
        }
        for (String id : manager.getCameraIdList()) {
            CameraCharacteristics characteristics = manager.getCameraCharacteristics(id);
            Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
            if (facing != null) {
                if (facing == CameraCharacteristics.LENS_FACING_FRONT) {
                    facts[0] = 1;
                } else if (facing == CameraCharacteristics.LENS_FACING_BACK) {
                    facts[1] = 1;
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                        && facing == CameraCharacteristics.LENS_FACING_EXTERNAL) {
                    facts[2] = 1;
                }
            }
            facts[3] = Math.max(facts[3], CameraAPI2Manager.getMaxFps(characteristics) / 1000);
        }
        return facts;
    }

    private static JniMethodConvention getJniManager() {
        return App.getManagers().getAppLogic().getJniManager();
    }
}
