package com.vc.intent;

/**
 * EventBus event: the first camera frame reached the engine.
 */
public class EventHideCameraPreview {
}
