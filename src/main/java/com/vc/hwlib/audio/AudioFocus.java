/*
 * Tracks whether the app holds audio focus and on which stream, hiding the difference between the
 * stream-based focus calls used before API 26 and the AudioFocusRequest API. create picks the
 * implementation by SDK level. requestAudioFocus and releaseAudioFocus keep m_state and
 * m_streamType and leave the system calls to the subclasses. The system reports later changes
 * through onAudioFocusChange, which updates m_state and forwards the change to the listener.
 */
package com.vc.hwlib.audio;

import android.annotation.TargetApi;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

public abstract class AudioFocus implements AudioManager.OnAudioFocusChangeListener
{
	protected static final String TAG = "AudioFocus";
	
	public static int AUDIOFOCUS_NONE;
	public static int AUDIOFOCUS_REQUEST_DELAYED;
	public static int AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE;
	
	private static final boolean PRINT_LOG = false;
	
	interface IFocusChangeListener
	{
		void onAudioFocusChange(int state);
	}

	/**
	 * Where the AudioManager constant is not available at the running SDK level, a literal value
	 * is used instead, so callers can always compare against these fields.
	 */
	static
	{
		if (android.os.Build.VERSION_CODES.KITKAT > android.os.Build.VERSION.SDK_INT)
		{
			AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE = 4;
		}
		else
		{
			AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE = AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE;
		}

		if (android.os.Build.VERSION_CODES.O > android.os.Build.VERSION.SDK_INT)
		{
			AUDIOFOCUS_REQUEST_DELAYED = 2;
			AUDIOFOCUS_NONE = AudioManager.AUDIOFOCUS_NONE;
		}
		else			// SDK  { >= O(26) }
		{
			AUDIOFOCUS_NONE = 0;
			AUDIOFOCUS_REQUEST_DELAYED = AudioManager.AUDIOFOCUS_REQUEST_DELAYED;
		}

	}
	
	protected final IFocusChangeListener m_listener;
	protected int m_streamType;
	/**
	 * Holds either AUDIOFOCUS_NONE or an AudioManager focus constant: GAIN, LOSS, LOSS_TRANSIENT
	 * or LOSS_TRANSIENT_CAN_DUCK.
	 */
	protected int m_state = AUDIOFOCUS_NONE;
	protected final AudioManager mAudioManager;
	
	protected AudioFocus(AudioManager audioMgr, IFocusChangeListener listener)
	{
		mAudioManager = audioMgr;
		m_listener = listener;
	}
	
	public static AudioFocus create(AudioManager audioMgr, IFocusChangeListener listener)
	{
		if (android.os.Build.VERSION_CODES.O > android.os.Build.VERSION.SDK_INT)
		{
			return new AudioFocusPre26API(audioMgr, listener);
		}
		else
		{
			return new AudioFocus26API(audioMgr, listener);
		}
	}
	
	public int getState()
	{
		return m_state;
	}
	
	public int getStreamType()
	{
		return m_streamType;
	}
	
	public boolean hasFocus()
	{
		return (m_state == AudioManager.AUDIOFOCUS_GAIN);
	}
	
	public boolean hasFocus(int stream)
	{
		return (m_state == AudioManager.AUDIOFOCUS_GAIN) && sameStreams(stream, m_streamType);
	}
	
	/**
	 * When focus is already held on an equivalent stream, GRANTED is returned without a system
	 * call; focus held on a different stream is released first. For example, on API 26+ holding
	 * STREAM_VOICE_CALL and asking for STREAM_MUSIC maps to different usages, so focus is
	 * abandoned and requested again.
	 */
	public int requestAudioFocus(int stream)
	{
		if (hasFocus())
		{
			if (sameStreams(stream, m_streamType))
			{
				return AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
			}
			else
			{
				releaseAudioFocus();
			}
		}
	
		int retVal = requestAudioFocus_api(stream);
		
		switch (retVal)
		{
		  case AudioManager.AUDIOFOCUS_REQUEST_FAILED:
			m_state = AUDIOFOCUS_NONE;
			return AudioManager.AUDIOFOCUS_REQUEST_FAILED;

		  case AudioManager.AUDIOFOCUS_REQUEST_GRANTED:
			m_state = AudioManager.AUDIOFOCUS_GAIN;
			m_streamType = stream;
			return AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
  
		  default:
			if (retVal == AUDIOFOCUS_REQUEST_DELAYED)
			{
				// A delayed grant is recorded as a transient loss, so hasFocus stays false until
				// the system later reports AUDIOFOCUS_GAIN through onAudioFocusChange.
				m_state = AudioManager.AUDIOFOCUS_LOSS_TRANSIENT;
				m_streamType = stream;
				return AUDIOFOCUS_REQUEST_DELAYED;
			}

			releaseAudioFocus_api();  // if failed - force release, just for case 
			
			m_state = AUDIOFOCUS_NONE;
			return AudioManager.AUDIOFOCUS_REQUEST_FAILED;
		}
	}
	
