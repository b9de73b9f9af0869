package com.vc.hwlib.audio;

import com.vc.jnilib.JniMethods;
import com.vc.jnilib.ShadowJniMethods;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The engine stand-in, extended for the audio tests: it also records the audio requests that the
 * plain stand-in leaves at Robolectric's default (mute, echo cancellation, proximity, session end), and counts
 * the captured frames handed to it, with the size of the last one.
 */
@Implements(value = JniMethods.class, isInAndroidSdk = false)
public class AudioEngine extends ShadowJniMethods {
    static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
    static final AtomicInteger frames = new AtomicInteger();
    static volatile int lastFrameBytes;

    static void clear() {
        calls.clear();
        frames.set(0);
        lastFrameBytes = 0;
    }

    @Implementation
    protected void MuteAudioStream(boolean output, boolean mute) {
        calls.add("MuteAudioStream(" + (output ? "playback" : "capture") + ", " + mute + ")");
    }

    @Implementation
    protected void SetEchoCancel(boolean enable) {
        calls.add("SetEchoCancel(" + enable + ")");
    }

    @Implementation
    protected void SetProximity(boolean near) {
        calls.add("SetProximity(" + near + ")");
    }

    @Implementation
    protected void AudioSessionDone() {
        calls.add("AudioSessionDone()");
    }

    @Implementation
    protected boolean OnAudioRecordReady(byte[] data, int offset, int bytes) {
        lastFrameBytes = bytes;
        frames.incrementAndGet();
        return true;
    }
}
