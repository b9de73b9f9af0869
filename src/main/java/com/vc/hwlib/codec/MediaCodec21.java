/*
 * Wraps an Android MediaCodec encoder chosen by codec name, fetching each input and output buffer
 * by index with the Lollipop API instead of caching buffer arrays. init only stores the name, MIME
 * type, profile, level and color format; setMediaFormat rebuilds and starts the codec from them
 * and binds the object to the calling thread. setBitrate, requestKeyFrame and convert must then
 * run on that thread, or checkOnMediaCodecThread throws. convert queues one raw frame and takes at
 * most one encoded frame without blocking, so output can lag input, and mKeyFrame carries the last
 * output's key-frame flag into the next input.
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

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class MediaCodec21 implements ICodecInterface {

    private static final boolean PRINT_LOG = false;
    private final String CODEC_TAG = MediaCodec21.class.getSimpleName();

    private String mName = null;
    private String mTag = null;
    /**
     * -1 marks profile or level as unset, and setMediaFormat then leaves it out of the format.
     */
    private int mProfile = -1;
    private int mLevel = -1;
    private int mColor = -1;
    /**
     * Starts true so the first frame is queued with BUFFER_FLAG_KEY_FRAME; later it follows the
     * last output's flag, and requestKeyFrame sets it again.
     */
    private boolean mKeyFrame = true;

    private MediaCodec mCodec = null;
    private MediaCodec.BufferInfo mCodecBufferInfo = null;
    /**
     * Id of the thread that ran setMediaFormat; release sets it to -1, which no thread has, so
     * checked calls fail until setMediaFormat runs again.
     */
    private long mCodecThreadId;

    @Override
    public boolean init(String name, String tag, int profile, int level, int color) {
        log("init " + mName + "\r\n" + mTag + "\r\np:" + mProfile + "\r\nl:" + mLevel + "\r\nc:" + mColor);
        // Stops and frees any codec built from earlier settings before the new ones are stored.
        release();
        mName = name;
        mTag = tag;
        mProfile = profile;
        mLevel = level;
        mColor = color;
        return true;
    }

    @Override
    public void release() {
        log("release " + mName + "\r\n" + mTag + "\r\np:" + mProfile + "\r\nl:" + mLevel + "\r\nc:" + mColor);
        if (mCodec != null) {
            // Queues an empty end-of-stream buffer only if a slot is free at once, then stops and
            // releases the codec.
            int id = mCodec.dequeueInputBuffer(0);
            if (id >= 0) {
                mCodec.queueInputBuffer(id, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            }
            mCodec.stop();
            mCodec.release();
        }
        mCodec = null;
        mName = null;
        mTag = null;
        mProfile = -1;
        mLevel = -1;
        mColor = -1;
        mCodecBufferInfo = null;
        mCodecThreadId = -1;
    }

    @Override
    public boolean setBitrate(int bitrate) {
        boolean ret = false;
        log("setBitrate " + bitrate);
        checkOnMediaCodecThread();
        Bundle params = new Bundle();
        // The value is multiplied by 1000, e.g. 500 becomes 500000, as in setMediaFormat.
        params.putInt(MediaCodec.PARAMETER_KEY_VIDEO_BITRATE, bitrate * 1000);
        mCodec.setParameters(params);
        ret = true;
        return ret;
    }

    @Override
    public boolean requestKeyFrame() {
        boolean ret = false;
        log("requestKeyFrame");
        checkOnMediaCodecThread();
        mKeyFrame = true;
        Bundle params = new Bundle();
        // The key itself requests a sync frame soon, and MediaCodec expects the value 0.
        params.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);
        mCodec.setParameters(params);
        ret = true;
        return ret;
    }

    @Override
    public long convert(byte[] inputData, byte[] outputData, long timestamp) {
        log("convert " + inputData.length + " " + outputData.length);
        checkOnMediaCodecThread();
        long timestampResult = 0;

        // Timeout 0 means no waiting: with no free input slot, this frame is not queued and only
        // output is checked.
        int inIndex = mCodec.dequeueInputBuffer(0);
        if (inIndex >= 0) {
            try {
                // With the Lollipop API each buffer is fetched by index, so no cached array needs
                // refreshing when the codec swaps buffers.
                ByteBuffer inputBuffer = mCodec.getInputBuffer(inIndex);
                if (null != inputBuffer) {
                    inputBuffer.clear();
                    inputBuffer.put(inputData, 0, inputData.length);
                    log("convert input " + timestamp + " " + (mKeyFrame ? "true" : "false"));
                    // Input time is multiplied by 1000 and output time divided by 1000, e.g. 25
                    // goes in as 25000 µs and comes back as 25.
                    mCodec.queueInputBuffer(inIndex, 0, inputData.length, timestamp * 1000L, mKeyFrame ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0);
                } else {
                    throw new RuntimeException();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure, including a null buffer or a frame too large for the buffer, prints
                // its trace and becomes a RuntimeException.
                throw new RuntimeException();
            }
        }

        // Single non-blocking poll, so the buffer may hold a frame queued by an earlier call.
        int outIndex = mCodec.dequeueOutputBuffer(mCodecBufferInfo, 0);
        // Computed before the index is checked but returned only with a copied frame; other
        // outcomes, including negative info codes, end in returning 0.
        timestampResult = mCodecBufferInfo.presentationTimeUs / 1000L;
        log("convert output " + timestampResult + " f:" + mCodecBufferInfo.flags);
        if (outIndex >= 0) {
            try {
                // Decides the key-frame flag of the next queued input and the value isKeyFrame
                // returns.
                mKeyFrame = (mCodecBufferInfo.flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) == MediaCodec.BUFFER_FLAG_KEY_FRAME;
                ByteBuffer outputBuffer = mCodec.getOutputBuffer(outIndex);
                if (null != outputBuffer) {
                    final int size = mCodecBufferInfo.size;
                    outputBuffer.position(mCodecBufferInfo.offset);
                    // 4-byte big-endian length prefix before the encoded data
                    outputData[3] = (byte)(size & 0xFF);
                    // Example: size 300 (0x12C) becomes 00 00 01 2C and the payload starts at
                    // index 4, so outputData must hold size + 4 bytes.
                    outputData[2] = (byte)(size >> 8 & 0xFF);
                    outputData[1] = (byte)(size >> 16 & 0xFF);
                    outputData[0] = (byte)(size >> 24);
                    outputBuffer.get(outputData, 4, mCodecBufferInfo.size);
                    outputBuffer.position(mCodecBufferInfo.offset);
                    // Returns the buffer to the codec only after the copy, since the codec may
                    // reuse it immediately afterwards.
                    mCodec.releaseOutputBuffer(outIndex, false);
                    return timestampResult;
                } else {
                    throw new RuntimeException();
                }
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException();
            }
        }

        return 0;
    }

    @Override
    public void setMediaFormat(int width, int height, int frameRate, int bitrate) {
        log("setMediaFormat " + width + " " + height + " " + frameRate + " " + bitrate);
        // Re-runs init with the current fields; the arguments are read before release clears them,
        // so the settings outlive the old codec.
        init(mName, mTag, mProfile, mLevel, mColor);
        // Records the owning thread; checked calls from any other thread throw.
        mCodecThreadId = Thread.currentThread().getId();
        try {
            // mName must name a codec the device provides; failure prints its trace and is
            // rethrown as a RuntimeException.
            mCodec = MediaCodec.createByCodecName(mName);
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException();
        }
        mCodecBufferInfo = new MediaCodec.BufferInfo();

        MediaFormat format = new MediaFormat();
        format.setString(MediaFormat.KEY_MIME, mTag);
        format.setInteger(MediaFormat.KEY_WIDTH,                    width);
        format.setInteger(MediaFormat.KEY_HEIGHT,                   height);
        format.setInteger(MediaFormat.KEY_FRAME_RATE,               10);
        // Key-frame interval in seconds; requestKeyFrame can force a key frame sooner.
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL,         180);
        format.setInteger(MediaFormat.KEY_BIT_RATE,                 bitrate * 1000);
        // One 4:2:0 frame at 1.5 bytes per pixel: 320 x 240 gives 115200.
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE,           3 * width * height / 2);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT,             mColor);
        // Profile and level are added only when init got something other than -1.
        if (-1 != mProfile) {
            format.setInteger(MediaFormat.KEY_PROFILE,              mProfile);
        }
        if (-1 != mLevel) {
            format.setInteger(MediaFormat.KEY_LEVEL,                mLevel);
        }
        // Constant bitrate, whose target setBitrate changes while running.
        format.setInteger(MediaFormat.KEY_BITRATE_MODE,             MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR);
        mCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        mCodec.start();
    }

    @Override
    public boolean isKeyFrame() {
        return mKeyFrame;
    }

    @Override
    public String getCodecClassName() {
        return CODEC_TAG;
    }

    protected void  checkOnMediaCodecThread()
    {
        // An id of -1 after init or release matches no thread, so these calls are rejected until
        // setMediaFormat runs.
        if (mCodecThreadId != Thread.currentThread().getId())
            throw new RuntimeException("MediaCodecVideoEncoder previously operated on " + mCodecThreadId +
                    " but is now called on " + Thread.currentThread().getId());
    }

    /**
     * Logging does nothing here; it is protected, so a subclass can override it to output the
     * messages the callers build.
     */
    protected void log(String msg) {}
}
