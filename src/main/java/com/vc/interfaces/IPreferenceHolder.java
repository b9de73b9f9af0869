package com.vc.interfaces;

import com.vc.data.enums.AudioEngineType;
import com.vc.data.preference.PreferencesManager;

/**
 * A snapshot of the settings that the call, audio, camera and network code read often. It is
 * filled by update; before that the getters return defaults.
 */
public interface IPreferenceHolder {
    void update(PreferencesManager pm);

    /**
     * @return "1" when the cardboard mode is on, never null
     */
    String isUseCardBoard();
    /**
     * @return a Camera.Parameters antibanding value, or "0" when none is set
     */
    String getAntibandingParam();
    int getCustomBandwithInput();
    int getCustomBandwithOutput();
    boolean isCustomBandwidth();
    /**
     * @return one of the background network usage policy values, never null
     */
    String getNetworkUsagePolicy();
    boolean isIgnoreNetworkStates();
    String getPreferredCallType();
    boolean isIgnoreProximitySensor();
    boolean isSaveMicrophoneAudio();
    boolean isSaveReceivedAudio();
    /**
     * @return the chosen audio engine, never null
     */
    AudioEngineType getAudioEngineType();
    int getEchoCancellationMode();
    boolean isUseCameraSetDisplayOrientation();
}
