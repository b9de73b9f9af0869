/*
 * Wraps Android's AutomaticGainControl with the same pattern as the echo canceler manager:
 * initAudioSource creates the effect when available and always marks the object inited, and the
 * enable, query and release calls throw before that. isUsable probes once per process with a
 * temporary microphone AudioRecord and caches OK or BROKEN in a static shared by all instances.
 * Exceptions from constructing that AudioRecord are not caught here and reach the caller.
 */
package com.vc.hwlib.audio;

import android.annotation.TargetApi;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.audiofx.AutomaticGainControl;

import com.vc.data.enums.FirstAudioEffectCheckState;

import java.util.concurrent.atomic.AtomicReference;

@TargetApi(16)
public class GainControlManagerImpl16 extends GainControlManager {

	private static final String TAG = GainControlManagerImpl16.class.getSimpleName();
	private static final boolean PRINT_LOG = false;
	/**
	 * Null means not yet probed; only OK and BROKEN short-circuit isUsable.
	 */
	private static AtomicReference<FirstAudioEffectCheckState> sFirstCheckState = new AtomicReference<>(null);

	private AutomaticGainControl mAgc;
	private boolean mIsInited;

	@Override
	public void initAudioSource(AudioRecord audioRecord) {
		initAudioSource(audioRecord.getAudioSessionId());
	}

	@Override
	public void initAudioSource(int audioSource) {
		try {
			if (AutomaticGainControl.isAvailable()) {
				mAgc = AutomaticGainControl.create(audioSource);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		// Set even if creation threw, so later calls do not throw.
		mIsInited = true;
	}

	@Override
	public boolean isAvailable() {
		boolean isAvailable = false;
		try {
			isAvailable = AutomaticGainControl.isAvailable();
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return isAvailable;
	}

	@Override
	public boolean isUsable() {
		if (!isAvailable()) {
			return false;
		}

		boolean ret = false;

		FirstAudioEffectCheckState state = sFirstCheckState.get();
		// With no default branch, any other state falls through to a fresh probe.
		if (state != null) {
			switch (state) {
				case BROKEN:
					return false;
				case OK:
					return true;
			}
		}

		// The buffer size comes from AudioSettings for the default recorder sample rate.
		AudioRecord audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, AudioSettings.getSampleRateDefaultRecorder(), AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, AudioSettings.getSettingsForRate(AudioSettings.getSampleRateDefaultRecorder()).audioRecorderBufferSizeInBytes);
		initAudioSource(audioRecord.getAudioSessionId());
		if (mAgc != null) {
			// Enabling and reading back decides OK versus BROKEN.
			setEnabled(true);
			ret = mAgc.getEnabled();
			sFirstCheckState.set(ret ? FirstAudioEffectCheckState.OK : FirstAudioEffectCheckState.BROKEN);
			mAgc.release();
		} else {
			sFirstCheckState.set(FirstAudioEffectCheckState.BROKEN);
		}
		audioRecord.release();
		return ret;
	}

	@Override
	public boolean isEnabled() {
		if (!mIsInited) {
			throw new IllegalStateException("Not inited!");
		}

		boolean isEnabled = false;
		if (mAgc != null) {
			isEnabled = mAgc.getEnabled();

		}
		return isEnabled;
	}


	@Override
	public void setEnabled(boolean enabled) {
		if (!mIsInited) {
			throw new IllegalStateException("Not inited!");
		}
		if (mAgc != null) {
			// The platform setter is only called when the state actually changes.
			boolean needChange = enabled != mAgc.getEnabled();
			if (needChange) {
				mAgc.setEnabled(enabled);
			}
		}
	}

	@Override
	public void release() {
		if (!mIsInited) {
			throw new IllegalStateException("Not inited!");
		}
		if (mAgc != null) {
			mAgc.release();
		}
	}
}
