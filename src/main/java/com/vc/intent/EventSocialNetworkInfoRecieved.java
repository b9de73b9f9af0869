package com.vc.intent;

/**
 * EventBus event: the social network manifest was received.
 */
public class EventSocialNetworkInfoRecieved {
}
