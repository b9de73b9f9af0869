package com.vc.interfaces;

import com.vc.data.enums.AudioEngineType;
import com.vc.data.struct.AudioTask;
import com.vc.hwlib.audio.AudioDeviceDescriptor;

import java.util.List;

/**
 * Contract for the audio session, native playback and capture, the audio device lists and device
 * switching, muting and echo cancellation.
 */
public interface IAudioManager {

    /**
     * Told when the audio device list changes and when an input or output device is switched.
     */
    interface IDeviceListObserver {
        /**
         * @param reason the id of the changed entry, or -1 when the whole list changed
         * @param dev    the new entry, or null when the entry was removed or the whole list changed
         */
        void deviceListChanged(int reason, AudioDeviceDescriptor dev);
        void inputDeviceChanged(AudioDeviceDescriptor dev, boolean activating);
        void outputDeviceChanged(AudioDeviceDescriptor dev, boolean activating);
    }

    void startAudioSession();
    void stopAudioSession();
    void reqReinitNativeAudio();

    void requestPlayer(int frequency);
    void requestRecorder(int frequency);

    void setEchoCancellerMode(int mode);
    void setEchoOffset(int offset);

    void hardwareAudioRenderAcquire();
    void hardwareAudioRenderReleaseSync();
    void hardwareAudioCaptureAcquire();
    void hardwareAudioCaptureReleaseSync();

    boolean getMuteState(boolean playerOnly);
    void mutePlayer(boolean mute);
    void muteRecorder(boolean mute);

    void switchAudioIn(int devId);
    void switchAudioOut(int devId);

    void releaseAudioTask();
    void runAudioTask(AudioTask task);

    void setFaceProximity(boolean isNear);
    boolean isBuiltInEchoCancellation();
    int getRingerMode();
    boolean defineIfSilentModeSetting();
    boolean isAudioHeadSetPresents();

    AudioDeviceDescriptor getCurrentDevice(int direction);
    AudioDeviceDescriptor getDeviceByUuid(String uuid);
    List<AudioDeviceDescriptor> getAudioDevicesList(int side);
    AudioEngineType getEngineType();

    void addDevListListener(IDeviceListObserver observer);
    void removeDevListListener(IDeviceListObserver observer);

    int getOutputStream();
}
