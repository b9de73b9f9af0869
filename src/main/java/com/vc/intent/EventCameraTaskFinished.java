package com.vc.intent;

/**
 * EventBus event: a camera task (start, stop, switch) has finished.
 */
public class EventCameraTaskFinished {
}
