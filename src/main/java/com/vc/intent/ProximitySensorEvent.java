package com.vc.intent;

/**
 * EventBus event: the proximity sensor was switched on or off for the call screen.
 */
public class ProximitySensorEvent {
    private final boolean enabled;

    public ProximitySensorEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
