/*
 * Fixes the capture and playback format (16-bit PCM, mono, MIC source) as constants and, per
 * instance, derives sizes from a sample rate: a 10 ms chunk in frames and bytes, the platform
 * minimum buffers, and enlarged buffers rounded to whole chunks. Instances come only from
 * getSettingsForRate, which queries AudioTrack and AudioRecord minimum sizes on each call. Static
 * helpers convert between bytes and samples, scale a requested sample count, and map an output
 * device to an audio mode, a stream and a speaker state.
 */
package com.vc.hwlib.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.util.Log;

import com.vc.data.enums.AudioEngineType;
import com.vc.data.enums.AudioOutDevice;

public class AudioSettings {

    public final static int AUDIO_PLAYER_STREAM_VOICE_CALL = AudioManager.STREAM_VOICE_CALL;
    public final static int AUDIO_PLAYER_STREAM = AudioManager.STREAM_MUSIC;
    public final static int AUDIO_RECORDER_SOURCE = MediaRecorder.AudioSource.MIC;
    public final static int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;

    /**
     * 16 bits for PCM_16BIT, so 2 bytes per sample.
     */
    public static final short AUDIO_FORMAT_BITS_PER_SAMPLE = getSampleSizeInBits(AUDIO_FORMAT);
    public static final short AUDIO_FORMAT_BYTES_PER_SAMPLE = (short)(AUDIO_FORMAT_BITS_PER_SAMPLE / 8);

    public final static int IN_CHANNEL_FORMAT = AudioFormat.CHANNEL_IN_MONO;
    public final static int OUT_CHANNEL_FORMAT = AudioFormat.CHANNEL_OUT_MONO;
    /**
     * getChannelNumber throws if the input and output counts differ, which would fail class
     * initialization; mono in and mono out gives 1.
     */
    public final static short CHANNEL_NUMBER = getChannelNumber(IN_CHANNEL_FORMAT, OUT_CHANNEL_FORMAT );

    public static final int SAMPLE_SIZE_IN_SECONDS_DIVIDEND = 10;
    public static final int SAMPLE_SIZE_IN_SECONDS_DENOMINATOR = 1000;

    public final static int SAMPLE_SIZE_IN_MILLISECONDS = 10;
    public final static int SAMPLE_RATE_DEFAULT_PLAYER = 44100;
    private static int SAMPLE_RATE_DEFAULT_RECORDER = 8000;
    public final static int RECORDER_BUFFER_DURATION = 100; // in ms
    private final static int FLIP_FLOP_BUFFER = 2;
    private final static int AUDIO_PLAYER_BUFFER_INCREASE_FACTOR = 4;
	private final static int AUDIO_RECORDER_BUFFER_INCREASE_FACTOR = 3;

    public final static int ECHO_CANCELLATION_SETTING_AUTO = 0;
    public final static int ECHO_CANCELLATION_SETTING_ALWAYS_ON = 1;
    public final static int ECHO_CANCELLATION_SETTING_ALWAYS_OFF = 2;

    public enum EcmState {ECM_OFF, ECM_ON}

    public static final int DIRECTION_IN = 0;
    public static final int DIRECTION_OUT = 1;

    public static final int BLUETOOTH_SCO_SAMPLERATE = 8000;

    public final int sampleSizeInBytes;
    public final int sampleSizeInFrames;
    public final int sampleRate;
    public final int audioPlayerBufferSizeInBytes;
    public final int audioRecorderBufferSizeInBytes;
    public final int audioPlayerMinBufferSize;
    public final int audioRecorderMinBufferSize;


