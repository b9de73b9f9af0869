package com.vc.intent;

/**
 * EventBus event: loading the social network manifest or its icons failed.
 */
public class EventSocialNeworkFailed {
}