	/**
	 * Does nothing while the state is AUDIOFOCUS_NONE, so repeated calls abandon focus with the
	 * system only once.
	 */
	public void releaseAudioFocus()
	{
		if (m_state != AUDIOFOCUS_NONE)
		{
			releaseAudioFocus_api();
			m_state = AUDIOFOCUS_NONE;
		}
	}

	public void onAudioFocusChange(int focusChange)
	{
		switch(focusChange)
		{
			case AudioManager.AUDIOFOCUS_GAIN:
				m_state = AudioManager.AUDIOFOCUS_GAIN;
				break;
			case AudioManager.AUDIOFOCUS_LOSS:
			case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
			case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
				m_state = focusChange;
				break;
			// Unrecognised focus codes change no state and are not passed to the listener.
			default:
				return;
		}

		m_listener.onAudioFocusChange(focusChange);
	}

	protected abstract int releaseAudioFocus_api();

	protected abstract int requestAudioFocus_api(int stream);

	public abstract boolean sameStreams(int stream1, int stream2);


	private static class AudioFocusPre26API extends AudioFocus
	{
		public AudioFocusPre26API(AudioManager audioMgr, IFocusChangeListener listener)
		{
			super(audioMgr, listener);
		}

		protected int requestAudioFocus_api(int stream)
		{
			return mAudioManager.requestAudioFocus(this, stream, AudioManager.AUDIOFOCUS_GAIN);
		}

		protected int releaseAudioFocus_api()
		{
			return mAudioManager.abandonAudioFocus(this);
		}

		public  boolean sameStreams(int stream1, int stream2)
		{
			return stream1 == stream2;
		}
	}

	@TargetApi(Build.VERSION_CODES.O)
	private static class AudioFocus26API extends AudioFocus
	{
		private AudioFocusRequest m_focusRequest = null;

		public AudioFocus26API(AudioManager audioMgr, IFocusChangeListener listener)
		{
			super(audioMgr, listener);
		}

		protected int requestAudioFocus_api(int stream)
		{
			AudioAttributes audioAttributes = new AudioAttributes.Builder()
					.setUsage(getUsageFromStreamType(stream))
					.setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
					.build();

			// A new request is built on every call and kept, because abandoning focus on this API
			// needs the same request object. Accepting delayed gain is what lets the system answer
			// AUDIOFOCUS_REQUEST_DELAYED.
			m_focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
					.setAudioAttributes(audioAttributes)
					.setAcceptsDelayedFocusGain(true)
					.setOnAudioFocusChangeListener(this)
					.build();

			return mAudioManager.requestAudioFocus(m_focusRequest);
		}

		protected int releaseAudioFocus_api()
		{
			// The field is cleared before abandoning, so a second release finds nothing and
			// reports GRANTED without a system call.
			if (m_focusRequest != null)
			{
				AudioFocusRequest focusRequest = m_focusRequest;
				m_focusRequest = null;
				return mAudioManager.abandonAudioFocusRequest(focusRequest);
			}
			else
				return AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
		}

		private int getUsageFromStreamType(int streamType)
		{
			// STREAM_MUSIC maps to media usage and every other stream to voice communication.
			return (streamType == AudioManager.STREAM_MUSIC) ? AudioAttributes.USAGE_MEDIA : AudioAttributes.USAGE_VOICE_COMMUNICATION;
		}

		public  boolean sameStreams(int stream1, int stream2)
		{
			// Streams count as the same when they share a usage, so for example STREAM_VOICE_CALL
			// and STREAM_RING are treated as one.
			return (stream1 == stream2) || (getUsageFromStreamType(stream1) == getUsageFromStreamType(stream2));
		}
	}

}
