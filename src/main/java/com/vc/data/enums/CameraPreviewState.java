package com.vc.data.enums;

/**
 * Where the own camera preview sits: TOP_FRONT while calling out, TOP_BACK while ringing in,
 * DEFAULT in the call, FULL_SCREEN over the whole screen.
 */
public enum CameraPreviewState {
    DEFAULT,
    TOP_FRONT,
    TOP_BACK,
    FULL_SCREEN
}
