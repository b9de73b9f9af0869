/*
 * Chooses how to sound an AudioTask from stored ringtone settings and the current call state, and
 * vibrates only while a call is being received. Outside incoming calls every task goes through
 * PlaySoundHelper; during one, ringtone type 1 is silent and types from 2 up select a default
 * melody played as a cached Ringtone. The object registers on the default EventBus when built so a
 * RingtoneStorage event marks that cached Ringtone stale, and finish unregisters it. release stops
 * both the sound and the vibration.
 */
package com.vc.hwlib.audio;

import android.media.Ringtone;

import com.vc.app.App;
import com.vc.data.contacts.MyProfile;
import com.vc.data.enums.CallState;
import com.vc.data.struct.AudioTask;
import com.vc.hwlib.audio.ringtone.impl.AppRingtoneProvider;
import com.vc.hwlib.audio.ringtone.impl.RingtoneVibration;
import com.vc.hwlib.audio.ringtone.interfaces.IRingtoneVibration;
import com.vc.hwlib.audio.ringtone.model.RingtoneStorage;
import com.vc.hwlib.audio.ringtone.util.RingtoneMapper;
import com.vc.utils.LibUtils;

import de.greenrobot.event.EventBus;

import java.util.Map;

/**
 * Handles sound playing and vibration of the phone for audio tasks.
 */
public class RingtonePlayer {

    /**
     * Cached Ringtone, reused across calls until a RingtoneStorage event invalidates it.
     */
    private Ringtone mDefinedRingtoneSound;
    private PlaySoundHelper mPlaySoundHelper = new PlaySoundHelper();
    private IRingtoneVibration mVibrationManager = new RingtoneVibration();
    /**
     * Written by the EventBus callback and read by applySound.
     */
    private volatile boolean mInvalidateRingtone;

    RingtonePlayer() {
        // Guarded so a second registration of the same object is skipped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        } 
    }

    public void play(AudioTask audioTask) {
        applySound(audioTask);
        int vibrationMode = defineVibrationMode();
        // Vibration needs RECEIVE_CALL, so the conference case that still counts as incoming for
        // sound does not vibrate.
        if (App.getManagers().getAppLogic().getConferenceManager().getCallState() == CallState.RECEIVE_CALL) {
            applyVibrationMode(vibrationMode);
        }
    }

    public void release() {
        stopPlaying();
        stopVibration();
    }

    private void usePlaySoundHelper(AudioTask audioTask) {
        mPlaySoundHelper.play(audioTask);
    }

    private void releasePlaySoundHelperIfPlaying() {
        mPlaySoundHelper.releaseMp();
    }

    private void playRingtone(final Ringtone r) {
        r.play();
    }

    private void stopRingtonePlaying(final Ringtone r) {
        r.stop();
    }

    private void applySound(AudioTask audioTask) {
        int ringtoneMode = defineRingtoneType();
        // Mode 0 is both the stored choice for the sound helper and the value for any call state
        // that is not incoming.
        switch (ringtoneMode) {
            case 0:
                usePlaySoundHelper(audioTask);
                break;
            case 1:
                break;
            default:
                // Example: type 4 picks the third melody (index 2) in the map's key order; an
                // index past the map's size leaves the cache as it is, and any cached Ringtone is
                // still played.
                if (mDefinedRingtoneSound == null || mInvalidateRingtone) {
                    AppRingtoneProvider provider = AppRingtoneProvider.getInstance();
                    Map<String, String> defaultMelodies = (Map) provider.provideDefaultMelodies().getValue();

                    if (defaultMelodies != null && ringtoneMode - 2 < defaultMelodies.size()) {
                        // ringtone types starting from 2 index the default melodies
                        String item = (String) defaultMelodies.keySet().toArray()[ringtoneMode - 2];
                        String uri = defaultMelodies.get(item);
                        // A missing URI returns without playing, leaving both the cache and the
                        // invalidation flag unchanged.
                        if (uri == null) {
                            return;
                        }

                        mDefinedRingtoneSound = RingtoneMapper.map(uri);
                        mInvalidateRingtone = false;
                    }

                }
                if (mDefinedRingtoneSound != null) {
                    playRingtone(mDefinedRingtoneSound);
                }

                break;
        }
    }

    private void stopPlaying() {
        // Stops both outputs whatever path played last, so release is correct for every ringtone
        // type.
        if (mDefinedRingtoneSound != null) {
            stopRingtonePlaying(mDefinedRingtoneSound);
        }
        releasePlaySoundHelperIfPlaying();
    }

    private void applyVibrationMode(int vibrationMode) {
        // Modes 1 to 4 select a vibration pattern; any other value leaves the phone still.
        switch (vibrationMode) {
            case 1:
                mVibrationManager.defaultVibration();
                break;
            case 2:
                mVibrationManager.shortVibration();
                break;
            case 3:
                mVibrationManager.longVibration();
                break;
            case 4:
                mVibrationManager.vibrateOnlyInTheSilentMode();
        }
    }

    private void stopVibration() {
        mVibrationManager.stopVibrate();
    }

    private int defineVibrationMode() {
        RingtoneStorage rs = RingtoneStorage.getInstance();
        return rs.getVibrationMode();
    }

    private int defineRingtoneType() {
        RingtoneStorage rs = RingtoneStorage.getInstance();
        int incomingCallRingtoneType = rs.getRingtoneType();
        boolean callIncoming = isIncomingCall();
        return callIncoming ? incomingCallRingtoneType : 0;
    }

    private boolean isIncomingCall() {
        CallState callState = App.getManagers().getAppLogic().getConferenceManager().getCallState();
        // && binds tighter than ||: either the call is being received, or it is a conference whose
        // owner is not this user.
        return callState == CallState.RECEIVE_CALL
                || callState == CallState.CONFERENCE && !LibUtils.getInstance().getConferenceOwner().equals(MyProfile.getMyId());
    }

    public void onEventMainThread(RingtoneStorage storage) {
        invalidateRingtone();
        // Clears the sticky copy of the event once it has been handled.
        EventBus.getDefault().removeStickyEvent(storage);
    }

    private void invalidateRingtone() {
        mInvalidateRingtone = true;
    }

    public void finish() {
        EventBus.getDefault().unregister(this);
    }
}
