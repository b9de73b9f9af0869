package com.vc.hwlib.audio;

import android.media.AudioDeviceInfo;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Process;
import android.os.SystemClock;
import android.util.Log;

import com.vc.app.App;
import com.vc.utils.file.AppFilesHelper;
import com.vc.utils.file.WavFile;

import java.io.IOException;
import java.util.Arrays;

/**
 * The Java engine's playback: an AudioTrack on the session's stream, fed by a thread that pulls
 * 10 ms frames of 16-bit mono PCM from the engine (GetAudioData). A frame the engine does not
 * deliver is played as silence. Optionally the played audio is saved to speaker.wav (at most
 * 10 MB) in the app's external folder.
 */
class AudioPlayerJava {

    private static final String TAG = AudioPlayerJava.class.getSimpleName();
    private static final boolean PRINT_LOG = App.getConfig().isDebug;

    private static final String WAV_FILE_NAME = "speaker.wav";
    private static final int MAX_WAV_DATA_SIZE = 10 * 1024 * 1024;
    /**
     * Rates tried, best first, when the device names none of its own.
     */
    private static final int[] FALLBACK_SAMPLE_RATES = {48000, 44100, 32000, 22050, 16000, 11025, 8000};

    private final AudioPlayer m_owner;

    private AudioTrack m_track = null;
    private AudioSettings m_settings = null;
    private int m_trackBufferMs = 0;
    private WavFile m_wavFile = null;
    private int m_savedDataSize = 0;
    private Thread m_playThread = null;
    private volatile boolean m_playing = false;

    /**
     * @param owner the player this runs for: its routing follows the AudioTrack, and it hears of
     *              every frame played
     */
    AudioPlayerJava(AudioPlayer owner) {
        m_owner = owner;
    }

