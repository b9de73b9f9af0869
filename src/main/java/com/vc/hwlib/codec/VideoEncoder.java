/*
 * Drives an Android MediaCodec encoder chosen by codec name with the pre-Lollipop buffer-array
 * API, and owns two byte arrays sized for one 4:2:0 frame that callers reach through getInputData
 * and getOutputData. init stores settings; both setMediaFormat overloads call reinit, which
 * releases the old codec, records the calling thread and creates a new codec, then configure and
 * start it. convert queues one frame stamped from the monotonic clock and copies at most one
 * encoded frame to the start of outputData, returning its byte count or 0. Checked calls must stay
 * on the thread reinit recorded.
 */
package com.vc.hwlib.codec;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;

import java.io.IOException;
import java.nio.ByteBuffer;

@TargetApi(Build.VERSION_CODES.KITKAT)
public class VideoEncoder implements ICodecInterface
{
	private static final boolean PRINT_LOG = false;

    private final String CODEC_TAG = VideoEncoder.class.getSimpleName();

    private String 						mName;

    private MediaCodec 					mCodec;
    private MediaCodec.BufferInfo 		mOutputBufferInfo;
    /**
     * Thread recorded by reinit; while it is null, checkOnMediaCodecThread lets every call
     * through.
     */
    private Thread                      mediaCodecThread;

    private ByteBuffer[] 				mInputBuffers;     // Encoder queue
    private ByteBuffer[] 				mOutputBuffers;    // Encoder output queue

    private byte [] 					mJniInputData;     // Buffer to JNI
    private byte [] 					mJniOutputData;	   // Buffer from JNI

    /**
     * Kept across reinit so the codec can be rebuilt; -1 for profile or level leaves that key out
     * of the format.
     */
    private int 						mProfile, mColor, mLevel;
    private String 						mTag;
    private boolean 					mKeyFrame = true;

	/**
	 * Microsecond times of the last queued input and the last dequeue attempt, read back through
	 * the getters.
	 */
	private long 						mInputTimeStamp = 0;
	private long 						mOutputTimeStamp = 0;


	public boolean init(String name, String tag, int profile, int level, int color)
    {
    	// Stops and drops any running codec and its buffers before the new settings are stored.
    	release();
    	mName = name;
    	mTag = tag;
    	mProfile = profile;
    	mLevel = level;
    	mColor = color;
    	return true;
    }

