/*
 * Captures microphone PCM on a dedicated audio-priority handler thread and passes each full 10 ms
 * buffer to the JNI layer, optionally also writing a size-capped WAV debug file. startRecord
 * stores the save flag and rate in atomics, moves the state from IDLE to RECORDING and posts
 * START_RECORD. handleMessage then runs init, which builds the AudioRecord and its effects and
 * blocks in doRecord's read loop until stopRecord moves the state to STOPPING or a read comes back
 * short. release tears everything down, returns the state to IDLE and notifies stopLock, while
 * startLock is notified once reading begins. The static checkAndSetParams picks a sample rate and
 * buffer size for a session without touching any recorder instance.
 */
package com.vc.hwlib.audio;

import android.media.AudioDeviceInfo;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.vc.app.App;
import com.vc.jnilib.convention.JniMethodConvention;
import com.vc.utils.MessageSender;
import com.vc.utils.file.AppFilesHelper;
import com.vc.utils.file.WavFile;
import com.vc.utils.log.TraceHelper;

import java.io.IOException;
import java.util.Comparator;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class AudioRecorderJava implements Handler.Callback {

    private static final boolean PRINT_LOG = App.getConfig().isDebug;

    private static final String TAG = AudioRecorderJava.class.getSimpleName();

    private AudioRecord mAudioRecord;

    private AudioSettings mAudioSettings;
    /**
     * Holds exactly one 10 ms chunk; the same array is reused for every read and passed to
     * OnAudioRecordReady on each iteration.
     */
    private byte[] mReadBuffer;
    private WavFile mWavFile;
    /**
     * Bytes written to the WAV file so far; it enforces the 10 MB cap and is passed to
     * WavFile.close in release.
     */
    private int mSavedDataSize;
    /**
     * Both locks are public so callers can wait on them: startLock is notified when the read loop
     * is about to start, stopLock at the end of release, after the state is IDLE.
     */
    public final Object stopLock = new Object();
    public final Object startLock = new Object();
    /**
     * State cycle IDLE -> RECORDING (startRecord) -> STOPPING (stopRecord) -> IDLE (release); it
     * is written from both the caller's thread and the handler thread, hence the atomic.
     */
    private final AtomicReference<RecordState> mRecordStateHolder = new AtomicReference<>(RecordState.IDLE);
    /**
     * Carry the startRecord arguments across to the handler thread, where handleMessage reads
     * them.
     */
    private final AtomicBoolean mSaveToFileHolder = new AtomicBoolean(false);
    /**
     * Cleared by startRecord and set once doRecord begins; release does not clear it, so it stays
     * true after a recording ends.
     */
    private final AtomicBoolean mHaveRecordDataHolder = new AtomicBoolean(false);
    private final AtomicInteger mFrequencyHolder = new AtomicInteger(0);
    /**
     * Debug counters only, reset in init and in release and printed by release.
     */
    private long mReadedBuffersCount = 0;
    private long mDoRecordTime = 0;

    private final HandlerThread mAudioRecorderHandlerThread = new HandlerThread("AudioRecorderJava",
            android.os.Process.THREAD_PRIORITY_AUDIO);

    private enum RecordCommand {
        START_RECORD
    }
    /**
     * handleMessage treats msg.arg1 as a RecordCommand ordinal.
     */
    private final MessageSender<RecordCommand> mMessageSender;

    public enum RecordState {
        IDLE,
        RECORDING,
        STOPPING
    }

    /**
     * The thread must be started before getLooper, since a HandlerThread that is not running
     * yields no looper.
     */
    AudioRecorderJava() {
        mAudioRecorderHandlerThread.start();
        Handler handler = new Handler(mAudioRecorderHandlerThread.getLooper(), this);

        mMessageSender = new MessageSender<>(handler);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // An arg1 outside the enum range throws ArrayIndexOutOfBoundsException here, before the
        // default branch is reached.
        RecordCommand command = RecordCommand.values()[msg.arg1];

        if (PRINT_LOG)  TraceHelper.print("command = " + command);

        switch (command) {
            case START_RECORD:
                // Runs on the handler thread and does not return until recording ends, so later
                // messages queue behind it.
                init(mSaveToFileHolder.get(), mFrequencyHolder.get());
                break;
            default:
                if (PRINT_LOG)  Log.e(TAG, "Unsupported command!");
                break;
        }
        return true;
    }

    /**
     * The parameters are stored before the state check; the compare-and-set rejects a start while
     * RECORDING or STOPPING with IllegalStateException.
     */
    public void startRecord(boolean saveToFile, int frequency) {
        if (PRINT_LOG) TraceHelper.print("frequency = " + frequency);

        mSaveToFileHolder.set(saveToFile);
        mFrequencyHolder.set(frequency);

        if (!mRecordStateHolder.compareAndSet(RecordState.IDLE, RecordState.RECORDING))
            throw new IllegalStateException("Try to start recorder in invalid state");

        // Cleared here so haveRecordData reports false until the handler thread actually begins
        // reading.
        mHaveRecordDataHolder.set(false);
        mMessageSender.sendCommand(RecordCommand.START_RECORD);
    }

    public boolean haveRecordData() {
        return mHaveRecordDataHolder.get();
    }

    /**
     * Only signals: the read loop sees STOPPING after its current read returns, and release later
     * sets IDLE on the handler thread, so callers poll isIdleState or wait on stopLock. Calling it
     * while IDLE changes nothing.
     */
    public void stopRecord() {
        if (PRINT_LOG) TraceHelper.print();

        mRecordStateHolder.compareAndSet(RecordState.RECORDING, RecordState.STOPPING);
    }

    public boolean isIdleState() {
        return mRecordStateHolder.get() == RecordState.IDLE;
    }

    /**
     * Builds a throwaway recorder with the settings for this rate, checks that it initialized, and
     * releases it; mAudioRecord is not touched.
     */
    public boolean isAudioRecorderAvailable(int frequency) {
        AudioSettings settings = AudioSettings.getSettingsForRate(frequency);
        AudioRecord recorder = createAudioRecord(settings);
        boolean available = recorder != null && recorder.getState() == AudioRecord.STATE_INITIALIZED;
        if (recorder != null) {
            recorder.release();
        }
        return available;
    }

    /**
     * Fixed MIC source, mono 16-bit, with a buffer of three chunk-rounded minimum buffers taken
     * from AudioSettings.
     */
    private AudioRecord createAudioRecord(AudioSettings settings) {
        return new AudioRecord(
                AudioSettings.AUDIO_RECORDER_SOURCE,
                settings.sampleRate,
                AudioSettings.IN_CHANNEL_FORMAT,
                AudioSettings.AUDIO_FORMAT,
                settings.audioRecorderBufferSizeInBytes);
    }

    private boolean isRecordingState() {
        return mRecordStateHolder.get() == RecordState.RECORDING;
    }

    private void init(boolean saveToFile, int frequency) {
        if (PRINT_LOG) TraceHelper.print("frequency = " + frequency);

        mAudioSettings = AudioSettings.getSettingsForRate(frequency);
        // One 10 ms chunk, e.g. 16000 Hz gives 160 frames, 2 bytes each, so 320 bytes.
        mReadBuffer = new byte[mAudioSettings.sampleSizeInBytes];

        if (PRINT_LOG)  Log.i(TAG, "Start audio capture");

        if (mAudioRecord != null)
            throw new IllegalStateException("AudioRecord already exist!");

        mAudioRecord = createAudioRecord(mAudioSettings);

        // On failure release returns the state to IDLE and notifies stopLock, so startRecord can
        // be called again; startLock is not notified and haveRecordData stays false.
        if (mAudioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            Log.e(TAG, "Failed init AudioRecord. " + mAudioSettings);
            release();
            return;
        }

        GainControlManager gainControlManager = GainControlManager.getInstance();
        if (gainControlManager.isAvailable()) {
            gainControlManager.initAudioSource(mAudioRecord);
            gainControlManager.setEnabled(true);
        }

        EchoCancelerManager echoCancelerManager = EchoCancelerManager.create();
        if (echoCancelerManager.isAvailable()) {
            echoCancelerManager.initAudioSource(mAudioRecord);
            echoCancelerManager.setEnabled(true);
        }

        if (saveToFile) {
            // The path it returns, if not null, is used for a fresh WAV; if the WavFile cannot be
            // created, mWavFile stays null and recording continues without a file.
            String filePath = AppFilesHelper.deleteExternalAppFile("mic.wav");
            if (filePath !=null) {
                try {
                    mWavFile = new WavFile(filePath, AudioSettings.CHANNEL_NUMBER, mAudioSettings.sampleRate,
                            AudioSettings.AUDIO_FORMAT_BITS_PER_SAMPLE);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        mSavedDataSize = 0;



        // Checked again after effects and file setup; it throws rather than starting a recorder
        // that is already recording.
        if (mAudioRecord.getState() != AudioRecord.STATE_INITIALIZED ||
                mAudioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
            throw new IllegalStateException("Failed start audio record");
        }
        TraceHelper.print();
        mAudioRecord.startRecording();

        mReadedBuffersCount = 0;
        mDoRecordTime = 0;

        doRecord();
    }

    private void doRecord() {
        long startTime = System.currentTimeMillis();
        if (PRINT_LOG)  TraceHelper.print();

        // Read audio data from recorder and call JNI.
        int readSize;

        // Set before notifying startLock so a woken waiter already sees haveRecordData true.
        mHaveRecordDataHolder.set(true);

        // notify wakes at most one waiter, and a notify with no waiter is lost, so a caller should
        // also check haveRecordData.
        try { synchronized (startLock) {  startLock.notify();  } } catch (Exception  e) {}

        // The loop runs only while the state is still RECORDING and the recorder is still
        // initialized and recording.
        while (isRecordingState() && mAudioRecord.getState() == AudioRecord.STATE_INITIALIZED &&
                mAudioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {

            readSize = mAudioRecord.read(mReadBuffer, 0, mAudioSettings.sampleSizeInBytes);

            // the debug wav file is limited to 10 MB
            if (mWavFile != null && readSize > 0 && mSavedDataSize < 10 * 1024 * 1024) {
                try {
                    mWavFile.write(mReadBuffer, 0, readSize);
                    mSavedDataSize += readSize;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // A partial or negative (error) read ends the loop; its data may be in the WAV file
            // but is not sent to JNI.
            if (readSize < mAudioSettings.sampleSizeInBytes) {
                break;
            }

            mReadedBuffersCount++;
            getJniManager().OnAudioRecordReady(mReadBuffer, 0, readSize);
        }

        mDoRecordTime += (System.currentTimeMillis() - startTime);

        // Always reached after the loop on this thread, which is what returns the state to IDLE.
        release();
    }

    /**
     * Called both from a failed init and at the end of doRecord, so each step checks for null
     * first.
     */
    private void release() {
        if (PRINT_LOG)  TraceHelper.print();

        if (mAudioRecord != null) {
            mAudioRecord.setRecordPositionUpdateListener(null);

            // stop is skipped on an uninitialized recorder, where AudioRecord.stop throws
            // IllegalStateException.
            if (mAudioRecord.getState() == AudioRecord.STATE_INITIALIZED &&
                    mAudioRecord.getRecordingState() != AudioRecord.RECORDSTATE_STOPPED) {
                mAudioRecord.stop();
            }
            mAudioRecord.release();
            mAudioRecord = null;
        }

        if (mWavFile != null) {
            try {
                mWavFile.close(mSavedDataSize);
            } catch (IOException e) {
                e.printStackTrace();
            }
            mWavFile = null;
        }

        if (PRINT_LOG)  TraceHelper.print("readed " + mReadedBuffersCount + " buffers, time = " + mDoRecordTime);
        mReadedBuffersCount = 0;
        mDoRecordTime = 0;

        // Queued START_RECORD messages are dropped before the state returns to IDLE, so a start
        // issued after IDLE is not removed.
        mMessageSender.removeCommands(RecordCommand.START_RECORD);
        mRecordStateHolder.set(RecordState.IDLE);

        try { synchronized (stopLock) {  stopLock.notify();  } } catch (Exception  e) {}
    }

    /**
     * Returns the platform minimum buffer size only if a trial recorder with exactly that size
     * initializes; any error code, non-positive size, failed init or exception gives -1.
     */
    private static int getRecorderBufSize(int audioRecorderSource, int sampleRate) {
        int bufSize = -1;
        try {
            bufSize = AudioRecord.getMinBufferSize(
                    sampleRate,
                    AudioSettings.IN_CHANNEL_FORMAT,
                    AudioSettings.AUDIO_FORMAT);

            if (bufSize == AudioRecord.ERROR || bufSize == AudioRecord.ERROR_BAD_VALUE || bufSize <= 0) {
                bufSize = -1;
            } else {
                AudioRecord recorder = new AudioRecord(
                        audioRecorderSource,
                        sampleRate,
                        AudioSettings.IN_CHANNEL_FORMAT,
                        AudioSettings.AUDIO_FORMAT,
                        bufSize);

                if (recorder.getState() != AudioRecord.STATE_INITIALIZED) {
                    bufSize = -1;
                }
                recorder.release();
            }
        } catch (Exception  e) {
            bufSize = -1;
        }
        return bufSize;
    }

    static public boolean checkAndSetParams(final AudioSession session, int savedReqFreq) {
        int bufSize = -1;
        // Stream 0 selects VOICE_COMMUNICATION; otherwise an input type of 101 selects CAMCORDER
        // and anything else MIC.
        final int audioRecorderSource = (session.getStream() == 0)
            ? MediaRecorder.AudioSource.VOICE_COMMUNICATION
            : (session.device().getTypeIn().toInt() == 101)?
                    MediaRecorder.AudioSource.CAMCORDER : MediaRecorder.AudioSource.MIC;

        int sampleRate = savedReqFreq;
        // A positive saved rate is probed alone; otherwise candidate rates are probed and ranked.
        if ( sampleRate <= 0) {

            class SampleRateItem {
                public final int sampleRate;
                public final int bufSize;
                public final int bufTime;

                SampleRateItem(int sampleRate, int bufSize) {
                    this.sampleRate = sampleRate;
                    this.bufSize = bufSize;
                    // Milliseconds of audio in the minimum buffer, e.g. 1280 bytes at 16000 Hz
                    // gives 1280*1000/2/16000 = 40 ms.
                    this.bufTime = this.bufSize*1000 / AudioSettings.AUDIO_FORMAT_BYTES_PER_SAMPLE/sampleRate;
                }

                /**
                 * Ranks first 16000 or at least 32000 Hz, then buffers of at most 100 ms, then
                 * 16000 itself, then multiples of 16000, then shorter buffer time, then lower
                 * rate. E.g. 48000 and 44100, both 40 ms: 48000 wins as a multiple of 16000.
                 */
                public int compare(SampleRateItem rhs) {
                    int sampleRateDiff = this.sampleRate - rhs.sampleRate;
                    boolean swap16mul = (this.sampleRate - 16000) >= 0 && (this.sampleRate / 16000 * 16000) == this.sampleRate;
                    boolean swap16mul_rhs = (rhs.sampleRate - 16000) >= 0 && (rhs.sampleRate / 16000 * 16000) == rhs.sampleRate;

                    boolean swap_hd = (this.sampleRate == 16000 || this.sampleRate >= 32000);
                    boolean swap_hd_rhs = (rhs.sampleRate == 16000 || rhs.sampleRate >= 32000);

                    if (swap_hd && !swap_hd_rhs) return -1;
                    if (!swap_hd && swap_hd_rhs) return 1;

                    boolean swap_time = (this.bufTime <= 100);
                    boolean swap_time_rhs = (rhs.bufTime <= 100);

                    if (swap_time && !swap_time_rhs) return -1;
                    if (!swap_time && swap_time_rhs) return 1;

                    // Because this returns -1 before any equality check, a rate of 16000 listed
                    // twice yields two set entries; 16000 still comes first.
                    if(this.sampleRate - 16000 == 0) return -1;
                    if(rhs.sampleRate - 16000 == 0) return 1;

                    if(swap16mul && !swap16mul_rhs) return -1;
                    if(!swap16mul && swap16mul_rhs) return 1;

                    int timeDiff = this.bufTime - rhs.bufTime;

                    if (timeDiff != 0) return timeDiff;

                    return sampleRateDiff;
                }
            }
            Set<SampleRateItem> sampleRateSet = null;
            int[] sampleRateArray = null;
            // The do/while(false) lets a missing device info break straight to the fixed fallback
            // list.
            do {
                sampleRateSet = new TreeSet<>(new Comparator<SampleRateItem>() {
                    @Override
                    public int compare(SampleRateItem o1, SampleRateItem o2) {
                        return o1.compare(o2);
                    }
                });
                if (Build.VERSION.SDK_INT  >= Build.VERSION_CODES.M) {

                    AudioDeviceInfo info = session.getParams().getSysParams();
                    if (info == null) break;

                    int sampleRateSupportedArray[] = info.getSampleRates();
                    if (PRINT_LOG)  Log.i(TAG, "Supported samplerates count "
                            + sampleRateSupportedArray.length);


                    // An empty supported-rate list leaves sampleRateArray null, so the fixed list
                    // is used.
                    if (sampleRateSupportedArray.length > 0) {
                        for (int sampleRateSupported : sampleRateSupportedArray) {
                            Log.i(TAG, "Supported samplerate: " + sampleRateSupported);
                        }

                        sampleRateArray = sampleRateSupportedArray;
                    }
                }
            } while (false);
            if (sampleRateArray == null) {
                sampleRateArray = new int[]{48000, 44100, 32000, 22050, 16000, 11025, 8000};
            }

            // If every probe fails, bufSize ends at -1 and the method returns false.
            for (int sampleRate_ : sampleRateArray) {
                sampleRate = sampleRate_;
                bufSize = getRecorderBufSize(audioRecorderSource, sampleRate);
                if (bufSize > 0) {
                    sampleRateSet.add(new SampleRateItem(sampleRate, bufSize));
                }
            }
            if (sampleRateSet.size() > 0) {
                // TreeSet iterates in comparator order, so the first item is the best-ranked rate.
                final SampleRateItem firstItem = sampleRateSet.iterator().next();
                if (PRINT_LOG)  {
                    for (SampleRateItem it : sampleRateSet)
                        Log.i(TAG, "Sample rate freq " + it.sampleRate + " buf size " + it.bufSize + " time " + it.bufTime);
                }

                if (firstItem != null) {
                    sampleRate = firstItem.sampleRate;
                    bufSize = firstItem.bufSize;
                }

            }
        } else {
            bufSize = getRecorderBufSize(audioRecorderSource, sampleRate);
        }

        if (bufSize > 0) {
            // Bytes become 16-bit samples, e.g. a 1280-byte buffer gives 640 samples.
            int samplesCount = AudioSettings.getSamplesCountFromBufferSize(bufSize);
            session.setDevParams(sampleRate, samplesCount);

            return true;
        }

        return false;
    }

    /**
     * Looked up on every call, which happens once per buffer sent.
     */
    private JniMethodConvention getJniManager() {
        return App.getManagers().getAppLogic().getJniManager();
    }
}
