package com.vc.interfaces;

import android.media.MediaCodecInfo;

/**
 * Finds the hardware video codecs of the device and tells which may be used.
 */
public interface ICodecHelper {
    void inquiryInstalledCodecList();
    MediaCodecInfo getEncoderByMime(String mime);
    MediaCodecInfo getDecoderByMime(String mime);
    boolean isEncodingSupported();
    boolean isDecodingSupported();
    String getEcoderMime();
    String getDecoderMime();
    boolean isInWhiteList();
    boolean isInBlackList();
}
