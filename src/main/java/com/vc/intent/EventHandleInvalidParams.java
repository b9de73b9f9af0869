package com.vc.intent;

/**
 * EventBus event: the engine refused a camera frame, so the preview parameters are invalid.
 */
public class EventHandleInvalidParams {
}
