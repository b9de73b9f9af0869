package com.vc.intent;

/**
 * EventBus event: the conference ended.
 */
public class EventConferenceFinish {
    private final int duration;

    public EventConferenceFinish(int duration) {
        this.duration = duration;
    }

    /**
     * @return how long the conference lasted, as the conference manager counts it
     */
    public int getDuration() {
        return duration;
    }
}
