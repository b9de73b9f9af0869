package com.vc.intent;

/**
 * EventBus event: the camera manager found no camera.
 */
public class EventCameraCountChanged {
}
