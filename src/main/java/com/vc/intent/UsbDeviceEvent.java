package com.vc.intent;

/**
 * EventBus event: a USB camera was attached (true) or detached (false).
 */
public class UsbDeviceEvent {
    private final boolean attached;

    public UsbDeviceEvent(boolean attached) {
        this.attached = attached;
    }

    public boolean isAttached() {
        return attached;
    }
}
