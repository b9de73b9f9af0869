package com.vc.intent;

/**
 * EventBus event: a check of the Internet connection is requested.
 */
public class EventCheckInet {
}
