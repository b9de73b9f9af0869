package com.vc.data.struct;

/**
 * A sound to play with no audio session running (ringtone, busy tone, message sound). The sound is
 * the file at {@code path}, or the raw resource {@code resId} when path is null. A {@code loopCount}
 * of 0 loops the sound until the task is released; a positive one plays it and repeats it that
 * many times.
 */
public class AudioTask {
    public String path;
    public int resId;
    public int loopCount;

    public AudioTask(int resId, int loopCount) {
        this.resId = resId;
        this.loopCount = loopCount;
    }

    public AudioTask(String path, int loopCount) {
        this.path = path;
        this.loopCount = loopCount;
    }

    @Override
    public String toString() {
        return "AudioTask [path=" + path + ", resId=" + resId + ", loopCount=" + loopCount + "]";
    }
}
