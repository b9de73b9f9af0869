package com.vc.intent;

/**
 * EventBus event: the native library is loaded and the client is open.
 */
public class EventLibLoad {
}
