package com.vc.intent;

/**
 * EventBus event: the audio output moved to another stream type (AudioManager.STREAM_*).
 */
public class EventAudioOutChanged {
    public final int oldStream;
    public final int newStream;

    public EventAudioOutChanged(int oldStream, int newStream) {
        this.oldStream = oldStream;
        this.newStream = newStream;
    }
}
