/*
 * Finds the device's VP8 and H.264 video codecs, records one entry for each matching codec and
 * type, and passes the combined list to the native layer. inquiryInstalledCodecList queues this
 * work on a background thread. The work clears the parallel encoder and decoder lists, fills them
 * through selectCodec, flattens them into arrays with encoders first, and stores the index that
 * SetMediaCodecs returns as the selected encoder. It then seeds the hardware preferences on first
 * launch and copies the four preference flags into CodecState. The synchronized getters read the
 * same lists and indexes under the instance lock that the inquiry uses.
 */
package com.vc.security;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;
import android.util.Log;

import com.vc.app.App;
import com.vc.data.preference.PreferencesManager;
import com.vc.hwlib.codec.CodecState;
import com.vc.interfaces.ICodecHelper;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Handle all codecs list state operations
 */

@TargetApi(Build.VERSION_CODES.KITKAT)
public class CodecManager implements ICodecHelper {

    // Codec Names Lists
    private ArrayList<MediaCodecInfo> encoderList = new ArrayList<>();
    /**
     * Entries at the same index across encoderList and the five encoder lists describe one codec
     * and MIME type pair, so getEncoderByMime can find a tag and read the codec at that position;
     * every add in selectCodec appends to all six together.
     */
    private ArrayList<String> encoderNameList = new ArrayList<>();
    private ArrayList<String> encoderTagList = new ArrayList<>();
    private ArrayList<Integer> encoderProfileList = new ArrayList<>();
    private ArrayList<Integer> encoderLevelList = new ArrayList<>();
    private ArrayList<Integer> encoderColorList = new ArrayList<>();
    /**
     * Holds the index returned by the native SetMediaCodecs call, or -1 before any inquiry
     * finishes and after a failure; getEcoderMime reads encoderTagList at this position.
     */
    private int encoderIndex = -1;

    /**
     * Decoder counterparts of the encoder lists, kept index-aligned in the same way.
     */
    private ArrayList<MediaCodecInfo> decoderList = new ArrayList<>();
    private ArrayList<String> decoderNameList = new ArrayList<>();
    private ArrayList<String> decoderTagList = new ArrayList<>();
    private ArrayList<Integer> decoderProfileList = new ArrayList<>();
    private ArrayList<Integer> decoderLevelList = new ArrayList<>();
    private ArrayList<Integer> decoderColorList = new ArrayList<>();
    /**
     * Set to -1 at the start of each inquiry and on failure; isDecodingSupported and
     * getDecoderMime depend on it.
     */
    private int decoderIndex = -1;

    /**
     * While this is false, the Log helper at the end of the class writes nothing, so the
     * found-codec and failure messages are silent.
     */
    private static final boolean PRINT_LOG = false;
    public static final String CODEC_TAG_MP4 = "video/avc";
    public static final String CODEC_TAG_VP8 = "video/x-vnd.on2.vp8";

    public static final String TAG = "CodecManager";

    /**
     * A single worker thread, so queued inquiries run one after another and never fill the lists
     * concurrently.
     */
    private ExecutorService mExecutor = Executors.newSingleThreadExecutor();

    /**
     * MIME types that selectCodec accepts, compared ignoring case; it skips any other type a codec
     * offers.
     */
    private ArrayList<String> supportedMimeList = new ArrayList<>();

    /**
     * Private, so only SingletonHolder creates the instance.
     */
    private CodecManager() {
        // only for video codec type
        supportedMimeList.add(CODEC_TAG_VP8);
        supportedMimeList.add(CODEC_TAG_MP4);
    }

    /**
     * Fixed answers: this implementation always reports being in the white list and never in the
     * black list.
     */
    @Override
    public boolean isInWhiteList() {
        return true;
    }

    @Override
    public boolean isInBlackList() {
        return false;
    }

    public static CodecManager getInstance() {
        return SingletonHolder.HOLDER_INSTANCE;
    }

    /**
     * The JVM creates HOLDER_INSTANCE once, when getInstance first touches this class.
     */
    private static class SingletonHolder {
        public static final CodecManager HOLDER_INSTANCE = new CodecManager();
    }

    /**
     * Returns true only for the value 3; firstInit uses it to turn each per-codec entry into an
     * on/off preference.
     */
    private static boolean isWhiteListed(int data) {
        return data == 3;
    }

    /**
     * Asynchronously inquires installed codec list.
     */

