/*
 * ICodecHelper that reports no codecs at all: inquiryInstalledCodecList does nothing, the MIME
 * lookups and MIME getters return null, and every support and list check returns false. One
 * instance is created lazily through the holder class.
 */
package com.vc.security;

import android.media.MediaCodecInfo;

import com.vc.interfaces.ICodecHelper;

public class CodecManagerFake implements ICodecHelper {

    public static CodecManagerFake getInstance() {
        return SingletonHolder.HOLDER_INSTANCE;
    }

    private static class SingletonHolder {
        public static final CodecManagerFake HOLDER_INSTANCE = new CodecManagerFake();
    }


    @Override
    public void inquiryInstalledCodecList() {
        //do nothing
    }

    @Override
    public MediaCodecInfo getEncoderByMime(String mime) {
        return null;
    }

    @Override
    public MediaCodecInfo getDecoderByMime(String mime) {
        return null;
    }

    @Override
    public boolean isEncodingSupported() {
        return false;
    }

    @Override
    public boolean isDecodingSupported() {
        return false;
    }

    @Override
    public String getEcoderMime() {
        return null;
    }

    @Override
    public String getDecoderMime() {
        return null;
    }

    /**
     * Unlike CodecManager, which always claims white-list membership, this returns false.
     */
    @Override
    public boolean isInWhiteList() {
        return false;
    }

    @Override
    public boolean isInBlackList() {
        return false;
    }
}