    /**
     * Example at 16000 Hz: frames = 1*16000*10/1000 = 160, bytes = 320; with a recorder minimum of
     * 1280 bytes the recorder buffer is (1280/320+1)*320*3 = 4800.
     */
    private AudioSettings(int rate) {

        sampleRate = rate;
        int sampleSize = SAMPLE_SIZE_IN_MILLISECONDS;
        sampleSizeInFrames = CHANNEL_NUMBER * sampleRate * sampleSize /
                SAMPLE_SIZE_IN_SECONDS_DENOMINATOR;
        sampleSizeInBytes = AUDIO_FORMAT_BYTES_PER_SAMPLE * sampleSizeInFrames;

        // get minimum buffer sizes required by Android
        int playerMinBufferSize = 0;
        try {
            // A negative error code from getMinBufferSize passes through, e.g. -2/320 = 0, so the
            // later rounding still yields one chunk times the factor; an exception leaves 0.
            playerMinBufferSize = AudioTrack.getMinBufferSize(rate, OUT_CHANNEL_FORMAT, AUDIO_FORMAT);
        } catch (Exception e) {
            Log.e("MediaClient", e.getMessage());
        }

        audioPlayerMinBufferSize = playerMinBufferSize;


        int recorderMinBufferSize = 0;

        try {
            recorderMinBufferSize = AudioRecord.getMinBufferSize(rate, IN_CHANNEL_FORMAT, AUDIO_FORMAT);
        } catch (Exception e) {
            Log.e("MediaClient", e.getMessage());
        }

        audioRecorderMinBufferSize = recorderMinBufferSize;


        // A rate below 100 Hz gives 0 frames, and the buffer sizes below then stay 0.
        if ( sampleSizeInBytes == 0) {
            Log.e("MediaClient", "sampleSizeInBytes == 0");
        }

        int recorderBufSize = 0;
        int playerBufferkb = 0;

        // The +1 always adds one chunk, even when the minimum is already an exact multiple of the
        // chunk size.
        if (rate != 0 && sampleSizeInBytes != 0) {
            // get buffer size can be divided by 10 ms step
            playerBufferkb = (playerMinBufferSize / ( sampleSizeInBytes ) + 1)
                * sampleSizeInBytes * AUDIO_PLAYER_BUFFER_INCREASE_FACTOR;
            recorderBufSize = (recorderMinBufferSize / ( sampleSizeInBytes ) + 1)
                * sampleSizeInBytes * AUDIO_RECORDER_BUFFER_INCREASE_FACTOR;

        }
        audioPlayerBufferSizeInBytes = playerBufferkb;


        audioRecorderBufferSizeInBytes = recorderBufSize;
    }

    public static AudioEngineType getDefaultEngineType() {
        return AudioEngineType.opensl;
    }

    public static int getSampleRateDefaultRecorder() {
        return SAMPLE_RATE_DEFAULT_RECORDER;
    }

    public static AudioSettings getSettingsForRate(int samplingRate) {
        return new AudioSettings(samplingRate);
    }

    public static int getSamplesCountFromBufferSize(int bufferSize) {
        return bufferSize / AUDIO_FORMAT_BYTES_PER_SAMPLE;
    }

    public static int getBufferSizeFromSamplesCount(int samplesCount) {
        return samplesCount * AUDIO_FORMAT_BYTES_PER_SAMPLE;
    }

    /**
     * Example, Java engine, 16000 Hz, 640 samples: 40 ms < 100, so 640*(1500/400) = 1920.
     * Otherwise 640 halves to 320, 20 ms times 3 = 60, giving 320*(1500/600) = 640. A computed 0
     * ms or a rate of 0 throws ArithmeticException.
     */
    public static int adjustSamplesCount(int sRate, int nSamples, AudioEngineType audioEngineType) {

        boolean isJava = audioEngineType.isJava();

        if (!isJava)
            nSamples/=2;

        // Evaluated left to right in integer arithmetic: 1000*nSamples, divided by the rate, then
        // scaled.
        int sampleSizeInMilliSeconds = 1000 * nSamples/sRate * (isJava?
                1:AudioSettings.AUDIO_RECORDER_BUFFER_INCREASE_FACTOR);


        // check bufsize
        if (sampleSizeInMilliSeconds >= RECORDER_BUFFER_DURATION) {
            return nSamples;
        }

        return nSamples * (1500 / (sampleSizeInMilliSeconds * 10));
    }

