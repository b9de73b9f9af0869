/*
 * Plays an AudioTask sound through one MediaPlayer set up as ringtone audio, replacing any earlier
 * player on each play call. The loop count picks endless looping, a fixed number of replays via a
 * completion listener, or a single play. When the proximity-sensor preference is on, a runnable
 * polls proximity every second and switches between earpiece and speaker. releaseMp, also called
 * from onError, cancels that poll, clears the static flag and releases the player.
 */
package com.vc.hwlib.audio;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;

import com.vc.app.App;
import com.vc.data.preference.PreferencesManager;
import com.vc.data.struct.AudioTask;
import com.vc.hwlib.display.ProximityScreenLockHelper;
import com.vc.hwlib.sensors.ProximitySensor;

import java.io.IOException;

public class PlaySoundHelper implements MediaPlayer.OnErrorListener {

	private PreferencesManager pm = new PreferencesManager(App.getAppContext());
	private MediaPlayer mMp;
	private Handler mHandler;
	private Runnable mRunnable;
	private static final boolean PRINT_LOG = false;
	/**
	 * Set true only when the proximity poll is started and reset by releaseMp.
	 */
	public static boolean isNotificationSoundPlaying;

	public void releaseMp() {
		if (mHandler != null && mRunnable != null) {
			mHandler.removeCallbacks(mRunnable);
		}
		isNotificationSoundPlaying = false;
		if (mMp != null) {
			mMp.reset();
			mMp.setOnCompletionListener(null);
			mMp.setOnPreparedListener(null);
			mMp.setOnErrorListener(null);
			mMp.release();
			mMp = null;
		}
	}

	public void play(AudioTask aPlay) {
		if (aPlay != null) {
			// The earlier player is stopped, detached from its listeners and released before a new
			// one replaces the field.
			if (mMp != null) {
				mMp.stop();
				mMp.reset();

				mMp.setOnCompletionListener(null);
				mMp.setOnPreparedListener(null);
				mMp.setOnErrorListener(null);
				mMp.release();
			}
			mMp = new MediaPlayer();
			mMp.reset();

			// Errors while setting the source are only printed; play still goes on to prepare.
			setDataSource(aPlay, mMp);
			final AudioManager am = (AudioManager) App.getAppContext().getSystemService(Context.AUDIO_SERVICE);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
				mMp.setAudioAttributes(new AudioAttributes.Builder()
										   .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
										   .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
										   .build());
			} else {
				mMp.setAudioStreamType(AudioManager.STREAM_RING);
			}
			// Example: loopCount 0 loops forever; 3 plays once and the listener replays three more
			// times; a negative count plays once.
			mMp.setLooping(aPlay.loopCount == 0);
			if (aPlay.loopCount > 0) {
				mMp.setOnCompletionListener(new LoopOnCompletionListener(aPlay.loopCount, mMp));
			}
			mMp.setOnErrorListener(this);
			mMp.setWakeMode(App.getAppContext(), PowerManager.PARTIAL_WAKE_LOCK);
			// Cancels any poll left from an earlier play before a new one may be posted.
			if (mHandler != null && mRunnable != null) {
				mHandler.removeCallbacks(mRunnable);
			}
			boolean proximitySensorEnabledPreference = !pm.isIgnoreProximitySensor();
			if (proximitySensorEnabledPreference) {
				// The Handler binds to the calling thread's Looper, so play must run on a thread
				// that has one when the preference is on.
				mHandler = new Handler();
				isNotificationSoundPlaying = true;
				// Switches between earpiece and speaker depending on the proximity sensor
				mRunnable = new Runnable() {
					private boolean mLastState;
					private boolean mFirstRun = true;
					private final ProximityScreenLockHelper mScreenLockHelper = ProximityScreenLockHelper.getInstance();

					@Override
					public void run() {
						if (ProximitySensor.isProximitySensorEnabled()) {
							boolean state = mScreenLockHelper.isProximityNear();
							if (mFirstRun) {
								// Starts from the opposite state so the first reading always
								// applies a mode.
								mLastState = !state;
								mFirstRun = false;
							}
							if (mLastState != state) {
								if (state) {
									// Near means earpiece: communication mode with the speaker
									// off; far means normal mode with the speaker on.
									am.setMode(AudioManager.MODE_IN_COMMUNICATION);
									am.setSpeakerphoneOn(false);
								} else {
									am.setMode(AudioManager.MODE_NORMAL);
									am.setSpeakerphoneOn(true);
								}
								mLastState = state;
							}
						}
						// Reposts itself every second until releaseMp or the next play removes it.
						mHandler.postDelayed(this, 1000);
					}
				};
				mHandler.postDelayed(mRunnable, 1000);
			}

			// prepare is synchronous; failures are only printed and the player stays allocated
			// until releaseMp.
			try {
				mMp.prepare();
				mMp.start();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private void setDataSource(AudioTask aPlay, MediaPlayer mp) {
		if (aPlay.path == null) {
			try {
				// With no path, the raw resource given by resId is played through its file
				// descriptor.
				AssetFileDescriptor afd = App.getAppContext().getResources().openRawResourceFd(aPlay.resId);
				mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
				afd.close();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			try {
				mp.setDataSource(aPlay.path);
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		// Returning true marks the error handled, so MediaPlayer does not also call the completion
		// listener.
		releaseMp();
		return true;
	}

	private static class LoopOnCompletionListener implements MediaPlayer.OnCompletionListener {

		private int mLoopCount;
		private final MediaPlayer mMp;

		public LoopOnCompletionListener(int aLoopCount, MediaPlayer aMp) {
			mLoopCount = aLoopCount;
			mMp = aMp;
		}

		@Override
		public void onCompletion(MediaPlayer mp) {
			try {
				// Replays only for the player this listener was built with and while replays
				// remain; otherwise playback stops and the count is zeroed.
				if ((mLoopCount > 0 && mMp == mp)) {
					mLoopCount--;
					mMp.stop();
					// A stopped MediaPlayer must be prepared again before it can start.
					mMp.prepare();
					mMp.seekTo(0);
					mMp.start();
				} else {
					mMp.stop();
					mLoopCount = 0;
				}
			} catch (Exception anE) {
				mMp.stop();
				mLoopCount = 0;
			}
		}
	}

}
