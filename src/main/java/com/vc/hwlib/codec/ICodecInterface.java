package com.vc.hwlib.codec;

/**
 * A hardware video encoder as the native library drives it (MediaCodec19, MediaCodec21,
 * VideoEncoder).
 */
public interface ICodecInterface {
    boolean init(String name, String tag, int profile, int level, int color);

    void release();

    boolean setBitrate(int bitrate);

    boolean requestKeyFrame();

    long convert(byte[] in, byte[] out, long timestampMs);

    void setMediaFormat(int width, int height, int frameRate, int bitrate);

    boolean isKeyFrame();

    String getCodecClassName();
}
