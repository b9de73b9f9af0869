package com.vc.hwlib.codec;

import static android.media.MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar;
import static android.media.MediaCodecInfo.CodecProfileLevel.AVCLevel31;
import static android.media.MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.vc.security.CodecJobsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaCodec;

import java.util.Arrays;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The hardware encoders the engine drives (by class name): configured, fed frames, tuned, released.
 */
@RunWith(RobolectricTestRunner.class)
public class EncoderJobsTest {

    /** A 16x16 YUV 4:2:0 frame, and what the encoder makes of it. */
    private static final byte[] FRAME = new byte[16 * 16 * 3 / 2];
    private static final byte[] ENCODED = {7, 8, 9};

    /** Feeds the frame until the encoder gives out data, as the engine does frame by frame. */
    private static long encode(ICodecInterface encoder, byte[] out, long timestampMs) {
        for (int i = 0; i < 5; i++) {
            long result = encoder.convert(FRAME, out, timestampMs);
            if (result != 0) {
                return result;
            }
        }
        return 0;
    }

    @Test
    public void encoderConfiguredAndFedAFrame() throws Exception {
        // The platform's AVC encoder, as the codec discovery found it; it turns a frame into 3 bytes.
        CodecJobsTest.addCodec("avc.encoder", "video/avc", true, COLOR_FormatYUV420Planar);
        ShadowMediaCodec.addEncoder("avc.encoder", new ShadowMediaCodec.CodecConfig(FRAME.length, 64, (in, out) -> out.put(ENCODED)));
        MediaCodec21 encoder = new MediaCodec21();
        assertTrue(encoder.init("avc.encoder", "video/avc", AVCProfileBaseline, AVCLevel31, COLOR_FormatYUV420Planar));
        encoder.setMediaFormat(16, 16, 30, 500);
        byte[] out = new byte[FRAME.length];
        // A 4-byte big-endian length, then the encoded data; the answer is the frame's time in ms.
        assertEquals(40, encode(encoder, out, 40));
        assertArrayEquals(new byte[]{0, 0, 0, 3, 7, 8, 9}, Arrays.copyOf(out, 7));
        assertTrue(encoder.setBitrate(300));
        assertTrue(encoder.requestKeyFrame());
        assertTrue(encoder.isKeyFrame());
        // Only the thread that configured the encoder may use it.
        Future<?> other = Executors.newSingleThreadExecutor().submit(() -> encoder.convert(FRAME, out, 80));
        try {
            other.get();
            fail("used from another thread");
        } catch (java.util.concurrent.ExecutionException expected) {
            assertTrue(expected.getCause() instanceof RuntimeException);
        }
        encoder.release();
    }
}
