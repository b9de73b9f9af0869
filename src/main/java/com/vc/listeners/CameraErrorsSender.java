package com.vc.listeners;

import com.vc.data.CameraError;
import com.vc.interfaces.observer.OnCameraErrorsCheckFinished;

import java.util.ArrayList;

/**
 * Keeps the camera errors the camera managers report, until the next conference report pulls
 * them (JniMethods.SendDeviceConfProperties, property "CameraErrors").
 */
public class CameraErrorsSender implements OnCameraErrorsCheckFinished {

    /**
     * Only the latest errors are kept, so a camera failing again and again does not grow the
     * report without end.
     */
    private static final int MAX_ERRORS = 10;

    private static final ArrayList<CameraError> sLastErrors = new ArrayList<>();

    private CameraErrorsSender() {
    }

    public static CameraErrorsSender getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        public static final CameraErrorsSender INSTANCE = new CameraErrorsSender();
    }

    /**
     * Stores copies of the reported errors.
     */
    @Override
    public void onCameraErrorsCheckFinished(ArrayList<CameraError> errors) {
        if (errors == null) {
            return;
        }
        synchronized (sLastErrors) {
            for (CameraError error : errors) {
                if (error != null) {
                    sLastErrors.add((CameraError) error.clone());
                }
            }
            while (sLastErrors.size() > MAX_ERRORS) {
                sLastErrors.remove(0);
            }
        }
    }

    /**
     * @return the text of the errors kept since the last pull, or null when there are none. The
     * errors are forgotten once pulled.
     */
    public static String pullLastErrors() {
        synchronized (sLastErrors) {
            if (sLastErrors.isEmpty()) {
                return null;
            }
            StringBuilder text = new StringBuilder();
            for (CameraError error : sLastErrors) {
                text.append(error.toString());
            }
            sLastErrors.clear();
            return text.toString();
        }
    }
}