    public void release()
    {
        mInputBuffers = null;
        mOutputBuffers = null;

    	if (mCodec != null) {
    		// Queues an empty end-of-stream buffer only if a slot is free at once, then stops and
    		// frees the codec.
    		int id = mCodec.dequeueInputBuffer(0);
    		if (id >= 0)
    			mCodec.queueInputBuffer(id, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
    		mCodec.stop();
    		mCodec.release();
    	}

        mJniInputData = null;
        mJniOutputData = null;
    	mCodec = null;
    	mOutputBufferInfo = null;
        // Clearing the thread turns off the thread check until reinit records a new one.
        mediaCodecThread = null;
    }

    public void reinit()
    {
        // The arguments are read before release clears the codec state, so the stored settings
        // carry over into the new codec.
        init(mName, mTag, mProfile, mLevel, mColor);
        mediaCodecThread = Thread.currentThread();
        try {
            mCodec = MediaCodec.createByCodecName(mName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        mOutputBufferInfo = new MediaCodec.BufferInfo();
    }

    public boolean setBitrate(int bitrate)
    {
        boolean ret = false;
        checkOnMediaCodecThread();
        Bundle params = new Bundle();
        // The value is multiplied by 1000, e.g. 500 becomes 500000, as in setMediaFormat.
        params.putInt(MediaCodec.PARAMETER_KEY_VIDEO_BITRATE, bitrate * 1000);
        mCodec.setParameters(params);
        ret = true;
        return ret;
   }

    public boolean requestKeyFrame()
    {
        boolean ret = false;
        checkOnMediaCodecThread();
        mKeyFrame = true;
        Bundle params = new Bundle();
        params.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);
        mCodec.setParameters(params);
        ret = true;
        return ret;
    }

    public long convert(byte [] inputData, byte [] outputData, long timestamp)
    {
    	checkOnMediaCodecThread();
    	long timestampResult = 0;

    	int inputBufferId = mCodec.dequeueInputBuffer(0);
        // Queue time is System.nanoTime divided by 1000, i.e. microseconds, and is taken even when
        // no input slot is free.
        mInputTimeStamp = System.nanoTime()/1000L;
    	if (inputBufferId >= 0) {
    		try {
    			ByteBuffer inputBuffer = mInputBuffers[inputBufferId];
    			inputBuffer.clear();
    			inputBuffer.put(inputData, 0, inputData.length);
                // Flagged as a key frame while mKeyFrame is true: at start, after requestKeyFrame,
                // or when the previous output was a key frame.
                mCodec.queueInputBuffer(inputBufferId, 0, inputData.length, mInputTimeStamp, mKeyFrame ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0);
    		} catch (Exception e) {
    			e.printStackTrace();
    			throw new RuntimeException();
    		}
    	}
    	// Non-blocking poll whose buffer may come from a frame queued on an earlier call.
    	int outputBufferId = mCodec.dequeueOutputBuffer(mOutputBufferInfo, 0);
        // Taken after every dequeue attempt, whether or not a buffer came back.
        mOutputTimeStamp = mOutputBufferInfo.presentationTimeUs;
        if (outputBufferId >= 0) {
    		try {
                mKeyFrame = (mOutputBufferInfo.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) == MediaCodec.BUFFER_FLAG_KEY_FRAME;
    			ByteBuffer outputBuffer = mOutputBuffers[outputBufferId];
    			final int size = mOutputBufferInfo.size;
                outputBuffer.position(mOutputBufferInfo.offset);
                // Copied to index 0 with no length prefix; the returned size tells the caller how
                // many bytes are valid, so outputData must hold at least size bytes.
                outputBuffer.get(outputData, 0, size);
     			outputBuffer.position(mOutputBufferInfo.offset);
    			mCodec.releaseOutputBuffer(outputBufferId, false);
                return size;
    		} catch (Exception e) {
    			e.printStackTrace();
    			throw new RuntimeException();
    		}
    	} else if (outputBufferId == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
    		// Refreshes the cached array when the codec swaps its output buffers; no frame is
    		// returned on this call.
    		mOutputBuffers = mCodec.getOutputBuffers();
    	}
    	// Still 0 here, so a 0 result means no encoded data this call.
    	return timestampResult;
    }

	public void setMediaFormat(int w, int h, int frameRate, int bitrate_kbps)
	{
        reinit();
        // Bytes for one 4:2:0 frame: 1280 x 720 gives 1382400, used for both JNI arrays and the
        // codec's maximum input size.
        int v = w * h * 3 / 2;
        mJniInputData = new byte[v];
        mJniOutputData = new byte[v];
        MediaFormat mediaFormat = new MediaFormat();
        mediaFormat.setString(MediaFormat.KEY_MIME, mTag);
        mediaFormat.setInteger(MediaFormat.KEY_WIDTH,                w);
        mediaFormat.setInteger(MediaFormat.KEY_HEIGHT,               h);
        mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE,           10);
        mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL,     180);
        mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE,             bitrate_kbps * 1000);
        mediaFormat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE,       v);
        mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT,         mColor);
        if (-1 != mProfile) {
            mediaFormat.setInteger(MediaFormat.KEY_PROFILE,              mProfile);
        }
        if (-1 != mLevel) {
            mediaFormat.setInteger(MediaFormat.KEY_LEVEL,              mLevel);
        }
        mediaFormat.setInteger(MediaFormat.KEY_BITRATE_MODE,         MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR);
        mCodec.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        mCodec.start();
        mInputBuffers = mCodec.getInputBuffers();
        mOutputBuffers = mCodec.getOutputBuffers();
 	}

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public void setMediaFormat(MediaFormat format) {
        reinit();
        // Same frame-size rule, but read from the format, which must carry integer width and
        // height.
        int v = format.getInteger(MediaFormat.KEY_WIDTH) * format.getInteger(MediaFormat.KEY_HEIGHT) * 3 / 2;
        mJniInputData = new byte[v];
        mJniOutputData = new byte[v];
        // The caller's format is used as given; nothing such as frame rate, bitrate mode or color
        // format is added here.
        mCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        mCodec.start();
        mInputBuffers = mCodec.getInputBuffers();
        mOutputBuffers = mCodec.getOutputBuffers();
    }

    /**
     * Null before the first setMediaFormat call and again after release.
     */
    public byte[] getInputData()
    {
    	return mJniInputData;
    }

    public byte[] getOutputData()
    {
    	return mJniOutputData;
    }
    @Override
    public boolean isKeyFrame()
    {
    	return mKeyFrame;
    }

    @Override
    public String getCodecClassName() {
        return CODEC_TAG;
    }

    private void  checkOnMediaCodecThread()
    {
        // A null thread, before reinit or after release, skips the check.
        if (null != mediaCodecThread && mediaCodecThread.getId() != Thread.currentThread().getId())
            throw new RuntimeException("MediaCodecVideoEncoder previously operated on " + mediaCodecThread +
                    " but is now called on " + Thread.currentThread());
    }

	/**
	 * Microseconds from System.nanoTime, set by the last convert call.
	 */
	public long getInputTimeStamp() {
		return mInputTimeStamp;
	}

	public long getOutputTimeStamp() {
		return mOutputTimeStamp;
	}
}
