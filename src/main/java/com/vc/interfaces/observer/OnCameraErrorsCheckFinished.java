package com.vc.interfaces.observer;

import com.vc.data.CameraError;

import java.util.ArrayList;

/**
 * Receives the camera errors collected during a camera errors check.
 */
public interface OnCameraErrorsCheckFinished {
    void onCameraErrorsCheckFinished(ArrayList<CameraError> errors);
}
