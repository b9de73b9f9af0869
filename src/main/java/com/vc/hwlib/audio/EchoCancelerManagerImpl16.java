/*
 * Wraps Android's AcousticEchoCanceler for one audio session. initAudioSource creates the effect
 * when the platform reports it available and marks the object inited even if creation fails;
 * isEnabled, setEnabled and release throw before that call and do nothing without an effect.
 * isUsable probes the effect by opening a temporary mono 16-bit microphone AudioRecord, enabling
 * the effect and reading the state back, and caches the verdict in a static shared by all
 * instances.
 */
package com.vc.hwlib.audio;

import android.annotation.TargetApi;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.audiofx.AcousticEchoCanceler;
import android.util.Log;

import com.vc.data.enums.FirstAudioEffectCheckState;

import java.util.concurrent.atomic.AtomicReference;

@TargetApi(16)
public class EchoCancelerManagerImpl16 extends EchoCancelerManager {

	private AcousticEchoCanceler mAec;
	private boolean mIsInited;
	private static final String TAG = EchoCancelerManagerImpl16.class.getSimpleName();
	private static final boolean PRINT_LOG = false;
	/**
	 * Null means not yet probed; OK or BROKEN answer later isUsable calls directly, and other enum
	 * values lead to a new probe.
	 */
	private static AtomicReference<FirstAudioEffectCheckState> sFirstAecCheckState = new AtomicReference<>(null);

	@Override
	public void initAudioSource(AudioRecord audioRecord) {
		initAudioSource(audioRecord.getAudioSessionId());
	}

	@Override
	public void initAudioSource(int audioSource) {
		try {
			if (AcousticEchoCanceler.isAvailable()) {
				mAec = AcousticEchoCanceler.create(audioSource);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		// Set regardless of success, so the other methods stop throwing even when no effect
		// exists.
		mIsInited = true;
	}

	@Override
	public boolean isAvailable(){
		boolean isAvailable = false;
		try {
			isAvailable = AcousticEchoCanceler.isAvailable();
		} catch (Throwable e) {
			e.printStackTrace();
		}
		return isAvailable;
	}

	@Override
	public boolean isUsable() {
		if(!isAvailable()) {
			return false;
		}

		boolean ret = false;

		FirstAudioEffectCheckState state = sFirstAecCheckState.get();
		if(state != null) {
			switch (state) {
				case BROKEN:
					return false;
				case OK:
					return true;
				default:
					break;
			}
		}
		AudioRecord audioRecord = null;
		try {
			// The buffer size comes from AudioSettings for the default recorder sample rate.
			audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, AudioSettings.getSampleRateDefaultRecorder(), AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, AudioSettings.getSettingsForRate(AudioSettings.getSampleRateDefaultRecorder()).audioRecorderBufferSizeInBytes);
			initAudioSource(audioRecord.getAudioSessionId());
		} catch (Throwable tr) {
			Log.e(TAG, "Have some problem with init AudioRecord. AudioRecord throw IllegalArgumentException");
		}
		if (mAec != null) {
			// Enabling and then reading back records an effect that will not turn on as BROKEN.
			setEnabled(true);
			ret = mAec.getEnabled();
			sFirstAecCheckState.set(ret ? FirstAudioEffectCheckState.OK : FirstAudioEffectCheckState.BROKEN);
			// The probe's effect is released and cleared so it does not stay attached to this
			// instance.
			mAec.release();
			mAec = null;
		} else {
			sFirstAecCheckState.set(FirstAudioEffectCheckState.BROKEN);
		}
		if(audioRecord != null){
			audioRecord.release();
		}
		return ret;
	}

	@Override
	public boolean isEnabled() {
		if (!mIsInited) {
			throw new IllegalStateException("Not inited!");
		}

		boolean isEnabled = false;
		if (mAec != null) {
			isEnabled = mAec.getEnabled();

		}
		return isEnabled;
	}


	@Override
	public void setEnabled(boolean enabled) {
		if (!mIsInited) {
			throw new IllegalStateException("Not inited!");
		}
		if (mAec != null) {
			// Calls the platform setter only when the requested state differs from the current
			// one.
			boolean needChange = enabled != mAec.getEnabled();
			if(needChange) {
				mAec.setEnabled(enabled);
			}
		}
	}

	@Override
	public void release() {
		if (!mIsInited) {
			throw new IllegalStateException("Not inited!");
		}
		if (mAec != null) {
			mAec.release();
		}
	}
}