    @Override
    public void inquiryInstalledCodecList() {

        // Each call queues a full rescan and returns at once; results appear later through the
        // getters and CodecState.
        mExecutor.submit(new Runnable() {
            @Override
            public void run() {
                try {

                    // Earlier results are cleared under the lock, so a getter sees either empty
                    // lists or complete new ones, never a mix of old and new entries.
                    synchronized (CodecManager.this) {
                        encoderIndex = -1;
                        encoderList.clear();
                        encoderNameList.clear();
                        encoderTagList.clear();
                        encoderProfileList.clear();
                        encoderLevelList.clear();
                        encoderColorList.clear();

                        decoderIndex = -1;
                        decoderList.clear();
                        decoderNameList.clear();
                        decoderTagList.clear();
                        decoderProfileList.clear();
                        decoderLevelList.clear();
                        decoderColorList.clear();
                    }

                    // On older platforms no scan is done and the native layer receives empty
                    // arrays instead.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        // select all encoders and decoders
                        synchronized (CodecManager.this) {
                            // Filling the lists under the lock keeps the getters from reading them
                            // half built.
                            selectCodec();
                        }


                        // These snapshots are taken after the lock is released; only this worker
                        // thread writes the lists, so they do not change while the arrays are
                        // built.
                        String[] ENCODER_LIST = encoderNameList.toArray(new String[encoderNameList.size()]);
                        String[] DECODER_LIST = decoderNameList.toArray(new String[decoderNameList.size()]);
                        String[] MIME_TAGS_ENCODER = encoderTagList.toArray(new String[encoderTagList.size()]);
                        String[] MIME_TAGS_DECODER = decoderTagList.toArray(new String[decoderTagList.size()]);

                        // Marks each slot of the combined arrays as encoder or decoder: with 2
                        // encoders and 3 decoders the flags are true, true, false, false, false.
                        boolean[] encoders = new boolean[ENCODER_LIST.length + DECODER_LIST.length];
                        for (int i = 0; i < encoders.length; i++) {
                            encoders[i] = i < ENCODER_LIST.length;
                        }
                        // All five arrays put encoders first and decoders after, in the same
                        // order, so position k in each describes the same codec; the returned
                        // value is kept as the selected encoder index.
                        final int selectedIndex = App.getManagers().getAppLogic().getJniManager().SetMediaCodecs(
                                concatenate(ENCODER_LIST, DECODER_LIST),                     // Android names
                                concatenate(MIME_TAGS_ENCODER, MIME_TAGS_DECODER),   // MIME names
                                convertPrimitive(encoderProfileList, decoderProfileList),    // profiles
                                convertPrimitive(encoderLevelList, decoderLevelList),        // levels
                                convertPrimitive(encoderColorList, decoderColorList),        // color space
                                encoders);
                        synchronized (CodecManager.this) {
                            encoderIndex = selectedIndex;
                        }

                        Log.i("CodecState", "Setting Media Codecs finished");

                    } else {
                        App.getManagers().getAppLogic().getJniManager().SetMediaCodecs(
                                new String[]{},
                                new String[]{},
                                new int[]{},
                                new int[]{},
                                new int[]{},
                                new boolean[]{});
                    }

                    // Runs after SetMediaCodecs on both platform branches, so preferences are
                    // applied even when no scan was done.
                    updateCodecStates(new PreferencesManager(App.getAppContext()));

                } catch (Exception ex) {

                    // On any failure both indexes go back to -1 and the codec lists are cleared,
                    // so isEncodingSupported and the MIME lookups report nothing.
                    synchronized (CodecManager.this) {
                        encoderIndex = -1;
                        encoderList.clear();
                        encoderNameList.clear();
                        encoderTagList.clear();
                        encoderProfileList.clear();
                        encoderLevelList.clear();
                        encoderColorList.clear();

                        decoderIndex = -1;
                        decoderList.clear();
                        decoderNameList.clear();
                        decoderTagList.clear();
                    }

                    ex.printStackTrace();

                    // Rethrows as an unchecked exception that carries only the original message.
                    throw new RuntimeException(ex.getMessage());
                }
            }
        });
    }

    /**
     * Seeds the four hardware preferences from CodecState's allowed list on first launch only. It
     * then pushes the stored preferences into CodecState on every inquiry, so preference values
     * stored later survive rescans.
     */
    private void updateCodecStates(PreferencesManager preferencesManager) {

        final ArrayList<Integer> listedCodecs = CodecState.getInstance().getHwCodecAllowedState();
        boolean isFirstAppInit = preferencesManager.isFirstAppLaunch();

        if (isFirstAppInit) {
            firstInit(listedCodecs, preferencesManager);
            // Marked after seeding, so later inquiries skip firstInit and keep whatever
            // preferences are stored then.
            preferencesManager.firstLaunchOccurred();
        }

        CodecState.getInstance().setHardwareVideoEncode_VP8(preferencesManager.isUseHardwareEncoded_VP8());
        CodecState.getInstance().setHardwareVideoEncode_H264(preferencesManager.isUseHardwareEncoded_H264());

        CodecState.getInstance().setHardwareVideoDecode_VP8(preferencesManager.isUseHardwareDecoded_VP8());
        CodecState.getInstance().setHardwareVideoDecode_H264(preferencesManager.isUseHardwareDecoded_H264());
    }

    /**
     * Positions 0 to 3 of the list map to VP8 encode, H.264 encode, VP8 decode and H.264 decode.
     * An entry equal to 3 enables that hardware path and any other value disables it. A null entry
     * leaves the stored preference as it was, and an empty list changes nothing.
     */
    private void firstInit(ArrayList<Integer> listedCodecs, PreferencesManager preferencesManager) {
        if (listedCodecs.size() > 0) {

            //encoder
            final Integer vp8EncoderData = listedCodecs.get(0);
            if(vp8EncoderData != null) {
                preferencesManager.putUseHardwareEncoded_VP8(isWhiteListed(vp8EncoderData));
            }

            Integer h264EncoderData = listedCodecs.get(1);
            if(h264EncoderData != null) {
                preferencesManager.putUseHardwareEncoded_H264(isWhiteListed(h264EncoderData));
            }

            //decoder
            Integer vp8DecoderData = listedCodecs.get(2);
            if(vp8DecoderData != null) {
                preferencesManager.putUseHardwareDecoded_VP8(isWhiteListed(vp8DecoderData));
            }

            Integer h264DecoderData = listedCodecs.get(3);
            if(h264DecoderData != null) {
                preferencesManager.putUseHardwareDecoded_H264(isWhiteListed(h264DecoderData));
            }
        }
    }

    @SuppressLint("NewApi")
    private void selectCodec() {

        final int numCodecs;
        // On Lollipop and later the codecs come from a MediaCodecList of all codecs; older
        // platforms use the static count and index lookups. If listing fails, the method returns
        // without adding anything.
        MediaCodecInfo[] mediaCodecArray = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                MediaCodecList mediaCodecList = new MediaCodecList(MediaCodecList.ALL_CODECS);
                mediaCodecArray = mediaCodecList.getCodecInfos();
                numCodecs = mediaCodecArray.length;

            } else {
                numCodecs = MediaCodecList.getCodecCount();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }

        for (int i = 0; i < numCodecs; i++) {
            MediaCodecInfo codecInfo;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                codecInfo = mediaCodecArray[i];
            } else {
                codecInfo = MediaCodecList.getCodecInfoAt(i);
            }

            // A codec can offer several types, so it may add several entries, one per accepted
            // type.
            String[] supportedTypes = codecInfo.getSupportedTypes();

            for (String supportedType : supportedTypes) {
                try {
                    // Any exception for one type, such as a failed capability lookup, is caught
                    // below, and the scan moves on to the next type.
                    MediaCodecInfo.CodecCapabilities codecCaps = codecInfo.getCapabilitiesForType(supportedType);

                    int colorSpace = selectColorSpaceFromArray(codecCaps.colorFormats);

                    // Skips types whose codec offers no color format that
                    // selectColorSpaceFromArray accepts.
                    if (colorSpace < 0) {
                        continue;
                    }

                    // check compatibility
                    for (String supportedMimeType : supportedMimeList) {

                        if (supportedType.equalsIgnoreCase(supportedMimeType)) {

                            MediaCodecInfo.CodecProfileLevel codecProfileLevel = null;

                            // This comparison is case-sensitive, unlike the one above, so a type
                            // that matches only when case is ignored gets no profile and is
                            // recorded with -1.
                            if (supportedType.equals(CODEC_TAG_MP4)) {
                                codecProfileLevel = SelectCodecTypeProfile264(codecCaps.profileLevels);
                            }
                            if (supportedType.equals(CODEC_TAG_VP8)) {
                                codecProfileLevel = SelectCodecTypeProfileVP8(codecCaps.profileLevels);
                            }

                            // When a profile and level were chosen they are stored; otherwise the
                            // codec is still recorded, with -1 for both.
                            if (codecProfileLevel != null) {
                                if (codecInfo.isEncoder()) {

                                    // Encoder
                                    encoderList.add(codecInfo);
                                    encoderNameList.add(codecInfo.getName());
                                    encoderTagList.add(supportedType);
                                    encoderProfileList.add(codecProfileLevel.profile);
                                    encoderLevelList.add(codecProfileLevel.level);
                                    encoderColorList.add(colorSpace);

                                    Log("Found encoder " + codecInfo.getName() + " " + supportedType);

                                } else {

                                    // Decoder
                                    decoderList.add(codecInfo);
                                    decoderNameList.add(codecInfo.getName());
                                    decoderTagList.add(supportedType);
                                    decoderProfileList.add(codecProfileLevel.profile);
                                    decoderLevelList.add(codecProfileLevel.level);
                                    decoderColorList.add(colorSpace);

                                    Log("Found decoder " + codecInfo.getName() + " " + supportedType);
                                }

                            } else {

                                if (codecInfo.isEncoder()) {

                                    // Encoder
                                    encoderList.add(codecInfo);
                                    encoderNameList.add(codecInfo.getName());
                                    encoderTagList.add(supportedType);
                                    encoderProfileList.add(-1);
                                    encoderLevelList.add(-1);
                                    encoderColorList.add(colorSpace);
                                    Log("Found encoder " + codecInfo.getName() + " " + supportedType);

                                } else {

                                    // Decoder
                                    decoderList.add(codecInfo);
                                    decoderNameList.add(codecInfo.getName());
                                    decoderTagList.add(supportedType);
                                    decoderProfileList.add(-1);
                                    decoderLevelList.add(-1);
                                    decoderColorList.add(colorSpace);

                                    Log("Found decoder " + codecInfo.getName() + " " + supportedType);
                                }

                            }
                        }// if
                    }// for

                } catch (Exception ex) {
                    // Reached when capabilities for this type throw; the entry is skipped, and
                    // because Log is silenced nothing is written.
                    Log("Codec " + supportedType + " capabilities failed, search next.");
                }
            }
        }
    }

    @Override
    public synchronized MediaCodecInfo getEncoderByMime(String mime) {

        // indexOf returns the first match, so when several codecs handle one MIME type, the one
        // found earliest in the scan is returned; a null or unknown mime gives null.
        int index = (mime != null) ? encoderTagList.indexOf(mime) : -1;

        if (index != -1) {
            return encoderList.get(index);
        } else {
            return null;
        }
    }

    @Override
    public synchronized MediaCodecInfo getDecoderByMime(String mime) {

        // Same first-match lookup over the decoder lists.
        int index = (mime != null) ? decoderTagList.indexOf(mime) : -1;

        if (index != -1) {
            return decoderList.get(index);
        } else {
            return null;
        }
    }

    /**
     * Returns codec encoder supported type
     * @return - true if MIME type supports video encoding
     */
    @Override
    public synchronized boolean isEncodingSupported() {
        return encoderIndex > -1;
    }

    /**
     * Returns codec decoder supported type
     * @return - true if MIME type supports video decoding
     */

    @Override
    public synchronized boolean isDecodingSupported() {
        return decoderIndex > -1;
    }

    /**
     * Return codec type supported by OS for encoding
     * @return - MIME type supported by encoder
     */
    @Override
    public synchronized String getEcoderMime() {
        // encoderIndex comes from the native layer and is used directly as a position in
        // encoderTagList.
        return (isEncodingSupported()) ? (encoderTagList.get(encoderIndex)) : null;
    }

    /**
     * Return codec type supported by OS for decoding
     * @return - MIME type supported by decoder
     */

    @Override
    public synchronized String getDecoderMime() {
        return (isDecodingSupported()) ? decoderTagList.get(decoderIndex) : null;
    }

    /**
     * Considers only Baseline entries and returns null when there are none. It prefers the highest
     * level not above 3.2; if only higher levels exist, it keeps the lowest of them. For Baseline
     * levels 4, 3.1 and 3.2 in that order: 4 is taken first, 3.1 replaces it as lower than a level
     * above 3.2, then 3.2 replaces 3.1 as higher and still within the cap.
     */
    @SuppressLint("NewApi")
    private MediaCodecInfo.CodecProfileLevel SelectCodecTypeProfile264(MediaCodecInfo.CodecProfileLevel[] profileLevels) {

        MediaCodecInfo.CodecProfileLevel codecProfileInfoResult = null;

        for (MediaCodecInfo.CodecProfileLevel codecProfileInfo : profileLevels) {
            // Baseline profile: highest level up to 3.2, otherwise the lowest one above it
            if (codecProfileInfo.profile == MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline) {
                if (codecProfileInfoResult == null) {
                    codecProfileInfoResult = codecProfileInfo;
                } else if (((codecProfileInfo.level > codecProfileInfoResult.level) &&
                        (codecProfileInfo.level <= MediaCodecInfo.CodecProfileLevel.AVCLevel32))) {
                    codecProfileInfoResult = codecProfileInfo;
                } else if ((codecProfileInfoResult.level > MediaCodecInfo.CodecProfileLevel.AVCLevel32) &&
                        (codecProfileInfo.level < codecProfileInfoResult.level)) {
                    // Only moves downward while the current pick is above 3.2, so once a level at
                    // or below 3.2 is held this branch no longer applies.
                    codecProfileInfoResult = codecProfileInfo;
                }
            }
        }

        return codecProfileInfoResult;
    }

    /**
     * Returns the first Main profile entry at level Version0, or null; on null, selectCodec
     * records the VP8 codec with -1 profile and level.
     */
    @SuppressLint("NewApi")
    private MediaCodecInfo.CodecProfileLevel SelectCodecTypeProfileVP8(MediaCodecInfo.CodecProfileLevel[] profileLevels) {

        for (MediaCodecInfo.CodecProfileLevel codecProfileInfo : profileLevels) {

            if (codecProfileInfo.profile == MediaCodecInfo.CodecProfileLevel.VP8ProfileMain && codecProfileInfo.level == MediaCodecInfo.CodecProfileLevel.VP8Level_Version0) {
                return codecProfileInfo;
            }
        }

        return null;
    }

    /**
     * Encoder values fill the front of the array and decoder values follow, matching the order
     * concatenate uses for names and tags.
     */
    @SuppressLint("NewApi")
    private int[] convertPrimitive(ArrayList<Integer> encoderIntegers, ArrayList<Integer> decoderIntegers) {

        int[] primitiveIntArray = new int[encoderIntegers.size() + decoderIntegers.size()];

        int i = 0;
        Iterator<Integer> encoderIterator = encoderIntegers.iterator();
        while (encoderIterator.hasNext()) {
            primitiveIntArray[i++] = encoderIterator.next(); // Unboxing
        }
        Iterator<Integer> decoderIterator = decoderIntegers.iterator();
        while (decoderIterator.hasNext()) {
            primitiveIntArray[i++] = decoderIterator.next(); // Unboxing
        }
        return primitiveIntArray;
    }

    /**
     * The result takes the runtime element type of a; with lengths 2 and 3 it has 5 slots, and b
     * starts at index 2.
     */
    private <T> T[] concatenate(T[] a, T[] b) {
        int aLen = a.length;
        int bLen = b.length;

        @SuppressWarnings("unchecked")
        T[] c = (T[]) Array.newInstance(a.getClass().getComponentType(), aLen + bLen);
        System.arraycopy(a, 0, c, 0, aLen);
        System.arraycopy(b, 0, c, aLen, bLen);

        return c;
    }

    /**
     * Returns COLOR_FormatYUV420Planar as soon as it appears. Otherwise it returns semi-planar if
     * that format or a qualifying vendor format appeared, and -1 if neither did or the array is
     * null. For example, semi-planar followed by planar gives planar, and semi-planar alone gives
     * semi-planar.
     */
    @SuppressLint("NewApi")
    private int selectColorSpaceFromArray(int colorFormats[]) {

        int selectedColorSpace = -1;

        if (colorFormats == null) {
            return selectedColorSpace;
        }

        for (int i = 0; i < colorFormats.length; i++) {
            if (colorFormats[i] == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar) {
                selectedColorSpace = colorFormats[i];
            }

            if (colorFormats[i] == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar) {
                selectedColorSpace = colorFormats[i];
                break;
            }

            // vendor-specific formats in the 0x7F000xxx range are treated as semi-planar, except 0x789
            if (((colorFormats[i] >> 12) == 0x7F000) &&
                ((colorFormats[i] & 0x00000fff) != 0x789)) {
                // For instance, 0x7F000100 shifted right 12 bits is 0x7F000 and its low 12 bits
                // are 0x100, so it counts as semi-planar; a value whose low bits are 0x789 would
                // not.
                selectedColorSpace = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar;
            }
        }

        return selectedColorSpace;
    }

    /**
     * Debug output gate; with PRINT_LOG false every call does nothing.
     */
    void Log(String msg) {
        if (PRINT_LOG) {
            Log.d(TAG, msg);
        }
    }
}
