/*
 * Output audio channel that starts and stops playback in the native audio engine through the app's
 * JniManager, adding a Java-side player only when the session's engine type is not native. Calls
 * go create, then start, then stop, then destroy: create and start throw or do nothing depending
 * on isExists, and stop acts only while isRunning. Each successful step is reported to the
 * inherited onCreate, onStart, onStop and onDestroy hooks.
 */
package com.vc.hwlib.audio;

import android.media.AudioDeviceInfo;
import android.os.Build;
import android.util.Log;

import com.vc.app.App;
import com.vc.data.enums.AudioEngineType;
import com.vc.interfaces.observer.OnPeriodicEventListener;

class AudioPlayer extends AudioChannel implements OnPeriodicEventListener
{
	private static final String TAG = AudioPlayer.class.getSimpleName();
	private static final boolean PRINT_LOG = App.getConfig().isDebug;

	/**
	 * Created lazily on the first non-native create and reused by later creates of this channel.
	 */
	private AudioPlayerJava m_javaAudioPlayer = null;

	/**
	 * The engine is initialised only if the Java player was created, and on API 24+ playback is
	 * routed to the session device's system info. On any failure the Java player is destroyed and
	 * onCreate is not called, so the channel stays uncreated.
	 */
	@Override
	public boolean create(AudioSession session, boolean appMute)
	{
		if (isExists())
			throw new IllegalStateException("Nested create player");
	
		AudioEngineType aeType = session.getEngineType();
		boolean failed = false;

		if (!aeType.isNative())    // Native player doesn't need java player
		{
			if (null == m_javaAudioPlayer)
				m_javaAudioPlayer = new AudioPlayerJava(this);

			failed = !m_javaAudioPlayer.createPlayer(session, appMute);
		}

		AudioDeviceDescriptor dev = session.device();

		if (!failed)
		{
			AudioDeviceDescriptor.DevParams devParams = dev.getOutParams();

			failed = !App.getManagers().getAppLogic().getJniManager().InitAudioEngine(true, aeType, devParams.getSystemId(), dev.getTypeOut().toInt(), session.getStream(), devParams.sampleRate, devParams.bufferSizeInSamples, session.getBufferedSamplesPreset());
		}

		if ((android.os.Build.VERSION_CODES.N <= Build.VERSION.SDK_INT) && !failed)
		{
			// A native engine supplies its own routing object from JniManager; for non-native
			// engines the routing set below applies without it.
			if (aeType.isNative())
				setRoutingObject(App.getManagers().getAppLogic().getJniManager().GetAudioRoutingObject(true));

			AudioDeviceInfo dstDev = dev.getOutParams().getSysParams();
			setAudioRouting(dstDev);
		}

		if (PRINT_LOG)
			Log.i(TAG,"Create player for " + session + ". Success: " + !failed);

		if (failed)
		{
			if (!aeType.isNative())
				m_javaAudioPlayer.destroyPlayer();

			return false;
		}
		else
		{
			onCreate(session, appMute);
			return true;
		}
	}

	/**
	 * Stops playback first, then clears routing and tears down the Java player, and switches the
	 * engine off with the same system id and output type that create passed to InitAudioEngine.
	 */
	@Override
	public void destroy()
	{
		if (isExists())
		{
			stop();

			clearRoutingObject();

			AudioEngineType aeType = m_session.getEngineType();
			if (!aeType.isNative())
			{
				m_javaAudioPlayer.destroyPlayer();
			}

			AudioDeviceDescriptor dev = m_session.device();

			App.getManagers().getAppLogic().getJniManager().SwitchOffAudioEngine(true, aeType, dev.getOutParams().getSystemId(), dev.getTypeOut().toInt());

			if (PRINT_LOG)
				Log.i(TAG,"Player destroyed for " + m_session);

			onDestroy();
		}
	}

	@Override
	public boolean start()
	{
		if (!isExists())
			throw new IllegalStateException("Player not created yet");

		if (!m_session.getEngineType().isNative())
			m_javaAudioPlayer.runPlayer();

		boolean success = App.getManagers().getAppLogic().getJniManager().ApplyAudioAction(true, 1, AudioHelper.getTimeMs());

		// Only in debug builds on API 24+: compares the requested device id with the one actually
		// routed and just logs a warning when they differ, without changing routing.
		if ((android.os.Build.VERSION_CODES.N <= Build.VERSION.SDK_INT) && success && PRINT_LOG)
		{
			AudioDeviceInfo dstDev = m_session.device().getOutParams().getSysParams();

			if (dstDev != null)
			{
				AudioDeviceInfo routedDev = getRoutedDevice();

				if ((routedDev != null) && (routedDev.getId() != dstDev.getId()))
					Log.w(TAG, "Requested routing is differ. Dev " + devInfoStr(dstDev) + " actual " + devInfoStr(routedDev));
			}
		}

		// onStart receives the engine's result, so a failed start is reported to the base class as
		// well as returned.
		onStart(success);

		if (PRINT_LOG)
			Log.i(TAG,"Start player for " + m_session + ". Success: " + success);

		return success;
	}

	@Override
	public void stop()
	{
		if (isRunning())
		{
			if (!m_session.getEngineType().isNative())
			{
				m_javaAudioPlayer.stopPlayer();
			}

			App.getManagers().getAppLogic().getJniManager().ApplyAudioAction(true, 2, 0L);

			if (PRINT_LOG)
				Log.i(TAG,"Player stopped for " + m_session);

			onStop();
		}
	}

	@Override
	protected void setMuteState(boolean mute)
	{
		App.getManagers().getAppLogic().getJniManager().MuteAudioStream(true, mute);
	}

	@Override
	public void onPeriodicNotification(){}

	@Override
	protected int getDefaultSamplerate()
	{
		return 44100;
	}
}
