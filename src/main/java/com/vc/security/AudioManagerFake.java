/*
 * Implements IAudioManager with methods that act on nothing: every void method has an empty body
 * and every query returns a fixed value. Code that holds an IAudioManager can therefore run
 * without an audio device or session. getInstance hands out one shared instance created through a
 * nested holder class.
 */
package com.vc.security;

import android.media.AudioManager;

import com.vc.data.enums.AudioEngineType;
import com.vc.data.struct.AudioTask;
import com.vc.hwlib.audio.AudioDeviceDescriptor;
import com.vc.interfaces.IAudioManager;

import java.util.ArrayList;
import java.util.List;

public class AudioManagerFake implements IAudioManager {

    public static AudioManagerFake getInstance() {
        return SingletonHolder.HOLDER_INSTANCE;
    }

    @Override
    public int getRingerMode() {
        // Always reports the normal ringer mode, so callers never see silent or vibrate.
        return AudioManager.RINGER_MODE_NORMAL;
    }

    @Override
    public boolean defineIfSilentModeSetting() {
        return false;
    }

    @Override
    public void stopAudioSession() {

    }

    @Override
    public void setFaceProximity(boolean value) {

    }

    @Override
    public void setEchoOffset(final int value) {

    }

    @Override
    public void setEchoCancellerMode(int id) {

    }

    @Override
    public void reqReinitNativeAudio() {

    }

    @Override
    public void releaseAudioTask() {

    }

    @Override
    public void removeDevListListener(IDeviceListObserver observer) {

    }

    @Override
    public void mutePlayer(boolean flag) {

    }

    @Override
    public void muteRecorder(boolean flag) {

    }

    @Override
    public boolean isBuiltInEchoCancellation() {
        return false;
    }

    @Override
    public boolean isAudioHeadSetPresents() {
        return false;
    }

    @Override
    public int getOutputStream() {
        // Returns Integer.MIN_VALUE rather than one of the AudioManager stream constants.
        return Integer.MIN_VALUE;
    }

    @Override
    public boolean getMuteState(boolean playerOnly) {
        return false;
    }

    /**
     * Device lookups return null while getAudioDevicesList returns an empty list, so callers must
     * check for null here but can iterate the list.
     */
    @Override
    public AudioDeviceDescriptor getDeviceByUuid(String uuid) {
        return null;
    }

    @Override
    public AudioDeviceDescriptor getCurrentDevice(int type) {
        return null;
    }

    @Override
    public AudioEngineType getEngineType() {
        return AudioEngineType.stub;
    }

    @Override
    public List<AudioDeviceDescriptor> getAudioDevicesList(int type) {
        // A new list on each call; adding to it changes nothing kept by this class.
        return new ArrayList<>();
    }

    @Override
    public void addDevListListener(IDeviceListObserver observer) {

    }

    @Override
    public void startAudioSession() {

    }

    @Override
    public void switchAudioIn(int micType) {

    }

    @Override
    public void switchAudioOut(int playerId) {

    }

    @Override
    public void runAudioTask(AudioTask task) {

    }

    @Override
    public void hardwareAudioCaptureAcquire() {

    }

    @Override
    public void hardwareAudioCaptureReleaseSync() {

    }

    @Override
    public void hardwareAudioRenderAcquire() {

    }

    @Override
    public void hardwareAudioRenderReleaseSync() {

    }

    @Override
    public void requestRecorder(int prot) {

    }

    @Override
    public void requestPlayer(int prot) {

    }

    /**
     * The JVM initializes this holder once, on the first getInstance call, so the instance is
     * created lazily and every caller gets the same one without locking.
     */
    private static class SingletonHolder {
        public static final AudioManagerFake HOLDER_INSTANCE = new AudioManagerFake();
    }
}