    /**
     * Creates the AudioTrack for the session's checked rate and buffer.
     *
     * @return false if the track can't be created
     */
    boolean createPlayer(AudioSession session, boolean saveToFile) {
        if (m_track != null) {
            throw new IllegalStateException("Nested create java player");
        }
        final AudioDeviceDescriptor.DevParams params = session.getParams();
        if (!params.isChecked() || params.sampleRate <= 0) {
            Log.e(TAG, "Unchecked session " + session);
            return false;
        }
        m_settings = AudioSettings.getSettingsForRate(params.sampleRate);
        final int bufferBytes = Math.max(m_settings.audioPlayerBufferSizeInBytes,
                AudioSettings.getBufferSizeFromSamplesCount(params.bufferSizeInSamples));
        if (m_settings.sampleSizeInBytes <= 0 || bufferBytes <= 0) {
            Log.e(TAG, "Bad settings " + m_settings);
            return false;
        }
        AudioTrack track = null;
        try {
            track = new AudioTrack(session.getStream(), params.sampleRate, AudioSettings.OUT_CHANNEL_FORMAT,
                    AudioSettings.AUDIO_FORMAT, bufferBytes, AudioTrack.MODE_STREAM);
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "AudioTrack rejected " + m_settings + ": " + e.getMessage());
        }
        if (track == null || track.getState() != AudioTrack.STATE_INITIALIZED) {
            Log.e(TAG, "Failed init AudioTrack. " + m_settings);
            if (track != null) {
                track.release();
            }
            return false;
        }
        m_track = track;
        m_trackBufferMs = bufferBytes * 1000 / (AudioSettings.AUDIO_FORMAT_BYTES_PER_SAMPLE * AudioSettings.CHANNEL_NUMBER * params.sampleRate);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            m_owner.setRoutingObject(track);
        }
        m_savedDataSize = 0;
        if (saveToFile) {
            final String filePath = AppFilesHelper.deleteExternalAppFile(WAV_FILE_NAME);
            if (filePath != null) {
                try {
                    m_wavFile = new WavFile(filePath, AudioSettings.CHANNEL_NUMBER, params.sampleRate,
                            AudioSettings.AUDIO_FORMAT_BITS_PER_SAMPLE);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (PRINT_LOG) Log.i(TAG, "Created for " + session + " buffer " + bufferBytes + " bytes");
        return true;
    }

    /**
     * Starts the track and the thread that feeds it. Does nothing while already playing.
     */
    void runPlayer() {
        if (m_track == null) {
            throw new IllegalStateException("Java player not created");
        }
        if (m_playThread != null) {
            return;
        }
        m_track.play();
        m_playing = true;
        final AudioTrack track = m_track;
        final AudioSettings settings = m_settings;
        final int bufferMs = m_trackBufferMs;
        m_playThread = new Thread(new Runnable() {
            @Override
            public void run() {
                playLoop(track, settings, bufferMs);
            }
        }, "AudioPlayerJava");
        m_playThread.start();
    }

    /**
     * Stops the feeding thread, waiting for it, then the track. Does nothing while not playing.
     */
    void stopPlayer() {
        final Thread thread = m_playThread;
        if (thread == null) {
            return;
        }
        m_playing = false;
        try {
            thread.join(1000L);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        m_playThread = null;
        if (m_track != null && m_track.getState() == AudioTrack.STATE_INITIALIZED) {
            m_track.stop();
            m_track.flush();
        }
    }

    /**
     * Stops and releases the track and closes the WAV file.
     */
    void destroyPlayer() {
        stopPlayer();
        if (m_track != null) {
            m_owner.clearRoutingObject();
            m_track.release();
            m_track = null;
        }
        if (m_wavFile != null) {
            try {
                m_wavFile.close(m_savedDataSize);
            } catch (IOException e) {
                e.printStackTrace();
            }
            m_wavFile = null;
        }
        m_settings = null;
    }

    /**
     * Runs on the feeding thread until stopPlayer. A blocking write paces it on a device; it also
     * never runs more than the track's buffer ahead of real time.
     */
    private void playLoop(AudioTrack track, AudioSettings settings, int bufferMs) {
        Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
        final int frameBytes = settings.sampleSizeInBytes;
        final int bytesPerSecond = settings.sampleRate * AudioSettings.AUDIO_FORMAT_BYTES_PER_SAMPLE * AudioSettings.CHANNEL_NUMBER;
        final byte[] silence = new byte[frameBytes];
        final long startMs = SystemClock.elapsedRealtime();
        long bytesWritten = 0;

        while (m_playing) {
            byte[] frame = App.getManagers().getAppLogic().getJniManager().GetAudioData(frameBytes);
            if (frame == null || frame.length == 0) {
                frame = silence;
            }
            final int written = track.write(frame, 0, frame.length);
            if (written < 0) {
                Log.e(TAG, "AudioTrack write error " + written);
                break;
            }
            saveFrame(frame, written);
            bytesWritten += written;
            m_owner.onPeriodicNotification();

            final long aheadMs = bytesWritten * 1000L / bytesPerSecond - (SystemClock.elapsedRealtime() - startMs);
            if (aheadMs > bufferMs) {
                try {
                    Thread.sleep(aheadMs - bufferMs);
                } catch (InterruptedException e) {
                    break;
                }
            }
        }
        if (PRINT_LOG) Log.i(TAG, "Played " + bytesWritten + " bytes");
    }

    private void saveFrame(byte[] frame, int length) {
        final WavFile wavFile = m_wavFile;
        if (wavFile != null && length > 0 && m_savedDataSize < MAX_WAV_DATA_SIZE) {
            try {
                wavFile.write(frame, 0, length);
                m_savedDataSize += length;
            } catch (IOException e) {
                // the recording is a debug aid; playback goes on
            }
        }
    }

    /**
     * Stores the given rate in the output session, with the given buffer in frames, or with the
     * platform's minimum AudioTrack buffer when framesPerBuffer is not positive.
     *
     * @param sampleRate rate in Hz; not positive means the default player rate
     * @return false if the platform can't play at this rate
     */
    static boolean setParams(AudioSession session, int sampleRate, int framesPerBuffer) {
        if (sampleRate <= 0) {
            sampleRate = AudioSettings.SAMPLE_RATE_DEFAULT_PLAYER;
        }
        int minBufferBytes;
        try {
            minBufferBytes = AudioTrack.getMinBufferSize(sampleRate, AudioSettings.OUT_CHANNEL_FORMAT, AudioSettings.AUDIO_FORMAT);
        } catch (Exception e) {
            minBufferBytes = -1;
        }
        if (minBufferBytes <= 0) {
            Log.w(TAG, "No output at " + sampleRate + " Hz");
            return false;
        }
        final int samplesCount = framesPerBuffer > 0 ? framesPerBuffer * AudioSettings.CHANNEL_NUMBER
                : AudioSettings.getSamplesCountFromBufferSize(minBufferBytes);
        session.setDevParams(sampleRate, samplesCount);
        return true;
    }

    /**
     * Chooses an output rate and stores it with setParams. A positive sampleRate is taken as it
     * is. Otherwise the system mixer's rate comes first when the device accepts it (no resampling,
     * with the system buffer unless framesPerBuffer is given), then the device's rates, highest
     * first.
     *
     * @return false if no rate works
     */
    static boolean checkAndSetParams(AudioSession session, int sampleRate, int framesPerBuffer) {
        if (sampleRate > 0) {
            return setParams(session, sampleRate, framesPerBuffer);
        }
        int[] rates = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final AudioDeviceInfo info = session.getParams().getSysParams();
            // An empty list means the device takes any rate.
            if (info != null && info.getSampleRates().length > 0) {
                rates = info.getSampleRates();
            }
        }
        final AudioConfig cfg = AudioConfig.getInstance();
        final int systemRate = cfg.getSystemOutputSampleRate();
        if (systemRate > 0 && (rates == null || contains(rates, systemRate))) {
            final int frames = framesPerBuffer > 0 ? framesPerBuffer : cfg.getSystemOutputFramesPerBuffer();
            if (setParams(session, systemRate, frames)) {
                return true;
            }
        }
        final int[] candidates = Arrays.copyOf(rates != null ? rates : FALLBACK_SAMPLE_RATES,
                rates != null ? rates.length : FALLBACK_SAMPLE_RATES.length);
        Arrays.sort(candidates);
        for (int i = candidates.length - 1; i >= 0; i--) {
            if (candidates[i] != systemRate && candidates[i] > 0 && setParams(session, candidates[i], framesPerBuffer)) {
                return true;
            }
        }
        Log.e(TAG, "Output device check fail " + session);
        return false;
    }

    private static boolean contains(int[] values, int value) {
        for (int v : values) {
            if (v == value) {
                return true;
            }
        }
        return false;
    }
}
