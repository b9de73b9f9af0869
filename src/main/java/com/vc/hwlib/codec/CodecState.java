/*
 * Queries native code through the app's JNI manager for an allowed state for each of four fixed
 * codec entries, and passes per-codec hardware encode and decode choices for the VP8 and H.264
 * fourcc values to the same manager. One lazily created instance holds the latest query results:
 * getHwCodecAllowedState refreshes them and getHwCodecReturnedValues reads them back without a
 * native call.
 */
package com.vc.hwlib.codec;

import android.util.Log;
import android.util.Pair;

import com.vc.app.App;

import java.util.ArrayList;

public class CodecState {

    public static String CODEC_STATE_TAG = "CodecState";

    public static final int UNAVAILABLE = 0;
    public static final int BLACK_LISTED = 1;
    public static final int UNTESTED = 2;
    public static final int WHITE_LISTED = 3;

    private static final int VP8_FOURCC = 0x30387670;
    private static final int h264_FOURCC = 0x34366876;

    /**
     * Fixed query table in which each fourcc appears twice, once with true and once with false as
     * the first argument to GetHwCodecAllowedState, so a query yields four results in this order.
     */
    private static ArrayList<Pair<Boolean, Integer>> sCodecs;
    static {
        sCodecs = new ArrayList<>();
        sCodecs.add(new Pair<>(true, VP8_FOURCC));
        sCodecs.add(new Pair<>(true, h264_FOURCC));
        sCodecs.add(new Pair<>(false, VP8_FOURCC));
        sCodecs.add(new Pair<>(false, h264_FOURCC));
    }

    private ArrayList<Integer> hwCodecReturnedValues = new ArrayList<>();

    public static CodecState getInstance(){
        return CodecHolder.instance;
    }

    /**
     * If codec value is added/removed from sCodecs varible,
     * then author should change this method
     */
    public ArrayList<Integer> getHwCodecAllowedState() {
        // Result index i matches sCodecs entry i; a null or empty table would return the previous
        // results unchanged.
        if (sCodecs != null && sCodecs.size() > 0) {

            // A non-empty list is replaced rather than cleared, so a list handed out earlier keeps
            // its old values.
            if (hwCodecReturnedValues.size() > 0) {
                hwCodecReturnedValues = new ArrayList<>();
            }

            for (int i = 0; i < sCodecs.size(); i++) {
                Pair<Boolean, Integer> codecState = sCodecs.get(i);
                int allowedState = App.getManagers().getAppLogic().getJniManager().GetHwCodecAllowedState(codecState.first, codecState.second);
                Log.i("CodecState", "alowed codec value: " + String.valueOf(allowedState));
                hwCodecReturnedValues.add(allowedState);
            }
        }

        return hwCodecReturnedValues;
    }

    /**
     * Returns the stored list as is, which stays empty until getHwCodecAllowedState has run.
     */
    public ArrayList<Integer> getHwCodecReturnedValues() {
        return hwCodecReturnedValues;
    }

    private CodecState(){

    }

    public void setHardwareVideoEncode_VP8(boolean useHW) {
        App.getManagers().getAppLogic().getJniManager().SetHardwareVideoEncode(VP8_FOURCC, useHW);
    }

    public void setHardwareVideoEncode_H264(boolean useHW) {
        App.getManagers().getAppLogic().getJniManager().SetHardwareVideoEncode(h264_FOURCC, useHW);
    }

    public void setHardwareVideoDecode_VP8(boolean useHW) {
        App.getManagers().getAppLogic().getJniManager().SetHardwareVideoDecode(VP8_FOURCC, useHW);
    }

    public void setHardwareVideoDecode_H264(boolean useHW) {
        App.getManagers().getAppLogic().getJniManager().SetHardwareVideoDecode(h264_FOURCC, useHW);
    }

    /**
     * The JVM creates the instance when getInstance first touches this holder class, and class
     * initialization makes that happen once.
     */
    private static class CodecHolder{
        private static CodecState instance = new CodecState();
    }
}
