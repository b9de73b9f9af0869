package com.vc.intent;

/**
 * EventBus event: the camera was switched on or off during the call.
 */
public class EventCameraStateChanged {
}
