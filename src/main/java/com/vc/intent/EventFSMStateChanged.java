package com.vc.intent;

/**
 * EventBus event: the engine's state machine moved from one state to another (the values of
 * GetFSMState).
 */
public class EventFSMStateChanged {
    private final int oldState;
    private final int newState;

    public EventFSMStateChanged(int oldState, int newState) {
        this.oldState = oldState;
        this.newState = newState;
    }

    public int getOldState() {
        return oldState;
    }

    public int getNewState() {
        return newState;
    }
}
