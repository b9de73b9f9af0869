package com.vc.intent;

/**
 * EventBus event: the video capture mode changed, so the self-view needs a new layout.
 */
public class EventCaptureModeChanged {
}
