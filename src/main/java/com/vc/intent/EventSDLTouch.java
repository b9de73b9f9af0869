package com.vc.intent;

/**
 * EventBus event: the conference view was touched.
 */
public class EventSDLTouch {
}