    /**
     * Only 16-bit and 8-bit PCM are accepted; any other encoding throws.
     */
    private static short getSampleSizeInBits(int audioFormat) {
        switch (audioFormat) {
            case AudioFormat.ENCODING_PCM_16BIT: return 16;
            case AudioFormat.ENCODING_PCM_8BIT: return 8;
            default: throw new IllegalArgumentException("Unsupported audio format " + audioFormat);
        }
    }

    private static short getChannelNumber(int inChannelFormat, int outChannelFormat) {
        short inChannelsNumber = getChannelsNumber(inChannelFormat);
        short outChannelsNumber = getChannelsNumber(outChannelFormat);
        if (inChannelsNumber != outChannelsNumber) {
            throw new IllegalArgumentException("In & out channel number mismatch unsupported yet! in " + inChannelsNumber + " out " + outChannelsNumber);
        }
        return inChannelsNumber;
    }

    /**
     * Channel masks not listed throw IllegalArgumentException.
     */
    private static short getChannelsNumber(int inChannelFormat) {

        switch (inChannelFormat) {
            case AudioFormat.CHANNEL_OUT_MONO:
            case AudioFormat.CHANNEL_IN_MONO:
            case AudioFormat.CHANNEL_OUT_QUAD: return 1;

            case AudioFormat.CHANNEL_IN_STEREO: return 2;

            case AudioFormat.CHANNEL_OUT_SURROUND: return 4;

            case AudioFormat.CHANNEL_OUT_5POINT1: return 6;

            case AudioFormat.CHANNEL_OUT_7POINT1:
            case AudioFormat.CHANNEL_OUT_7POINT1_SURROUND: return 8;

            default: throw new IllegalArgumentException("Unknown channel format " + inChannelFormat);
        }
    }


    /**
     * USB, HDMI and Bluetooth headphones use normal mode; every other device uses in-communication
     * mode.
     */
    public static int getAudioMode(AudioOutDevice audioDevice) {
        switch (audioDevice) {
            case TYPE_USB_DEVICE:
            case TYPE_HDMI:
            case BLUETOOTH_HEADPHONES:
                return AudioManager.MODE_NORMAL;
            default:
                return AudioManager.MODE_IN_COMMUNICATION;
        }
    }

    /**
     * Wired headsets, wired headphones and Bluetooth headsets use the voice-call stream; all
     * others use the music stream.
     */
    public static int getAudioPlayerStream(AudioOutDevice audioDevice) {
        switch (audioDevice) {
            case WIRED_HEADSET:
            case WIRED_HEADPHONES:
            case BLUETOOTH_HEADSET:
                return AudioManager.STREAM_VOICE_CALL;
            default:
                return AudioManager.STREAM_MUSIC;
        }
    }

    public static boolean getSpeakerState(AudioOutDevice outDevice) {
        return outDevice == AudioOutDevice.SPEAKERPHONE ;
    }

    /**
     * Combines the static format constants with this instance's sizes; init logs it when a
     * recorder fails to initialize.
     */
    @Override
    public String toString() {
        return "AudioSettings ["
            + "playerStream=" + AUDIO_PLAYER_STREAM + ", "
            + "recordSource=" + AUDIO_RECORDER_SOURCE + ", "
            + "audioFormat=" + AUDIO_FORMAT + "(" + AUDIO_FORMAT_BITS_PER_SAMPLE + "bits per sample), "
            + "channelNumber=" + CHANNEL_NUMBER + ", "
            + "sample size=" + SAMPLE_SIZE_IN_SECONDS_DIVIDEND + "/" + SAMPLE_SIZE_IN_SECONDS_DENOMINATOR + "s, "
            + "sampleRate=" + sampleRate + ", "
            + "sampleSizeInBytes=" + sampleSizeInBytes + ", "
            + "sampleSizeInFrames=" + sampleSizeInFrames + ", "
            + "audioPlayerBufferSizeInBytes=" + audioPlayerBufferSizeInBytes + ", "
            + "audioRecorderBufferSizeInBytes=" + audioRecorderBufferSizeInBytes + ", "
            + "audioPlayerMinBufferSize=" + audioPlayerMinBufferSize + ", "
            + "audioRecorderMinBufferSize=" + audioRecorderMinBufferSize + "]";
    }
}
