/*
 * Caches the settings that are read often in volatile fields, so call, audio, camera and network
 * code on any thread can read them without going to SharedPreferences. Only update changes the
 * values, copying them from a PreferencesManager one field at a time. There is no lock, so a
 * reader running during update may see some fields already refreshed and others still holding the
 * previous values.
 */
package com.vc.data.preference;

import com.vc.data.enums.AllowShowVideoTypes;
import com.vc.data.enums.AudioEngineType;
import com.vc.hwlib.audio.AudioSettings;
import com.vc.interfaces.IPreferenceHolder;

/**
 * A snapshot of the settings that the call, audio, camera and network code read often. It is
 * taken by {@link #update(PreferencesManager)}; until then the getters return the defaults that
 * PreferencesManager has for an unset value.
 */
public class PreferenceHolder implements IPreferenceHolder {

    private volatile String mUseCardBoard = "0";
    private volatile String mAntibandingParam = "0";
    private volatile int mCustomBandwithInput = 0;
    private volatile int mCustomBandwithOutput = 0;
    private volatile boolean mCustomBandwidth = false;
    private volatile String mNetworkUsagePolicy = PreferencesManager.NETWORK_USAGE_POLICY_ALL;
    private volatile boolean mIgnoreNetworkStates = false;
    /**
     * Kept as the AllowShowVideoTypes name string, as PreferencesManager stores it, not as the
     * enum.
     */
    private volatile String mPreferredCallType = AllowShowVideoTypes.ALWAYS.toString();
    private volatile boolean mIgnoreProximitySensor = false;
    private volatile boolean mSaveMicrophoneAudio = false;
    private volatile boolean mSaveReceivedAudio = false;
    /**
     * Evaluated when the holder is constructed, so this default engine stays fixed from then until
     * update replaces it.
     */
    private volatile AudioEngineType mAudioEngineType = AudioSettings.getDefaultEngineType();
    /**
     * Uses the same 0/1/2 mode scheme as PreferencesManager.getEchoCancellationMode.
     */
    private volatile int mEchoCancellationMode = 0;
    private volatile boolean mUseCameraSetDisplayOrientation = false;

    public PreferenceHolder() {
    }

    @Override
    public void update(PreferencesManager pm) {
        // Each pm getter reads SharedPreferences again, so one update performs fourteen reads, and
        // a setting written through PreferencesManager reaches these getters only after the next
        // update.
        mUseCardBoard = pm.isUseCardBoard();
        mAntibandingParam = pm.getAntibandingParam();
        mCustomBandwithInput = pm.getCustomBandwithInput();
        mCustomBandwithOutput = pm.getCustomBandwithOutput();
        mCustomBandwidth = pm.isCustomBandwidth();
        mNetworkUsagePolicy = pm.getNetworkUsagePolicy();
        mIgnoreNetworkStates = pm.isIgnoreNetworkStates();
        mPreferredCallType = pm.getPreferredCallType();
        mIgnoreProximitySensor = pm.isIgnoreProximitySensor();
        mSaveMicrophoneAudio = pm.isSaveMicrophoneAudio();
        mSaveReceivedAudio = pm.isSaveReceivedAudio();
        // pm.getAudioEngineType falls back to the default engine when the stored name is missing
        // or unknown.
        mAudioEngineType = pm.getAudioEngineType();
        mEchoCancellationMode = pm.getEchoCancellationMode();
        mUseCameraSetDisplayOrientation = pm.isUseCameraSetDisplayOrientation();
    }

    @Override
    public String isUseCardBoard() {
        return mUseCardBoard;
    }

    @Override
    public String getAntibandingParam() {
        return mAntibandingParam;
    }

    @Override
    public int getCustomBandwithInput() {
        return mCustomBandwithInput;
    }

    @Override
    public int getCustomBandwithOutput() {
        return mCustomBandwithOutput;
    }

    @Override
    public boolean isCustomBandwidth() {
        return mCustomBandwidth;
    }

    @Override
    public String getNetworkUsagePolicy() {
        return mNetworkUsagePolicy;
    }

    @Override
    public boolean isIgnoreNetworkStates() {
        return mIgnoreNetworkStates;
    }

    @Override
    public String getPreferredCallType() {
        return mPreferredCallType;
    }

    @Override
    public boolean isIgnoreProximitySensor() {
        return mIgnoreProximitySensor;
    }

    @Override
    public boolean isSaveMicrophoneAudio() {
        return mSaveMicrophoneAudio;
    }

    @Override
    public boolean isSaveReceivedAudio() {
        return mSaveReceivedAudio;
    }

    @Override
    public AudioEngineType getAudioEngineType() {
        return mAudioEngineType;
    }

    @Override
    public int getEchoCancellationMode() {
        return mEchoCancellationMode;
    }

    @Override
    public boolean isUseCameraSetDisplayOrientation() {
        return mUseCameraSetDisplayOrientation;
    }
}
