package com.vc.intent;

/**
 * EventBus event: the social network icons were downloaded.
 */
public class EventSocialIconRecieved {
}
