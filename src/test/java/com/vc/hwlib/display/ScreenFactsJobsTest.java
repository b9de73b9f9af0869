package com.vc.hwlib.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Surface;

import com.vc.SdkTestSupport;
import com.vc.hwlib.video.VideoEngine;
import com.vc.jnilib.JniMethods;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The screen facts the engine gets after a login, and the ones the call screen reads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = VideoEngine.class, qualifiers = "w360dp-h640dp-xhdpi")
public class ScreenFactsJobsTest {

    @Test
    public void screenFactsAreSentAtLogin() {
        SdkTestSupport.startSdk("a");
        VideoEngine.clear();
        // After a login the engine asks for the device's properties.
        JniMethods.getInstance().SendDeviceLoginProperties(false);
        List<String> sent = VideoEngine.calls();
        assertTrue(sent.toString(), sent.contains("Screen Resolution=720x1280"));
        assertTrue(sent.contains("Screen Real Resolution=720x1280"));
        assertTrue(sent.contains("Screen DPI=320"));
        assertTrue(sent.stream().anyMatch(p -> p.startsWith("Screen Info=screen layout = ")));
        assertEquals("SendDevicePropertiesLogin", sent.get(sent.size() - 1));

        // The call screen's rules: a short side of 360dp is not small for 350dp, 320dp is.
        assertFalse(DeviceScreenInfo.isSmallScreen(350));
        RuntimeEnvironment.setQualifiers("w320dp-h480dp");
        assertTrue(DeviceScreenInfo.isSmallScreen(350));
        // A turned display gives its rotation, which the call screen sends to the peer.
        shadowOf(DeviceScreenInfo.getDefaultDisplay()).setRotation(Surface.ROTATION_90);
        assertEquals(90, DeviceScreenInfo.ScreenRotation.getCurrentScreenRotation().toInt());
    }
}
