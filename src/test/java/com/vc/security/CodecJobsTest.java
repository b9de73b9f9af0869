/*
 * Checks codec discovery at SDK start against codecs registered in Robolectric's shadow codec
 * list. addCodec builds each platform codec from a MIME type, one colour format and flat
 * profile-level pairs. The shadowed VideoEngine's answers, encoderIndex and codecState, are set
 * before startSdk so that discovery sees them. The test then waits for the engine calls and
 * compares three things: the codec lists handed to SetMediaCodecs, the codec manager's lookups and
 * the hardware encode and decode settings.
 */
package com.vc.security;

import static android.media.MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface;
import static android.media.MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar;
import static android.media.MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar;
import static android.media.MediaCodecInfo.CodecProfileLevel.AVCLevel31;
import static android.media.MediaCodecInfo.CodecProfileLevel.AVCLevel4;
import static android.media.MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline;
import static android.media.MediaCodecInfo.CodecProfileLevel.AVCProfileHigh;
import static android.media.MediaCodecInfo.CodecProfileLevel.VP8Level_Version0;
import static android.media.MediaCodecInfo.CodecProfileLevel.VP8ProfileMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import com.vc.SdkTestSupport;
import com.vc.app.App;
import com.vc.hwlib.video.VideoEngine;
import com.vc.interfaces.ICodecHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodecList;

/**
 * Hardware codec discovery at the SDK's start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = VideoEngine.class)
public class CodecJobsTest {

    /**
     * Codec manager tags, used here as the codecs' MIME types; getEcoderMime is compared with AVC
     * directly.
     */
    private static final String VP8 = CodecManager.CODEC_TAG_VP8;
    private static final String AVC = CodecManager.CODEC_TAG_MP4;

    /** The platform lists a codec of this type, with one colour format and these profile-level pairs. */
    public static void addCodec(String name, String mime, boolean encoder, int color, int... profileLevels) {
        MediaFormat format = new MediaFormat();
        format.setString(MediaFormat.KEY_MIME, mime);
        // Values are read as consecutive profile-then-level pairs, so six values give three
        // levels. Integer division drops an odd trailing value, and no values give an empty array,
        // as for hevc and the decoder below.
        MediaCodecInfo.CodecProfileLevel[] levels = new MediaCodecInfo.CodecProfileLevel[profileLevels.length / 2];
        for (int i = 0; i < levels.length; i++) {
            levels[i] = new MediaCodecInfo.CodecProfileLevel();
            levels[i].profile = profileLevels[2 * i];
            levels[i].level = profileLevels[2 * i + 1];
        }
        // The same encoder flag goes on both the codec info and its capabilities.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName(name).setIsEncoder(encoder)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format)
                        .setIsEncoder(encoder).setColorFormats(new int[]{color}).setProfileLevels(levels).build()).build());
    }

    @Test
    public void codecDiscoveryHandsTheEngineTheUsableCodecs() {
        addCodec("vp8.encoder", VP8, true, COLOR_FormatYUV420SemiPlanar, VP8ProfileMain, VP8Level_Version0);
        addCodec("avc.encoder", AVC, true, COLOR_FormatYUV420Planar,
                AVCProfileBaseline, AVCLevel4, AVCProfileBaseline, AVCLevel31, AVCProfileHigh, AVCLevel31);
        // Surface input only, and a type the engine does not take: both left out.
        addCodec("avc.surface.encoder", AVC, true, COLOR_FormatSurface, AVCProfileBaseline, AVCLevel31);
        addCodec("hevc.encoder", "video/hevc", true, COLOR_FormatYUV420Planar);
        // The decoder has no profile-level pairs, and its entry in the expected call carries -1
        // for both profile and level.
        addCodec("avc.decoder", AVC, false, COLOR_FormatYUV420SemiPlanar);
        // The engine picks the second encoder and white-lists every hardware codec.
        VideoEngine.clear();
        // Index 1 picks avc.encoder, which is why the codec manager later reports AVC as its
        // encoder MIME.
        VideoEngine.encoderIndex = 1;
        VideoEngine.codecState = 3;
        SdkTestSupport.startSdk("a");
        // Waits for four SetHardwareVideo calls, one encode and one decode for each of the two
        // values in the expected list, before reading any record.
        SdkTestSupport.waitFor(() -> VideoEngine.calls("SetHardwareVideo").size() == 4);

        // The lists run in codec order: names, MIME types, profiles, levels, colour formats and
        // encoder flags. AVC's expected pair is 1 and 512, Baseline at level 3.1 in the platform
        // constants, not the Level4 pair listed first. The colour formats are 21 and 19 as
        // registered.
        assertEquals("SetMediaCodecs([vp8.encoder, avc.encoder, avc.decoder], [" + VP8 + ", " + AVC + ", " + AVC
                        + "], [1, 1, -1], [1, 512, -1], [21, 19, 21], [true, true, false])",
                VideoEngine.calls("SetMediaCodecs").get(0));
        ICodecHelper codecs = App.getManagers().getAppLogic().getCodecManager();
        assertEquals(AVC, codecs.getEcoderMime());
        assertEquals("avc.encoder", codecs.getEncoderByMime(AVC).getName());
        assertEquals("avc.decoder", codecs.getDecoderByMime(AVC).getName());
        // hevc was left out at discovery, so the manager has no encoder for it.
        assertNull(codecs.getEncoderByMime("video/hevc"));
        // First launch: the engine's white list becomes the settings, which go back to it.
        assertEquals("[SetHardwareVideoEncode(30387670, true), SetHardwareVideoEncode(34366876, true), "
                        + "SetHardwareVideoDecode(30387670, true), SetHardwareVideoDecode(34366876, true)]",
                VideoEngine.calls("SetHardwareVideo").toString());
    }
}
